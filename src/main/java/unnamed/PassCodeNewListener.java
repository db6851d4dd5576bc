/*
 * Saves a first passcode from the setup screen. When the entry equals its confirmation and is not
 * empty, it stores the passcode and its length, calls the activity's onPassCodeSaved hook, opens
 * MainActivity and finishes; otherwise it shows a mismatch message and leaves the fields as typed.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.t440.keypad.ActivityPassCodeNew;
import com.t440.main.MainActivity;

public final class PassCodeNewListener implements
		android.view.View.OnClickListener {
	private ActivityPassCodeNew activity;

	public PassCodeNewListener(ActivityPassCodeNew activity) {
		this.activity = activity;
	}

	public final void onClick(View paramView) {
		ActivityPassCodeNew.setPrefs(this.activity, activity.getSharedPreferences(
				ActivityPassCodeNew.prefsName, Activity.MODE_PRIVATE));
		SharedPreferences.Editor localEditor = ActivityPassCodeNew.getPrefs(this.activity).edit();
		String passCode = this.activity.passCodeInput.getText().toString();
		String confirmation = this.activity.confirmPassCodeInput.getText().toString();
		// matches("") is true only for the empty string, so a blank entry is rejected even when
		// both fields agree.
		if (passCode.equals(confirmation) && !passCode.matches("")) {
			localEditor.putString("password", passCode);
			localEditor.putInt("password_length", passCode.length());
			localEditor.commit();
			ActivityPassCodeNew.onPassCodeSaved(this.activity);
			Intent localIntent = new Intent(this.activity,
					MainActivity.class);
			// CLEAR_TOP removes any activities above an existing MainActivity instead of stacking
			// a new copy on top.
			localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.activity.startActivity(localIntent);
			activity.finish();
		} else {
			Toast.makeText(this.activity,
					this.activity.getString(R.string.passcode_not_matching),
					Toast.LENGTH_SHORT).show();
		}
	}
}
