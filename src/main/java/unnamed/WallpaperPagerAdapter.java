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
	public List wallpapers = null;

	public WallpaperPagerAdapter(Context paramContext, List paramList) {
		this.context = paramContext;
		this.wallpapers = paramList;
	}

	@Override
	public final int getCount() {
		return this.wallpapers.size();
	}

	@Override
	public final boolean isViewFromObject(View paramView, Object paramObject) {
		return paramView.equals(paramObject);
	}

	@Override
	public final Object instantiateItem(ViewGroup paramViewGroup, int paramInt) {
		Log.d("position", "position: " + paramInt);
		WallpaperItem wallpaper = (WallpaperItem) this.wallpapers.get(paramInt);
		ViewGroup layout = (ViewGroup) LayoutInflater.from(this.context)
				.inflate(R.layout.wallpaper_pager_item, paramViewGroup, false);
		ImageView imageView = (ImageView) layout
				.findViewById(R.id.iv_wallpaper);
		String fileName = wallpaper.fileName;
		try (InputStream is = context.getAssets().open("wallpaper/" + fileName)) {
			Drawable drawable = Drawable.createFromStream(is, null);
			imageView.setImageDrawable(drawable);
		} catch (IOException e) {
			e.printStackTrace();
		}
		paramViewGroup.addView(layout);

		return layout;
	}

	@Override
	public final void destroyItem(ViewGroup paramViewGroup, int paramInt,
			Object paramObject) {
		paramViewGroup.removeView((View) paramObject);
	}
}
