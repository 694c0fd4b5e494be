/*
 * Robolectric tests cover the oracles screen (screen 3), where wave buttons and horizontal flings
 * across the text change the wave's header and step text. @Before opens a fresh activity and
 * screen for each test. shown() reads a switcher's second child, and swipe() replays a down, four
 * moves and an up. Waves wrap around from 7 to 1 and back.
 */
package com.priretro.tabs;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.priretro.MainActivity;
import com.priretro.R;
import com.priretro.TestScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentOraclesTest {

	MainActivity activity;
	/**
	 * Kept so the tests can build its gesture listener directly.
	 */
	FragmentOracles oracles;

	@Before
	public void openOracles() {
		activity = TestScreens.start();
		oracles = (FragmentOracles) TestScreens.open(activity, 3);
	}

	/**
	 * Robolectric's ViewAnimator keeps a displayed index of its own, so under it the switcher's
	 * real setText always fills its second view with the new text.
	 */
	String shown(int switcher) {
		return ((TextView) ((TextSwitcher) activity.findViewById(switcher)).getChildAt(1)).getText().toString();
	}

	String header() {
		return shown(R.id.oracleStepsHeader);
	}

	String steps() {
		return shown(R.id.oracleStepsText);
	}

	/** A finger moving across the text from fromX to toX in the given milliseconds. */
	void swipe(float fromX, float toX, long millis) {
		View text = activity.findViewById(R.id.oracleTextLayout);
		// All events share this down time; their event times spread the move over millis, so 150
		// px in 40 ms is about 3750 px per second.
		long down = SystemClock.uptimeMillis();
		text.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 20, 0));
		for (int i = 1; i <= 4; i++) {
			// Moves at each quarter: from 300 to 150 in 40 ms gives x = 262.5, 225, 187.5, 150 at
			// 10, 20, 30, 40 ms.
			text.dispatchTouchEvent(MotionEvent.obtain(down, down + millis * i / 4, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 4, 20, 0));
		}
		text.dispatchTouchEvent(MotionEvent.obtain(down, down + millis, MotionEvent.ACTION_UP, toX, 20, 0));
		TestScreens.idle();
	}

	@Test
	public void wavesShowByButtonAndBySwipe() {
		assertEquals("Wave 1", header());
		assertEquals("Mid    L2    R2", steps());
		activity.findViewById(R.id.oracleStep5).performClick();
		assertEquals("Wave 5", header());
		assertEquals("L1  R3  L3\nL2  R2  R1  Mid", steps());
		// Right-to-left goes to the next wave and left-to-right to the previous one.
		swipe(300, 150, 40);
		assertEquals("Wave 6", header());
		swipe(150, 300, 40);
		assertEquals("Wave 5", header());
	}

	@Test
	public void swipesWrapAndShortOrSlowOnesChangeNothing() {
		// Going back from wave 1 wraps to wave 7.
		swipe(150, 300, 40);
		assertEquals("Wave 7", header());
		assertEquals("R3  R2  R1  L3\nL1  L2  R1  R2  Mid", steps());
		swipe(300, 150, 40);
		assertEquals("Wave 1", header());

		// Built directly so onFling can get exact distances and velocities.
		FragmentOracles.GestureOraclesSwipe swipe = oracles.new GestureOraclesSwipe();
		long now = SystemClock.uptimeMillis();
		MotionEvent from = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 20, 0);
		// 80 px at speed 1000 and 100 px at speed 70 both change nothing.
		swipe.onFling(from, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 220, 20, 0), -1000, 0);
		swipe.onFling(from, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 200, 20, 0), -70, 0);
		assertEquals("Wave 1", header());
		// 81 px at speed 71 passes, so the limits lie just below these values.
		swipe.onFling(from, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 219, 20, 0), -71, 0);
		assertEquals("Wave 2", header());
		// The wave's radio button follows the swipe.
		assertEquals(true, ((RadioButton) activity.findViewById(R.id.oracleStep2)).isChecked());
	}
}
