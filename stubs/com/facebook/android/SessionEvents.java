/*
 * Registered listeners share one static list; every login success or error reaches each of them in
 * the order they were added.
 */
package com.facebook.android;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for Facebook's session events: tells each registered listener of a login. */
public class SessionEvents
{
	private static final List<AuthListener> listeners = new CopyOnWriteArrayList<AuthListener>();

	public interface AuthListener
	{
		void onAuthSucceed();

		void onAuthFail(String error);
	}

	public static void addAuthListener(AuthListener listener)
	{
		listeners.add(listener);
	}

	public static void onLoginSuccess()
	{
		for (AuthListener listener : listeners)
			listener.onAuthSucceed();
	}

	public static void onLoginError(String error)
	{
		for (AuthListener listener : listeners)
			listener.onAuthFail(error);
	}
}
