/*
 * A text entry screen that shows the input layout, fills it from the "initialText" extra and
 * forces the soft keyboard open. It returns the trimmed text under "result" with RESULT_OK when
 * Done is pressed on the keyboard, the confirm button is clicked or Back is pressed. returnResult
 * does the shared work: it puts the result on the launching intent, hides the keyboard and
 * finishes. The keyboard is also hidden whenever the window loses focus.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evvalor.breakout.R;

public class UnitySoftInputActivity extends Activity
{

	private void returnResult() {
		EditText inputLabel = findViewById(R.id.inputLabel);
		Bundle bundle = new Bundle(); 
		// Leading and trailing spaces are removed, so "  abc " comes back as "abc".
		bundle.putString("result", inputLabel.getText().toString().trim());
		Intent mIntent = getIntent();
		// The result goes onto the intent that started this activity, so the caller gets back its
		// original extras plus "result".
		mIntent.putExtras(bundle);
		setResult(Activity.RESULT_OK, mIntent);
		InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(inputLabel.getWindowToken(), 0);
		finish();
	}

	@Override
	public void onBackPressed() {
		// Because the result is set before super.onBackPressed, Back also returns the text with
		// RESULT_OK rather than a cancel.
		returnResult();
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.input);
		
		final EditText inputLabel = findViewById(R.id.inputLabel);
		inputLabel.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				Log.v("usia", "actionId = " + actionId);
				if (actionId == EditorInfo.IME_ACTION_DONE)
				{
					returnResult();
				}
				// Returning false leaves the editor's default handling of the action in place,
				// even after Done has finished the activity.
				return false;
			}
		});
		Bundle bundle = getIntent().getExtras();
		// Without extras the field stays empty.
		if(bundle != null) {
			String initialText = bundle.getString("initialText"); 
			inputLabel.setText(initialText);
		}
		Button confirmButton = findViewById(R.id.confirmButton);
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				returnResult();
			}
		});
		
		InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which returnResult and
		// onWindowFocusChanged do.
		inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Hides the forced keyboard when another window takes focus, so it does not stay on screen
		// over it.
		if (!hasFocus) {
			EditText inputLabel = findViewById(R.id.inputLabel);
			InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(inputLabel.getWindowToken(), 0);
		}
	}
}
