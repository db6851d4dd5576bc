package com.t440.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;

import unnamed.BitmapUtils;
import unnamed.CropRotate15Listener;
import unnamed.CropRotate30Listener;
import unnamed.CropRotate90Listener;
import unnamed.CropSaveListener;
import unnamed.RotateCropClickListener;

/**
 * The app's own cropper for one key: started with the image Uri as data and the key as int extra
 * "button_num". The rotate buttons all step the one angle in rotationDegrees.
 */
public class CropImageUI extends Activity
{
	public Uri sourceUri;
	public int rotationDegrees = 0;
	public CropView cropImageView;
	public Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crop_image);
		context = this;
		sourceUri = getIntent().getData();
		cropImageView = (CropView) findViewById(R.id.crop_image_view);
		findViewById(R.id.crop_rotate_5).setOnClickListener(new RotateCropClickListener(this));
		findViewById(R.id.crop_rotate_15).setOnClickListener(new CropRotate15Listener(this));
		findViewById(R.id.crop_rotate_30).setOnClickListener(new CropRotate30Listener(this));
		findViewById(R.id.crop_rotate_90).setOnClickListener(new CropRotate90Listener(this));
		findViewById(R.id.crop_save).setOnClickListener(new CropSaveListener(this));

		// Shown at the same 1/1.5 scale the rotate buttons use.
		Bitmap bitmap = loadBitmap(sourceUri);
		if (bitmap == null) {
			finish();
			return;
		}
		bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / 1.5), (int) (bitmap.getHeight() / 1.5), true);
		cropImageView.setDrawable(new BitmapDrawable(getResources(), bitmap), 250, 250);
	}

	/**
	 * Decodes the source near 375 px, 1.5 times the 250 px frame. Returns null when it cannot be read.
	 */
	public Bitmap loadBitmap(Uri uri)
	{
		return BitmapUtils.decodeSampledFromUri(this, uri, 375, 375);
	}
}
