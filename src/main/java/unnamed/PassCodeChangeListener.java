package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.t440.keypad.ActivityPassCodeChange;

public final class PassCodeChangeListener implements
		android.view.View.OnClickListener {
	private ActivityPassCodeChange activity;

	public PassCodeChangeListener(ActivityPassCodeChange activity) {
		this.activity = activity;
	}

	public final void onClick(View paramView) {
		SharedPreferences prefs = this.activity.getSharedPreferences(
				ActivityPassCodeChange.prefsName,
				Activity.MODE_PRIVATE);
		ActivityPassCodeChange.setPrefs(this.activity, prefs);
		String str1 = ActivityPassCodeChange.getPrefs(this.activity).getString("password", "");
		String str2 = this.activity.currentPassCodeInput.getText().toString();
		String str3 = this.activity.confirmPassCodeInput.getText().toString();
		String str4 = this.activity.newPassCodeInput.getText().toString();
		if (!(str1.equals(str2))) {
			Toast.makeText(this.activity,
					this.activity.getString(R.string.passcode_not_matching),
					Toast.LENGTH_SHORT).show();
		} else if ((str4.equals(str3)) && (str1.equals(str2))
				&& (!(str4.matches("")))) {
			int i = str4.length();
			SharedPreferences.Editor localEditor = ActivityPassCodeChange.getPrefs(this.activity).edit();
			localEditor.putInt("password_length", i);
			localEditor.putString("password", str4);
			localEditor.commit();
			this.activity.finish();
		} else {
			Toast.makeText(this.activity,
					this.activity.getString(R.string.passcode_not_matching),
					Toast.LENGTH_SHORT).show();
			this.activity.currentPassCodeInput.setText("");
			this.activity.newPassCodeInput.setText("");
			this.activity.confirmPassCodeInput.setText("");
		}
	}
}
