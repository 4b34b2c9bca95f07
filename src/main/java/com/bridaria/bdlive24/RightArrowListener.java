/*
 * Moves the shared slideIndex by step and shows that item at once through showTopNews, alongside
 * the slideshow timer.
 */
package com.bridaria.bdlive24;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Steps the header slider to the next top news item, wrapping at the end.
 */
class RightArrowListener implements View.OnClickListener
{
final HomeActivity activity;
final ImageView imageView;
final TextView headlineText;
final int step;

RightArrowListener(HomeActivity activityR, ImageView imageViewR, TextView headlineTextR)
{
	this(activityR, imageViewR, headlineTextR, 1);
}

RightArrowListener(HomeActivity activityR, ImageView imageViewR, TextView headlineTextR, int stepR)
{
	activity = activityR;
	imageView = imageViewR;
	headlineText = headlineTextR;
	step = stepR;
}

@Override
public void onClick(View v)
{
	int count = activity.topNewsList.size();
	// Adding count keeps the sum non-negative: with five items, 0 - 1 + 5 = 4 goes left to the
	// last item, and (4 + 1 + 5) % 5 = 0 goes right to the first. count must be above zero.
	activity.slideIndex = (activity.slideIndex + step + count) % count;
	HeaderSlideshowRunnable.showTopNews(activity, imageView, headlineText);
}
}
