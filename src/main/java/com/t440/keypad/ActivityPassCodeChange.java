/*
 * Builds the passcode-change form in onCreate. Three EditText fields for the current, new and
 * confirming entries are looked up from the layout and kept in public fields, and the save button
 * gets a PassCodeChangeListener built on this activity. The static setPrefs and getPrefs let
 * outside code keep a SharedPreferences object on the instance. setPrefs hands back its argument,
 * so it can be used inline.
 */
package com.t440.keypad;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import com.t440.main.R;

import unnamed.PassCodeChangeListener;

/**
 * Asks for the current passcode and the new one twice. PassCodeChangeListener checks them and
 * stores the new one in prefsName, the file the lock screen reads.
 */
public class ActivityPassCodeChange extends Activity
{
    public static String prefsName = "MY_PREFS";
    private SharedPreferences prefs;
    public EditText currentPassCodeInput;
    public EditText newPassCodeInput;
    public EditText confirmPassCodeInput;

    public static SharedPreferences setPrefs(ActivityPassCodeChange activity, SharedPreferences prefs)
    {
        activity.prefs = prefs;
        return prefs;
    }

    public static SharedPreferences getPrefs(ActivityPassCodeChange activity)
    {
        return activity.prefs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_passcode_change);
        this.currentPassCodeInput = (EditText)this.findViewById(R.id.passcode_current_input);
        this.newPassCodeInput = (EditText)this.findViewById(R.id.passcode_new_input);
        this.confirmPassCodeInput = (EditText)this.findViewById(R.id.passcode_confirm_input);
        this.findViewById(R.id.passcode_save).setOnClickListener(new PassCodeChangeListener(this));
    }
}
