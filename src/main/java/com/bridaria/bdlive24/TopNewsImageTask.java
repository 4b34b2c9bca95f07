/*
 * Reads image_remote_get_path from the helpers JSON in the background. Then, on the UI thread, it
 * stores that path in ServerUrls and starts the top-news load through HomeActivity.
 */
package com.bridaria.bdlive24;

import android.os.AsyncTask;

import com.bridaria.common.AppState;
import com.bridaria.common.HttpClient;
import com.bridaria.common.ServerUrls;
import org.json.JSONObject;

class TopNewsImageTask extends AsyncTask<Void, Void, String>
{
final HomeActivity activity;

TopNewsImageTask(HomeActivity activityR)
{
	activity = activityR;
}

protected String doInBackground(Void... params)
{	
	String imgBaseUrl = null;
	
	try
	{
		AppState.logDebug(activity.logTag, "Top news Url: " + ServerUrls.helpersUrl);
		
		String res = HttpClient.get(ServerUrls.helpersUrl, true);
		JSONObject obj = new JSONObject(res);
    	
    	// A missing key yields an empty string and a failed request or parse yields null; both
    	// leave the stored base URL unchanged, but top news still loads.
    	imgBaseUrl = obj.optString("image_remote_get_path", "");
	}
	catch(Exception ex)
	{
		AppState.logError(activity.logTag, " Exception =" + ex.toString());
	}
    
	return imgBaseUrl;
}

@Override
protected void onPostExecute(String imgBaseUrl)
{		
	applyTopNewsImage(imgBaseUrl);
}

protected void applyTopNewsImage(String imgBaseUrl)
{
	super.onPostExecute(imgBaseUrl);
	
	if(imgBaseUrl != null && imgBaseUrl.length() > 0)
	{
		ServerUrls.setRemoteBaseUrl(imgBaseUrl);
	}
	
	String topNewsUrl = ServerUrls.getMobileUrl() + ServerUrls.getTopNewsPath();
	
	activity.loadTopNews(topNewsUrl);	
}
}
