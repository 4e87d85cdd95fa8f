/*
 * A bridge whose methods log each call and hand it on: one opens the OpenFeint dashboard, one
 * submits a score to a leaderboard by ID, and one forwards a message to ReActivity's Facebook
 * posting.
 */
package com.evvalor.bridge;

import android.app.Activity;
import android.util.Log;

import com.evvalor.breakout.ReActivity;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.openfeint.api.ui.Dashboard;
import com.openfeint.internal.notifications.SimpleNotification;

public class JavaClass
{
	private Activity mActivity;
	
	public JavaClass(Activity currentActivity)
	{
		Log.i("JavaClass", "Constructor called with currentActivity = " + currentActivity);
		mActivity = currentActivity;
	}
	
	public void internalLaunchOpenFeint() 
	{
		// We got called!
		Log.i("JavaClass", "JavaClass internalLaunchOpenFeint");
		Dashboard.open();
	}
	public void internalSubmitScore(int score, String leaderboardTitle, String leaderboardID) 
	{
		// We got called!
		Log.i("JavaClass", "JavaClass internalSubmitScore (" + score + ", " + leaderboardTitle + ", " + leaderboardID + ")");

	    // The leaderboard is looked up only by its ID; the title string goes to the Score instead.
	    final Leaderboard leaderboard = new Leaderboard(leaderboardID);
	    Score myScore = new Score(score, leaderboardTitle);

	    //Posting the score
	    myScore.submitTo(leaderboard, new Score.SubmitToCB() {
	      @Override
	      public void onSuccess(boolean newHighScore) {
				Log.i("JavaClass", "JavaClass internalSubmitScore onSuccess");
	        SimpleNotification.show("New Score Submitted");
	      }
	      @Override
	      public void onFailure(String exceptionMessage) {
				Log.e("JavaClass", "JavaClass internalSubmitScore onFailure: " + exceptionMessage);
              SimpleNotification.show("Score Upload Error");
	      }
	    });
	}
	public void internalSubmitToFacebook(String message) 
	{
		// We got called!
		Log.e("JavaClass", "JavaClass internalSubmitToFacebook: " + message);

		// Returns right away; the posting, and any login it needs, runs on a thread started by
		// ReActivity.
		ReActivity.SubmitToFacebook(message);
	}
}
