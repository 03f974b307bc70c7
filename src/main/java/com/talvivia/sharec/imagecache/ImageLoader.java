/*
 * Shows remote images in ImageViews. displayImage answers from an LruCache keyed by url when it
 * can. Otherwise it downloads and decodes the bitmap in an AsyncTask and, back on the main thread,
 * caches it and sets it on the view. The cache belongs to the instance, so callers that build a
 * new ImageLoader each time start with it empty.
 */
package com.talvivia.sharec.imagecache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads images off the main thread and keeps them in a memory cache by url.
 */
public class ImageLoader {

	private static final String TAG = "ImageLoader";
	/**
	 * LruCache counts entries by default, so this holds up to 20 bitmaps whatever their size and
	 * drops the least recently used beyond that.
	 */
	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);

	public ImageLoader(Context context) {
	}

	/**
	 * Sets the image at url on the view; null or "" leaves the view as it is.
	 */
	public void displayImage(final String url, final ImageView view) {
		if (url == null || "".equals(url)) {
			return;
		}
		Bitmap cached = cache.get(url);
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		// doInBackground runs off the main thread and onPostExecute runs on it, which is why the
		// view is only touched there.
		new AsyncTask<String, Integer, Bitmap>() {
			@Override
			protected Bitmap doInBackground(String... params) {
				try {
					InputStream in = new URL(url).openStream();
					Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					return bitmap;
				} catch (Exception e) {
					// A failed fetch or decode yields null, which leaves the view unchanged and
					// nothing cached, so the next call tries again.
					Log.w(TAG, url, e);
					return null;
				}
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				if (bitmap != null) {
					cache.put(url, bitmap);
					view.setImageBitmap(bitmap);
				}
			}
		}.execute(url);
	}

}
