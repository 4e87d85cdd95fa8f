package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Flurry's analytics agent. The service is not rebuilt: it keeps which contexts
 * have a session open and logs each start and end; nothing is sent anywhere.
 */
public final class FlurryAgent
{
	private static final Set<Context> sessions = new HashSet<Context>();

	public static synchronized void onStartSession(Context context, String apiKey)
	{
		sessions.add(context);
		Log.i("FlurryAgent", "Session started for " + context + " with key " + apiKey);
	}

	public static synchronized void onEndSession(Context context)
	{
		if (sessions.remove(context))
			Log.i("FlurryAgent", "Session ended for " + context);
	}
}
