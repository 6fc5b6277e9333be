// Stand-in for the YouTube player library's thumbnail view: the library can't be had here. Its
// loader (YouTubeThumbnailLoader) shows a plain image made from the video id.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class YouTubeThumbnailView extends ImageView {
	public YouTubeThumbnailView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Checks the service later on the main thread and hands the listener a loader or the fault. */
	public void initialize(String developerKey, final OnInitializedListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				YouTubeInitializationResult result =
						YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(getContext());
				if (result == YouTubeInitializationResult.SUCCESS) {
					listener.onInitializationSuccess(YouTubeThumbnailView.this,
							new YouTubeThumbnailLoader(YouTubeThumbnailView.this));
				} else {
					listener.onInitializationFailure(YouTubeThumbnailView.this, result);
				}
			}
		});
	}

	public interface OnInitializedListener {
		void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader);

		void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult errorReason);
	}
}
