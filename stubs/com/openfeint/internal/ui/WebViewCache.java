package com.openfeint.internal.ui;

import android.util.Log;

/** Stand-in for OpenFeint's web page cache: it keeps no pages and only logs the resync. */
public class WebViewCache
{
	public static void resync()
	{
		Log.i("WebViewCache", "Resync");
	}
}
