/*
 * Click handler on the settings screen that opens the passcode change screen when a password is
 * stored and the new-passcode screen when none is. The password preferences are reloaded onto the
 * activity on each click before the stored value is read.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.t440.keypad.ActivityPassCodeChange;
import com.t440.keypad.ActivityPassCodeNew;
import com.t440.main.MainPreferenceActivity;

/** 詳細設定 ロック Listener */
public final class PreferencePasswordListener implements View.OnClickListener  {
	/** インスタンスを保持 */
	private MainPreferenceActivity activity;

	public PreferencePasswordListener (
            final MainPreferenceActivity activity) {
	    this.activity = activity;
    }

	/**
	 * 詳細設定画面の
	 * パスワード変更を押したときの処理
	 */
	@Override
	public final void onClick(final View v) {
		// パスワード設定を読み込む
		SharedPreferences db = activity
				.getSharedPreferences(MainPreferenceActivity.passwordPrefsName,
						Context.MODE_PRIVATE);
		// The reloaded preferences replace those held by the activity, so later readers see the
		// same instance.
		MainPreferenceActivity.setPasswordPrefs(activity, db);

		Intent intent;
		// A missing key returns the empty default, which takes the else branch to
		// ActivityPassCodeNew.
		String password = MainPreferenceActivity.getPasswordPrefs(activity).getString("password", "");

		// パスワードが設定されている場合
		if (password != null && !password.isEmpty()) {
			// 現在のパスワード入力画面より遷移
			intent = new Intent(activity.context,
					ActivityPassCodeChange.class);
			// Both branches use the activity's context field and request no result.
			activity.startActivity(intent);
		}

		// パスワードが未設定の場合
		else {
			// 新規パスワード作成画面より遷移
			intent = new Intent(activity.context,
					ActivityPassCodeNew.class);
			activity.startActivity(intent);
		}
	}

}
