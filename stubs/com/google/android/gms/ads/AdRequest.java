package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Function;

/**
 * Stand-in for the AdMob ad service's request, which is not rebuilt here. It answers later on the main
 * looper, as a request would: loaded when the context has a connected network, else AdMob's
 * network-error code 2.
 */
public class AdRequest
{
	public static class Builder
	{
		public AdRequest build()
		{
			return new AdRequest();
		}
	}

	/** Answers later; the receiver takes whether the ad loaded and gives the listener to tell. */
	void send(Context context, Function<Boolean, AdListener> receiver)
	{
		new Handler(Looper.getMainLooper()).post(() ->
		{
			NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
			boolean loaded = network != null && network.isConnected();
			AdListener listener = receiver.apply(loaded);
			if (loaded)
			{
				listener.onAdLoaded();
			}
			else
			{
				listener.onAdFailedToLoad(2);
			}
		});
	}
}
