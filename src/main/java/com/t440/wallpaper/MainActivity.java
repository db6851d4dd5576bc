/*
 * Same forward as GalleryBackground: launches SimpleImageActivity with fragment index 2 on
 * creation and shows no layout of its own.
 */
package com.t440.wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class MainActivity extends FragmentActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Intent intent=new Intent(this,SimpleImageActivity.class);
		intent.putExtra("com.securesolution.app.lockscreen.gallery.FRAGMENT_INDEX", 2);
		this.startActivity(intent);
	}

}
