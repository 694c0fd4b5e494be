/*
 * Tests the Abyss metronome screen through its fields: currentProgress, the progress bar, the
 * start and stop buttons and its SoundPool. Each test opens the screen fresh at drawer position 6.
 * The main test walks one full bar of 30 steps and counts the tick sounds. It checks that the bar
 * wraps back to 1 and switches drawables, that Stop resets everything, and that the next bar
 * returns to the first drawable. Other tests cover stopping when the user leaves the screen, and
 * the "abyss_sound" preference, which silences the tick even after the screen is built again.
 */
package com.priretro.tabs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.priretro.MainActivity;
import com.priretro.Preferences;
import com.priretro.R;
import com.priretro.TestScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentAbyssMetronomeTest {

	MainActivity activity;
	FragmentAbyssMetronome metronome;

	@Before
	public void openMetronome() {
		activity = TestScreens.start();
		metronome = (FragmentAbyssMetronome) TestScreens.open(activity, 6);
	}

	/** Runs queued work until the bar moves one step. */
	void step() {
		// Runs main-looper tasks one at a time until currentProgress changes. The cap of 100 keeps
		// a stopped metronome from hanging the test.
		int before = metronome.currentProgress;
		for (int i = 0; i < 100 && metronome.currentProgress == before; i++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
	}

	int ticks() {
		// Counts how many times the tick sound has been played through the metronome's own
		// SoundPool.
		return shadowOf(metronome.soundPool).getResourcePlaybacks(R.raw.sound_abyss_tick).size();
	}

	int drawable() {
		// Gives the resource the bar's current drawable was built from, which tells
		// progress_bar_circular1 from progress_bar_circular2.
		return shadowOf(metronome.abyssMetronomeProgessBar.getProgressDrawable()).getCreatedFromResId();
	}

	@Test
	public void startTicksFillsThirtyStepsTicksAndRefillsInTheOtherDrawable() {
		metronome.abyssMetronomeStartButton.performClick();
		// Start plays one tick at once, before any step.
		assertEquals(1, ticks());
		assertEquals(View.INVISIBLE, metronome.abyssMetronomeStartButton.getVisibility());
		assertEquals(View.VISIBLE, metronome.abyssMetronomeStopButton.getVisibility());
		for (int i = 1; i <= 29; i++) {
			step();
			assertEquals(i, metronome.abyssMetronomeProgessBar.getProgress());
		}
		// Steps 1 to 29 add no tick. Step 30 ticks again, and step 31 wraps the bar to 1 in the
		// other drawable.
		assertEquals(1, ticks());
		step();
		assertEquals(30, metronome.abyssMetronomeProgessBar.getProgress());
		assertEquals(2, ticks());
		step();
		assertEquals(1, metronome.abyssMetronomeProgessBar.getProgress());
		assertEquals(R.drawable.progress_bar_circular2, drawable());

		metronome.abyssMetronomeStopButton.performClick();
		assertEquals(0, metronome.abyssMetronomeProgessBar.getProgress());
		assertEquals(View.VISIBLE, metronome.abyssMetronomeStartButton.getVisibility());
		// Stop sets the bar to 0 at once, but currentProgress is only checked after the main
		// looper has run its queued work.
		TestScreens.idle();
		assertEquals(0, metronome.currentProgress);

		// The next bar goes back to the first drawable
		metronome.abyssMetronomeStartButton.performClick();
		// Jumping to 29 reaches the end of a bar quickly: one step goes to 30, and the next wraps
		// to 1.
		metronome.currentProgress = 29;
		step();
		step();
		assertEquals(R.drawable.progress_bar_circular1, drawable());
	}

	@Test
	public void leavingTheScreenStopsIt() {
		metronome.abyssMetronomeStartButton.performClick();
		step();
		// Opening row 7 puts another screen in the frame, which should stop the metronome.
		TestScreens.open(activity, 7);
		assertEquals(0, metronome.currentProgress);
		assertEquals(View.VISIBLE, metronome.abyssMetronomeStartButton.getVisibility());
	}

	@Test
	public void soundToggleIsSavedAndSilencesTheTick() {
		activity.findViewById(R.id.abyssSoundToggle).performClick();
		// The default "1" passed to the load shows that a "0" was actually stored.
		assertEquals("0", Preferences.LoadPreferenceByKey(RuntimeEnvironment.getApplication(), "abyss_sound", "1"));
		// A new activity and a new metronome read the saved toggle when they are built. The step
		// from 29 to 30 would normally tick, so a count of 0 proves the sound is off.
		metronome = (FragmentAbyssMetronome) TestScreens.open(TestScreens.start(), 6);
		metronome.abyssMetronomeStartButton.performClick();
		metronome.currentProgress = 29;
		step();
		assertEquals(0, ticks());
	}
}
