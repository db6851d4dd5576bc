/*
 * Tests the settings screen. Each item opens its own screen. Uninstall removes only this app's
 * device admin and sets "uninstall" without starting anything. Picking a device image goes through
 * a chooser and becomes the lock-screen background. The lock switch starts or stops MainService
 * when a passcode exists and otherwise opens the new-passcode screen. The screen also reacts while
 * open to direct writes of "service_enabled" to "t440soft.preferences". It asks for permissions
 * when they are denied, and it starts, stops or asks for a passcode when they are granted.
 */
package com.t440.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import com.t440.keypad.ActivityPassCodeNew;
import com.t440.wallpaper.GalleryBackground;
import com.t440.wallpaper.Wallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainPreferenceActivityTest {
	/**
	 * These three permissions are granted or denied as a group. The request the screen makes also
	 * includes WRITE_EXTERNAL_STORAGE.
	 */
	private static final String[] PERMISSIONS = { Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.PROCESS_OUTGOING_CALLS, Manifest.permission.READ_EXTERNAL_STORAGE };
	private final Application app = RuntimeEnvironment.getApplication();

	private SharedPreferences servicePrefs() {
		return app.getSharedPreferences("t440soft.preferences", Context.MODE_PRIVATE);
	}

	private void setPassword(String password) {
		app.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit().putString("password", password).commit();
	}

	private MainPreferenceActivity open() {
		return Robolectric.buildActivity(MainPreferenceActivity.class).setup().get();
	}

	private String clickAndGetStarted(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * Gives the resource id of the drawable currently on the lock switch, which the tests compare
	 * with R.drawable.button_on and button_off.
	 */
	private int lockSwitchImage(Activity activity) {
		return shadowOf(((ImageView) activity.findViewById(R.id.lockswitch)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void settingsItemsOpenTheirScreens() {
		MainPreferenceActivity activity = open();

		assertEquals(ActivityPassCodeNew.class.getName(), clickAndGetStarted(activity, R.id.pref_password));
		assertEquals(Wallpaper.class.getName(), clickAndGetStarted(activity, R.id.pref_wallpaper));
		assertEquals(ChangeButtonImageActivity.class.getName(), clickAndGetStarted(activity, R.id.pref_button_image));
		assertEquals(ActivityPassCodeNew.class.getName(), clickAndGetStarted(activity, R.id.item_password));
		assertEquals(GalleryBackground.class.getName(), clickAndGetStarted(activity, R.id.item_gallery));
		// each item runs only its own action: the earlier items were reset
		assertEquals(ChangeButtonImageActivity.class.getName(), clickAndGetStarted(activity, R.id.item_button_image));
		assertEquals(ChangeStyleActivity.class.getName(), clickAndGetStarted(activity, R.id.item_style));

		// uninstall removes this app's device admin, and only it
		DevicePolicyManager policy = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
		// This app's admin component is the one named after MainActivity. The second admin belongs
		// to another package and must stay active.
		ComponentName ownAdmin = new ComponentName(app, MainActivity.class);
		ComponentName otherAdmin = new ComponentName("other.app", "other.app.Admin");
		shadowOf(policy).setActiveAdmin(ownAdmin);
		shadowOf(policy).setActiveAdmin(otherAdmin);
		activity.findViewById(R.id.item_uninstall).performClick();
		assertFalse(policy.isAdminActive(ownAdmin));
		assertTrue(policy.isAdminActive(otherAdmin));
		assertTrue(servicePrefs().getBoolean("uninstall", false));
		assertNull(shadowOf(activity).getNextStartedActivity());

		activity.findViewById(R.id.item_pick_image).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		// The pick uses request code 1 and a chooser that wraps a GET_CONTENT intent.
		assertEquals(1, pick.requestCode);
		assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
		assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
	}

	@Test
	public void pickedDeviceImageBecomesLockScreenBackground() throws Exception {
		File picked = new File(app.getCacheDir(), "picked.png");
		FileOutputStream out = new FileOutputStream(picked);
		// A blank 40 x 60 PNG is enough, because only the copy's name and non-zero length are
		// checked.
		Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// A bundled background name is stored first so the test can show that picking a device
		// image clears it to "".
		app.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit().putString("imagebackground", "a2.jpg").commit();
		MainPreferenceActivity activity = open();

		activity.findViewById(R.id.item_pick_image).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

		// The device image path is kept in the default shared preferences, not in "MY_PREFS".
		String background = PreferenceManager.getDefaultSharedPreferences(app).getString("deviceimagebackground", "");
		assertTrue(background.endsWith("/" + MainActivity.folderName + "/gallery.png"));
		assertTrue(new File(background).length() > 0);
		assertEquals("", app.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getString("imagebackground", null));
	}

	@Test
	public void lockSwitchWithPasscodeTurnsServiceOnAndOff() {
		shadowOf(app).grantPermissions(PERMISSIONS);
		setPassword("1234");
		MainPreferenceActivity activity = open();
		// With "service_enabled" never set, the switch opens showing the off image.
		assertEquals(R.drawable.button_off, lockSwitchImage(activity));

		activity.findViewById(R.id.lockswitch).performClick();
		assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertTrue(servicePrefs().getBoolean("service_enabled", false));
		assertEquals(R.drawable.button_on, lockSwitchImage(activity));

		activity.findViewById(R.id.lockswitch).performClick();
		assertEquals(MainService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals(false, servicePrefs().getBoolean("service_enabled", true));
		assertEquals(R.drawable.button_off, lockSwitchImage(activity));
	}

	@Test
	public void lockSwitchWithoutPasscodeOpensNewPasscode() {
		MainPreferenceActivity activity = open();

		// Without a passcode the click opens the new-passcode screen, starts no service and leaves
		// the off image.
		assertEquals(ActivityPassCodeNew.class.getName(), clickAndGetStarted(activity, R.id.lockswitch));
		assertNull(shadowOf(app).getNextStartedService());
		assertEquals(R.drawable.button_off, lockSwitchImage(activity));
	}

	/** A change of "service_enabled" while the settings screen is open, permissions denied. */
	@Test
	public void serviceFlagChangeWithoutPermissionShowsOffAndRequestsThem() {
		shadowOf(app).denyPermissions(PERMISSIONS);
		setPassword("1234");
		MainPreferenceActivity activity = open();

		// Written straight to the preferences file while the screen is open, so any reaction comes
		// from the screen watching that file.
		servicePrefs().edit().putBoolean("service_enabled", true).commit();

		assertEquals(R.drawable.button_off, lockSwitchImage(activity));
		// With permissions denied, the screen requests four permissions under request code 3,
		// keeps the off image and starts no service.
		assertEquals(3, shadowOf(activity).getLastRequestedPermission().requestCode);
		assertArrayEquals(new String[] { Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.PROCESS_OUTGOING_CALLS },
				shadowOf(activity).getLastRequestedPermission().requestedPermissions);
		assertNull(shadowOf(app).getNextStartedService());
	}

	/** A change of "service_enabled" while the settings screen is open, permissions granted. */
	@Test
	public void serviceFlagChangeWithPermissionStartsStopsOrAsksForPasscode() {
		shadowOf(app).grantPermissions(PERMISSIONS);
		MainPreferenceActivity activity = open();

		servicePrefs().edit().putBoolean("service_enabled", true).commit();
		// Without a passcode, setting the flag opens the new-passcode screen instead of starting
		// the service.
		assertEquals(ActivityPassCodeNew.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(app).getNextStartedService());

		setPassword("1234");
		// Once a passcode exists, false stops the service and true starts it again.
		servicePrefs().edit().putBoolean("service_enabled", false).commit();
		assertEquals(MainService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		servicePrefs().edit().putBoolean("service_enabled", true).commit();
		assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}
}
