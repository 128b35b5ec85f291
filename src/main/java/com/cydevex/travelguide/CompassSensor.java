/*
 * Turns orientation-sensor readings into a rotating compass dial and lets taps on the frame switch
 * between two sets of images. MainActivity registers this object as the sensor listener on resume
 * and removes it on pause. Each reading animates the internal image from the last stored angle to
 * the new negated heading, and that angle carries over between readings. Each tap flips the status
 * flag, swaps the three images and asks MainActivity to show an interstitial ad.
 */
package com.cydevex.travelguide;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class CompassSensor implements SensorEventListener
{
	private SensorManager sensorManager;
	/**
	 * Last angle the dial was animated to, so the next animation starts from it rather than
	 * jumping.
	 */
	private float currentDegree = 0f;
	private Context context;
	private ImageView internal;
	private ImageView framework;
	private ImageView button;
	/**
	 * Picks the image set for the next tap: true switches to bb1, bb2 and the red circle, false to
	 * r1, r2 and the blue circle.
	 */
	private boolean status = true;

	public CompassSensor(Context context, float initialDegree, ImageView internal, ImageView framework, ImageView button)
	{
		this.context = context;
		this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		this.currentDegree = initialDegree;
		this.internal = internal;
		this.framework = framework;
		this.button = button;
	}

	public SensorManager getSensorManager()
	{
		return sensorManager;
	}

	/**
	 * Taps are caught on the framework view, not on the button view, which is only made visible
	 * here.
	 */
	public void addClickableButton()
	{
		button.setVisibility(View.VISIBLE);

		framework.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				clickReaction();
			}
		});
	}

	public void clickReaction()
	{
		if (status)
		{
			framework.setImageResource(R.drawable.bb1);
			internal.setImageResource(R.drawable.bb2);
			button.setImageResource(R.drawable.circle_red);

			status = false;
		}
		else
		{
			framework.setImageResource(R.drawable.r1);
			internal.setImageResource(R.drawable.r2);
			button.setImageResource(R.drawable.circle_blue);

			status = true;
		}

		MainActivity.showAds();
	}

	@Override
	public void onSensorChanged(SensorEvent event)
	{
		// For the orientation sensor values[0] is the azimuth in degrees, so a reading of 123.6
		// rounds to 124 and the dial turns to -124.
		float degree = Math.round(event.values[0]);

		// Rotate the dial against the heading so it keeps pointing north
		degree = -degree;

		// Both pivots are 0.5 relative to the view, so it spins around its own centre.
		RotateAnimation ra = new RotateAnimation(currentDegree, degree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

		ra.setDuration(210);

		// Keeps the rotated pose after the animation ends, or the dial would snap back to 0
		// between readings.
		ra.setFillAfter(true);

		internal.startAnimation(ra);
		currentDegree = degree;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{

	}
}
