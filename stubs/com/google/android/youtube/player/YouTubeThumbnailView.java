// Stand-in for the YouTube player library's thumbnail view: the library can't be had here. Its
// loader (i) shows a plain image made from the video id.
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
	public void a(String developerKey, final a_2 listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				d result = com.google.android.youtube.player.a_2.a(getContext());
				if (result == d.SUCCESS) {
					listener.a(YouTubeThumbnailView.this, new i(YouTubeThumbnailView.this));
				} else {
					listener.a(YouTubeThumbnailView.this, result);
				}
			}
		});
	}

	public interface a_2 {
		void a(YouTubeThumbnailView view, i loader);

		void a(YouTubeThumbnailView view, d errorReason);
	}
}
