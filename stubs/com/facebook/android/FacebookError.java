package com.facebook.android;

/** Stand-in for Facebook's error from the server. */
public class FacebookError extends RuntimeException
{
	public FacebookError(String message)
	{
		super(message);
	}
}
