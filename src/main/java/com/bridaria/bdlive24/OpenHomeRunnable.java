/*
 * Starts HomeActivity, then finishes SplashScreen so it leaves the back stack; same body as
 * OpenHomeFallbackRunnable.
 */
package com.bridaria.bdlive24;

import android.content.Intent;

class OpenHomeRunnable implements Runnable {
final SplashScreen  splashScreen;

OpenHomeRunnable(SplashScreen splashScreenR)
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
