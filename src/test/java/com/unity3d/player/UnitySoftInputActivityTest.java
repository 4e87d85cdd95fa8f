/*
 * Checks UnitySoftInputActivity: it opens with the initialText extra in its field, and the confirm
 * button, the keyboard's Done action and the back key all finish it with RESULT_OK and the trimmed
 * text under the "result" extra. assertResult holds the checks shared by every path, and open
 * builds each activity fully resumed.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.evvalor.breakout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class UnitySoftInputActivityTest
{
	private static UnitySoftInputActivity open(Intent intent)
	{
		return Robolectric.buildActivity(UnitySoftInputActivity.class, intent).setup().get();
	}

	private static void assertResult(UnitySoftInputActivity activity, String text)
	{
		ShadowActivity shadow = shadowOf(activity);
		// A result alone is not enough: the activity must also be finishing and must have hidden
		// the soft keyboard, so a path that sets the result but leaves the screen or the keyboard
		// up fails.
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		assertEquals(text, shadow.getResultIntent().getStringExtra("result"));
		assertFalse(shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
	}

	@Test
	public void confirmReturnsTrimmedText()
	{
		Intent intent = new Intent().putExtra("initialText", "  hello  ");
		UnitySoftInputActivity activity = open(intent);
		// The field shows initialText unchanged, spaces included; trimming happens only on return,
		// "  hello  " becoming "hello".
		assertEquals("  hello  ", ((EditText) activity.findViewById(R.id.inputLabel)).getText().toString());
		activity.findViewById(R.id.confirmButton).performClick();
		assertResult(activity, "hello");
	}

	@Test
	public void doneActionAndBackReturnText()
	{
		// Done on the keyboard confirms like the button does: "name " returns as "name".
		UnitySoftInputActivity done = open(new Intent().putExtra("initialText", "name "));
		((EditText) done.findViewById(R.id.inputLabel)).onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertResult(done, "name");

		// Without an initialText extra the field starts empty.
		UnitySoftInputActivity back = open(new Intent());
		EditText field = (EditText) back.findViewById(R.id.inputLabel);
		assertEquals("", field.getText().toString());
		field.setText(" typed");
		// Back returns the typed text trimmed, with RESULT_OK, instead of cancelling: " typed"
		// comes back as "typed".
		back.onBackPressed();
		assertResult(back, "typed");
	}
}
