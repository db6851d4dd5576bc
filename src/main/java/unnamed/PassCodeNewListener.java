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
		String str1 = this.activity.passCodeInput.getText().toString();
		String str2 = this.activity.confirmPassCodeInput.getText().toString();
		if (str1.equals(str2) && !str1.matches("")) {
			int i = str1.length();
			localEditor.putString("password", str1);
			localEditor.putInt("password_length", i);
			localEditor.commit();
			ActivityPassCodeNew.onPassCodeSaved(this.activity);
			Intent localIntent = new Intent(this.activity,
					MainActivity.class);
			localIntent.addFlags(67108864);
			this.activity.startActivity(localIntent);
			activity.finish();
		} else {
			Toast.makeText(this.activity,
					this.activity.getString(R.string.passcode_not_matching),
					Toast.LENGTH_SHORT).show();
		}
	}
}
