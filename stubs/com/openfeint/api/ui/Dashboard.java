package com.openfeint.api.ui;

import android.content.Intent;

import com.openfeint.api.OpenFeint;

/** Stand-in for OpenFeint's dashboard: its screens are not rebuilt, only the intent is sent. */
public class Dashboard
{
	public static final String ACTION = "com.openfeint.api.ui.DASHBOARD";

	public static void open()
	{
		OpenFeint.getCurrentActivity().startActivity(new Intent(ACTION));
	}
}
