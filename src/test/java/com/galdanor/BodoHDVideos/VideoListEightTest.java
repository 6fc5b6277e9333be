/*
 * Drives the VideoListEight activity through Robolectric and checks the video list, the ad banner,
 * the sliding video area, the player pane and the row thumbnails. Every test works through the one
 * controller field. Most tests first register an enabled YouTube package, because the player and
 * thumbnail views check for that package in tasks posted to the main looper. Posted work, such as
 * service checks, thumbnail loads and slide animations, runs only when advance idles the looper,
 * so tests advance before asserting its effects.
 */
package com.galdanor.BodoHDVideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdView;

import java.security.Permission;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoListEightTest {
	/**
	 * JUnit makes a new instance for each test method, so each test gets its own controller;
	 * start, list and the pane helpers all read the activity it holds.
	 */
	private final ActivityController<VideoListEight> controller =
			Robolectric.buildActivity(VideoListEight.class);

	/** Installs the YouTube app, the player service as the stand-in sees it. */
	private static void installService(boolean enabled) {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.google.android.youtube";
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = info.packageName;
		info.applicationInfo.enabled = enabled;
		// Without a registered package the lookup throws NameNotFoundException and the check
		// reports SERVICE_MISSING; with enabled false it reports SERVICE_DISABLED.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	private static void advance(int millis) {
		// Runs every main-looper task due within millis, including delayed posts; advance(0) runs
		// only tasks already due. Thumbnail loads wait 100 ms, so 500 covers them.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private VideoListEight start() {
		// Registered before setup so the checks posted during creation find the package.
		installService(true);
		return controller.setup().get();
	}

	private ListView list() {
		return controller.get().findViewById(android.R.id.list);
	}

	private ImageView thumb(View row) {
		return row.findViewById(R.id.u_thumbnail);
	}

	private static int resId(ImageView view) {
		// Gives the resource a drawable was inflated from; it suits the loading and error images,
		// not a loaded ColorDrawable.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	private static int color(ImageView view) {
		// The cast throws ClassCastException if the row still shows a resource image instead of a
		// loaded thumbnail.
		return ((ColorDrawable) view.getDrawable()).getColor();
	}

	private View pane() {
		return controller.get().getFragmentManager().findFragmentById(R.id.v_fragment).getView();
	}

	private View listPane() {
		return controller.get().getFragmentManager().findFragmentById(R.id.videos_fragment).getView();
	}

	private String paneText() {
		return ((TextView) pane()).getText().toString();
	}

	private View pick(int position) {
		list().performItemClick(list().getChildAt(position), position, 0);
		return list().getChildAt(position);
	}

	private static int gravity(View view) {
		return ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity;
	}

	@Test
	public void startShowsListBannerAndHiddenVideoArea() {
		VideoListEight activity = start();

		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// getView with a null convert view inflates a fresh row, so all 69 titles are checked even
		// when off screen.
		assertEquals(69, list().getAdapter().getCount());
		for (int i = 0; i < 69; i++) {
			TextView title = list().getAdapter().getView(i, null, list()).findViewById(R.id.v_title);
			assertEquals(View.VISIBLE, title.getVisibility());
			assertFalse(title.getText().toString().trim().isEmpty());
		}
		assertTrue(list().getChildCount() > 0);
		LinearLayout banner = activity.findViewById(R.id.banner_container);
		assertTrue(banner.getChildAt(0) instanceof AdView);
		// The banner measures 50 dp times the display density, which is 1 on Robolectric's default
		// screen, giving 50 pixels.
		assertEquals(50, banner.getChildAt(0).getHeight());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.video_area).getVisibility());
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void missingServiceOffersInstallAndItsAnswerRecreates() {
		// No package is registered here, so the check fails with a recoverable result and the
		// activity shows the install dialog.
		VideoListEight activity = controller.setup().get();

		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// AlertDialog delivers button clicks through a posted message, so the looper must run
		// before the store intent is recorded.
		advance(0);
		Intent store = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("market://details?id=com.google.android.youtube", store.getDataString());
		shadowOf(activity).receiveResult(store, android.app.Activity.RESULT_OK, null);
		advance(0);
		// A different activity in the controller shows that the result made the activity recreate
		// itself.
		assertNotSame(activity, controller.get());
	}

	@Test
	public void disabledServiceShowsToastWithFaultName() {
		installService(false);
		VideoListEight activity = controller.setup().get();

		assertNull(ShadowDialog.getLatestDialog());
		// The toast is api_error_message formatted with the result's enum name.
		assertEquals(activity.getString(R.string.api_error_message, "SERVICE_DISABLED"),
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void thumbnailsShowLoadingThenTheirOwnVideo() {
		start();
		View first = list().getChildAt(0);
		assertEquals(R.drawable.loading_thumb, resId(thumb(first)));
		// A loaded thumbnail's colour is 0xFF000000 ORed with the id's hashCode. The loop asserts
		// that colours match exactly where the tags match.
		advance(500);
		for (int i = 1; i < list().getChildCount(); i++) {
			ImageView other = thumb(list().getChildAt(i));
			assertEquals(thumb(first).getTag().equals(other.getTag()), color(thumb(first)) == color(other));
		}

		// A recycled row that is still initialising takes its new id from the tag.
		View fresh = list().getAdapter().getView(5, null, list());
		// fresh has not finished initialising because the looper has not run since it was made.
		list().getAdapter().getView(1, fresh, list());
		// An initialised row gets its new id straight on its loader.
		list().getAdapter().getView(2, first, list());
		// A rebound row shows the loading image until its new load runs.
		assertEquals(R.drawable.loading_thumb, resId(thumb(first)));
		advance(500);
		assertEquals(color(thumb(list().getChildAt(1))), color(thumb(fresh)));
		assertEquals(color(thumb(list().getChildAt(2))), color(thumb(first)));
	}

	@Test
	public void thumbnailsFailWithoutService() {
		controller.setup();
		advance(500);
		// With no package, thumbnail initialisation fails and the row shows the error image.
		assertEquals(R.drawable.o_thumb, resId(thumb(list().getChildAt(0))));
	}

	@Test
	public void pickCuesVideoAndSlidesAreaUp() {
		VideoListEight activity = start();
		View area = activity.findViewById(R.id.video_area);

		View row = pick(2);
		assertEquals(2, list().getCheckedItemPosition());
		assertEquals(thumb(row).getTag() + " (cued)", paneText());
		assertEquals(View.VISIBLE, area.getVisibility());
		// Right after the pick the area sits one full height below its place; the slide runs over
		// later looper time and ends at 0.
		assertEquals(area.getHeight(), area.getTranslationY(), 0);
		assertTrue(area.getHeight() > 0);
		advance(500);
		assertEquals(0, area.getTranslationY(), 0);
	}

	@Test
	public void videoPickedBeforePlayerIsReadyIsCuedWhenReady() {
		installService(true);
		controller.create().start().postCreate(null).resume();
		// The click arrives before the player has reported ready, so nothing is cued yet and the
		// pane text is empty.
		list().performItemClick(null, 3, 0);
		assertEquals("", paneText());

		controller.visible();
		advance(500);
		assertEquals(thumb(list().getChildAt(3)).getTag() + " (cued)", paneText());
	}

	@Test
	public void endClearsCheckPausesAndHidesArea() {
		VideoListEight activity = start();
		View area = activity.findViewById(R.id.video_area);
		View row = pick(1);
		advance(500);

		// End clears the checked row and pauses the player at once, and hides the area only after
		// it slides down.
		activity.findViewById(R.id.end).performClick();
		assertEquals(ListView.INVALID_POSITION, list().getCheckedItemPosition());
		assertEquals(thumb(row).getTag() + " (paused)", paneText());
		advance(500);
		assertEquals(View.INVISIBLE, area.getVisibility());
		assertEquals(area.getHeight(), area.getTranslationY(), 0);

		// The same id is not cued again.
		pick(1);
		assertEquals(View.VISIBLE, area.getVisibility());
		assertEquals(thumb(row).getTag() + " (paused)", paneText());
		advance(500);
		assertEquals(0, area.getTranslationY(), 0);
	}

	@Test
	public void rotationLaysOutForOrientation() {
		VideoListEight activity = start();
		View area = activity.findViewById(R.id.video_area);
		View end = activity.findViewById(R.id.end);

		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
		// The same instance means the activity handles the change itself instead of being
		// recreated.
		assertSame(activity, controller.get());
		int width = activity.getResources().getConfiguration().screenWidthDp;
		// The list takes a quarter of screenWidthDp by integer division, and the player takes the
		// rest minus 2. For a width of 640 that is 160 and 478.
		assertEquals(width / 4, listPane().getLayoutParams().width);
		assertEquals(width - width / 4 - 2, pane().getLayoutParams().width);
		assertEquals(width - width / 4 - 2, area.getLayoutParams().width);
		assertEquals(Gravity.RIGHT | Gravity.CENTER_VERTICAL, gravity(area));
		assertEquals(View.GONE, end.getVisibility());
		assertEquals(View.GONE, list().getChildAt(0).findViewById(R.id.v_title).getVisibility());

		RuntimeEnvironment.setQualifiers("+port");
		controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, listPane().getLayoutParams().width);
		assertEquals(Gravity.BOTTOM, gravity(area));
		assertEquals(View.VISIBLE, end.getVisibility());
		assertEquals(View.VISIBLE, list().getChildAt(0).findViewById(R.id.v_title).getVisibility());
	}

	@Test
	public void fullscreenFromPlayerFillsScreenAndBack() {
		VideoListEight activity = start();
		View area = activity.findViewById(R.id.video_area);
		View root = (View) area.getParent();
		pick(0);
		advance(500);

		// A tap on the pane toggles the player's fullscreen listener; 50 ms lets the resulting
		// layout run.
		pane().performClick();
		advance(50);
		assertEquals(View.GONE, listPane().getVisibility());
		assertEquals(root.getWidth(), area.getWidth());
		assertEquals(root.getHeight(), area.getHeight());

		pane().performClick();
		advance(50);
		assertEquals(View.VISIBLE, listPane().getVisibility());
		assertEquals(Gravity.BOTTOM, gravity(area));
		assertTrue(area.getHeight() < root.getHeight());
	}

	@Test
	public void backFinishesAndExitsWithZero() {
		VideoListEight activity = start();
		// Allows every permission but turns System.exit into an exception that carries the status,
		// so the exit code can be read while the JVM keeps running.
		SecurityManager exitCatcher = new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		};
		System.setSecurityManager(exitCatcher);
		try {
			activity.onBackPressed();
			fail("no exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Cleared in finally so that later tests are not stopped by the exit check.
			System.setSecurityManager(null);
		}
		assertTrue(activity.isFinishing());
	}

	@Test
	public void destroyReleasesPlayerAndThumbnailLoaders() {
		start();
		pick(0);
		advance(500);
		View row = list().getChildAt(0);
		// Rebinding starts a new thumbnail load. The assertion after destroy shows that this load
		// is dropped and the loading image stays.
		list().getAdapter().getView(3, row, list());
		View pane = pane();
		View listPane = listPane();

		controller.pause().stop().destroy();
		advance(500);
		assertEquals(R.drawable.loading_thumb, resId(thumb(row)));
		// The released player has dropped its click listener, so the tap reaches no fullscreen
		// handler and the list pane stays visible.
		pane.performClick();
		assertEquals(View.VISIBLE, listPane.getVisibility());
	}
}
