package com.google.android.gms.ads;

/** Stand-in for the AdMob ad service's banner sizes, which are not rebuilt here. */
public final class AdSize
{
	/**
	 * Carries no width or height, unlike the real SMART_BANNER.
	 */
	public static final AdSize SMART_BANNER = new AdSize();
}
