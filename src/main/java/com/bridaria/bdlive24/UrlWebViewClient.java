/*
 * Loads followed links into the same WebView and dismisses the DetailsNews loader when a page
 * finishes.
 */
package com.bridaria.bdlive24;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps followed links in the WebView and closes the loading dialog once a page has finished.
 */
class UrlWebViewClient extends WebViewClient
{
final DetailsNews activity;

UrlWebViewClient(DetailsNews activityR)
{
	activity = activityR;
}

@Override
public boolean shouldOverrideUrlLoading(WebView view, String url)
{
	view.loadUrl(url);
	// Returning true tells the WebView the load was handled here, so no other app is asked.
	return true;
}

@Override
public void onPageFinished(WebView view, String url)
{
	super.onPageFinished(view, url);
	if(activity.loader != null)
	{
		activity.loader.dismiss();
	}
}
}
