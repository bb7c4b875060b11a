package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

/** Stand-in for the Chartboost ad service's callbacks, which are not rebuilt here. */
public abstract class ChartboostDelegate
{
	public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error)
	{
	}

	public void didDisplayInterstitial(String location)
	{
	}

	public void didCacheInterstitial(String location)
	{
	}

	public void didCloseInterstitial(String location)
	{
	}

	public void didClickInterstitial(String location)
	{
	}
}
