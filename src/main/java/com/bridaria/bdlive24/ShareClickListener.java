/*
 * Reads shareUrl at click time, so after previous or next it shares the article now shown.
 */
package com.bridaria.bdlive24;

import android.view.View;

/**
 * The share button: hands the article's share link to the share chooser.
 */
class ShareClickListener implements View.OnClickListener
{
final DetailsNews activity;

ShareClickListener(DetailsNews activityR)
{
	activity = activityR;
}

@Override
public void onClick(View v)
{
	activity.shareNews(activity.shareUrl);
}
}
