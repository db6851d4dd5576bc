package com.t440.keypad;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import com.t440.main.R;

import unnamed.PassCodeNewListener;

/**
 * Asks for the first passcode twice. PassCodeNewListener stores it in prefsName, the file the lock
 * screen reads.
 */
public class ActivityPassCodeNew extends Activity
{
    public static String prefsName = "MY_PREFS";
    private SharedPreferences prefs;
    public EditText passCodeInput;
    public EditText confirmPassCodeInput;

    public static SharedPreferences setPrefs(ActivityPassCodeNew activity, SharedPreferences prefs)
    {
        activity.prefs = prefs;
        return prefs;
    }

    public static SharedPreferences getPrefs(ActivityPassCodeNew activity)
    {
        return activity.prefs;
    }

    /**
     * Called once the passcode is committed, before the listener opens MainActivity and finishes
     * this screen. Nothing else is left to do here.
     */
    public static void onPassCodeSaved(ActivityPassCodeNew activity)
    {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_passcode_new);
        this.passCodeInput = (EditText)this.findViewById(R.id.passcode_input);
        this.confirmPassCodeInput = (EditText)this.findViewById(R.id.passcode_confirm_input);
        this.findViewById(R.id.passcode_save).setOnClickListener(new PassCodeNewListener(this));
    }
}
