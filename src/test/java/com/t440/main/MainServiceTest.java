/*
 * Robolectric tests that check MainService registers its screen receiver only when the service is
 * enabled and has a non-empty passcode, and check how that receiver reacts to screen broadcasts.
 * The helpers seed the two preference files the service reads and count registered receivers of
 * type MainService.ReceiverUnLockScreen. They also send a broadcast and then drain the main looper
 * so receivers run before the assertions. In the enabled case, screen-on must schedule a repeating
 * alarm aimed back at the service. Screen-off must start the passcode activity, store state "lock"
 * and leave no alarm scheduled.
 */
package com.t440.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.t440.keypad.UnlockPassCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class MainServiceTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private SharedPreferences servicePrefs() {
		return app.getSharedPreferences("t440soft.preferences", Context.MODE_PRIVATE);
	}

	/**
	 * commit() writes synchronously, so a service created right after this call reads these exact
	 * values in its creation step.
	 */
	private void prepare(boolean enabled, String password) {
		servicePrefs().edit().putBoolean("service_enabled", enabled).commit();
		app.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit().putString("password", password).commit();
	}

	private int screenReceivers() {
		int count = 0;
		for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
			// Only the service's own receiver class is counted, so receivers registered by
			// anything else never change the result.
			if (w.broadcastReceiver instanceof MainService.ReceiverUnLockScreen) count++;
		}
		return count;
	}

	private void broadcast(String action) {
		app.sendBroadcast(new Intent(action));
		// sendBroadcast only queues delivery on the main looper; idling it runs the receivers, so
		// the caller's next assertions see their effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void enabledWithPasscodeLocksOnScreenOffAndKeepsAliveOnScreenOn() {
		prepare(true, "1234");
		MainService service = Robolectric.buildService(MainService.class).create().get();
		assertEquals(1, screenReceivers());
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

		broadcast(Intent.ACTION_SCREEN_ON);
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.getType());
		// The keep-alive alarm must repeat every 60000 ms on the elapsed-realtime clock and
		// restart MainService itself.
		assertEquals(60000, alarm.getIntervalMs());
		assertEquals(MainService.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

		broadcast(Intent.ACTION_SCREEN_OFF);
		Intent lock = shadowOf(app).getNextStartedActivity();
		assertEquals(UnlockPassCodeActivity.class.getName(), lock.getComponent().getClassName());
		assertTrue((lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertEquals("lock", servicePrefs().getString("current_state", null));
		// Screen-off must also cancel the keep-alive alarm; peekNextScheduledAlarm returns null
		// once nothing is left scheduled.
		assertNull(alarms.peekNextScheduledAlarm());
	}

	@Test
	public void noScreenReceiverWithoutPasscodeOrWhenDisabled() {
		prepare(true, "");
		// Two services are built: one enabled with an empty passcode, one disabled with a
		// passcode. The later count of 0 covers both cases at once.
		Robolectric.buildService(MainService.class).create();
		prepare(false, "1234");
		Robolectric.buildService(MainService.class).create();
		assertEquals(0, screenReceivers());

		broadcast(Intent.ACTION_SCREEN_OFF);
		// With no receiver registered, screen-off has nobody to react, so no activity starts.
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
