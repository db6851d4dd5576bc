/*
 * Robolectric tests of the two passcode screens. Each test fills the EditTexts, clicks save, and
 * then checks MY_PREFS, the latest toast, the next started activity and whether the screen is
 * finishing. The first-set screen must store the code and its length, and open MainActivity, only
 * when both entries match. The change screen must first reject a wrong current code and then a new
 * code that differs from its confirmation.
 */
package com.t440.keypad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.t440.main.MainActivity;
import com.t440.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PassCodeScreensTest
{
    /**
     * This is the prefs file the screens write; Robolectric gives each test a fresh application,
     * so the file starts empty.
     */
    private static SharedPreferences myPrefs()
    {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MY_PREFS", 0);
    }

    /**
     * Both mismatch cases expect this one resource string, so the tests compare against the
     * resource and not against a literal.
     */
    private static String notMatching()
    {
        return RuntimeEnvironment.getApplication().getString(R.string.passcode_not_matching);
    }

    /**
     * This sets the text directly, with no key events, so only the final field contents reach the
     * screen.
     */
    private static void type(android.app.Activity activity, int id, String text)
    {
        ((EditText)activity.findViewById(id)).setText(text);
    }

    @Test
    public void firstPassCodeEnteredTwiceIsStoredAndOpensMainScreen()
    {
        // setup() runs the activity through create, start and resume, so the views exist before
        // anything is typed.
        ActivityPassCodeNew activity = Robolectric.buildActivity(ActivityPassCodeNew.class).setup().get();
        type(activity, R.id.passcode_input, "24680");
        type(activity, R.id.passcode_confirm_input, "24680");
        activity.findViewById(R.id.passcode_save).performClick();

        assertEquals("24680", myPrefs().getString("password", null));
        // The length is stored next to the code: 24680 has 5 digits.
        assertEquals(5, myPrefs().getInt("password_length", 0));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void differentFirstPassCodesToastAndStoreNothing()
    {
        ActivityPassCodeNew activity = Robolectric.buildActivity(ActivityPassCodeNew.class).setup().get();
        type(activity, R.id.passcode_input, "1234");
        type(activity, R.id.passcode_confirm_input, "1235");
        activity.findViewById(R.id.passcode_save).performClick();

        assertEquals(notMatching(), ShadowToast.getTextOfLatestToast());
        // Using contains instead of a default value means that even writing an empty code would
        // fail the test.
        assertFalse(myPrefs().contains("password"));
        // null means no activity was started at all.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void changePassCodeChecksCurrentThenConfirmationThenStores()
    {
        // commit writes synchronously, so the code is in place before the screen is built.
        myPrefs().edit().putString("password", "1234").commit();
        ActivityPassCodeChange activity = Robolectric.buildActivity(ActivityPassCodeChange.class).setup().get();

        // wrong current code: toast, nothing stored, the fields are kept
        type(activity, R.id.passcode_current_input, "9999");
        type(activity, R.id.passcode_new_input, "5678");
        type(activity, R.id.passcode_confirm_input, "5678");
        activity.findViewById(R.id.passcode_save).performClick();
        assertEquals(notMatching(), ShadowToast.getTextOfLatestToast());
        assertEquals("1234", myPrefs().getString("password", null));
        // A wrong current code is left in its field, unlike the mismatch case below, which empties
        // every field.
        assertEquals("9999", activity.currentPassCodeInput.getText().toString());

        // new and confirm differ: toast, the three fields are cleared
        ShadowToast.reset();
        type(activity, R.id.passcode_current_input, "1234");
        // Only the current and confirm fields are retyped; the new field still holds 5678 from the
        // first attempt, so 5678 against 5679 is the mismatch.
        type(activity, R.id.passcode_confirm_input, "5679");
        activity.findViewById(R.id.passcode_save).performClick();
        assertEquals(notMatching(), ShadowToast.getTextOfLatestToast());
        assertEquals("1234", myPrefs().getString("password", null));
        // After this mismatch all three fields are empty, so the next attempt must retype each of
        // them.
        assertEquals("", activity.currentPassCodeInput.getText().toString());
        assertEquals("", activity.newPassCodeInput.getText().toString());
        assertEquals("", activity.confirmPassCodeInput.getText().toString());
        assertFalse(activity.isFinishing());

        // all right: the new code is stored and the screen closes
        type(activity, R.id.passcode_current_input, "1234");
        // A six-digit code checks that password_length is written along with the new code.
        type(activity, R.id.passcode_new_input, "567890");
        type(activity, R.id.passcode_confirm_input, "567890");
        activity.findViewById(R.id.passcode_save).performClick();
        assertEquals("567890", myPrefs().getString("password", null));
        // 567890 has 6 digits.
        assertEquals(6, myPrefs().getInt("password_length", 0));
        assertTrue(activity.isFinishing());
    }
}
