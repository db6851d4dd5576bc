package unnamed;

/**
 * One file of assets/wallpaper.
 */
public final class WallpaperItem {
	public String fileName;
}
