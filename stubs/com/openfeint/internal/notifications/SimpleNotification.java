package com.openfeint.internal.notifications;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.openfeint.api.OpenFeint;

/** Stand-in for OpenFeint's notification: a short Toast, shown on the main thread. */
public class SimpleNotification
{
	public static void show(final String text)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run()
			{
				Toast.makeText(OpenFeint.getContext(), text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
