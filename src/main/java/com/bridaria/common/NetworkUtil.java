/*
 * Returns true only when an active network exists and is both available and connected; with no
 * active network it returns false.
 */
package com.bridaria.common;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkUtil 
{ 

public static boolean isNetworkAvailable(Context context)
{
	ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

	if(cm.getActiveNetworkInfo() != null && 
			cm.getActiveNetworkInfo().isAvailable() && 
			cm.getActiveNetworkInfo().isConnected())
	{
		return true;
	}
	
	return false;
}
}
