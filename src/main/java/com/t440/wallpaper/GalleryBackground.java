/*
 * Forwards straight to SimpleImageActivity with fragment index 2 in the extras and shows nothing
 * itself.
 */
package com.t440.wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class GalleryBackground extends FragmentActivity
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
