/*
 * Turns a list of wallpaper entries into image cells: getView reuses the recycled cell or inflates
 * the given layout, then hands the loading of the asset file to the shared Universal Image Loader
 * instance.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Grid of WallpaperItems; each cell is an ImageView drawn from assets/wallpaper by the image loader.
 */
public final class WallpaperGridAdapter extends ArrayAdapter {
	/**
	 * Kept here because getView inflates the layout itself instead of using ArrayAdapter's own
	 * inflation.
	 */
	private int layoutId;

	public WallpaperGridAdapter(Context context, int layoutId, List wallpapers) {
		super(context, layoutId, wallpapers);
		this.layoutId = layoutId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast requires the layout's root to be an ImageView; a recycled cell is reused, and
		// the loader then points it at the new file.
		ImageView imageView = (ImageView) (convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(layoutId, parent, false));
		ImageLoader.getInstance().displayImage("assets://wallpaper/" + ((WallpaperItem) getItem(position)).fileName, imageView);
		return imageView;
	}
}
