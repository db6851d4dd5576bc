/*
 * Pages through wallpaper images. For each position it inflates a page layout, loads the item's
 * file from the assets wallpaper folder into the image view, adds the page to the container and
 * returns that page as its key. destroyItem removes that same view, so each page is both the
 * displayed view and its own key.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class WallpaperPagerAdapter extends PagerAdapter {

	private Context context = null;
	/**
	 * Raw list whose elements are cast to WallpaperItem when a page is built; getCount is its
	 * size.
	 */
	public List wallpapers = null;

	public WallpaperPagerAdapter(Context context, List wallpapers) {
		this.context = context;
		this.wallpapers = wallpapers;
	}

	@Override
	public final int getCount() {
		return this.wallpapers.size();
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// Since each page is its own key, a view belongs to a key only when they are equal.
		return view.equals(object);
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		Log.d("position", "position: " + position);
		WallpaperItem wallpaper = (WallpaperItem) this.wallpapers.get(position);
		ViewGroup layout = (ViewGroup) LayoutInflater.from(this.context)
				.inflate(R.layout.wallpaper_pager_item, container, false);
		ImageView imageView = (ImageView) layout
				.findViewById(R.id.iv_wallpaper);
		String fileName = wallpaper.fileName;
		// try-with-resources closes the asset stream; a missing or unreadable file leaves the
		// image empty, but the page is still added.
		try (InputStream is = context.getAssets().open("wallpaper/" + fileName)) {
			Drawable drawable = Drawable.createFromStream(is, null);
			imageView.setImageDrawable(drawable);
		} catch (IOException e) {
			e.printStackTrace();
		}
		container.addView(layout);

		return layout;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position,
			Object object) {
		container.removeView((View) object);
	}
}
