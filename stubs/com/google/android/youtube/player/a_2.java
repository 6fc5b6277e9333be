// Stand-in for the YouTube player library's service check: the library can't be had here. The
// service is the YouTube app, and the package manager tells whether it is there.
package com.google.android.youtube.player;

import android.content.Context;
import android.content.pm.PackageManager;

public final class a_2 {
	static final String SERVICE_PACKAGE = "com.google.android.youtube";

	private a_2() {
	}

	public static d a(Context context) {
		try {
			return context.getPackageManager().getApplicationInfo(SERVICE_PACKAGE, 0).enabled
					? d.SUCCESS : d.SERVICE_DISABLED;
		} catch (PackageManager.NameNotFoundException e) {
			return d.SERVICE_MISSING;
		}
	}
}
