/*
 * Decodes an image from a Uri off the main thread, sized to the screen in density-independent
 * units and rotated by its EXIF orientation, then gives it to a weakly held CropImageView. A
 * bitmap that no view takes is recycled.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.InputStream;
import java.lang.ref.WeakReference;

public final class BitmapLoadTask extends AsyncTask {
	/**
	 * Held weakly so a pending task does not keep a closed view in memory.
	 */
	public final WeakReference viewRef;

	public final Context context;

	public final Uri uri;

	public final int reqWidth;

	public final int reqHeight;

	public BitmapLoadTask(CropImageView imageView, Uri uri) {
		this.uri = uri;
		this.viewRef = new WeakReference<Object>(imageView);
		this.context = imageView.getContext();
		DisplayMetrics res = imageView.getResources().getDisplayMetrics();
		double densityAdj = 1.0;
		if (res.density > 1.0F) {
			// Sizes are in dp, not pixels: a 1080×1920 screen at density 3.0 asks for 360×640,
			// while a density of 1.0 or less keeps the raw pixels.
			densityAdj = 1.0F / res.density;
		}

		this.reqWidth = (int) ((double) res.widthPixels * densityAdj);
		this.reqHeight = (int) ((double) res.heightPixels * densityAdj);
	}

	@Override
	public Object doInBackground(Object[] params) {
		Context context = this.context;

		Uri uri = this.uri;
		try {
			ExifInterface exif = null;
			if (!this.isCancelled()) {
				DecodedBitmap decoded = BitmapDecoder.decodeSampled(
						context, uri, this.reqWidth, this.reqHeight);
				// Cancellation is checked both before and after the decode, so a cancelled task
				// returns null and skips the EXIF work.
				if (!this.isCancelled()) {
					Bitmap bitmap = decoded.bitmap;

					// Orientation comes from the EXIF data; any failure leaves it unread.
					try {
						InputStream stream = context.getContentResolver().openInputStream(uri);
						if (stream != null) {
							exif = new ExifInterface(stream);
							try {
								stream.close();
							} catch (Exception e) {
							}
						}
					} catch (Exception e) {
					}

					int degrees = 0;
					DecodedBitmap rotated;
					if (exif != null) {
						// EXIF orientations 3, 6 and 8 map to 180, 90 and 270 degrees; any other
						// value, or EXIF that could not be read, gives 0.
						int orientation = exif.getAttributeInt("Orientation", 1);
						if (orientation == 3) {
							degrees = 180;
						} else if (orientation == 6) {
							degrees = 90;
						} else if (orientation == 8) {
							degrees = 270;
						}
						rotated = new DecodedBitmap(bitmap, degrees);
					} else {
						rotated = new DecodedBitmap(bitmap, 0);
					}

					return new BitmapResult(uri, rotated.bitmap,
							decoded.value, rotated.value);
				}
			}
			return null;
		} catch (Exception e) {
			// A failure comes back as a result carrying the exception, not as null.
			return new BitmapResult(uri, e);
		}
	}

	@Override
	public void onPostExecute(Object result) {
		BitmapResult loaded = (BitmapResult) result;
		if (loaded != null) {
			if (!this.isCancelled()) {
				CropImageView view = (CropImageView) this.viewRef.get();
				if (view != null) {
					// The task is detached from the view and the old image is cleared even when
					// the load failed.
					view.mBitmapLoadingWorkerTask = null;
					view.clearImageInt();
					if (loaded.error == null) {
						int degrees = view.mDegreesRotated = loaded.rotation;
						view.setBitmap(loaded.bitmap, 0, loaded.uri,
								loaded.sampleSize, degrees
						);
					}

					return;
				}
			}

			// Reached when the task was cancelled or the view is gone; the bitmap is recycled
			// because no view will hold it.
			Bitmap bitmap = loaded.bitmap;
			if (bitmap != null) {
				bitmap.recycle();
			}
		}
	}


}
