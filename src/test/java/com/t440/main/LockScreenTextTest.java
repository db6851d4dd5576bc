/*
 * Follows the custom lock-screen text through two screens that share the "MY_PREFS" file. The
 * confirm screen shows the stored text, and its edit button opens the edit screen filled with the
 * same text. Saving there stores the new text and finishes the edit screen. When the confirm
 * screen is resumed it shows the new text. Its OK button sets the text visible and closes it.
 */
package com.t440.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTextTest {
	private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
			.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);

	@Test
	public void editThenConfirmPutsTheTextOnTheLockScreen() {
		// The visible flag starts false so that the final check proves the OK button sets it.
		// commit writes at once, before the activity reads the values.
		prefs.edit().putString("KEY_CUSTOM_TEXT_CONTENT", "Hello").putBoolean("KEY_CUSTOM_TEXT_VISIBLE", false).commit();
		ActivityController<LockScreenConfirmActivity> confirmController =
				Robolectric.buildActivity(LockScreenConfirmActivity.class).setup();
		LockScreenConfirmActivity confirm = confirmController.get();
		assertEquals("Hello", confirm.confirmTarget.getText().toString());

		confirm.findViewById(R.id.confirm_edit).performClick();
		Intent editIntent = shadowOf(confirm).getNextStartedActivity();
		assertEquals(LockScreenEditActivity.class.getName(), editIntent.getComponent().getClassName());
		// Stopping the confirm screen and later restarting it shows that the text is read again
		// when the screen returns, not only when it is created.
		confirmController.pause().stop();
		LockScreenEditActivity edit = Robolectric.buildActivity(LockScreenEditActivity.class, editIntent).setup().get();
		assertEquals("Hello", edit.textView.getText().toString());

		edit.textView.setText("Good night");
		edit.findViewById(R.id.edit_save).performClick();
		assertEquals("Good night", prefs.getString("KEY_CUSTOM_TEXT_CONTENT", null));
		assertTrue(edit.isFinishing());

		// back on the confirm screen
		confirmController.restart().start().resume();
		assertEquals("Good night", confirm.confirmTarget.getText().toString());

		confirm.findViewById(R.id.confirm_ok).performClick();
		// Pressing OK leaves the edited text as it was and only changes the visibility flag.
		assertEquals("Good night", prefs.getString("KEY_CUSTOM_TEXT_CONTENT", null));
		assertTrue(prefs.getBoolean("KEY_CUSTOM_TEXT_VISIBLE", false));
		assertTrue(confirm.isFinishing());
	}
}
