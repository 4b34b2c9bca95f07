/*
 * Tests the feedback form. Send hands a chooser a mail intent holding the message, the email and
 * the device details, and back closes the form.
 */
package com.bridaria.bdlive24;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBuild;

public class FeedBackActivityTest extends AppCase {

	@Test
	public void sendHandsTheMessageWithDeviceDetailsToAMailApp() {
		// Set before the activity is built, so the task reads these values.
		ShadowBuild.setModel("Walton Primo X");
		ShadowBuild.setVersionRelease("4.1.2");
		FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
		assertEquals(form.getString(R.string.send_feedBack), form.sendButton.getText().toString());
		form.emailInput.setText("reader@mail.example");
		form.opinionInput.setText("More sports news, please.");
		form.sendButton.performClick();
		// The task's background step runs on another thread, so the looper is idled until the
		// chooser starts.
		waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);

		// The mail intent sits inside the chooser as EXTRA_INTENT.
		Intent mail = shadowOf(form).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] { "feedback@mail.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		String text = mail.getStringExtra(Intent.EXTRA_TEXT);
		for (String part : new String[] { "More sports news, please.", "reader@mail.example", "Walton Primo X", "4.1.2" }) {
			assertTrue(text, text.contains(part));
		}
		// onPostExecute closed the dialog before opening the chooser.
		assertFalse(form.progressDialog.isShowing());
	}

	@Test
	public void backClosesTheForm() {
		FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
		form.backButton.performClick();
		assertTrue(form.isFinishing());
	}
}
