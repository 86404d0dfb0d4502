/*
 * Robolectric tests covering three helpers: the language lookup, rating through a store link then
 * a web link then a toast, and sharing text with an optional image file. Before each test, setUp
 * builds a fresh activity and stores it in the static UnityPlayer.currentActivity field. The tests
 * then read back what the helpers started or showed through Robolectric shadows of that activity.
 */
package com.obvivik.ninjasniper.plugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The field is static and shared by all tests, so it is set again here to undo the null
		// that the language test leaves behind.
		UnityPlayer.currentActivity = activity;
	}

	@Test
	@Config(qualifiers = "fr")
	public void languageIsTheLocaleOrEnWithoutActivity() {
		assertEquals("fr", LanguageHelper.getLanguage());
		UnityPlayer.currentActivity = null;
		// With no current activity, the helper is expected to fall back to "en" rather than fail.
		assertEquals("en", LanguageHelper.getLanguage());
	}

	@Test
	public void rateOpensMarketThenWebThenToasts() {
		RateHelper.rate("com.game", "no store");
		assertEquals("market://details?id=com.game", shadowOf(activity).getNextStartedActivity().getDataString());

		// From here on, Robolectric refuses to start intents that nothing resolves, so the market
		// link now fails where before it was simply recorded.
		shadowOf(activity.getApplication()).checkActivities(true);
		RateHelper.rate("com.game", "no store");
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("no store", ShadowToast.getTextOfLatestToast());

		String web = "https://play.google.com/store/apps/details?id=com.game";
		// Only the web URL is registered, so the market intent still fails and the web fallback
		// succeeds.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
		RateHelper.rate("com.game", "no store");
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(web, started.getDataString());
	}

	@Test
	public void shareAttachesOnlyWholeImages() throws Exception {
		byte[] png = {1, 2, 3};
		ShareHelper.share(png, "score", "Share via", 3);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("*/*", send.getType());
		assertEquals("score", send.getStringExtra(Intent.EXTRA_TEXT));
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		File image = new File(stream.getPath());
		assertArrayEquals(png, Files.readAllBytes(image.toPath()));

		// Putting a directory at the path where the image was written is expected to stop the next
		// share from attaching a file.
		image.delete();
		image.mkdir();
		// A count of 3 equals the array length and 4 exceeds it; both must still give a text-only
		// share.
		for (int count : new int[] {3, 4}) {
			ShareHelper.share(png, "score", "Share via", count);
			send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals("text/plain", send.getType());
			assertNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
		}
	}
}
