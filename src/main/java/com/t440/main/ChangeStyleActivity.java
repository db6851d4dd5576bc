/*
 * Shows the ten keypad slots in one of four visual styles and lets the user choose among them.
 * onCreate reads the saved style number ("style_setting_num", default 2) from the same "MY_PREFS"
 * store used by ChangeButtonImageActivity. It then looks up four image views per slot and shows
 * the saved style's set. Each showStyle method sets all forty views, making its own set visible
 * and the other three invisible, so exactly one set shows after any call. The four choose buttons
 * get listener classes from another package that receive this activity, through which they can
 * reach the public editor and showStyle methods.
 */
package com.t440.main;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

import unnamed.StyleOneClickListener;
import unnamed.StyleTwoClickListener;
import unnamed.StyleThreeClickListener;
import unnamed.StyleFourClickListener;

public class ChangeStyleActivity extends Activity{
	/**
	 * This name matches ChangeButtonImageActivity's file, so the style number sits in the same
	 * preference set as the slot images. Here the name is private and final only in practice.
	 */
	private static String PREFS_NAME = "MY_PREFS";
	private SharedPreferences prefs;
	/**
	 * Set 1 of slot previews, bound to the "_old" ids; Slot10 is the 0 key.
	 */
	private PorterShapeImageView style1Slot1;
	private PorterShapeImageView style1Slot2;
	private PorterShapeImageView style1Slot3;
	private PorterShapeImageView style1Slot4;
	private PorterShapeImageView style1Slot5;
	private PorterShapeImageView style1Slot6;
	private PorterShapeImageView style1Slot7;
	private PorterShapeImageView style1Slot8;
	private PorterShapeImageView style1Slot9;
	private PorterShapeImageView style1Slot10;
	
	/**
	 * Set 2, bound to the plain slot_image ids; this set shows when no style has been saved.
	 */
	private PorterShapeImageView style2Slot1;
	private PorterShapeImageView style2Slot2;
	private PorterShapeImageView style2Slot3;
	private PorterShapeImageView style2Slot4;
	private PorterShapeImageView style2Slot5;
	private PorterShapeImageView style2Slot6;
	private PorterShapeImageView style2Slot7;
	private PorterShapeImageView style2Slot8;
	private PorterShapeImageView style2Slot9;
	private PorterShapeImageView style2Slot10;
	
	/**
	 * Set 3, bound to the "_old_mode_3" ids.
	 */
	private PorterShapeImageView style3Slot1;
	private PorterShapeImageView style3Slot2;
	private PorterShapeImageView style3Slot3;
	private PorterShapeImageView style3Slot4;
	private PorterShapeImageView style3Slot5;
	private PorterShapeImageView style3Slot6;
	private PorterShapeImageView style3Slot7;
	private PorterShapeImageView style3Slot8;
	private PorterShapeImageView style3Slot9;
	private PorterShapeImageView style3Slot10;
	
	/**
	 * Set 4, bound to the "_old_mode_4" ids.
	 */
	private PorterShapeImageView style4Slot1;
	private PorterShapeImageView style4Slot2;
	private PorterShapeImageView style4Slot3;
	private PorterShapeImageView style4Slot4;
	private PorterShapeImageView style4Slot5;
	private PorterShapeImageView style4Slot6;
	private PorterShapeImageView style4Slot7;
	private PorterShapeImageView style4Slot8;
	private PorterShapeImageView style4Slot9;
	private PorterShapeImageView style4Slot10;
	
	/**
	 * The initial 2 is always overwritten in onCreate by the saved value, whose default is also 2.
	 */
	private int styleNumber = 2;
	private int styleIndex = 0;
	/**
	 * Made once from prefs in onCreate and public, so classes outside this one can save through
	 * it.
	 */
	public SharedPreferences.Editor editor;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the lookups below, or every field stays null.
		setContentView(R.layout.activity_change_style);
		prefs = ChangeStyleActivity.this.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// This is read before any view is touched. A missing key gives style 2, and any other
		// stored int is kept as it is, even outside 1 to 4.
		styleNumber = prefs.getInt("style_setting_num", 2);
		editor = prefs.edit();
		
		// The buttons are needed only to attach listeners, so they stay local.
		Button style1Choose = (Button) findViewById(R.id.style_1_choose_btn);
		Button style2Choose = (Button) findViewById(R.id.style_2_choose_btn);
		Button style3Choose = (Button) findViewById(R.id.style_3_choose_btn);
		Button style4Choose = (Button) findViewById(R.id.style_4_choose_btn);
		
		// For each slot, the plain id belongs to style 2, "_old" to style 1, "_old_mode_3" to
		// style 3 and "_old_mode_4" to style 4. An id missing from activity_change_style leaves a
		// null field, and the showStyle methods throw when they reach it.
		style2Slot1 = (PorterShapeImageView) findViewById(R.id.slot_image_1);
		style1Slot1 = (PorterShapeImageView) findViewById(R.id.slot_image_1_old);
		style3Slot1 = (PorterShapeImageView) findViewById(R.id.slot_image_1_old_mode_3);
		style4Slot1 = (PorterShapeImageView) findViewById(R.id.slot_image_1_old_mode_4);
		
		style2Slot2 = (PorterShapeImageView) findViewById(R.id.slot_image_2);
		style1Slot2 = (PorterShapeImageView) findViewById(R.id.slot_image_2_old);
		style3Slot2 = (PorterShapeImageView) findViewById(R.id.slot_image_2_old_mode_3);
		style4Slot2 = (PorterShapeImageView) findViewById(R.id.slot_image_2_old_mode_4);
		
		style2Slot3 = (PorterShapeImageView) findViewById(R.id.slot_image_3);
		style1Slot3 = (PorterShapeImageView) findViewById(R.id.slot_image_3_old);
		style3Slot3 = (PorterShapeImageView) findViewById(R.id.slot_image_3_old_mode_3);
		style4Slot3 = (PorterShapeImageView) findViewById(R.id.slot_image_3_old_mode_4);
		
		style2Slot4 = (PorterShapeImageView) findViewById(R.id.slot_image_4);
		style1Slot4 = (PorterShapeImageView) findViewById(R.id.slot_image_4_old);
		style3Slot4 = (PorterShapeImageView) findViewById(R.id.slot_image_4_old_mode_3);
		style4Slot4 = (PorterShapeImageView) findViewById(R.id.slot_image_4_old_mode_4);
		
		style2Slot5 = (PorterShapeImageView) findViewById(R.id.slot_image_5);
		style1Slot5 = (PorterShapeImageView) findViewById(R.id.slot_image_5_old);
		style3Slot5 = (PorterShapeImageView) findViewById(R.id.slot_image_5_old_mode_3);
		style4Slot5 = (PorterShapeImageView) findViewById(R.id.slot_image_5_old_mode_4);
		
		style2Slot6 = (PorterShapeImageView) findViewById(R.id.slot_image_6);
		style1Slot6 = (PorterShapeImageView) findViewById(R.id.slot_image_6_old);
		style3Slot6 = (PorterShapeImageView) findViewById(R.id.slot_image_6_old_mode_3);
		style4Slot6 = (PorterShapeImageView) findViewById(R.id.slot_image_6_old_mode_4);
		
		style2Slot7 = (PorterShapeImageView) findViewById(R.id.slot_image_7);
		style1Slot7 = (PorterShapeImageView) findViewById(R.id.slot_image_7_old);
		style3Slot7 = (PorterShapeImageView) findViewById(R.id.slot_image_7_old_mode_3);
		style4Slot7 = (PorterShapeImageView) findViewById(R.id.slot_image_7_old_mode_4);
		
		style2Slot8 = (PorterShapeImageView) findViewById(R.id.slot_image_8);
		style1Slot8 = (PorterShapeImageView) findViewById(R.id.slot_image_8_old);
		style3Slot8 = (PorterShapeImageView) findViewById(R.id.slot_image_8_old_mode_3);
		style4Slot8 = (PorterShapeImageView) findViewById(R.id.slot_image_8_old_mode_4);
		
		style2Slot9 = (PorterShapeImageView) findViewById(R.id.slot_image_9);
		style1Slot9 = (PorterShapeImageView) findViewById(R.id.slot_image_9_old);
		style3Slot9 = (PorterShapeImageView) findViewById(R.id.slot_image_9_old_mode_3);
		style4Slot9 = (PorterShapeImageView) findViewById(R.id.slot_image_9_old_mode_4);
		
		// Fields with suffix 10 pair with the slot_image_0 ids, the 0 key, just as slot 0 is
		// stored last on the image screen.
		style2Slot10 = (PorterShapeImageView) findViewById(R.id.slot_image_0);
		style1Slot10 = (PorterShapeImageView) findViewById(R.id.slot_image_0_old);
		style3Slot10 = (PorterShapeImageView) findViewById(R.id.slot_image_0_old_mode_3);
		style4Slot10 = (PorterShapeImageView) findViewById(R.id.slot_image_0_old_mode_4);
		
		
		// A stored number outside 1 to 4 matches no case, so every view keeps the visibility set
		// in the layout XML until a choose button is used.
		switch (styleNumber) {
		case 1:
			showStyle1();
			break;
		case 2:
			showStyle2();
			break;
		case 3:
			showStyle3();
			break;
		case 4:
			showStyle4();
			break;
		}
		
		// Listeners are attached only after the saved style is shown. Each one gets this activity,
		// and with it the public showStyle methods and editor.
		style1Choose.setOnClickListener(new StyleOneClickListener(ChangeStyleActivity.this));
		style2Choose.setOnClickListener(new StyleTwoClickListener(ChangeStyleActivity.this));
		style3Choose.setOnClickListener(new StyleThreeClickListener(ChangeStyleActivity.this));
		style4Choose.setOnClickListener(new StyleFourClickListener(ChangeStyleActivity.this));
	}
	
	/**
	 * Makes set 1 visible and sets 2 to 4 invisible for all ten slots. INVISIBLE, unlike GONE,
	 * keeps each hidden view's space in the layout, so switching style leaves the positions of
	 * other views unchanged.
	 */
	public final void showStyle1() {
		// Every slot block sets all four of its views, so the result does not depend on which
		// style was showing before.
		style1Slot1.setVisibility(View.VISIBLE);
		style2Slot1.setVisibility(View.INVISIBLE);
		style3Slot1.setVisibility(View.INVISIBLE);
		style4Slot1.setVisibility(View.INVISIBLE);
		
		style1Slot2.setVisibility(View.VISIBLE);
		style2Slot2.setVisibility(View.INVISIBLE);
		style3Slot2.setVisibility(View.INVISIBLE);
		style4Slot2.setVisibility(View.INVISIBLE);
		
		style1Slot3.setVisibility(View.VISIBLE);
		style2Slot3.setVisibility(View.INVISIBLE);
		style3Slot3.setVisibility(View.INVISIBLE);
		style4Slot3.setVisibility(View.INVISIBLE);
		
		style1Slot4.setVisibility(View.VISIBLE);
		style2Slot4.setVisibility(View.INVISIBLE);
		style3Slot4.setVisibility(View.INVISIBLE);
		style4Slot4.setVisibility(View.INVISIBLE);
		
		style1Slot5.setVisibility(View.VISIBLE);
		style2Slot5.setVisibility(View.INVISIBLE);
		style3Slot5.setVisibility(View.INVISIBLE);
		style4Slot5.setVisibility(View.INVISIBLE);
		
		style1Slot6.setVisibility(View.VISIBLE);
		style2Slot6.setVisibility(View.INVISIBLE);
		style3Slot6.setVisibility(View.INVISIBLE);
		style4Slot6.setVisibility(View.INVISIBLE);
		
		style1Slot7.setVisibility(View.VISIBLE);
		style2Slot7.setVisibility(View.INVISIBLE);
		style3Slot7.setVisibility(View.INVISIBLE);
		style4Slot7.setVisibility(View.INVISIBLE);
		
		style1Slot8.setVisibility(View.VISIBLE);
		style2Slot8.setVisibility(View.INVISIBLE);
		style3Slot8.setVisibility(View.INVISIBLE);
		style4Slot8.setVisibility(View.INVISIBLE);
		
		style1Slot9.setVisibility(View.VISIBLE);
		style2Slot9.setVisibility(View.INVISIBLE);
		style3Slot9.setVisibility(View.INVISIBLE);
		style4Slot9.setVisibility(View.INVISIBLE);
		
		// Slot10 is handled last, matching the 1 to 9 then 0 order used elsewhere for the slots.
		style1Slot10.setVisibility(View.VISIBLE);
		style2Slot10.setVisibility(View.INVISIBLE);	
		style3Slot10.setVisibility(View.INVISIBLE);
		style4Slot10.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Makes set 2 visible and hides the other three sets for all ten slots. This is the set shown
	 * for a missing key or for the field's initial value.
	 */
	public final void showStyle2() {
		style1Slot1.setVisibility(View.INVISIBLE);
		style2Slot1.setVisibility(View.VISIBLE);
		style3Slot1.setVisibility(View.INVISIBLE);
		style4Slot1.setVisibility(View.INVISIBLE);
		
		style1Slot2.setVisibility(View.INVISIBLE);
		style2Slot2.setVisibility(View.VISIBLE);
		style3Slot2.setVisibility(View.INVISIBLE);
		style4Slot2.setVisibility(View.INVISIBLE);
		
		style1Slot3.setVisibility(View.INVISIBLE);
		style2Slot3.setVisibility(View.VISIBLE);
		style3Slot3.setVisibility(View.INVISIBLE);
		style4Slot3.setVisibility(View.INVISIBLE);
		
		style1Slot4.setVisibility(View.INVISIBLE);
		style2Slot4.setVisibility(View.VISIBLE);
		style3Slot4.setVisibility(View.INVISIBLE);
		style4Slot4.setVisibility(View.INVISIBLE);
		
		style1Slot5.setVisibility(View.INVISIBLE);
		style2Slot5.setVisibility(View.VISIBLE);
		style3Slot5.setVisibility(View.INVISIBLE);
		style4Slot5.setVisibility(View.INVISIBLE);
		
		style1Slot6.setVisibility(View.INVISIBLE);
		style2Slot6.setVisibility(View.VISIBLE);
		style3Slot6.setVisibility(View.INVISIBLE);
		style4Slot6.setVisibility(View.INVISIBLE);
		
		style1Slot7.setVisibility(View.INVISIBLE);
		style2Slot7.setVisibility(View.VISIBLE);
		style3Slot7.setVisibility(View.INVISIBLE);
		style4Slot7.setVisibility(View.INVISIBLE);
		
		style1Slot8.setVisibility(View.INVISIBLE);
		style2Slot8.setVisibility(View.VISIBLE);
		style3Slot8.setVisibility(View.INVISIBLE);
		style4Slot8.setVisibility(View.INVISIBLE);
		
		style1Slot9.setVisibility(View.INVISIBLE);
		style2Slot9.setVisibility(View.VISIBLE);
		style3Slot9.setVisibility(View.INVISIBLE);
		style4Slot9.setVisibility(View.INVISIBLE);
		
		style1Slot10.setVisibility(View.INVISIBLE);
		style2Slot10.setVisibility(View.VISIBLE);	
		style3Slot10.setVisibility(View.INVISIBLE);
		style4Slot10.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Makes set 3, the "_old_mode_3" views, visible for all ten slots and hides sets 1, 2 and 4.
	 */
	public final void showStyle3() {
		style1Slot1.setVisibility(View.INVISIBLE);
		style2Slot1.setVisibility(View.INVISIBLE);
		style3Slot1.setVisibility(View.VISIBLE);
		style4Slot1.setVisibility(View.INVISIBLE);
		
		style1Slot2.setVisibility(View.INVISIBLE);
		style2Slot2.setVisibility(View.INVISIBLE);
		style3Slot2.setVisibility(View.VISIBLE);
		style4Slot2.setVisibility(View.INVISIBLE);
		
		style1Slot3.setVisibility(View.INVISIBLE);
		style2Slot3.setVisibility(View.INVISIBLE);
		style3Slot3.setVisibility(View.VISIBLE);
		style4Slot3.setVisibility(View.INVISIBLE);
		
		style1Slot4.setVisibility(View.INVISIBLE);
		style2Slot4.setVisibility(View.INVISIBLE);
		style3Slot4.setVisibility(View.VISIBLE);
		style4Slot4.setVisibility(View.INVISIBLE);
		
		style1Slot5.setVisibility(View.INVISIBLE);
		style2Slot5.setVisibility(View.INVISIBLE);
		style3Slot5.setVisibility(View.VISIBLE);
		style4Slot5.setVisibility(View.INVISIBLE);
		
		style1Slot6.setVisibility(View.INVISIBLE);
		style2Slot6.setVisibility(View.INVISIBLE);
		style3Slot6.setVisibility(View.VISIBLE);
		style4Slot6.setVisibility(View.INVISIBLE);
		
		style1Slot7.setVisibility(View.INVISIBLE);
		style2Slot7.setVisibility(View.INVISIBLE);
		style3Slot7.setVisibility(View.VISIBLE);
		style4Slot7.setVisibility(View.INVISIBLE);
		
		style1Slot8.setVisibility(View.INVISIBLE);
		style2Slot8.setVisibility(View.INVISIBLE);
		style3Slot8.setVisibility(View.VISIBLE);
		style4Slot8.setVisibility(View.INVISIBLE);
		
		style1Slot9.setVisibility(View.INVISIBLE);
		style2Slot9.setVisibility(View.INVISIBLE);
		style3Slot9.setVisibility(View.VISIBLE);
		style4Slot9.setVisibility(View.INVISIBLE);
		
		style1Slot10.setVisibility(View.INVISIBLE);
		style2Slot10.setVisibility(View.INVISIBLE);	
		style3Slot10.setVisibility(View.VISIBLE);
		style4Slot10.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Makes set 4, the "_old_mode_4" views, visible for all ten slots and hides sets 1 to 3. Like
	 * the others, it sets every one of the forty views.
	 */
	public final void showStyle4() {
		style1Slot1.setVisibility(View.INVISIBLE);
		style2Slot1.setVisibility(View.INVISIBLE);
		style3Slot1.setVisibility(View.INVISIBLE);
		style4Slot1.setVisibility(View.VISIBLE);
		
		style1Slot2.setVisibility(View.INVISIBLE);
		style2Slot2.setVisibility(View.INVISIBLE);
		style3Slot2.setVisibility(View.INVISIBLE);
		style4Slot2.setVisibility(View.VISIBLE);
		
		style1Slot3.setVisibility(View.INVISIBLE);
		style2Slot3.setVisibility(View.INVISIBLE);
		style3Slot3.setVisibility(View.INVISIBLE);
		style4Slot3.setVisibility(View.VISIBLE);
		
		style1Slot4.setVisibility(View.INVISIBLE);
		style2Slot4.setVisibility(View.INVISIBLE);
		style3Slot4.setVisibility(View.INVISIBLE);
		style4Slot4.setVisibility(View.VISIBLE);
		
		style1Slot5.setVisibility(View.INVISIBLE);
		style2Slot5.setVisibility(View.INVISIBLE);
		style3Slot5.setVisibility(View.INVISIBLE);
		style4Slot5.setVisibility(View.VISIBLE);
		
		style1Slot6.setVisibility(View.INVISIBLE);
		style2Slot6.setVisibility(View.INVISIBLE);
		style3Slot6.setVisibility(View.INVISIBLE);
		style4Slot6.setVisibility(View.VISIBLE);
		
		style1Slot7.setVisibility(View.INVISIBLE);
		style2Slot7.setVisibility(View.INVISIBLE);
		style3Slot7.setVisibility(View.INVISIBLE);
		style4Slot7.setVisibility(View.VISIBLE);
		
		style1Slot8.setVisibility(View.INVISIBLE);
		style2Slot8.setVisibility(View.INVISIBLE);
		style3Slot8.setVisibility(View.INVISIBLE);
		style4Slot8.setVisibility(View.VISIBLE);
		
		style1Slot9.setVisibility(View.INVISIBLE);
		style2Slot9.setVisibility(View.INVISIBLE);
		style3Slot9.setVisibility(View.INVISIBLE);
		style4Slot9.setVisibility(View.VISIBLE);
		
		style1Slot10.setVisibility(View.INVISIBLE);
		style2Slot10.setVisibility(View.INVISIBLE);	
		style3Slot10.setVisibility(View.INVISIBLE);
		style4Slot10.setVisibility(View.VISIBLE);
	}
}
