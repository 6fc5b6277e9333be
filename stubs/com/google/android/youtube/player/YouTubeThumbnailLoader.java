// Stand-in for the YouTube player library's thumbnail loader: the library can't be had here. It
// fetches nothing; a thumbnail is a plain colour made from the video id.
package com.google.android.youtube.player;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;

import java.util.regex.Pattern;

public final class YouTubeThumbnailLoader {
	private static final Pattern VIDEO_ID = Pattern.compile("[A-Za-z0-9_-]{11}");
	private static final long LOAD_MILLIS = 100;

	private final YouTubeThumbnailView view;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnThumbnailLoadedListener listener;

	YouTubeThumbnailLoader(YouTubeThumbnailView view) {
		this.view = view;
	}

	public void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener) {
		this.listener = listener;
	}

	/** Loads this id's thumbnail a moment later, in place of any load still pending. */
	public void setVideo(final String videoId) {
		handler.removeCallbacksAndMessages(null);
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (videoId == null || !VIDEO_ID.matcher(videoId).matches()) {
					listener.onThumbnailError(view, ErrorReason.INVALID_VIDEO_ID);
				} else {
					view.setImageDrawable(new ColorDrawable(0xFF000000 | videoId.hashCode()));
					listener.onThumbnailLoaded(view, videoId);
				}
			}
		}, LOAD_MILLIS);
	}

	/** Releases the loader: a pending load is dropped. */
	public void release() {
		handler.removeCallbacksAndMessages(null);
	}

	public enum ErrorReason {
		INVALID_VIDEO_ID
	}

	public interface OnThumbnailLoadedListener {
		void onThumbnailLoaded(YouTubeThumbnailView view, String videoId);

		void onThumbnailError(YouTubeThumbnailView view, ErrorReason errorReason);
	}
}
