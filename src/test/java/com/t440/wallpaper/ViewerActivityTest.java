/*
 * Tests ViewerActivity's pager and its set button. Before launch, the test fills the static
 * ViewerActivity.images with one WallpaperItem per bundled asset, because the viewer takes its
 * images from that field and only the start position from the ITEM_POS extra. It checks that the
 * pager opens at that position with one page per image and that the created pages are drawn. It
 * then checks that the set button stores the shown file name, blanks the device image path, shows
 * the saved toast and finishes.
 */
package com.t440.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.t440.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.WallpaperItem;

@RunWith(RobolectricTestRunner.class)
public class ViewerActivityTest {

	@Test
	public void setButtonStoresTheShownWallpaperAndClearsTheDeviceImage() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// A device image path is seeded first, so the test can show that the set button overwrites
		// it with an empty string.
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putString("deviceimagebackground", "/sdcard/zipo_love_keypad/gallery.png").commit();
		List images = new ArrayList();
		for (String name : ThemeActivityTest.assetNames()) {
			WallpaperItem item = new WallpaperItem();
			item.fileName = name;
			images.add(item);
		}
		ViewerActivity.images = images;
		ViewerActivity activity = Robolectric.buildActivity(ViewerActivity.class,
				new Intent(app, ViewerActivity.class).putExtra("ITEM_POS", 2)).setup().get();

		ViewPager pager = (ViewPager) activity.findViewById(R.id.wallpaper_pager);
		assertEquals(2, pager.getCurrentItem());
		assertEquals(images.size(), pager.getAdapter().getCount());
		// Only pages the pager has already created are its children; each of them must already
		// hold a drawable.
		assertTrue(pager.getChildCount() > 0);
		for (int i = 0; i < pager.getChildCount(); i++) {
			assertNotNull(((ImageView) pager.getChildAt(i).findViewById(R.id.iv_wallpaper)).getDrawable());
		}

		activity.findViewById(R.id.wallpaper_set_button).performClick();

		// Position 2 is the page on screen, so its file name is the value the button must save
		// under "imagebackground".
		String shown = ((WallpaperItem) images.get(2)).fileName;
		assertEquals(shown, app.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getString("imagebackground", null));
		assertEquals("", PreferenceManager.getDefaultSharedPreferences(app).getString("deviceimagebackground", null));
		assertEquals(app.getString(R.string.background_saved), ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}
}
