/*
 * Shows the saved lock-screen text in a TextView and lets the user edit or accept it. The text is
 * kept under KEY_CUSTOM_TEXT_CONTENT in the file named by UnlockPassCodeActivity.prefsName, and
 * onResume reloads it every time. applyConfirmTarget writes the shown text back and sets
 * KEY_CUSTOM_TEXT_VISIBLE to true.
 */
package com.t440.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.t440.keypad.UnlockPassCodeActivity;

import unnamed.ConfirmClickListener;
import unnamed.EditClickListener;

/**
 * ロック画面のテキスト確認画面
 */
public class LockScreenConfirmActivity extends Activity {
	public TextView confirmTarget;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lockscreen_confirm);
		confirmTarget = (TextView) findViewById(R.id.confirm_target);
		findViewById(R.id.confirm_edit).setOnClickListener(new EditClickListener(this));
		findViewById(R.id.confirm_ok).setOnClickListener(new ConfirmClickListener(this));
	}

	/** 編集画面から戻ったときも保存済みのテキストを表示する */
	@Override
	protected void onResume() {
		super.onResume();
		confirmTarget.setText(getSharedPreferences(UnlockPassCodeActivity.prefsName, Context.MODE_PRIVATE)
				.getString("KEY_CUSTOM_TEXT_CONTENT", ""));
	}

	/** 表示中のテキストをロック画面に表示させる */
	public static void applyConfirmTarget(LockScreenConfirmActivity activity, Context context, TextView target) {
		// commit writes synchronously and returns only after the file is updated.
		context.getSharedPreferences(UnlockPassCodeActivity.prefsName, Context.MODE_PRIVATE).edit()
				.putString("KEY_CUSTOM_TEXT_CONTENT", target.getText().toString())
				.putBoolean("KEY_CUSTOM_TEXT_VISIBLE", true).commit();
	}

	public static void closeConfirm(LockScreenConfirmActivity activity) {
		activity.finish();
	}
}
