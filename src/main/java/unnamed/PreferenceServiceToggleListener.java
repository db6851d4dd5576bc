/*
 * Toggle handler for the lock service on the settings screen, driven by the activity's
 * serviceEnabled accessor. It starts or stops the service, writes service_enabled, swaps the lock
 * switch image and flips the state. With no password it opens passcode creation and changes
 * nothing else.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.t440.R;
import com.t440.keypad.ActivityPassCodeNew;
import com.t440.main.MainPreferenceActivity;

/**
 * ロック画面サービスON/OFFトグル Listener
 */
public final class PreferenceServiceToggleListener implements View.OnClickListener {
	/** インスタンスを保持する */
	private MainPreferenceActivity activity;

	public PreferenceServiceToggleListener(
	        final MainPreferenceActivity activity) {
		this.activity = activity;
	}


	/**
	 * The state read here decides the branch, and each branch ends by inverting that same state.
	 */
	@Override
	public final void onClick(final View v) {

		// サービスが無効の場合
		if (!MainPreferenceActivity.getServiceEnabled(activity)) {

			if (activity.password.length() > 0) {
				// ロック画面サービスを開始
				MainPreferenceActivity.startLockService(activity);
				// On enabling, the service is started before the flag is committed; commit writes
				// synchronously.
				SharedPreferences.Editor editor = MainPreferenceActivity
				        .getServicePrefs(activity).edit();
				editor.putBoolean("service_enabled", true);
				editor.commit();

				// 有効化ONのイメージを設定
				MainPreferenceActivity.getLockSwitch(activity).setImageResource(
				        R.drawable.button_on);

				// 状態を反転
				MainPreferenceActivity.setServiceEnabled(activity, MainPreferenceActivity
				        .getServiceEnabled(activity) ? false
				        : true);
			} else {
				// パスワード未設定の場合
				// ロックサービスパスワードを設定する
				Intent configIntent = new Intent(activity.context,
				        ActivityPassCodeNew.class);
				// No flag, image or state change happens on this path.
				activity.startActivity(configIntent);
			}
		}

		// サービスが有効の場合
		else {
			// On disabling, the flag is committed before the service is stopped, the reverse of
			// the enabling order.
			SharedPreferences.Editor editor = MainPreferenceActivity
			        .getServicePrefs(activity).edit();
			editor.putBoolean("service_enabled", false);
			editor.commit();

			// ロック画面サービスを停止
			MainPreferenceActivity.stopLockService(activity);

			// 有効化OFFのイメージを設定
			MainPreferenceActivity.getLockSwitch(activity).setImageResource(
			        R.drawable.button_off);

			// 状態を反転
			MainPreferenceActivity.setServiceEnabled(activity, MainPreferenceActivity
			        .getServiceEnabled(activity) ? false
			        : true);
		}
	}
}
