/*
 * Covers the share screen for a message "Invite" with two placeholders saved before each test.
 * openShare taps the share action on the first row and builds Share_Message from the intent.
 * prompt waits out the screen's delay to fetch the first placeholder dialog, and answer fills and
 * submits it. sharedIntent unwraps the chooser to reach the send intent. adsCount and setAdsCount
 * read and set the ADSCOUNTER row directly, so a test can place the counter just before an
 * interstitial is due.
 */
package com.welvezo.fcmshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.text.InputType;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private DatabaseHelper db;

    @Before
    public void saveAMessage() {
        db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // The count of 2 matches the two tokens in the body, given in the order they are asked.
        db.insert_messengerData("Invite", "Hi 'replacer_name', come on 'replacer_day'", 2,
                Arrays.asList(MessagesTest.token("name"), MessagesTest.token("day")));
    }

    private MessengerList openList() {
        return Robolectric.buildActivity(MessengerList.class).setup().get();
    }

    private Share_Message openShare(MessengerList list) {
        MessagesTest.tapRow(list, 0, R.id.LLshare);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(Share_Message.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(Share_Message.class, next).setup().get();
    }

    /** Waits out the one-second delay and returns the placeholder prompt it opens. */
    private Dialog_Share_Replacer prompt() {
        // DISCONNECT_TIMEOUT is the screen's own delay constant, so this wait tracks any change to
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Share_Message.DISCONNECT_TIMEOUT));
        return (Dialog_Share_Replacer) ShadowDialog.getLatestDialog();
    }

    private void answer(Dialog_Share_Replacer dialog, String text) {
        dialog.ETreplace.setText(text);
        dialog.BTNadd.performClick();
    }

    private Intent sharedIntent(Share_Message share) {
        // The send intent is wrapped in a chooser, so the real intent is read from EXTRA_INTENT;
        // this also takes the launch off the queue.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private int adsCount() {
        // Only the first row is read; the tests call this only once update_adsCount has created
        // the row.
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT COUNT FROM ADSCOUNTER", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private void setAdsCount(int count) {
        // The count is bound as an argument and, with no WHERE, set on every row of the table.
        db.getWritableDatabase().execSQL("UPDATE ADSCOUNTER SET COUNT = ?", new Object[]{count});
    }

    @Test
    public void placeholdersAreAskedInTurnThenTheTextIsSharedAndCopied() {
        Share_Message share = openShare(openList());
        assertEquals("Invite", share.TVhead.getText().toString());

        Dialog_Share_Replacer first = prompt();
        assertEquals("Replace for - NAME", first.TVhead.getText().toString());
        answer(first, "  Bob ");
        assertFalse(first.isShowing());
        Dialog_Share_Replacer second = (Dialog_Share_Replacer) ShadowDialog.getLatestDialog();
        assertEquals("Replace for - DAY", second.TVhead.getText().toString());
        answer(second, "Monday");
        assertEquals("Hi Bob, come on Monday", share.ETmsg.getText().toString());

        share.FABshare.performClick();
        Intent send = sharedIntent(share);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Hi Bob, come on Monday", send.getStringExtra(Intent.EXTRA_TEXT));

        share.FABcopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Hi Bob, come on Monday", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Message Copied", ShadowToast.getTextOfLatestToast());
    }

    /** The stand-in's interstitial is used up once shown, until the next loadAd. */
    private static boolean adShown(Object activity) {
        // The private field is read by reflection. show() clears the loaded flag and loadAd sets
        // it, so a not-loaded interstitial means one was shown since its last load.
        Object interstitial = ReflectionHelpers.getField(activity, "interstitialAd");
        return !(Boolean) ReflectionHelpers.callInstanceMethod(interstitial, "isLoaded");
    }

    @Test
    public void everySixthCountedActionShowsTheInterstitialAndItsCloseResumesTheAction() {
        db.insert_messengerData("Second", "Two", 0, Arrays.asList());
        MessengerList list = openList();
        setAdsCount(4);
        MessagesTest.tapRow(list, 1, R.id.LLshare);
        assertFalse(adShown(list));
        // The launch from the first tap is dropped so that the next read sees the launch that
        // followed the ad.
        shadowOf(list).getNextStartedActivity();
        MessagesTest.tapRow(list, 1, R.id.LLshare);
        assertTrue(adShown(list));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("Second", ((Model_SelectorList) next.getSerializableExtra("obj_model")).head);

        Share_Message share = Robolectric.buildActivity(Share_Message.class, next).setup().get();
        setAdsCount(11);
        share.FABshare.performClick();
        assertEquals(12, adsCount());
        assertEquals("Two", sharedIntent(share).getStringExtra(Intent.EXTRA_TEXT));

        list = openList();
        setAdsCount(17);
        list.FABadd.performClick();
        assertTrue(adShown(list));
        next = shadowOf(list).getNextStartedActivity();
        assertEquals(Add_Message.class.getName(), next.getComponent().getClassName());

        Add_Message add = Robolectric.buildActivity(Add_Message.class, next).setup().get();
        add.ETmsg.setText("Three");
        setAdsCount(23);
        add.FABadd.performClick();
        assertTrue(adShown(add));
        assertTrue(add.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(add).getResultCode());
    }

    @Test
    public void dateModeAppendsTheChosenRenderingOfThePickedDate() {
        openShare(openList());
        Dialog_Share_Replacer dialog = prompt();
        assertEquals(View.GONE, dialog.IVdate.getVisibility());
        dialog.RBnumber.performClick();
        assertEquals(InputType.TYPE_CLASS_NUMBER, dialog.ETreplace.getInputType());
        dialog.RBdate.performClick();
        assertEquals(View.VISIBLE, dialog.IVdate.getVisibility());
        assertEquals(dialog.c.getColor(R.color.Gray), dialog.RBword.getCurrentTextColor());
        assertEquals(dialog.c.getColor(R.color.mygrey), dialog.RBdate.getCurrentTextColor());

        dialog.ETreplace.setText("Meet");
        dialog.IVdate.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2009, 8, 14);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog_DateFormats formats = (Dialog_DateFormats) ShadowDialog.getLatestDialog();
        assertEquals("14/09/2009", formats.TV1.getText().toString());
        assertEquals("Mon 14  Sep   2009", formats.TV6.getText().toString());
        formats.TV3.performClick();
        formats.BTNadd.performClick();
        assertEquals("Meet 14-09-2009", dialog.ETreplace.getText().toString());
    }

    @Test
    public void aBlankAnswerKeepsThePromptOpenAndCancelChangesNothing() {
        Share_Message share = openShare(openList());
        Dialog_Share_Replacer dialog = prompt();
        answer(dialog, "   ");
        assertTrue(dialog.isShowing());
        dialog.ETreplace.setText("Bob");
        dialog.IVclear.performClick();
        assertEquals("", dialog.ETreplace.getText().toString());
        dialog.BTNcancel.performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Hi 'replacer_name', come on 'replacer_day'", share.ETmsg.getText().toString());
    }

    @Test
    public void blankTextIsNeitherSharedNorCopied() {
        Share_Message share = openShare(openList());
        share.ETmsg.setText("  ");
        share.FABshare.performClick();
        share.FABcopy.performClick();
        assertNull(shadowOf(share).getNextStartedActivity());
        assertFalse(((ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
    }

    @Test
    public void reloadRestartsWithTheOriginalTextAndPlaceholders() {
        Share_Message share = openShare(openList());
        answer(prompt(), "Bob");
        share.LLreload.performClick();
        assertTrue(share.isFinishing());
        Intent again = shadowOf(share).getNextStartedActivity();
        Share_Message reloaded = Robolectric.buildActivity(Share_Message.class, again).setup().get();
        assertEquals("Hi 'replacer_name', come on 'replacer_day'", reloaded.ETmsg.getText().toString());
        assertEquals("Replace for - NAME", prompt().TVhead.getText().toString());
    }

    @Test
    public void adsAreDueEverySixthCountAndTheCounterRestartsAfter1000() {
        assertFalse("no counter row yet", db.update_adsCount());
        assertEquals(0, adsCount());
        for (int i = 1; i < 6; i++) {
            assertFalse(db.update_adsCount());
        }
        assertTrue(db.update_adsCount());

        setAdsCount(999);
        assertFalse(db.update_adsCount());
        assertEquals(0, adsCount());
        assertFalse(db.update_adsCount());
        assertEquals(1, adsCount());
    }
}
