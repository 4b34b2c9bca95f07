/*
 * Forwards each click on Send to the form's sendFeedback method, with no checks of its own.
 */
package com.bridaria.bdlive24;

import android.view.View;

/**
 * The Send button of the feedback form.
 */
class SendClickListener implements View.OnClickListener
{
final FeedBackActivity activity;

SendClickListener(FeedBackActivity activityR)
{
	activity = activityR;
}

@Override
public void onClick(View v)
{
	activity.sendFeedback();
}
}
