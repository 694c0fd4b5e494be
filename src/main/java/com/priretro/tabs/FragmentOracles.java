/*
 * Shows a map image that crossfades between two drawables when a switch is toggled, and seven
 * numbered wave lists chosen through a radio group and shown in two animated text switchers. A
 * horizontal fling over the text area moves the radio selection one step back or forward, wrapping
 * between the first and seventh step. The group's change listener is the one place that writes the
 * header and body text, so a button tap and a swipe end in the same update. The group is kept in a
 * field that the inner gesture class reads, so swipes only work after onCreateView has assigned
 * it.
 */
package com.priretro.tabs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.priretro.R;

public class FragmentOracles extends Fragment {

	/**
	 * Assigned in onCreateView and read by GestureOraclesSwipe to find and move the current step;
	 * null before the view is created.
	 */
	RadioGroup oracleStepsButtons;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);

		/*
		 * Get the view
		 */
		View rootView = inflater.inflate(R.layout.activity_oracles,
				container, false);

		// The inflated view's context is captured as final so the text factories and animation
		// loading can use it.
		final Context context = rootView.getContext();

		/*
		 * Oracle map "flip" transition
		 */
		final TransitionDrawable crossfader = new TransitionDrawable(
				new Drawable[] {
						getResources().getDrawable(R.drawable.oracles_map_top),
						getResources().getDrawable(R.drawable.oracles_map_front) });

		final ImageView oracleMap = (ImageView) rootView
				.findViewById(R.id.oracleMap);

		// A TransitionDrawable first shows its first layer (the top map); startTransition fades to
		// the second layer and reverseTransition fades back.
		oracleMap.setImageDrawable(crossfader);

		final Switch oracleSwitch = (Switch) rootView
				.findViewById(R.id.oracleSwitch);

		oracleSwitch
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Checking fades to the front map over 200 ms and unchecking reverses the
						// fade over the same time.
						if (isChecked) {
							crossfader.startTransition(200);
						} else {
							crossfader.reverseTransition(200);
						}
					}
				});

		/*
		 * Text animation settings
		 */
		ViewSwitcher.ViewFactory textViewHeaderFactory = new ViewSwitcher.ViewFactory() {

			@Override
			public View makeView() {
				// Header views use 34-size text in an opaque colour.
				TextView myText = new TextView(context);
				myText.setGravity(Gravity.CENTER_HORIZONTAL);
				myText.setTextSize(34);
				myText.setTextColor(Color.parseColor("#39B7FF"));
				return myText;
			}
		};

		ViewSwitcher.ViewFactory textViewFactory = new ViewSwitcher.ViewFactory() {

			@Override
			public View makeView() {
				// Body views use smaller 24-size text; the AA alpha prefix in the colour makes
				// them partly transparent.
				TextView myText = new TextView(context);
				myText.setGravity(Gravity.CENTER_HORIZONTAL);
				myText.setTextSize(24);
				myText.setTextColor(Color.parseColor("#AA39B7FF"));
				return myText;
			}
		};

		/*
		 * Oracle swipe
		 */
		final Animation slideInAnimation = AnimationUtils.loadAnimation(
				context, android.R.anim.slide_in_left);
		
		// Both switchers share these two Animation objects, so the header and body slide out and
		// in together.
		final Animation slideOutAnimation = AnimationUtils.loadAnimation(
				context, android.R.anim.slide_out_right);

		final TextSwitcher oracleStepsHeader = (TextSwitcher) rootView
				.findViewById(R.id.oracleStepsHeader);
		// The factory must be set before any setText call, because it builds the two child views
		// that the switcher alternates between.
		oracleStepsHeader.setFactory(textViewHeaderFactory);
		oracleStepsHeader.setInAnimation(slideInAnimation);
		oracleStepsHeader.setOutAnimation(slideOutAnimation);

		final TextSwitcher oracleStepsText = (TextSwitcher) rootView
				.findViewById(R.id.oracleStepsText);
		oracleStepsText.setFactory(textViewFactory);
		oracleStepsText.setInAnimation(slideInAnimation);
		oracleStepsText.setOutAnimation(slideOutAnimation);

		final GestureDetector gestureDetector = new GestureDetector(context,
				new GestureOraclesSwipe());

		View.OnTouchListener gestureListener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The detector only reports a fling if it also saw the down event, which is why
				// onDown below returns true.
				return gestureDetector.onTouchEvent(event);
			}
		};

		RelativeLayout textLayout = (RelativeLayout) rootView
				.findViewById(R.id.oracleTextLayout);

		// Only the text layout is wired to the detector, so swipes elsewhere do not change the
		// step.
		textLayout.setOnTouchListener(gestureListener);

		/*
		 * Listener for the radio buttons
		 */
		oracleStepsButtons = (RadioGroup) rootView
				.findViewById(R.id.oracleStepsButtons);
		oracleStepsButtons
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Each step id sets its own header and body; any other id, such as -1 when
						// no button is checked, leaves the text unchanged.
						switch (checkedId) {
						case R.id.oracleStep1: {
							oracleStepsHeader.setText("Wave 1");
							oracleStepsText
									.setText("Mid    L2    R2\n");
							break;
						}
						case R.id.oracleStep2: {
							oracleStepsHeader.setText("Wave 2");
							oracleStepsText.setText("L1    L3    R3\n");
							break;
						}
						case R.id.oracleStep3: {
							oracleStepsHeader.setText("Wave 3");
							oracleStepsText
									.setText("R1   R3   L3   R2   L2\n");
							break;
						}
						case R.id.oracleStep4: {
							oracleStepsHeader.setText("Wave 4");
							oracleStepsText
									.setText("Mid   R2   R1   L3   L1\n");
							break;
						}
						case R.id.oracleStep5: {
							oracleStepsHeader.setText("Wave 5");
							oracleStepsText
									.setText("L1  R3  L3\nL2  R2  R1  Mid");
							break;
						}
						case R.id.oracleStep6: {
							oracleStepsHeader.setText("Wave 6");
							oracleStepsText.setText("R1  L3  L1\nR2  Mid  L2  R3");
							break;
						}
						case R.id.oracleStep7: {
							oracleStepsHeader.setText("Wave 7");
							oracleStepsText
									.setText("R3  R2  R1  L3\nL1  L2  R1  R2  Mid");
							break;
						}
						default: {
							break;
						}
						}
					}
				});

		// Sets the Wave 1 text directly, without going through the listener, so the switchers are
		// not empty when the view first appears.
		oracleStepsHeader.setText("Wave 1");
		oracleStepsText.setText("Mid    L2    R2");

		return rootView;
	}

	/**
	 * Declared as an inner, non-static class so it can reach the fragment's oracleStepsButtons
	 * field.
	 */
	public class GestureOraclesSwipe extends
			GestureDetector.SimpleOnGestureListener {

		/**
		 * Both values are raw pixel counts: the distance in pixels and the velocity in pixels per
		 * second, which is the unit GestureDetector reports.
		 */
		private static final int SWIPE_MIN_DISTANCE = 80;
		private static final int SWIPE_THRESHOLD_VELOCITY = 70;

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			return super.onSingleTapConfirmed(e);
		}

		@Override
		public boolean onDown(MotionEvent e) {
			// Claiming the down event keeps the detector following the gesture through to onFling.
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {

			float fromX = e1.getX();
			float toX = e2.getX();

			// For example, a rightward fling of 120 px at 300 px/s passes the 70 velocity limit,
			// and 120 > 80 makes it a back step, so step 3 becomes step 2.
			if (Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

				// Back
				if (toX - fromX > SWIPE_MIN_DISTANCE) {
					// check() fires the group's listener, which then updates the header and body
					// text; going back from step 1 wraps to step 7.
					switch (oracleStepsButtons.getCheckedRadioButtonId()) {
					case R.id.oracleStep1: {
						oracleStepsButtons.check(R.id.oracleStep7);
						break;
					}
					case R.id.oracleStep2: {
						oracleStepsButtons.check(R.id.oracleStep1);
						break;
					}
					case R.id.oracleStep3: {
						oracleStepsButtons.check(R.id.oracleStep2);
						break;
					}
					case R.id.oracleStep4: {
						oracleStepsButtons.check(R.id.oracleStep3);
						break;
					}
					case R.id.oracleStep5: {
						oracleStepsButtons.check(R.id.oracleStep4);
						break;
					}
					case R.id.oracleStep6: {
						oracleStepsButtons.check(R.id.oracleStep5);
						break;
					}
					case R.id.oracleStep7: {
						oracleStepsButtons.check(R.id.oracleStep6);
						break;
					}
					default: {
						break;
					}
					}
				}

				// Forward
				else if (fromX - toX > SWIPE_MIN_DISTANCE) {
					// A leftward fling advances one step, and step 7 wraps to step 1; with no
					// button checked, nothing changes.
					switch (oracleStepsButtons.getCheckedRadioButtonId()) {
					case R.id.oracleStep1: {
						oracleStepsButtons.check(R.id.oracleStep2);
						break;
					}
					case R.id.oracleStep2: {
						oracleStepsButtons.check(R.id.oracleStep3);
						break;
					}
					case R.id.oracleStep3: {
						oracleStepsButtons.check(R.id.oracleStep4);
						break;
					}
					case R.id.oracleStep4: {
						oracleStepsButtons.check(R.id.oracleStep5);
						break;
					}
					case R.id.oracleStep5: {
						oracleStepsButtons.check(R.id.oracleStep6);
						break;
					}
					case R.id.oracleStep6: {
						oracleStepsButtons.check(R.id.oracleStep7);
						break;
					}
					case R.id.oracleStep7: {
						oracleStepsButtons.check(R.id.oracleStep1);
						break;
					}
					default: {
						break;
					}
					}
				}
			}
			// Returns false even after changing the step, so the touch listener reports the event
			// as not consumed.
			return false;
		}
	}
}
