package com.chartboost.sdk.Model;

/** Stand-in for the Chartboost ad service's error type, which is not rebuilt here. */
public class CBError
{
	/**
	 * Only INTERNET_UNAVAILABLE exists here; the real CBImpressionError has many more values.
	 */
	public enum CBImpressionError
	{
		INTERNET_UNAVAILABLE
	}
}
