/*
 * Stand-in for the image loading library com.imageload, which can't be had here.
 * It hands the work on to Universal Image Loader 1.9.5, which loads, caches and decodes.
 */
package com.imageload.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class ImageLoader {
	private com.nostra13.universalimageloader.core.ImageLoader loader = com.nostra13.universalimageloader.core.ImageLoader
			.getInstance();
	private DisplayImageOptions options;

	/** options: null for the default ones */
	public ImageLoader(Context context, DisplayImageOptions options) {
		if (!loader.isInited()) {
			loader.init(ImageLoaderConfiguration.createDefault(context
					.getApplicationContext()));
		}
		this.options = options != null ? options : new DisplayImageOptions.Builder().build();
	}

	/** defaultImageRes: shown until the image is loaded, 0 for none; callback may be null */
	public void display(String url, ImageView imageView, int defaultImageRes,
			final ImageLoadCallback callback) {
		DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
				.cloneFrom(options).showImageOnLoading(defaultImageRes).build();
		loader.displayImage(url, imageView, displayOptions,
				callback == null ? null : new SimpleImageLoadingListener() {
					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						callback.imageLoadFinish((ImageView) view, loadedImage, imageUri);
					}
				});
	}

	public interface ImageLoadCallback {
		void imageLoadFinish(ImageView imageView, Bitmap loadedImage, String imageUri);
	}
}
