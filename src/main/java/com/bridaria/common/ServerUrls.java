/*
 * Static URL pieces that other classes join, e.g. getMobileUrl() + getTopNewsPath() gives the
 * mobile base followed by topNews.
 */
package com.bridaria.common;

public class ServerUrls 
{
//Default base urls
private static String homeUrl = "http://news.example/home/";
public static String helpersUrl = "http://news.example/mobile/helpers";
private static String mobileUrl = "http://news.example/mobile/";

/**
 * Empty until setRemoteBaseUrl is called; thumbnail URLs are built on it.
 */
private static String remoteBaseUrl = "";

public static String getMobileUrl()
{
	return mobileUrl;
}

public static String getRemoteBaseUrl()
{
	return remoteBaseUrl;
}

public static void setRemoteBaseUrl(String remoteBaseUrlR)
{
	remoteBaseUrl = remoteBaseUrlR;
}

public static String getHomeUrl()
{
	return homeUrl;
}

////////////News categories or menus///////////
public static String getTopNewsPath()
{
	return "topNews";
}

public static String getLatestNewsPath()
{
	return "latestNews";
}

public static String getPopularNewsPath()
{
	return "popularNews";
}

/**
 * The result starts with ?, so it goes on a URL without its own query; getPageQuery(3) gives
 * ?page=3.
 */
public static String getPageQuery(int pageNumber)
{
	return "?page=" + pageNumber;
}

public static String getCategoryPath()
{
	return "category";
}

public static String getArticlePath()
{
	return "article/";
}
}
