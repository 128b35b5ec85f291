/*
 * Shows the compass screen and connects its three layout images to a CompassSensor. It can also
 * build an interstitial ad, using a flag and an ad unit ID taken from string resources. Sensor
 * updates are tied to the foreground: onResume registers the listener and onPause unregisters it.
 * showAds runs at creation, on each resume and on each compass tap.
 */
package com.cydevex.travelguide;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity
{
	private CompassSensor compassSensor;
	/**
	 * Static so that the static showAds, called from CompassSensor, can reach it.
	 */
	private static InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		ImageView internal = findViewById(R.id.internal);
		ImageView framework = findViewById(R.id.framework);
		ImageView button = findViewById(R.id.button);

		compassSensor = new CompassSensor(this, 0f, internal, framework, button);

		compassSensor.addClickableButton();

		// parseBoolean is true only for "true" in any case; any other text leaves the ad unbuilt.
		if (Boolean.parseBoolean(getResources().getString(R.string.admob_true_or_false)))
		{
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
		}

		showAds();
	}

	public static void showAds()
	{
		// Any exception thrown here, including when no ad was built, is ignored.
		try
		{
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
			if (interstitial.isLoaded())
			{
				interstitial.show();
			}
		}
		catch (Exception ee)
		{
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// TYPE_ORIENTATION provides the azimuth in values[0], and SENSOR_DELAY_GAME gives a fast
		// enough rate for smooth rotation.
		compassSensor.getSensorManager().registerListener(compassSensor, compassSensor.getSensorManager().getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);
		showAds();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		compassSensor.getSensorManager().unregisterListener(compassSensor);
	}
}
