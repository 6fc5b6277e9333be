/*
 * Shows a shuffled, fixed list of videos next to an embedded YouTube player, with a banner ad
 * loaded into the layout. Tapping a row in VListFragment cues that video in VFragment and slides
 * the video area into view. onEnd slides the area back out and pauses playback. updateLayout sizes
 * the list, player and video area from the orientation and the fullscreen flag, and runs on
 * configuration changes and whenever the player reports a fullscreen toggle to this activity.
 * VideoAdapter draws rows whose thumbnail loaders start asynchronously and are kept per thumbnail
 * view, so recycled rows reuse them.
 */
package com.galdanor.BodoHDVideos;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ListFragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hosts the list and player fragments and acts as the player's fullscreen listener, so the player
 * can hand fullscreen changes to updateLayout.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
public class VideoListEight extends Activity implements YouTubePlayer.OnFullscreenListener {
    private InterstitialAd interstitialAd;
	private VFragment videoFragment;
	private VListFragment listFragment;
	/**
	 * Shown only in portrait, as set by updateLayout.
	 */
	private View endView;
    private AdView adView;
	/**
	 * The container around the player. It is moved with translationY and hidden, and its layout
	 * params must be FrameLayout params for setFrameLayoutParams.
	 */
	View videoArea;
	/**
	 * Set only by onFullscreen and read by updateLayout to pick the fullscreen branch.
	 */
	private boolean isFullscreen;

	/**
	 * Picks one of three layouts: fullscreen fills the screen with the player, portrait stacks the
	 * player at the bottom over a full-size list, and landscape puts the list in the left quarter
	 * and the player in the rest.
	 */
	private void updateLayout() {
		boolean portrait = getResources().getConfiguration().orientation
				== Configuration.ORIENTATION_PORTRAIT;

		// The list is removed from layout in fullscreen so the player gets the whole screen.
		listFragment.getView().setVisibility(isFullscreen ? View.GONE : View.VISIBLE);
		listFragment.setTitlesVisible(portrait);
		endView.setVisibility(portrait ? View.VISIBLE : View.GONE);
		if (isFullscreen) {
			// Clears any slide offset left by onEnd or onListItemClick, so the player is fully on
			// screen. The portrait branch leaves translation alone, so an area slid down by onEnd
			// stays out of view.
			videoArea.setTranslationY(0);
			setLayoutSize(videoFragment.getView(), MATCH_PARENT, MATCH_PARENT);
			setFrameLayoutParams(videoArea, MATCH_PARENT, MATCH_PARENT, Gravity.TOP | Gravity.LEFT);
		} else if (portrait) {
			setLayoutSize(listFragment.getView(), MATCH_PARENT, MATCH_PARENT);
			setLayoutSize(videoFragment.getView(), MATCH_PARENT, WRAP_CONTENT);
			setFrameLayoutParams(videoArea, MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM);
		} else {
			videoArea.setTranslationY(0);
			// Example: screenWidthDp 640 at density 2.0 gives 1280 px. The list gets 320 px and
			// the player 1280 - 320 - 4 = 956 px, leaving a 2 dp gap.
			int screenWidth = dpToPx(getResources().getConfiguration().screenWidthDp);
			setLayoutSize(listFragment.getView(), screenWidth / 4, MATCH_PARENT);
			int videoWidth = screenWidth - screenWidth / 4 - dpToPx(2);
			setLayoutSize(videoFragment.getView(), videoWidth, WRAP_CONTENT);
			setFrameLayoutParams(videoArea, videoWidth, WRAP_CONTENT,
					Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 1 matches the getErrorDialog request in initYouTubePlayer. recreate runs onCreate
		// again, which repeats the service check whatever resultCode the dialog returned.
		if (requestCode == 1) {
			recreate();
		}
	}

	@Override
	public void onBackPressed() {
		finish();
		System.exit(0);
        showInterstitialAd();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfiguration) {
		super.onConfigurationChanged(newConfiguration);

		updateLayout();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Hides the status bar, so screenWidthDp-based sizes cover the whole window width.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The layout must provide banner_container, videos_fragment, v_fragment, video_area and
		// end, because the lookups below cast or dereference them without checks.
		setContentView(R.layout.video_eight);
        // Instantiate an AdView view
        adView = new AdView(this, getString(R.string.FBAdsBanner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
		// The casts require the layout to declare these exact fragment classes.
		listFragment = (VListFragment) getFragmentManager().findFragmentById(R.id.videos_fragment);
		videoFragment = (VFragment) getFragmentManager().findFragmentById(R.id.v_fragment);
		videoArea = findViewById(R.id.video_area);
		endView = findViewById(R.id.end);

		// The video area stays hidden until a video is picked from the list.
		videoArea.setVisibility(View.INVISIBLE);

		// updateLayout reads all four fields assigned above, so it must come after them.
		updateLayout();
		initYouTubePlayer();
	}

	@Override
	protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // adView is assigned in every run of onCreate, so no null check is made here.
        adView.destroy();
        super.onDestroy();
	}

	/**
	 * Takes a View, which fits a click handler set from the layout. It drops the list's checked
	 * row and requests a layout so the highlight is redrawn, pauses the player, then slides the
	 * area down by its own height over 300 ms.
	 */
	public void onEnd(View v) {
		listFragment.getListView().clearChoices();
		listFragment.getListView().requestLayout();
		videoFragment.pause();
		animateWithEndAction(videoArea.animate()
				.translationYBy(videoArea.getHeight())
				.setDuration(300),
				new Runnable() {
					@Override
					public void run() {
						// Marking it INVISIBLE at the end lets onListItemClick see it as hidden
						// and reposition it before the next slide-in.
						videoArea.setVisibility(View.INVISIBLE);
					}
				});
	}

	private void initYouTubePlayer() {
		YouTubeInitializationResult errorReason =
			YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(this);
		// When isUserRecoverableError() is true, the object built with request code 1 is shown and
		// its result returns through onActivityResult. Any other non-SUCCESS reason only gets a
		// toast, and SUCCESS shows nothing.
		if (errorReason.isUserRecoverableError()) {
			errorReason.getErrorDialog(this, 1).show();
		} else if (errorReason != YouTubeInitializationResult.SUCCESS) {
			String errorMessage =
				String.format(getString(R.string.api_error_message), errorReason.toString());
			Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
		}
	}

    @Override
    public void onFullscreen(boolean fullscreen) {
        // The player calls this because VFragment registers the activity as its fullscreen
        // listener.
        isFullscreen = fullscreen;

        updateLayout();
    }

    /**
     * Holds the latest requested video id and the player once it is ready. A video chosen before
     * initialization finishes is stored and cued in onInitializationSuccess.
     */
    public static final class VFragment extends YouTubePlayerFragment
			implements YouTubePlayer.OnInitializedListener {

		private String videoId;
		private YouTubePlayer player;

		/**
		 * Null ids and the id already loaded are ignored, so tapping the same row again does not
		 * cue it again. While player is still null, only the id is kept.
		 */
		public void loadVideo(String videoId) {
			if (videoId != null && !videoId.equals(this.videoId)) {
				this.videoId = videoId;
				if (player != null) {
					player.cueVideo(videoId);
				}
			}
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Player setup is asynchronous and reports back to this fragment through the
			// OnInitializedListener methods below.
			initialize("YOUR_API_KEY", this);
		}

		@Override
		public void onDestroy() {
			// player is null if initialization failed or has not finished, so release is only
			// called on a real player.
			if (player != null) {
				player.release();
			}
			super.onDestroy();
		}

		public void pause() {
			if (player != null) {
				player.pause();
			}
		}

		@Override
		public void onInitializationSuccess(YouTubePlayer.Provider provider,
										YouTubePlayer player, boolean restored) {
			this.player = player;
			// With the custom layout flag, the player leaves layout changes to the app on
			// fullscreen. The activity resizes views through onFullscreen and updateLayout.
			player.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_CUSTOM_LAYOUT);
			// The cast means VFragment only works when its activity is VideoListEight, which
			// receives the onFullscreen callback.
			player.setOnFullscreenListener((VideoListEight) getActivity());
			// When restored is true the player resumes its saved state, so cueing again is
			// skipped. Otherwise a video picked before the player was ready is cued now.
			if (!restored && videoId != null) {
				player.cueVideo(videoId);
			}
		}

		@Override
		public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {

            // Keeping player null makes loadVideo only store ids and makes pause and onDestroy
            // skip the player.
            player = null;
		}
	}

	private void animateWithEndAction(ViewPropertyAnimator animator, final Runnable endAction) {
		// withEndAction exists from API 16. Older devices get the same callback through an
		// AnimatorListener's onAnimationEnd.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			animator.withEndAction(endAction);
		} else {
			animator.setListener(new Animator.AnimatorListener() {
				public void onAnimationCancel(Animator animation) {}
				public void onAnimationRepeat(Animator animation) {}
				public void onAnimationStart(Animator animation) {}
				public void onAnimationEnd(Animator animation) {
					endAction.run();
				}
			});
		}
	}

	private int dpToPx(int dp) {
		// Adding 0.5 before truncating rounds to the nearest pixel. Example: 2 dp at density 2.25
		// is 4.5, plus 0.5 is 5.0, giving 5 px.
		return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
	}

	private static void setLayoutSize(View view, int width, int height) {
		// The view must already have layout params, or the field writes below fail on null.
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = width;
		params.height = height;
		view.setLayoutParams(params);
	}

	private static void setFrameLayoutParams(View view, int width, int height, int gravity) {
		// The cast holds only when the view's parent is a FrameLayout. Other params would throw
		// ClassCastException.
		FrameLayout.LayoutParams modified = (FrameLayout.LayoutParams) view.getLayoutParams();
		modified.width = width;
		modified.height = height;
		modified.gravity = gravity;
		view.setLayoutParams(modified);
	}

	/**
	 * An immutable pair of a row title and the video id passed to the player and thumbnail loader.
	 */
	private static final class VideoItem {
		private final String title;
		private final String videoId;

		private VideoItem(String title, String videoId) {
			this.title = title;
			this.videoId = videoId;
		}
	}

	public static final class VListFragment extends ListFragment {
		/**
		 * Built once per process when the class is first loaded. The order is therefore random per
		 * process but stays the same across fragment recreation, and the adapter and
		 * onListItemClick index into the same list.
		 */
		private static final List<VideoItem> videos;
		static {
			List<VideoItem> temp = new ArrayList<>();
			temp.add(new VideoItem("OH...ADA! - Bwisagu Music Video Song (RB Film Productions Pvt. Ltd.\n", "waB99ubJ7EM"));
			temp.add(new VideoItem("Bwisagu O Bwisagu | Lipika Brahma | Singer Sunila Basumatary | 2018 New Bwisagu Video\n", "-YpPHjs6UXQ"));
			temp.add(new VideoItem("Baileng Baileng Bwisagu Demsi comedy Romantic album.....\n", "EwB02oYX2sY"));
			temp.add(new VideoItem("Mohora Mwjang // Bwisagu Music Video // Ft. Riya Brahma & Lingshar l RB Film Productions.\n", "7PU7TMh6SHI"));
			temp.add(new VideoItem("FWIDW HAAI A Bodo Bwisagu Music Video By - SUJUMA DAIMARY. OFFICIAL VIDEO\n", "9ZDeMIejhtk"));
			temp.add(new VideoItem("Fagun Fagun 2018 (Official Full Bwisagu Music Video)\n", "PzBnt5GyZs4"));
			temp.add(new VideoItem("Old Bodo video song bwisagu\n", "_a2tdLlnuoI"));
			temp.add(new VideoItem("Hello Hellojwng Bwisagw Fwrbwao\n", "lYYlQYkiPxw"));
			temp.add(new VideoItem("Dwmwilulu. A Bodo Bwisagu Song Video..\n", "-Dse17xIKAI"));
			temp.add(new VideoItem("Fwihai Lwgwfwr Bodo Bwisagu Song\n", "Y_JVPk0s5XE"));
			temp.add(new VideoItem("habab lwi agwi lao fakhri by Mendela | bodo bwisagu\n", "o1WUstJBHxU"));
			temp.add(new VideoItem("MAIBRANI LWNGBLA Latest HD Bodo Bwisagu Video\n", "uldq36fLa8Q"));
			temp.add(new VideoItem("Bwisagu a Sopwi laibai || A Bodo Video Music _\n", "ZwgTscTldf0"));
			temp.add(new VideoItem("TIFUDLA Tifudla Bwisagu Bodo New Music Songes Lasted Official Video 2019\n", "Q--boZocfIM"));
			temp.add(new VideoItem("Rongali bwisagu swopwinwswi \"A new Bodo Advance Bwisagu Video 2020\n", "3QWUOI41L1Q"));
			temp.add(new VideoItem("Gwswni poketao Bodo bwisagu Music video song\n", "Ez_KGDV1sQM"));
			temp.add(new VideoItem("Deglai Bwisaguao new romantic official Bwisagu video song HD 2019\n", "-mi5Dl6m5dM"));
			temp.add(new VideoItem("bwisagu album\n", "LHl8-9whFOo"));
			temp.add(new VideoItem("Tifudla Tifudla || New Bwisagu Video Song\n", "Qx_pPph_W5U"));
			temp.add(new VideoItem("New Rangjali Bwisagu video song 2019 || Habab agwimwn ||\n", "bGtWFhkjRDc"));
			temp.add(new VideoItem("bwisagu video\n", "S2zSUP_PMp4"));
			temp.add(new VideoItem("New Bodo Bwisagu video song/nwi sofwilaibai sofwilaibai Bwisagu bwthwrwa sofwilaibai\n", "zatMmq0UnuE"));
			temp.add(new VideoItem("Modelling Modelling || Mendela & Jirina || New Bwisagu Video 2018\n", "AuAuFcrGGAo"));
			temp.add(new VideoItem("New Bwisagu || Jiri Jiri Bwhwibwbai Agwi || Best Bwisagu song\n", "eJ93C3IzzkU"));
			temp.add(new VideoItem("Ada Naoyaram Doiaram \" A new Bodo Advance Bwisagu Video 2020,\n", "TMOQqex-kdc"));
			temp.add(new VideoItem("Ewi Agwi Rupali | Bodo Bwisagu Video Song\n", "GFMyY6RJuNg"));
			temp.add(new VideoItem("Ajwli Ang Bwisagu Bwthwrni || A New Official Modern Bwisagu Video 2019\n", "PkTBO5nxv1E"));
			temp.add(new VideoItem("Swima swngnai ah lai ornw rwnga (Bodo Bwisagu Video Song)\n", "SYw1ui22kNo"));
			temp.add(new VideoItem("Bwisagu Bwthwraw Ronjanai Dinaw Agwi || New Bwisagu Video Song\n", "V2VboYifQww"));
			temp.add(new VideoItem("Deglai langwn New Bodo Bwisagu Video HD\n", "AVnLkDI-pcM"));
			temp.add(new VideoItem("Mohora Mwjang || Menokha Ft. Rwngshar || New Bodo Bwisagu Video Song 2019 || Young Bodo\n", "5DqR7V8NH64"));
			temp.add(new VideoItem("funny bodo bwisagu music video\n", "CBOx9_SBxvg"));
			temp.add(new VideoItem("Latest New bwisagu Bodo video song GWJOWYWI JOWSRANG 2018\n", "m2K0IpcgSrI"));
			temp.add(new VideoItem("Bwisagu Romantic Bodo Video Song Dao Khwow Gabnai 2018\n", "HAemHai0DWo"));
			temp.add(new VideoItem("Bardwi Sikhla Official Bwisagu Music Video\n", "_PxiR_9yqlM"));
			temp.add(new VideoItem("Aagwi Khawbali-2017 (New Bwisagu video song by Pabitra PK\n", "Mi5_g6J33jo"));
			temp.add(new VideoItem("Fagun Fagun 2018 (Official Full Bwisagu Music Video)\n", "PzBnt5GyZs4"));
			temp.add(new VideoItem("Bajwi Lwi Bajwi.... New Bodo Bwisagu Video Song\n", "UHWNNQqta8g"));
			temp.add(new VideoItem("New bwisagu Bodo song Music video|Nainai Nwjwr Album|Folk romantic song|2019\n", "HDZFXsDyQyA"));
			temp.add(new VideoItem("Piyer Hua-New bodo bwisagu Video Song 2019\n", "VcEt6AGj6V4"));
			temp.add(new VideoItem("Bwisagu Bwthwrao || New Bodo Video 2018 || Bwisagu Video || Origin Studio and Production\n", "ARO-he4NnpI"));
			temp.add(new VideoItem("New Bwisagu video songs 2019\n", "8JTy-qBThlY"));
			temp.add(new VideoItem("Mosko a dokona gannanwi bwisagu mwsanai bodo comedy video.\n", "YGW5VQ7yEAQ"));
			temp.add(new VideoItem("Bodo Song | Bwisagu Video\n", "05PXZ2uy7tY"));
			temp.add(new VideoItem("Bwisagu Bwthwra_ by Jugami Basumatary A new Bodo Bwisagu video Song 2019\n", "AYImvCRn73M"));
			temp.add(new VideoItem("Agwi Rangaoli Therogali New Bwisagu Song || New Bwisagu Video song 2019||\n", "GR5xoG1zdXk"));
			temp.add(new VideoItem("Three beautiful girls dancing/O bwisagu/Dance cover/\n", "lz53y4oIGsI"));
			temp.add(new VideoItem("Swmkhwr Somaina || A New Official Music Video 2019 (Bwisagu Song)\n", "Cw0dgpJ07SE"));
			temp.add(new VideoItem("Bodo Song Bwisagu- Bhupen Rb and Phwila.\n", "an-M-TP1VUE"));
			temp.add(new VideoItem("WhatsApp Yao Facebook yao Nwng (A New Official Bwisagu Video 2019)\n", "w3O-WniClYQ"));
			temp.add(new VideoItem("RUATHI NAGIRNA''// A New Bwisagu video //BIJAY & RINGKI//Warning: Please don't reuplaod\n", "CERxx4Kkz2o"));
			temp.add(new VideoItem("Bwisagu Bwtwr || New Bwisagu Video Song\n", "bwzw7NvXuOI"));
			temp.add(new VideoItem("SOM SOM | NEW BODO MUSIC VIDEO | BWISAGU SONG 2019 | OFFICIAL\n", "Krn5lsjxgA4"));
			temp.add(new VideoItem("new bwisagu video song sala la LA\n", "rQ07UnzkVWs"));
			temp.add(new VideoItem("Bodo Song Bwisagu - Bhupen Rb n Party\n", "Z5MxvSLacAw"));
			temp.add(new VideoItem("NEW Bwisagu Video Song 2019\n", "nNyUv4qcGqo"));
			temp.add(new VideoItem("Sal barini /Latest new Bodo bwisagw music video song 2018 Don't copy right|/ plz like & subscribe\n", "CQmK2PnPHFA"));
			temp.add(new VideoItem("SAJAN SAJAN Bodo Song // Superhit Bodo Comedy song// Superhit Bwisagu video song\n", "5Cgu94iKStE"));
			temp.add(new VideoItem("Julini Radai (A Bodo Bwisagu Music Video)\n", "txtGOZZilL8"));
			temp.add(new VideoItem("TEASER \"Belarwm Belarwm bwisagu bwthwrni\" A NEW UPCOMING BODO MUSIC VIDEO RELEASING ON THIS APRIL\n", "41SfSNMM2oY"));
			temp.add(new VideoItem("Akhayiao satha megonau shosrama gananwi///,,New Bwisagu bodo video song,,, 2018&19..\n", "0jU_rlsed3Q"));
			temp.add(new VideoItem("Whatsapp Ao Facebook Nwg | New Bwisagu Bodo video Swdwmsa ft Nikita Boro 2019\n", "B3jlHaAAeeU"));
			temp.add(new VideoItem("New bodo Bwisagu album new year 2019\n", "wFR_Mt5MsvU"));
			temp.add(new VideoItem("Bajwi Hapang Bwisagu Music Video Song | ft. Riya and Lingshar | RB Film Productions\n", "OncbGtgEj0Y"));
			temp.add(new VideoItem("Kou kou Bwisagu song\n", "u6A4vYo5yzM"));
			temp.add(new VideoItem("New Bwisagu || Nwngni Mohora Gwja Gwja Sona || Best Bwisagu song\n", "C6PNNVUhmPM"));
			temp.add(new VideoItem("Bwswr Gwdana Swofwylaibai... A Bodo Bwisagu Video Song\n", "-AOjhHljMrk"));
			temp.add(new VideoItem("BAOBAI NAMA...? A Bodo Bwisagu HD Video, by- RAJIB & SEEMA. Please don't re upload another channel.\n", "QA2iescMbmw"));
			temp.add(new VideoItem("Agwi Dodere || New Bwisagu Video\n", "Ny5jlvZwB0s"));
			// Shuffled before wrapping, because the unmodifiable view rejects changes.
			Collections.shuffle(temp);
			videos = Collections.unmodifiableList(temp);
		}

		/**
		 * Fetched from the activity in onActivityCreated, since the activity's views exist by
		 * then.
		 */
		private View videoArea;

		private VideoAdapter adapter;

		public void setTitlesVisible(boolean visible) {
			adapter.setTitlesVisible(visible);
		}

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			videoArea = getActivity().findViewById(R.id.video_area);
			// Single-choice mode keeps the tapped row checked until onEnd clears it.
			getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			setListAdapter(adapter);
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Created in onCreate so it exists before onActivityCreated attaches it and before the
			// activity calls setTitlesVisible.
			adapter = new VideoAdapter(getActivity(), videos);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			// Releases only the loaders whose thumbnails finished initializing, since only those
			// are in the map.
			adapter.releaseLoaders();
		}

		@Override
		public void onListItemClick(ListView l, View v, int position, long id) {
			// position indexes the same videos list the adapter shows, so it maps to the tapped
			// row's id.
			String videoId = videos.get(position).videoId;
			VFragment videoFragment =
					(VFragment) getFragmentManager().findFragmentById(R.id.v_fragment);
			// Looked up on each click rather than stored. loadVideo ignores a repeat of the
			// current id.
			videoFragment.loadVideo(videoId);

			// When the area is hidden, portrait first shifts it down by its own height so the
			// animation below slides it up from the bottom. For example, a height of 600 px starts
			// at translationY 600 and moves to 0 over 300 ms. In landscape it just appears.
			if (videoArea.getVisibility() != View.VISIBLE) {
				if (getResources().getConfiguration().orientation
						== Configuration.ORIENTATION_PORTRAIT) {
					videoArea.setTranslationY(videoArea.getHeight());
				}
				videoArea.setVisibility(View.VISIBLE);
			}
			// Also brings back an area that is visible but still offset, such as during onEnd's
			// slide-down.
			if (videoArea.getTranslationY() > 0) {
				videoArea.animate().translationY(0).setDuration(300);
			}
		}
	}

	/**
	 * Builds list rows with a title and a thumbnail. It tracks each inflated row and each ready
	 * thumbnail loader, so title visibility and loader cleanup can reach views the list no longer
	 * hands back.
	 */
	private static final class VideoAdapter extends BaseAdapter {
		/**
		 * Filled only in ThumbnailListener.onInitializationSuccess, so a thumbnail without an
		 * entry is still initializing or has failed.
		 */
		private final Map<YouTubeThumbnailView, YouTubeThumbnailLoader> loadersByThumbnail;
		private final List<VideoItem> items;
		/**
		 * Every inflated row is kept, so setTitlesVisible can update rows on screen as well as
		 * recycled ones.
		 */
		private final List<View> views;
		private final LayoutInflater inflater;
		private final ThumbnailListener thumbnailListener;

		/**
		 * Starts true and is applied in getView to rows bound after a change.
		 */
		private boolean titlesVisible;

		public VideoAdapter(Context context, List<VideoItem> items) {
			this.items = items;
			this.views = new ArrayList<>();
			this.loadersByThumbnail = new HashMap<>();
			inflater = LayoutInflater.from(context);
			thumbnailListener = new ThumbnailListener();
			titlesVisible = true;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public VideoItem getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			VideoItem item = items.get(position);

			// New rows store the video id in the thumbnail tag, because the loader only arrives
			// later in onInitializationSuccess, which reads the tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.video_item, parent, false);
				views.add(convertView);
				YouTubeThumbnailView thumbnail =
						convertView.findViewById(R.id.u_thumbnail);
				thumbnail.setTag(item.videoId);
				thumbnail.initialize("YOUR_API_KEY", thumbnailListener);
			} else {
				YouTubeThumbnailView thumbnail =
						convertView.findViewById(R.id.u_thumbnail);
				YouTubeThumbnailLoader loader = loadersByThumbnail.get(thumbnail);

				if (loader == null) {
					// The view is already created, and is currently being initialized. We store the
					// current videoId in the tag.
					thumbnail.setTag(item.videoId);
				} else {
					// The view is already created and already initialized. Simply set the right videoId
					// on the loader.
					thumbnail.setImageResource(R.drawable.loading_thumb);
					// The placeholder set just before covers the old row's image until the new
					// thumbnail arrives.
					loader.setVideo(item.videoId);
				}
			}
			TextView title = convertView.findViewById(R.id.v_title);
			title.setText(item.title);
			// Applied on every bind, so a recycled row follows the current setting.
			title.setVisibility(titlesVisible ? View.VISIBLE : View.GONE);
			return convertView;
		}

		public void releaseLoaders() {
			for (YouTubeThumbnailLoader loader : loadersByThumbnail.values()) {
				loader.release();
			}
		}

		public void setTitlesVisible(boolean visible) {
			// Stored for rows bound later and also applied at once to every row created so far.
			titlesVisible = visible;
			for (View view : views) {
				view.findViewById(R.id.v_title).setVisibility(visible ? View.VISIBLE : View.GONE);
			}
		}

		/**
		 * Handles both thumbnail view initialization and per-video loading. On failure of either,
		 * the o_thumb image is shown.
		 */
		private final class ThumbnailListener implements
				YouTubeThumbnailView.OnInitializedListener,
				YouTubeThumbnailLoader.OnThumbnailLoadedListener {

			@Override
			public void onThumbnailLoaded(YouTubeThumbnailView view, String videoId) {
			}

			@Override
			public void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult errorReason) {
				// An error occurred. We display the error image on the thumbnail.
				view.setImageResource(R.drawable.o_thumb);
			}

			@Override
			public void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader) {
				// The loader is initialized: remember it and load the videoId stored in the tag.
				loader.setOnThumbnailLoadedListener(this);
				// Kept so getView can reuse this loader when the row is recycled, and so
				// releaseLoaders can reach every loader.
				loadersByThumbnail.put(view, loader);
				// The loading placeholder shows until the loader delivers the image.
				view.setImageResource(R.drawable.loading_thumb);
				// The tag may have been replaced by getView while initialization ran, so the
				// loader gets the id of the row's latest binding.
				String videoId = (String) view.getTag();
				loader.setVideo(videoId);
			}

			@Override
			public void onThumbnailError(YouTubeThumbnailView view, YouTubeThumbnailLoader.ErrorReason errorReason) {
				// Thumbnail loading has failed. Display the error image.
				view.setImageResource(R.drawable.o_thumb);
			}
		}

	}

    private void showInterstitialAd() {
        interstitialAd.show();
    }
}
