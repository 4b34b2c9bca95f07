package com.bridaria.bdlive24;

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

/**
 * Backed by homeActivity.newsList itself, so the rows reflect that list's current contents.
 */
class NewsAdapter extends ArrayAdapter<NewsItem>
{
final HomeActivity homeActivity;
private final Context context;

public NewsAdapter (HomeActivity homeActivity, Context context)
{
	super(context, R.layout.list_style, homeActivity.newsList);
    this.homeActivity = homeActivity;
	this.context = context;
}

@Override
public View getView(int position, View convertView, ViewGroup parent) 
{		
	ViewHolder holder;
	
	// Recycled rows carry their ViewHolder in the tag, so findViewById runs only once per inflated
	// row.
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
	
	// Position indexes the same list the adapter was built over.
	NewsItem article = homeActivity.newsList.get(position);
	
	com.a.a_2 aq = new com.a.a_2(convertView);
	
	com.a.b.e imgOptions = new com.a.b.e();
	imgOptions.j = 1; 
	imgOptions.i = 8;
	String imgUrl = ServerUrls.getRemoteBaseUrl() + ServerUrls.getArticlePath() + article.getFolderName() + "/thumb_" + article.getImage();
	AppState.logDebug(homeActivity.logTag,"imgUrl "+imgUrl);

	aq.a(holder.thumbnailView).a(imgUrl, imgOptions);
	
	if(AppState.useImageLoader)
	{
		a.a.a.a_2.a(homeActivity, article.getHeadline().trim(), holder.titleView);	
	}
	else
	{
		holder.titleView.setText(article.getHeadline().trim());	
	}
	
	holder.dateView.setText(article.getCreatedAt());
	
	// A new listener on every bind, so a recycled row opens the article it now shows.
	convertView.setOnClickListener(new ArticleClickListener(this, position, article));
	return convertView;
}
}
