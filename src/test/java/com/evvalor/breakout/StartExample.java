/*
 * Walks the start once and prints what happens: ReActivity is launched as from the launcher, the
 * bridge submits a score, opens the dashboard and posts to Facebook, and then the text-entry
 * activity is opened and confirmed. It reuses ReActivityTest's launch and notification helpers, so
 * their waits and assertions apply here too.
 */
package com.evvalor.breakout;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evvalor.bridge.JavaClass;
import com.unity3d.player.UnitySoftInputActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android launches ReActivity, then this does the engine's part, as the game's
 * scripts and the engine's keyboard do. Run by `mvn test -Dtest=StartExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample
{
	@Test
	public void run() throws InterruptedException
	{
		ShadowLog.stream = System.out;
		ReActivity activity = ReActivityTest.launch().get();
		JavaClass bridge = new JavaClass(activity);
		bridge.internalSubmitScore(1200, "1200 points", "board1");
		System.out.println("Notification: " + ReActivityTest.notification(1));
		bridge.internalLaunchOpenFeint();
		System.out.println("Dashboard opened: " + shadowOf(activity).getNextStartedActivity());
		bridge.internalSubmitToFacebook("Scored 1200 in Breakout Kings");
		// notification counts Toasts from the start of the run, so the Facebook post's Toast is
		// the second.
		System.out.println("Notification: " + ReActivityTest.notification(2));

		Intent intent = new Intent(activity, UnitySoftInputActivity.class).putExtra("initialText", " Player One ");
		UnitySoftInputActivity input = Robolectric.buildActivity(UnitySoftInputActivity.class, intent).setup().get();
		input.findViewById(R.id.confirmButton).performClick();
		// A confirmed entry finishes with Activity.RESULT_OK, which prints as -1, and the text
		// trimmed to "Player One", as UnitySoftInputActivityTest checks.
		System.out.println("Text entry returned " + shadowOf(input).getResultCode() + ": \"" + shadowOf(input).getResultIntent().getStringExtra("result") + "\"");
	}
}
