/*
 * Drives the home header slider. Each run shows the top news item at the activity's slideIndex,
 * advances the index with wrap-around and reposts itself on the handler four seconds later. The
 * arrow listeners call showTopNews too, so the timer and the arrows move the same slideIndex on
 * the same HomeActivity. The loop only stops if this runnable is removed from the handler.
 */
package com.bridaria.bdlive24;

import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.bridaria.common.AppState;
import com.bridaria.common.ServerUrls;
import com.bridaria.model.NewsItem;

import text.styling.support.TextStyler;

/**
 * The header slider: shows the top news item at activity.slideIndex, moves the index on and
 * comes back after a few seconds.
 */
class HeaderSlideshowRunnable implements Runnable
{
final HomeActivity activity;
final ImageView imageView;
final Handler handler;
final TextView headlineText;

HeaderSlideshowRunnable(HomeActivity activityR, ImageView imageViewR, Handler handlerR, TextView headlineTextR)
{
	activity = activityR;
	imageView = imageViewR;
	handler = handlerR;
	headlineText = headlineTextR;
}

@Override
public void run()
{
	showTopNews(activity, imageView, headlineText);
	// Wraps to the start: with three items, index 2 becomes (2 + 1) % 3 = 0. topNewsList must not
	// be empty here.
	activity.slideIndex = (activity.slideIndex + 1) % activity.topNewsList.size();
	handler.postDelayed(this, 4000L);
}

/**
 * Shows the image and headline of the top news item at activity.slideIndex; the arrows use it
 * too.
 */
static void showTopNews(HomeActivity activity, ImageView imageView, TextView headlineText)
{
	NewsItem article = activity.topNewsList.get(activity.slideIndex);
	String imgUrl = ServerUrls.getRemoteBaseUrl() + ServerUrls.getArticlePath() + article.getFolderName() + "/" + article.getImage();
	new AQuery(activity).id(imageView).image(imgUrl);
	if(AppState.useTextStyler)
	{
		TextStyler.styleText(activity, article.getHeadline(), headlineText);
	}
	else
	{
		headlineText.setText(article.getHeadline());
	}
}
}
