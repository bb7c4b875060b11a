package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the AdMob ad service's interstitial, which is not rebuilt here. Showing a loaded ad opens
 * it and, with no ad screen to dismiss, closes it on the main looper.
 */
public class InterstitialAd
{
	private static final String TAG = "AdMobStandIn";
	private final Context context;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context)
	{
		this.context = context;
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	public void loadAd(AdRequest request)
	{
		request.send(context, loaded ->
		{
			this.loaded = loaded;
			return listener;
		});
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	/**
	 * Opens even when nothing is loaded and closes on the next looper pass, while the real ad
	 * waits for the user to dismiss it.
	 */
	public void show()
	{
		loaded = false;
		Log.d(TAG, "showing interstitial");
		listener.onAdOpened();
		new Handler(Looper.getMainLooper()).post(listener::onAdClosed);
	}
}
