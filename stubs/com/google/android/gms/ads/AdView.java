package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the AdMob ad service's banner, which is not rebuilt here: an empty view. */
public class AdView extends View
{
	private AdListener listener;

	public AdView(Context context)
	{
		super(context);
	}

	/**
	 * Ignored here, and so is setAdSize; the real AdView needs both.
	 */
	public void setAdUnitId(String adUnitId)
	{
	}

	public void setAdSize(AdSize adSize)
	{
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	public void loadAd(AdRequest request)
	{
		request.send(getContext(), loaded -> listener);
	}

	public void destroy()
	{
	}
}
