/*
 * Robolectric tests that start the app's launcher activity and drive FashionTailor's static ad
 * calls, checking the view tree and the log lines each step produces. Each test starts with
 * launch() and calls log() after every step, because ad caching, loading and closing all answer
 * through the main looper and would not yet have run. log() also clears the log, so each check
 * sees only what the last step wrote. Network state comes from the ConnectivityManager shadow,
 * which the offline test clears before launch.
 */
package com.sm.tailor.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FashionTailorTest
{
	/** Starts the activity that the launcher intent names, as the host does. */
	private Activity launch() throws Exception
	{
		// Takes the activity class from the manifest's launcher entry rather than naming it.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.sm.tailor.design");
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() drives the activity through create, start, resume and visible, so the ads cached
		// at launch are already requested.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Runs what waits on the main looper and returns the log lines since the last call. */
	private String log()
	{
		shadowOf(Looper.getMainLooper()).idle();
		StringBuilder lines = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
		{
			lines.append(item.tag).append(": ").append(item.msg).append('\n');
		}
		// Clearing here is what makes each call return only the lines logged since the previous
		// one.
		ShadowLog.clear();
		return lines.toString();
	}

	@Test
	public void launchShowsGameWithBannerOverItAndLoadsAds() throws Exception
	{
		Activity activity = launch();
		ViewGroup content = activity.findViewById(android.R.id.content);
		ViewGroup frame = (ViewGroup) content.getChildAt(0);
		assertTrue(frame.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		View banner = content.getChildAt(1);
		assertTrue(banner instanceof AdView);
		// A top of 0 and the full content width mean the banner spans the top edge. As child 1 of
		// content, it is drawn over the game frame at child 0.
		assertEquals(0, banner.getTop());
		assertEquals(content.getWidth(), banner.getWidth());
		String log = log();
		// The expected strings must match the logged text character for character, including the
		// tag as the app spells it.
		for (String location : new String[] {"Main Menu", "Game Screen", "Game Over", "Quit"})
		{
			assertTrue(log.contains("Charboost: cache DONE chartboost interstial" + location));
		}
		assertTrue(log.contains("AdMob: ad loaded"));
		assertTrue(log.contains("AdMob: banner onAdLoaded"));
	}

	@Test
	public void exitDialogStaysOnNotNowAndExitsOnExit() throws Exception
	{
		Activity activity = launch();
		FashionTailor.showExitDialog();
		log();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("FasionDesignTailorBoutique", shadowOf(dialog).getTitle().toString());
		assertEquals("Are you sure you want to exit!", shadowOf(dialog).getMessage().toString());
		// Not cancelable, so only the two buttons can close it.
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		log();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		FashionTailor.showExitDialog();
		log();
		final int[] status = {-1};
		// A real exit would end the test JVM, so this manager records the exit code and throws to
		// stop it. The empty checkPermission keeps every other operation allowed.
		System.setSecurityManager(new SecurityManager()
		{
			@Override
			public void checkPermission(java.security.Permission permission)
			{
			}

			@Override
			public void checkExit(int code)
			{
				status[0] = code;
				throw new SecurityException("exit " + code);
			}
		});
		try
		{
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			log();
		}
		catch (SecurityException expected)
		{
		}
		finally
		{
			// Removed in finally so later tests run without the manager.
			System.setSecurityManager(null);
		}
		// status stays -1 if the exit button never reached System.exit.
		assertEquals(0, status[0]);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void scenesShowChartboostThenFallBackToAdMob() throws Exception
	{
		launch();
		log();
		// Pairs each key passed to the app with the location name it logs, e.g. "mid" logs as
		// "Game Screen".
		String[][] scenes = {{"main", "Main Menu"}, {"mid", "Game Screen"}, {"last", "Game Over"}};
		for (String[] scene : scenes)
		{
			FashionTailor.showChartBoostInterstital(scene[0]);
			String log = log();
			assertTrue(log.contains("Chartboost: didDisplayInterstitial" + scene[1]));
			assertFalse(log.contains("AdMob: ad opened"));
			// The first show used up that location's cached ad, and nothing caches it again until
			// the ad closes. This second call must therefore fall back to the AdMob interstitial,
			// which is loaded again because each closed one loads the next.
			FashionTailor.showChartBoostInterstital(scene[0]);
			log = log();
			assertFalse(log.contains("didDisplayInterstitial"));
			assertTrue(log.contains("AdMob: ad opened"));
		}
		FashionTailor.showChartBoostInterstital("quit");
		assertTrue(log().contains("Chartboost: didDisplayInterstitialQuit"));
		// After its one cached ad is used, "quit" shows nothing and gets no AdMob fallback, and an
		// unknown key like "other" shows nothing at all.
		FashionTailor.showChartBoostInterstital("quit");
		FashionTailor.showChartBoostInterstital("other");
		String log = log();
		assertFalse(log.contains("didDisplayInterstitial"));
		assertFalse(log.contains("ad opened"));
	}

	@Test
	public void backClosesChartboostAdAndCachesItAgain() throws Exception
	{
		Activity activity = launch();
		FashionTailor.showChartBoostInterstital("mid");
		log();
		activity.onBackPressed();
		String log = log();
		// The back press is consumed by the ad, which closes it, caches Game Screen again and
		// leaves the activity running.
		assertTrue(log.contains("Charboost: Close InterstialGame Screen"));
		assertTrue(log.contains("Charboost: cache DONE chartboost interstialGame Screen"));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void moreAppsClosesOnBackThenBackLeaves() throws Exception
	{
		Activity activity = launch();
		FashionTailor.ShowMoreAppsCharBoost();
		assertTrue(log().contains("More Apps"));
		activity.onBackPressed();
		// Closing More Apps logs no interstitial close. Only the second back press, with nothing
		// showing, finishes the activity.
		assertFalse(log().contains("Close Interstial"));
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void admobInterstitialShowsThenLoadsTheNext() throws Exception
	{
		launch();
		log();
		// A second round passes only if closing the first ad loaded another.
		for (int shown = 0; shown < 2; shown++)
		{
			FashionTailor.showAdmobInterstital();
			String log = log();
			assertTrue(log.contains("AdMob: ad opened"));
			assertTrue(log.contains("AdMob: ad closed"));
			assertTrue(log.contains("AdMob: ad loaded"));
		}
	}

	@Test
	public void offlineLogsFailuresAndShowsNothing() throws Exception
	{
		ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		// Saved so the connection can be restored after the offline checks.
		NetworkInfo online = manager.getActiveNetworkInfo();
		shadowOf(manager).setActiveNetworkInfo(null);
		launch();
		String log = log();
		// split gives one more piece than there are matches when text follows the last one, so 5
		// pieces means the failure was logged 4 times, once per location.
		assertEquals(5, log.split("Charboost: Interstial FailedToLoad INTERNET_UNAVAILABLE").length);
		assertTrue(log.contains("AdMob: banner onAdFailedToLoad Network Error"));
		assertTrue(log.contains("AdMob: ad error"));
		FashionTailor.showChartBoostInterstital("quit");
		FashionTailor.showAdmobInterstital();
		log = log();
		assertFalse(log.contains("didDisplayInterstitial"));
		assertFalse(log.contains("ad opened"));
		// Once back online, the first call finds no loaded ad and only loads one; the second call
		// shows it.
		shadowOf(manager).setActiveNetworkInfo(online);
		FashionTailor.showAdmobInterstital();
		assertTrue(log().contains("AdMob: ad loaded"));
		FashionTailor.showAdmobInterstital();
		assertTrue(log().contains("AdMob: ad opened"));
	}
}
