// Stand-in for the YouTube player library's player: the library can't be had here. f hands it out.
package com.google.android.youtube.player;

public interface e {
	/** Cues the video with this id. */
	void a(String videoId);

	void pause();

	/** Releases the player: no callbacks come after this. */
	void a();

	/** Adds a fullscreen control flag. */
	void a(int controlFlag);

	void a(a_2 listener);

	interface a_2 {
		void a(boolean fullscreen);
	}

	interface b_2 {
		void a(d provider, e player, boolean restored);

		void a(d provider, com.google.android.youtube.player.d errorReason);
	}

	/** What hands out a player. */
	interface d {
	}
}
