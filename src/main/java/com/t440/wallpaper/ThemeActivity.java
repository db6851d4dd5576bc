/*
 * Lists the files under assets/wallpaper, wraps each name in a WallpaperItem and shows them in a
 * grid through WallpaperGridAdapter, with taps handled by WallpaperItemClickListener. The public
 * wallpapers list is the adapter's backing data.
 */
package com.t440.wallpaper;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.GridView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.t440.main.R;

import unnamed.WallpaperGridAdapter;
import unnamed.WallpaperItem;
import unnamed.WallpaperItemClickListener;

public class ThemeActivity extends Activity {

     private GridView gridView;
     public List wallpapers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_theme);
        AssetManager am = this.getAssets();
        // Created before the try, so a failed asset listing still leaves an empty grid instead of
        // a null list.
        wallpapers = new ArrayList();
        try {
            // am.list returns bare file names relative to the wallpaper folder, not full paths.
            List fileNames = Arrays.asList(am.list("wallpaper"));
            for(int i=0; i<fileNames.size(); i++){
                WallpaperItem wp = new WallpaperItem();
                wp.fileName = (String)fileNames.get(i);
                wallpapers.add(wp);
            }
            
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("assets","IO EXception");
        }

        // Configures the shared image loader again, with this activity's context, before the
        // adapter is built.
        UILApplication.initImageLoader(this);

         gridView = (GridView) findViewById(R.id.wallpaper_grid);
       
       WallpaperGridAdapter imageAdapter = new WallpaperGridAdapter(this,R.layout.wallpaper_grid_item, wallpapers);
       gridView.setAdapter(imageAdapter);
       gridView.setOnItemClickListener(new WallpaperItemClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_theme, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            // The settings item is consumed without any action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
