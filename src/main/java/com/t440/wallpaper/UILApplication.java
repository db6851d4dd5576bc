package com.t440.wallpaper;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.multidex.MultiDexApplication;

import unnamed.ely;
import unnamed.emg;
import unnamed.emh;
import unnamed.emi;
import unnamed.enb;

public class UILApplication extends MultiDexApplication {

	private static UILApplication instance;
	@Override
		@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public void onCreate() {
		// Stored before super.onCreate. getInstance returns null until this has run.
		UILApplication.instance = this;	
		super.onCreate();	
		initImageLoader(getApplicationContext());
	}

	// Builds the image loader configuration (50 MB limit, LIFO queue) and initialises the shared loader with it.
	public static void initImageLoader(Context context) {
		emi builder=new emi(context).a(3);
		builder.a=true;
		ely imageCache=new ely();
		// 50 * 1024 * 1024 = 52,428,800 bytes.
		emi configuredBuilder=builder.a(imageCache).b(50 * 1024 * 1024).a(enb.LIFO);
		configuredBuilder.b=true;
		emh config =configuredBuilder.a();
		emg.a().a(config);
	}

	public static UILApplication getInstance() {
		return instance;
	}
}
