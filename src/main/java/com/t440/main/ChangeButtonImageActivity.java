/*
 * Lets the user pick, crop and store a custom image for each of ten keypad slots (digits 1 to 9
 * and 0), beside a preview of the custom text, date and clock styled from saved preferences. The
 * ten image paths live in fields and are saved as one colon-joined string under "list_image_btns",
 * ordered 1 to 9 and then 0. onCreate loads that string, applies any cropped path passed in the
 * launching intent, writes the list back, and then refreshSlotImages draws each slot from its file
 * or from a default drawable. A gallery pick started by pickImage with a code below 10 is cropped
 * by UCrop under code 10 plus the slot, and the crop result updates that slot's path, saves the
 * list and redraws. Picks with codes from CROP_UI_REQUEST upward go to CropImageUI instead, and
 * the static accessors give listener classes in another package the private preferences and
 * builder.
 */
package com.t440.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DigitalClock;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import unnamed.ResetButtonImagesClickListener;
import unnamed.SlotClickListener9;
import unnamed.SlotClickListener10;
import unnamed.ClearInputRunnable;
import unnamed.SlotClickListener1;
import unnamed.SlotClickListener2;
import unnamed.SlotClickListener3;
import unnamed.SlotClickListener4;
import unnamed.SlotClickListener5;
import unnamed.SlotClickListener6;
import unnamed.SlotClickListener7;
import unnamed.SlotClickListener8;
import unnamed.CustomTextStyleClickListener;
import unnamed.ClockStyleClickListener;
import unnamed.SlotLongClickListener;

public class ChangeButtonImageActivity extends Activity
{
	/**
	 * Names the preference file used for every read and write here. ChangeStyleActivity opens a
	 * file with the same name, so both screens share one store. The field is public, static and
	 * not final, so reassigning it changes which file later getSharedPreferences calls open.
	 */
	public static String PREFS_NAME = "MY_PREFS";

	/** Request code base of a long-press pick, which CropImageUI crops. */
	public static final int CROP_UI_REQUEST = 100;

	/**
	 * Private store that classes outside this one can reach only through getPrefs and setPrefs.
	 */
	private SharedPreferences prefs;
	/**
	 * Created empty in onCreate and handed out through getBuilder; nothing in this class reads or
	 * appends to it.
	 */
	private StringBuilder builder;

	/**
	 * The one editor made from prefs in onCreate. It is shared with the text and clock style
	 * listeners and used here to commit the slot list.
	 */
	public SharedPreferences.Editor editor;
	public TextView customTextView;

	/**
	 * The date and clock share one saved color and the same style listener type.
	 */
	public TextView dateText;
	public DigitalClock clockView;


	/**
	 * Tappable container for each slot; the suffix is the digit, so slotLayout0 is the 0 key.
	 */
	private RelativeLayout slotLayout1;
	private RelativeLayout slotLayout2;
	private RelativeLayout slotLayout3;
	private RelativeLayout slotLayout4;
	private RelativeLayout slotLayout5;
	private RelativeLayout slotLayout6;
	private RelativeLayout slotLayout7;
	private RelativeLayout slotLayout8;
	private RelativeLayout slotLayout9;
	private RelativeLayout slotLayout0;

	/**
	 * Circular previews inside the slots, filled by refreshSlotImages.
	 */
	private CircularImageView slotImage1;
	private CircularImageView slotImage2;
	private CircularImageView slotImage3;
	private CircularImageView slotImage4;
	private CircularImageView slotImage5;
	private CircularImageView slotImage6;
	private CircularImageView slotImage7;
	private CircularImageView slotImage8;
	private CircularImageView slotImage9;
	private CircularImageView slotImage0;
	
	int counter = 0;
	
	/**
	 * The ten paths joined with ':' in the order 1 to 9 and then 0; this is the exact value stored
	 * under "list_image_btns".
	 */
	private String slotPathList;
	/**
	 * Each slot holds either an image file path or the literal "None", which refreshSlotImages
	 * treats as having no custom image.
	 */
	private String slotPath1 = "None";
	private String slotPath2 = "None";
	private String slotPath3 = "None";
	private String slotPath4 = "None";
	private String slotPath5 = "None";
	private String slotPath6 = "None";
	private String slotPath7 = "None";
	private String slotPath8 = "None";
	private String slotPath9 = "None";
	private String slotPath0 = "None";
	
	/**
	 * Builds a ClearInputRunnable with this activity but keeps no reference to it.
	 */
	public ChangeButtonImageActivity()
	{
		new ClearInputRunnable(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		Log.d("KEYPAD","VAO unlock pass code");
		super.onCreate(savedInstanceState);

		ChangeButtonImageActivity.this.getSystemService( ACTIVITY_SERVICE );
		prefs = ChangeButtonImageActivity.this.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

		// The layout must be set before the findViewById calls below, or those lookups find
		// nothing.
		setContentView(R.layout.activity_change_button_image);
		editor = prefs.edit();

		customTextView = (TextView) findViewById(R.id.customTextButtonImageView);
		// The style listener receives this activity three times plus the shared editor; the date
		// and clock listeners below take the same arguments.
		customTextView.setOnClickListener(new CustomTextStyleClickListener(ChangeButtonImageActivity.this, ChangeButtonImageActivity.this, ChangeButtonImageActivity.this, editor));

		this.dateText = (TextView) this.findViewById(R.id.dateButtonImageTextView);
		// The date is formatted once, at creation, in the default locale as weekday, year, short
		// month name and day of month. It does not change while the screen stays open.
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, yyyy MMM dd");
		String formattedDate = dateFormat.format(calendar.getTime());
		this.dateText.setText(formattedDate);

		this.clockView = (DigitalClock) this.findViewById(R.id.clockButtonImageDigitalClockView);

		// Tapping the date and tapping the clock each reach their own instance of the same
		// listener class.
		dateText.setOnClickListener(new ClockStyleClickListener(ChangeButtonImageActivity.this, ChangeButtonImageActivity.this, ChangeButtonImageActivity.this, editor));
		clockView.setOnClickListener(new ClockStyleClickListener(ChangeButtonImageActivity.this, ChangeButtonImageActivity.this, ChangeButtonImageActivity.this, editor));


		// A null result means the text was never saved, so the layout's own text stays.
		String text_content = prefs.getString("KEY_CUSTOM_TEXT_CONTENT", null);
			if ( text_content != null )
			{
				customTextView.setText(text_content);
			}



			// -1 means "not saved". As an ARGB int it is also opaque white, so a saved opaque
			// white leaves the layout color unchanged as well.
			int text_color = prefs.getInt("KEY_CUSTOM_TEXT_COLOR", -1 );
			if ( text_color != -1 )
			{
				customTextView.setTextColor(text_color);
			}


			// One saved color serves both the date and the clock, with the same -1 marker.
			int clock_color = prefs.getInt("KEY_CLOCK_TEXT_COLOR", -1);
			if ( clock_color != -1 )
			{
				dateText.setTextColor(clock_color);
				clockView.setTextColor(clock_color);
			}



			customTextView.setVisibility(View.VISIBLE);

			Button resetButton = (Button) this.findViewById(R.id.reset_buttons_image_button);
			resetButton.setOnClickListener(new ResetButtonImagesClickListener(ChangeButtonImageActivity.this));

	    // An empty string means no list has been saved yet. The list is then built from the
	    // defaults as ten "None" entries joined by colons.
	    slotPathList = prefs.getString("list_image_btns","");

	    if (slotPathList.equals("")) {
			slotPathList = slotPath1+":"+slotPath2+":"+slotPath3+":"+slotPath4+":"+slotPath5+":"+slotPath6+":"+slotPath7+":"+slotPath8+":"+slotPath9+":"+slotPath0;
		}
		// Because the colon separates entries, no stored path may contain ':'. If the split gives
		// fewer than ten parts, the list is ignored and every slot keeps "None".
		String[] tempSlotPathListArr = slotPathList.split(":");
		// A length above 9 means at least ten parts; index 9 holds slot 0 because the list runs 1
		// to 9 and then 0.
		if (tempSlotPathListArr.length > 9) {
			slotPath1 = tempSlotPathListArr[0];
			slotPath2 = tempSlotPathListArr[1];
			slotPath3 = tempSlotPathListArr[2];
			slotPath4 = tempSlotPathListArr[3];
			slotPath5 = tempSlotPathListArr[4];
			slotPath6 = tempSlotPathListArr[5];
			slotPath7 = tempSlotPathListArr[6];
			slotPath8 = tempSlotPathListArr[7];
			slotPath9 = tempSlotPathListArr[8];
			slotPath0 = tempSlotPathListArr[9];
		}
		

		// These extras bring a cropped image back to this screen as a slot digit and a file path.
		// The default 99 fails the buttonNum<11 test, so a plain launch changes no slot. For
		// example, number_btn_crop 4 with a path sets slotPath4, while 10 passes the test but
		// matches no case.
		Intent intent = getIntent();
		int buttonNum = intent.getIntExtra("number_btn_crop",99);
		String temp = intent.getStringExtra("img_direction_after_crop");

		if (temp!=null && buttonNum<11) {
		switch(buttonNum)
		{
		    case 1:
		    	slotPath1 = temp;
		    	break;
		    case 2:
		    	slotPath2 = temp;
		    	break;
		    case 3:
		    	slotPath3 = temp;
		    	break;
		    case 4:
		    	slotPath4 = temp;
		    	break;
		     case 5:
		    	slotPath5 = temp;
		    	break;	
		    case 6:
		    	slotPath6 = temp;
		    	break;
		    case 7:
		    	slotPath7 = temp;
		    	break;
		    case 8:
		    	slotPath8 = temp;
		    	break;
		    case 9:
		    	slotPath9 = temp;
		    	break;
		    // Digit 0 maps to slotPath0, the last entry of the stored list.
		    case 0:
		    	slotPath0 = temp;
		    	break;
		}
    }
		   
		// The list is rebuilt and committed on every creation, even when no new image arrived, so
		// the first launch stores ten "None" entries. commit writes synchronously, before the
		// views below are filled.
		slotPathList = slotPath1+":"+slotPath2+":"+slotPath3+":"+slotPath4+":"+slotPath5+":"+slotPath6+":"+slotPath7+":"+slotPath8+":"+slotPath9+":"+slotPath0;
		editor.putString("list_image_btns",slotPathList);
		editor.commit();

		builder = new StringBuilder();
		slotLayout1 = (RelativeLayout) findViewById(R.id.slot1);
		slotImage1 = (CircularImageView) findViewById(R.id.slot_image_1);
		slotLayout1.setOnClickListener(new SlotClickListener1(ChangeButtonImageActivity.this));

		slotLayout2 = (RelativeLayout) findViewById(R.id.slot2);
		slotImage2 = (CircularImageView) findViewById(R.id.slot_image_2);
		slotLayout2.setOnClickListener(new SlotClickListener2(ChangeButtonImageActivity.this));

		slotLayout3 = (RelativeLayout) findViewById(R.id.slot3);
		slotImage3 = (CircularImageView) findViewById(R.id.slot_image_3);
		slotLayout3.setOnClickListener(new SlotClickListener3(ChangeButtonImageActivity.this));

		slotLayout4 = (RelativeLayout) findViewById(R.id.slot4);
		slotImage4 = (CircularImageView) findViewById(R.id.slot_image_4);
		slotLayout4.setOnClickListener(new SlotClickListener4(ChangeButtonImageActivity.this));

		slotLayout5 = (RelativeLayout) findViewById(R.id.slot5);
		slotImage5 = (CircularImageView) findViewById(R.id.slot_image_5);
		slotLayout5.setOnClickListener(new SlotClickListener5(ChangeButtonImageActivity.this));

		slotLayout6 = (RelativeLayout) findViewById(R.id.slot6);
		slotImage6 = (CircularImageView) findViewById(R.id.slot_image_6);
		slotLayout6.setOnClickListener(new SlotClickListener6(ChangeButtonImageActivity.this));

		slotLayout7 = (RelativeLayout) findViewById(R.id.slot7);
		slotImage7 = (CircularImageView) findViewById(R.id.slot_image_7);
		slotLayout7.setOnClickListener(new SlotClickListener7(ChangeButtonImageActivity.this));

		slotLayout8 = (RelativeLayout) findViewById(R.id.slot8);
		slotImage8 = (CircularImageView) findViewById(R.id.slot_image_8);
		slotLayout8.setOnClickListener(new SlotClickListener8(ChangeButtonImageActivity.this));

		slotLayout9 = (RelativeLayout) findViewById(R.id.slot9);
		slotImage9 = (CircularImageView) findViewById(R.id.slot_image_9);
		slotLayout9.setOnClickListener(new SlotClickListener9(ChangeButtonImageActivity.this));

		slotLayout0 = (RelativeLayout) findViewById(R.id.slot0);
		slotImage0 = (CircularImageView) findViewById(R.id.slot_image_0);
		// Slot 0 is wired to SlotClickListener10, not to a class numbered 0.
		slotLayout0.setOnClickListener(new SlotClickListener10(ChangeButtonImageActivity.this));
		// The array runs from 0 to 9, so each index equals the digit given to
		// SlotLongClickListener. Index 0 is slotLayout0 with slot 0, and index 9 is slotLayout9
		// with slot 9.
		RelativeLayout[] slotLayouts = {slotLayout0, slotLayout1, slotLayout2, slotLayout3, slotLayout4, slotLayout5, slotLayout6, slotLayout7, slotLayout8, slotLayout9};
		for (int slot = 0; slot < 10; slot++) {
			slotLayouts[slot].setOnLongClickListener(new SlotLongClickListener(ChangeButtonImageActivity.this, slot));
		}

		// This must come after every slotImage view has been looked up, because it writes into all
		// of them.
		refreshSlotImages();
		}
	
	
	
	/**
	 * Treats each slot the same way. "None" shows the slot's green default drawable, and a path
	 * whose file exists is decoded into the preview. A path whose file is missing also falls back
	 * to the default. The ten blocks differ only in the field and drawable names.
	 */
	private void refreshSlotImages() {
		if (slotPath1.equals("None") || slotPath1==null) {
			slotImage1.setImageResource(R.drawable.button_slot_1_green);
		}
		else {
			File neededFile = new File (slotPath1);
			// Checking that the file exists before decoding lets a deleted image fall back to the
			// default drawable.
			if (neededFile.exists()) {
				Drawable d = Drawable.createFromPath(slotPath1);
				slotImage1.setImageDrawable(d);
			}
			else {
				slotImage1.setImageResource(R.drawable.button_slot_1_green);
			}
		}
		
		if (slotPath2.equals("None") || slotPath2==null) {
			slotImage2.setImageResource(R.drawable.button_slot_2_green);
		}
		else {
			File neededFile = new File (slotPath2);
			if (neededFile.exists()) {
				Drawable d = Drawable.createFromPath(slotPath2);
				slotImage2.setImageDrawable(d);
			}
			else {
				slotImage2.setImageResource(R.drawable.button_slot_2_green);
			}
		}
		
		if (slotPath3.equals("None") || slotPath3==null) {
			slotImage3.setImageResource(R.drawable.button_slot_3_green);
		}
		else {
			File neededFile = new File (slotPath3);
			if (neededFile.exists()) {
				Drawable d = Drawable.createFromPath(slotPath3);
				slotImage3.setImageDrawable(d);
			}
			else {
				slotImage3.setImageResource(R.drawable.button_slot_3_green);
			}
		}
		
		if (slotPath4.equals("None") || slotPath4==null) {
			slotImage4.setImageResource(R.drawable.button_slot_4_green);
		}
		else {
			File neededFile = new File (slotPath4);
			if (neededFile.exists()) {
				Drawable d = Drawable.createFromPath(slotPath4);
				slotImage4.setImageDrawable(d);
			}
			else {
				slotImage4.setImageResource(R.drawable.button_slot_4_green);
			}
		}
		
		if (slotPath5.equals("None") || slotPath5==null) {
			slotImage5.setImageResource(R.drawable.button_slot_5_green);
		}
		else {
			File neededFile = new File (slotPath5);
			if (neededFile.exists()) {
				Drawable d = Drawable.createFromPath(slotPath5);
				slotImage5.setImageDrawable(d);
			}
			else {
				slotImage5.setImageResource(R.drawable.button_slot_5_green);
			}
		}
		
		if (slotPath6.equals("None") || slotPath6==null) {
			slotImage6.setImageResource(R.drawable.button_slot_6_green);
		}
		else {
			File neededFile = new File (slotPath6);
			if (neededFile.exists()) {
				Drawable d = Drawable.createFromPath(slotPath6);
				slotImage6.setImageDrawable(d);
			}
			else {
				slotImage6.setImageResource(R.drawable.button_slot_6_green);
			}
		}
		
		if (slotPath7.equals("None") || slotPath7==null) {
			slotImage7.setImageResource(R.drawable.button_slot_7_green);
		}
		else {
			File neededFile = new File (slotPath7);
			if (neededFile.exists()) {
				Drawable d = Drawable.createFromPath(slotPath7);
				slotImage7.setImageDrawable(d);
			}
			else {
				slotImage7.setImageResource(R.drawable.button_slot_7_green);
			}
		}
		
		if (slotPath8.equals("None") || slotPath8==null) {
			slotImage8.setImageResource(R.drawable.button_slot_8_green);
		}
		else {	
			File neededFile = new File (slotPath8);
			if (neededFile.exists()) {
				Drawable d = Drawable.createFromPath(slotPath8);
				slotImage8.setImageDrawable(d);
			}
			else {
				slotImage8.setImageResource(R.drawable.button_slot_8_green);
			}
		}
		
		if (slotPath9.equals("None") || slotPath9==null) {
			slotImage9.setImageResource(R.drawable.button_slot_9_green);
		}
		else {
			File neededFile = new File (slotPath9);
			if (neededFile.exists()) {
				Drawable d = Drawable.createFromPath(slotPath9);
				slotImage9.setImageDrawable(d);
			}
			else {
				slotImage9.setImageResource(R.drawable.button_slot_9_green);
			}
		}
		
		if (slotPath0.equals("None") || slotPath0==null) {
			slotImage0.setImageResource(R.drawable.button_slot_0_green);
		}
		else {
			File neededFile = new File (slotPath0);
			if (neededFile.exists()) {
				Drawable d = Drawable.createFromPath(slotPath0);
				slotImage0.setImageDrawable(d);
			}
			else {
				slotImage0.setImageResource(R.drawable.button_slot_0_green);
			}
		}

	}
	
	/** Picks an image from the gallery; the result comes back under requestCode. */
	public void pickImage(int requestCode) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onActivityResult(final int requestCode, int resultCode, final Intent result) {
		// A long-press pick goes to CropImageUI, which saves the key's image and reopens this screen.
		if (requestCode >= CROP_UI_REQUEST) {
			// Cancelled or empty picks are dropped. The slot is the code minus the base, so code
			// 103 gives button_num 3. The return keeps these codes out of the UCrop handling
			// below, which also accepts any code of 10 or more.
			if (result!=null && result.getData()!=null && resultCode == RESULT_OK) {
				startActivity(new Intent(this, CropImageUI.class).setData(result.getData()).putExtra("button_num", requestCode - CROP_UI_REQUEST));
			}
			return;
		}
		// Codes 0 to 9 are gallery picks for a slot. The image is cropped to a 1:1 square of at
		// most 100 by 100 pixels into lockscreen_<code>.png in a folder on external storage. UCrop
		// then reports back under 10 plus the slot, so slot 3 picks with code 3 and its crop
		// returns with 13.
		if (result!=null && result.getData()!=null && resultCode == RESULT_OK) {
			if (requestCode < 10) {
				Log.d("ucrop", "resultUriL: start crop");
				if (result.getData() != null) {
					Uri resultUri = result.getData();
					// mkdirs creates the folder when it is missing, and its ignored return value
					// makes an existing folder harmless.
					new File(Environment.getExternalStorageDirectory() + "/zipo_love_keypad").mkdirs();
					Uri destinationUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/zipo_love_keypad/lockscreen_" + requestCode + ".png"));
					UCrop.of(resultUri, destinationUri).withAspectRatio(1, 1).withMaxResultSize(100, 100).start(ChangeButtonImageActivity.this, 10 + requestCode);
				}
			}
		}
		// Codes 0 to 9 fail the requestCode >= 10 test here, because their crop was just started
		// above; only UCrop results are handled.
		if (resultCode==RESULT_OK) {
			if (requestCode >= 10) {
				// The output is the destination file that was given to UCrop when the crop
				// started.
				Uri resultUri = UCrop.getOutput(result);
				String tmp = resultUri.getPath();
				// Subtracting 10 recovers the slot digit: 13 gives 3 and 10 gives 0. A difference
				// outside 0 to 9 matches no case, yet the unchanged list is still saved and
				// redrawn.
				int requestCodeTemp = requestCode-10;
				if(tmp!=null && requestCodeTemp < 11)
				{
					switch(requestCodeTemp)
					{
						case 1:
							slotPath1 = tmp;
							break ;
						case 2:
							slotPath2 = tmp;
							break;
						case 3:
							slotPath3 = tmp;
                             break;
						case 4:
							slotPath4 = tmp;
							break;
						case 5:
							slotPath5 = tmp;
							break;
						case 6:
							slotPath6 = tmp;
							break;
						case 7:
							slotPath7 = tmp;
							break;
						case 8:
							slotPath8 = tmp;
							break;
						case 9:
							slotPath9 = tmp;
							break;
						case 0:
							slotPath0 = tmp;
							break;
					}
				}
				// The list is saved before redrawing, so the stored list always matches what the
				// previews show.
				slotPathList = slotPath1+":"+slotPath2+":"+slotPath3+":"+slotPath4+":"+slotPath5+":"+slotPath6+":"+slotPath7+":"+slotPath8+":"+slotPath9+":"+slotPath0;
				editor.putString("list_image_btns",slotPathList);
				editor.commit();
				refreshSlotImages();
			}
		} else if (resultCode==UCrop.RESULT_ERROR) {
			// Crop failures are only logged, and the slot keeps its previous image.
			Throwable cropError = UCrop.getError(result);
			Log.e("ucrop", "crop failed", cropError);
		}
		
	}
	
	
	/**
	 * This override, and the pause, destroy, resume, user-leave and new-intent overrides below,
	 * only call the base implementation.
	 */
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	protected void onResume()
	{

		super.onResume();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{

		super.onWindowFocusChanged(hasFocus);
		Log.d("keypad_focus", "focus");
		// This runs on every focus change but acts only when focus is lost. Any exception from the
		// class lookup, method lookup or invoke is swallowed, so nothing happens where the call is
		// unavailable.
		try
		{
			if (!hasFocus)
			{
				// Collapse the status bar through the hidden StatusBarManager API
				Object statusBarService = getSystemService("statusbar");
				Class<?> statusbarManager = Class.forName("android.app.StatusBarManager");
				// collapse takes no arguments and is invoked on the object returned for the
				// "statusbar" service.
				Method collapse = statusbarManager.getMethod("collapse");
				collapse.setAccessible(true);
				collapse.invoke(statusBarService);
			}
		}
		catch (Exception ex)
		{
		}
	}

	@Override
	protected void onUserLeaveHint()
	{
		super.onUserLeaveHint();
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		// A new intent delivered here does not rerun onCreate, and getIntent still returns the old
		// intent, so crop extras in it are not applied to the slots.
		super.onNewIntent(intent);
	}

	/**
	 * These static accessors let code outside the class, such as the listener classes, use the
	 * private fields, and they return the objects themselves.
	 */
	public static SharedPreferences getPrefs(ChangeButtonImageActivity activity)
	{
		return activity.prefs;
	}

	public static SharedPreferences setPrefs(ChangeButtonImageActivity activity, SharedPreferences prefs)
	{
		// Only the store is replaced. editor is not rebuilt, so it keeps writing to the store it
		// was made from.
		activity.prefs = prefs;
		return activity.prefs;
	}


	public static StringBuilder getBuilder(ChangeButtonImageActivity activity)
	{
		// Returns null if onCreate has not run yet, since the builder is created there.
		return activity.builder;
	}

	
	
	
}
