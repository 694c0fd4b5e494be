/*
 * Drives two independent countdowns, each with its own Handler and Runnable that run about once a
 * second. The enrage countdown runs from 10:25 (625 s) and sounds a warning with one minute left.
 * The repeating 60-second movement countdown names a side per minute and plays that side's sound 5
 * s before the minute ends. Start buttons record a base time and schedule the first run, while
 * stop buttons remove callbacks and reset the display. Sounds follow a toggle saved under
 * crota_sound and are muted while paused.
 */
package com.priretro.tabs;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.priretro.Preferences;
import com.priretro.R;

import java.util.Date;

public class FragmentCrotaTimer extends Fragment {
	
	// Declare vars
	Button crotaEnrageStartButton, crotaEnrageStopButton;
	Button crotaMovementStartButton, crotaMovementStopButton;
	/**
	 * True when the previous movement run played a side sound, so second 4 acts as a fallback only
	 * when second 5 was missed.
	 */
	boolean movementSoundPlayed;
	/**
	 * 625 s is 10 min 25 s, which matches the "10:25" that the stop button restores.
	 */
	static final int CROTA_ENRAGE_SECONDS = 625;
	Handler timerHandlerEnrage = new Handler();
	Handler timerHandlerMovement = new Handler();
	/**
	 * Start times in ms for each countdown; each run derives elapsed time from these rather than
	 * counting runs.
	 */
	long baseTimeEnrage;
	long baseTimeMovement;
	boolean allowSound = true;
	MediaPlayer soundEnrage, soundRight, soundLeft, soundCenter;
    
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        
        // Inflate view
        final View rootView = inflater.inflate(R.layout.activity_crotas_timer, container, false);
        setHasOptionsMenu(true);
        
        //Load sounds for later
		soundEnrage = MediaPlayer.create(rootView.getContext(), R.raw.sound_crota_enrage);
		soundRight = MediaPlayer.create(rootView.getContext(), R.raw.sound_crota_right);
		soundLeft = MediaPlayer.create(rootView.getContext(), R.raw.sound_crota_left);
		soundCenter = MediaPlayer.create(rootView.getContext(), R.raw.sound_crota_center);
		// Exceptions from these prepare calls are swallowed so view creation carries on.
		try {
			soundEnrage.prepare();
			soundRight.prepare();
			soundLeft.prepare();
			soundCenter.prepare();
		} catch (Exception e) { }
		
		// Reference layout objects
		final TextView enrageTimer = (TextView) rootView.findViewById(R.id.enrageTimer);
		final TextView movementTimer = (TextView) rootView.findViewById(R.id.movementTimer);
		final TextView movementTimerLocation = (TextView) rootView.findViewById(R.id.movementTimerLocation);
		crotaEnrageStartButton = (Button) rootView.findViewById(R.id.crotaEnrageStartButton);
		crotaEnrageStopButton = (Button) rootView.findViewById(R.id.crotaEnrageStopButton);
		crotaMovementStartButton = (Button) rootView.findViewById(R.id.crotaMovementStartButton);
		crotaMovementStopButton = (Button) rootView.findViewById(R.id.crotaMovementStopButton);
		final SeekBar enrageSeekBar = (SeekBar) rootView.findViewById(R.id.enrageSeekBar);
        final SeekBar movementSeekBar = (SeekBar) rootView.findViewById(R.id.movementSeekBar);
		
        // Setup timer bars and disable clicking to change value
		enrageSeekBar.setMax(CROTA_ENRAGE_SECONDS);
		movementSeekBar.setMax(60);
		// Consuming every touch keeps users from dragging the bars, so progress is set only by the
		// runnables and stop buttons.
		View.OnTouchListener seekBarOnTouch = new View.OnTouchListener( ) {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) { return true; } };
        enrageSeekBar.setOnTouchListener(seekBarOnTouch);
        movementSeekBar.setOnTouchListener(seekBarOnTouch);
        
        // Toggle for sound on/off
        final ToggleButton crotaSoundToggle = (ToggleButton) rootView.findViewById(R.id.crotaSoundToggle);
		//Get/set saved user pref for sound
		String crotaSoundPref = Preferences.LoadPreferenceByKey(rootView.getContext(), "crota_sound", "1");
		// A missing preference counts as on.
		if (crotaSoundPref.trim().equals("1")) {
			crotaSoundToggle.setChecked(true);
		}
		crotaSoundToggle.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		        if (crotaSoundToggle.isChecked()) {
		        	Preferences.SavePreferenceByKey(rootView.getContext(), "crota_sound", "1");
		        } else {
		        	Preferences.SavePreferenceByKey(rootView.getContext(), "crota_sound", "0");
		        }
		    }
		});
		
        //Enrage logic
        final Runnable runnableEnrage = new Runnable() {
        	@Override
        	public void run() {
				//get current time - base to determine elapsed time
				long currentTime = new Date().getTime();
				// Integer division floors, so this counts completed seconds.
				int secondsElapsed = (int) ((currentTime - baseTimeEnrage) / 1000);
				
				//Auto stop enrage when high.  dont go into negatives
				if (secondsElapsed >= CROTA_ENRAGE_SECONDS) {
					crotaEnrageStopButton.performClick();
					return;
				}
				
				// Enrage counter in minutes:seconds
				int secondsRemaining = CROTA_ENRAGE_SECONDS - secondsElapsed;
				// For example, 75 s remaining gives "1" and "15", shown as 1:15; 65 s gives "1"
				// and "5", which is padded to 1:05.
				String minutes = String.valueOf(secondsRemaining / 60);
				String seconds = String.valueOf(secondsRemaining % 60);
				if (seconds.length() == 1) {
					seconds = "0" + seconds;
				}
				enrageTimer.setText(minutes + ":" + seconds);
				enrageSeekBar.setProgress(secondsElapsed);
				
				//Enrage audible alert based on time
				// 625 - 60 = 565
				if (crotaSoundToggle.isChecked() && allowSound && secondsElapsed == 565) {
					soundEnrage.start();
                }
				
				//Every second, on the whole second from the base so callback delays do not add up
    			timerHandlerEnrage.postDelayed(this, 1000 - (currentTime - baseTimeEnrage) % 1000);
        	}
        };
        
        //Movement logic
        final Runnable runnableMovement = new Runnable() {
        	@Override
        	public void run() {
				//get current time - base to determine elapsed time
				long currentTime = new Date().getTime();
				int secondsElapsed = (int) ((currentTime - baseTimeMovement) / 1000);
				
				//minute counter
				int minutesElapsed = (secondsElapsed / 60);
				int modSecondsElapsed = (secondsElapsed % 60);
				
				//seconds counter in ":seconds" format, result is always fixed 60 seconds per timer
				int seconds = 60 - (secondsElapsed % 60) - 1;
				String secondsString = String.valueOf(seconds);
				if (secondsString.length() == 1) {
					secondsString = "0" + secondsString;
				}
				movementTimer.setText(":" + secondsString);
				movementSeekBar.setProgress(modSecondsElapsed);
				
				//Modulus for movement
				boolean moveRight = false;
				boolean moveLeft = false;
				// Minutes cycle in fours as Right, Center, Left, Center; for example, 130 s gives
				// minute 2, which is Left.
				switch(minutesElapsed % 4) {
				case 0:
					moveRight = true;
					movementTimerLocation.setText("Right");
					break;
				case 2:
					moveLeft = true;
					movementTimerLocation.setText("Left");
					break;
				default:
					movementTimerLocation.setText("Center");
				}
				
				//Audible alerts for movement
				if (crotaSoundToggle.isChecked() && allowSound) {
					// The side sound plays at 5 s left. At 4 s left it plays only if the previous
					// run did not, which covers a run that jumped past 5. Any other second clears
					// the flag, and the flag is updated only while sound is enabled.
					if (seconds == 5 || (seconds == 4 && movementSoundPlayed == false)) {
						if (moveRight) {
							soundRight.start();
						} else if (moveLeft) {
							soundLeft.start();
						} else {
							soundCenter.start();
						}
						movementSoundPlayed = true;
					} else {
						movementSoundPlayed = false;
					}
                }
				
				//Every second
    			timerHandlerMovement.postDelayed(this, 1000);
        	}
        };
		
		//Set buttons to be clickable
		crotaEnrageStartButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The first run comes 1 s after the base, so the display first shows 10:24.
				baseTimeEnrage = new Date().getTime();
				timerHandlerEnrage.postDelayed(runnableEnrage, 1000);
				crotaEnrageStartButton.setVisibility(View.INVISIBLE);
    	        crotaEnrageStopButton.setVisibility(View.VISIBLE);
			}
		});
		crotaEnrageStopButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				timerHandlerEnrage.removeCallbacks(runnableEnrage);
    	        crotaEnrageStartButton.setVisibility(View.VISIBLE);
    	        crotaEnrageStopButton.setVisibility(View.INVISIBLE);
    	        enrageTimer.setText("10:25");
    	        enrageSeekBar.setProgress(0);
			}
		});
		crotaMovementStartButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				baseTimeMovement = new Date().getTime();
				// The first run comes 1 s after the base, so the countdown first shows :58.
				timerHandlerMovement.postDelayed(runnableMovement, 1000);
				crotaMovementStartButton.setVisibility(View.INVISIBLE);
    	        crotaMovementStopButton.setVisibility(View.VISIBLE);
			}
		});
		crotaMovementStopButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				timerHandlerMovement.removeCallbacks(runnableMovement);
    	        crotaMovementStartButton.setVisibility(View.VISIBLE);
    	        crotaMovementStopButton.setVisibility(View.INVISIBLE);
    	        movementTimer.setText(":59");
    	        movementSeekBar.setProgress(0);
			}
		});
		
        //Return view
        return rootView;
    }
	
	/**
	 * Pausing only mutes alerts, and both countdowns keep rescheduling from the same base times.
	 */
	@Override
	public void onPause() {
		super.onPause();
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
		// The timers and sounds belong to this view; a new view starts with both timers stopped.
		timerHandlerEnrage.removeCallbacksAndMessages(null);
		timerHandlerMovement.removeCallbacksAndMessages(null);
		soundEnrage.release();
		soundRight.release();
		soundLeft.release();
		soundCenter.release();
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
		// Adds a single Help item, shown in the action bar when there is room.
		menu.add(0, 0, 0, "Help").setIcon(R.drawable.ic_howto).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM); 
	}
		
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		//Set the popup
		final View popupView = getActivity().getLayoutInflater().inflate(R.layout.popup_tutorial, null);
		TextView title = (TextView) popupView.findViewById(R.id.popupTitle);
		title.setText("Crota Timer Help");
		TextView text = (TextView) popupView.findViewById(R.id.popupText);
		StringBuilder sb = new StringBuilder();
		sb.append("Start the Enrage timer when everyone is at the middle crystal and the glass goes up.");
		sb.append("\n\n");
		sb.append("Start the Movement timer when the first person enters the bridge area.");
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
