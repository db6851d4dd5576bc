package com.t440.wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import unnamed.GalleryFragment;
import unnamed.ar;

public class SimpleImageActivity extends FragmentActivity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Intent intent=this.getIntent();
		int msgfragment=intent.getIntExtra("com.securesolution.app.lockscreen.gallery.FRAGMENT_INDEX", 0);			
		// The simple class name is the tag for both the lookup and the transaction below, so the
		// two must stay equal.
		String fragmentName=GalleryFragment.class.getSimpleName();

		
		ar imageFragment = getSupportFragmentManager().a(fragmentName);
		if (imageFragment == null)
		{
			imageFragment=new GalleryFragment();
			// A newly created GalleryFragment receives all of this activity's extras, including
			// the fragment index.
			imageFragment.f(getIntent().getExtras());
		}
		
		getSupportFragmentManager()
		.a()
		.b(android.R.id.content, imageFragment, fragmentName)
		.a();
	}
}
