package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for the Unity engine's player activity. The engine is not rebuilt: one solid view
 * fills the screen where the game would draw.
 */
public class UnityPlayerActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		View player = new View(this);
		player.setBackgroundColor(Color.rgb(0, 0, 96));
		setContentView(player);
	}
}
