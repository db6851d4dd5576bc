/*
 * Preference screen for choosing a lock background: two preferences get click listeners. A picked
 * image returned with request code 1002 is scaled to the display and saved as gallery.png in the
 * app's external folder. saveDeviceImage writes that path into the default shared preferences and
 * blanks "imagebackground" in "MY_PREFS".
 */
package com.t440.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import com.t440.main.R;

import unnamed.BackgroundClickListener;
import unnamed.BitmapUtils;
import unnamed.DeviceBackgroundClickListener;

public class Wallpaper extends PreferenceActivity {
	private static String prefsName="MY_PREFS";
	private String imageDirection;
	private int counter=0;
	

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallpaper);
		addPreferencesFromResource(R.xml.wallpaper_preferences);
		
		Preference backgroundPref=findPreference("background");
		Preference devicePref=findPreference("devicebackground");
		Preference categoryPref=findPreference("category");
		
		devicePref.setOnPreferenceClickListener(new DeviceBackgroundClickListener(this));
		backgroundPref.setOnPreferenceClickListener(new BackgroundClickListener(this));
		imageDirection=this.getIntent().getStringExtra("img_direction_after_crop");
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
		// Request code and data are checked before the result code; a result without data does
		// nothing and leaves the screen open.
		if(requestCode==1002 && imageReturnedIntent!=null && imageReturnedIntent.getData()!=null)
		{
			 if (resultCode != RESULT_OK) {
		            return;
		        }
	        WindowManager wm = (WindowManager) getSystemService(this.WINDOW_SERVICE);
	        Display display = wm.getDefaultDisplay();
	        // The default display's pixel size is passed as the target bounds for decoding the
	        // picked image.
	        int displayWidth = display.getWidth();
	        int displayHeight = display.getHeight();
	        
	        Uri selectedImage = Uri.parse(imageReturnedIntent.getDataString());
	        
	        try
			{
				// Any exception is caught and dropped, so the code after the try runs whether or
				// not the save succeeded.
				saveDeviceImage(this, selectedImage, displayWidth, displayHeight);
				
				
				
				Toast.makeText(Wallpaper.this, getString(R.string.background_saved),
						Toast.LENGTH_SHORT).show();				
			}catch(Exception e)
			{}
			
	        Toast.makeText(Wallpaper.this, getString(R.string.background_saved),
					Toast.LENGTH_SHORT).show();
			 // Finishes once a picked image has come back, whatever the outcome of the save.
			 Wallpaper.this.finish();
		}
	}
	

	/**
	 * Saves the picked image as gallery.png and makes it the only background set. The settings
	 * screen's device image (request 1) is saved here too. Throws when it can't be read or written.
	 */
	public static void saveDeviceImage(Context context, Uri selectedImage, int displayWidth, int displayHeight) throws IOException {
		// Default shared preferences, a separate file from the "MY_PREFS" store used below.
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = sharedPreferences.edit();

		Bitmap bitmap=BitmapUtils.decodeSampledFromUri(context,selectedImage,displayWidth,displayHeight);
		
		// mkdirs returns false when the folder already exists; the result is not checked, and a
		// folder that is still missing surfaces as an IOException from the stream below.
		new File(BitmapUtils.externalDir+"/"+com.t440.main.MainActivity.folderName).mkdirs();					
		// try-with-resources closes the stream even if compress throws; each save overwrites the
		// same gallery.png.
		try (OutputStream fOut = new FileOutputStream(BitmapUtils.externalDir+"/"+com.t440.main.MainActivity.folderName+"/"+"gallery.png")) {
			// PNG is lossless, so compress ignores the quality argument 100.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
		}
		
			
		editor.putString("deviceimagebackground", (BitmapUtils.externalDir+"/"+com.t440.main.MainActivity.folderName+"/"+"gallery.png"));

		// commit is synchronous, so the path is on disk before the second store is touched; the
		// two writes are not atomic together.
		editor.commit();

		SharedPreferences prefs = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editorPrefs = prefs.edit();
		
		editorPrefs.putString("imagebackground", "");
		editorPrefs.commit();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
			}

	@Override
	protected void onPause() {
		super.onPause();
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}
}
