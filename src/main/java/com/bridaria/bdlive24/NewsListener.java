/*
 * Moves the shared AppState.selectedArticlePosition by step within AppState.articleList. It then
 * rebuilds the activity's detail and share URLs for that article and reloads the page.
 */
package com.bridaria.bdlive24;

import android.net.Uri;
import android.view.View;

import com.bridaria.common.AppState;
import com.bridaria.common.ServerUrls;
import com.bridaria.model.NewsItem;

/**
 * The previous button: shows the article before the current one in the list the user came from,
 * in the same screen. At the first article it stays where it is.
 */
class NewsListener implements View.OnClickListener
{
final DetailsNews activity;
final int step;

NewsListener(DetailsNews activityR)
{
	this(activityR, -1);
}

NewsListener(DetailsNews activityR, int stepR)
{
	activity = activityR;
	step = stepR;
}

@Override
public void onClick(View v)
{
	int position = AppState.selectedArticlePosition + step;
	// Out of range leaves everything unchanged: at position 9 of ten articles, next gives 10 and
	// returns. An empty list never moves.
	if(position < 0 || position >= AppState.articleList.size())
	{
		return;
	}
	AppState.selectedArticlePosition = position;
	NewsItem article = AppState.articleList.get(position);
	// Built as ArticleClickListener builds them.
	activity.detailsUrl = ServerUrls.getMobileUrl() + "details/" + article.getId();
	// The trimmed headline is URI-encoded, so its spaces become %20.
	activity.shareUrl = ServerUrls.getHomeUrl() + "details/" + article.getId() + "/" + Uri.encode(article.getHeadline().trim());
	activity.loadWebPage();
}
}
