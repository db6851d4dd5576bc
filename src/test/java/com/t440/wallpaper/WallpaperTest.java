/*
 * Tests the two background choices on the Wallpaper preference screen, building a fresh activity
 * before each test. The "background" row must open ThemeActivity. The "devicebackground" row must
 * start an image pick for result. A successful pick copies the image to gallery.png in the app
 * folder under BitmapUtils.externalDir, stores that path, clears the bundled wallpaper name, shows
 * the saved toast and finishes. A cancelled pick leaves the preferences, the file and the activity
 * as they were.
 */
package com.t440.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.t440.main.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import unnamed.BitmapUtils;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	private Wallpaper activity;

	@Before
	public void openScreen() {
		activity = Robolectric.buildActivity(Wallpaper.class).setup().get();
	}

	/** Taps the list row of the preference with this key. */
	private void tap(String key) {
		// Rows are matched by identity with this Preference object, because the adapter's items
		// are compared with ==. The first match is clicked.
		Preference preference = activity.findPreference(key);
		ListView list = activity.getListView();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getItem(i) == preference) {
				list.performItemClick(null, i, i);
				return;
			}
		}
		// Reached only when no row holds the preference, for example a key missing from the
		// screen.
		throw new AssertionError("no row for " + key);
	}

	@Test
	public void backgroundItemOpensTheBundledWallpapers() {
		tap("background");

		Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals(ThemeActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void pickedDeviceImageBecomesGalleryPngAndTheBackground() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// A bundled wallpaper name is seeded so the test can show that a device pick replaces it
		// with an empty string.
		app.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit().putString("imagebackground", "a2.jpg").commit();
		tap("devicebackground");
		ShadowActivity.IntentForResult pick = Shadows.shadowOf(activity).getNextStartedActivityForResult();
		// The pick must use request code 1002 and GET_CONTENT for any image type; the result below
		// is delivered against this same intent.
		assertEquals(1002, pick.requestCode);
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		assertEquals("image/*", pick.intent.getType());

		// The picked image: a solid magenta 40x30 PNG behind a content Uri.
		Bitmap picked = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		picked.eraseColor(0xFFFF00FF);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		picked.compress(Bitmap.CompressFormat.PNG, 100, png);
		Uri uri = Uri.parse("content://media/external/images/media/7");
		// The shadow resolver returns a fresh stream over the PNG bytes each time the Uri is
		// opened, so the activity reads it as a picked file.
		Shadows.shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri,
				() -> new ByteArrayInputStream(png.toByteArray()));

		// Delivers RESULT_OK with the Uri as data to the activity's result handling, as the system
		// picker would.
		Shadows.shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));

		String path = BitmapUtils.externalDir + "/" + com.t440.main.MainActivity.folderName + "/gallery.png";
		assertEquals(path, PreferenceManager.getDefaultSharedPreferences(app).getString("deviceimagebackground", null));
		assertEquals("", app.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getString("imagebackground", null));
		Bitmap saved = BitmapFactory.decodeFile(path);
		// Width 40 and a magenta pixel at the centre (20, 15) show that the file holds the picked
		// image and not some other bitmap.
		assertEquals(40, saved.getWidth());
		assertEquals(0xFFFF00FF, saved.getPixel(20, 15));
		assertEquals(app.getString(R.string.background_saved), ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void cancelledPickStoresNothing() {
		Context app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit().putString("imagebackground", "a2.jpg").commit();
		File gallery = new File(BitmapUtils.externalDir + "/" + com.t440.main.MainActivity.folderName + "/gallery.png");
		// Deletes any file a previous test left, so the exists check below can prove the cancel
		// path wrote nothing.
		gallery.delete();
		tap("devicebackground");
		ShadowActivity.IntentForResult pick = Shadows.shadowOf(activity).getNextStartedActivityForResult();

		// A cancelled pick arrives with null data, which the result handling must tolerate.
		Shadows.shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);

		assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("deviceimagebackground"));
		assertEquals("a2.jpg", app.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getString("imagebackground", null));
		assertFalse(gallery.exists());
		// After a cancel the screen stays open, so the user can choose again.
		assertFalse(activity.isFinishing());
	}
}
