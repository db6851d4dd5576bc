/*
 * Builds a style editor for the lock screen clock, date or custom text from one shared layout. It
 * hides the sections the chosen element does not use and fills the preview from stored
 * preferences. Each branch creates a single listener (ClockOptionListener, DateOptionListener or
 * CustomTextOptionListener) and attaches it to every control it uses, including save and cancel,
 * so that listener must tell the clicked views apart. The listeners receive preferences and
 * prefeditor, together with the caller's status view and, for the clock, the caller's
 * DigitalClock.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DigitalClock;
import android.widget.EditText;
import android.widget.TextView;

import com.t440.main.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Style dialog for one lock screen element. mode is 1 for the clock, 2 for the date, 3
 * for custom text. Constructing the dialog also shows it.
 */
public final class LockScreenStyleDialog extends Dialog {
    /**
     * Caller's status TextView; the date and custom text branches also pass the same status
     * parameter straight to their listeners.
     */
    private TextView statusView;

    public LockScreenStyleDialog(Context context, int mode, final SharedPreferences preferences, final SharedPreferences.Editor prefeditor, 
            final TextView custtext, final DigitalClock clock, final TextView status) {
        super(context);
        
        // Must come before setContentView, because a window feature can't be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_lockscreen_style);
        
        this.statusView = status;

        this.findViewById(R.id.linear_change_color);
        this.findViewById(R.id.lin_pick_color);
        this.findViewById(2131624351);
        this.findViewById(2131624352);

        // The mode branches call methods on these views without null checks, so the layout must
        // define each of these ids.
        final Button save     = (Button) this.findViewById(R.id.dialog_save);
        final TextView date   = (TextView) this.findViewById(R.id.date);
        final DigitalClock dc = (DigitalClock) this.findViewById(R.id.clock);
        final EditText name   = (EditText) this.findViewById(R.id.edittext_custome);
        final Button rgbTimeButton         = (Button) this.findViewById(R.id.btn_hour_24);
        final Button rgbMonthButton      = (Button) this.findViewById(R.id.btn_month_12);
        final Button rgbClockButton         = (Button) this.findViewById(R.id.btn_number);
        final Button rgbCustomTextButton   = (Button) this.findViewById(R.id.btn_text);
        final Button rgbAnalogClockButton = (Button) this.findViewById(R.id.btn_alalog);
        final Button rgbDateExButton1   = (Button) this.findViewById(R.id.ex_date1);
        final Button rgbDateExButton2   = (Button) this.findViewById(R.id.ex_date2);
        final Button rgbDateExButton3   = (Button) this.findViewById(R.id.ex_date3);
        final Button rgbDateExButton4   = (Button) this.findViewById(R.id.ex_date4);
        
        
        // Any other value of mode leaves the layout as inflated, with no listeners attached.
        switch (mode) {
            case 1: { // set time
                name.setVisibility(View.GONE);
                this.findViewById(R.id.rgb_text_size).setVisibility(View.GONE);
                this.findViewById(R.id.rgb_text_color).setVisibility(View.GONE);
                date.setVisibility(View.GONE);
                dc.setVisibility(View.VISIBLE);

                // The clock branch hides the lin24 and lin12 sections and the date format row,
                // leaving the clock preview and the option buttons.
                this.findViewById(R.id.lin24).setVisibility(View.GONE);
                this.findViewById(R.id.lin12).setVisibility(View.GONE);
                this.findViewById(R.id.rgb_date_format).setVisibility(View.GONE);

                // The preview takes the stored clock colour, or white when none is saved.
                dc.setTextColor(preferences.getInt("KEY_CLOCK_TEXT_COLOR", Color.WHITE));
                final int textSize = preferences.getInt("KEY_CLOCK_TEXT_SIZE", 35); // default text size = 35
                // setTextSize with one argument uses scaled pixels, so the stored 35 means 35 sp.
                dc.setTextSize(textSize);
                
                // event
                ClockOptionListener listener = new ClockOptionListener(clock, dc, statusView, this, preferences, prefeditor);
                rgbTimeButton.setOnClickListener(listener);
                rgbMonthButton.setOnClickListener(listener);
                rgbClockButton.setOnClickListener(listener);
                rgbCustomTextButton.setOnClickListener(listener);
                rgbAnalogClockButton.setOnClickListener(listener);
                rgbDateExButton1.setOnClickListener(listener);
                rgbDateExButton2.setOnClickListener(listener);
                rgbDateExButton3.setOnClickListener(listener);
                rgbDateExButton4.setOnClickListener(listener);
                save.setOnClickListener(listener);
                this.findViewById(R.id.dialog_cancel).setOnClickListener(listener);
                
                break;
            }

            case 2: { // set date
                name.setVisibility(View.GONE);
                this.findViewById(R.id.rgb_text_size).setVisibility(View.GONE);
                this.findViewById(R.id.rgb_text_color).setVisibility(View.GONE);
                date.setVisibility(View.VISIBLE);
                dc.setVisibility(View.GONE);
                
                // One Calendar snapshot feeds the preview and all four sample buttons, so they all
                // show the same moment.
                Calendar now = Calendar.getInstance();
                // If the stored pattern isn't valid for SimpleDateFormat, the constructor throws
                // IllegalArgumentException out of this dialog's constructor, and show() is never
                // reached.
                date.setText(new java.text.SimpleDateFormat(preferences.getString("KEY_DATE_FORMAT_TEXT", "EEE, yyyy MMM dd")).format(now.getTime()));
                date.setTextColor(preferences.getInt("KEY_DATE_TEXT_COLOR", Color.WHITE));
                date.setTextSize(preferences.getInt("KEY_DATE_TEXT_SIZE", 20));
                
                
                // The first pattern equals the default stored format, so when nothing has been
                // saved, the preview matches the first sample button.
                SimpleDateFormat dateFormat1 = new SimpleDateFormat("EEE, yyyy MMM dd");
                SimpleDateFormat dateFormat2 = new SimpleDateFormat("EEE, yyyy dd MMM");
                SimpleDateFormat dateFormat3 = new SimpleDateFormat("EEE, dd MMM yyyy");
                SimpleDateFormat dateFormat4 = new SimpleDateFormat("EEE, MMM dd yyyy");
                String strDate1 = dateFormat1.format(now.getTime());
                String strDate2 = dateFormat2.format(now.getTime());
                String strDate3 = dateFormat3.format(now.getTime());
                String strDate4 = dateFormat4.format(now.getTime());
                // set text for button
                rgbDateExButton1.setText(strDate1);
                rgbDateExButton2.setText(strDate2);
                rgbDateExButton3.setText(strDate3);
                rgbDateExButton4.setText(strDate4);
                // Each tag carries that button's pattern string, so the shared listener gets the
                // format of whichever button was clicked from the view itself.
                rgbDateExButton1.setTag(dateFormat1.toPattern());
                rgbDateExButton2.setTag(dateFormat2.toPattern());
                rgbDateExButton3.setTag(dateFormat3.toPattern());
                rgbDateExButton4.setTag(dateFormat4.toPattern());

                // Only the four sample buttons, save and cancel get this listener; the other five
                // option buttons have none in this mode.
                DateOptionListener dateListener = new DateOptionListener(date, status, this, preferences, prefeditor);
                rgbDateExButton1.setOnClickListener(dateListener);
                rgbDateExButton2.setOnClickListener(dateListener);
                rgbDateExButton3.setOnClickListener(dateListener);
                rgbDateExButton4.setOnClickListener(dateListener);
                save.setOnClickListener(dateListener);
                this.findViewById(R.id.dialog_cancel).setOnClickListener(dateListener);
                
                break;
            }

            case 3: { // set custom text
                // Defaults to true, so the checkbox starts checked when nothing has been saved.
                boolean custom_text_visible = preferences.getBoolean("KEY_CUSTOM_TEXT_VISIBLE", true);
                // Unlike the other branches, this one shows the size and colour rows and leaves
                // the EditText at its inflated visibility, so it acts as both input and preview.
                this.findViewById(R.id.rgb_text_size).setVisibility(View.VISIBLE);
                this.findViewById(R.id.rgb_text_color).setVisibility(View.VISIBLE);
                date.setVisibility(View.GONE);
                dc.setVisibility(View.GONE);

                this.findViewById(R.id.lin24).setVisibility(View.GONE);
                this.findViewById(R.id.lin12).setVisibility(View.GONE);
                this.findViewById(R.id.rgb_date_format).setVisibility(View.GONE);
                
                final CustomTextOptionListener opt = new CustomTextOptionListener(status, name,
                        this, preferences, prefeditor);

                // Fills the editor with the stored text, or with the custom_text string resource
                // when none is saved.
                name.setText(preferences.getString("KEY_CUSTOM_TEXT_CONTENT", context.getString(R.string.custom_text)));
                name.setTextColor(preferences.getInt("KEY_CUSTOM_TEXT_COLOR", Color.WHITE));
                name.setTextSize(preferences.getInt("KEY_CUSTOM_TEXT_SIZE", 25));

                // The checkbox shares the buttons' listener, so its clicks also go to
                // CustomTextOptionListener.
                final CheckBox enable = (CheckBox) findViewById(R.id.dialog_lockstyle_notext);
                enable.setChecked(custom_text_visible);
                enable.setOnClickListener(opt);

                save.setOnClickListener(opt);
                
                Button cancel = (Button) this.findViewById(R.id.dialog_cancel);
                
                rgbTimeButton.setOnClickListener(opt);
                rgbMonthButton.setOnClickListener(opt);
                rgbClockButton.setOnClickListener(opt);
                rgbCustomTextButton.setOnClickListener(opt);
                rgbAnalogClockButton.setOnClickListener(opt);
                
                
                rgbDateExButton1.setOnClickListener(opt);
                rgbDateExButton2.setOnClickListener(opt);
                rgbDateExButton3.setOnClickListener(opt);
                rgbDateExButton4.setOnClickListener(opt);
                
                rgbTimeButton.setOnClickListener(opt);
                rgbMonthButton.setOnClickListener(opt);
                cancel.setOnClickListener(opt);
                
                break;
            }
        }
        
        
        show();
    }

}
