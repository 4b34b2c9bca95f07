/*
 * Reads the views only after startFromSplash returns the HomeActivity and idleFor(1000) has run,
 * then prints the title, slider text and list headlines.
 */
package com.bridaria.bdlive24;

import android.widget.TextView;

import org.junit.Test;

/**
 * The start, not a test: runs the app against the stand-in news server from its launcher
 * activity and prints what the home screen shows.
 */
public class StartApp extends AppCase {

	@Test
	public void start() {
		HomeActivity home = startFromSplash();
		idleFor(1000);
		System.out.println("Title:    " + home.titleText.getText());
		// The cast throws ClassCastException if R.id.headlines is not a TextView.
		System.out.println("Slider:   " + ((TextView) home.findViewById(R.id.headlines)).getText());
		System.out.println("List:\n" + headlines(home.listView));
	}
}
