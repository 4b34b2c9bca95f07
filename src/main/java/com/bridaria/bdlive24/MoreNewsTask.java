/*
 * Fetches a category page off the UI thread. Back on the UI thread it stops the pull indicator,
 * closes the loader and hands non-empty text to parseNewsList.
 */
package com.bridaria.bdlive24;

import android.os.AsyncTask;

import com.bridaria.common.AppState;
import com.bridaria.common.HttpClient;

/**
 * What LatestNewsTask does for home, for a category list: downloads one page, then ends loading
 * and appends its articles on the UI thread.
 */
class MoreNewsTask extends AsyncTask<Void, Void, String>
{
final SubCategoryActivity activity;
String moreNewsUrl;

MoreNewsTask(SubCategoryActivity activityR, String moreNewsUrlR)
{
	activity = activityR;
	moreNewsUrl = moreNewsUrlR;
}

@Override
protected String doInBackground(Void... params)
{
	try
	{
		return HttpClient.get(moreNewsUrl, true);
	}
	catch(Exception ex)
	{
		AppState.logError(activity.logTag, " Exception =" + ex.toString());
		// A failed fetch yields null, which onPostExecute treats as nothing to add.
		return null;
	}
}

@Override
protected void onPostExecute(String result)
{
	super.onPostExecute(result);
	activity.pullList.onRefreshComplete();
	if(activity.loader != null)
	{
		activity.loader.dismiss();
		// Nulled, because the tests wait for a null loader as the end of a load.
		activity.loader = null;
	}
	if(result != null && result.length() > 0)
	{
		activity.parseNewsList(result);
	}
}
}
