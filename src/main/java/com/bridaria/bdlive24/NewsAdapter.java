/*
 * getView reuses recycled rows through a ViewHolder kept in the view tag. It loads a rounded
 * thumbnail with AQuery from a URL built on ServerUrls and sets the trimmed headline, styled or
 * plain depending on AppState.useTextStyler. It then sets the date and attaches an
 * ArticleClickListener for that row.
 */
package com.bridaria.bdlive24;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridaria.model.NewsItem;
import com.bridaria.common.AppState;
import com.bridaria.common.ServerUrls;

import java.util.ArrayList;

/**
 * Backed by the screen's newsList itself, so the rows reflect that list's current contents.
 */
class NewsAdapter extends ArrayAdapter<NewsItem>
{
final Activity activity;
final ArrayList<NewsItem> newsList;
private final Context context;

public NewsAdapter (HomeActivity homeActivity, Context context)
{
	this(homeActivity, homeActivity.newsList, context);
}

/** For a list screen other than home, such as SubCategoryActivity. */
NewsAdapter (Activity activity, ArrayList<NewsItem> newsList, Context context)
{
	super(context, R.layout.list_style, newsList);
    this.activity = activity;
    this.newsList = newsList;
	this.context = context;
}

@Override
public View getView(int position, View convertView, ViewGroup parent) 
{		
	ViewHolder holder;
	
	// Only a fresh row is inflated and looked up; a recycled row already carries its ViewHolder in
	// its tag, set just below.
	if (convertView == null)
	{	
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    convertView = inflater.inflate(R.layout.list_style, null);
	    
	    holder = new ViewHolder();
	    holder.thumbnailView = (ImageView) convertView.findViewById(R.id.iv_news);
	    holder.titleView = (TextView) convertView.findViewById(R.id.head_line);
	    holder.dateView = (TextView) convertView.findViewById(R.id.news_date);
	    
	    convertView.setTag(holder);
	}
	else
	{
		holder = (ViewHolder) convertView.getTag();
	}
	
	NewsItem article = newsList.get(position);
	
	com.androidquery.AQuery aq = new com.androidquery.AQuery(convertView);
	
	com.androidquery.callback.ImageOptions imgOptions = new com.androidquery.callback.ImageOptions();
	imgOptions.anchor = 1; 
	imgOptions.round = 8;
	// For example, folder sports and image a.jpg give remoteBaseUrl + article/sports/thumb_a.jpg;
	// remoteBaseUrl starts empty, so before it is set the URL begins with article/.
	String imgUrl = ServerUrls.getRemoteBaseUrl() + ServerUrls.getArticlePath() + article.getFolderName() + "/thumb_" + article.getImage();
	AppState.logDebug("NewsAdapter","imgUrl "+imgUrl);

	aq.id(holder.thumbnailView).image(imgUrl, imgOptions);
	
	if(AppState.useTextStyler)
	{
		text.styling.support.TextStyler.styleText(activity, article.getHeadline().trim(), holder.titleView);	
	}
	else
	{
		holder.titleView.setText(article.getHeadline().trim());	
	}
	
	holder.dateView.setText(article.getCreatedAt());
	
	// A new listener is made on every bind, because a recycled row must open the article now at
	// this position, not the one it showed before.
	convertView.setOnClickListener(new ArticleClickListener(this, position, article));
	return convertView;
}
}
