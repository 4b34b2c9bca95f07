/*
 * Treats a pull on SubCategoryActivity's list as a request for the next page. With a network it
 * stamps the header with the current date and time, bumps the activity's pageNumber and starts a
 * MoreNewsTask for that page. Without one it ends the refresh at once and shows a toast.
 */
package com.bridaria.bdlive24;

import android.text.format.DateUtils;
import android.widget.ListView;
import android.widget.Toast;

import com.bridaria.common.AppState;
import com.bridaria.common.NetworkUtil;
import com.bridaria.common.ServerUrls;

class LoadMoreListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView>
{
final SubCategoryActivity activity;
	
LoadMoreListener(SubCategoryActivity activityR)
{
    activity = activityR;
}
    
@Override public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) 
{		
	if(NetworkUtil.isNetworkAvailable(activity.context))
	{
		String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(), (DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL));

		// Update the LastUpdatedLabel   
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

	    // Update the Refresh Textview
	    refreshView.getLoadingLayoutProxy().setRefreshingLabel("Loading more news.....");

	    // Incremented before the URL is built, so a pageNumber of 1 becomes 2 and the request ends
	    // in ?page=2.
	    activity.pageNumber = activity.pageNumber + 1;
	     
	    AppState.logError("ToServerurl", " = " + AppState.newsListUrl + " >" +  activity.pageNumber);
	    
	    MoreNewsTask task = new MoreNewsTask(activity, AppState.moreNewsUrl + ServerUrls.getPageQuery(activity.pageNumber));
		task.execute();
	}
	else
	{	
		activity.pullList.onRefreshComplete();
		AppState.logError("ToServerurl", " dksjhfsdh");
		Toast.makeText(activity.getApplicationContext(), "Please check your network connection.", Toast.LENGTH_SHORT).show();
	}
}
}
