/*
 * Plays the game's side once: it sets the current activity, calls each helper with realistic
 * arguments and prints what resulted instead of asserting. All three helpers use the same
 * activity, whose shadow reports what each call started.
 */
package com.obvivik.ninjasniper.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// Plays Unity's part: sets the current activity, then calls the helpers as the game's C# does.
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
	@Test
	public void run() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;

		System.out.println("language: " + LanguageHelper.getLanguage());

		RateHelper.rate("com.obvivik.ninjasniper", "Could not open the store");
		Intent rate = shadowOf(activity).getNextStartedActivity();
		// Unresolved intents are not checked here, so the market intent is normally recorded; the
		// toast text prints only when nothing was started.
		System.out.println("rate: " + (rate != null ? rate.getAction() + " " + rate.getDataString() : "toast " + ShadowToast.getTextOfLatestToast()));

		byte[] image = {(byte) 0x89, 'P', 'N', 'G'};
		// Passing image.length as the count treats the whole array as the image.
		ShareHelper.share(image, "I scored 120!", "Share your score", image.length);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The stream extra prints as its Uri, or as null when the share carries text only.
		System.out.println("share: " + chooser.getCharSequenceExtra(Intent.EXTRA_TITLE) + " / " + send.getType()
				+ " / " + send.getStringExtra(Intent.EXTRA_TEXT) + " / " + send.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
