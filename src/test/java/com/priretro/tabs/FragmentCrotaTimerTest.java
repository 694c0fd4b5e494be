/*
 * Tests the Crota timer screen's two timers. The enrage timer counts down 625 seconds, shown as
 * 10:25, with a seek bar and a warning sound at 1:00. The movement timer counts :59 to :00 each
 * minute, names the place for that minute and plays the place's sound near :05. Each test opens
 * the screen at drawer position 7, after knownMedia so every MediaPlayer the screen makes is
 * recorded. To simulate elapsed time, the tests move the timer's start fields back and then run
 * one second of the main looper. Other tests cover stopping and releasing the players when leaving
 * the screen, the saved "crota_sound" toggle, and seek bars that ignore touches.
 */
package com.priretro.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.priretro.MainActivity;
import com.priretro.Preferences;
import com.priretro.R;
import com.priretro.TestScreens;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class FragmentCrotaTimerTest {

	MainActivity activity;
	FragmentCrotaTimer timer;

	@Before
	public void openTimer() {
		TestScreens.knownMedia();
		activity = TestScreens.start();
		timer = (FragmentCrotaTimer) TestScreens.open(activity, 7);
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Runs the next second's tick as if secondsElapsed had passed since Start. */
	void tickEnrage(int secondsElapsed) {
		// Moves the start time back by the given seconds plus half a second, then runs one second
		// of the looper so the timer's next scheduled tick reads it. For example, 1 is expected to
		// show 10:24, which is 625 − 1 seconds.
		timer.baseTimeEnrage = System.currentTimeMillis() - secondsElapsed * 1000L - 500;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	void tickMovement(int secondsElapsed) {
		timer.baseTimeMovement = System.currentTimeMillis() - secondsElapsed * 1000L - 500;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void enrageCountsDownAndMovementNamesThePlace() {
		timer.crotaEnrageStartButton.performClick();
		assertEquals(View.VISIBLE, timer.crotaEnrageStopButton.getVisibility());
		// A second elapsed also moves the seek bar to 1, so its progress counts the seconds
		// elapsed.
		tickEnrage(1);
		assertEquals("10:24", text(R.id.enrageTimer));
		assertEquals(1, ((SeekBar) activity.findViewById(R.id.enrageSeekBar)).getProgress());
		timer.crotaEnrageStopButton.performClick();
		// Stop puts the full 10:25 back on screen.
		assertEquals("10:25", text(R.id.enrageTimer));
		assertEquals(View.VISIBLE, timer.crotaEnrageStartButton.getVisibility());

		timer.crotaMovementStartButton.performClick();
		// At 0 seconds the first minute shows :59 and Right. At 54 seconds it shows :05, which is
		// 59 − 54, and Right's sound plays.
		tickMovement(0);
		assertEquals(":59", text(R.id.movementTimer));
		assertEquals("Right", text(R.id.movementTimerLocation));
		tickMovement(54);
		assertEquals(":05", text(R.id.movementTimer));
		assertTrue(TestScreens.playing(R.raw.sound_crota_right));
		timer.crotaMovementStopButton.performClick();
		assertEquals(":59", text(R.id.movementTimer));
		assertEquals(View.VISIBLE, timer.crotaMovementStartButton.getVisibility());
	}

	@Test
	public void enrageShowsMinutesAndPaddedSecondsWarnsAtOneMinuteAndStopsItselfAt625() {
		timer.crotaEnrageStartButton.performClick();
		// 100 seconds leaves 525, shown as 8:45, with no sound yet. At 565, 60 seconds remain, so
		// 1:00 shows and the enrage sound plays. At 620 the seconds are padded, giving 0:05.
		tickEnrage(100);
		assertEquals("8:45", text(R.id.enrageTimer));
		assertFalse(TestScreens.playing(R.raw.sound_crota_enrage));
		tickEnrage(565);
		assertEquals("1:00", text(R.id.enrageTimer));
		assertTrue(TestScreens.playing(R.raw.sound_crota_enrage));
		tickEnrage(620);
		assertEquals("0:05", text(R.id.enrageTimer));
		// At 625 the timer stops itself: the display and seek bar reset, and Start comes back. A
		// later tick changes nothing because nothing is running.
		tickEnrage(625);
		assertEquals("10:25", text(R.id.enrageTimer));
		assertEquals(0, ((SeekBar) activity.findViewById(R.id.enrageSeekBar)).getProgress());
		assertEquals(View.VISIBLE, timer.crotaEnrageStartButton.getVisibility());
		tickEnrage(1);
		assertEquals("10:25", text(R.id.enrageTimer));
	}

	@Test
	public void placesCycleRightCenterLeftCenterAndSoundAtFiveOrAFourThatFollowsNoSound() {
		timer.crotaMovementStartButton.performClick();
		String[] places = {"Right", "Center", "Left", "Center", "Right"};
		for (int minute = 0; minute < places.length; minute++) {
			// Half a minute into each minute gives that minute's place. After four places the
			// cycle starts again at Right.
			tickMovement(minute * 60 + 30);
			assertEquals(places[minute], text(R.id.movementTimerLocation));
		}
		// A tick that skipped :05 still sounds at :04
		tickMovement(2 * 60 + 55);
		// Minute 2 is Left, and 55 seconds into it shows :04.
		assertEquals(":04", text(R.id.movementTimer));
		assertTrue(TestScreens.playing(R.raw.sound_crota_left));
		// After :05 sounded, :04 stays quiet
		tickMovement(60 + 54);
		assertTrue(TestScreens.playing(R.raw.sound_crota_center));
		tickMovement(60 + 55);
		// knownMedia gives each sound 500 ms, so the Center sound started at :05 has ended before
		// the next check. false therefore means :04 did not start it again.
		assertFalse(TestScreens.playing(R.raw.sound_crota_center));
	}

	@Test
	public void leavingTheScreenStopsBothTimersAndReleasesTheSounds() {
		timer.crotaEnrageStartButton.performClick();
		timer.crotaMovementStartButton.performClick();
		TextView enrage = (TextView) activity.findViewById(R.id.enrageTimer);
		TextView movement = (TextView) activity.findViewById(R.id.movementTimer);
		// Opening row 0 replaces the timer. Later ticks must leave both displays at their starting
		// values.
		TestScreens.open(activity, 0);
		tickEnrage(100);
		tickMovement(30);
		assertEquals("10:25", enrage.getText().toString());
		assertEquals(":59", movement.getText().toString());
		// There are four players, one for each sound this test class uses, and every one must be
		// released.
		assertEquals(4, TestScreens.players.size());
		for (ShadowMediaPlayer player : TestScreens.players) {
			assertEquals(ShadowMediaPlayer.State.END, player.getState());
		}
	}

	@Test
	public void soundToggleIsSavedAndSilencesTheTimer() {
		activity.findViewById(R.id.crotaSoundToggle).performClick();
		// The default "1" passed to the load shows that a "0" was actually stored.
		assertEquals("0", Preferences.LoadPreferenceByKey(RuntimeEnvironment.getApplication(), "crota_sound", "1"));
		activity = TestScreens.start();
		timer = (FragmentCrotaTimer) TestScreens.open(activity, 7);
		timer.crotaEnrageStartButton.performClick();
		// In a new activity, 565 seconds would normally play the one-minute warning, so false
		// shows the saved toggle was read.
		tickEnrage(565);
		assertFalse(TestScreens.playing(R.raw.sound_crota_enrage));
	}

	@Test
	public void seekBarsIgnoreTouches() {
		SeekBar enrage = (SeekBar) activity.findViewById(R.id.enrageSeekBar);
		long now = SystemClock.uptimeMillis();
		// A tap half way along the bar would move a normal SeekBar, so a progress still at 0 shows
		// touches are ignored.
		enrage.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, enrage.getWidth() / 2f, 5, 0));
		enrage.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, enrage.getWidth() / 2f, 5, 0));
		assertEquals(0, enrage.getProgress());
	}
}
