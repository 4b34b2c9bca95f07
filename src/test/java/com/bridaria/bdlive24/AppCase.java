package com.bridaria.bdlive24;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import java.util.function.BooleanSupplier;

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
	}

	/** Idles the main looper until the condition holds, while background loads run. */
	static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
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
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
		Intent home = shadowOf(splash).getNextStartedActivity();
		HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
		waitFor(() -> activity.newsAdapter != null && activity.loadingDialog == null);
		return activity;
	}

	/** The headlines that a list's rows show, header rows left out. */
	static String headlines(ListView list) {
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof com.bridaria.model.NewsItem) {
				shown.append(((com.bridaria.model.NewsItem) item).getHeadline()).append('\n');
			}
		}
		return shown.toString();
	}
}
