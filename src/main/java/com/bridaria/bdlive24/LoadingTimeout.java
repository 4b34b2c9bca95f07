/*
 * Holds the HomeActivity whose loadingDialog it closes when run.
 */
package com.bridaria.bdlive24;

/**
 * Posted for 30 seconds by loadTopNews: closes a loading dialog that no answer has closed by then.
 */
class LoadingTimeout implements Runnable
{
final HomeActivity activity;

LoadingTimeout(HomeActivity activityR)
{
	activity = activityR;
}

@Override
public void run()
{
	if(activity.loadingDialog != null && activity.loadingDialog.isShowing())
	{
		activity.loadingDialog.dismiss();
	}
	// Cleared even when the dialog was already dismissed; the home tests treat a null
	// loadingDialog as a finished load.
	activity.loadingDialog = null;
}
}
