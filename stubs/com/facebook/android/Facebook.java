package com.facebook.android;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

/**
 * Stand-in for Facebook's client. The sign-in service is not rebuilt: authorize signs in at
 * once, as a login dialog that the user accepts.
 */
public class Facebook
{
	private String accessToken;

	public interface DialogListener
	{
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	/**
	 * Only a non-null token counts here; the real client also checks the token's expiry time.
	 */
	public boolean isSessionValid()
	{
		return accessToken != null;
	}

	/** Delivers the result through the calling thread's looper, as a dialog would. */
	public void authorize(Context context, final String appId, String[] permissions, final DialogListener listener)
	{
		new Handler().post(new Runnable() {
			@Override
			public void run()
			{
				accessToken = "token-" + appId;
				Bundle values = new Bundle();
				values.putString("access_token", accessToken);
				listener.onComplete(values);
			}
		});
	}
}
