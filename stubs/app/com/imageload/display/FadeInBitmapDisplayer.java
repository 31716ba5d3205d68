/* Stand-in for com.imageload's fade-in; hands the work on to Universal Image Loader 1.9.5. */
package com.imageload.display;

import android.widget.ImageView;

/**
 * Passes the fade-in straight to Universal Image Loader's displayer.
 */
public class FadeInBitmapDisplayer {
	public static void animate(ImageView imageView, int durationMillis) {
		com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer
				.animate(imageView, durationMillis);
	}
}
