/*
 * Full-screen pager over the static images list, opened at the ITEM_POS extra, with the set button
 * handled by NextButtonClickListener. The static getPrefs and setPrefs accessors let code outside
 * the class read and assign the private prefs field; onCreate never sets it itself.
 */
package com.t440.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.widget.Button;

import java.util.List;

import com.t440.main.R;

import unnamed.NextButtonClickListener;
import unnamed.WallpaperPagerAdapter;

public class ViewerActivity extends Activity {

    public ViewPager viewPager;
    public WallpaperPagerAdapter adapter=null;
    int position=0;
    /**
     * Static and read directly in onCreate, so a caller must assign it before starting this
     * activity.
     */
    public static List images;
    private SharedPreferences prefs;
    private Button nextButton;
    public static String prefsName="MY_PREFS";
    public static SharedPreferences getPrefs(ViewerActivity activity) {
        return activity.prefs;
    }
    public static SharedPreferences setPrefs(ViewerActivity activity, SharedPreferences p) {
        return activity.prefs = p;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_viewer);    
            viewPager = (ViewPager)findViewById(R.id.wallpaper_pager);
            adapter = new WallpaperPagerAdapter(this, images);
            viewPager.setAdapter(adapter);
        Intent i = getIntent();
        // Defaults to page 1, not 0, when the extra is absent.
        int pos = i.getIntExtra("ITEM_POS",1);
        viewPager.setCurrentItem(pos);
        nextButton=(Button)findViewById(R.id.wallpaper_set_button);
        nextButton.setOnClickListener(new NextButtonClickListener(this));
    }
        
    

}
