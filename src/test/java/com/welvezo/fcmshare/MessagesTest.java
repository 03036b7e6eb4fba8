/*
 * Drives the message list, the add and edit screen, the placeholder dialog and the delete prompt,
 * all against the DatabaseHelper the activities read. The usual path is: an action on the list,
 * then the started intent is taken with openAdd, an Add_Message is built from it, and returnResult
 * hands its result back so the list reloads from the database. detailTokens reads the stored
 * placeholder rows so the tests can check them beside the list. ShareTest reuses tapRow and token.
 */
package com.welvezo.fcmshare;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private DatabaseHelper db;

    @Before
    public void openDatabase() {
        // Opened on the application context before each test, so rows inserted here appear when a
        // list activity is built afterwards.
        db = new DatabaseHelper(RuntimeEnvironment.getApplication());
    }

    private MessengerList openList() {
        return Robolectric.buildActivity(MessengerList.class).setup().get();
    }

    private static View row(MessengerList list, int row) {
        // A ListView only creates its child rows during layout, so the view is measured and laid
        // out at a phone-sized frame first; getChildAt counts only rows that are laid out.
        list.LVlist.measure(0, 0);
        list.LVlist.layout(0, 0, 1080, 1920);
        return list.LVlist.getChildAt(row);
    }

    /** Taps an action (LLedit, LLdelete, LLshare) on a row of the list. */
    static void tapRow(MessengerList list, int row, int action) {
        row(list, row).findViewById(action).performClick();
        // Idling runs the work the click posted, such as showing a dialog or starting an activity,
        // before the caller looks at the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Add_Message openAdd(MessengerList list) {
        // This takes the intent off the started-activity queue, so each call sees the next launch;
        // checking the target first makes a wrong launch fail here.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(Add_Message.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(Add_Message.class, next).setup().get();
    }

    /** Types a name into Dialog_Replacer and taps Add; returns the dialog. */
    private Dialog_Replacer addReplacer(Add_Message add, String name) {
        // The dialog is taken as the latest one shown and is returned still referenced, so callers
        // can see whether a refused name left it open.
        add.LLreplacer.performClick();
        Dialog_Replacer dialog = (Dialog_Replacer) ShadowDialog.getLatestDialog();
        dialog.ETcomments.setText(name);
        dialog.BTNadd.performClick();
        return dialog;
    }

    private List<String> detailTokens(String id) {
        List<String> tokens = new ArrayList<>();
        // The fourth column holds each placeholder token, e.g. "'replacer_name'". The rows come
        // back in stored order, and try-with-resources closes the cursor.
        try (Cursor c = db.get_detailData(id)) {
            while (c.moveToNext()) tokens.add(c.getString(3));
        }
        return tokens;
    }

    private void returnResult(MessengerList list, Add_Message add) {
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // Robolectric does not deliver results by itself, so the add screen's result intent is
        // passed to the list against the request it recorded, which triggers the list's reload.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(add).getResultIntent());
    }

    static Model_Replacer_Add token(String name) {
        // For example, token("name") gives the model (0, "name", "'replacer_name'"), the same text
        // the tests put into message bodies.
        return new Model_Replacer_Add(0, name, "'replacer_" + name + "'");
    }

    @Test
    public void listShowsOneRowPerMessageAndTheBannerOnlyWithMessages() {
        MessengerList empty = openList();
        assertEquals(View.VISIBLE, empty.TVnomsg.getVisibility());
        assertEquals(View.GONE, empty.AVad1.getVisibility());

        db.insert_messengerData("Hello", "Hi 'replacer_name' ", 1, Arrays.asList(token("name")));
        db.insert_messengerData("Bye", "See you", 0, new ArrayList<>());
        MessengerList list = openList();
        assertEquals(View.GONE, list.TVnomsg.getVisibility());
        assertEquals(View.VISIBLE, list.AVad1.getVisibility());
        assertEquals(2, list.LVlist.getAdapter().getCount());
        View row = row(list, 1);
        assertEquals("Bye", ((TextView) row.findViewById(R.id.TVhead)).getText().toString());
        assertEquals("See you", ((TextView) row.findViewById(R.id.TVmsg)).getText().toString());
    }

    @Test
    public void aDatabaseFromANewerVersionOpensAgainEmpty() {
        db.insert_messengerData("Hello", "Hi", 0, new ArrayList<>());
        db.getWritableDatabase().setVersion(8);
        db.close();
        MessengerList list = openList();
        assertEquals(View.VISIBLE, list.TVnomsg.getVisibility());
        assertEquals(0, list.list_messages.size());
    }

    @Test
    public void addSavesTheMessageWithItsPlaceholdersAndTheListReloads() {
        MessengerList list = openList();
        list.FABadd.performClick();
        Add_Message add = openAdd(list);
        assertEquals(View.VISIBLE, add.FABadd.getVisibility());
        assertEquals(View.GONE, add.FABupdate.getVisibility());

        add.EThead.setText("Greeting");
        add.ETmsg.setText("Hello");
        Dialog_Replacer dialog = addReplacer(add, "name");
        // The dialog previews the token without its quotes and closes once the name is accepted.
        assertEquals("replacer_name", dialog.TVreplacer.getText().toString());
        assertFalse(dialog.isShowing());
        assertEquals("Hello 'replacer_name' ", add.ETmsg.getText().toString());

        add.FABadd.performClick();
        returnResult(list, add);
        assertEquals(1, list.list_messages.size());
        Model_SelectorList saved = list.list_messages.get(0);
        assertEquals("Greeting", saved.head);
        assertEquals("Hello 'replacer_name'", saved.msg);
        assertEquals(1, saved.count);
        assertEquals(Arrays.asList("'replacer_name'"), detailTokens(saved.id));
        assertEquals(View.GONE, list.TVnomsg.getVisibility());
    }

    @Test
    public void editLoadsTheRowAndSavingReplacesItAndItsPlaceholders() {
        db.insert_messengerData("Old", "Hi 'replacer_name' ", 1, Arrays.asList(token("name")));
        MessengerList list = openList();
        tapRow(list, 0, R.id.LLedit);
        Add_Message edit = openAdd(list);
        assertEquals(View.GONE, edit.FABadd.getVisibility());
        assertEquals(View.VISIBLE, edit.FABupdate.getVisibility());
        assertEquals("Old", edit.EThead.getText().toString());
        assertEquals("Hi 'replacer_name' ", edit.ETmsg.getText().toString());

        edit.EThead.setText("New");
        edit.ETmsg.setText("Hi 'replacer_name' on ");
        addReplacer(edit, "day");
        edit.FABupdate.performClick();
        returnResult(list, edit);

        assertEquals(1, list.list_messages.size());
        Model_SelectorList saved = list.list_messages.get(0);
        assertEquals("New", saved.head);
        assertEquals("Hi 'replacer_name' on 'replacer_day'", saved.msg);
        assertEquals(Arrays.asList("'replacer_name'", "'replacer_day'"), detailTokens(saved.id));
    }

    @Test
    public void deleteAsksFirstAndRemoveDeletesTheRowAndItsPlaceholders() {
        db.insert_messengerData("Hello", "Hi 'replacer_name'", 1, Arrays.asList(token("name")));
        MessengerList list = openList();
        String id = list.list_messages.get(0).id;

        tapRow(list, 0, R.id.LLdelete);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to Delete ?",
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.list_messages.size());

        tapRow(list, 0, R.id.LLdelete);
        ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.list_messages.size());
        assertEquals(0, list.LVlist.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.TVnomsg.getVisibility());
        assertTrue(detailTokens(id).isEmpty());
    }

    @Test
    public void replacerNamesMustBeUniqueAndABlankNameClosesTheDialog() {
        MessengerList list = openList();
        list.FABadd.performClick();
        Add_Message add = openAdd(list);
        addReplacer(add, "name");

        Dialog_Replacer again = addReplacer(add, "Name");
        assertEquals("Please type a Unique name", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isShowing());
        assertEquals("'replacer_name' ", add.ETmsg.getText().toString());

        Dialog_Replacer blank = addReplacer(add, "  ");
        assertFalse(blank.isShowing());
        assertEquals("'replacer_name' ", add.ETmsg.getText().toString());

        // Clear drops the text and the tokens: a token typed back by hand is not a placeholder.
        add.LLclear.performClick();
        assertEquals("", add.ETmsg.getText().toString());
        add.ETmsg.setText("'replacer_name' ");
        add.FABadd.performClick();
        returnResult(list, add);
        // The count is 0 because Clear also forgot the token list, so the retyped token is not
        // counted.
        assertEquals(0, list.list_messages.get(0).count);
    }

    @Test
    public void blankTextIsRefusedAndABlankHeaderIsStoredAsNotMentioned() {
        MessengerList list = openList();
        list.FABadd.performClick();
        Add_Message add = openAdd(list);
        add.EThead.setText("Head");
        add.ETmsg.setText("   ");
        add.FABadd.performClick();
        assertEquals("Type your message", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        add.EThead.setText(" ");
        add.ETmsg.setText("Text");
        add.FABadd.performClick();
        returnResult(list, add);
        assertEquals(1, list.list_messages.size());
        assertEquals("Not mentioned", list.list_messages.get(0).head);
    }

    @Test
    public void eachPlaceholderIsSavedOnceEvenWithRegexCharactersOrWhenAddedTwice() {
        MessengerList list = openList();
        list.FABadd.performClick();
        Add_Message add = openAdd(list);
        addReplacer(add, "a(");
        addReplacer(add, "x");
        // the x token is erased by hand, then added again
        add.ETmsg.setText("'replacer_a(' ");
        addReplacer(add, "x");
        add.FABadd.performClick();
        returnResult(list, add);

        Model_SelectorList saved = list.list_messages.get(0);
        assertEquals(2, saved.count);
        assertEquals(Arrays.asList("'replacer_a('", "'replacer_x'"), detailTokens(saved.id));
    }

    @Test
    public void replacerAdapterFillsRowsAndReportsEdits() {
        MessengerList list = openList();
        Adapter_Replacers_Add adapter = new Adapter_Replacers_Add(list, Arrays.asList(
                new Model_SelectorList("1", "Name", "'replacer_name'", 0),
                new Model_SelectorList("2", "Day", "'replacer_day'", 0)));
        // An array holds the callback's position and flag because the lambda may only capture
        // effectively final locals.
        int[] edited = {-1, -1};
        adapter.setOnDataChangeListener((pos, flag) -> {
            edited[0] = pos;
            edited[1] = flag;
        });
        View row = adapter.getView(1, null, list.LVlist);
        assertEquals(2, adapter.getCount());
        assertEquals("Day", ((TextView) row.findViewById(R.id.TVhead)).getText().toString());
        assertEquals("'replacer_day'", ((TextView) row.findViewById(R.id.TVmsg)).getText().toString());
        row.findViewById(R.id.TVedit).performClick();
        // Tapping edit on row 1 reports position 1 with flag 1.
        assertArrayEquals(new int[]{1, 1}, edited);
    }
}
