/*
 * Works with HomeActivity only through its fields: the task writes latestNewsResponse, clears
 * loadingDialog, and calls pullList and parseNewsList. An AsyncTask runs once, so each load needs
 * a new instance.
 */
package com.bridaria.bdlive24;

import android.os.AsyncTask;

import com.bridaria.common.AppState;
import com.bridaria.common.HttpClient;

/**
 * Downloads the latest news body into activity.latestNewsResponse, then ends loading and parses it
 * on the UI thread.
 */
class LatestNewsTask extends AsyncTask<Void, Void, Void> 
{
final HomeActivity activity;
String latestNewsUrl;

public LatestNewsTask(HomeActivity activity, String latestNewsUrlR)
{
	this.activity = activity;
	AppState.logDebug(activity.logTag, "Limitation" + latestNewsUrlR);
	latestNewsUrl = latestNewsUrlR; 
}

@Override
protected Void doInBackground(Void... params)
{
	try
	{
		AppState.logDebug(activity.logTag, " LatestNews Url= " + latestNewsUrl);
		
		// If the request throws, the exception is only logged and the field keeps its earlier
		// value, so onPostExecute may parse that older body.
		activity.latestNewsResponse = HttpClient.get(latestNewsUrl, true);
				
		AppState.logDebug(activity.logTag, " LatestNews res= " + activity.latestNewsResponse);
	}
    catch(Exception ex)
    { 		
    	AppState.logError("HomeActivty", " Exception =" + ex.toString());    		
    }
	
	return null;
}

@Override
protected void onPostExecute(Void unused)
{
    super.onPostExecute(unused);
    
    activity.pullList.onRefreshComplete();
    
    if(activity.loadingDialog != null)
    {
    	activity.loadingDialog.dismiss();
    	// Cleared so a later run does not dismiss it again.
    	activity.loadingDialog = null;   
    }        	
    
	if(activity.latestNewsResponse != null && activity.latestNewsResponse.length() > 0)
	{
		activity.parseNewsList(activity.latestNewsResponse);
	}
}
}
