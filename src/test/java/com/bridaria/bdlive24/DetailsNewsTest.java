/*
 * Tests the article screen opened from a home list row: the URL and title it shows, its loading
 * dialog, the previous and next bounds, sharing and back.
 */
package com.bridaria.bdlive24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.bridaria.common.AppState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class DetailsNewsTest extends AppCase {

	private static final String DETAILS = "http://news.example/mobile/details/";

	/** Opens the article of a home list row as a tap on the row does. */
	private static DetailsNews openRow(int position) {
		HomeActivity home = startFromSplash();
		// Clicking a freshly built row view fires its click listener, which starts DetailsNews;
		// that intent is then built into an activity.
		home.newsAdapter.getView(position, null, home.listView).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		return Robolectric.buildActivity(DetailsNews.class, intent).setup().get();
	}

	private static String shownUrl(DetailsNews details) {
		// Robolectric's WebView records the last URL it was asked to load.
		return shadowOf((WebView) details.findViewById(R.id.web_view_details)).getLastLoadedUrl();
	}

	@Test
	public void rowOpensArticleUnderItsCategoryAndDialogClosesWhenPageHasFinished() {
		DetailsNews details = openRow(0);
		assertEquals(DETAILS + "101", shownUrl(details));
		assertEquals(details.getString(R.string.latest_news), details.titleText.getText().toString());
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());

		WebView web = details.findViewById(R.id.web_view_details);
		// Calls the client directly, since no page really loads under Robolectric.
		shadowOf(web).getWebViewClient().onPageFinished(web, DETAILS + "101");
		assertFalse(loading.isShowing());
	}

	@Test
	public void previousAndNextStepThroughTheListAndStopAtItsEnds() {
		// Row 8 of the ten-row first page, article 109.
		DetailsNews details = openRow(8);
		details.nextNewsText.performClick();
		assertEquals(DETAILS + "110", shownUrl(details));
		details.nextNewsText.performClick();
		// Position 10 is past the list, so next leaves article 110 in place.
		assertEquals(DETAILS + "110", shownUrl(details));
		assertEquals(9, AppState.selectedArticlePosition);

		details.previousNewsText.performClick();
		assertEquals(DETAILS + "109", shownUrl(details));
		// Ten steps back from position 9 pass 0, where the bounds check holds the list.
		for (int i = 0; i < 10; i++) {
			details.previousNewsText.performClick();
		}
		assertEquals(DETAILS + "101", shownUrl(details));
		assertEquals(0, AppState.selectedArticlePosition);
	}

	@Test
	public void shareSendsTheEncodedLinkAsPlainTextEveryTime() {
		DetailsNews details = openRow(0);
		// Two rounds show that each click starts its own chooser; getNextStartedActivity consumes
		// each intent.
		for (int i = 0; i < 2; i++) {
			details.shareButton.performClick();
			Intent chooser = shadowOf(details).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertEquals("text/plain", send.getType());
			// Spaces in the trimmed headline are encoded as %20.
			assertEquals("http://news.example/home/details/101/Budget%20passed%20in%20parliament",
					send.getStringExtra(Intent.EXTRA_TEXT));
		}
	}

	@Test
	public void backClosesTheArticle() {
		DetailsNews details = openRow(0);
		details.backButton.performClick();
		// isFinishing reports that finish was called.
		assertTrue(details.isFinishing());
	}
}
