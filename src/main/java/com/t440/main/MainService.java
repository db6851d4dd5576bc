/*
 * Background service that, when "service_enabled" is true and a password is stored, registers a
 * screen on/off receiver and brings up the passcode activity as the screen turns off. onCreate
 * builds a PendingIntent that starts this same service. On screen on, the nested receiver arms a
 * repeating alarm with it; on screen off, after locking, it cancels that alarm. The receiver
 * reaches the service's AlarmManager and PendingIntent through the reference it is constructed
 * with. onDestroy undoes the registration and the alarm.
 */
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
import android.os.SystemClock;

import com.t440.keypad.UnlockPassCodeActivity;

public class MainService extends Service
{
	private boolean serviceEnabled;
	private BroadcastReceiver screenReceiver;
	private int counter=0;
	private static String preferencesName="t440soft.preferences";
	private static String passwordPrefsName="MY_PREFS";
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


		// Both stores are read once here, so turning the lock off or changing the password takes
		// effect only when the service is created again.
		prefs = getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
		passworddb=getSharedPreferences(passwordPrefsName, Context.MODE_PRIVATE);
		serviceEnabled=prefs.getBoolean("service_enabled",false);
		password=passworddb.getString("password","");
		
		if(serviceEnabled && !password.equals(""))
		{
			final IntentFilter filter = new IntentFilter();
			// Screen on/off broadcasts reach only receivers registered at runtime, which is why
			// this receiver is registered in code.
			filter.addAction(Intent.ACTION_SCREEN_OFF);
			filter.addAction(Intent.ACTION_SCREEN_ON);

			filter.setPriority(800);			
			screenReceiver = new ReceiverUnLockScreen(this);
			this.registerReceiver(screenReceiver, filter);
		}
		
        
		am = (AlarmManager)getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(getApplicationContext(),MainService.class);
        am = (AlarmManager)getSystemService(ALARM_SERVICE);
        // Each alarm firing calls startService on this class, so a live instance just gets
        // onStartCommand again and a killed one is recreated.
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
		// START_STICKY: the system recreates the service after killing it.
		return START_STICKY;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		try
		{
			// onCreate registers no receiver when the lock is off or no password is stored.
			if(screenReceiver!=null){
				unregisterReceiver(screenReceiver);
			}
			if(am!=null){
				am.cancel(pendingIntent);
			}
		}catch(Exception ex){}
	}

	/**
	 * Broadcasts are delivered on the main thread after onCreate returns, so am and pendingIntent
	 * are already set when onReceive reads them, even though registration happens first.
	 */
	public static class ReceiverUnLockScreen extends BroadcastReceiver
	{
		private int counter=0;
		private MainService mainService;private SharedPreferences prefs_service;private String prefs_service_name="t440soft.preferences";
		ReceiverUnLockScreen(MainService mainService){
			this.mainService=mainService;
		}
	
		@Override
		public void onReceive(Context context, Intent intent)
		{
			 prefs_service = context.getSharedPreferences(prefs_service_name, Context.MODE_PRIVATE);
				Boolean incomingCall=prefs_service.getBoolean("incomming_state", false);

			if(intent.getAction().equals(Intent.ACTION_SCREEN_ON))
			{
				// Example: a screen-on at elapsed time 100000 ms gives firings at 110000, 170000,
				// 230000 and so on; ELAPSED_REALTIME does not wake a sleeping device.
				mainService.am.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime()+10000, 60000, mainService.pendingIntent);


			}
			else if(intent.getAction().equals(Intent.ACTION_SCREEN_OFF))
			{
				if(!incomingCall){

					long incommingTime=prefs_service.getLong("incomming_recent", 0);
					long screenTime=System.currentTimeMillis();
					// Locks only when at least 2000 ms have passed since the stored incoming time,
					// or when the clock is now behind it. With 1000000 stored, a screen-off at
					// 1001500 skips and one at 1002500 locks; a missing value (0) always passes.
					if(screenTime-incommingTime >= (2000)  || screenTime < incommingTime )
					{

						showLockScreen(context);
						//STOP TIMER AFTER SCREEN OFF
						if(mainService.am!= null) {
				            mainService.am.cancel(mainService.pendingIntent);

						}  
					}
				}

			}
			else if("android.intent.action.BOOT_COMPLETED".equals(intent.getAction()))
			{
				prefs = context.getSharedPreferences(prefs_service_name,Context.MODE_PRIVATE);
				Boolean isServiceEnabled=prefs.getBoolean("service_enabled", false);

				if(isServiceEnabled)
				{
					Intent serviceIntent=new Intent(context,MainService.class);
					serviceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startService(serviceIntent);
					showLockScreen(context);
				}
			}
		
			else if(intent.getAction().equals("com.securesolution.app.lockscreen.receiver.CUSTOM_INTENT"))
			{
				showLockScreen(context);
			}
		}
	
		private SharedPreferences prefs;
		private void showLockScreen(Context context)
		{

			// commit writes synchronously, so "current_state" is already "lock" when the activity
			// starts; NEW_TASK is required because the context is not an Activity.
			prefs=context.getSharedPreferences(prefs_service_name, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor=prefs.edit();
			editor.putString("current_state", "lock");
			editor.commit();

		
			Intent intent=new Intent(context,UnlockPassCodeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);		
		}
	}
}
