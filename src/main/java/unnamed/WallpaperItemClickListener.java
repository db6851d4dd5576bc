/*
 * Sets ViewerActivity's static images field to the whole wallpaper list, then starts that activity
 * with the tapped position in the ITEM_POS extra. The list therefore travels through the static
 * field, and only the index travels in the intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.t440.wallpaper.ThemeActivity;
import com.t440.wallpaper.ViewerActivity;

import java.util.List;

/**
 * Opens ViewerActivity on the tapped wallpaper of the list.
 */
public final class WallpaperItemClickListener implements AdapterView.OnItemClickListener {
	private Context context;
	private List wallpapers;

	/**
	 * Reads the activity's wallpapers field once, when the listener is built; if that field is
	 * later given a new list, this listener keeps the old one.
	 */
	public WallpaperItemClickListener(final ThemeActivity activity) {
		this(activity, activity.wallpapers);
	}

	public WallpaperItemClickListener(final Context context, final List wallpapers) {
		this.context = context;
		this.wallpapers = wallpapers;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// This is set before startActivity, so the static field already holds this list when the
		// viewer starts.
		ViewerActivity.images = wallpapers;
		Intent intent = new Intent(context, ViewerActivity.class);
		intent.putExtra("ITEM_POS", position);
		context.startActivity(intent);
	}
}
