/*
 * Application class that records itself in a static field for getInstance and configures the
 * Universal Image Loader singleton when the process starts; ThemeActivity calls initImageLoader as
 * well.
 */
package com.t440.wallpaper;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.multidex.MultiDexApplication;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class UILApplication extends MultiDexApplication {

	private static UILApplication instance;
	@Override
		@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public void onCreate() {
		// Set before super.onCreate, so getInstance is non-null from here on; before
		// Application.onCreate runs it returns null.
		UILApplication.instance = this;	
		super.onCreate();	
		initImageLoader(getApplicationContext());
	}

	// Builds the image loader configuration (50 MB limit, LIFO queue) and initialises the shared loader with it.
	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration.Builder builder=new ImageLoaderConfiguration.Builder(context).threadPriority(3);
		// Keeps one decoded size per image in memory rather than several scaled copies.
		builder.denyCacheImageMultipleSizesInMemory();
		// 50 * 1024 * 1024 = 52428800 bytes; disk files are named by the MD5 of the image key, and
		// LIFO loads the most recent request first.
		ImageLoaderConfiguration.Builder configuredBuilder=builder.diskCacheFileNameGenerator(new Md5FileNameGenerator()).diskCacheSize(50 * 1024 * 1024).tasksProcessingOrder(QueueProcessingType.LIFO);
		configuredBuilder.writeDebugLogs();
		ImageLoader.getInstance().init(configuredBuilder.build());
	}

	public static UILApplication getInstance() {
		return instance;
	}
}
