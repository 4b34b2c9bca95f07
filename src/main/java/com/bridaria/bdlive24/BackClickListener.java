/*
 * Closes the activity it was built with, through Activity.finish, whenever its view is clicked.
 */
package com.bridaria.bdlive24;

import android.app.Activity;
import android.view.View;

/**
 * The back button: closes the screen.
 */
class BackClickListener implements View.OnClickListener
{
final Activity activity;

BackClickListener(Activity activityR)
{
	activity = activityR;
}

@Override
public void onClick(View v)
{
	activity.finish();
}
}
