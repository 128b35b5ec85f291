// Stand-in for Google Mobile Ads' InterstitialAd: with no network, a request completes at once
// and loads an ad for the ad unit id; show() uses it up and logs one line in place of the
// full-screen ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd
{
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest adRequest)
	{
		loaded = true;
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	/**
	 * Logs even with no ad loaded, where the library shows nothing.
	 */
	public void show()
	{
		loaded = false;
		Log.i("InterstitialAd", "Interstitial ad shown for " + adUnitId);
	}
}
