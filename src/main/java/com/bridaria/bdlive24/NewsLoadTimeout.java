/*
 * Behaves exactly as LoadingTimeout; only the type differs.
 */
package com.bridaria.bdlive24;

/**
 * The same timeout, posted by loadNewsUrl for each list load.
 */
class NewsLoadTimeout extends LoadingTimeout
{
NewsLoadTimeout(HomeActivity activityR)
{
	super(activityR);
}
}
