package com.openfeint.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for OpenFeint's entry point, whose network is gone: it keeps the context and the
 * current activity for the other stand-ins, and logs the settings' game.
 */
public class OpenFeint
{
	private static Context context;
	private static Activity currentActivity;

	/**
	 * The delegate and the keys go unused here; the real initialize uses both.
	 */
	public static void initialize(Context ctx, OpenFeintSettings settings, OpenFeintDelegate delegate)
	{
		context = ctx;
		Log.i("OpenFeint", "Initialized for " + settings.name + " (" + settings.appId + ")");
	}

	public static void setCurrentActivity(Activity activity)
	{
		currentActivity = activity;
	}

	public static Context getContext()
	{
		return context;
	}

	public static Activity getCurrentActivity()
	{
		return currentActivity;
	}
}
