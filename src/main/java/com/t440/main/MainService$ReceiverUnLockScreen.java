package com.t440.main;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.t440.keypad.UnlockPassCodeActivity;

/**
 * Registered at runtime by MainService. It reads the same "t440soft.preferences" file the service
 * uses.
 */
public class MainService$ReceiverUnLockScreen extends BroadcastReceiver
{
	private int counter=0;
	private MainService mainService;private SharedPreferences prefs_service;private String prefs_service_name="t440soft.preferences";
	MainService$ReceiverUnLockScreen(MainService mainService){
		this.mainService=mainService;
	}
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		 prefs_service = context.getSharedPreferences(prefs_service_name, Context.MODE_PRIVATE);
			// While this flag is true, screen-off does not lock.
			Boolean incomingCall=prefs_service.getBoolean("incomming_state", false);

		if(intent.getAction().equals(Intent.ACTION_SCREEN_ON))
		{
			// Fires first 10 s after screen-on, then every 60 s, restarting MainService. The
			// screen-off branch below cancels it.
			mainService.am.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime()+10000, 60000, mainService.pendingIntent);


		}
		else if(intent.getAction().equals(Intent.ACTION_SCREEN_OFF))
		{
			if(!incomingCall){

				long incommingTime=prefs_service.getLong("incomming_recent", 0);
				long screenTime=System.currentTimeMillis();
				// Locks only if the last incoming-call time is at least 2000 ms old. A stored time
				// later than now, after a clock change, also locks. The default of 0 always
				// passes.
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
	/**
	 * commit() writes synchronously, so "current_state" is stored as "lock" before the passcode
	 * activity starts.
	 */
	private void showLockScreen(Context context)
	{

		prefs=context.getSharedPreferences(prefs_service_name, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=prefs.edit();
		editor.putString("current_state", "lock");
		editor.commit();

		
		Intent intent=new Intent(context,UnlockPassCodeActivity.class);
		// A receiver context is not an activity, so starting one requires FLAG_ACTIVITY_NEW_TASK.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);		
	}
}
