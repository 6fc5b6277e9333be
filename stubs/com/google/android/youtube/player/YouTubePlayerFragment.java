// Stand-in for the YouTube player library's player pane: the library can't be had here. Its view
// shows the id of the video cued and whether it is paused; a tap on it stands for the player's
// fullscreen button.
package com.google.android.youtube.player;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {
	private YouTubePlayer.OnInitializedListener listener;
	private TextView view;

	public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
		this.listener = listener;
		initialize();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = new TextView(getActivity());
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.WHITE);
		view.setMinHeight(Math.round(180 * getResources().getDisplayMetrics().density));
		initialize();
		return view;
	}

	/** Once the view exists, checks the service later on the main thread, as a real player does. */
	private void initialize() {
		if (view == null || listener == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (!isAdded()) {
					return;
				}
				YouTubeInitializationResult result =
						YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(getActivity());
				if (result == YouTubeInitializationResult.SUCCESS) {
					listener.onInitializationSuccess(YouTubePlayerFragment.this, new Player(), false);
				} else {
					listener.onInitializationFailure(YouTubePlayerFragment.this, result);
				}
			}
		});
	}

	private final class Player implements YouTubePlayer, View.OnClickListener {
		private String videoId;
		private boolean paused;
		private boolean fullscreen;
		private OnFullscreenListener fullscreenListener;

		Player() {
			view.setOnClickListener(this);
		}

		@Override
		public void cueVideo(String videoId) {
			this.videoId = videoId;
			paused = false;
			show();
		}

		@Override
		public void pause() {
			paused = true;
			show();
		}

		@Override
		public void release() {
			view.setOnClickListener(null);
			fullscreenListener = null;
		}

		@Override
		public void addFullscreenControlFlag(int controlFlag) {
			// The stand-in controls no orientation or system bars, so no flag changes what it does.
		}

		@Override
		public void setOnFullscreenListener(OnFullscreenListener listener) {
			fullscreenListener = listener;
		}

		@Override
		public void onClick(View v) {
			fullscreen = !fullscreen;
			if (fullscreenListener != null) {
				fullscreenListener.onFullscreen(fullscreen);
			}
		}

		private void show() {
			view.setText(videoId + (paused ? " (paused)" : " (cued)"));
		}
	}
}
