/*
 * Base for the Robolectric tests. Before each test it starts the news server as proxy and resets
 * static AppState flags. Its helpers drive the paused main looper, wait for background loads,
 * start the app through SplashScreen, pull lists up and read their headlines.
 */
package com.bridaria.bdlive24;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.function.BooleanSupplier;

import com.bridaria.common.AppState;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import newsstub.NewsServer;

/**
 * What the tests and the start share: the stand-in news server as the JVM's proxy, and the app
 * started as a user starts it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {

	@Before
	public void startNewsServer() throws Exception {
		NewsServer.startAsProxy();
		// AppState fields are static and outlive a test, so each test starts with these off.
		AppState.useTextStyler = false;
		AppState.refreshing = false;
	}

	/** Lets the main looper's clock run on, running what falls due. */
	static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
	}

	/** Idles the main looper until the condition holds, while background loads run. */
	static void waitFor(BooleanSupplier condition) {
		// Fifteen seconds of wall time, since background tasks run on real threads.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			// Runs posted work such as onPostExecute; the sleep then gives background threads
			// time.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Launches SplashScreen, lets its two seconds pass and follows its intent into HomeActivity. */
	static HomeActivity startFromSplash() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		idleFor(2000);
		Intent home = shadowOf(splash).getNextStartedActivity();
		HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
		// A null loadingDialog means the first load ended, by an answer or by timeout.
		waitFor(() -> activity.newsAdapter != null && activity.loadingDialog == null);
		return activity;
	}

	/** Scrolls the list to its end and pulls it up there, as a finger does. */
	static void pullUp(PullToRefreshListView pullList) {
		ListView list = pullList.getRefreshableView();
		for (int i = 0; i < list.getCount(); i++) {
			// Scrolls half a view height once per row, well past the last row.
			list.scrollListBy(list.getHeight() / 2);
		}
		// Finger y positions: down at 200, two small moves, then a jump to -600 far above, which
		// makes the pull at the end. Events are 20 ms apart at x 100.
		float[] path = { 200, 180, 160, -600, -600 };
		for (int i = 0; i < path.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == path.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			pullList.dispatchTouchEvent(MotionEvent.obtain(0, i * 20, action, 100, path[i], 0));
		}
	}

	/** The headlines that a list's rows show, header rows left out. */
	static String headlines(ListView list) {
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			// Header rows hold other items and are skipped.
			if (item instanceof com.bridaria.model.NewsItem) {
				shown.append(((com.bridaria.model.NewsItem) item).getHeadline()).append('\n');
			}
		}
		return shown.toString();
	}
}
