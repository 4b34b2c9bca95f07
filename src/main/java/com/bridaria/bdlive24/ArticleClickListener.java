/*
 * Opens the detail screen for a tapped row. On click it records the row's position and the
 * adapter's list in AppState, then starts DetailsNews with a details URL and a share URL, both
 * built from the article id.
 */
package com.bridaria.bdlive24;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bridaria.model.NewsItem;
import com.bridaria.common.AppState;
import com.bridaria.common.ServerUrls;

class ArticleClickListener implements View.OnClickListener
{
final NewsAdapter adapter;
final int position;
final NewsItem article;

ArticleClickListener(NewsAdapter adapterR, int positionR, NewsItem articleR)
{
    adapter = adapterR;
	position = positionR;
	article = articleR;
 }

@Override
public void onClick(View v) 
{						
	// The list is shared by reference and not copied; only the two URLs travel as intent extras.
	AppState.selectedArticlePosition = position;
	AppState.articleList = adapter.newsList;
	
	Intent intent= new Intent(adapter.activity.getApplicationContext(), DetailsNews.class);
	intent.putExtra("Details_url", ServerUrls.getMobileUrl() + "details/" + article.getId());
	// The share link ends with the trimmed headline, encoded as its last path segment.
	intent.putExtra("urlShare", ServerUrls.getHomeUrl() + "details/" + article.getId() + "/" + Uri.encode(article.getHeadline().trim()));
	adapter.activity.startActivity(intent);							
}
}
