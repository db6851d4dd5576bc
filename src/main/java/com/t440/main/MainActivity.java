/*
 * Launcher screen with a service switch and six buttons. The switch and four of the buttons
 * (password, alternate password, wallpaper and button image) get listeners built on this activity.
 * The settings and lock text buttons open MainPreferenceActivity and LockScreenConfirmActivity
 * directly. onResume reads the password and the service_enabled flag from two preferences files
 * into public fields. The static helpers expose those preference objects and start or stop
 * MainService with an explicit intent.
 */
package com.t440.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import unnamed.MainButtonImageClickListener;
import unnamed.MainPasswordAltListener;
import unnamed.MainPasswordListener;
import unnamed.MainServiceToggleListener;
import unnamed.MainWallpaperClickListener;

/**
 * メイン画面 (ランチャー)
 */
public class MainActivity extends Activity {
	/** 外部ストレージ上の画像フォルダ名 */
	public static String folderName = "zipo_love_keypad";
	/**
	 * Same file name as the keypad activities' prefsName.
	 */
	public static String passwordPrefsName = "MY_PREFS";
	/** "service_enabled" を保持するファイル (MainService とレシーバーが読む) */
	private static String servicePrefsName = "t440soft.preferences";

	public Context context;
	public String password;
	public Boolean serviceEnabled;
	public CompoundButton serviceSwitch;
	private SharedPreferences passwordPrefs;
	private SharedPreferences servicePrefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_screen);
		context = this;
		// servicePrefs must be set here, because onResume reads service_enabled from it and
		// onCreate always runs first.
		servicePrefs = getSharedPreferences(servicePrefsName, Context.MODE_PRIVATE);

		serviceSwitch = (CompoundButton) findViewById(R.id.main_service_switch);
		// This is a click listener, not a checked-change listener, so the setChecked call in
		// onResume does not fire it.
		serviceSwitch.setOnClickListener(new MainServiceToggleListener(this));
		findViewById(R.id.main_password).setOnClickListener(new MainPasswordListener(this));
		findViewById(R.id.main_password_alt).setOnClickListener(new MainPasswordAltListener(this));
		findViewById(R.id.main_wallpaper).setOnClickListener(new MainWallpaperClickListener(this));
		findViewById(R.id.main_button_image).setOnClickListener(new MainButtonImageClickListener(this));
		findViewById(R.id.main_settings).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(context, MainPreferenceActivity.class));
			}
		});
		findViewById(R.id.main_lock_text).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(context, LockScreenConfirmActivity.class));
			}
		});
	}

	/**
	 * 他の画面から戻ったときにパスワードとサービス状態を読み直す。
	 * パスワード未設定でスイッチを押すとスイッチだけが切り替わるため、ここで元に戻す。
	 */
	@Override
	protected void onResume() {
		super.onResume();
		passwordPrefs = getSharedPreferences(passwordPrefsName, Context.MODE_PRIVATE);
		// An empty string is the default when no password has been saved.
		password = passwordPrefs.getString("password", "");
		serviceEnabled = servicePrefs.getBoolean("service_enabled", false);
		serviceSwitch.setChecked(serviceEnabled);
	}

	public static void setPasswordPrefs(MainActivity activity, SharedPreferences prefs) {
		activity.passwordPrefs = prefs;
	}

	public static SharedPreferences getPasswordPrefs(MainActivity activity) {
		return activity.passwordPrefs;
	}

	public static SharedPreferences getServicePrefs(MainActivity activity) {
		return activity.servicePrefs;
	}

	/** ロック画面サービスを開始 */
	public static void startLockService(MainActivity activity) {
		// Uses the context field set in onCreate, so this must only be called after onCreate.
		activity.startService(new Intent(activity.context, MainService.class));
	}

	/** ロック画面サービスを停止 */
	public static void stopLockService(MainActivity activity) {
		activity.stopService(new Intent(activity.context, MainService.class));
	}
}
