package com.evvalor.breakout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.evvalor.bridge.JavaClass;
import com.openfeint.api.ui.Dashboard;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The Facebook session lives in static fields, so the posting tests run in name order. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ReActivityTest
{
	/** Launches ReActivity as Android does from the manifest's launcher entry. */
	static ActivityController<ReActivity> launch()
	{
		// getLaunchIntentForPackage returns null when the package has no launcher activity, so a
		// broken manifest fails here with a NullPointerException rather than at the assertion.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.evvalor.breakout");
		assertEquals(ReActivity.class.getName(), intent.getComponent().getClassName());
		// setup() runs create, start, post-create, resume and visible, so the activity is fully
		// shown when it is returned.
		return Robolectric.buildActivity(ReActivity.class, intent).setup();
	}

	/** Waits for the count-th notification, which may come from another thread. */
	static String notification(int count) throws InterruptedException
	{
		// Polls at most 250 times with 20 ms sleeps, about five seconds, before giving up; each
		// round idles the main looper so that Runnables posted there, such as the Toast in
		// SimpleNotification, actually run.
		for (int i = 0; i < 250 && ShadowToast.shownToastCount() < count; i++)
		{
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// On timeout this fails with the count reached so far instead of returning an older
		// Toast's text.
		assertEquals(count, ShadowToast.shownToastCount());
		return ShadowToast.getTextOfLatestToast();
	}

	static boolean logged(String tag, String text)
	{
		// Matches by substring, so callers pass only the part of the message they care about.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			if (item.msg.contains(text))
				return true;
		return false;
	}

	@Test
	public void activityStartsOverPlayerWithAnalytics()
	{
		ActivityController<ReActivity> controller = launch();
		ReActivity activity = controller.get();
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		// Two children with the layout at index 1 means it was added after the first view and is
		// drawn above it.
		assertEquals(2, content.getChildCount());
		assertSame(ReActivity.layout, content.getChildAt(1));
		assertSame(activity, ReActivity.me);
		assertTrue(logged("OpenFeint", "Breakout Kings"));
		assertTrue(logged("WebViewCache", "Resync"));
		assertTrue(logged("FlurryAgent", "started for " + activity + " with key YOUR_FLURRY_API_KEY"));
		assertFalse(logged("FlurryAgent", "ended"));
		controller.destroy();
		assertTrue(logged("FlurryAgent", "ended for " + activity));
	}

	@Test
	public void scoreIsSubmittedOrReportsError() throws InterruptedException
	{
		JavaClass bridge = new JavaClass(launch().get());
		bridge.internalSubmitScore(1200, "1200 points", "board1");
		assertEquals("New Score Submitted", notification(1));
		bridge.internalSubmitScore(1200, "1200 points", " ");
		assertEquals("Score Upload Error", notification(2));
	}

	@Test
	public void dashboardOpensFromCurrentActivity()
	{
		ReActivity activity = launch().get();
		new JavaClass(activity).internalLaunchOpenFeint();
		assertEquals(Dashboard.ACTION, shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void facebookPostLogsInThenUsesSession() throws InterruptedException
	{
		JavaClass bridge = new JavaClass(launch().get());
		bridge.internalSubmitToFacebook("Scored 1200");
		assertEquals("Facebook Message Posted", notification(1));
		assertTrue(logged("ReActivity", "You have logged in!"));
		// The second post must reuse the session from the first sign-in, logging "Valid Session
		// Found" instead of signing in again.
		bridge.internalSubmitToFacebook("Scored 1500");
		assertEquals("Facebook Message Posted", notification(2));
		assertTrue(logged("ReActivity", "Valid Session Found"));
	}

	@Test
	public void facebookRejectsBlankMessage() throws InterruptedException
	{
		// A message of one space trims to empty, so the post must be refused and reported as a
		// connection error.
		new JavaClass(launch().get()).internalSubmitToFacebook(" ");
		assertEquals("Facebook Connection Error", notification(1));
	}
}
