/*
 * Decodes images from content URIs or app assets at a reduced size, and keeps storage paths read
 * once when the class loads. Each decode opens the source twice. One stream is read with
 * inJustDecodeBounds set, only to learn the pixel size. calculateInSampleSize turns that size and
 * the requested size into a power-of-two sample factor, and the other stream is then decoded for
 * real with that factor. The static initializer calls UILApplication.getInstance(), so class
 * loading depends on that call returning an application.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.t440.wallpaper.UILApplication;

import java.io.File;
import java.io.InputStream;

public final class BitmapUtils {
	/**
	 * Root path of shared external storage, read once at class load; SaveCroppedImageTask builds
	 * its output file path on it.
	 */
	public static  String externalDir;
	
	private static  String internalDir;

	static {
		System.getProperty("line.separator");
		new StringBuilder().append(File.separator).append("UMMoka").append(File.separator)
				.append("images").append(File.separator);
		new StringBuilder().append(File.separator).append("UMMoka").append(File.separator)
				.append("voice").append(File.separator);
		new StringBuilder().append(File.separator).append("UMMoka").append(File.separator)
				.append("material").append(File.separator);
		new StringBuilder().append(File.separator).append("UMMoka").append(File.separator)
				.append("Log").append(File.separator);
		externalDir = Environment.getExternalStorageDirectory().getPath();
		internalDir = UILApplication.getInstance().getApplicationContext().getFilesDir().getAbsolutePath();
		Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * Decodes uri near reqWidth x reqHeight. Returns null on any failure, because exceptions are
	 * swallowed.
	 */
	public static Bitmap decodeSampledFromUri(Context context,Uri uri, int reqWidth, int reqHeight){
		InputStream is = null;
		// is2 serves only the bounds pass. A stream already read to learn the size can't be
		// rewound for the full decode, so is is kept untouched for that.
		InputStream is2 = null;
		Bitmap bitmap = null;
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			is = context.getContentResolver().openInputStream(uri);
			is2 = context.getContentResolver().openInputStream(uri);
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(is2, null, options);
			options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
			// Must be cleared, or the second decode would again return only bounds and bitmap
			// would stay null.
			options.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeStream(is,null,options);
		} catch (Exception e) {
		} finally {
			if (is2 != null) {
				try {
					is2.close();
				} catch (Exception e2) {
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (Exception e2) {
				}
			}
		}
		return bitmap;
	}
	/**
	 * Same two-stream, two-pass decode as decodeSampledFromUri, but reading a path under the app's
	 * assets; any failure, such as a missing asset, leaves the result null.
	 */
	public static Bitmap decodeSampledFromAsset(Context context,String path, int reqWidth, int reqHeight){
		InputStream is = null;
		InputStream is2 = null;
		Bitmap bitmap = null;
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			AssetManager mgr = context.getAssets();
			is = mgr.open(path);
			is2 = mgr.open(path);
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(is2, null, options);
			options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
			options.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeStream(is,null,options);
		} catch (Exception e) {
		} finally {
			if (is2 != null) {
				try {
					is2.close();
				} catch (Exception e2) {
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (Exception e2) {
				}
			}
		}
		return bitmap;
	}
	/**
	 * Starts from the shorter side divided by its requested size, using integer division, so the
	 * quotient is already truncated before Math.round. It then grows the factor until the area
	 * fits, and rounds down to a power of two. Example: a 4000 x 3000 image with a 1000 x 1000
	 * request gives 3000 / 1000 = 3. The area check 12,000,000 / 9 is at most 2,000,000, so the
	 * factor stays 3, and the final step turns 3 into 2. A zero request size can make these
	 * divisions throw ArithmeticException, which the decode methods catch and turn into null.
	 */
	private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		final int width = options.outWidth;
		final int height = options.outHeight;
		int inSampleSize = 1;
		if (height > reqHeight || width > reqWidth) {
			if (width > height) {
				inSampleSize = Math.round(height / reqHeight);
			} else {
				inSampleSize = Math.round(width / reqWidth);
			}
			inSampleSize = inSampleSize == 0 ? 1 : inSampleSize;
			// Raises the factor one step at a time until the sampled pixel count is at most twice
			// the requested area.
			while ((width * height) / (inSampleSize * inSampleSize) > (2 * reqWidth * reqHeight)) {
				inSampleSize++;
			}
		}
		// round down to a power of two, at most 32
		int max = 5;
		// Only exponents 5 down to 1 are tried. A factor below 2, including the untouched 1 for an
		// image that already fits, is returned as it is.
		for (int i = max;i > 0;i--) {
			if (Math.pow(2, i) <= inSampleSize) {
				inSampleSize = (int) Math.pow(2, i);
				break;
			}
		}
		return inSampleSize;
	}
}
