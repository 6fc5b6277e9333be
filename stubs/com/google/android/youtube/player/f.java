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

public class f extends Fragment implements e.d {
	private e.b_2 listener;
	private TextView view;

	public void a(String developerKey, e.b_2 listener) {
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
				d result = a_2.a(getActivity());
				if (result == d.SUCCESS) {
					listener.a(f.this, new Player(), false);
				} else {
					listener.a(f.this, result);
				}
			}
		});
	}

	private final class Player implements e, View.OnClickListener {
		private String videoId;
		private boolean paused;
		private boolean fullscreen;
		private e.a_2 fullscreenListener;

		Player() {
			view.setOnClickListener(this);
		}

		@Override
		public void a(String videoId) {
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
		public void a() {
			view.setOnClickListener(null);
			fullscreenListener = null;
		}

		@Override
		public void a(int controlFlag) {
			// The stand-in controls no orientation or system bars, so no flag changes what it does.
		}

		@Override
		public void a(e.a_2 listener) {
			fullscreenListener = listener;
		}

		@Override
		public void onClick(View v) {
			fullscreen = !fullscreen;
			if (fullscreenListener != null) {
				fullscreenListener.a(fullscreen);
			}
		}

		private void show() {
			view.setText(videoId + (paused ? " (paused)" : " (cued)"));
		}
	}
}
