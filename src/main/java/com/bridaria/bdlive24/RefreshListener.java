/*
 * Handles the end-pull on the home list. Online, it raises pageNumber and starts a LatestNewsTask
 * for that page of AppState.newsListUrl. Offline, it ends the pull and shows a toast.
 */
package com.bridaria.bdlive24;

import android.widget.ListView;
import android.widget.Toast;

import com.bridaria.common.AppState;
import com.bridaria.common.NetworkUtil;
import com.bridaria.common.ServerUrls;

/**
 * Load-more for the home list: each pull at its end fetches the next page of the list being shown.
 */
class RefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView>
{
final HomeActivity activity;

RefreshListener(HomeActivity activityR)
{
    activity = activityR;
}

@Override public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView)
{
	if(NetworkUtil.isNetworkAvailable(activity.context))
	{
		// AppState.newsListUrl holds the URL of the list being shown, set by loadNewsUrl.
		activity.pageNumber = activity.pageNumber + 1;
		new LatestNewsTask(activity, AppState.newsListUrl + ServerUrls.getPageQuery(activity.pageNumber)).execute();
	}
	else
	{
		// Ends the pull indicator, which no task will end; pageNumber stays as it was.
		activity.pullList.onRefreshComplete();
		Toast.makeText(activity.getApplicationContext(), "Please check your network connection.", Toast.LENGTH_SHORT).show();
	}
}
}
