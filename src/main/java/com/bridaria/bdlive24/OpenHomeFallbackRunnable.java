/*
 * Starts HomeActivity from the splash screen and finishes the splash so Back does not return to
 * it.
 */
package com.bridaria.bdlive24;

import android.content.Intent;

class OpenHomeFallbackRunnable implements Runnable {
final SplashScreen  splashScreen;

OpenHomeFallbackRunnable(SplashScreen splashScreenR)
{
	splashScreen = splashScreenR;
}

@Override
public void run() 
{
	Intent intent = new Intent(splashScreen, HomeActivity.class);
	splashScreen.startActivity(intent);
	splashScreen.finish();
}
}
