/*
 * Shows a detail screen for one loot item: the starting Intent supplies a title and an image id,
 * the image id selects one of many hard-coded configurations that sets a large image and fills a
 * 3-by-8 grid of LootDetailObject cells, and a matching 3-by-8 grid of RadioButtons lets the user
 * pick a cell. onCreate must bind the views, fill the grid, build the shared click listener and
 * only then wire the buttons, because each step reads what the one before it set. A click turns
 * the button's view id into its grid cell, writes that cell's entries from
 * LootDetailObject.DetailText into four heading/text pairs, and unchecks every other button so
 * only the clicked one stays checked. The action-bar up arrow and the back key both finish the
 * activity.
 */
package com.priretro.tabs;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.priretro.R;
import com.priretro.adapters.LootDetailObject;

/**
 * An Activity despite its name. Its state is the view references bound in onCreate and
 * initRadioButtons plus the curLootDetailObjects grid. All of it belongs to one screen instance
 * and is touched only from lifecycle and click callbacks, which the platform delivers on the UI
 * thread, so no locking is involved.
 */
public class FragmentLootDetail extends Activity
{
	/**
	 * Shows the notice that a cell has several alternative details. setTextFromCheckboxId sets it
	 * to that notice in the multi-detail case and to an empty string in the single-detail case, so
	 * it reflects the current selection either way.
	 */
	TextView lootDetailMultiple;
	/**
	 * First heading/text pair. It is the only pair filled for a single-detail cell and the first
	 * of up to four for a multi-detail cell. Headings come from column 0 and texts from column 1
	 * of a LootDetailObject.DetailText row.
	 */
	TextView lootDetailHeading;
	TextView lootDetailText;
	
	/**
	 * Second pair, filled from the second entry of a cell's detailIndexes array and set to empty
	 * strings when a single-detail cell is shown.
	 */
	TextView lootDetailHeading2;
	TextView lootDetailText2;

	/**
	 * Third pair, filled from the third entry of detailIndexes, blanked for single-detail cells.
	 */
	TextView lootDetailHeading3;
	TextView lootDetailText3;

	/**
	 * Fourth and last pair, filled from the fourth entry of detailIndexes. Since there is no fifth
	 * pair, entries past the fourth are not shown anywhere.
	 */
	TextView lootDetailHeading4;
	TextView lootDetailText4;
	
	/**
	 * Large image of the item. initSelectedDetailObject sets its drawable, so it has to be bound
	 * before that method runs.
	 */
	ImageView detailImage;
	
	/**
	 * One listener shared by all 24 buttons, which it tells apart by view id. It is created in
	 * onCreate before initRadioButtons attaches it; swapping those two steps would attach a null
	 * listener and clicks would do nothing.
	 */
	View.OnClickListener radioButtonListener;
	
	/**
	 * Row 1 of the selector grid. Each button rowXcolY corresponds to
	 * curLootDetailObjects[X-1][Y-1], so row1col3 belongs to [0][2]. The mapping is written out by
	 * hand in setTextFromCheckboxId, initRadioButtons and uncheckRadioButtons, so adding or moving
	 * a button means changing all three.
	 */
	RadioButton row1col1;
	RadioButton row1col2;
	RadioButton row1col3;
	RadioButton row1col4;
	RadioButton row1col5;
	RadioButton row1col6;
	RadioButton row1col7;
	RadioButton row1col8;
	
	/**
	 * Row 2 of the selector grid, matching curLootDetailObjects[1][0] through [1][7].
	 */
	RadioButton row2col1;
	RadioButton row2col2;
	RadioButton row2col3;
	RadioButton row2col4;
	RadioButton row2col5;
	RadioButton row2col6;
	RadioButton row2col7;
	RadioButton row2col8;
	
	/**
	 * Row 3 of the selector grid, matching curLootDetailObjects[2][0] through [2][7].
	 */
	RadioButton row3col1;
	RadioButton row3col2;
	RadioButton row3col3;
	RadioButton row3col4;
	RadioButton row3col5;
	RadioButton row3col6;
	RadioButton row3col7;
	RadioButton row3col8;
	
	/**
	 * Cell data indexed [row][column], 3 rows by 8 columns to match the buttons. Entries start as
	 * null; initSelectedDetailObject replaces all 24 for a recognised image id, after which
	 * initRadioButtons and setTextFromCheckboxId read them.
	 */
	LootDetailObject[][] curLootDetailObjects = new LootDetailObject[3][8];
	
	/**
	 * Builds the screen in a fixed order: bind the image and text views, fill the grid from the
	 * Intent's image id, create the click listener, bind and wire the buttons, then select a first
	 * cell. The order is load-bearing: initSelectedDetailObject writes into detailImage,
	 * initRadioButtons calls hideNode on every grid cell and attaches radioButtonListener, and the
	 * closing performClick needs both the listener and the filled grid.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

	    // The content view has to be set before any findViewById call below, since those calls
	    // search this view hierarchy.
	    setContentView(R.layout.activity_loot_detail_layout);
	    // Shows the action-bar up arrow; taps on it arrive in onOptionsItemSelected as
	    // android.R.id.home.
	    getActionBar().setDisplayHomeAsUpEnabled(true);
		
		// Precondition: the starting Intent must carry extras, since getExtras() is dereferenced
		// directly here and again for the image id.
		String lootTitle = this.getIntent().getExtras().getString("loot_label");
		// The label from the Intent becomes the window title shown in the action bar.
		setTitle(lootTitle);

		// Bound before initSelectedDetailObject, which sets this view's image.
		detailImage = (ImageView)findViewById(R.id.detailImage);
		
		// All text views are bound here, before any click, because setTextFromCheckboxId writes to
		// them on every selection, including the programmatic one at the end of onCreate.
		lootDetailMultiple = (TextView)findViewById(R.id.lootDetailMultiple);

	    lootDetailHeading = (TextView)findViewById(R.id.lootDetailHeading);
		lootDetailText = (TextView)findViewById(R.id.lootDetailText);

	    lootDetailHeading2 = (TextView)findViewById(R.id.lootDetailHeading2);
		lootDetailText2 = (TextView)findViewById(R.id.lootDetailText2);

	    lootDetailHeading3 = (TextView)findViewById(R.id.lootDetailHeading3);
		lootDetailText3 = (TextView)findViewById(R.id.lootDetailText3);

	    lootDetailHeading4 = (TextView)findViewById(R.id.lootDetailHeading4);
		lootDetailText4 = (TextView)findViewById(R.id.lootDetailText4);

	    // The value is matched against the case constants in initSelectedDetailObject, so the
	    // caller has to pass one of those same drawable ids for the grid to be filled.
	    int lootImageResId = this.getIntent().getExtras().getInt("loot_image_res_id");
	    // Must run before initRadioButtons, which calls hideNode on every cell this call creates.
	    initSelectedDetailObject(lootImageResId);
	    
	    // Created ahead of initRadioButtons so each button receives this listener rather than
	    // null.
	    radioButtonListener = new View.OnClickListener()
	    {
			@Override
			public void onClick(View v)
			{
				// Shows the clicked cell's details first, using the clicked view's id to find the
				// cell.
				setTextFromCheckboxId(v.getId());
				// Then clears every other button. Clicking a RadioButton only ever checks it, so
				// without this step earlier selections would stay checked next to the new one.
				uncheckRadioButtons(v.getId());
			}
		};
	    
	    // Binds the 24 buttons, hides those whose cell reports hideNode, and attaches
	    // radioButtonListener to each.
	    initRadioButtons();
	    
	    // Selects a first cell so the text area is filled on open: row1col1 if it is still
	    // visible, otherwise row1col2. If both were made invisible, nothing is selected and the
	    // text views keep whatever the layout gives them.
	    if(row1col1.getVisibility() == View.VISIBLE)
	    {
	    	// performClick runs the same listener as a user tap, so the button becomes checked and
	    	// its texts are shown through the normal path.
	    	row1col1.performClick();
	    }
	    else if(row1col2.getVisibility() == View.VISIBLE)
	    {
	    	// Reached when hideNode made row1col1 invisible. Only these two cells are tried; no
	    	// later cell is auto-selected.
	    	row1col2.performClick();
	    }
	    
	}
	
	/**
	 * Turns a clicked view id into its grid cell and copies that cell's details into the four
	 * heading/text pairs. The switch maps rowXcolY to curLootDetailObjects[X-1][Y-1]; for example
	 * row2col5 yields [1][4]. A cell is shown in one of two ways: by its single detailIndex, or,
	 * when detailIndex is not above -1, by its detailIndexes array of alternatives.
	 */
	private void setTextFromCheckboxId(int id)
	{
		// Stays null unless the id matches one of the 24 cases; a non-matching id makes the whole
		// method a no-op.
		LootDetailObject ldoFromID = null;
		switch(id)
		{
			// Row 1 buttons map to row index 0, column number minus one.
			case R.id.row1col1:
				ldoFromID = curLootDetailObjects[0][0];
				break;
			case R.id.row1col2:
				ldoFromID = curLootDetailObjects[0][1];
				break;
			case R.id.row1col3:
				ldoFromID = curLootDetailObjects[0][2];
				break;
			case R.id.row1col4:
				ldoFromID = curLootDetailObjects[0][3];
				break;
			case R.id.row1col5:
				ldoFromID = curLootDetailObjects[0][4];
				break;
			case R.id.row1col6:
				ldoFromID = curLootDetailObjects[0][5];
				break;
			case R.id.row1col7:
				ldoFromID = curLootDetailObjects[0][6];
				break;
			case R.id.row1col8:
				ldoFromID = curLootDetailObjects[0][7];
				break;
			// Row 2 buttons map to row index 1.
			case R.id.row2col1:
				ldoFromID = curLootDetailObjects[1][0];
				break;
			case R.id.row2col2:
				ldoFromID = curLootDetailObjects[1][1];
				break;
			case R.id.row2col3:
				ldoFromID = curLootDetailObjects[1][2];
				break;
			case R.id.row2col4:
				ldoFromID = curLootDetailObjects[1][3];
				break;
			case R.id.row2col5:
				ldoFromID = curLootDetailObjects[1][4];
				break;
			case R.id.row2col6:
				ldoFromID = curLootDetailObjects[1][5];
				break;
			case R.id.row2col7:
				ldoFromID = curLootDetailObjects[1][6];
				break;
			case R.id.row2col8:
				ldoFromID = curLootDetailObjects[1][7];
				break;
			// Row 3 buttons map to row index 2.
			case R.id.row3col1:
				ldoFromID = curLootDetailObjects[2][0];
				break;
			case R.id.row3col2:
				ldoFromID = curLootDetailObjects[2][1];
				break;
			case R.id.row3col3:
				ldoFromID = curLootDetailObjects[2][2];
				break;
			case R.id.row3col4:
				ldoFromID = curLootDetailObjects[2][3];
				break;
			case R.id.row3col5:
				ldoFromID = curLootDetailObjects[2][4];
				break;
			case R.id.row3col6:
				ldoFromID = curLootDetailObjects[2][5];
				break;
			case R.id.row3col7:
				ldoFromID = curLootDetailObjects[2][6];
				break;
			case R.id.row3col8:
				ldoFromID = curLootDetailObjects[2][7];
				break;
		}
		
		// A cell with neither a detailIndex above -1 nor a non-empty detailIndexes array changes
		// nothing here, so the texts of the previous selection remain on screen.
		if(ldoFromID != null)
		{
			// Single-detail case: detailIndex picks a row of LootDetailObject.DetailText. If
			// detailIndex were 25, the heading would come from DetailText[25][0] and the text from
			// DetailText[25][1].
			if(ldoFromID.detailIndex > -1)
			{
				// Clears the multiple-choice notice that an earlier multi-detail selection may
				// have set.
				lootDetailMultiple.setText("");
				lootDetailHeading.setText(LootDetailObject.DetailText[ldoFromID.detailIndex][0]);
				lootDetailText.setText(LootDetailObject.DetailText[ldoFromID.detailIndex][1]);
				
				// Pairs 2 to 4 are blanked so no text from an earlier multi-detail selection stays
				// next to the single detail.
				lootDetailHeading2.setText("");
				lootDetailText2.setText("");

				lootDetailHeading3.setText("");
				lootDetailText3.setText("");

				lootDetailHeading4.setText("");
				lootDetailText4.setText("");
			}
			else if (ldoFromID.detailIndexes != null && ldoFromID.detailIndexes.length > 0)
			{
				// Multi-detail case, reached only when detailIndex is -1 or lower and
				// detailIndexes is non-null and non-empty. The notice is shown and the array
				// entries fill the pairs in order.
				lootDetailMultiple.setText("This node can have one of the following");

				if(ldoFromID.detailIndexes.length > 0)
				{
					// Entry 0 fills the first pair. With detailIndexes equal to {93,92,101,56},
					// this pair shows DetailText[93], the second DetailText[92], the third
					// DetailText[101] and the fourth DetailText[56].
					lootDetailHeading.setText(LootDetailObject.DetailText[ldoFromID.detailIndexes[0]][0]);
					lootDetailText.setText(LootDetailObject.DetailText[ldoFromID.detailIndexes[0]][1]);
				}

				// Each later pair is guarded by the array length, so an array of two entries fills
				// only the first and second pairs and leaves the third and fourth untouched.
				if(ldoFromID.detailIndexes.length > 1)
				{
					lootDetailHeading2.setText(LootDetailObject.DetailText[ldoFromID.detailIndexes[1]][0]);
					lootDetailText2.setText(LootDetailObject.DetailText[ldoFromID.detailIndexes[1]][1]);
				}

				// The third pair needs at least three entries in detailIndexes.
				if(ldoFromID.detailIndexes.length > 2)
				{
					lootDetailHeading3.setText(LootDetailObject.DetailText[ldoFromID.detailIndexes[2]][0]);
					lootDetailText3.setText(LootDetailObject.DetailText[ldoFromID.detailIndexes[2]][1]);
				}

				// The fourth pair needs at least four entries; the oryx_ configurations pass
				// exactly four, filling every pair.
				if(ldoFromID.detailIndexes.length > 3)
				{
					lootDetailHeading4.setText(LootDetailObject.DetailText[ldoFromID.detailIndexes[3]][0]);
					lootDetailText4.setText(LootDetailObject.DetailText[ldoFromID.detailIndexes[3]][1]);
				}
			}
		}
	}
	
	/**
	 * Binds all 24 buttons, makes each one invisible whose cell returns true from hideNode, and
	 * attaches the shared listener to every button. It needs curLootDetailObjects filled, since
	 * hideNode is called on each of the 24 cells, and radioButtonListener already created.
	 */
	private void initRadioButtons()
	{
		// Each field is bound to the view id of the same name; the fields, ids and grid
		// coordinates use one naming scheme throughout.
		row1col1 = (RadioButton)findViewById(R.id.row1col1);
		row1col2 = (RadioButton)findViewById(R.id.row1col2);
		row1col3 = (RadioButton)findViewById(R.id.row1col3);
		row1col4 = (RadioButton)findViewById(R.id.row1col4);
		row1col5 = (RadioButton)findViewById(R.id.row1col5);
		row1col6 = (RadioButton)findViewById(R.id.row1col6);
		row1col7 = (RadioButton)findViewById(R.id.row1col7);
		row1col8 = (RadioButton)findViewById(R.id.row1col8);

		row2col1 = (RadioButton)findViewById(R.id.row2col1);
		row2col2 = (RadioButton)findViewById(R.id.row2col2);
		row2col3 = (RadioButton)findViewById(R.id.row2col3);
		row2col4 = (RadioButton)findViewById(R.id.row2col4);
		row2col5 = (RadioButton)findViewById(R.id.row2col5);
		row2col6 = (RadioButton)findViewById(R.id.row2col6);
		row2col7 = (RadioButton)findViewById(R.id.row2col7);
		row2col8 = (RadioButton)findViewById(R.id.row2col8);

		row3col1 = (RadioButton)findViewById(R.id.row3col1);
		row3col2 = (RadioButton)findViewById(R.id.row3col2);
		row3col3 = (RadioButton)findViewById(R.id.row3col3);
		row3col4 = (RadioButton)findViewById(R.id.row3col4);
		row3col5 = (RadioButton)findViewById(R.id.row3col5);
		row3col6 = (RadioButton)findViewById(R.id.row3col6);
		row3col7 = (RadioButton)findViewById(R.id.row3col7);
		row3col8 = (RadioButton)findViewById(R.id.row3col8);
		
		// INVISIBLE rather than GONE keeps the button's space in the layout, so the remaining
		// buttons stay at their grid positions. This is also why onCreate checks visibility before
		// its own performClick.
		if(curLootDetailObjects[0][0].hideNode())
		{
			row1col1.setVisibility(RadioButton.INVISIBLE);
		}
		if(curLootDetailObjects[0][1].hideNode())
		{
			row1col2.setVisibility(RadioButton.INVISIBLE);
		}
		if(curLootDetailObjects[0][2].hideNode())
		{
			row1col3.setVisibility(RadioButton.INVISIBLE);
		}
		if(curLootDetailObjects[0][3].hideNode())
		{
			row1col4.setVisibility(RadioButton.INVISIBLE);
		}
		if(curLootDetailObjects[0][4].hideNode())
		{
			row1col5.setVisibility(RadioButton.INVISIBLE);
		}
		if(curLootDetailObjects[0][5].hideNode())
		{
			row1col6.setVisibility(RadioButton.INVISIBLE);
		}
		if(curLootDetailObjects[0][6].hideNode())
		{
			row1col7.setVisibility(RadioButton.INVISIBLE);
		}
		if(curLootDetailObjects[0][7].hideNode())
		{
			row1col8.setVisibility(RadioButton.INVISIBLE);
		}
		// Row 2 cells follow the same rule, indexes [1][0] to [1][7].
		if(curLootDetailObjects[1][0].hideNode())
		{
			row2col1.setVisibility(RadioButton.INVISIBLE);
		}
		if(curLootDetailObjects[1][1].hideNode())
		{
			row2col2.setVisibility(RadioButton.INVISIBLE);
		}
		if(curLootDetailObjects[1][2].hideNode())
		{
			row2col3.setVisibility(RadioButton.INVISIBLE);
		}
		if(curLootDetailObjects[1][3].hideNode())
		{
			row2col4.setVisibility(RadioButton.INVISIBLE);
		}
		if(curLootDetailObjects[1][4].hideNode())
		{
			row2col5.setVisibility(RadioButton.INVISIBLE);
		}
		if(curLootDetailObjects[1][5].hideNode())
		{
			row2col6.setVisibility(RadioButton.INVISIBLE);
		}
		if(curLootDetailObjects[1][6].hideNode())
		{
			row2col7.setVisibility(RadioButton.INVISIBLE);
		}
		if(curLootDetailObjects[1][7].hideNode())
		{
			row2col8.setVisibility(RadioButton.INVISIBLE);
		}
		// Row 3 cells follow the same rule, indexes [2][0] to [2][7].
		if(curLootDetailObjects[2][0].hideNode())
		{
			row3col1.setVisibility(RadioButton.INVISIBLE);
		}
		if(curLootDetailObjects[2][1].hideNode())
		{
			row3col2.setVisibility(RadioButton.INVISIBLE);
		}
		if(curLootDetailObjects[2][2].hideNode())
		{
			row3col3.setVisibility(RadioButton.INVISIBLE);
		}
		if(curLootDetailObjects[2][3].hideNode())
		{
			row3col4.setVisibility(RadioButton.INVISIBLE);
		}
		if(curLootDetailObjects[2][4].hideNode())
		{
			row3col5.setVisibility(RadioButton.INVISIBLE);
		}
		if(curLootDetailObjects[2][5].hideNode())
		{
			row3col6.setVisibility(RadioButton.INVISIBLE);
		}
		if(curLootDetailObjects[2][6].hideNode())
		{
			row3col7.setVisibility(RadioButton.INVISIBLE);
		}
		if(curLootDetailObjects[2][7].hideNode())
		{
			row3col8.setVisibility(RadioButton.INVISIBLE);
		}
		
		// The listener is attached regardless of visibility; which cell a click shows is decided
		// only by the view id inside the listener.
		row1col1.setOnClickListener(radioButtonListener);
		row1col2.setOnClickListener(radioButtonListener);
		row1col3.setOnClickListener(radioButtonListener);
		row1col4.setOnClickListener(radioButtonListener);
		row1col5.setOnClickListener(radioButtonListener);
		row1col6.setOnClickListener(radioButtonListener);
		row1col7.setOnClickListener(radioButtonListener);
		row1col8.setOnClickListener(radioButtonListener);
		row2col1.setOnClickListener(radioButtonListener);
		row2col2.setOnClickListener(radioButtonListener);
		row2col3.setOnClickListener(radioButtonListener);
		row2col4.setOnClickListener(radioButtonListener);
		row2col5.setOnClickListener(radioButtonListener);
		row2col6.setOnClickListener(radioButtonListener);
		row2col7.setOnClickListener(radioButtonListener);
		row2col8.setOnClickListener(radioButtonListener);
		row3col1.setOnClickListener(radioButtonListener);
		row3col2.setOnClickListener(radioButtonListener);
		row3col3.setOnClickListener(radioButtonListener);
		row3col4.setOnClickListener(radioButtonListener);
		row3col5.setOnClickListener(radioButtonListener);
		row3col6.setOnClickListener(radioButtonListener);
		row3col7.setOnClickListener(radioButtonListener);
		row3col8.setOnClickListener(radioButtonListener);		
	}
	
	/**
	 * Clears the checked state of every grid button except the one whose id is passed, leaving at
	 * most that one checked. It only touches these 24 fields, so an id that is not a grid button
	 * unchecks all of them.
	 */
	private void uncheckRadioButtons(int id)
	{
		// Each line compares against one fixed id. For the id of row1col3, the first two lines
		// uncheck row1col1 and row1col2, the third is skipped, and the remaining 21 buttons are
		// unchecked.
		if(!(id == R.id.row1col1)){row1col1.setChecked(false);}
		if(!(id == R.id.row1col2)){row1col2.setChecked(false);}
		if(!(id == R.id.row1col3)){row1col3.setChecked(false);}
		if(!(id == R.id.row1col4)){row1col4.setChecked(false);}
		if(!(id == R.id.row1col5)){row1col5.setChecked(false);}
		if(!(id == R.id.row1col6)){row1col6.setChecked(false);}
		if(!(id == R.id.row1col7)){row1col7.setChecked(false);}
		if(!(id == R.id.row1col8)){row1col8.setChecked(false);}
		
		// Row 2 buttons, same comparison per button.
		if(!(id == R.id.row2col1)){row2col1.setChecked(false);}
		if(!(id == R.id.row2col2)){row2col2.setChecked(false);}
		if(!(id == R.id.row2col3)){row2col3.setChecked(false);}
		if(!(id == R.id.row2col4)){row2col4.setChecked(false);}
		if(!(id == R.id.row2col5)){row2col5.setChecked(false);}
		if(!(id == R.id.row2col6)){row2col6.setChecked(false);}
		if(!(id == R.id.row2col7)){row2col7.setChecked(false);}
		if(!(id == R.id.row2col8)){row2col8.setChecked(false);}
		
		// Row 3 buttons, same comparison per button.
		if(!(id == R.id.row3col1)){row3col1.setChecked(false);}
		if(!(id == R.id.row3col2)){row3col2.setChecked(false);}
		if(!(id == R.id.row3col3)){row3col3.setChecked(false);}
		if(!(id == R.id.row3col4)){row3col4.setChecked(false);}
		if(!(id == R.id.row3col5)){row3col5.setChecked(false);}
		if(!(id == R.id.row3col6)){row3col6.setChecked(false);}
		if(!(id == R.id.row3col7)){row3col7.setChecked(false);}
		if(!(id == R.id.row3col8)){row3col8.setChecked(false);}
	}

	/**
	 * Loads the configuration for one item: its large image goes into detailImage and a new
	 * LootDetailObject goes into each of the 24 grid cells, built from an int or, in a few cells,
	 * from an int array. Every case assigns all 24 cells. The numbers are passed to the
	 * LootDetailObject constructors as they stand; setTextFromCheckboxId later reads detailIndex
	 * and detailIndexes from the objects and initRadioButtons reads hideNode. Case names fall into
	 * three prefix groups: ce_, oryx_ and vog_.
	 */
	private void initSelectedDetailObject(int lootImageResId)
	{
		// Matches the image id from the Intent against the case constants. Each case ends in
		// break, so at most one configuration is applied.
		switch(lootImageResId)
		{
			// The ce_ cases share one layout: row 0 columns 3, 6 and 7, and column 7 of rows 1 and
			// 2, hold 7, and many cells in rows 1 and 2 hold -1. The remaining cells carry values
			// that differ per item.
			case R.drawable.ce_abyss_defiant:
				detailImage.setImageResource(R.drawable.ce_abyss_defiant_big);

				// Row 0 fills the top row of buttons; each value goes into the
				// LootDetailObject(int) constructor.
				curLootDetailObjects[0][0] = new LootDetailObject(0);
				curLootDetailObjects[0][1] = new LootDetailObject(80);
				curLootDetailObjects[0][2] = new LootDetailObject(63);
				curLootDetailObjects[0][3] = new LootDetailObject(7);
				curLootDetailObjects[0][4] = new LootDetailObject(9);
				curLootDetailObjects[0][5] = new LootDetailObject(65);
				curLootDetailObjects[0][6] = new LootDetailObject(7);
				curLootDetailObjects[0][7] = new LootDetailObject(7);
				
				// Rows 1 and 2 mix item values with -1 entries. Whether a cell's button is hidden
				// is decided later by that object's hideNode in initRadioButtons, not in this
				// method.
				curLootDetailObjects[1][0] = new LootDetailObject(-1);
				curLootDetailObjects[1][1] = new LootDetailObject(62);
				curLootDetailObjects[1][2] = new LootDetailObject(64);
				curLootDetailObjects[1][3] = new LootDetailObject(-1);
				curLootDetailObjects[1][4] = new LootDetailObject(25);
				curLootDetailObjects[1][5] = new LootDetailObject(-1);
				curLootDetailObjects[1][6] = new LootDetailObject(88);
				curLootDetailObjects[1][7] = new LootDetailObject(7);
				
				curLootDetailObjects[2][0] = new LootDetailObject(-1);
				curLootDetailObjects[2][1] = new LootDetailObject(57);
				curLootDetailObjects[2][2] = new LootDetailObject(-1);
				curLootDetailObjects[2][3] = new LootDetailObject(-1);
				curLootDetailObjects[2][4] = new LootDetailObject(55);
				curLootDetailObjects[2][5] = new LootDetailObject(-1);
				curLootDetailObjects[2][6] = new LootDetailObject(-1);
				curLootDetailObjects[2][7] = new LootDetailObject(7);

				// Without this break the next case would run too and overwrite all 24 cells and
				// the image with another item's configuration.
				break;

			// Same ce_ layout. Here [1][2] and [1][6] are -1, where ce_abyss_defiant has item
			// values; [1][6] is -1 in no other ce_ case.
			case R.drawable.ce_black_hammer:
				detailImage.setImageResource(R.drawable.ce_black_hammer_big);

				curLootDetailObjects[0][0] = new LootDetailObject(0);
				curLootDetailObjects[0][1] = new LootDetailObject(14);
				curLootDetailObjects[0][2] = new LootDetailObject(76);
				curLootDetailObjects[0][3] = new LootDetailObject(7);
				curLootDetailObjects[0][4] = new LootDetailObject(59);
				curLootDetailObjects[0][5] = new LootDetailObject(77);
				curLootDetailObjects[0][6] = new LootDetailObject(7);
				curLootDetailObjects[0][7] = new LootDetailObject(7);

				curLootDetailObjects[1][0] = new LootDetailObject(-1);
				curLootDetailObjects[1][1] = new LootDetailObject(13);
				curLootDetailObjects[1][2] = new LootDetailObject(-1);
				curLootDetailObjects[1][3] = new LootDetailObject(-1);
				curLootDetailObjects[1][4] = new LootDetailObject(17);
				curLootDetailObjects[1][5] = new LootDetailObject(-1);
				curLootDetailObjects[1][6] = new LootDetailObject(-1);
				curLootDetailObjects[1][7] = new LootDetailObject(7);
				
				curLootDetailObjects[2][0] = new LootDetailObject(-1);
				curLootDetailObjects[2][1] = new LootDetailObject(75);
				curLootDetailObjects[2][2] = new LootDetailObject(-1);
				curLootDetailObjects[2][3] = new LootDetailObject(-1);
				curLootDetailObjects[2][4] = new LootDetailObject(25);
				curLootDetailObjects[2][5] = new LootDetailObject(-1);
				curLootDetailObjects[2][6] = new LootDetailObject(-1);
				curLootDetailObjects[2][7] = new LootDetailObject(7);

				break;

			// Same ce_ layout; [0][0] is 1 here, while the two cases above use 0.
			case R.drawable.ce_fang_of_ir_yut:
				detailImage.setImageResource(R.drawable.ce_fang_of_ir_yut_big);

				curLootDetailObjects[0][0] = new LootDetailObject(1);
				curLootDetailObjects[0][1] = new LootDetailObject(62);
				curLootDetailObjects[0][2] = new LootDetailObject(71);
				curLootDetailObjects[0][3] = new LootDetailObject(7);
				curLootDetailObjects[0][4] = new LootDetailObject(73);
				curLootDetailObjects[0][5] = new LootDetailObject(74);
				curLootDetailObjects[0][6] = new LootDetailObject(7);
				curLootDetailObjects[0][7] = new LootDetailObject(7);

				curLootDetailObjects[1][0] = new LootDetailObject(-1);
				curLootDetailObjects[1][1] = new LootDetailObject(22);
				curLootDetailObjects[1][2] = new LootDetailObject(72);
				curLootDetailObjects[1][3] = new LootDetailObject(-1);
				curLootDetailObjects[1][4] = new LootDetailObject(25);
				curLootDetailObjects[1][5] = new LootDetailObject(-1);
				curLootDetailObjects[1][6] = new LootDetailObject(88);
				curLootDetailObjects[1][7] = new LootDetailObject(7);
				
				curLootDetailObjects[2][0] = new LootDetailObject(-1);
				curLootDetailObjects[2][1] = new LootDetailObject(70);
				curLootDetailObjects[2][2] = new LootDetailObject(-1);
				curLootDetailObjects[2][3] = new LootDetailObject(-1);
				curLootDetailObjects[2][4] = new LootDetailObject(19);
				curLootDetailObjects[2][5] = new LootDetailObject(-1);
				curLootDetailObjects[2][6] = new LootDetailObject(-1);
				curLootDetailObjects[2][7] = new LootDetailObject(7);

				break;

			// Same ce_ layout with its own values in the item-specific cells; [1][6] holds 88 as
			// in most ce_ cases.
			case R.drawable.ce_hunger_of_crota:
				detailImage.setImageResource(R.drawable.ce_hunger_of_crota_big);

				curLootDetailObjects[0][0] = new LootDetailObject(0);
				curLootDetailObjects[0][1] = new LootDetailObject(84);
				curLootDetailObjects[0][2] = new LootDetailObject(86);
				curLootDetailObjects[0][3] = new LootDetailObject(7);
				curLootDetailObjects[0][4] = new LootDetailObject(82);
				curLootDetailObjects[0][5] = new LootDetailObject(87);
				curLootDetailObjects[0][6] = new LootDetailObject(7);
				curLootDetailObjects[0][7] = new LootDetailObject(7);
				
				curLootDetailObjects[1][0] = new LootDetailObject(-1);
				curLootDetailObjects[1][1] = new LootDetailObject(52);
				curLootDetailObjects[1][2] = new LootDetailObject(-1);
				curLootDetailObjects[1][3] = new LootDetailObject(-1);
				curLootDetailObjects[1][4] = new LootDetailObject(41);
				curLootDetailObjects[1][5] = new LootDetailObject(-1);
				curLootDetailObjects[1][6] = new LootDetailObject(88);
				curLootDetailObjects[1][7] = new LootDetailObject(7);

				curLootDetailObjects[2][0] = new LootDetailObject(-1);
				curLootDetailObjects[2][1] = new LootDetailObject(85);
				curLootDetailObjects[2][2] = new LootDetailObject(-1);
				curLootDetailObjects[2][3] = new LootDetailObject(-1);
				curLootDetailObjects[2][4] = new LootDetailObject(40);
				curLootDetailObjects[2][5] = new LootDetailObject(-1);
				curLootDetailObjects[2][6] = new LootDetailObject(-1);
				curLootDetailObjects[2][7] = new LootDetailObject(7);

				break;

			// Same ce_ layout; [0][0] is 1 and [1][6] is 88.
			case R.drawable.ce_light_of_the_abyss:
				detailImage.setImageResource(R.drawable.ce_light_of_the_abyss_big);

				curLootDetailObjects[0][0] = new LootDetailObject(1);
				curLootDetailObjects[0][1] = new LootDetailObject(80);
				curLootDetailObjects[0][2] = new LootDetailObject(56);
				curLootDetailObjects[0][3] = new LootDetailObject(7);
				curLootDetailObjects[0][4] = new LootDetailObject(82);
				curLootDetailObjects[0][5] = new LootDetailObject(63);
				curLootDetailObjects[0][6] = new LootDetailObject(7);
				curLootDetailObjects[0][7] = new LootDetailObject(7);

				curLootDetailObjects[1][0] = new LootDetailObject(-1);
				curLootDetailObjects[1][1] = new LootDetailObject(81);
				curLootDetailObjects[1][2] = new LootDetailObject(-1);
				curLootDetailObjects[1][3] = new LootDetailObject(-1);
				curLootDetailObjects[1][4] = new LootDetailObject(83);
				curLootDetailObjects[1][5] = new LootDetailObject(-1);
				curLootDetailObjects[1][6] = new LootDetailObject(88);
				curLootDetailObjects[1][7] = new LootDetailObject(7);

				curLootDetailObjects[2][0] = new LootDetailObject(-1);
				curLootDetailObjects[2][1] = new LootDetailObject(22);
				curLootDetailObjects[2][2] = new LootDetailObject(-1);
				curLootDetailObjects[2][3] = new LootDetailObject(-1);
				curLootDetailObjects[2][4] = new LootDetailObject(67);
				curLootDetailObjects[2][5] = new LootDetailObject(-1);
				curLootDetailObjects[2][6] = new LootDetailObject(-1);
				curLootDetailObjects[2][7] = new LootDetailObject(7);

				break;

			// Same ce_ layout; [0][0] is 1 and [1][6] is 88.
			case R.drawable.ce_oversoul_edict:
				detailImage.setImageResource(R.drawable.ce_oversoul_edict_big);

				curLootDetailObjects[0][0] = new LootDetailObject(1);
				curLootDetailObjects[0][1] = new LootDetailObject(43);
				curLootDetailObjects[0][2] = new LootDetailObject(6);
				curLootDetailObjects[0][3] = new LootDetailObject(7);
				curLootDetailObjects[0][4] = new LootDetailObject(59);
				curLootDetailObjects[0][5] = new LootDetailObject(60);
				curLootDetailObjects[0][6] = new LootDetailObject(7);
				curLootDetailObjects[0][7] = new LootDetailObject(7);
				
				curLootDetailObjects[1][0] = new LootDetailObject(-1);
				curLootDetailObjects[1][1] = new LootDetailObject(57);
				curLootDetailObjects[1][2] = new LootDetailObject(-1);
				curLootDetailObjects[1][3] = new LootDetailObject(-1);
				curLootDetailObjects[1][4] = new LootDetailObject(19);
				curLootDetailObjects[1][5] = new LootDetailObject(-1);
				curLootDetailObjects[1][6] = new LootDetailObject(88);
				curLootDetailObjects[1][7] = new LootDetailObject(7);
				
				curLootDetailObjects[2][0] = new LootDetailObject(-1);
				curLootDetailObjects[2][1] = new LootDetailObject(58);
				curLootDetailObjects[2][2] = new LootDetailObject(-1);
				curLootDetailObjects[2][3] = new LootDetailObject(-1);
				curLootDetailObjects[2][4] = new LootDetailObject(8);
				curLootDetailObjects[2][5] = new LootDetailObject(-1);
				curLootDetailObjects[2][6] = new LootDetailObject(-1);
				curLootDetailObjects[2][7] = new LootDetailObject(7);

				break;

			// Same ce_ layout; [0][0] is 1 and [1][6] is 88.
			case R.drawable.ce_song_of_ir_yut:
				detailImage.setImageResource(R.drawable.ce_song_of_ir_yut_big);

				curLootDetailObjects[0][0] = new LootDetailObject(1);
				curLootDetailObjects[0][1] = new LootDetailObject(38);
				curLootDetailObjects[0][2] = new LootDetailObject(60);
				curLootDetailObjects[0][3] = new LootDetailObject(7);
				curLootDetailObjects[0][4] = new LootDetailObject(73);
				curLootDetailObjects[0][5] = new LootDetailObject(79);
				curLootDetailObjects[0][6] = new LootDetailObject(7);
				curLootDetailObjects[0][7] = new LootDetailObject(7);

				curLootDetailObjects[1][0] = new LootDetailObject(-1);
				curLootDetailObjects[1][1] = new LootDetailObject(3);
				curLootDetailObjects[1][2] = new LootDetailObject(-1);
				curLootDetailObjects[1][3] = new LootDetailObject(-1);
				curLootDetailObjects[1][4] = new LootDetailObject(17);
				curLootDetailObjects[1][5] = new LootDetailObject(-1);
				curLootDetailObjects[1][6] = new LootDetailObject(88);
				curLootDetailObjects[1][7] = new LootDetailObject(7);

				curLootDetailObjects[2][0] = new LootDetailObject(-1);
				curLootDetailObjects[2][1] = new LootDetailObject(4);
				curLootDetailObjects[2][2] = new LootDetailObject(-1);
				curLootDetailObjects[2][3] = new LootDetailObject(-1);
				curLootDetailObjects[2][4] = new LootDetailObject(68);
				curLootDetailObjects[2][5] = new LootDetailObject(-1);
				curLootDetailObjects[2][6] = new LootDetailObject(-1);
				curLootDetailObjects[2][7] = new LootDetailObject(7);

				break;

			// Same ce_ layout. The large drawable is named ce_swordbreaker_big, without the
			// underscore of the case label, so searching for one spelling does not find the other.
			case R.drawable.ce_sword_breaker:
				detailImage.setImageResource(R.drawable.ce_swordbreaker_big);

				curLootDetailObjects[0][0] = new LootDetailObject(2);
				curLootDetailObjects[0][1] = new LootDetailObject(78);
				curLootDetailObjects[0][2] = new LootDetailObject(79);
				curLootDetailObjects[0][3] = new LootDetailObject(7);
				curLootDetailObjects[0][4] = new LootDetailObject(17);
				curLootDetailObjects[0][5] = new LootDetailObject(11);
				curLootDetailObjects[0][6] = new LootDetailObject(7);
				curLootDetailObjects[0][7] = new LootDetailObject(7);

				curLootDetailObjects[1][0] = new LootDetailObject(-1);
				curLootDetailObjects[1][1] = new LootDetailObject(4);
				curLootDetailObjects[1][2] = new LootDetailObject(-1);
				curLootDetailObjects[1][3] = new LootDetailObject(-1);
				curLootDetailObjects[1][4] = new LootDetailObject(68);
				curLootDetailObjects[1][5] = new LootDetailObject(-1);
				curLootDetailObjects[1][6] = new LootDetailObject(88);
				curLootDetailObjects[1][7] = new LootDetailObject(7);

				curLootDetailObjects[2][0] = new LootDetailObject(-1);
				curLootDetailObjects[2][1] = new LootDetailObject(5);
				curLootDetailObjects[2][2] = new LootDetailObject(-1);
				curLootDetailObjects[2][3] = new LootDetailObject(-1);
				curLootDetailObjects[2][4] = new LootDetailObject(55);
				curLootDetailObjects[2][5] = new LootDetailObject(-1);
				curLootDetailObjects[2][6] = new LootDetailObject(-1);
				curLootDetailObjects[2][7] = new LootDetailObject(7);

				break;

			// Same ce_ layout; [0][0] is 2, as in ce_sword_breaker.
			case R.drawable.ce_word_of_crota:
				detailImage.setImageResource(R.drawable.ce_word_of_crota_big);

				curLootDetailObjects[0][0] = new LootDetailObject(2);
				curLootDetailObjects[0][1] = new LootDetailObject(21);
				curLootDetailObjects[0][2] = new LootDetailObject(50);
				curLootDetailObjects[0][3] = new LootDetailObject(7);
				curLootDetailObjects[0][4] = new LootDetailObject(67);
				curLootDetailObjects[0][5] = new LootDetailObject(69);
				curLootDetailObjects[0][6] = new LootDetailObject(7);
				curLootDetailObjects[0][7] = new LootDetailObject(7);

				curLootDetailObjects[1][0] = new LootDetailObject(-1);
				curLootDetailObjects[1][1] = new LootDetailObject(66);
				curLootDetailObjects[1][2] = new LootDetailObject(-1);
				curLootDetailObjects[1][3] = new LootDetailObject(-1);
				curLootDetailObjects[1][4] = new LootDetailObject(68);
				curLootDetailObjects[1][5] = new LootDetailObject(-1);
				curLootDetailObjects[1][6] = new LootDetailObject(88);
				curLootDetailObjects[1][7] = new LootDetailObject(7);

				curLootDetailObjects[2][0] = new LootDetailObject(-1);
				curLootDetailObjects[2][1] = new LootDetailObject(29);
				curLootDetailObjects[2][2] = new LootDetailObject(-1);
				curLootDetailObjects[2][3] = new LootDetailObject(-1);
				curLootDetailObjects[2][4] = new LootDetailObject(30);
				curLootDetailObjects[2][5] = new LootDetailObject(-1);
				curLootDetailObjects[2][6] = new LootDetailObject(-1);
				curLootDetailObjects[2][7] = new LootDetailObject(7);

				break;

			// The oryx_ cases share a different layout: row 0 holds 89 at column 1 and 91 at
			// column 3, cell [0][5] is built from an int array, and columns 6 and 7 are -1 in
			// every row. In rows 1 and 2 only columns 2 and 4 carry values. Here [0][0] is -1.
			case R.drawable.oryx_anguish_of_drystan:
				detailImage.setImageResource(R.drawable.oryx_anguish_big);
				
				curLootDetailObjects[0][0] = new LootDetailObject(-1);
				curLootDetailObjects[0][1] = new LootDetailObject(89);
				curLootDetailObjects[0][2] = new LootDetailObject(52);
				curLootDetailObjects[0][3] = new LootDetailObject(91);
				curLootDetailObjects[0][4] = new LootDetailObject(8);
				// The int[] constructor; [0][5] of the oryx_ cases is the only place in this
				// method that uses it. Its four entries match the four heading/text pairs
				// setTextFromCheckboxId can fill.
				curLootDetailObjects[0][5] = new LootDetailObject(new int[]{93,92,101,56});
				// Columns 6 and 7 are -1 here, where the ce_ and vog_ cases put 7.
				curLootDetailObjects[0][6] = new LootDetailObject(-1);
				curLootDetailObjects[0][7] = new LootDetailObject(-1);
				
				// Row 1 carries values only at column 2 and column 4; [1][4] is 55 in every oryx_
				// case.
				curLootDetailObjects[1][0] = new LootDetailObject(-1);
				curLootDetailObjects[1][1] = new LootDetailObject(-1);
				curLootDetailObjects[1][2] = new LootDetailObject(4);
				curLootDetailObjects[1][3] = new LootDetailObject(-1);
				curLootDetailObjects[1][4] = new LootDetailObject(55);
				curLootDetailObjects[1][5] = new LootDetailObject(-1);
				curLootDetailObjects[1][6] = new LootDetailObject(-1);
				curLootDetailObjects[1][7] = new LootDetailObject(-1);
				
				// Row 2 also carries values only at columns 2 and 4; column 4 differs per item.
				curLootDetailObjects[2][0] = new LootDetailObject(-1);
				curLootDetailObjects[2][1] = new LootDetailObject(-1);
				curLootDetailObjects[2][2] = new LootDetailObject(5);
				curLootDetailObjects[2][3] = new LootDetailObject(-1);
				curLootDetailObjects[2][4] = new LootDetailObject(90);
				curLootDetailObjects[2][5] = new LootDetailObject(-1);
				curLootDetailObjects[2][6] = new LootDetailObject(-1);
				curLootDetailObjects[2][7] = new LootDetailObject(-1);
				
				break;
				
			// Same oryx_ layout; [0][0] is 1 here and [0][5] lists {97,16,92,94}.
			case R.drawable.oryx_defiance_of_yasmin:
				detailImage.setImageResource(R.drawable.oryx_defiance_big);

				curLootDetailObjects[0][0] = new LootDetailObject(1);
				curLootDetailObjects[0][1] = new LootDetailObject(89);
				curLootDetailObjects[0][2] = new LootDetailObject(52);
				curLootDetailObjects[0][3] = new LootDetailObject(91);
				curLootDetailObjects[0][4] = new LootDetailObject(95);
				curLootDetailObjects[0][5] = new LootDetailObject(new int[]{97,16,92,94});
				curLootDetailObjects[0][6] = new LootDetailObject(-1);
				curLootDetailObjects[0][7] = new LootDetailObject(-1);
				
				curLootDetailObjects[1][0] = new LootDetailObject(-1);
				curLootDetailObjects[1][1] = new LootDetailObject(-1);
				curLootDetailObjects[1][2] = new LootDetailObject(4);
				curLootDetailObjects[1][3] = new LootDetailObject(-1);
				curLootDetailObjects[1][4] = new LootDetailObject(55);
				curLootDetailObjects[1][5] = new LootDetailObject(-1);
				curLootDetailObjects[1][6] = new LootDetailObject(-1);
				curLootDetailObjects[1][7] = new LootDetailObject(-1);
				
				curLootDetailObjects[2][0] = new LootDetailObject(-1);
				curLootDetailObjects[2][1] = new LootDetailObject(-1);
				curLootDetailObjects[2][2] = new LootDetailObject(5);
				curLootDetailObjects[2][3] = new LootDetailObject(-1);
				curLootDetailObjects[2][4] = new LootDetailObject(96);
				curLootDetailObjects[2][5] = new LootDetailObject(-1);
				curLootDetailObjects[2][6] = new LootDetailObject(-1);
				curLootDetailObjects[2][7] = new LootDetailObject(-1);
				
				break;

			// Same oryx_ layout; [0][0] is -1 and [2][4] is 98, shared with oryx_qullims_terminus.
			case R.drawable.oryx_doom_of_chelchis:
				detailImage.setImageResource(R.drawable.oryx_doom_big);
				
				curLootDetailObjects[0][0] = new LootDetailObject(-1);
				curLootDetailObjects[0][1] = new LootDetailObject(89);
				curLootDetailObjects[0][2] = new LootDetailObject(52);
				curLootDetailObjects[0][3] = new LootDetailObject(91);
				curLootDetailObjects[0][4] = new LootDetailObject(95);
				curLootDetailObjects[0][5] = new LootDetailObject(new int[]{6,92,101,108});
				curLootDetailObjects[0][6] = new LootDetailObject(-1);
				curLootDetailObjects[0][7] = new LootDetailObject(-1);
				
				curLootDetailObjects[1][0] = new LootDetailObject(-1);
				curLootDetailObjects[1][1] = new LootDetailObject(-1);
				curLootDetailObjects[1][2] = new LootDetailObject(4);
				curLootDetailObjects[1][3] = new LootDetailObject(-1);
				curLootDetailObjects[1][4] = new LootDetailObject(55);
				curLootDetailObjects[1][5] = new LootDetailObject(-1);
				curLootDetailObjects[1][6] = new LootDetailObject(-1);
				curLootDetailObjects[1][7] = new LootDetailObject(-1);
				
				curLootDetailObjects[2][0] = new LootDetailObject(-1);
				curLootDetailObjects[2][1] = new LootDetailObject(-1);
				curLootDetailObjects[2][2] = new LootDetailObject(5);
				curLootDetailObjects[2][3] = new LootDetailObject(-1);
				curLootDetailObjects[2][4] = new LootDetailObject(98);
				curLootDetailObjects[2][5] = new LootDetailObject(-1);
				curLootDetailObjects[2][6] = new LootDetailObject(-1);
				curLootDetailObjects[2][7] = new LootDetailObject(-1);
				break;

			// Same oryx_ layout with the most departures: [1][2] is 36 and [2][2] is 103, where
			// the other oryx_ cases use 4 and 5. The large drawable is spelled oryx_elulilms_big,
			// which differs from the case label.
			case R.drawable.oryx_elulims_frenzy:
				detailImage.setImageResource(R.drawable.oryx_elulilms_big);

				curLootDetailObjects[0][0] = new LootDetailObject(2);
				curLootDetailObjects[0][1] = new LootDetailObject(89);
				curLootDetailObjects[0][2] = new LootDetailObject(52);
				curLootDetailObjects[0][3] = new LootDetailObject(91);
				curLootDetailObjects[0][4] = new LootDetailObject(41);
				curLootDetailObjects[0][5] = new LootDetailObject(new int[]{39,97,100,86});
				curLootDetailObjects[0][6] = new LootDetailObject(-1);
				curLootDetailObjects[0][7] = new LootDetailObject(-1);
				
				curLootDetailObjects[1][0] = new LootDetailObject(-1);
				curLootDetailObjects[1][1] = new LootDetailObject(-1);
				curLootDetailObjects[1][2] = new LootDetailObject(36);
				curLootDetailObjects[1][3] = new LootDetailObject(-1);
				curLootDetailObjects[1][4] = new LootDetailObject(55);
				curLootDetailObjects[1][5] = new LootDetailObject(-1);
				curLootDetailObjects[1][6] = new LootDetailObject(-1);
				curLootDetailObjects[1][7] = new LootDetailObject(-1);
				
				curLootDetailObjects[2][0] = new LootDetailObject(-1);
				curLootDetailObjects[2][1] = new LootDetailObject(-1);
				curLootDetailObjects[2][2] = new LootDetailObject(103);
				curLootDetailObjects[2][3] = new LootDetailObject(-1);
				curLootDetailObjects[2][4] = new LootDetailObject(18);
				curLootDetailObjects[2][5] = new LootDetailObject(-1);
				curLootDetailObjects[2][6] = new LootDetailObject(-1);
				curLootDetailObjects[2][7] = new LootDetailObject(-1);
				
				break;

			// Same oryx_ layout; [0][4] is 8 and [2][4] is 90, the same pair as
			// oryx_anguish_of_drystan.
			case R.drawable.oryx_midhas_reckoning:
				detailImage.setImageResource(R.drawable.oryx_midhas_big);

				curLootDetailObjects[0][0] = new LootDetailObject(2);
				curLootDetailObjects[0][1] = new LootDetailObject(89);
				curLootDetailObjects[0][2] = new LootDetailObject(52);
				curLootDetailObjects[0][3] = new LootDetailObject(91);
				curLootDetailObjects[0][4] = new LootDetailObject(8);
				curLootDetailObjects[0][5] = new LootDetailObject(new int[]{63,92,93,94});
				curLootDetailObjects[0][6] = new LootDetailObject(-1);
				curLootDetailObjects[0][7] = new LootDetailObject(-1);
				
				curLootDetailObjects[1][0] = new LootDetailObject(-1);
				curLootDetailObjects[1][1] = new LootDetailObject(-1);
				curLootDetailObjects[1][2] = new LootDetailObject(4);
				curLootDetailObjects[1][3] = new LootDetailObject(-1);
				curLootDetailObjects[1][4] = new LootDetailObject(55);
				curLootDetailObjects[1][5] = new LootDetailObject(-1);
				curLootDetailObjects[1][6] = new LootDetailObject(-1);
				curLootDetailObjects[1][7] = new LootDetailObject(-1);
				
				curLootDetailObjects[2][0] = new LootDetailObject(-1);
				curLootDetailObjects[2][1] = new LootDetailObject(-1);
				curLootDetailObjects[2][2] = new LootDetailObject(5);
				curLootDetailObjects[2][3] = new LootDetailObject(-1);
				curLootDetailObjects[2][4] = new LootDetailObject(90);
				curLootDetailObjects[2][5] = new LootDetailObject(-1);
				curLootDetailObjects[2][6] = new LootDetailObject(-1);
				curLootDetailObjects[2][7] = new LootDetailObject(-1);
				
				break;

			// Same oryx_ layout; [0][0] is 0 and [0][5] lists {99,100,101,102}.
			case R.drawable.oryx_qullims_terminus:
				detailImage.setImageResource(R.drawable.oryx_qullims_big);
				
				curLootDetailObjects[0][0] = new LootDetailObject(0);
				curLootDetailObjects[0][1] = new LootDetailObject(89);
				curLootDetailObjects[0][2] = new LootDetailObject(52);
				curLootDetailObjects[0][3] = new LootDetailObject(91);
				curLootDetailObjects[0][4] = new LootDetailObject(53);
				curLootDetailObjects[0][5] = new LootDetailObject(new int[]{99,100,101,102});
				curLootDetailObjects[0][6] = new LootDetailObject(-1);
				curLootDetailObjects[0][7] = new LootDetailObject(-1);
				
				curLootDetailObjects[1][0] = new LootDetailObject(-1);
				curLootDetailObjects[1][1] = new LootDetailObject(-1);
				curLootDetailObjects[1][2] = new LootDetailObject(4);
				curLootDetailObjects[1][3] = new LootDetailObject(-1);
				curLootDetailObjects[1][4] = new LootDetailObject(55);
				curLootDetailObjects[1][5] = new LootDetailObject(-1);
				curLootDetailObjects[1][6] = new LootDetailObject(-1);
				curLootDetailObjects[1][7] = new LootDetailObject(-1);
				
				curLootDetailObjects[2][0] = new LootDetailObject(-1);
				curLootDetailObjects[2][1] = new LootDetailObject(-1);
				curLootDetailObjects[2][2] = new LootDetailObject(5);
				curLootDetailObjects[2][3] = new LootDetailObject(-1);
				curLootDetailObjects[2][4] = new LootDetailObject(98);
				curLootDetailObjects[2][5] = new LootDetailObject(-1);
				curLootDetailObjects[2][6] = new LootDetailObject(-1);
				curLootDetailObjects[2][7] = new LootDetailObject(-1);
				
				break;

			// Same oryx_ layout; [0][0] is 0 and [2][4] is 104, used by no other case.
			case R.drawable.oryx_silence_of_aarn:
				detailImage.setImageResource(R.drawable.oryx_silence_big);
				
				curLootDetailObjects[0][0] = new LootDetailObject(0);
				curLootDetailObjects[0][1] = new LootDetailObject(89);
				curLootDetailObjects[0][2] = new LootDetailObject(52);
				curLootDetailObjects[0][3] = new LootDetailObject(91);
				curLootDetailObjects[0][4] = new LootDetailObject(95);
				curLootDetailObjects[0][5] = new LootDetailObject(new int[]{99,93,100,105});
				curLootDetailObjects[0][6] = new LootDetailObject(-1);
				curLootDetailObjects[0][7] = new LootDetailObject(-1);
				
				curLootDetailObjects[1][0] = new LootDetailObject(-1);
				curLootDetailObjects[1][1] = new LootDetailObject(-1);
				curLootDetailObjects[1][2] = new LootDetailObject(4);
				curLootDetailObjects[1][3] = new LootDetailObject(-1);
				curLootDetailObjects[1][4] = new LootDetailObject(55);
				curLootDetailObjects[1][5] = new LootDetailObject(-1);
				curLootDetailObjects[1][6] = new LootDetailObject(-1);
				curLootDetailObjects[1][7] = new LootDetailObject(-1);
				
				curLootDetailObjects[2][0] = new LootDetailObject(-1);
				curLootDetailObjects[2][1] = new LootDetailObject(-1);
				curLootDetailObjects[2][2] = new LootDetailObject(5);
				curLootDetailObjects[2][3] = new LootDetailObject(-1);
				curLootDetailObjects[2][4] = new LootDetailObject(104);
				curLootDetailObjects[2][5] = new LootDetailObject(-1);
				curLootDetailObjects[2][6] = new LootDetailObject(-1);
				curLootDetailObjects[2][7] = new LootDetailObject(-1);
				break;

			// Same oryx_ layout; [0][0] is -1 and [2][4] is 106, shared with oryx_zaoulis_bane.
			case R.drawable.oryx_smite_of_merain:
				detailImage.setImageResource(R.drawable.oryx_smite_big);
				
				curLootDetailObjects[0][0] = new LootDetailObject(-1);
				curLootDetailObjects[0][1] = new LootDetailObject(89);
				curLootDetailObjects[0][2] = new LootDetailObject(52);
				curLootDetailObjects[0][3] = new LootDetailObject(91);
				curLootDetailObjects[0][4] = new LootDetailObject(95);
				curLootDetailObjects[0][5] = new LootDetailObject(new int[]{24,92,16,107});
				curLootDetailObjects[0][6] = new LootDetailObject(-1);
				curLootDetailObjects[0][7] = new LootDetailObject(-1);
				
				curLootDetailObjects[1][0] = new LootDetailObject(-1);
				curLootDetailObjects[1][1] = new LootDetailObject(-1);
				curLootDetailObjects[1][2] = new LootDetailObject(4);
				curLootDetailObjects[1][3] = new LootDetailObject(-1);
				curLootDetailObjects[1][4] = new LootDetailObject(55);
				curLootDetailObjects[1][5] = new LootDetailObject(-1);
				curLootDetailObjects[1][6] = new LootDetailObject(-1);
				curLootDetailObjects[1][7] = new LootDetailObject(-1);
				
				curLootDetailObjects[2][0] = new LootDetailObject(-1);
				curLootDetailObjects[2][1] = new LootDetailObject(-1);
				curLootDetailObjects[2][2] = new LootDetailObject(5);
				curLootDetailObjects[2][3] = new LootDetailObject(-1);
				curLootDetailObjects[2][4] = new LootDetailObject(106);
				curLootDetailObjects[2][5] = new LootDetailObject(-1);
				curLootDetailObjects[2][6] = new LootDetailObject(-1);
				curLootDetailObjects[2][7] = new LootDetailObject(-1);
				break;

			// Same oryx_ layout except [0][2], which is 38 here instead of the 52 in the other
			// oryx_ cases.
			case R.drawable.oryx_zaoulis_bane:
				detailImage.setImageResource(R.drawable.oryx_zaoulis_big);
				
				curLootDetailObjects[0][0] = new LootDetailObject(-1);
				curLootDetailObjects[0][1] = new LootDetailObject(89);
				curLootDetailObjects[0][2] = new LootDetailObject(38);
				curLootDetailObjects[0][3] = new LootDetailObject(91);
				curLootDetailObjects[0][4] = new LootDetailObject(95);
				curLootDetailObjects[0][5] = new LootDetailObject(new int[]{16,63,93,99});
				curLootDetailObjects[0][6] = new LootDetailObject(-1);
				curLootDetailObjects[0][7] = new LootDetailObject(-1);
				
				curLootDetailObjects[1][0] = new LootDetailObject(-1);
				curLootDetailObjects[1][1] = new LootDetailObject(-1);
				curLootDetailObjects[1][2] = new LootDetailObject(4);
				curLootDetailObjects[1][3] = new LootDetailObject(-1);
				curLootDetailObjects[1][4] = new LootDetailObject(55);
				curLootDetailObjects[1][5] = new LootDetailObject(-1);
				curLootDetailObjects[1][6] = new LootDetailObject(-1);
				curLootDetailObjects[1][7] = new LootDetailObject(-1);
				
				curLootDetailObjects[2][0] = new LootDetailObject(-1);
				curLootDetailObjects[2][1] = new LootDetailObject(-1);
				curLootDetailObjects[2][2] = new LootDetailObject(5);
				curLootDetailObjects[2][3] = new LootDetailObject(-1);
				curLootDetailObjects[2][4] = new LootDetailObject(106);
				curLootDetailObjects[2][5] = new LootDetailObject(-1);
				curLootDetailObjects[2][6] = new LootDetailObject(-1);
				curLootDetailObjects[2][7] = new LootDetailObject(-1);
				break;

			// The vog_ cases follow the ce_ layout, with 7 in row 0 columns 3, 6 and 7 and in
			// column 7 of rows 1 and 2. Their [1][6] holds 12 in all but vog_vex_mythoclast, where
			// the ce_ cases mostly hold 88.
			case R.drawable.vog_atheons_epilogue:
				detailImage.setImageResource(R.drawable.vog_atheons_epilogue_big);

				curLootDetailObjects[0][0] = new LootDetailObject(2);
				curLootDetailObjects[0][1] = new LootDetailObject(48);
				curLootDetailObjects[0][2] = new LootDetailObject(33);
				curLootDetailObjects[0][3] = new LootDetailObject(7);
				curLootDetailObjects[0][4] = new LootDetailObject(17);
				curLootDetailObjects[0][5] = new LootDetailObject(24);
				curLootDetailObjects[0][6] = new LootDetailObject(7);
				curLootDetailObjects[0][7] = new LootDetailObject(7);

				curLootDetailObjects[1][0] = new LootDetailObject(-1);
				curLootDetailObjects[1][1] = new LootDetailObject(22);
				curLootDetailObjects[1][2] = new LootDetailObject(-1);
				curLootDetailObjects[1][3] = new LootDetailObject(-1);
				curLootDetailObjects[1][4] = new LootDetailObject(19);
				curLootDetailObjects[1][5] = new LootDetailObject(-1);
				curLootDetailObjects[1][6] = new LootDetailObject(12);
				curLootDetailObjects[1][7] = new LootDetailObject(7);

				curLootDetailObjects[2][0] = new LootDetailObject(-1);
				curLootDetailObjects[2][1] = new LootDetailObject(49);
				curLootDetailObjects[2][2] = new LootDetailObject(-1);
				curLootDetailObjects[2][3] = new LootDetailObject(-1);
				curLootDetailObjects[2][4] = new LootDetailObject(25);
				curLootDetailObjects[2][5] = new LootDetailObject(-1);
				curLootDetailObjects[2][6] = new LootDetailObject(-1);
				curLootDetailObjects[2][7] = new LootDetailObject(7);

				break;

			// Same vog_ layout; [1][1] is 4 and [2][1] is 5.
			case R.drawable.vog_corrective_measure:
				detailImage.setImageResource(R.drawable.vog_corrective_measure_big);

				curLootDetailObjects[0][0] = new LootDetailObject(2);
				curLootDetailObjects[0][1] = new LootDetailObject(32);
				curLootDetailObjects[0][2] = new LootDetailObject(33);
				curLootDetailObjects[0][3] = new LootDetailObject(7);
				curLootDetailObjects[0][4] = new LootDetailObject(34);
				curLootDetailObjects[0][5] = new LootDetailObject(35);
				curLootDetailObjects[0][6] = new LootDetailObject(7);
				curLootDetailObjects[0][7] = new LootDetailObject(7);

				curLootDetailObjects[1][0] = new LootDetailObject(-1);
				curLootDetailObjects[1][1] = new LootDetailObject(4);
				curLootDetailObjects[1][2] = new LootDetailObject(-1);
				curLootDetailObjects[1][3] = new LootDetailObject(-1);
				curLootDetailObjects[1][4] = new LootDetailObject(25);
				curLootDetailObjects[1][5] = new LootDetailObject(-1);
				curLootDetailObjects[1][6] = new LootDetailObject(12);
				curLootDetailObjects[1][7] = new LootDetailObject(7);

				curLootDetailObjects[2][0] = new LootDetailObject(-1);
				curLootDetailObjects[2][1] = new LootDetailObject(5);
				curLootDetailObjects[2][2] = new LootDetailObject(-1);
				curLootDetailObjects[2][3] = new LootDetailObject(-1);
				curLootDetailObjects[2][4] = new LootDetailObject(19);
				curLootDetailObjects[2][5] = new LootDetailObject(-1);
				curLootDetailObjects[2][6] = new LootDetailObject(-1);
				curLootDetailObjects[2][7] = new LootDetailObject(7);

				break;

			// Same vog_ layout; [0][0] is 1 and [2][1] is 80.
			case R.drawable.vog_fatebringer:
				detailImage.setImageResource(R.drawable.vog_fatebringer_big);

				curLootDetailObjects[0][0] = new LootDetailObject(1);
				curLootDetailObjects[0][1] = new LootDetailObject(28);
				curLootDetailObjects[0][2] = new LootDetailObject(16);
				curLootDetailObjects[0][3] = new LootDetailObject(7);
				curLootDetailObjects[0][4] = new LootDetailObject(19);
				curLootDetailObjects[0][5] = new LootDetailObject(31);
				curLootDetailObjects[0][6] = new LootDetailObject(7);
				curLootDetailObjects[0][7] = new LootDetailObject(7);

				curLootDetailObjects[1][0] = new LootDetailObject(-1);
				curLootDetailObjects[1][1] = new LootDetailObject(29);
				curLootDetailObjects[1][2] = new LootDetailObject(-1);
				curLootDetailObjects[1][3] = new LootDetailObject(-1);
				curLootDetailObjects[1][4] = new LootDetailObject(9);
				curLootDetailObjects[1][5] = new LootDetailObject(-1);
				curLootDetailObjects[1][6] = new LootDetailObject(12);
				curLootDetailObjects[1][7] = new LootDetailObject(7);

				curLootDetailObjects[2][0] = new LootDetailObject(-1);
				curLootDetailObjects[2][1] = new LootDetailObject(80);
				curLootDetailObjects[2][2] = new LootDetailObject(-1);
				curLootDetailObjects[2][3] = new LootDetailObject(-1);
				curLootDetailObjects[2][4] = new LootDetailObject(30);
				curLootDetailObjects[2][5] = new LootDetailObject(-1);
				curLootDetailObjects[2][6] = new LootDetailObject(-1);
				curLootDetailObjects[2][7] = new LootDetailObject(7);

				break;

			// Same vog_ layout; [1][1] is 4 and [2][1] is 5, as in vog_corrective_measure.
			case R.drawable.vog_found_verdict:
				detailImage.setImageResource(R.drawable.vog_found_verdict_big);

				curLootDetailObjects[0][0] = new LootDetailObject(1);
				curLootDetailObjects[0][1] = new LootDetailObject(3);
				curLootDetailObjects[0][2] = new LootDetailObject(6);
				curLootDetailObjects[0][3] = new LootDetailObject(7);
				curLootDetailObjects[0][4] = new LootDetailObject(8);
				curLootDetailObjects[0][5] = new LootDetailObject(11);
				curLootDetailObjects[0][6] = new LootDetailObject(7);
				curLootDetailObjects[0][7] = new LootDetailObject(7);

				curLootDetailObjects[1][0] = new LootDetailObject(-1);
				curLootDetailObjects[1][1] = new LootDetailObject(4);
				curLootDetailObjects[1][2] = new LootDetailObject(-1);
				curLootDetailObjects[1][3] = new LootDetailObject(-1);
				curLootDetailObjects[1][4] = new LootDetailObject(9);
				curLootDetailObjects[1][5] = new LootDetailObject(-1);
				curLootDetailObjects[1][6] = new LootDetailObject(12);
				curLootDetailObjects[1][7] = new LootDetailObject(7);

				curLootDetailObjects[2][0] = new LootDetailObject(-1);
				curLootDetailObjects[2][1] = new LootDetailObject(5);
				curLootDetailObjects[2][2] = new LootDetailObject(-1);
				curLootDetailObjects[2][3] = new LootDetailObject(-1);
				curLootDetailObjects[2][4] = new LootDetailObject(10);
				curLootDetailObjects[2][5] = new LootDetailObject(-1);
				curLootDetailObjects[2][6] = new LootDetailObject(-1);
				curLootDetailObjects[2][7] = new LootDetailObject(7);

				break;

			// Same vog_ layout; [0][0] is 0 and [2][4] is 17.
			case R.drawable.vog_hezen_vengence:
				detailImage.setImageResource(R.drawable.vog_hezen_vengence_big);

				curLootDetailObjects[0][0] = new LootDetailObject(0);
				curLootDetailObjects[0][1] = new LootDetailObject(36);
				curLootDetailObjects[0][2] = new LootDetailObject(39);
				curLootDetailObjects[0][3] = new LootDetailObject(7);
				curLootDetailObjects[0][4] = new LootDetailObject(40);
				curLootDetailObjects[0][5] = new LootDetailObject(42);
				curLootDetailObjects[0][6] = new LootDetailObject(7);
				curLootDetailObjects[0][7] = new LootDetailObject(7);

				curLootDetailObjects[1][0] = new LootDetailObject(-1);
				curLootDetailObjects[1][1] = new LootDetailObject(37);
				curLootDetailObjects[1][2] = new LootDetailObject(-1);
				curLootDetailObjects[1][3] = new LootDetailObject(-1);
				curLootDetailObjects[1][4] = new LootDetailObject(41);
				curLootDetailObjects[1][5] = new LootDetailObject(-1);
				curLootDetailObjects[1][6] = new LootDetailObject(12);
				curLootDetailObjects[1][7] = new LootDetailObject(7);

				curLootDetailObjects[2][0] = new LootDetailObject(-1);
				curLootDetailObjects[2][1] = new LootDetailObject(38);
				curLootDetailObjects[2][2] = new LootDetailObject(-1);
				curLootDetailObjects[2][3] = new LootDetailObject(-1);
				curLootDetailObjects[2][4] = new LootDetailObject(17);
				curLootDetailObjects[2][5] = new LootDetailObject(-1);
				curLootDetailObjects[2][6] = new LootDetailObject(-1);
				curLootDetailObjects[2][7] = new LootDetailObject(7);

				break;

			// Same vog_ layout; [0][0] is 2 and [1][4] is 18.
			case R.drawable.vog_praedyths_revenge:
				detailImage.setImageResource(R.drawable.vog_praedyths_revenge_big);

				curLootDetailObjects[0][0] = new LootDetailObject(2);
				curLootDetailObjects[0][1] = new LootDetailObject(13);
				curLootDetailObjects[0][2] = new LootDetailObject(16);
				curLootDetailObjects[0][3] = new LootDetailObject(7);
				curLootDetailObjects[0][4] = new LootDetailObject(17);
				curLootDetailObjects[0][5] = new LootDetailObject(20);
				curLootDetailObjects[0][6] = new LootDetailObject(7);
				curLootDetailObjects[0][7] = new LootDetailObject(7);

				curLootDetailObjects[1][0] = new LootDetailObject(-1);
				curLootDetailObjects[1][1] = new LootDetailObject(14);
				curLootDetailObjects[1][2] = new LootDetailObject(-1);
				curLootDetailObjects[1][3] = new LootDetailObject(-1);
				curLootDetailObjects[1][4] = new LootDetailObject(18);
				curLootDetailObjects[1][5] = new LootDetailObject(-1);
				curLootDetailObjects[1][6] = new LootDetailObject(12);
				curLootDetailObjects[1][7] = new LootDetailObject(7);

				curLootDetailObjects[2][0] = new LootDetailObject(-1);
				curLootDetailObjects[2][1] = new LootDetailObject(15);
				curLootDetailObjects[2][2] = new LootDetailObject(-1);
				curLootDetailObjects[2][3] = new LootDetailObject(-1);
				curLootDetailObjects[2][4] = new LootDetailObject(19);
				curLootDetailObjects[2][5] = new LootDetailObject(-1);
				curLootDetailObjects[2][6] = new LootDetailObject(-1);
				curLootDetailObjects[2][7] = new LootDetailObject(7);

				break;

			// Same vog_ layout. The large drawable is spelled vog_pradeyths_timepiece_big, which
			// differs from the case label, so both names must be kept matching their own files.
			case R.drawable.vog_praedyths_timepiece:
				detailImage.setImageResource(R.drawable.vog_pradeyths_timepiece_big);

				curLootDetailObjects[0][0] = new LootDetailObject(1);
				curLootDetailObjects[0][1] = new LootDetailObject(43);
				curLootDetailObjects[0][2] = new LootDetailObject(46);
				curLootDetailObjects[0][3] = new LootDetailObject(7);
				curLootDetailObjects[0][4] = new LootDetailObject(17);
				curLootDetailObjects[0][5] = new LootDetailObject(47);
				curLootDetailObjects[0][6] = new LootDetailObject(7);
				curLootDetailObjects[0][7] = new LootDetailObject(7);

				curLootDetailObjects[1][0] = new LootDetailObject(-1);
				curLootDetailObjects[1][1] = new LootDetailObject(44);
				curLootDetailObjects[1][2] = new LootDetailObject(-1);
				curLootDetailObjects[1][3] = new LootDetailObject(-1);
				curLootDetailObjects[1][4] = new LootDetailObject(19);
				curLootDetailObjects[1][5] = new LootDetailObject(-1);
				curLootDetailObjects[1][6] = new LootDetailObject(12);
				curLootDetailObjects[1][7] = new LootDetailObject(7);

				curLootDetailObjects[2][0] = new LootDetailObject(-1);
				curLootDetailObjects[2][1] = new LootDetailObject(45);
				curLootDetailObjects[2][2] = new LootDetailObject(-1);
				curLootDetailObjects[2][3] = new LootDetailObject(-1);
				curLootDetailObjects[2][4] = new LootDetailObject(25);
				curLootDetailObjects[2][5] = new LootDetailObject(-1);
				curLootDetailObjects[2][6] = new LootDetailObject(-1);
				curLootDetailObjects[2][7] = new LootDetailObject(7);

				break;

			// Same vog_ layout; [0][0] is 0 and [2][4] is 10.
			case R.drawable.vog_praetorian_foil:
				detailImage.setImageResource(R.drawable.vog_praetorian_foil_big);

				curLootDetailObjects[0][0] = new LootDetailObject(0);
				curLootDetailObjects[0][1] = new LootDetailObject(21);
				curLootDetailObjects[0][2] = new LootDetailObject(24);
				curLootDetailObjects[0][3] = new LootDetailObject(7);
				curLootDetailObjects[0][4] = new LootDetailObject(25);
				curLootDetailObjects[0][5] = new LootDetailObject(27);
				curLootDetailObjects[0][6] = new LootDetailObject(7);
				curLootDetailObjects[0][7] = new LootDetailObject(7);

				curLootDetailObjects[1][0] = new LootDetailObject(-1);
				curLootDetailObjects[1][1] = new LootDetailObject(22);
				curLootDetailObjects[1][2] = new LootDetailObject(-1);
				curLootDetailObjects[1][3] = new LootDetailObject(-1);
				curLootDetailObjects[1][4] = new LootDetailObject(26);
				curLootDetailObjects[1][5] = new LootDetailObject(-1);
				curLootDetailObjects[1][6] = new LootDetailObject(12);
				curLootDetailObjects[1][7] = new LootDetailObject(7);

				curLootDetailObjects[2][0] = new LootDetailObject(-1);
				curLootDetailObjects[2][1] = new LootDetailObject(23);
				curLootDetailObjects[2][2] = new LootDetailObject(-1);
				curLootDetailObjects[2][3] = new LootDetailObject(-1);
				curLootDetailObjects[2][4] = new LootDetailObject(10);
				curLootDetailObjects[2][5] = new LootDetailObject(-1);
				curLootDetailObjects[2][6] = new LootDetailObject(-1);
				curLootDetailObjects[2][7] = new LootDetailObject(7);

				break;

			// Same vog_ layout with two departures: [1][0] is 51, the only case in this method
			// with a value other than -1 in that cell, and [1][6] is -1 instead of 12.
			case R.drawable.vog_vex_mythoclast:
				detailImage.setImageResource(R.drawable.vog_vex_mythoclast_big);

				curLootDetailObjects[0][0] = new LootDetailObject(0);
				curLootDetailObjects[0][1] = new LootDetailObject(3);
				curLootDetailObjects[0][2] = new LootDetailObject(50);
				curLootDetailObjects[0][3] = new LootDetailObject(7);
				curLootDetailObjects[0][4] = new LootDetailObject(53);
				curLootDetailObjects[0][5] = new LootDetailObject(56);
				curLootDetailObjects[0][6] = new LootDetailObject(7);
				curLootDetailObjects[0][7] = new LootDetailObject(7);

				curLootDetailObjects[1][0] = new LootDetailObject(51);
				curLootDetailObjects[1][1] = new LootDetailObject(52);
				curLootDetailObjects[1][2] = new LootDetailObject(-1);
				curLootDetailObjects[1][3] = new LootDetailObject(-1);
				curLootDetailObjects[1][4] = new LootDetailObject(54);
				curLootDetailObjects[1][5] = new LootDetailObject(-1);
				curLootDetailObjects[1][6] = new LootDetailObject(-1);
				curLootDetailObjects[1][7] = new LootDetailObject(7);

				curLootDetailObjects[2][0] = new LootDetailObject(-1);
				curLootDetailObjects[2][1] = new LootDetailObject(38);
				curLootDetailObjects[2][2] = new LootDetailObject(-1);
				curLootDetailObjects[2][3] = new LootDetailObject(-1);
				curLootDetailObjects[2][4] = new LootDetailObject(55);
				curLootDetailObjects[2][5] = new LootDetailObject(-1);
				curLootDetailObjects[2][6] = new LootDetailObject(-1);
				curLootDetailObjects[2][7] = new LootDetailObject(7);

				break;

			// Same vog_ layout; [0][0] is 0, [1][6] is 12 and [2][4] is 19.
			case R.drawable.vog_vision_of_confluence:
				detailImage.setImageResource(R.drawable.vog_vision_of_confluence_big);

				curLootDetailObjects[0][0] = new LootDetailObject(0);
				curLootDetailObjects[0][1] = new LootDetailObject(43);
				curLootDetailObjects[0][2] = new LootDetailObject(6);
				curLootDetailObjects[0][3] = new LootDetailObject(7);
				curLootDetailObjects[0][4] = new LootDetailObject(9);
				curLootDetailObjects[0][5] = new LootDetailObject(50);
				curLootDetailObjects[0][6] = new LootDetailObject(7);
				curLootDetailObjects[0][7] = new LootDetailObject(7);

				curLootDetailObjects[1][0] = new LootDetailObject(-1);
				curLootDetailObjects[1][1] = new LootDetailObject(29);
				curLootDetailObjects[1][2] = new LootDetailObject(-1);
				curLootDetailObjects[1][3] = new LootDetailObject(-1);
				curLootDetailObjects[1][4] = new LootDetailObject(25);
				curLootDetailObjects[1][5] = new LootDetailObject(-1);
				curLootDetailObjects[1][6] = new LootDetailObject(12);
				curLootDetailObjects[1][7] = new LootDetailObject(7);

				curLootDetailObjects[2][0] = new LootDetailObject(-1);
				curLootDetailObjects[2][1] = new LootDetailObject(49);
				curLootDetailObjects[2][2] = new LootDetailObject(-1);
				curLootDetailObjects[2][3] = new LootDetailObject(-1);
				curLootDetailObjects[2][4] = new LootDetailObject(19);
				curLootDetailObjects[2][5] = new LootDetailObject(-1);
				curLootDetailObjects[2][6] = new LootDetailObject(-1);
				curLootDetailObjects[2][7] = new LootDetailObject(7);

				break;

		}
	}
		
	/**
	 * Back runs the default handling and then finish(), the same exit the up arrow takes in
	 * onOptionsItemSelected.
	 */
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		this.finish();
	}
	
	/**
	 * Handles action-bar items. The up arrow enabled in onCreate arrives as android.R.id.home and
	 * closes this activity; any other item is passed to the default Activity handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Records whether the item was consumed; both branches of the switch assign it before the
		// return.
		boolean retValue = false;
	    switch (item.getItemId())
	    {
	    	case android.R.id.home:
	    		// finish() closes this screen, so the user returns to the previous activity in the
	    		// task.
	    		this.finish();
	    		// true tells the framework the event is consumed, so it is not handled any
	    		// further.
	    		retValue = true;
	    		break;

	        default:
	        	// Other items go to the superclass, and its result is returned unchanged.
	        	retValue = super.onOptionsItemSelected(item);
	            break;
	    }

	    return retValue;
	}
}
