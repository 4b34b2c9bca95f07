/*
 * Tests the home screen end to end against the news server. It covers splash timing, the list and
 * its thumbnails, the header slider, switching between latest and popular, refresh and paging by
 * pull-up. It also covers offline behaviour, the thirty-second loading timeout and the Bengali
 * font on flagged device models.
 */
package com.bridaria.bdlive24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

public class HomeActivityTest extends AppCase {

	static void assertBengali(TextView view) {
		// The shadow typeface keeps the font's description, whose family name is the asset file.
		ShadowLegacyTypeface font = Shadow.extract(view.getTypeface());
		assertEquals("solaimanlipinormal.ttf", font.getFontDescription().getFamilyName());
	}

	/**
	 * The ten headlines of the latest list's first page, in order.
	 */
	private static final String PAGE_ONE = "Budget passed in parliament\nRiver ferries resume service\n"
			+ "Tigers win the home series\nNew metro line opens\nGarment exports rise again\n"
			+ "Winter arrives in the north\nSchools announce exam dates\nWhy rivers need care\n"
			+ "Rail fares stay unchanged\nFootball league kicks off\n";
	/**
	 * The six rows of page two; a third page adds none.
	 */
	private static final String PAGE_TWO = "Hospitals add new beds\nPower plant goes online\n"
			+ "Farmers expect a good harvest\nBridge repairs finish early\nCity plants ten thousand trees\n"
			+ "Port handles record cargo\n";

	@Test
	public void splashOpensHomeWhoseListShowsLatestNewsWithThumbnails() {
		HomeActivity home = startFromSplash();
		assertEquals(PAGE_ONE, headlines(home.listView));
		View row = home.newsAdapter.getView(0, null, home.listView);
		assertEquals("Budget passed in parliament", ((TextView) row.findViewById(R.id.head_line)).getText().toString());
		assertEquals("2026-12-14 09:00", ((TextView) row.findViewById(R.id.news_date)).getText().toString());
		ImageView thumbnail = row.findViewById(R.id.iv_news);
		// Thumbnails load asynchronously, so the test waits for a drawable.
		waitFor(() -> thumbnail.getDrawable() != null);
	}

	@Test
	public void splashLeftBeforeItsTwoSecondsOpensHomeOnlyOnceBack() {
		ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
		// Leaving before the two seconds pass must start nothing, even after three seconds idle.
		splash.pause().stop();
		idleFor(3000);
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
		// Coming back starts home two seconds later.
		splash.restart().resume();
		idleFor(2000);
		assertEquals(HomeActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void sliderShowsTopNewsByItselfAndArrowsStepAndWrap() {
		HomeActivity home = startFromSplash();
		TextView headline = home.findViewById(R.id.headlines);
		ImageView image = home.listView.findViewById(R.id.imgDisplay);
		// After a second, the slider shows its first item.
		idleFor(1000);
		assertEquals("Budget passed in parliament", headline.getText().toString());
		waitFor(() -> image.getDrawable() != null);
		// One four-second period later, it has moved on.
		idleFor(4000);
		assertEquals("Tigers win the home series", headline.getText().toString());

		// The arrows wrap both ways from the index the timer left.
		home.findViewById(R.id.right_arrow_Btn).performClick();
		assertEquals("Budget passed in parliament", headline.getText().toString());
		home.findViewById(R.id.left_arrow_Btn).performClick();
		assertEquals("Garment exports rise again", headline.getText().toString());
	}

	@Test
	public void bottomBarSwapsListBetweenLatestAndPopular() {
		HomeActivity home = startFromSplash();
		String latest = home.getString(R.string.latest_news);
		String popular = home.getString(R.string.favourite);

		// The bottom bar toggles the list; the title and the bar label swap too.
		home.bottomLayout.performClick();
		// Ten rows and no dialog mark the new list's load as finished.
		waitFor(() -> home.newsList.size() == 10 && home.loadingDialog == null);
		assertTrue(headlines(home.listView).startsWith("Tigers win the home series\nFootball league kicks off\nBudget passed"));
		assertEquals(popular, home.titleText.getText().toString());
		assertEquals(latest, home.bottomText.getText().toString());

		home.bottomLayout.performClick();
		waitFor(() -> home.newsList.size() == 10 && home.loadingDialog == null);
		assertEquals(PAGE_ONE, headlines(home.listView));
		assertEquals(latest, home.titleText.getText().toString());
		assertEquals(popular, home.bottomText.getText().toString());
	}

	@Test
	public void refreshReloadsTheListThatIsShowing() {
		HomeActivity home = startFromSplash();
		home.bottomLayout.performClick();
		waitFor(() -> home.newsList.size() == 10 && home.loadingDialog == null);
		String popular = headlines(home.listView);
		// Refresh keeps the popular list rather than going back to latest.
		home.refreshButton.performClick();
		waitFor(() -> home.newsList.size() == 10 && home.loadingDialog == null);
		assertEquals(popular, headlines(home.listView));
	}

	@Test
	public void pullingUpAppendsNextPagesAndRefreshStartsAgainFromPageOne() {
		HomeActivity home = startFromSplash();
		pullUp(home.pullList);
		// Page two adds six rows, 16 in all.
		waitFor(() -> home.newsList.size() == 16 && !home.pullList.isRefreshing());
		assertEquals(PAGE_ONE + PAGE_TWO, headlines(home.listView));

		pullUp(home.pullList);
		// Page three has no rows, yet pageNumber still reaches 3.
		waitFor(() -> home.pageNumber == 3 && !home.pullList.isRefreshing());
		assertEquals(PAGE_ONE + PAGE_TWO, headlines(home.listView));

		home.refreshButton.performClick();
		// Refresh empties the list and shows the dialog before any answer arrives.
		assertEquals(0, home.newsList.size());
		assertTrue(home.loadingDialog.isShowing());
		waitFor(() -> home.loadingDialog == null);
		assertEquals(PAGE_ONE, headlines(home.listView));
		assertEquals(1, home.pageNumber);
	}

	@Test
	public void offlineLoadsMakeNoRequestAndSaySo() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the screen's first load says so in a toast and shows no dialog.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		assertEquals("Please check your network connection.", ShadowToast.getTextOfLatestToast());
		assertNull(home.loadingDialog);

		ShadowToast.reset();
		pullUp(home.pullList);
		waitFor(() -> !home.pullList.isRefreshing());
		assertEquals("Please check your network connection.", ShadowToast.getTextOfLatestToast());
		// pageNumber stays at 1 offline, and no adapter exists since no page was loaded.
		assertEquals(1, home.pageNumber);
		assertNull(home.newsAdapter);
	}

	@Test
	public void loadingDialogClosesAfterThirtySecondsWithoutAnswer() {
		// A no-op executor means no task ever runs, so only the timeouts close dialogs.
		ShadowPausedAsyncTask.overrideExecutor(task -> { });
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		android.app.ProgressDialog dialog = home.loadingDialog;
		assertTrue(dialog.isShowing());
		idleFor(30000);
		assertFalse(dialog.isShowing());
		assertNull(home.loadingDialog);

		home.refreshButton.performClick();
		android.app.ProgressDialog refreshing = home.loadingDialog;
		// Each load posts its own thirty-second timeout: at 29 seconds the refresh dialog still
		// shows.
		idleFor(29000);
		assertTrue(refreshing.isShowing());
		idleFor(1000);
		assertFalse(refreshing.isShowing());
	}

	@Test
	public void flaggedModelsGetLabelsAndRowsInBengaliFont() {
		// This model makes the screens use the Bengali font.
		ShadowBuild.setModel("HTC One V");
		HomeActivity home = startFromSplash();
		assertBengali(home.titleText);
		assertBengali(home.bottomText);
		assertBengali((TextView) home.newsAdapter.getView(0, null, home.listView).findViewById(R.id.head_line));
		// Gives the slider time to set its headline.
		idleFor(1000);
		assertBengali((TextView) home.findViewById(R.id.headlines));
	}
}
