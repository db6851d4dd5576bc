/*
 * Tests the app's broadcast handling through real broadcasts, not by calling a receiver directly.
 * Boot completion with "service_enabled" set must start MainService and lock. Boot with the flag
 * unset must start no service or activity and store no state. The custom action must lock
 * regardless of the flag. broadcast drains the main looper so the effects are visible, and
 * assertLockScreenStarted pairs the started UnlockPassCodeActivity with the stored "lock" state.
 */
package com.t440.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.t440.keypad.UnlockPassCodeActivity;
import com.t440.main.MainService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReceiverUnLockScreenTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private SharedPreferences servicePrefs() {
		return app.getSharedPreferences("t440soft.preferences", Context.MODE_PRIVATE);
	}

	private void broadcast(String action) {
		app.sendBroadcast(new Intent(action));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void assertLockScreenStarted() {
		assertEquals(UnlockPassCodeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertEquals("lock", servicePrefs().getString("current_state", null));
	}

	@Test
	public void bootWithServiceEnabledStartsServiceAndLocks() {
		servicePrefs().edit().putBoolean("service_enabled", true).commit();

		broadcast(Intent.ACTION_BOOT_COMPLETED);

		assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertLockScreenStarted();
	}

	@Test
	public void bootWithServiceDisabledDoesNothing() {
		// Nothing is written to the preferences here, so "service_enabled" is absent and must be
		// treated as disabled.
		broadcast(Intent.ACTION_BOOT_COMPLETED);

		assertNull(shadowOf(app).getNextStartedService());
		assertNull(shadowOf(app).getNextStartedActivity());
		assertNull(servicePrefs().getString("current_state", null));
	}

	@Test
	public void customIntentLocks() {
		// No preference is set before this broadcast, so locking here cannot depend on
		// "service_enabled".
		broadcast("receiver.CUSTOM_INTENT");

		assertLockScreenStarted();
	}
}
