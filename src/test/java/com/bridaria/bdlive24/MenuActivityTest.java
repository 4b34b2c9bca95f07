/*
 * Tests the slide-out menu. It covers opening it over home or a category screen, closing it by
 * back or by a tap on the cover, and keeping one category list across recreation. It also covers
 * category rows with paging and article links, offline categories, and the home and feedback rows.
 */
package com.bridaria.bdlive24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.bridaria.slider.MenuActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MenuActivityTest extends AppCase {

	/** Presses a screen's slide button and opens the menu that it starts. */
	private static MenuActivity openMenu(Activity screen) {
		screen.findViewById(R.id.btn_slide).performClick();
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(MenuActivity.class.getName(), intent.getComponent().getClassName());
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
		// Gives the cover's slide-out animation time to run.
		idleFor(500);
		return menu;
	}

	private static SubCategoryActivity openCategory(MenuActivity menu, int row) {
		menu.findViewById(row).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(SubCategoryActivity.class.getName(), intent.getComponent().getClassName());
		// Building runs onCreate and onResume, where AppState.refreshing starts the load.
		SubCategoryActivity category = Robolectric.buildActivity(SubCategoryActivity.class, intent).setup().get();
		// A null loader means the category's first load has ended.
		waitFor(() -> category.loader == null);
		return category;
	}

	@Test
	public void coverSlidesAsideOverTheCategoriesAndBackOrATapClosesTheMenu() {
		HomeActivity home = startFromSplash();
		MenuActivity menu = openMenu(home);
		ImageView cover = menu.findViewById(R.id.slidedout_cover);
		// The cover holds a bitmap of the screen it covers and sits moved to the right.
		assertNotNull(((BitmapDrawable) cover.getDrawable()).getBitmap());
		assertTrue(((AbsoluteLayout.LayoutParams) cover.getLayoutParams()).x > 0);
		assertTrue(menu.findViewById(R.id.national_row).isShown());

		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back only starts the hide animation; HideEndListener finishes the menu once it ends.
		assertFalse(menu.isFinishing());
		idleFor(500);
		assertTrue(menu.isFinishing());

		MenuActivity again = openMenu(home);
		// A tap on the cover closes the menu the same way.
		again.findViewById(R.id.slidedout_cover).performClick();
		idleFor(500);
		assertTrue(again.isFinishing());
	}

	@Test
	public void recreatedMenuShowsOneCategoryList() {
		HomeActivity home = startFromSplash();
		home.findViewById(R.id.btn_slide).performClick();
		ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class, shadowOf(home).getNextStartedActivity()).setup();
		// Recreation must not add a second category list to the placeholder.
		menu.recreate();
		assertEquals(1, ((ViewGroup) menu.get().findViewById(R.id.slideout_placeholder)).getChildCount());
	}

	@Test
	public void categoryRowShowsItsNewsWhichLoadMoreAppendsToAndRowsOpen() {
		MenuActivity menu = openMenu(startFromSplash());
		SubCategoryActivity category = openCategory(menu, R.id.national_row);
		idleFor(500);
		// The menu closes once its hide animation has run.
		assertTrue(menu.isFinishing());
		assertEquals(category.getString(R.string.national), category.titleText.getText().toString());
		// The first category page holds these ten national headlines.
		assertEquals("Budget passed in parliament\nRiver ferries resume service\nNew metro line opens\n"
				+ "Winter arrives in the north\nSchools announce exam dates\nRail fares stay unchanged\n"
				+ "Hospitals add new beds\nPower plant goes online\nFarmers expect a good harvest\n"
				+ "Bridge repairs finish early\n", headlines(category.pullList.getRefreshableView()));

		pullUp(category.pullList);
		// One pull-up adds two rows, the last being item 11.
		waitFor(() -> category.newsList.size() == 12);
		assertEquals("Port handles record cargo", category.newsList.get(11).getHeadline());

		category.newsAdapter.getView(11, null, category.pullList.getRefreshableView()).performClick();
		Intent article = shadowOf(category).getNextStartedActivity();
		// The row's intent carries the article's details URL under Details_url.
		assertEquals("http://news.example/mobile/details/116", article.getStringExtra("Details_url"));

		// The category screen's slide button opens the menu too.
		openMenu(category);
	}

	@Test
	public void offlineCategoryMakesNoRequestAndSaysSo() {
		MenuActivity menu = openMenu(startFromSplash());
		ConnectivityManager connectivity = (ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The network is turned off after the menu opened, so only the category load sees it.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		SubCategoryActivity category = openCategory(menu, R.id.sport_row);
		assertEquals("Please check your network connection.", ShadowToast.getTextOfLatestToast());

		ShadowToast.reset();
		pullUp(category.pullList);
		// No waitFor here: the offline pull answers at once.
		assertEquals("Please check your network connection.", ShadowToast.getTextOfLatestToast());
		assertEquals(1, category.pageNumber);
		// Nothing was requested, so the page stays 1 and the list stays empty.
		assertEquals(0, category.newsList.size());
	}

	@Test
	public void homeAndFeedbackRowsOpenTheirScreens() {
		MenuActivity menu = openMenu(startFromSplash());
		menu.findViewById(R.id.home_row).performClick();
		Intent home = shadowOf(menu).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		// CLEAR_TOP brings the existing home back rather than stacking a new one.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

		menu.findViewById(R.id.feedBack_row).performClick();
		assertEquals(FeedBackActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}
}
