/*
 * Toggle handler for the lock service on the main screen, driven by the activity's serviceEnabled
 * field. It starts or stops the service, writes the service_enabled preference, updates the switch
 * and flips the field; when no password exists it opens passcode creation instead.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.t440.keypad.ActivityPassCodeNew;
import com.t440.main.MainActivity;

/**
 * ロック画面サービスON/OFF Listener
 */
public final class MainServiceToggleListener implements View.OnClickListener {

	/** インスタンスを持っておく */
	private MainActivity activity;

	public MainServiceToggleListener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {

		// ロックサービスが起動されていない場合
		if (!activity.serviceEnabled) {
			// ロックサービスパスワードが作成されている
			if (activity.password.length() > 0) {
				// ロック画面サービスを開始
				MainActivity.startLockService(activity);
				SharedPreferences.Editor editor = MainActivity
				        .getServicePrefs(activity).edit();
				editor.putBoolean("service_enabled", true);
				// commit writes synchronously, so the flag is stored before the switch and field
				// are updated; on enabling, the service is started before the write.
				editor.commit();

				activity.serviceSwitch.setChecked(true);
				// The branch runs only when serviceEnabled is false, so the flip sets it to true.
				activity.serviceEnabled = activity.serviceEnabled.booleanValue() ? false : true;
			} else {
				// ロックサービスパスワードを設定する
				Intent configIntent = new Intent(activity.context,
				        ActivityPassCodeNew.class);
				// Without a password neither the preference, the switch nor serviceEnabled
				// changes.
				activity.startActivity(configIntent);
			}
		}

		// ロックサービスが起動している場合
		else {
			// On disabling, the flag is written before the service is stopped, the reverse of the
			// enabling order.
			SharedPreferences.Editor editor = MainActivity
			        .getServicePrefs(activity).edit();
			editor.putBoolean("service_enabled", false);
			editor.commit();

			// ロック画面サービスを停止
			MainActivity.stopLockService(activity);

			// スイッチをOFFにして状態を反転
			activity.serviceSwitch.setChecked(false);
			// The branch runs only when serviceEnabled is true, so the flip sets it to false.
			activity.serviceEnabled = activity.serviceEnabled.booleanValue() ? false : true;
		}
	}
}
