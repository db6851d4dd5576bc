/*
 * Draws a drawable centred in the view, with a white three-pixel outline of a fixed-size frame
 * centred over it. getBitmap renders the part under that frame into a new ARGB_8888 bitmap.
 * setDrawable must run before the first draw or getBitmap call, because onDraw and getBitmap use
 * the drawable and frame size it sets.
 */
package com.t440.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows an image centred under a centred frame; getBitmap() returns the part inside the frame.
 */
public class CropView extends View
{
	private Drawable drawable;
	private int frameWidth;
	private int frameHeight;
	private final Paint framePaint = new Paint();

	public CropView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(3);
		framePaint.setColor(Color.WHITE);
	}

	public void setDrawable(Drawable drawable, int width, int height)
	{
		// Bounds centred on (0, 0), so the view and getBitmap() only need to translate.
		int w = drawable.getIntrinsicWidth();
		int h = drawable.getIntrinsicHeight();
		// Example: a 251x167 image gets bounds from (-125, -83) to (126, 84). Writing the far edge
		// as w - w/2 keeps the width at exactly w when the size is odd.
		drawable.setBounds(-w / 2, -h / 2, w - w / 2, h - h / 2);
		this.drawable = drawable;
		this.frameWidth = width;
		this.frameHeight = height;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		canvas.translate(getWidth() / 2f, getHeight() / 2f);
		drawable.draw(canvas);
		canvas.drawRect(-frameWidth / 2f, -frameHeight / 2f, frameWidth / 2f, frameHeight / 2f, framePaint);
	}

	public Bitmap getBitmap()
	{
		Bitmap bitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.translate(frameWidth / 2f, frameHeight / 2f);
		drawable.draw(canvas);
		return bitmap;
	}
}
