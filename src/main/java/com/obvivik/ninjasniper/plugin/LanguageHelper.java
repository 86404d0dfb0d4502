/*
 * Reads the language code of the current Unity activity's locale, falling back to "en" if that
 * lookup throws.
 */
package com.obvivik.ninjasniper.plugin;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

public class LanguageHelper {	
	public static String getLanguage() {
		Activity activity = UnityPlayer.currentActivity;
		String language = "en";
		try {
			language = activity.getResources().getConfiguration().locale.getLanguage();
		} catch (Exception e) {
		}
		return language;
	}
}
