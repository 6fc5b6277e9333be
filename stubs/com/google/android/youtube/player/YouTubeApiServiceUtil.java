// Stand-in for the YouTube player library's service check: the library can't be had here. The
// service is the YouTube app, and the package manager tells whether it is there.
package com.google.android.youtube.player;

import android.content.Context;
import android.content.pm.PackageManager;

public final class YouTubeApiServiceUtil {
	static final String SERVICE_PACKAGE = "com.google.android.youtube";

	private YouTubeApiServiceUtil() {
	}

	public static YouTubeInitializationResult isYouTubeApiServiceAvailable(Context context) {
		try {
			return context.getPackageManager().getApplicationInfo(SERVICE_PACKAGE, 0).enabled
					? YouTubeInitializationResult.SUCCESS : YouTubeInitializationResult.SERVICE_DISABLED;
		} catch (PackageManager.NameNotFoundException e) {
			return YouTubeInitializationResult.SERVICE_MISSING;
		}
	}
}
