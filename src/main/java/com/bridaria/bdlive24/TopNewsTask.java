/*
 * Downloads the top-news body off the UI thread into HomeActivity.topNewsResponse and passes a
 * non-empty body to parseTopNews on the UI thread. Unlike LatestNewsTask, it leaves the refresh
 * indicator and the loading dialog alone.
 */
package com.bridaria.bdlive24;

import android.os.AsyncTask;

import com.bridaria.common.AppState;
import com.bridaria.common.HttpClient;

/**
 * Same flow as LatestNewsTask, but the body goes to activity.topNewsResponse and parseTopNews.
 */
class TopNewsTask extends AsyncTask<Void, Void, Void> 
{
final HomeActivity activity;
String topNewsUrl;

public TopNewsTask(HomeActivity activity, String topNewsUrlR)
{
	this.activity = activity;		
	AppState.logError("jdoe","Limitation"+topNewsUrlR);
	topNewsUrl = topNewsUrlR;		
}

@Override
protected Void doInBackground(Void... params)
{
	try
	{
		AppState.logDebug(activity.logTag, "Top news Url: " + topNewsUrl);
		
		// On failure topNewsResponse keeps its previous value.
		activity.topNewsResponse = HttpClient.get(topNewsUrl, true);
		
		AppState.logError(activity.logTag, " topNews res: =" + activity.topNewsResponse);
	}
    catch(Exception ex)
    { 		
    	AppState.logError(activity.logTag, " Exception =" + ex.toString());    		
    }
	
	return null;
}

@Override
protected void onPostExecute(Void unused)
{
	super.onPostExecute(unused);
    
	// A body stored by an earlier run also passes this check, so after a failed request the
	// previous top news is parsed again.
	if(activity.topNewsResponse != null && activity.topNewsResponse.length() > 0)
	{
		activity.parseTopNews(activity.topNewsResponse);
	}
}
}
