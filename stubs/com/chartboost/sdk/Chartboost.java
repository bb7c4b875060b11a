package com.chartboost.sdk;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Chartboost ad service, which is not rebuilt here. A fetch answers later on the main
 * looper: cached when the activity has a connected network, failed otherwise. A shown ad stays showing
 * until a back press closes it.
 */
public class Chartboost
{
	private static final String TAG = "ChartboostStandIn";
	private static final Set<String> cached = new HashSet<String>();
	private static Activity activity;
	private static ChartboostDelegate delegate;
	private static String showing;
	private static boolean moreAppsShowing;

	public static void startWithAppId(Activity activity, String appId, String appSignature)
	{
		Chartboost.activity = activity;
		cached.clear();
		showing = null;
		moreAppsShowing = false;
	}

	public static void setDelegate(ChartboostDelegate delegate)
	{
		Chartboost.delegate = delegate;
	}

	public static void cacheInterstitial(String location)
	{
		new Handler(Looper.getMainLooper()).post(() ->
		{
			NetworkInfo network = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
			if (network != null && network.isConnected())
			{
				cached.add(location);
				delegate.didCacheInterstitial(location);
			}
			else
			{
				delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.INTERNET_UNAVAILABLE);
			}
		});
	}

	public static boolean hasInterstitial(String location)
	{
		return cached.contains(location);
	}

	/**
	 * Displays at once even when nothing is cached for the location, while the real SDK shows only
	 * after an ad has been fetched.
	 */
	public static void showInterstitial(String location)
	{
		cached.remove(location);
		showing = location;
		Log.d(TAG, "showing interstitial " + location);
		delegate.didDisplayInterstitial(location);
	}

	public static void showMoreApps(String location)
	{
		moreAppsShowing = true;
		Log.d(TAG, "showing More Apps " + location);
	}

	/** Closes what is showing and returns true; returns false when nothing shows. */
	public static boolean onBackPressed()
	{
		if (moreAppsShowing)
		{
			moreAppsShowing = false;
			Log.d(TAG, "closed More Apps");
			return true;
		}
		if (showing == null)
		{
			return false;
		}
		String location = showing;
		showing = null;
		Log.d(TAG, "closed interstitial " + location);
		delegate.didCloseInterstitial(location);
		return true;
	}

	/**
	 * These lifecycle hooks do nothing in this stub, while the real SDK uses them to follow the
	 * activity.
	 */
	public static void onCreate(Activity activity)
	{
	}

	public static void onStart(Activity activity)
	{
	}

	public static void onResume(Activity activity)
	{
	}

	public static void onPause(Activity activity)
	{
	}

	public static void onStop(Activity activity)
	{
	}

	public static void onDestroy(Activity activity)
	{
	}
}
