/*
 * Follows the wallpaper gallery flow end to end. MainActivity and GalleryBackground each forward
 * straight to SimpleImageActivity with fragment index 2. SimpleImageActivity shows a
 * GalleryFragment whose grid lists the bundled wallpaper assets in order. Tapping a cell opens
 * ViewerActivity at that position, with the static image list holding the grid's own items. Asset
 * listing and grid reading are reused from ThemeActivityTest.
 */
package com.t440.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.List;

import unnamed.GalleryFragment;
import unnamed.WallpaperItem;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
	private static final String INDEX = "com.securesolution.app.lockscreen.gallery.FRAGMENT_INDEX";

	/** GalleryBackground and the wallpaper MainActivity both hand over to SimpleImageActivity. */
	private static Intent handOff(Class<? extends Activity> from) {
		// setup() takes the activity through creation and resume, so an activity start issued
		// during that time is already recorded by the shadow.
		Activity activity = Robolectric.buildActivity(from).setup().get();
		Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals(SimpleImageActivity.class.getName(), started.getComponent().getClassName());
		// The default 0 differs from the expected 2, so a missing extra fails the check instead of
		// passing it.
		assertEquals(2, started.getIntExtra(INDEX, 0));
		return started;
	}

	@Test
	public void galleryShowsTheWallpapersAndATapOpensTheViewer() throws Exception {
		handOff(MainActivity.class);
		// The intent GalleryBackground forwarded is used to launch SimpleImageActivity, so the
		// fragment receives the same index extra.
		SimpleImageActivity gallery = Robolectric.buildActivity(SimpleImageActivity.class,
				handOff(GalleryBackground.class)).setup().get();

		Fragment fragment = gallery.getSupportFragmentManager().findFragmentByTag("GalleryFragment");
		assertTrue(fragment instanceof GalleryFragment);
		assertEquals(2, fragment.getArguments().getInt(INDEX));
		GridView grid = (GridView) fragment.getView();
		assertEquals(Arrays.asList(ThemeActivityTest.assetNames()),
				Arrays.asList(ThemeActivityTest.gridNames(grid.getAdapter())));

		// Clicks position 1, the second cell, with no view; the listener then receives position 1.
		grid.performItemClick(null, 1, 1);

		Intent started = Shadows.shadowOf(gallery).getNextStartedActivity();
		assertEquals(ViewerActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(1, started.getIntExtra("ITEM_POS", -1));
		List images = ViewerActivity.images;
		assertEquals(ThemeActivityTest.assetNames()[1], ((WallpaperItem) images.get(1)).fileName);
		// assertSame demands the viewer's list holds the adapter's own item objects, not equal
		// copies.
		assertSame(grid.getAdapter().getItem(1), images.get(1));
	}
}
