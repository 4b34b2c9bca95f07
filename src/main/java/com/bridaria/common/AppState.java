/*
 * Process-wide static fields that screens share, such as the tapped article's list and position
 * and the category URLs. Both log methods have empty bodies, so their calls do nothing.
 */
package com.bridaria.common;

import java.util.ArrayList;

import com.bridaria.model.NewsItem;

public class AppState 
{
private static boolean debugEnabled = true;
private static boolean errorEnabled = true;

public static String categoryTag = "";
public static boolean refreshing = false;
public static int pageCount = 0;
public static String newsListUrl = "";
public static String moreNewsUrl = "";
public static String categoryName = "";
public static boolean useTextStyler = false;

public static ArrayList<NewsItem> articleList = null;
public static int selectedArticlePosition = 0;
public static String currentCategory = "";

public static void logDebug(String tag, String message)
{
}

public static void logError(String tag, String message)
{
}
}
