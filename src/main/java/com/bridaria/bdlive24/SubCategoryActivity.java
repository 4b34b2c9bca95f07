/*
 * Shows a pull-up list of one category's news. onCreate wires the list, the adapter and the
 * buttons. onResume sets the title and, only when AppState.refreshing is set, clears the list and
 * starts a MoreNewsTask for page one with a loader. MoreNewsTask calls back parseNewsList, which
 * appends through HomeActivity.addNews and redraws.
 */
package com.bridaria.bdlive24;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bridaria.common.AppState;
import com.bridaria.common.LoadingDialog;
import com.bridaria.common.NetworkUtil;
import com.bridaria.common.ServerUrls;
import com.bridaria.model.NewsItem;

import java.util.ArrayList;

import text.styling.support.TextStyler;

/**
 * The news of one category, chosen in the slide menu: AppState.categoryTag holds its tag and
 * AppState.currentCategory its name. Pulling up at the list's end loads the next page.
 */
public class SubCategoryActivity extends Activity {

	Context context;
	String logTag = "SubCategoryActivity";
	/**
	 * Shared with newsAdapter, so changes show after notifyDataSetChanged.
	 */
	ArrayList<NewsItem> newsList = new ArrayList<NewsItem>();
	PullToRefreshListView pullList;
	NewsAdapter newsAdapter;
	/**
	 * The page last requested; onResume resets it to 1 for a new category.
	 */
	int pageNumber = 1;
	TextView titleText;
	/**
	 * Shown for the first page only; MoreNewsTask dismisses and nulls it.
	 */
	LoadingDialog loader = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sub_category_layout);
		context = this;

		pullList = (PullToRefreshListView) findViewById(R.id.lv_main);
		// Pulls only from the list's end, so the gesture adds pages rather than reloading.
		pullList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		pullList.setOnRefreshListener(new LoadMoreListener(this));
		ListView listView = pullList.getRefreshableView();
		newsAdapter = new NewsAdapter(this, newsList, context);
		listView.setAdapter(newsAdapter);

		titleText = (TextView) findViewById(R.id.title_text);
		findViewById(R.id.btn_slide).setOnClickListener(new SlideMenuClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Drops the transition animation whenever this screen appears or returns.
		overridePendingTransition(0, 0);
		if (AppState.useTextStyler) {
			TextStyler.styleText(this, AppState.currentCategory, titleText);
		} else {
			titleText.setText(AppState.currentCategory);
		}

		// A category row sets refreshing: the list loads again from that category's first page.
		if (AppState.refreshing) {
			// Cleared first, so returning here from an article resumes without reloading.
			AppState.refreshing = false;
			pageNumber = 1;
			newsList.clear();
			// Empties the rows at once, before the new page arrives.
			newsAdapter.notifyDataSetChanged();
			AppState.moreNewsUrl = ServerUrls.getMobileUrl() + ServerUrls.getCategoryPath() + "/" + AppState.categoryTag;
			if (NetworkUtil.isNetworkAvailable(context)) {
				loader = new LoadingDialog(context, true);
				loader.show();
				new MoreNewsTask(this, AppState.moreNewsUrl).execute();
			} else {
				// Offline, the list stays empty and no loader is made.
				Toast.makeText(this, "Please check your network connection.",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Appends a page of the category's articles to the list.
	 */
	final void parseNewsList(String result) {
		try {
			HomeActivity.addNews(result, newsList);
		} catch (Exception e) {
			AppState.logError(logTag, "parseResponse " + e.toString());
		}
		// Runs even after a parse failure, which is logged rather than thrown.
		newsAdapter.notifyDataSetChanged();
	}
}
