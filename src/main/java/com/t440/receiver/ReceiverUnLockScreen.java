/*
 * Receiver that shows the passcode activity. On boot it first starts MainService, and only when
 * "service_enabled" is true in "t440soft.preferences"; on "receiver.CUSTOM_INTENT" it shows the
 * activity unconditionally. Each launch first commits "current_state" as "lock".
 */
package com.t440.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.t440.keypad.UnlockPassCodeActivity;
import com.t440.main.MainService;

public class ReceiverUnLockScreen extends BroadcastReceiver
{
	private int counter=0;

	@Override
	public void onReceive(Context context, Intent intent) {

		context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		if("android.intent.action.BOOT_COMPLETED".equals(intent.getAction()))
		{
			prefs = context.getSharedPreferences(prefsName,Context.MODE_PRIVATE);
			Boolean isServiceEnabled=prefs.getBoolean("service_enabled", false);

			// A missing key counts as disabled, so nothing starts until the flag has been saved as
			// true.
			if(isServiceEnabled)
			{
				Intent serviceIntent=new Intent(context,MainService.class);
				serviceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startService(serviceIntent);
				showLockScreen(context);
			}
		}

		else if(intent.getAction().equals("receiver.CUSTOM_INTENT"))
		{
			showLockScreen(context);
		}
	}
	private SharedPreferences prefs;
	private static String prefsName="t440soft.preferences";
	private void showLockScreen(Context context)
	{

		prefs=context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=prefs.edit();
		editor.putString("current_state", "lock");
		editor.commit();


		Intent intent=new Intent(context,UnlockPassCodeActivity.class);
		// The activity flag is required because a receiver's context is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);		
	}
}
