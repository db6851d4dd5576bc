/*
 * Builds a grid with one WallpaperItem for each file name in the assets' wallpaper folder. The
 * same list is given to both the adapter and the item click listener, so positions match. If
 * listing the folder throws, the error is printed and the grid is shown empty.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * In-app gallery: the bundled wallpapers in a grid, as ThemeActivity shows them.
 */
public class GalleryFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		List wallpapers = new ArrayList();
		try {
			for (String name : getActivity().getAssets().list("wallpaper")) {
				WallpaperItem wp = new WallpaperItem();
				wp.fileName = name;
				wallpapers.add(wp);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		GridView gridView = (GridView) inflater.inflate(R.layout.activity_theme, container, false);
		gridView.setAdapter(new WallpaperGridAdapter(getActivity(), R.layout.wallpaper_grid_item, wallpapers));
		gridView.setOnItemClickListener(new WallpaperItemClickListener(getActivity(), wallpapers));
		return gridView;
	}
}
