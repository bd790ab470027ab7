/*
 * Exercises the picture screen under Robolectric: the side panel opening and closing in animated
 * steps, page turns of its noViewFlow by swipe, and the menu buttons starting their screens with
 * the expected titles. Each test gets a fresh activity from the field initializer.
 */
package xw.hh.readbook_m0001;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.taptwo.android.widget.noViewFlow;

import xw.hh.readbook_m0001.about.AboutHH;
import xw.hh.readbook_m0001.about.SayHH;
import xw.hh.readbook_m0001.online.OnlineMain;

@RunWith(RobolectricTestRunner.class)
public class Index_nologin_ViewTest {

	Index_nologin_View view = Robolectric.buildActivity(Index_nologin_View.class).setup().get();

	@Test
	public void openWidensPanelToHalfScreenAndBackIgnoringPressesWhileMoving() {
		ViewGroup.LayoutParams panel = view.findViewById(R.id.a).getLayoutParams();
		int half = new Screen(view).getWidth() / 2;
		view.findViewById(R.id.open).performClick();
		// One main-looper task moves the panel to its first step, width 25.
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals(25, panel.width);
		// A press during the animation is ignored, so after idling the panel ends at half the
		// screen width instead of closing.
		view.findViewById(R.id.open).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(half, view.findViewById(R.id.a).getLayoutParams().width);

		// Once the panel is open, a press takes it back to width 0.
		view.findViewById(R.id.open).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0, view.findViewById(R.id.a).getLayoutParams().width);
	}

	void swipe(noViewFlow flow, float from, float to, long millis) {
		// All three events share down time 0, and the move lands halfway in time and place, so the
		// velocity tracker sees the distance over millis.
		flow.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 100, 0));
		flow.dispatchTouchEvent(MotionEvent.obtain(0, millis / 2, MotionEvent.ACTION_MOVE, (from + to) / 2, 100, 0));
		flow.dispatchTouchEvent(MotionEvent.obtain(0, millis, MotionEvent.ACTION_UP, to, 100, 0));
	}

	@Test
	public void swipeTurnsPicturePages() {
		noViewFlow flow = view.findViewById(R.id.viewflow);
		assertEquals(27, flow.getAdapter().getCount());
		// 200 px in 20 ms is a leftward fling of about 10000 px/s, past SNAP_VELOCITY, so the flow
		// goes forward one page.
		swipe(flow, 300, 100, 20);
		assertEquals(1, flow.getSelectedItemPosition());
		swipe(flow, 100, 300, 20);
		assertEquals(0, flow.getSelectedItemPosition());
		// The move to 190 scrolls 10 px, and about 20 px/s is under the threshold, so rounding
		// keeps page 0: (10 + w/2) / w = 0.
		swipe(flow, 200, 180, 1000);
		assertEquals(0, flow.getSelectedItemPosition());
		// Runs the snap-back animation's time; the next computeScroll then lands on scroll 0.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		flow.computeScroll(); // 绘制时的滚动一步
		assertEquals(0, flow.getScrollX());
	}

	@Test
	public void menuOpensItsScreens() {
		// Buttons, expected screens and titles are matched by index.
		int[] buttons = { R.id.btn02, R.id.btn04, R.id.btn05 };
		Class<?>[] screens = { OnlineMain.class, SayHH.class, AboutHH.class };
		String[] titles = { "在线书城", "寄语", "关于" };
		for (int k = 0; k < buttons.length; k++) {
			view.findViewById(buttons[k]).performClick();
			Intent started = shadowOf(view).getNextStartedActivity();
			assertEquals(screens[k].getName(), started.getComponent().getClassName());
			// Builds the started screen from its intent so its first content view can be read.
			Activity screen = Robolectric.buildActivity(screens[k].asSubclass(Activity.class), started).setup().get();
			ViewGroup content = screen.findViewById(android.R.id.content);
			assertEquals(titles[k], ((TextView) content.getChildAt(0)).getText().toString());
		}
	}
}
