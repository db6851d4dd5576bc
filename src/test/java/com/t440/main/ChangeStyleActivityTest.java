/*
 * Checks that the style screen shows, for each of the ten keys, only the image of the chosen style
 * out of four, and that it opens on style 2. Each of the four style buttons stores its number
 * under "style_setting_num", which the test reads through the prefs helper of
 * ChangeButtonImageActivityTest. A newly built screen must show the stored style.
 */
package com.t440.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangeStyleActivityTest {

    /**
     * Indexed by style minus one: style 1 adds "_old" and style 2 adds nothing. So key 7 in style
     * 3 is looked up as "slot_image_7_old_mode_3".
     */
    static final String[] SUFFIX = {"_old", "", "_old_mode_3", "_old_mode_4"};

    /** Each key shows exactly the image of the given style (1..4). */
    static void assertShowsStyle(Activity a, int style) {
        for (int key = 0; key <= 9; key++) {
            for (int s = 1; s <= 4; s++) {
                // The view id is found by name at run time, so every key and style pair needs a
                // matching id in the layout.
                int id = a.getResources().getIdentifier("slot_image_" + key + SUFFIX[s - 1], "id", a.getPackageName());
                assertEquals("key " + key + " style " + s, s == style ? View.VISIBLE : View.INVISIBLE,
                        a.findViewById(id).getVisibility());
            }
        }
    }

    @Test
    public void styleButtonsShowOneOfFourImagesAndStoreTheChoice() {
        ChangeStyleActivity a = Robolectric.buildActivity(ChangeStyleActivity.class).setup().get();
        assertShowsStyle(a, 2);

        int[] buttons = {R.id.style_1_choose_btn, R.id.style_2_choose_btn, R.id.style_3_choose_btn, R.id.style_4_choose_btn};
        for (int style = 1; style <= 4; style++) {
            a.findViewById(buttons[style - 1]).performClick();
            assertShowsStyle(a, style);
            assertEquals(style, ChangeButtonImageActivityTest.prefs().getInt("style_setting_num", 0));
        }
        a.findViewById(R.id.style_3_choose_btn).performClick();
        // A fresh instance that has had no clicks shows style 3, so the choice is read back from
        // the stored preferences and not only kept in the earlier activity.
        assertShowsStyle(Robolectric.buildActivity(ChangeStyleActivity.class).setup().get(), 3);
    }
}
