package com.t440.main;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.IBinder;

/**
 * Keeps the screen-state receiver and a repeating alarm that restarts this service running while
 * the lock feature is on.
 */
public class MainService extends Service
{
	private boolean isServiceRunning;
	private BroadcastReceiver ACTION_USER_PRESENT;
	private int counter=0;
	private static String preferencesName="t440soft.preferences";
	private static String legacyPrefsName="MY_PREFS";
	private SharedPreferences prefs,passworddb;
	private String password;
    AlarmManager am;
    PendingIntent pendingIntent;

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();


		prefs = getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
		passworddb=getSharedPreferences(legacyPrefsName, Context.MODE_PRIVATE);
		isServiceRunning=prefs.getBoolean("service_enabled",false);
		password=passworddb.getString("password","");
		
		// Screen events are watched only when "service_enabled" is true and a non-empty password
		// is stored. Otherwise no receiver is registered.
		if(isServiceRunning && !password.equals(""))
		{
			final IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_SCREEN_OFF);
			filter.addAction(Intent.ACTION_SCREEN_ON);

			filter.setPriority(800);			
			ACTION_USER_PRESENT = new MainService$ReceiverUnLockScreen(this);
			this.registerReceiver(ACTION_USER_PRESENT, filter);
		}
		
        
		am = (AlarmManager)getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(getApplicationContext(),MainService.class);
        am = (AlarmManager)getSystemService(ALARM_SERVICE);
        // The receiver's setRepeating and cancel both use this pending intent, so the request code
        // and intent stay fixed.
        pendingIntent = PendingIntent.getService(this, 0, intent, 0);
	}

	@Override
	public void onStart(Intent intent, int startid)
	{
		super.onStart(intent, startid);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// A return value of 1 is START_STICKY, so the system recreates the service after killing
		// it.
		return 1;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		try
		{
			// onCreate registers no receiver when the lock is off or no password is stored.
			if(ACTION_USER_PRESENT!=null){
				unregisterReceiver(ACTION_USER_PRESENT);
			}
			if(am!=null){
				am.cancel(pendingIntent);
			}
		}catch(Exception ex){}
	}
}
