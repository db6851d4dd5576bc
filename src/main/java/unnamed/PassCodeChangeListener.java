/*
 * Handles the confirm button on the change-passcode screen. It reloads the passcode preferences
 * into the activity and compares the typed current passcode with the stored one. Only if that
 * matches, the new entry equals its confirmation and it is not empty does it save the new passcode
 * with its length and close the screen; otherwise it shows a mismatch message.
 */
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
		// With no stored passcode the default is empty, so an empty current field counts as a
		// match.
		String savedPassCode = ActivityPassCodeChange.getPrefs(this.activity).getString("password", "");
		String currentPassCode = this.activity.currentPassCodeInput.getText().toString();
		String confirmation = this.activity.confirmPassCodeInput.getText().toString();
		String newPassCode = this.activity.newPassCodeInput.getText().toString();
		// A wrong current passcode shows the message but keeps all three fields as typed.
		if (!(savedPassCode.equals(currentPassCode))) {
			Toast.makeText(this.activity,
					this.activity.getString(R.string.passcode_not_matching),
					Toast.LENGTH_SHORT).show();
		} else if ((newPassCode.equals(confirmation)) && (savedPassCode.equals(currentPassCode))
				&& (!(newPassCode.matches("")))) {
			// The length is stored next to the passcode so readers need not load and measure the
			// string.
			SharedPreferences.Editor localEditor = ActivityPassCodeChange.getPrefs(this.activity).edit();
			localEditor.putInt("password_length", newPassCode.length());
			localEditor.putString("password", newPassCode);
			localEditor.commit();
			this.activity.finish();
		} else {
			Toast.makeText(this.activity,
					this.activity.getString(R.string.passcode_not_matching),
					Toast.LENGTH_SHORT).show();
			// Only a mismatch between new and confirmation, or an empty new passcode, lands here,
			// and it clears all three fields.
			this.activity.currentPassCodeInput.setText("");
			this.activity.newPassCodeInput.setText("");
			this.activity.confirmPassCodeInput.setText("");
		}
	}
}
