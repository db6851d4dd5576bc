/*
 * Edit screen for the lock-screen text. onCreate fills the EditText from KEY_CUSTOM_TEXT_CONTENT
 * in the UnlockPassCodeActivity preferences file, and saveEdit writes the field back to the same
 * key with a synchronous commit. The confirm screen reloads that key in onResume, so a saved edit
 * shows there when the user returns.
 */
package com.t440.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.t440.keypad.UnlockPassCodeActivity;

import unnamed.LockScreenEditClickListener;

/**
 * ロック画面のテキスト編集画面
 */
public class LockScreenEditActivity extends Activity {
	public EditText textView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lockscreen_edit);
		textView = (EditText) findViewById(R.id.edit_text);
		textView.setText(getSharedPreferences(UnlockPassCodeActivity.prefsName, Context.MODE_PRIVATE)
				.getString("KEY_CUSTOM_TEXT_CONTENT", ""));
		findViewById(R.id.edit_save).setOnClickListener(new LockScreenEditClickListener(this));
	}

	/** 編集したテキストを保存 */
	public static void saveEdit(LockScreenEditActivity activity, Context context, EditText textView) {
		context.getSharedPreferences(UnlockPassCodeActivity.prefsName, Context.MODE_PRIVATE).edit()
				.putString("KEY_CUSTOM_TEXT_CONTENT", textView.getText().toString()).commit();
	}

	public static void finishEdit(LockScreenEditActivity activity) {
		activity.finish();
	}
}
