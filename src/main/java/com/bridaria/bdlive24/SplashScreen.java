/*
 * Shows a splash layout, then after two seconds runs OpenHomeRunnable with this activity. onPause
 * removes that pending task and the fallback task from callbackHandler. onResume posts the task
 * again, so leaving the screen stops the timer and coming back starts it over.
 */
package com.bridaria.bdlive24;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

public class SplashScreen extends Activity {

	
	Handler handler;
	Runnable openHomeTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splashscreen);
		
		handler = new Handler();
		openHomeTask = new OpenHomeRunnable(this);
		handler.postDelayed(openHomeTask, 2000L);
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		callbackHandler.removeCallbacks(openHomeFallbackTask);
		handler.removeCallbacks(openHomeTask);
	}

	/**
	 * Starts the two seconds again when the splash screen comes back, as onPause removed the task.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// onResume runs right after onCreate, which has already posted the task. Removing it first
		// keeps only one post pending.
		handler.removeCallbacks(openHomeTask);
		handler.postDelayed(openHomeTask, 2000L);
	}

	private final Handler callbackHandler = new Handler();

	private final Runnable openHomeFallbackTask = new OpenHomeFallbackRunnable(this);

}
