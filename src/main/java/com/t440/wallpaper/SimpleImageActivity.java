/*
 * Hosts a single GalleryFragment that fills the content view, passing the launching intent's
 * extras to it as arguments.
 */
package com.t440.wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import unnamed.GalleryFragment;

public class SimpleImageActivity extends FragmentActivity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Intent intent=this.getIntent();
		int fragmentIndex=intent.getIntExtra("com.securesolution.app.lockscreen.gallery.FRAGMENT_INDEX", 0);			
		String fragmentName=GalleryFragment.class.getSimpleName();

		
		// After recreation the fragment manager restores the fragment under its class-name tag, so
		// reusing it avoids stacking a second copy.
		Fragment imageFragment = getSupportFragmentManager().findFragmentByTag(fragmentName);
		if (imageFragment == null)
		{
			imageFragment=new GalleryFragment();
			imageFragment.setArguments(getIntent().getExtras());
		}
		
		getSupportFragmentManager()
		.beginTransaction()
		.replace(android.R.id.content, imageFragment, fragmentName)
		.commit();
	}
}
