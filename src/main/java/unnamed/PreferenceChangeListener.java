/*
 * Listens for shared-preference changes on the settings screen and reacts only to the
 * service_enabled key. For that key it checks runtime permissions, then starts or stops the lock
 * service depending on the new value. If no password is stored it opens passcode creation instead
 * of starting. The password preferences are reloaded on every change, whatever the key.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.ImageView;

import com.t440.R;
import com.t440.keypad.ActivityPassCodeNew;
import com.t440.main.MainPreferenceActivity;

/**
 * プリファレンスへの変更を水平展開する
 */
public final class PreferenceChangeListener implements 
SharedPreferences.OnSharedPreferenceChangeListener {
	/** インスタンス */
	private MainPreferenceActivity activity;
	
	public PreferenceChangeListener(MainPreferenceActivity activity) {
		this.activity = activity;
	}

	/**
	 * ロック画面サービスのON/OFFボタンの変更を水平展開する
	 */
	@Override
	public final void onSharedPreferenceChanged(
	        SharedPreferences sharedPreferences, String key) {

		// パスワード設定を読み込む
		SharedPreferences db = activity.getSharedPreferences(
				MainPreferenceActivity.passwordPrefsName,
		        Context.MODE_PRIVATE);
		// The password preferences are reopened and stored on the activity before the password is
		// read; a missing key yields "".
		MainPreferenceActivity.setPasswordPrefs(activity, db);
		String password = MainPreferenceActivity.getPasswordPrefs(activity).getString(
				"password", "");

		// ロック画面サービス
		if (key.equals("service_enabled")) {
			// パーミッション
			Boolean permission = true;

			// パーミッション確認
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				// On Android M and above, any one of three missing permissions triggers the
				// request; below M, permission stays true.
				if (ContextCompat.checkSelfPermission(activity.context,
						Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
						|| 
						ContextCompat.checkSelfPermission(activity.context,
								Manifest.permission.PROCESS_OUTGOING_CALLS) != PackageManager.PERMISSION_GRANTED
						||
						ContextCompat.checkSelfPermission(activity.context,
								Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
					// パーミッションを要求
					String[] permList = new String[]{
							Manifest.permission.READ_PHONE_STATE,
							Manifest.permission.WRITE_EXTERNAL_STORAGE,
							Manifest.permission.READ_EXTERNAL_STORAGE,
							Manifest.permission.PROCESS_OUTGOING_CALLS};
					// The request lists four permissions, including WRITE_EXTERNAL_STORAGE, which
					// is not checked above, under request code 3; the answer arrives later through
					// the activity's permission callback.
					ActivityCompat
							.requestPermissions(activity,
									permList,
									3);

					// Clearing permission makes the block below return before the service is
					// started or stopped.
					permission = false;
				}
			}

			// パーミッションがない場合はスイッチをOFF表示にする
			if (!permission) {
				// The lock switch view is looked up again and shown as off; this return happens
				// whether service_enabled was just turned on or off.
				MainPreferenceActivity.setLockSwitch(activity, (ImageView) activity
						.findViewById(R.id.lockswitch));
				MainPreferenceActivity.getLockSwitch(activity).setImageResource(
						R.drawable.button_off);
				return;
			}

			// サービスON
			if (sharedPreferences.getBoolean(key, false)) {
				// メイン設定を読み込む
				SharedPreferences db_main = activity
						.getSharedPreferences(
								MainPreferenceActivity.mainPrefsName,
						        Context.MODE_PRIVATE);
				// The main preferences are reloaded onto the activity before the service starts.
				MainPreferenceActivity.setMainPrefs(activity, db_main);
				
				// The service starts only with a non-empty stored password; otherwise the
				// new-passcode screen opens and the service stays stopped.
				if(!"".equals(password)) MainPreferenceActivity.startLockService(activity);
				// パスワードが未設定の場合
				else {
					// 新規パスワード作成画面より遷移
					Intent intent = new Intent(activity.context,
							ActivityPassCodeNew.class);
					activity.startActivity(intent);
					Log.d("serviceEnabledListener", "0");
				}
			} 
			
			// サービスOFF
			else {
				// ロック画面サービスを停止
				MainPreferenceActivity.stopLockService(activity);
			}
		}
	}
}
