/*
 * Shows a weekly raid checklist and checkpoint markers for one of three characters, chosen with
 * radio buttons, and keeps each character's data apart. Checkbox states are written as
 * "key=true/false" lines to a file named char1, char2 or char3. The character tag goes to a file
 * named chartag1 to chartag3. Normal and hard checkpoints go to Preferences keys such as
 * "vogchar2NM". A radio click reloads all three stores and repaints the rows, while edits are
 * saved as they happen: checkboxes at once, checkpoints on each row tap, and the tag after an 800
 * ms pause. The allowSaving flag and the four checkpoint strings are shared by every method, and
 * the views must be looked up before any load or repaint runs.
 */
package com.priretro.tabs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priretro.Preferences;
import com.priretro.R;
import com.priretro.Utils;

import java.io.IOException;

/**
 * Every view field is assigned inside onCreateView or the helpers it calls, and every other method
 * dereferences them without null checks, so none of them may run before onCreateView has set them.
 */
public class FragmentChecklist extends Fragment {


	// Character Tag/Radio Buttons
	RadioButton radioCharacter1, radioCharacter2, radioCharacter3;
	/**
	 * Holds the editable tag for the selected character; its trimmed text is what saveCharacterTag
	 * stores and loadCharacterTag restores.
	 */
	EditText characterTag;
	/**
	 * Debounces tag saves by holding one pending Runnable that each edit cancels and reposts; a
	 * no-argument Handler binds to the Looper of the thread that constructs the fragment.
	 */
	Handler timerHandlerTextChanged = new Handler();

	// Checkpoints
	RelativeLayout rlVogChest1, rlVogConflux, rlVogOracles, rlVogTemplar, rlVogChest2, rlVogChest3, rlVogChest4, rlVogGatekeeper, rlVogAtheon;
	RelativeLayout rlCrotaChest1, rlCrotaAbyss, rlCrotaBridge, rlCrotaChest2, rlCrotaDeathsinger, rlCrotaCrota;

	// Checkboxes
	CheckBox cbNightfall, cbPoe32, cbPoe34, cbPoe35;
	CheckBox cbVogChest1, cbVogChest2, cbVogChest3a, cbVogChest3b, cbVogChest4, cbVogOracles1, cbVogOracles2, cbVogTemplar1, cbVogTemplar2, cbVogGatekeeper1, cbVogGatekeeper2, cbVogAtheon1, cbVogAtheon2;
	CheckBox cbCrotaChest1, cbCrotaAbyss1, cbCrotaAbyss2, cbCrotaBridge1, cbCrotaBridge2, cbCrotaChest2, cbCrotaDeathsinger1, cbCrotaCrota1, cbCrotaCrota2;
	CheckBox cbOryxPortal1, cbOryxPortal2, cbOryxChest1, cbOryxTotem1, cbOryxTotem2, cbOryxWarpriest1, cbOryxWarpriest2, cbOryxChest2, cbOryxGolgoroth1, cbOryxGolgoroth2, cbOryxChest3, cbOryxDaughters1, cbOryxDaughters2, cbOryxOryx1, cbOryxOryx2;

	// Reset Button
	Button buttonResetChecklist;

	// Others
	boolean allowSaving = false;
	/**
	 * Each checkpoint string holds either a row name such as "rlVogOracles" or "" for no
	 * checkpoint, and NM and HM are kept per raid for the selected character only. The names must
	 * match the strings in the row listeners and in setCheckpointBackground exactly, because the
	 * stored values are compared against them as plain text.
	 */
	String currentCheckpointVogNM = "";
	String currentCheckpointVogHM = "";
	String currentCheckpointCrotaNM = "";
	String currentCheckpointCrotaHM = "";

	
	/**
	 * Inflates the layout, wires the listeners, then loads and paints the selected character's
	 * data. The order matters: the radio buttons are found first because every loader picks its
	 * file or key from them, and both row helpers must run before applyCheckpoints, which touches
	 * all fifteen row fields.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);

		// Inflate and pass back the checklist layout
		View rootView = inflater.inflate(R.layout.activity_checklist, container, false);
		final Context context = rootView.getContext();
		// Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
		// invoked, so the Help item would not appear.
		setHasOptionsMenu(true);

		// Setup Radio Buttons
		radioCharacter1 = (RadioButton) rootView.findViewById(R.id.radioCharacter1);
		radioCharacter2 = (RadioButton) rootView.findViewById(R.id.radioCharacter2);
		radioCharacter3 = (RadioButton) rootView.findViewById(R.id.radioCharacter3);
		// A RadioButton's click listener runs after the button has become checked, so the loaders
		// here read the newly selected character. The checklist, tag and checkpoints are loaded
		// first, and applyCheckpoints then repaints from the checkpoint fields that were just
		// loaded.
		OnClickListener radioButtonListener = new OnClickListener() {
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) context
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				// Closes the keyboard that the tag field may have opened, using the tapped view's
				// window token.
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				loadChecklist(context);
				loadCharacterTag(context);
				loadCheckpoints(context);
				applyCheckpoints();
			}
		};
		radioCharacter1.setOnClickListener(radioButtonListener);
		radioCharacter2.setOnClickListener(radioButtonListener);
		radioCharacter3.setOnClickListener(radioButtonListener);

		// Character Tag Text Changed Handler
		final Runnable runnableTextChanged = new Runnable() {
			// Reads the radio state when it runs, not when it was posted, so the tag is written to
			// the file of whichever character is selected at that moment.
			public void run() {
				saveCharacterTag(context);
			}
		};
		characterTag = (EditText) rootView.findViewById(R.id.characterTag);
		characterTag.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				// Cancelling before reposting keeps at most one save queued. For example, typing
				// "ab" quickly fires this twice, the second call removes the first post, and the
				// file is written once, 800 ms after "b".
				timerHandlerTextChanged.removeCallbacks(runnableTextChanged);
				if (allowSaving){
					// Nothing is posted while allowSaving is false, so text set during a load with
					// the flag off schedules no write.
					timerHandlerTextChanged.postDelayed(runnableTextChanged, 800);
				}
			}
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
			}
		});

		// Reset Button
		buttonResetChecklist = (Button) rootView.findViewById(R.id.buttonResetChecklist);
		{
			// The dialog is built as not cancelable, so the back key cannot dismiss it; the user
			// has to choose Yes or No.
			buttonResetChecklist.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setTitle("Confirm")
							.setMessage("This will erase the selected checklist. Are you sure?")
							.setIcon(R.drawable.ic_howto)
							.setCancelable(false);
					builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// The flag is off while clearing, so each setChecked(false) does not
							// write a half-cleared file; every checkbox listener ends in
							// saveChecklist, which checks this flag. Saving is then switched on
							// and done once for the checklist and once for the checkpoints.
							allowSaving = false;
							clearChecklist();
							clearCheckpoints();
							allowSaving = true;
							// clearCheckpoints only blanks the fields, so this call is what stores
							// empty strings under both raids' NM and HM keys for the selected
							// character; the character tag file is left as it is.
							saveChecklist(context);
							saveCheckpoints(context);
							// Repaints every row with the plain background, since all four
							// checkpoint fields are now empty.
							applyCheckpoints();
						}
					});
					// The empty handler is enough, because AlertDialog closes itself after either
					// button is pressed.
					builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
						}
					});
					AlertDialog alertDialog = builder.create();
					alertDialog.show();

				}
			});
		}

		// Set Relative Layout event listeners
		setRelativeLayoutListenersVog(rootView);
		// The Crota helper also calls loadCheckpoints, which reads the radio buttons, so it has to
		// come after they are assigned above.
		setRelativeLayoutListenersCrota(rootView);
		
		// Setup the checkboxes to save when tapped
		setCheckboxListeners(rootView);

		// On start-up load any saved data
		loadChecklist(context);
		// The tag is loaded after the checklist; its setText fires the text watcher, and if
		// loadChecklist has already turned saving on, that schedules a save of the same text.
		loadCharacterTag(context);
		loadCheckpoints(context);
		// Paints the checkpoints that were just loaded onto the rows found by the two row helpers.
		applyCheckpoints();
		// Makes saving live even when loadChecklist returned early because the file was missing or
		// could not be read, since only its full path sets the flag back to true.
		allowSaving = true;

		return rootView;
	}


	// Relative Layout Listeners
	private void setRelativeLayoutListenersVog(View v) {

		final Context context = v.getContext();

		// One listener serves all nine Vault of Glass rows. The switch maps the tapped view id to
		// the row's name, and that name is the string stored as a checkpoint and later matched in
		// setCheckpointBackground.
		OnClickListener rlListener = new OnClickListener() {
			public void onClick(View v) {
				// NM is updated before HM, and the HM test sees the NM value that was just set. If
				// both are empty, the first tap makes the row NM, and HM stays empty because NM
				// now equals the row. The second tap clears NM and, since NM is now "", sets HM.
				// The third tap leaves NM alone, because HM equals the row, and clears HM. So a
				// row cycles none, green, gold, none. With NM already on another row, a tap makes
				// this row HM; with both set on other rows, a tap changes nothing.
				String newCheckpoint = "";
				// Detect the row tapped
				switch(v.getId()) {
					case R.id.rlVogChest1: newCheckpoint = "rlVogChest1"; break;
					case R.id.rlVogConflux: newCheckpoint = "rlVogConflux"; break;
					case R.id.rlVogOracles: newCheckpoint = "rlVogOracles"; break;
					case R.id.rlVogTemplar: newCheckpoint = "rlVogTemplar"; break;
					case R.id.rlVogChest2: newCheckpoint = "rlVogChest2"; break;
					case R.id.rlVogChest3: newCheckpoint = "rlVogChest3"; break;
					case R.id.rlVogChest4: newCheckpoint = "rlVogChest4"; break;
					case R.id.rlVogGatekeeper: newCheckpoint = "rlVogGatekeeper"; break;
					case R.id.rlVogAtheon: newCheckpoint = "rlVogAtheon"; break;
				}
				// Detect first vs second tap for Normal Mode
				if (currentCheckpointVogNM.equals(newCheckpoint)){
					// Deselect it
					currentCheckpointVogNM = "";
				} else if (currentCheckpointVogNM.equals("") && !currentCheckpointVogHM.equals(newCheckpoint)){
					// First tap (do not select the checkpoint if HM equals this)
					currentCheckpointVogNM = newCheckpoint;
				}
				// Detect first vs second tap for Hard Mode
				if (currentCheckpointVogHM.equals(newCheckpoint)){
					// Deselect it
					currentCheckpointVogHM = "";
				} else if (currentCheckpointVogHM.equals("") && !currentCheckpointVogNM.equals(newCheckpoint)){
					// First tap (do not select the checkpoint if NM equals this)
					currentCheckpointVogHM = newCheckpoint;
				}
				// Save and apply
				saveCheckpoints(context);
				// Saves before repainting; saveCheckpoints writes all four values for the selected
				// character, including the raid that was not tapped.
				applyCheckpoints();
			}
		};

		rlVogChest1 = (RelativeLayout) v.findViewById(R.id.rlVogChest1);
		rlVogConflux = (RelativeLayout) v.findViewById(R.id.rlVogConflux);
		rlVogOracles = (RelativeLayout) v.findViewById(R.id.rlVogOracles);
		rlVogTemplar = (RelativeLayout) v.findViewById(R.id.rlVogTemplar);
		rlVogChest2 = (RelativeLayout) v.findViewById(R.id.rlVogChest2);
		rlVogChest3 = (RelativeLayout) v.findViewById(R.id.rlVogChest3);
		rlVogChest4 = (RelativeLayout) v.findViewById(R.id.rlVogChest4);
		rlVogGatekeeper = (RelativeLayout) v.findViewById(R.id.rlVogGatekeeper);
		rlVogAtheon = (RelativeLayout) v.findViewById(R.id.rlVogAtheon);

		rlVogChest1.setOnClickListener(rlListener);
		rlVogConflux.setOnClickListener(rlListener);
		rlVogOracles.setOnClickListener(rlListener);
		rlVogTemplar.setOnClickListener(rlListener);
		rlVogChest2.setOnClickListener(rlListener);
		rlVogChest3.setOnClickListener(rlListener);
		rlVogChest4.setOnClickListener(rlListener);
		rlVogGatekeeper.setOnClickListener(rlListener);
		rlVogAtheon.setOnClickListener(rlListener);

	}
	private void setRelativeLayoutListenersCrota(View v) {

		final Context context = v.getContext();

		// Uses the same tap rules as the Vault of Glass rows, but only on the Crota pair of
		// fields, so a tap here never changes the other raid's checkpoints.
		OnClickListener rlListener = new OnClickListener() {
			public void onClick(View v) {
				String newCheckpoint = "";
				// Detect the row tapped
				switch(v.getId()) {
					case R.id.rlCrotaChest1: newCheckpoint = "rlCrotaChest1"; break;
					case R.id.rlCrotaAbyss: newCheckpoint = "rlCrotaAbyss"; break;
					case R.id.rlCrotaBridge: newCheckpoint = "rlCrotaBridge"; break;
					case R.id.rlCrotaChest2: newCheckpoint = "rlCrotaChest2"; break;
					case R.id.rlCrotaDeathsinger: newCheckpoint = "rlCrotaDeathsinger"; break;
					case R.id.rlCrotaCrota: newCheckpoint = "rlCrotaCrota"; break;
				}
				// Detect first vs second tap for Normal Mode
				if (currentCheckpointCrotaNM.equals(newCheckpoint)){
					// Deselect it
					currentCheckpointCrotaNM = "";
				} else if (currentCheckpointCrotaNM.equals("") && !currentCheckpointCrotaHM.equals(newCheckpoint)){
					// First tap (do not select the checkpoint if HM equals this)
					currentCheckpointCrotaNM = newCheckpoint;
				}
				// Detect first vs second tap for Hard Mode
				if (currentCheckpointCrotaHM.equals(newCheckpoint)){
					// Deselect it
					currentCheckpointCrotaHM = "";
				} else if (currentCheckpointCrotaHM.equals("") && !currentCheckpointCrotaNM.equals(newCheckpoint)){
					// First tap (do not select the checkpoint if NM equals this)
					currentCheckpointCrotaHM = newCheckpoint;
				}
				// Save and apply
				saveCheckpoints(context);
				applyCheckpoints();
			}
		};

		rlCrotaChest1 = (RelativeLayout) v.findViewById(R.id.rlCrotaChest1);
		rlCrotaAbyss = (RelativeLayout) v.findViewById(R.id.rlCrotaAbyss);
		rlCrotaBridge = (RelativeLayout) v.findViewById(R.id.rlCrotaBridge);
		rlCrotaChest2 = (RelativeLayout) v.findViewById(R.id.rlCrotaChest2);
		rlCrotaDeathsinger = (RelativeLayout) v.findViewById(R.id.rlCrotaDeathsinger);
		rlCrotaCrota = (RelativeLayout) v.findViewById(R.id.rlCrotaCrota);

		rlCrotaChest1.setOnClickListener(rlListener);
		rlCrotaAbyss.setOnClickListener(rlListener);
		rlCrotaBridge.setOnClickListener(rlListener);
		rlCrotaChest2.setOnClickListener(rlListener);
		rlCrotaDeathsinger.setOnClickListener(rlListener);
		rlCrotaCrota.setOnClickListener(rlListener);

		// Load the current checkpoints
		loadCheckpoints(context);

	}

	/**
	 * Builds each key from the raid prefix, the character number and the mode; with character 2
	 * selected the keys are "vogchar2NM", "vogchar2HM", "crotachar2NM" and "crotachar2HM". If no
	 * radio button is checked, character 3's keys are used. A missing key loads as "", which means
	 * no checkpoint, and the values are trimmed.
	 */
	private void loadCheckpoints(Context context) {
		// Vault of Glass
		String checkpointFilename;
		if (radioCharacter1.isChecked()){
			checkpointFilename = "vogchar1";
		} else if (radioCharacter2.isChecked()){
			checkpointFilename = "vogchar2";
		} else {
			checkpointFilename = "vogchar3";
		}
		currentCheckpointVogNM = Preferences.LoadPreferenceByKey(context, checkpointFilename + "NM", "").trim();   
		currentCheckpointVogHM = Preferences.LoadPreferenceByKey(context, checkpointFilename + "HM", "").trim();   
		// Crota's End
		if (radioCharacter1.isChecked()){
			checkpointFilename = "crotachar1";
		} else if (radioCharacter2.isChecked()){
			checkpointFilename = "crotachar2";
		} else {
			checkpointFilename = "crotachar3";
		}
		currentCheckpointCrotaNM = Preferences.LoadPreferenceByKey(context, checkpointFilename + "NM", "").trim();   
		currentCheckpointCrotaHM = Preferences.LoadPreferenceByKey(context, checkpointFilename + "HM", "").trim();   
	}

	/**
	 * Must build keys exactly as loadCheckpoints does, or saved checkpoints would not be found
	 * again. All four values are written, so an empty field stores "" and clears that checkpoint.
	 */
	private void saveCheckpoints(Context context) {
		// Vault of Glass
		String checkpointFilename;
		if (radioCharacter1.isChecked()){
			checkpointFilename = "vogchar1";
		} else if (radioCharacter2.isChecked()){
			checkpointFilename = "vogchar2";
		} else {
			checkpointFilename = "vogchar3";
		}
		Preferences.SavePreferenceByKey(context, checkpointFilename + "NM", currentCheckpointVogNM);
		Preferences.SavePreferenceByKey(context, checkpointFilename + "HM", currentCheckpointVogHM);
		// Crota's End
		if (radioCharacter1.isChecked()){
			checkpointFilename = "crotachar1";
		} else if (radioCharacter2.isChecked()){
			checkpointFilename = "crotachar2";
		} else {
			checkpointFilename = "crotachar3";
		}
		Preferences.SavePreferenceByKey(context, checkpointFilename + "NM", currentCheckpointCrotaNM);
		Preferences.SavePreferenceByKey(context, checkpointFilename + "HM", currentCheckpointCrotaHM);
	}
	
	/**
	 * Resets all fifteen rows to the plain row drawable first, so a row that lost its checkpoint
	 * does not keep its old color, and then colors only the rows named in non-empty fields.
	 */
	private void applyCheckpoints(){	
		
		// Clear checkpoint backgrounds
		rlVogChest1.setBackgroundResource(R.drawable.checklist_row_bg);
		rlVogConflux.setBackgroundResource(R.drawable.checklist_row_bg);
		rlVogOracles.setBackgroundResource(R.drawable.checklist_row_bg);
		rlVogTemplar.setBackgroundResource(R.drawable.checklist_row_bg);
		rlVogChest2.setBackgroundResource(R.drawable.checklist_row_bg);
		rlVogChest3.setBackgroundResource(R.drawable.checklist_row_bg);
		rlVogChest4.setBackgroundResource(R.drawable.checklist_row_bg);
		rlVogGatekeeper.setBackgroundResource(R.drawable.checklist_row_bg);
		rlVogAtheon.setBackgroundResource(R.drawable.checklist_row_bg);
		rlCrotaChest1.setBackgroundResource(R.drawable.checklist_row_bg);
		rlCrotaAbyss.setBackgroundResource(R.drawable.checklist_row_bg);
		rlCrotaBridge.setBackgroundResource(R.drawable.checklist_row_bg);
		rlCrotaChest2.setBackgroundResource(R.drawable.checklist_row_bg);
		rlCrotaDeathsinger.setBackgroundResource(R.drawable.checklist_row_bg);
		rlCrotaCrota.setBackgroundResource(R.drawable.checklist_row_bg);

		// Apply checkpoint background
		int colorNM = Color.parseColor("#7733FF33");
		// Color.parseColor reads "#AARRGGBB", so the first two hex digits after the # are alpha
		// and both colors are partly transparent over the list. Within one raid HM is painted
		// after NM, so if stored data named the same row for both, the HM color would show.
		int colorHM = Color.parseColor("#AAffec31");
		
		if (!currentCheckpointVogNM.equals("")){
			setCheckpointBackground(currentCheckpointVogNM, colorNM);
		}
		if (!currentCheckpointVogHM.equals("")){
			setCheckpointBackground(currentCheckpointVogHM, colorHM);
		}
		if (!currentCheckpointCrotaNM.equals("")){
			setCheckpointBackground(currentCheckpointCrotaNM, colorNM);
		}
		if (!currentCheckpointCrotaHM.equals("")){
			setCheckpointBackground(currentCheckpointCrotaHM, colorHM);
		}
	}
	
	/**
	 * Only the in-memory fields are blanked; callers must call saveCheckpoints to store the change
	 * and applyCheckpoints to show it.
	 */
	private void clearCheckpoints() {	
		// Clear checkpoint selections
		currentCheckpointVogNM = "";
		currentCheckpointVogHM = "";
		currentCheckpointCrotaNM = "";
		currentCheckpointCrotaHM = "";
	}
	
	/**
	 * setBackgroundColor replaces the row drawable that applyCheckpoints set just before. A name
	 * that matches no row, such as a stale stored value, falls through every branch and leaves all
	 * rows plain.
	 */
	private void setCheckpointBackground(String currentCheckpointName, int colorToUse){
		if (currentCheckpointName.equals("rlVogChest1")){
			rlVogChest1.setBackgroundColor(colorToUse);
		} else if (currentCheckpointName.equals("rlVogConflux")){
			rlVogConflux.setBackgroundColor(colorToUse);
		} else if (currentCheckpointName.equals("rlVogOracles")){
			rlVogOracles.setBackgroundColor(colorToUse);
		} else if (currentCheckpointName.equals("rlVogTemplar")){
			rlVogTemplar.setBackgroundColor(colorToUse);
		} else if (currentCheckpointName.equals("rlVogChest2")){
			rlVogChest2.setBackgroundColor(colorToUse);
		} else if (currentCheckpointName.equals("rlVogChest3")){
			rlVogChest3.setBackgroundColor(colorToUse);
		} else if (currentCheckpointName.equals("rlVogChest4")){
			rlVogChest4.setBackgroundColor(colorToUse);
		} else if (currentCheckpointName.equals("rlVogGatekeeper")){
			rlVogGatekeeper.setBackgroundColor(colorToUse);
		} else if (currentCheckpointName.equals("rlVogAtheon")){
			rlVogAtheon.setBackgroundColor(colorToUse);
		} else if (currentCheckpointName.equals("rlCrotaChest1")){
			rlCrotaChest1.setBackgroundColor(colorToUse);
		} else if (currentCheckpointName.equals("rlCrotaAbyss")){
			rlCrotaAbyss.setBackgroundColor(colorToUse);
		} else if (currentCheckpointName.equals("rlCrotaBridge")){
			rlCrotaBridge.setBackgroundColor(colorToUse);
		} else if (currentCheckpointName.equals("rlCrotaChest2")){
			rlCrotaChest2.setBackgroundColor(colorToUse);
		} else if (currentCheckpointName.equals("rlCrotaDeathsinger")){
			rlCrotaDeathsinger.setBackgroundColor(colorToUse);
		} else if (currentCheckpointName.equals("rlCrotaCrota")){
			rlCrotaCrota.setBackgroundColor(colorToUse);
		} 
	}

	// Checkbox listeners for save
	private void setCheckboxListeners(View v) {

		// Unpaired boxes share one listener that saves on every change while allowSaving is true.
		// Each box whose name ends in 1 and has a partner ending in 2 gets its own listener, so
		// that checking the first also checks the second; unchecking the first leaves the second
		// as it is.
		final Context context = v.getContext();

		// Setup the checkbox
		OnCheckedChangeListener checkboxListener = new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {
				if (allowSaving){
					saveChecklist(context);
				}
			}
		};
		
		// Assigns all the checkbox ids from xml
		cbNightfall = (CheckBox) v.findViewById(R.id.cbNightfall);
		cbPoe32 = (CheckBox) v.findViewById(R.id.cbPoe32);
		cbPoe34 = (CheckBox) v.findViewById(R.id.cbPoe34);
		cbPoe35 = (CheckBox) v.findViewById(R.id.cbPoe35);
		cbVogChest1 = (CheckBox) v.findViewById(R.id.cbVogChest1);
		cbVogOracles1 = (CheckBox) v.findViewById(R.id.cbVogOracles1);
		cbVogOracles2 = (CheckBox) v.findViewById(R.id.cbVogOracles2);
		cbVogTemplar1 = (CheckBox) v.findViewById(R.id.cbVogTemplar1);
		cbVogTemplar2 = (CheckBox) v.findViewById(R.id.cbVogTemplar2);
		cbVogChest2 = (CheckBox) v.findViewById(R.id.cbVogChest2);
		cbVogChest3a = (CheckBox) v.findViewById(R.id.cbVogChest3a);
		cbVogChest3b = (CheckBox) v.findViewById(R.id.cbVogChest3b);
		cbVogChest4 = (CheckBox) v.findViewById(R.id.cbVogChest4);
		cbVogGatekeeper1 = (CheckBox) v.findViewById(R.id.cbVogGatekeeper1);
		cbVogGatekeeper2 = (CheckBox) v.findViewById(R.id.cbVogGatekeeper2);
		cbVogAtheon1 = (CheckBox) v.findViewById(R.id.cbVogAtheon1);
		cbVogAtheon2 = (CheckBox) v.findViewById(R.id.cbVogAtheon2);
		cbCrotaChest1 = (CheckBox) v.findViewById(R.id.cbCrotaChest1);
		cbCrotaAbyss1 = (CheckBox) v.findViewById(R.id.cbCrotaAbyss1);
		cbCrotaAbyss2 = (CheckBox) v.findViewById(R.id.cbCrotaAbyss2);
		cbCrotaBridge1 = (CheckBox) v.findViewById(R.id.cbCrotaBridge1);
		cbCrotaBridge2 = (CheckBox) v.findViewById(R.id.cbCrotaBridge2);
		cbCrotaChest2 = (CheckBox) v.findViewById(R.id.cbCrotaChest2);
		cbCrotaDeathsinger1 = (CheckBox) v.findViewById(R.id.cbCrotaDeathsinger1);
		cbCrotaCrota1 = (CheckBox) v.findViewById(R.id.cbCrotaCrota1);
		cbCrotaCrota2 = (CheckBox) v.findViewById(R.id.cbCrotaCrota2);
		cbOryxPortal1 = (CheckBox) v.findViewById(R.id.cbOryxPortal1);
		cbOryxPortal2 = (CheckBox) v.findViewById(R.id.cbOryxPortal2);
		cbOryxChest1 = (CheckBox) v.findViewById(R.id.cbOryxChest1);
		cbOryxTotem1 = (CheckBox) v.findViewById(R.id.cbOryxTotem1);
		cbOryxTotem2 = (CheckBox) v.findViewById(R.id.cbOryxTotem2);
		cbOryxWarpriest1 = (CheckBox) v.findViewById(R.id.cbOryxWarpriest1);
		cbOryxWarpriest2 = (CheckBox) v.findViewById(R.id.cbOryxWarpriest2);
		cbOryxChest2 = (CheckBox) v.findViewById(R.id.cbOryxChest2);
		cbOryxGolgoroth1 = (CheckBox) v.findViewById(R.id.cbOryxGolgoroth1);
		cbOryxGolgoroth2 = (CheckBox) v.findViewById(R.id.cbOryxGolgoroth2);
		cbOryxChest3 = (CheckBox) v.findViewById(R.id.cbOryxChest3);
		cbOryxDaughters1 = (CheckBox) v.findViewById(R.id.cbOryxDaughters1);
		cbOryxDaughters2 = (CheckBox) v.findViewById(R.id.cbOryxDaughters2);
		cbOryxOryx1 = (CheckBox) v.findViewById(R.id.cbOryxOryx1);
		cbOryxOryx2 = (CheckBox) v.findViewById(R.id.cbOryxOryx2);

		// Add the listener to each
		cbNightfall.setOnCheckedChangeListener(checkboxListener);
		cbPoe32.setOnCheckedChangeListener(checkboxListener);
		cbPoe34.setOnCheckedChangeListener(checkboxListener);
		cbPoe35.setOnCheckedChangeListener(checkboxListener);
		
		cbVogChest1.setOnCheckedChangeListener(checkboxListener);
		// Checking Oracles1 while Oracles2 is unchecked makes setChecked(true) fire Oracles2's
		// shared listener, which saves; this listener then saves again with the same content.
		// setChecked on an already checked box fires no listener.
		cbVogOracles1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// If the first Oracles 1 is marked the second one needs to be marked
				if (isChecked){
					cbVogOracles2.setChecked(true);
				}
				// Goes through saveChecklist, which checks allowSaving itself, so this save is
				// also suppressed during loads and resets.
				saveChecklist(context);
			}
		});
		cbVogOracles2.setOnCheckedChangeListener(checkboxListener);
		cbVogTemplar1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// If the first Templar 1 is marked the second one needs to be marked
				if (isChecked){
					cbVogTemplar2.setChecked(true);
				}
				saveChecklist(context);
			}
		});
		cbVogTemplar2.setOnCheckedChangeListener(checkboxListener);
		cbVogChest2.setOnCheckedChangeListener(checkboxListener);
		cbVogChest3a.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// If the first chest3a is marked the second one needs to be marked
				if (isChecked){
					cbVogChest3b.setChecked(true);
				}
				saveChecklist(context);
			}
		});
		cbVogChest3b.setOnCheckedChangeListener(checkboxListener);
		cbVogChest4.setOnCheckedChangeListener(checkboxListener);
		cbVogGatekeeper1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// If the first gatekeeper is marked the second one needs to be marked
				if (isChecked){
					cbVogGatekeeper2.setChecked(true);
				}
				saveChecklist(context);
			}
		});
		cbVogGatekeeper2.setOnCheckedChangeListener(checkboxListener);
		cbVogAtheon1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// If the first atheon is marked the second one needs to be marked
				if (isChecked){
					cbVogAtheon2.setChecked(true);
				}
				saveChecklist(context);
			}
		});
		cbVogAtheon2.setOnCheckedChangeListener(checkboxListener);
		
		cbCrotaChest1.setOnCheckedChangeListener(checkboxListener);
		cbCrotaAbyss1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// If the first crota abyss is marked the second one needs to be marked
				if (isChecked){
					cbCrotaAbyss2.setChecked(true);
				}
				saveChecklist(context);
			}
		});
		cbCrotaAbyss2.setOnCheckedChangeListener(checkboxListener);
		cbCrotaBridge1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// If the first crota bridge is marked the second one needs to be marked
				if (isChecked){
					cbCrotaBridge2.setChecked(true);
				}
				saveChecklist(context);
			}
		});
		cbCrotaBridge2.setOnCheckedChangeListener(checkboxListener);
		cbCrotaChest2.setOnCheckedChangeListener(checkboxListener);
		// Deathsinger has a single box, so it uses the shared listener and has no partner to
		// propagate to.
		cbCrotaDeathsinger1.setOnCheckedChangeListener(checkboxListener);
		cbCrotaCrota1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// If the first crota crota is marked the second one needs to be marked
				if (isChecked){
					cbCrotaCrota2.setChecked(true);
				}
				saveChecklist(context);
			}
		});
		cbCrotaCrota2.setOnCheckedChangeListener(checkboxListener);
		
		// The Oryx pairs follow the same rule as the raid pairs above, while the three Oryx chests
		// are single boxes on the shared listener.
		cbOryxPortal1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// If the first portal is marked the second one needs to be marked
				if (isChecked){
					cbOryxPortal2.setChecked(true);
				}
				saveChecklist(context);
			}
		});
		cbOryxPortal2.setOnCheckedChangeListener(checkboxListener);
		cbOryxChest1.setOnCheckedChangeListener(checkboxListener);
		cbOryxTotem1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// If the first totem is marked the second one needs to be marked
				if (isChecked){
					cbOryxTotem2.setChecked(true);
				}
				saveChecklist(context);
			}
		});
		cbOryxTotem2.setOnCheckedChangeListener(checkboxListener);
		cbOryxWarpriest1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// If the first warpriest is marked the second one needs to be marked
				if (isChecked){
					cbOryxWarpriest2.setChecked(true);
				}
				saveChecklist(context);
			}
		});
		cbOryxWarpriest2.setOnCheckedChangeListener(checkboxListener);
		cbOryxChest2.setOnCheckedChangeListener(checkboxListener);
		cbOryxGolgoroth1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// If the first golgoroth is marked the second one needs to be marked
				if (isChecked){
					cbOryxGolgoroth2.setChecked(true);
				}
				saveChecklist(context);
			}
		});
		cbOryxGolgoroth2.setOnCheckedChangeListener(checkboxListener);
		cbOryxChest3.setOnCheckedChangeListener(checkboxListener);
		cbOryxDaughters1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// If the first daughters is marked the second one needs to be marked
				if (isChecked){
					cbOryxDaughters2.setChecked(true);
				}
				saveChecklist(context);
			}
		});
		cbOryxDaughters2.setOnCheckedChangeListener(checkboxListener);
		cbOryxOryx1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// If the first oryx is marked the second one needs to be marked
				if (isChecked){
					cbOryxOryx2.setChecked(true);
				}
				saveChecklist(context);
			}
		});
		cbOryxOryx2.setOnCheckedChangeListener(checkboxListener);

	}

	private void saveCharacterTag(Context c){
		// Get data from the text box
		String filename;
		// Selects the file from the radio buttons as loadCharacterTag does, so the tag saved for a
		// character is the one loaded back for it.
		if (radioCharacter1.isChecked()){
			filename = "chartag1";
		} else if (radioCharacter2.isChecked()){
			filename = "chartag2";
		} else {
			filename = "chartag3";
		}
		try {
			// The stored tag is trimmed, so leading or trailing spaces typed into the field are
			// not kept.
			Utils.saveFile(c, filename, characterTag.getText().toString().trim());
		} catch (IOException e) {
			Utils.showToast(c, "Error saving character tags! [" + e.getMessage() + "]");
			// After a failed write the field shows the default text; that setText fires the
			// watcher again and, with saving on, queues another save attempt 800 ms later.
			characterTag.setText("Character Tag");
		}
	}
	
	/**
	 * Shows the selected character's tag. A missing file is created with the default "Character
	 * Tag" and that text is shown; otherwise the trimmed file contents are shown.
	 */
	private void loadCharacterTag(Context c){
		String filename;
		if (radioCharacter1.isChecked()){
			filename = "chartag1";
		} else if (radioCharacter2.isChecked()){
			filename = "chartag2";
		} else {
			filename = "chartag3";
		}	
		try{
			// If the file doesn't exist then create it
			if (!Utils.fileExists(c, filename)){
				Utils.saveFile(c, filename, "Character Tag");
				characterTag.setText("Character Tag");
			} else {
				// Otherwise set the EditText content
				String tag = Utils.readFile(c, filename).trim();
				characterTag.setText(tag);
			}		
		}catch (IOException e) {
			Utils.showToast(c, "Error reading character tags! [" + e.getMessage() + "]");
			// On a read or write error the field falls back to the default text without changing
			// any file.
			characterTag.setText("Character Tag");
		}
	}
	
	/**
	 * Writes the checklist only while allowSaving is true. Each checkbox becomes one line, for
	 * example "cbPoe32=true", where String.valueOf gives "true" or "false". The key names,
	 * including the "=", must match those loadChecklist searches for. A new checkbox needs a
	 * field, a lookup and listener, a line here, a line in loadChecklist and a line in
	 * clearChecklist.
	 */
	private void saveChecklist(Context c){
		if (allowSaving){
			String filename;
			if (radioCharacter1.isChecked()){
				filename = "char1";
			} else if (radioCharacter2.isChecked()){
				filename = "char2";
			} else {
				filename = "char3";
			}
			StringBuilder output = new StringBuilder();
			output.append("cbNightfall=" + String.valueOf(cbNightfall.isChecked()) + "\n");
			output.append("cbPoe32=" + String.valueOf(cbPoe32.isChecked()) + "\n");
			output.append("cbPoe34=" + String.valueOf(cbPoe34.isChecked()) + "\n");
			output.append("cbPoe35=" + String.valueOf(cbPoe35.isChecked()) + "\n");
			output.append("cbVogChest1=" + String.valueOf(cbVogChest1.isChecked()) + "\n");
			output.append("cbVogOracles1=" + String.valueOf(cbVogOracles1.isChecked()) + "\n");
			output.append("cbVogOracles2=" + String.valueOf(cbVogOracles2.isChecked()) + "\n");
			output.append("cbVogTemplar1=" + String.valueOf(cbVogTemplar1.isChecked()) + "\n");
			output.append("cbVogTemplar2=" + String.valueOf(cbVogTemplar2.isChecked()) + "\n");
			output.append("cbVogChest2=" + String.valueOf(cbVogChest2.isChecked()) + "\n");
			output.append("cbVogChest3a=" + String.valueOf(cbVogChest3a.isChecked()) + "\n");
			output.append("cbVogChest3b=" + String.valueOf(cbVogChest3b.isChecked()) + "\n");
			output.append("cbVogChest4=" + String.valueOf(cbVogChest4.isChecked()) + "\n");
			output.append("cbVogGatekeeper1=" + String.valueOf(cbVogGatekeeper1.isChecked()) + "\n");
			output.append("cbVogGatekeeper2=" + String.valueOf(cbVogGatekeeper2.isChecked()) + "\n");
			output.append("cbVogAtheon1=" + String.valueOf(cbVogAtheon1.isChecked()) + "\n");
			output.append("cbVogAtheon2=" + String.valueOf(cbVogAtheon2.isChecked()) + "\n");
			output.append("cbCrotaChest1=" + String.valueOf(cbCrotaChest1.isChecked()) + "\n");
			output.append("cbCrotaAbyss1=" + String.valueOf(cbCrotaAbyss1.isChecked()) + "\n");
			output.append("cbCrotaAbyss2=" + String.valueOf(cbCrotaAbyss2.isChecked()) + "\n");
			output.append("cbCrotaBridge1=" + String.valueOf(cbCrotaBridge1.isChecked()) + "\n");
			output.append("cbCrotaBridge2=" + String.valueOf(cbCrotaBridge2.isChecked()) + "\n");
			output.append("cbCrotaChest2=" + String.valueOf(cbCrotaChest2.isChecked()) + "\n");
			output.append("cbCrotaDeathsinger1=" + String.valueOf(cbCrotaDeathsinger1.isChecked()) + "\n");
			output.append("cbCrotaCrota1=" + String.valueOf(cbCrotaCrota1.isChecked()) + "\n");
			output.append("cbCrotaCrota2=" + String.valueOf(cbCrotaCrota2.isChecked()) + "\n");
			output.append("cbOryxPortal1=" + String.valueOf(cbOryxPortal1.isChecked()) + "\n");
			output.append("cbOryxPortal2=" + String.valueOf(cbOryxPortal2.isChecked()) + "\n");
			output.append("cbOryxChest1=" + String.valueOf(cbOryxChest1.isChecked()) + "\n");
			output.append("cbOryxTotem1=" + String.valueOf(cbOryxTotem1.isChecked()) + "\n");
			output.append("cbOryxTotem2=" + String.valueOf(cbOryxTotem2.isChecked()) + "\n");
			output.append("cbOryxWarpriest1=" + String.valueOf(cbOryxWarpriest1.isChecked()) + "\n");
			output.append("cbOryxWarpriest2=" + String.valueOf(cbOryxWarpriest2.isChecked()) + "\n");
			output.append("cbOryxChest2=" + String.valueOf(cbOryxChest2.isChecked()) + "\n");
			output.append("cbOryxGolgoroth1=" + String.valueOf(cbOryxGolgoroth1.isChecked()) + "\n");
			output.append("cbOryxGolgoroth2=" + String.valueOf(cbOryxGolgoroth2.isChecked()) + "\n");
			output.append("cbOryxChest3=" + String.valueOf(cbOryxChest3.isChecked()) + "\n");
			output.append("cbOryxDaughters1=" + String.valueOf(cbOryxDaughters1.isChecked()) + "\n");
			output.append("cbOryxDaughters2=" + String.valueOf(cbOryxDaughters2.isChecked()) + "\n");
			output.append("cbOryxOryx1=" + String.valueOf(cbOryxOryx1.isChecked()) + "\n");
			output.append("cbOryxOryx2=" + String.valueOf(cbOryxOryx2.isChecked()) + "\n");
			try {
				Utils.saveFile(c, filename, output.toString());
			} catch (IOException e) {
				// A failed write only shows a toast; the boxes on screen keep their state.
				Utils.showToast(c, "Error saving checklist! [" + e.getMessage() + "]");
			}
		}
	}

	/**
	 * Loads the selected character's checklist file into the boxes. A missing file clears every
	 * box. A read error shows a toast and returns early, leaving the boxes as they were and
	 * allowSaving unchanged.
	 */
	private void loadChecklist(Context c){
		StringBuilder input = new StringBuilder();
		String filename;
		// Choose the file to match the character radio button click
		if (radioCharacter1.isChecked()){
			filename = "char1";
		} else if (radioCharacter2.isChecked()){
			filename = "char2";
		} else {
			filename = "char3";
		}
		try{
			// If it doesn't exist we need to clear the checkboxes
			if (!Utils.fileExists(c, filename)){
				// clearChecklist runs with allowSaving as it stands. At startup the flag is false,
				// so nothing is written; after a radio switch to a character with no file the flag
				// is true, so each box that goes from checked to unchecked saves the checklist for
				// the newly selected character.
				clearChecklist();
				return;
			} else {
				// The file text is wrapped in a StringBuilder because that is the type
				// Utils.findBooleanKeyValue takes here.
				input = new StringBuilder(Utils.readFile(c, filename));
			}
		}catch (IOException e) {
			Utils.showToast(c, "Error reading checklist! [" + e.getMessage() + "]");
			return;
		}
		// The flag is off while the boxes are set, so their listeners do not write a file that is
		// still only partly applied.
		allowSaving = false;
		cbNightfall.setChecked(Utils.findBooleanKeyValue("cbNightfall=", input));	
		cbPoe32.setChecked(Utils.findBooleanKeyValue("cbPoe32=", input));
		cbPoe34.setChecked(Utils.findBooleanKeyValue("cbPoe34=", input));
		cbPoe35.setChecked(Utils.findBooleanKeyValue("cbPoe35=", input));
		cbVogChest1.setChecked(Utils.findBooleanKeyValue("cbVogChest1=", input));
		// Each first box of a pair is loaded before its partner. If the file says Oracles1=true
		// and Oracles2=false, setting Oracles1 first checks Oracles2 through its listener, and the
		// next line then sets Oracles2 back to false, so the stored value wins.
		cbVogOracles1.setChecked(Utils.findBooleanKeyValue("cbVogOracles1=", input));
		cbVogOracles2.setChecked(Utils.findBooleanKeyValue("cbVogOracles2=", input));
		cbVogTemplar1.setChecked(Utils.findBooleanKeyValue("cbVogTemplar1=", input));
		cbVogTemplar2.setChecked(Utils.findBooleanKeyValue("cbVogTemplar2=", input));
		cbVogChest2.setChecked(Utils.findBooleanKeyValue("cbVogChest2=", input));
		cbVogChest3a.setChecked(Utils.findBooleanKeyValue("cbVogChest3a=", input));
		cbVogChest3b.setChecked(Utils.findBooleanKeyValue("cbVogChest3b=", input));
		cbVogChest4.setChecked(Utils.findBooleanKeyValue("cbVogChest4=", input));
		cbVogGatekeeper1.setChecked(Utils.findBooleanKeyValue("cbVogGatekeeper1=", input));
		cbVogGatekeeper2.setChecked(Utils.findBooleanKeyValue("cbVogGatekeeper2=", input));
		cbVogAtheon1.setChecked(Utils.findBooleanKeyValue("cbVogAtheon1=", input));
		cbVogAtheon2.setChecked(Utils.findBooleanKeyValue("cbVogAtheon2=", input));
		cbCrotaChest1.setChecked(Utils.findBooleanKeyValue("cbCrotaChest1=", input));
		cbCrotaAbyss1.setChecked(Utils.findBooleanKeyValue("cbCrotaAbyss1=", input));
		cbCrotaAbyss2.setChecked(Utils.findBooleanKeyValue("cbCrotaAbyss2=", input));
		cbCrotaBridge1.setChecked(Utils.findBooleanKeyValue("cbCrotaBridge1=", input));
		cbCrotaBridge2.setChecked(Utils.findBooleanKeyValue("cbCrotaBridge2=", input));
		cbCrotaChest2.setChecked(Utils.findBooleanKeyValue("cbCrotaChest2=", input));
		cbCrotaDeathsinger1.setChecked(Utils.findBooleanKeyValue("cbCrotaDeathsinger1=", input));
		cbCrotaCrota1.setChecked(Utils.findBooleanKeyValue("cbCrotaCrota1=", input));
		cbCrotaCrota2.setChecked(Utils.findBooleanKeyValue("cbCrotaCrota2=", input));
		cbOryxPortal1.setChecked(Utils.findBooleanKeyValue("cbOryxPortal1=", input));
		cbOryxPortal2.setChecked(Utils.findBooleanKeyValue("cbOryxPortal2=", input));
		cbOryxChest1.setChecked(Utils.findBooleanKeyValue("cbOryxChest1=", input));
		cbOryxTotem1.setChecked(Utils.findBooleanKeyValue("cbOryxTotem1=", input));
		cbOryxTotem2.setChecked(Utils.findBooleanKeyValue("cbOryxTotem2=", input));
		cbOryxWarpriest1.setChecked(Utils.findBooleanKeyValue("cbOryxWarpriest1=", input));
		cbOryxWarpriest2.setChecked(Utils.findBooleanKeyValue("cbOryxWarpriest2=", input));
		cbOryxChest2.setChecked(Utils.findBooleanKeyValue("cbOryxChest2=", input));
		cbOryxGolgoroth1.setChecked(Utils.findBooleanKeyValue("cbOryxGolgoroth1=", input));
		cbOryxGolgoroth2.setChecked(Utils.findBooleanKeyValue("cbOryxGolgoroth2=", input));
		cbOryxChest3.setChecked(Utils.findBooleanKeyValue("cbOryxChest3=", input));
		cbOryxDaughters1.setChecked(Utils.findBooleanKeyValue("cbOryxDaughters1=", input));
		cbOryxDaughters2.setChecked(Utils.findBooleanKeyValue("cbOryxDaughters2=", input));
		cbOryxOryx1.setChecked(Utils.findBooleanKeyValue("cbOryxOryx1=", input));
		cbOryxOryx2.setChecked(Utils.findBooleanKeyValue("cbOryxOryx2=", input));
		// Turns saving on even if it was off before this call, as it is at startup.
		allowSaving = true;
	}

	/**
	 * Unchecks every box without touching allowSaving, so callers decide whether the resulting
	 * listener calls save anything. Unchecking a first box does not uncheck its partner, because
	 * the paired listeners only pass on checking.
	 */
	private void clearChecklist(){
		cbNightfall.setChecked(false);
		cbPoe32.setChecked(false);
		cbPoe34.setChecked(false);
		cbPoe35.setChecked(false);
		cbVogChest1.setChecked(false);
		cbVogOracles1.setChecked(false);
		cbVogOracles2.setChecked(false);
		cbVogTemplar1.setChecked(false);
		cbVogTemplar2.setChecked(false);
		cbVogChest2.setChecked(false);
		cbVogChest3a.setChecked(false);
		cbVogChest3b.setChecked(false);
		cbVogChest4.setChecked(false);
		cbVogGatekeeper1.setChecked(false);
		cbVogGatekeeper2.setChecked(false);
		cbVogAtheon1.setChecked(false);
		cbVogAtheon2.setChecked(false);
		cbCrotaChest1.setChecked(false);
		cbCrotaAbyss1.setChecked(false);
		cbCrotaAbyss2.setChecked(false);
		cbCrotaBridge1.setChecked(false);
		cbCrotaBridge2.setChecked(false);
		cbCrotaChest2.setChecked(false);
		cbCrotaDeathsinger1.setChecked(false);
		cbCrotaCrota1.setChecked(false);
		cbCrotaCrota2.setChecked(false);
		cbOryxPortal1.setChecked(false);
		cbOryxPortal2.setChecked(false);
		cbOryxChest1.setChecked(false);
		cbOryxTotem1.setChecked(false);
		cbOryxTotem2.setChecked(false);
		cbOryxWarpriest1.setChecked(false);
		cbOryxWarpriest2.setChecked(false);
		cbOryxChest2.setChecked(false);
		cbOryxGolgoroth1.setChecked(false);
		cbOryxGolgoroth2.setChecked(false);
		cbOryxChest3.setChecked(false);
		cbOryxDaughters1.setChecked(false);
		cbOryxDaughters2.setChecked(false);
		cbOryxOryx1.setChecked(false);
		cbOryxOryx2.setChecked(false);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Adds one item, with group 0, id 0 and order 0, shown in the action bar when there is
		// room.
		menu.add(0, 0, 0, "Help").setIcon(R.drawable.ic_howto)
		.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
	}

	/**
	 * Every call builds a new help popup and shows it centred, without checking which item was
	 * selected, and returns true to mark the selection as handled.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Inflate the popup_tutorial layout
		View popupView = getActivity().getLayoutInflater().inflate(R.layout.popup_tutorial, null);

		// Set the title and message of the help popup
		TextView t = (TextView)popupView.findViewById(R.id.popupTitle);
		t.setText("Checklist Help");
		TextView m = (TextView)popupView.findViewById(R.id.popupText);
		// The help text tells users that one tap marks a normal checkpoint and a second tap marks
		// a hard one, which matches the green and then gold cycle of the row listeners.
		m.setText(
				"The checkboxes to the right of each row are for you to keep track of loot drops you have already done for the week.\n\n" +
						"You can also keep track of your checkpoints. Tap a row once to turn it green for normal mode checkpoints. Tap a row twice to turn it gold for hard mode checkpoint."
		);

		// Create the PopupWindow then set the inflated view to it
		final PopupWindow popupWindow = new PopupWindow(popupView,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		popupWindow.setContentView(popupView);

		// Dismiss button logic
		Button btnDismiss = (Button)popupView.findViewById(R.id.dismiss);
		// The listener captures this popup instance, so the button closes only the popup it
		// belongs to.
		btnDismiss.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});

		// Show our PopupWindow when the action item help is clicked
		popupWindow.setOutsideTouchable(true);
		// A focusable popup receives key input such as the back key, and outside-touchable lets it
		// react to touches outside its bounds.
		popupWindow.setFocusable(true);
		popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

		// Returning true reports the menu selection as consumed, so it is not passed on for
		// further handling.
		return true;
	}
}
