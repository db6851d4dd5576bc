/*
 * Tests the screen that the launcher starts. Its password buttons open the new-passcode screen
 * while "password" in "MY_PREFS" is unset, and the change-passcode screen once it is set. The
 * other buttons open the wallpaper, key image, settings and lock-text screens. The service switch
 * starts or stops MainService and records "service_enabled" in "t440soft.preferences", but only
 * when a passcode exists. Without a passcode the switch opens the new-passcode screen, starts
 * nothing, writes nothing and stays off.
 */
package com.t440.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.t440.keypad.ActivityPassCodeChange;
import com.t440.keypad.ActivityPassCodeNew;
import com.t440.wallpaper.Wallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * The service flag lives in its own preferences file, separate from the "MY_PREFS" file that
	 * holds the passcode.
	 */
	private SharedPreferences servicePrefs() {
		return app.getSharedPreferences("t440soft.preferences", Context.MODE_PRIVATE);
	}

	private void setPassword(String password) {
		app.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit().putString("password", password).commit();
	}

	/** Starts the activity the launcher starts. */
	private ActivityController<MainActivity> launch() {
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Confirms that the package's launcher entry resolves to MainActivity, so the tests start
		// the same screen a user would.
		assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, launcher).setup();
	}

	private String clickAndGetStarted(MainActivity activity, int id) {
		activity.findViewById(id).performClick();
		// getNextStartedActivity takes the intent off the queue, so each call sees only what the
		// latest click started. A click that starts nothing gives null here and fails with an
		// exception.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * Sends a drag across the right edge: touch down 40 px from the edge, then moves in 5 px steps
	 * to the last pixel. For a width of 200 that is down at 160, moves at 165 to 195, and up at
	 * 199.
	 */
	private static void slide(View view) {
		long time = SystemClock.uptimeMillis();
		int y = view.getHeight() / 2;
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, view.getWidth() - 40, y, 0));
		for (int x = view.getWidth() - 35; x < view.getWidth(); x += 5) {
			view.dispatchTouchEvent(MotionEvent.obtain(time, time + x, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 2000, MotionEvent.ACTION_UP, view.getWidth() - 1, y, 0));
		// Runs anything the switch posted to the main thread, so the assertions see the listener's
		// effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launcherScreenOpensEachTarget() {
		MainActivity activity = launch().get();

		assertEquals(ActivityPassCodeNew.class.getName(), clickAndGetStarted(activity, R.id.main_password));
		assertEquals(ActivityPassCodeNew.class.getName(), clickAndGetStarted(activity, R.id.main_password_alt));
		// The same buttons switch targets after the password is stored, so the check happens on
		// each click and not when the screen is created.
		setPassword("1234");
		assertEquals(ActivityPassCodeChange.class.getName(), clickAndGetStarted(activity, R.id.main_password));
		assertEquals(ActivityPassCodeChange.class.getName(), clickAndGetStarted(activity, R.id.main_password_alt));
		assertEquals(Wallpaper.class.getName(), clickAndGetStarted(activity, R.id.main_wallpaper));
		assertEquals(ChangeButtonImageActivity.class.getName(), clickAndGetStarted(activity, R.id.main_button_image));
		assertEquals(MainPreferenceActivity.class.getName(), clickAndGetStarted(activity, R.id.main_settings));
		assertEquals(LockScreenConfirmActivity.class.getName(), clickAndGetStarted(activity, R.id.main_lock_text));
	}

	@Test
	public void serviceSwitchWithPasscodeStartsAndStopsTheLockService() {
		setPassword("1234");
		MainActivity activity = launch().get();
		ShadowApplication shadowApp = shadowOf(app);

		// a slide across the control goes through the same listener as a tap
		slide(activity.serviceSwitch);
		assertEquals(MainService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
		assertTrue(servicePrefs().getBoolean("service_enabled", false));
		assertTrue(activity.serviceSwitch.isChecked());

		// A plain tap turns the switch back off through the same path that the slide used.
		activity.serviceSwitch.performClick();
		assertEquals(MainService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
		assertFalse(servicePrefs().getBoolean("service_enabled", true));
		assertFalse(activity.serviceSwitch.isChecked());
	}

	@Test
	public void serviceSwitchWithoutPasscodeOpensNewPasscodeOnly() {
		ActivityController<MainActivity> controller = launch();
		MainActivity activity = controller.get();

		assertEquals(ActivityPassCodeNew.class.getName(), clickAndGetStarted(activity, R.id.main_service_switch));
		assertNull(shadowOf(app).getNextStartedService());
		// The flag is not even written, so contains is false rather than the flag being stored as
		// false.
		assertFalse(servicePrefs().contains("service_enabled"));

		// back from the passcode screen the switch shows the stored state again
		controller.pause().stop().restart().start().resume();
		assertFalse(activity.serviceSwitch.isChecked());
	}
}
