/*
 * Robolectric tests that drive MainActivity through its lifecycle with an ActivityController. They
 * check which drawables the three image views show, how the dial's rotation animation follows
 * orientation sensor events, and how many interstitial-ad log lines the InterstitialAd stub
 * writes. JUnit builds a new instance per test, so each test gets its own controller and activity.
 * assertShows compares the resource id each drawable was created from, and dial reads private
 * fields of the dial's animation by reflection.
 */
package com.cydevex.travelguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	/**
	 * get() returns the activity before any lifecycle call, so each test must run setup() or
	 * create() before looking up views.
	 */
	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
	private final MainActivity activity = controller.get();

	private void assertShows(int... drawables)
	{
		// The drawables passed in must follow this order: framework, internal, button.
		int[] ids = {R.id.framework, R.id.internal, R.id.button};
		for (int i = 0; i < ids.length; i++)
		{
			ImageView view = activity.findViewById(ids[i]);
			assertEquals(drawables[i], shadowOf(view.getDrawable()).getCreatedFromResId());
		}
	}

	private float dial(String degrees)
	{
		// An animation must already be set on the internal view, or there is no object to read the
		// field from.
		return ReflectionHelpers.<Float>getField(activity.findViewById(R.id.internal).getAnimation(), degrees);
	}

	@Test
	public void startsOnTheCompassScreen()
	{
		controller.setup();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.button).getVisibility());
		assertShows(R.drawable.r1, R.drawable.r2, R.drawable.circle_blue);
	}

	@Test
	public void dialTurnsAgainstTheHeadingInTheForeground()
	{
		controller.create();
		ShadowSensorManager sensors = shadowOf(activity.getSystemService(SensorManager.class));
		Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
		// The sensor is added after create but before resume, so it exists when the activity
		// registers its listener.
		sensors.addSensor(orientation);
		controller.start().resume();

		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[] {30, 0, 0}).build());
		// A heading of 30 turns the dial from 0 to -30. The next event of 40.4 starts from that
		// -30 and ends at -40, dropping the fraction.
		assertEquals(0, dial("mFromDegrees"), 0);
		assertEquals(-30, dial("mToDegrees"), 0);
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[] {40.4f, 0, 0}).build());
		assertEquals(-30, dial("mFromDegrees"), 0);
		assertEquals(-40, dial("mToDegrees"), 0);

		controller.pause();
		// Pausing must unregister the listener.
		assertTrue(sensors.getListeners().isEmpty());
	}

	@Test
	public void tapOnTheFrameSwapsTheImageSets()
	{
		controller.setup();
		activity.findViewById(R.id.framework).performClick();
		assertShows(R.drawable.bb1, R.drawable.bb2, R.drawable.circle_red);
		activity.findViewById(R.id.framework).performClick();
		assertShows(R.drawable.r1, R.drawable.r2, R.drawable.circle_blue);
	}

	@Test
	public void anAdIsShownAtStartResumeAndTap()
	{
		controller.setup();
		activity.findViewById(R.id.framework).performClick();
		// One line comes from startup, one from resume and one from the tap.
		assertEquals(3, ShadowLog.getLogsForTag("InterstitialAd").size());
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(2).msg.contains(activity.getString(R.string.admob_interstitial_id)));
	}
}
