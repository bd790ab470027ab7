/*
 * Checks the splash screen: it shows the app name, stays open through a back key press, and at one
 * second after creation, not earlier, starts Index and finishes itself.
 */
package xw.hh.readbook_m0001;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InitActivityTest {

	@Test
	public void splashSwallowsKeysThenOpensIndexAfterOneSecond() {
		// Taken before building, so the delay is measured from this instant.
		long start = SystemClock.uptimeMillis();
		InitActivity activity = Robolectric.buildActivity(InitActivity.class).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertEquals(activity.getString(R.string.app_name), ((TextView) content.getChildAt(0)).getText());

		// Both back key events go to the activity, which must still be open afterwards.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Idles until 999 ms after start, one millisecond short, when nothing may have started
		// yet.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 999 - SystemClock.uptimeMillis()));
		assertFalse(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// The final millisecond reaches the delay, so Index is started and the splash is
		// finishing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(Index.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
