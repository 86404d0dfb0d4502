/*
 * Opens a package's store listing so the user can rate it. It first tries a market URI, then
 * reuses the same intent with the web URL, and shows a toast with the given text only if neither
 * can be started.
 */
package com.obvivik.ninjasniper.plugin;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

public class RateHelper {
	public static void rate(String packageId, String rateErrorText) {
		Activity activity = UnityPlayer.currentActivity;
		String url_market = "market://details?id=" + packageId;
		String url_web = "https://play.google.com/store/apps/details?id=" + packageId;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url_market));
		
		if (!startRateActivity(intent, activity)) {
			intent.setData(Uri.parse(url_web));
			if (!startRateActivity(intent, activity)) {
				Toast.makeText(activity, rateErrorText, Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * Returns false only when no activity handles the intent; any other exception propagates to
	 * the caller.
	 */
	private static boolean startRateActivity(Intent intent, Activity activity) {
		boolean isSuccess = false;
		
		try {
			activity.startActivity(intent);
			isSuccess = true;
		} catch (ActivityNotFoundException e) {
			isSuccess = false;
		}
		
		return isSuccess;
	}
}
