/*
 * Click handler that opens one of two passcode screens from the main activity. It chooses the
 * change screen when a password is already stored and the new-passcode screen otherwise.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.t440.keypad.ActivityPassCodeChange;
import com.t440.keypad.ActivityPassCodeNew;
import com.t440.main.MainActivity;

/**
 * パスワード変更 Listener
 */
public final class MainPasswordAltListener implements View.OnClickListener {
	/** インスタンスを保持 */
	private MainActivity activity;

	public MainPasswordAltListener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		// パスワード設定を読み込む
		SharedPreferences db = activity.getSharedPreferences(
		        MainActivity.passwordPrefsName, Context.MODE_PRIVATE);
		// The preferences are reopened on every click and stored on the activity, so the lookup
		// below reads the current file rather than an older reference.
		MainActivity.setPasswordPrefs(activity, db);

		Intent intent;
		// A missing key yields the empty default, so a null or empty value leads to
		// ActivityPassCodeNew and any non-empty value to ActivityPassCodeChange.
		String password = MainActivity.getPasswordPrefs(activity).getString("password", "");
		// パスワードが設定されている場合
		if (password != null && !password.isEmpty()) {
			// 現在のパスワード入力画面より遷移
			intent = new Intent(activity.context,
			        ActivityPassCodeChange.class);
			activity.startActivity(intent);
		}

		// パスワードが未設定の場合
		else {
			// 新規パスワード作成画面より遷移
			intent = new Intent(activity.context, ActivityPassCodeNew.class);
			activity.startActivity(intent);
		}
	}
}
