/*
 * Runs a visual and audible metronome at 40 beats per minute. A Handler-driven Runnable fills a
 * 30-step progress bar one step every 50 ms and plays a tick each time the bar fills. The start
 * button records a base time and schedules the first step. Each step reschedules itself relative
 * to that base so delays do not add up, and the stop button removes the callback and resets the
 * bar. The sound choice is stored through Preferences under abyss_sound, and a Help menu item
 * opens a tutorial popup.
 */
package com.priretro.tabs;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.priretro.Preferences;
import com.priretro.R;

import java.util.Date;

public class FragmentAbyssMetronome extends Fragment {

	//Declare vars
	Button abyssMetronomeStartButton;
	Button abyssMetronomeStopButton;
	ProgressBar abyssMetronomeProgessBar;
	/**
	 * Steps filled in the current beat, from 0 to 30; it goes back to 0 when stop is pressed and
	 * when a full bar wraps.
	 */
	int currentProgress;
	/**
	 * Picks between the two circular drawables; it flips on every wrap, so consecutive beats
	 * alternate in look.
	 */
	boolean isFirstProgBar = true;
	Handler timerHandler = new Handler();
	/**
	 * Wall-clock ms when start was pressed; step delays are aligned to multiples of msIncrement
	 * counted from here.
	 */
	long baseTime;
	SoundPool soundPool;
	int soundId;
	Context context;
	/**
	 * False from onPause until onResume, so no tick can play while the fragment is paused.
	 */
	boolean allowSound = true;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		final View rootView = inflater.inflate(R.layout.activity_abyss, container, false);
		context = rootView.getContext();
		
		//Show help menu in action bar
		setHasOptionsMenu(true);
		
		//Sound toggle
		final ToggleButton abyssSoundToggle = (ToggleButton) rootView.findViewById(R.id.abyssSoundToggle);
		// The listener is set before the saved value is applied, and setChecked does not fire an
		// OnClickListener, so restoring the state writes nothing back.
		abyssSoundToggle.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		        if (abyssSoundToggle.isChecked()) {
		        	Preferences.SavePreferenceByKey(context, "abyss_sound", "1");
		        } else {
		        	Preferences.SavePreferenceByKey(context, "abyss_sound", "0");
		        }
		    }
		});
		//Get/set saved user pref for sound
		String abyssSoundPref = Preferences.LoadPreferenceByKey(context, "abyss_sound", "1");
		// A missing preference defaults to "1" (on); any other value leaves the toggle in its
		// layout default.
		if (abyssSoundPref.trim().equals("1")) {
			abyssSoundToggle.setChecked(true);
		}
		
		//Load ticking sound
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		soundId = soundPool.load(context, R.raw.sound_abyss_tick, 1);
		
		//Init vars and bar based off formula
		final int ABYSS_BPM = 40;
		// A beat lasts 60 / 40 = 1.5 s, split into 30 steps, giving 1500 / 30 = 50 ms per step.
		final long msIncrement = (long) ((60 / (double) ABYSS_BPM) * 1000 / 30);
        abyssMetronomeProgessBar = (ProgressBar) rootView.findViewById(R.id.abyssMetronomeProgessBar);						
        abyssMetronomeProgessBar.setMax(30);
        
        //Metronome logic
        final Runnable runnable = new Runnable() {
        	@Override
        	public void run() {
        		//reset bar when full
    			if (currentProgress == 30) {
    				isFirstProgBar = !isFirstProgBar;
    				if (isFirstProgBar) {
    					abyssMetronomeProgessBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar_circular1));
    				} else {
    					abyssMetronomeProgessBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar_circular2));
    				}
    				currentProgress = 0;
    				abyssMetronomeProgessBar.setProgress(currentProgress);
    			}
    			// increment progress bar by 1
    			currentProgress++;
				abyssMetronomeProgessBar.incrementProgressBy(1);
				//If full play sound
				if (currentProgress == 30) {
					//Sound toggle check and paused check
					if (abyssSoundToggle.isChecked() && allowSound) {
						soundPool.play(soundId, 1f, 1f, Integer.MAX_VALUE, 0, 1f);
					}
				} 
				
				// offset for slow downs/lag
    			long currentTime = new Date().getTime();
    			long msFromBase = currentTime - baseTime;
				// The delay is trimmed by how late this step ran. For example, at 1063 ms after
				// the base, 1063 % 50 = 13, so the next step is posted in 37 ms and lands at 1100.
				long msDifForIncrement = msFromBase % msIncrement;
				timerHandler.postDelayed(this, msIncrement - msDifForIncrement);
        	}
        };
        
        //Set buttons to clickable
        abyssMetronomeStartButton = (Button) rootView.findViewById(R.id.abyssTimerStartButton);
		abyssMetronomeStopButton = (Button) rootView.findViewById(R.id.abyssTimerStopButton);
		abyssMetronomeStartButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//Play sound if enabled
				if (abyssSoundToggle.isChecked() && allowSound) {
					soundPool.play(soundId, 1f, 1f, Integer.MAX_VALUE, 0, 1f);
				}
				baseTime = new Date().getTime();
				abyssMetronomeStartButton.setVisibility(View.INVISIBLE);
    	        abyssMetronomeStopButton.setVisibility(View.VISIBLE);
    	        timerHandler.postDelayed(runnable, msIncrement);
			}
		});
		abyssMetronomeStopButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Removing the pending callback ends the loop; the bar and counter are reset so
				// the next start begins empty.
				timerHandler.removeCallbacks(runnable);
				abyssMetronomeProgessBar.setProgress(0);
				currentProgress = 0;
				abyssMetronomeStartButton.setVisibility(View.VISIBLE);
    	        abyssMetronomeStopButton.setVisibility(View.INVISIBLE);
			}
		});
		
        //Return view
        return rootView;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Pausing goes through the stop button's listener, so the metronome halts and needs a new
		// start press after resume.
		abyssMetronomeStopButton.performClick();
		allowSound = false;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		allowSound = true;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// A new pool is made in each onCreateView, so releasing it here pairs with that.
		soundPool.release();
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
		menu.add(0, 0, 0, "Help").setIcon(R.drawable.ic_howto).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM); 
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		//Set the popup
		final View popupView = getActivity().getLayoutInflater().inflate(R.layout.popup_tutorial, null);
		TextView title = (TextView) popupView.findViewById(R.id.popupTitle);
		title.setText("Metronome Help");
		TextView text = (TextView) popupView.findViewById(R.id.popupText);
		StringBuilder sb = new StringBuilder();
		sb.append("Sync the tick of this timer with the darkness level change. It's easiest to do this in the starting area when you first drop in to The Abyss.");
		sb.append("\n\n");
		sb.append("Once you have the timer synced you will be able to time the rock jump up to the ledge just after the second lamp. Time the jump so the darkness weight doesn't tick while you are in the air.");
		sb.append("\n\n");
		sb.append("Knowing when the darkness level changes also lets you know when you should leave a light lamp.");
		text.setText(sb.toString());
		final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		popupWindow.setContentView(popupView);
		Button btnDismiss = (Button) popupView.findViewById(R.id.dismiss);
		btnDismiss.setOnClickListener(new Button.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		        popupWindow.dismiss();
		    }
		});
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
		return true;
	}
}
