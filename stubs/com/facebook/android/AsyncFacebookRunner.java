package com.facebook.android;

import android.os.Bundle;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Facebook's asynchronous Graph API runner. The server is not rebuilt: a thread of
 * its own answers each request from an in-memory feed.
 */
public class AsyncFacebookRunner
{
	private static final List<String> feed = new ArrayList<String>();

	private final Facebook facebook;

	public interface RequestListener
	{
		void onComplete(String response);
	}

	public AsyncFacebookRunner(Facebook facebook)
	{
		this.facebook = facebook;
	}

	public void request(final String graphPath, final Bundle params, final String httpMethod, final RequestListener listener)
	{
		new Thread(new Runnable() {
			@Override
			public void run()
			{
				listener.onComplete(answer(graphPath, params.getString("message"), httpMethod));
			}
		}).start();
	}

	private String answer(String graphPath, String message, String httpMethod)
	{
		// These checks and error replies are made locally here; the real runner sends the request
		// to the Graph API and passes on its reply.
		if (!facebook.isSessionValid())
			return error("No valid session");
		if (!"me/feed".equals(graphPath) || !"POST".equals(httpMethod))
			return error("Unsupported request: " + httpMethod + " " + graphPath);
		if (message == null || message.trim().length() == 0)
			return error("Message is blank");
		synchronized (feed)
		{
			feed.add(message);
			return "{\"id\":" + JSONObject.quote("me_" + feed.size()) + "}";
		}
	}

	private static String error(String message)
	{
		return "{\"error\":{\"message\":" + JSONObject.quote(message) + "}}";
	}
}
