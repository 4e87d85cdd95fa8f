package com.openfeint.api.resource;

import com.openfeint.api.OpenFeint;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for an OpenFeint score. submitTo stands in for the gone server: it keeps each
 * leaderboard's best score in memory.
 */
public class Score
{
	private static final Map<String, Long> best = new HashMap<String, Long>();

	public final long score;
	public final String displayText;

	public Score(long score, String displayText)
	{
		this.score = score;
		this.displayText = displayText;
	}

	public abstract static class SubmitToCB
	{
		public abstract void onSuccess(boolean newHighScore);

		public abstract void onFailure(String exceptionMessage);
	}

	public void submitTo(Leaderboard leaderboard, SubmitToCB cb)
	{
		if (OpenFeint.getContext() == null)
		{
			cb.onFailure("OpenFeint is not initialized");
			return;
		}
		if (leaderboard.id == null || leaderboard.id.trim().length() == 0)
		{
			cb.onFailure("Leaderboard id is blank");
			return;
		}
		boolean newHighScore;
		synchronized (best)
		{
			Long previous = best.get(leaderboard.id);
			// Here a higher score always wins, on every board; in the real library the server
			// judges a new high score.
			newHighScore = previous == null || score > previous;
			if (newHighScore)
				best.put(leaderboard.id, score);
		}
		cb.onSuccess(newHighScore);
	}
}
