// Stand-in for the YouTube player library's service check results: the library can't be had here.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public enum YouTubeInitializationResult {
	SUCCESS, SERVICE_MISSING, SERVICE_DISABLED;

	/** Whether the user can fix the fault here: a missing app can be installed. */
	public boolean isUserRecoverableError() {
		return this == SERVICE_MISSING;
	}

	/** A dialog offering to install the app; its button opens the store page for a result. */
	public Dialog getErrorDialog(final Activity activity, final int requestCode) {
		return new AlertDialog.Builder(activity)
				.setMessage("Videos play in the YouTube app, which is not installed.")
				.setPositiveButton("Install", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + YouTubeApiServiceUtil.SERVICE_PACKAGE)), requestCode);
					}
				})
				.create();
	}
}
