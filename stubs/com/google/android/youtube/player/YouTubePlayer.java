// Stand-in for the YouTube player library's player: the library can't be had here.
// YouTubePlayerFragment hands it out.
package com.google.android.youtube.player;

public interface YouTubePlayer {
	int FULLSCREEN_FLAG_CUSTOM_LAYOUT = 8;

	/** Cues the video with this id. */
	void cueVideo(String videoId);

	void pause();

	/** Releases the player: no callbacks come after this. */
	void release();

	/** Adds a fullscreen control flag. */
	void addFullscreenControlFlag(int controlFlag);

	void setOnFullscreenListener(OnFullscreenListener listener);

	interface OnFullscreenListener {
		void onFullscreen(boolean fullscreen);
	}

	interface OnInitializedListener {
		void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean restored);

		void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason);
	}

	/** What hands out a player. */
	interface Provider {
	}
}
