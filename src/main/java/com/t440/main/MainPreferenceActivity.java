/*
 * Settings screen built in onCreate. The lock switch image shows service_enabled from the main
 * preferences file, three buttons get listeners built on this activity, and six items share one
 * click handler. That handler sets the pressed item's request flag to 0 and runs
 * PreferenceItemAction; onItemHandled sets all the flags back to 1. A PreferenceChangeListener on
 * the main file stays registered from onCreate to onDestroy. The password is reread on every
 * resume, and a device image returned for request 1 is saved as the lock background at display
 * size.
 */
package com.t440.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.t440.wallpaper.Wallpaper;

import unnamed.PreferenceButtonImageListener;
import unnamed.PreferenceChangeListener;
import unnamed.PreferenceItemAction;
import unnamed.PreferencePasswordListener;
import unnamed.PreferenceServiceToggleListener;
import unnamed.PreferenceWallpaperListener;

/**
 * 詳細設定画面
 */
public class MainPreferenceActivity extends Activity {
	/**
	 * Same file name as MainActivity.passwordPrefsName; onResume reads the password key from it.
	 */
	public static String passwordPrefsName = "MY_PREFS";
	/** "service_enabled" を保持するファイル (MainService とレシーバーが読む) */
	public static String mainPrefsName = "t440soft.preferences";

	public Context context;
	public String password;
	/** 押された項目だけが 0 になり、PreferenceItemAction がその処理を行う */
	public int uninstallRequest = 1;
	public int passwordRequest = 1;
	public int galleryRequest = 1;
	public int pickImageRequest = 1;
	public int buttonImageRequest = 1;
	public int styleRequest = 1;
	private SharedPreferences passwordPrefs;
	private SharedPreferences mainPrefs;
	private ImageView lockSwitch;
	/**
	 * Cached copy of service_enabled. It is read once in onCreate and changed afterwards only
	 * through setServiceEnabled.
	 */
	private boolean serviceEnabled;
	/** SharedPreferences は Listener を弱参照で持つため、ここで参照を保持する */
	private PreferenceChangeListener changeListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_preference);
		context = this;
		mainPrefs = getSharedPreferences(mainPrefsName, Context.MODE_PRIVATE);
		changeListener = new PreferenceChangeListener(this);
		// Paired with the unregister call in onDestroy.
		mainPrefs.registerOnSharedPreferenceChangeListener(changeListener);

		serviceEnabled = mainPrefs.getBoolean("service_enabled", false);
		lockSwitch = (ImageView) findViewById(R.id.lockswitch);
		// The icon is set from the stored flag here; no other method in this class redraws it.
		lockSwitch.setImageResource(serviceEnabled ? R.drawable.button_on : R.drawable.button_off);
		lockSwitch.setOnClickListener(new PreferenceServiceToggleListener(this));
		findViewById(R.id.pref_password).setOnClickListener(new PreferencePasswordListener(this));
		findViewById(R.id.pref_wallpaper).setOnClickListener(new PreferenceWallpaperListener(this));
		findViewById(R.id.pref_button_image).setOnClickListener(new PreferenceButtonImageListener(this));

		View.OnClickListener itemListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int id = v.getId();
				// Only the pressed item's flag changes here. Example: tapping item_gallery sets
				// galleryRequest to 0, and the other five keep their values, which start at 1 and
				// go back to 1 in onItemHandled.
				if (id == R.id.item_uninstall) uninstallRequest = 0;
				else if (id == R.id.item_password) passwordRequest = 0;
				else if (id == R.id.item_gallery) galleryRequest = 0;
				else if (id == R.id.item_pick_image) pickImageRequest = 0;
				else if (id == R.id.item_button_image) buttonImageRequest = 0;
				else if (id == R.id.item_style) styleRequest = 0;
				// The item's action is the ad listener's closed callback; no ad is shown first here.
				new PreferenceItemAction(MainPreferenceActivity.this).onAdClosed();
			}
		};
		// One shared listener serves all six items and tells them apart by view id.
		for (int id : new int[] { R.id.item_uninstall, R.id.item_password, R.id.item_gallery,
				R.id.item_pick_image, R.id.item_button_image, R.id.item_style }) {
			findViewById(id).setOnClickListener(itemListener);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reread on every resume so a password changed on another screen is seen on return; the
		// value is empty when none is stored.
		password = getSharedPreferences(passwordPrefsName, Context.MODE_PRIVATE).getString("password", "");
	}

	@Override
	protected void onDestroy() {
		mainPrefs.unregisterOnSharedPreferenceChangeListener(changeListener);
		super.onDestroy();
	}

	/**
	 * 端末内の画像 (request 1) を Wallpaper の 1002 と同じくロック画面の背景にする。
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// All four checks must pass. A cancelled pick, or a result without a Uri, leaves
		// everything unchanged.
		if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
			// The display's pixel width and height are passed to saveDeviceImage as the target
			// size.
			Display display = getWindowManager().getDefaultDisplay();
			try {
				Wallpaper.saveDeviceImage(this, data.getData(), display.getWidth(), display.getHeight());
				// The toast shows only when saveDeviceImage returns without throwing; any
				// exception skips it.
				Toast.makeText(this, R.string.background_saved, Toast.LENGTH_SHORT).show();
			} catch (Exception e) {
			}
		}
	}

	public static void setPasswordPrefs(MainPreferenceActivity activity, SharedPreferences prefs) {
		activity.passwordPrefs = prefs;
	}

	public static SharedPreferences getPasswordPrefs(MainPreferenceActivity activity) {
		return activity.passwordPrefs;
	}

	public static void setMainPrefs(MainPreferenceActivity activity, SharedPreferences prefs) {
		activity.mainPrefs = prefs;
	}

	/**
	 * Returns mainPrefs, the file that holds service_enabled.
	 */
	public static SharedPreferences getServicePrefs(MainPreferenceActivity activity) {
		return activity.mainPrefs;
	}

	public static void setLockSwitch(MainPreferenceActivity activity, ImageView lockSwitch) {
		activity.lockSwitch = lockSwitch;
	}

	public static ImageView getLockSwitch(MainPreferenceActivity activity) {
		return activity.lockSwitch;
	}

	public static boolean getServiceEnabled(MainPreferenceActivity activity) {
		return activity.serviceEnabled;
	}

	public static void setServiceEnabled(MainPreferenceActivity activity, boolean serviceEnabled) {
		activity.serviceEnabled = serviceEnabled;
	}

	/** 項目の処理後、すべての request を戻す */
	public static void onItemHandled(MainPreferenceActivity activity) {
		activity.uninstallRequest = 1;
		activity.passwordRequest = 1;
		activity.galleryRequest = 1;
		activity.pickImageRequest = 1;
		activity.buttonImageRequest = 1;
		activity.styleRequest = 1;
	}

	/** ロック画面サービスを開始 */
	public static void startLockService(MainPreferenceActivity activity) {
		// Relies on the context field set in onCreate.
		activity.startService(new Intent(activity.context, MainService.class));
	}

	/** ロック画面サービスを停止 */
	public static void stopLockService(MainPreferenceActivity activity) {
		activity.stopService(new Intent(activity.context, MainService.class));
	}
}
