/*
 * A Unity player activity that starts OpenFeint and Flurry when it is created, adds an overlay
 * layout, and posts a message to the user's Facebook feed. SubmitToFacebook stores the message in
 * a static field and runs FacebookPostTask on a new thread. With a valid session that task posts
 * at once. Otherwise it opens the login dialog on a looper it prepares itself. LoginDialogListener
 * reports the dialog's outcome to SessionEvents, and on success the SampleAuthListener registered
 * in the static block calls PostToStream. SampleRequestListener turns the feed response into a
 * notification, and the login path needs onCreate to have set layout first.
 */
package com.evvalor.breakout;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.BaseRequestListener;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.facebook.android.SessionEvents;
import com.facebook.android.Util;
import com.flurry.android.FlurryAgent;
import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintDelegate;
import com.openfeint.api.OpenFeintSettings;
import com.openfeint.internal.notifications.SimpleNotification;
import com.openfeint.internal.ui.WebViewCache;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONException;

public class ReActivity extends UnityPlayerActivity {

	// YOU MUST EDIT THIS
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	/**
	 * Holds the last message passed to SubmitToFacebook; PostToStream reads it, possibly only
	 * after a login finishes, so a second submit before then replaces the first message.
	 */
	private static String postMessage;
	
	/**
	 * Set by customSetup; FacebookPostTask takes the login dialog's context from it, so it is null
	 * until an instance has been created.
	 */
	public static RelativeLayout layout;
	
	private static final String[] PERMISSIONS = new String[] {"publish_stream", "read_stream", "offline_access"};


	/**
	 * One static session for the process; the runner below wraps this same instance, so feed
	 * requests use whatever session the login authorized.
	 */
	private static Facebook mFacebook = new Facebook();
	private static AsyncFacebookRunner mAsyncRunner = new AsyncFacebookRunner(mFacebook);
	static {
		// Registered once for the process, so that a login leads to PostToStream.
		SessionEvents.addAuthListener(new SampleAuthListener());
	}
	private static Handler mHandler;
	
	/**
	 * Points to the most recently set-up instance.
	 */
	public static ReActivity me = null;


	// FUNCTIONS
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Log.d("ReActivity", "ReActivity onCreate *********************************************************");
		
		customSetup();
		
	}
	private void customSetup()
	{
		Log.d("ReActivity", "ReActivity Setup2 *********************************************************");
		Log.d("ReActivity", "ReActivity ****************************************************************");
		Log.d("ReActivity", "ReActivity ****************************************************************");	
	    // Initialise OpenFeint
		 
	 	OpenFeint.initialize(this, new OpenFeintSettings("Breakout Kings", "YOUR_OPENFEINT_PRODUCT_KEY", "YOUR_OPENFEINT_PRODUCT_SECRET", "YOUR_OPENFEINT_APP_ID"),
	 			new OpenFeintDelegate() {
	 			});
	 	Log.d("ReActivity", "ReActivity OpenFeint Initialized");
	 	
	 	layout = new RelativeLayout(this);
	 	// addContentView lays this view over the Unity view instead of replacing it, filling the
	 	// parent in both directions.
	 	addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
	 	
	 	me = this;
	 	
	 	// FLURRY
	 	FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so OpenFeint always points at this activity after it returns to
		// the foreground.
		OpenFeint.setCurrentActivity(this);
        WebViewCache.resync();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		FlurryAgent.onEndSession(this);
	}
	
	
	// FACEBOOK
	public static void SubmitToFacebook(String message)
	{
		postMessage = message;
		// The caller returns at once; in the login branch this thread blocks in Looper.loop until
		// the dialog finishes.
		new Thread(new FacebookPostTask()).start();
	}
	public static void PostToStream()
	{
			
		Bundle params = new Bundle();
		params.putString("message", postMessage);
		
		// The request is asynchronous; its result arrives in SampleRequestListener.onComplete.
		mAsyncRunner.request("me/feed", params, "POST", new SampleRequestListener());
	
	}
	public static class SampleRequestListener extends BaseRequestListener {
        @Override
        public void onComplete(final String  response) {
                try {
                        // process the response here: executed in background thread
                        Log.d("ReActivity", "Facebook Response: " + response.toString());
                        // The parsed id is discarded; this call only checks the response, since an
                        // unparsable reply or one without "id" raises JSONException and a reported
                        // error raises FacebookError.
                        Util.parseJson(response).getString("id");
                    
                } catch (JSONException e) {
                        Log.w("ReActivity", "Facebook JSON Error in response");
                        // Display message here warning user facebooks is having problems
            	SimpleNotification.show("Facebook Connection Error");
            	// Returning here skips the "posted" notification.
            	return; 
                } catch (FacebookError e) {
                        Log.w("ReActivity", "Facebook Error: " + e.getMessage());
                        // Display message here warning user facebooks is having problems
            	SimpleNotification.show("Facebook Connection Error");
            	return; 
                }
            	
                // Display Message
            	SimpleNotification.show("Facebook Message Posted");
        }
	}
	public static class SampleAuthListener implements SessionEvents.AuthListener {
        @Override
        public void onAuthSucceed() {
                Log.d("ReActivity", "You have logged in! ");
   			    // A successful login goes straight on to post the stored message, which completes
   			    // the flow SubmitToFacebook started.
   			    ReActivity.PostToStream();  
        }
        @Override
        public void onAuthFail(String error) {
                Log.d("ReActivity", "Login Failed: " + error);
        }
	}
	/**
	 * Turns every dialog outcome into a SessionEvents call; a cancel is reported as a login error
	 * with "Action Canceled". Each outcome then quits the looper that FacebookPostTask runs the
	 * login on.
	 */
	private static final class LoginDialogListener implements Facebook.DialogListener {
	    @Override
	    public void onComplete(Bundle values) {
		    SessionEvents.onLoginSuccess();
		    Looper.myLooper().quit();
	    }
	    @Override
	    public void onFacebookError(FacebookError error) {
		    SessionEvents.onLoginError(error.getMessage());
		    Looper.myLooper().quit();
	    }
	    @Override
	    public void onError(DialogError error) {
		    SessionEvents.onLoginError(error.getMessage());
		    Looper.myLooper().quit();
	    }
	    @Override
	    public void onCancel() {
		    SessionEvents.onLoginError("Action Canceled");
		    Looper.myLooper().quit();
	    }
	}
	public static class FacebookPostTask implements Runnable
	{
		@Override
		public void run() 
		{	
            if (mFacebook.isSessionValid()) {
                	Log.d("ReActivity", "ReActivity Facebook Valid Session Found");
    			    ReActivity.PostToStream();  
            }
            else
            {
    	 		Log.d("ReActivity", "ReActivity Facebook Logging In");
    			// The dialog is shown from this background thread, which needs a looper; each run
    			// uses a fresh thread, so prepare is called only once per thread. Looper.loop then
    			// blocks until a LoginDialogListener callback quits it.
    			Looper.prepare();
                    mFacebook.authorize(layout.getContext(), APP_ID, PERMISSIONS, new LoginDialogListener());
                    Looper.loop();            	
            }
			
		}
	}
	
    
}
