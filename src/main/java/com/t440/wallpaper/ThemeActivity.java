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

import unnamed.WallpaperGridAdapter;
import unnamed.WallpaperItem;
import unnamed.WallpaperItemClickListener;

/**
 * Shows a grid with one item per file in the "wallpaper" assets folder.
 */
public class ThemeActivity extends Activity {

     private GridView gridView;
     public List wallpaperNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(2130903128);
        AssetManager am = this.getAssets();
        wallpaperNames = new ArrayList();
        try {
            // Only direct entries of assets/wallpaper are listed. Each name becomes one
            // WallpaperItem, in the listed order.
            List li = Arrays.asList(am.list("wallpaper"));
            for(int i=0; i<li.size(); i++){
                WallpaperItem wp = new WallpaperItem();
                wp.fileName = (String)li.get(i);
                wallpaperNames.add(wp);
            }
            
        } catch (IOException e) {
            // If listing fails, nothing was added, so the grid is built from an empty list.
            e.printStackTrace();
            Log.d("assets","IO EXception");
        }

        // The shared image loader is initialised again before the grid adapter is built.
        // UILApplication.onCreate already does this at startup.
        UILApplication.initImageLoader(this);

         gridView = (GridView) findViewById(2131624430);
       
       WallpaperGridAdapter imageAdapter = new WallpaperGridAdapter(this,2130903127, wallpaperNames);
       gridView.setAdapter(imageAdapter);
       gridView.setOnItemClickListener(new WallpaperItemClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131755008, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == 2131624456) {
            // This menu id is consumed with no action. Other ids go to the default handling.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
