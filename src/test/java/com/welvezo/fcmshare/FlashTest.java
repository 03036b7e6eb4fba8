/*
 * Checks the splash screen as Robolectric runs it: the title reads "Share" and the action bar is
 * hidden. Nothing starts before 2000 ms of main-looper time. At 2000 ms it opens the message list
 * and finishes itself, and that list, built from the splash's own intent, shows its no-messages
 * label.
 */
package com.welvezo.fcmshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FlashTest {

    @Test
    public void splashMovesOnToMessengerListAfterTwoSeconds() {
        // The clock is read before setup() so that the 2000 ms are measured from when the activity
        // was created, not from after its first frame.
        long start = SystemClock.uptimeMillis();
        Flash flash = Robolectric.buildActivity(Flash.class).setup().get();
        assertEquals("Share", ((TextView) flash.findViewById(R.id.TVname)).getText().toString());
        assertFalse(flash.getSupportActionBar().isShowing());

        // setup() draws a frame, which moves the clock: wait until 1 ms before the 2000 ms are up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 1999 - SystemClock.uptimeMillis()));
        // If setup() moved the clock by 16 ms, the idle above ran 1983 ms and ended at start +
        // 1999, so no activity may have started yet.
        assertNull(shadowOf(flash).peekNextStartedActivity());

        // One more millisecond reaches exactly start + 2000, the first moment the delayed launch
        // may run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(flash).getNextStartedActivity();
        assertEquals(MessengerList.class.getName(), next.getComponent().getClassName());
        assertTrue(flash.isFinishing());

        MessengerList list = Robolectric.buildActivity(MessengerList.class, next).setup().get();
        assertEquals(View.VISIBLE, list.findViewById(R.id.TVnomsg).getVisibility());
    }
}
