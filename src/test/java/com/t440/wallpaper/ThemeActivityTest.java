/*
 * Tests ThemeActivity's wallpaper grid and provides helpers that the other wallpaper tests reuse.
 * The helpers list the "wallpaper" asset folder, read a grid adapter's file names, and wait for
 * the image loader to deliver a cell's bitmap. One test checks the grid matches the four assets in
 * order and that decoded pixels have the expected colours. The other checks that a tap opens
 * ViewerActivity at the tapped position and shares the activity's wallpapers list.
 */
package com.t440.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.t440.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Arrays;

import unnamed.WallpaperItem;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

	static String[] assetNames() throws Exception {
		// AssetManager.list returns the folder's entry names; the tests compare the grid's order
		// against this array's order.
		return RuntimeEnvironment.getApplication().getAssets().list("wallpaper");
	}

	/** Lists the grid's file names, in order. */
	static String[] gridNames(ListAdapter adapter) {
		String[] names = new String[adapter.getCount()];
		for (int i = 0; i < names.length; i++) {
			names[i] = ((WallpaperItem) adapter.getItem(i)).fileName;
		}
		return names;
	}

	/** Waits for the image loader's worker threads to hand the cell its bitmap. */
	static Bitmap loadedBitmap(ImageView cell) throws Exception {
		// Polls up to 200 times with 20 ms sleeps, about 4 s in total, and stops early once a
		// drawable appears. Each pass idles the main looper so a result a worker posted there can
		// reach the cell.
		for (int i = 0; i < 200 && cell.getDrawable() == null; i++) {
			Thread.sleep(20);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
		// If the wait runs out, this fails with a clear message instead of a NullPointerException
		// on the next line.
		assertNotNull("the image loader drew the cell", cell.getDrawable());
		return ((BitmapDrawable) cell.getDrawable()).getBitmap();
	}

	@Test
	public void gridShowsEachAssetWallpaperThroughTheImageLoader() throws Exception {
		ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.wallpaper_grid);

		String[] assets = assetNames();
		assertEquals(4, assets.length);
		assertEquals(Arrays.asList(assets), Arrays.asList(gridNames(grid.getAdapter())));

		// a1.jpg is solid blue (0x1E5AA0), a3.png solid green (0x27AE60).
		ImageView first = (ImageView) grid.getAdapter().getView(0, null, grid);
		assertEquals("a1.jpg", assets[0]);
		int pixel = loadedBitmap(first).getPixel(2, 2);
		// Shifting by 16 and masking with 0xff takes the red byte, and masking alone takes the
		// blue byte. Both are compared with a tolerance of 3 because JPEG is lossy. The PNG cell
		// below is compared exactly.
		assertEquals(0x1E, (pixel >> 16) & 0xff, 3);
		assertEquals(0xA0, pixel & 0xff, 3);
		ImageView third = (ImageView) grid.getAdapter().getView(2, null, grid);
		assertEquals(0xFF27AE60, loadedBitmap(third).getPixel(2, 2));
	}

	@Test
	public void tapOnACellOpensTheViewerAtThatWallpaper() {
		ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.wallpaper_grid);

		grid.performItemClick(null, 2, 2);

		Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals(ViewerActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(2, started.getIntExtra("ITEM_POS", -1));
		// The viewer receives the activity's own list through the static field, not a copy.
		assertSame(activity.wallpapers, ViewerActivity.images);
	}
}
