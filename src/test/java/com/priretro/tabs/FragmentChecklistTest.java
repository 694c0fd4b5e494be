/*
 * Tests the checklist screen's saved state. Ticks are stored per character in files named char1
 * and char2, each as lines like "key=true". The character tag goes in a file such as chartag1. Row
 * colours for normal and hard mode are kept in preferences such as "vogchar1NM". The tests switch
 * characters, build new activities to prove state is restored, and step the main looper's clock to
 * check the tag is saved only after 800 ms. They also cover the none, normal, hard cycle of row
 * taps and the one-way link between paired boxes. Finally they check that reset clears only the
 * selected character, and that file errors show a toast without stopping later ticks.
 */
package com.priretro.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.priretro.Preferences;
import com.priretro.TestScreens;
import com.priretro.Utils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FragmentChecklistTest {

	/**
	 * ARGB row background colours that mark a row as normal mode (NM) or hard mode (HM).
	 */
	static final int NM = 0x7733FF33;
	static final int HM = 0xAAFFEC31;

	static FragmentChecklist checklist() {
		// Each call starts a new activity, which opens on the checklist. Calling it again later
		// reloads state from files and preferences rather than reusing the old fragment.
		return (FragmentChecklist) TestScreens.shown(TestScreens.start());
	}

	static Integer color(RelativeLayout row) {
		Drawable background = row.getBackground();
		// Gives null when the row has no ColorDrawable background, which is how the none state
		// shows.
		return (background instanceof ColorDrawable) ? ((ColorDrawable) background).getColor() : null;
	}

	@Test
	public void ticksTagsAndCheckpointsAreKeptPerCharacterAndRestored() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		FragmentChecklist screen = checklist();
		screen.cbVogChest1.performClick();
		screen.cbNightfall.performClick();
		screen.rlVogAtheon.performClick();
		// Ticking one box is enough to write that character's file right away, with each entry
		// ending in a newline.
		assertTrue(Utils.readFile(context, "char1").contains("cbVogChest1=true\n"));

		// Character 2 starts empty: no ticks, the default tag and no row colour.
		screen.radioCharacter2.performClick();
		assertFalse(screen.cbVogChest1.isChecked());
		assertFalse(screen.cbNightfall.isChecked());
		assertEquals("Character Tag", screen.characterTag.getText().toString());
		assertEquals(null, color(screen.rlVogAtheon));
		screen.cbPoe35.performClick();

		screen.radioCharacter1.performClick();
		// Going back to character 1 restores its ticks and colour, and character 2's cbPoe35 does
		// not carry over.
		assertTrue(screen.cbVogChest1.isChecked());
		assertFalse(screen.cbPoe35.isChecked());
		assertEquals(Integer.valueOf(NM), color(screen.rlVogAtheon));

		screen = checklist();
		assertTrue(screen.cbVogChest1.isChecked());
		assertTrue(screen.cbNightfall.isChecked());
		assertEquals(Integer.valueOf(NM), color(screen.rlVogAtheon));
		// The preference stores the id name of the Vault row held in normal mode for character 1.
		assertEquals("rlVogAtheon", Preferences.LoadPreferenceByKey(context, "vogchar1NM", ""));
	}

	@Test
	public void tagIsSavedWhenTypingStopsFor800ms() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		FragmentChecklist screen = checklist();
		screen.characterTag.setText("Raid Lead");
		// The first 700 ms pass with no save. The new text then restarts the wait, so after 1400
		// ms the file still holds the default "Character Tag". Another 100 ms makes 800 ms since
		// the last change, and the tag is written.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
		screen.characterTag.setText("Raid Leader");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
		assertEquals("Character Tag", Utils.readFile(context, "chartag1"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals("Raid Leader", Utils.readFile(context, "chartag1"));
		// A new checklist reads the saved tag back for character 1.
		assertEquals("Raid Leader", checklist().characterTag.getText().toString());
	}

	@Test
	public void rowTapsCycleNoneNormalHardNoneWithEachRaidApart() {
		FragmentChecklist screen = checklist();
		// Chest2 and the Crota Abyss row belong to different raids, so both can be in normal mode
		// at once.
		screen.rlVogChest2.performClick();
		screen.rlCrotaAbyss.performClick();
		assertEquals(Integer.valueOf(NM), color(screen.rlVogChest2));
		assertEquals(Integer.valueOf(NM), color(screen.rlCrotaAbyss));

		// A second tap moves Chest2 to hard mode and leaves the other raid's row alone.
		screen.rlVogChest2.performClick();
		assertEquals(Integer.valueOf(HM), color(screen.rlVogChest2));
		assertEquals(Integer.valueOf(NM), color(screen.rlCrotaAbyss));

		// Another row of the same raid takes the free mode; the hard mode row stays
		screen.rlVogOracles.performClick();
		assertEquals(Integer.valueOf(NM), color(screen.rlVogOracles));
		assertEquals(Integer.valueOf(HM), color(screen.rlVogChest2));

		// A third tap clears Chest2. Oracles keeps its normal mode, and the other raid's row is
		// unchanged.
		screen.rlVogChest2.performClick();
		assertEquals(null, color(screen.rlVogChest2));
		assertEquals(Integer.valueOf(NM), color(screen.rlVogOracles));
		assertEquals(Integer.valueOf(NM), color(screen.rlCrotaAbyss));
	}

	@Test
	public void firstBoxOfAPairTicksTheSecondButUntickingLeavesIt() {
		FragmentChecklist screen = checklist();
		CheckBox[][] pairs = {{screen.cbVogOracles1, screen.cbVogOracles2}, {screen.cbVogChest3a, screen.cbVogChest3b},
			{screen.cbCrotaCrota1, screen.cbCrotaCrota2}, {screen.cbOryxDaughters1, screen.cbOryxDaughters2}};
		for (CheckBox[] pair : pairs) {
			// Ticking the first box also ticks the second. Unticking the first then leaves the
			// second ticked.
			pair[0].performClick();
			assertTrue(pair[1].isChecked());
			pair[0].performClick();
			assertFalse(pair[0].isChecked());
			assertTrue(pair[1].isChecked());
		}
		// The link runs one way: the second box of a pair never ticks the first.
		screen.cbVogTemplar2.performClick();
		assertFalse(screen.cbVogTemplar1.isChecked());
	}

	@Test
	public void findBooleanKeyValueReadsOnlyTheKeysOwnLine() {
		// The cbPoe35 line holds "truest", not "true", so it reads false. "Chest1=" matches no
		// line, because "cbOryxChest1=true" only contains it and does not start with it.
		// cbNightfall has no line at all.
		StringBuilder input = new StringBuilder("cbPoe32=true\ncbPoe34=false\ncbOryxChest1=true\ncbPoe35=truest\n");
		assertTrue(Utils.findBooleanKeyValue("cbPoe32=", input));
		assertFalse(Utils.findBooleanKeyValue("cbPoe34=", input));
		assertFalse(Utils.findBooleanKeyValue("cbPoe35=", input));
		assertFalse(Utils.findBooleanKeyValue("cbNightfall=", input));
		assertFalse(Utils.findBooleanKeyValue("Chest1=", input));
	}

	@Test
	public void resetNoKeepsAndYesClearsOnlyTheSelectedCharacter() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		FragmentChecklist screen = checklist();
		// Character 2 gets its own tick and row colour first, so the reset below can be shown to
		// leave it alone.
		screen.radioCharacter2.performClick();
		screen.cbOryxOryx2.performClick();
		screen.rlCrotaBridge.performClick();
		screen.radioCharacter1.performClick();
		screen.cbVogChest4.performClick();
		screen.rlVogTemplar.performClick();

		screen.buttonResetChecklist.performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Pressing the dialog's negative button must change nothing.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		TestScreens.idle();
		assertTrue(screen.cbVogChest4.isChecked());
		assertEquals(Integer.valueOf(NM), color(screen.rlVogTemplar));

		screen.buttonResetChecklist.performClick();
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The positive button clears character 1. The file is rewritten with false values, and
		// "vogchar1NM" holds an empty string rather than falling back to the default "x".
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestScreens.idle();
		assertFalse(screen.cbVogChest4.isChecked());
		assertEquals(null, color(screen.rlVogTemplar));
		assertTrue(Utils.readFile(context, "char1").contains("cbVogChest4=false\n"));
		assertEquals("", Preferences.LoadPreferenceByKey(context, "vogchar1NM", "x"));

		screen.radioCharacter2.performClick();
		// Character 2's tick and row colour survive the reset.
		assertTrue(screen.cbOryxOryx2.isChecked());
		assertEquals(Integer.valueOf(NM), color(screen.rlCrotaBridge));
	}

	@Test
	public void readAndWriteErrorsShowTheirToastAndTheScreenStaysUsable() {
		Context context = RuntimeEnvironment.getApplication();
		// A folder where a character's file belongs can be neither read nor written
		assertTrue(context.getFileStreamPath("char1").mkdirs());
		FragmentChecklist screen = checklist();
		// Only the start of the toast's text is checked.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error reading checklist! ["));

		screen.cbPoe32.performClick();
		// The tick still shows on screen even though saving it failed.
		assertTrue(screen.cbPoe32.isChecked());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error saving checklist! ["));

		screen.radioCharacter2.performClick();
		// Character 2's file is at a normal path, so saving there works and creates it.
		screen.cbPoe32.performClick();
		assertTrue(screen.cbPoe32.isChecked());
		assertTrue(Utils.fileExists(context, "char2"));
	}
}
