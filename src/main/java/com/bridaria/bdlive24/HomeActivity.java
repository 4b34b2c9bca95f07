/*
 * Main screen: a pull-to-refresh list of latest or popular news, topped by a top-news slideshow.
 * onCreate sets up the image cache and the device flag, binds the views and calls loadTopNews.
 * loadTopNews runs TopNewsTask when a remote base URL is configured and TopNewsImageTask
 * otherwise. parseTopNews fills topNewsList, adds the slider when there are items, and then starts
 * the latest-news load through loadNewsUrl. parseNewsList appends a response to newsList and
 * creates or refreshes NewsAdapter. The bottom bar switches between latest and popular news, and
 * its text always names the list that is not on screen.
 */
package com.bridaria.bdlive24;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.callback.BitmapAjaxCallback;
import com.androidquery.util.AQUtility;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bridaria.common.AppState;
import com.bridaria.common.NetworkUtil;
import com.bridaria.common.ServerUrls;
import com.bridaria.model.NewsItem;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import text.styling.support.TextStyler;

public class HomeActivity extends Activity implements View.OnClickListener {

	Context context;
	String logTag = "HomeActivity";
	/**
	 * newsList holds the rows on screen. It grows with each parsed page and is cleared by both
	 * branches of onClick before a fresh load.
	 */
	ArrayList<NewsItem> newsList = new ArrayList<NewsItem>();
	ArrayList<NewsItem> topNewsList = new ArrayList<NewsItem>();
	ListView listView;
	PullToRefreshListView pullList;
	NewsAdapter newsAdapter;
	int pageOffset = 0;
	/**
	 * pageNumber is set back to 1 whenever onClick starts a fresh list, and loadNewsUrl logs it.
	 */
	int pageNumber = 1;
	boolean loading = false;
	/**
	 * refreshRequested makes the next loadNewsUrl show a "Loading News" dialog and then clears
	 * itself, so later loads run without one.
	 */
	boolean refreshRequested = false;

	TextView titleText;
	TextView bottomText;
	Typeface typeface;
	TextView newsDateText;
	ProgressDialog loadingDialog;
	LinearLayout bottomLayout;
	ImageButton refreshButton;

	int slideIndex = 0;
	String latestNewsResponse = "";
	String topNewsResponse = "";
	ImageButton slideButton;

	int placeholderImage = R.drawable.ic_launcher;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		// Reset on every start; applyDeviceFlags may turn it back on. Both happen before bindViews
		// sets any text.
		AppState.useTextStyler = false;

		context = this;
		
		typeface = Typeface.createFromAsset(getAssets(),
				"solaimanlipinormal.ttf");
		
		 try {
                // Caps the androidquery bitmap cache at 200. The cache directory goes on external
                // storage only when that storage is mounted. Any exception here is swallowed and
                // setup continues.
                BitmapAjaxCallback.setCacheLimit(200);
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    File sdRoot = Environment.getExternalStorageDirectory();
                    AQUtility.setCacheDir(new File(sdRoot, "BDLive24"));
                }
        } catch (Exception e) {
        }

		// Resets the shared article state in AppState (position 0, no list) for this new home
		// screen.
		AppState.selectedArticlePosition = 0;
		AppState.articleList = null;
		// Must run before bindViews, which reads AppState.useTextStyler to pick how texts are set.
		applyDeviceFlags();

		bindViews();
		slideButton = (ImageButton) findViewById(R.id.btn_slide);
		slideButton.setOnClickListener(new SlideButtonListener(this));
		
		

		// The category starts as latest news, matching the title bindViews just set.
		AppState.currentCategory = getResources().getString(
				R.string.latest_news);
        loadTopNews(ServerUrls.getMobileUrl()+ ServerUrls.getTopNewsPath());
		
	}

	private void fetchNews() {
		// From API 11, plain execute() runs AsyncTasks one at a time. executeOnExecutor with
		// THREAD_POOL_EXECUTOR lets this task run beside others; older versions only offer
		// execute().
		if (Build.VERSION.SDK_INT >= 11) {
			new TopNewsImageTask(this).executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			new TopNewsImageTask(this).execute();
		}
	}

	// these models get their texts through TextStyler
	private void applyDeviceFlags() {
		// contains() matches any model string that includes the text, not only an exact model
		// name.
		if (Build.MODEL.contains("HTC One V")) {
			AppState.useTextStyler = true;
		}
		if (Build.MODEL.contains("LG-KU5900")) {
			AppState.useTextStyler = true;
		}
	}

	/**
	 * bind views with resources
	 */
	private void bindViews() {

		pullList = (PullToRefreshListView) findViewById(R.id.lv_main);
		// With PULL_FROM_END, only pulling up at the end of the list triggers the refresh
		// listener.
		pullList.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_END);
		listView = pullList.getRefreshableView();
		registerForContextMenu(listView);

		// This flips the library's current setting instead of setting a fixed value, so the result
		// depends on the library default.
		pullList.setScrollingWhileRefreshingEnabled(!pullList.isScrollingWhileRefreshingEnabled());
		pullList.setOnRefreshListener(new RefreshListener(this));

		bottomText = (TextView) findViewById(R.id.bottom_text);
		String latestNews = getResources().getString(R.string.latest_news);

		titleText = (TextView) findViewById(R.id.title_text);
		newsDateText = (TextView) findViewById(R.id.news_date);

		refreshButton = (ImageButton) findViewById(R.id.refresh_Btn);
		refreshButton.setOnClickListener(this);

		if (AppState.useTextStyler) {
			TextStyler.styleText(this,
					getResources().getString(R.string.favourite), bottomText);
			TextStyler.styleText(this, latestNews, titleText);
		} else {
			bottomText.setText(getResources().getString(R.string.favourite));
			titleText.setText(latestNews);
		}
		bottomLayout = (LinearLayout) findViewById(R.id.bottom_ll);
		bottomLayout.setOnClickListener(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The bottom bar names the list that is not on screen. If it reads latest news, the
		// favourite list is showing and currentCategory becomes favourite; otherwise it becomes
		// latest news.
		if (bottomText.getText().toString()
				.equals(getResources().getString(R.string.latest_news)))
			AppState.currentCategory = getResources().getString(
					R.string.favourite);
		else
			AppState.currentCategory = getResources().getString(
					R.string.latest_news);
		overridePendingTransition(0, 0);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.bottom_ll:

			if (newsList != null && newsList.size() > 0) {
				newsList.clear();
			}
			// Clearing the list and setting refreshRequested makes the reload start from an empty
			// list, page 1, behind a loading dialog.
			refreshRequested = true;
			pageNumber = 1;
			String newsUrl;
			// Example: if the bar reads latest news, the title becomes latest news, the bar
			// becomes favourite, and the latest-news path is fetched. The else branch does the
			// reverse and uses the popular path.
			if (bottomText.getText().toString()
					.equals(getResources().getString(R.string.latest_news))) {
				AppState.currentCategory = getResources().getString(
						R.string.latest_news);
				if (AppState.useTextStyler) {
					TextStyler.styleText(this,
							getResources().getString(R.string.latest_news),
							titleText);
					TextStyler.styleText(this,
							getResources().getString(R.string.favourite),
							bottomText);
				} else {
					titleText.setText(getResources().getString(
							R.string.latest_news));
					bottomText.setText(getResources().getString(
							R.string.favourite));
				}
				// Each list URL is the mobile base URL from ServerUrls followed by that list's
				// path.
				newsUrl = ServerUrls.getMobileUrl() + ServerUrls.getLatestNewsPath();
			} else {
				AppState.currentCategory = getResources().getString(
						R.string.favourite);
				if (AppState.useTextStyler) {
					TextStyler.styleText(this,
							getResources().getString(R.string.favourite),
							titleText);
					TextStyler.styleText(this,
							getResources().getString(R.string.latest_news),
							bottomText);
				} else {
					titleText.setText(getResources().getString(
							R.string.favourite));
					bottomText.setText(getResources().getString(
							R.string.latest_news));
	
				}
				newsUrl = ServerUrls.getMobileUrl()+ ServerUrls.getPopularNewsPath();
			}
			
			AppState.logDebug(logTag, "bottom_ll : " + newsUrl);
			loadNewsUrl(newsUrl);
			break;
			
		case R.id.refresh_Btn:
			pageNumber = 1;
			if (newsList != null && newsList.size() > 0) {
				newsList.clear();
			}
			refreshRequested = true;
			// Reloads the list that is showing: the bottom bar names the other one, as in onResume.
			loadNewsUrl(ServerUrls.getMobileUrl() + (bottomText.getText().toString()
					.equals(getResources().getString(R.string.latest_news)) ? ServerUrls.getPopularNewsPath() : ServerUrls.getLatestNewsPath()));
			break;

		default:
			break;
		}
	}

	private void loadNewsUrl(String url) {
		// Without a network only a toast is shown, yet the 30-second NewsLoadTimeout below is
		// still posted.
		if (NetworkUtil.isNetworkAvailable(context)) {
			if (refreshRequested) {
				refreshRequested = false;
				loadingDialog = ProgressDialog.show(this, "Loading News",
						"Please wait ...", false, false);
				loadingDialog.setCancelable(true);
			}
			// The URL being loaded is recorded in shared AppState before the task starts.
			AppState.newsListUrl = url;
			AppState.logError(logTag, " = " + AppState.newsListUrl + " >"
					+ pageNumber);
			new LatestNewsTask(this, url).execute();

		}else{
			Toast.makeText(this, "Please check your network connection.",
					Toast.LENGTH_SHORT).show();
		}
		
		// Posted on every call, so each load schedules its own NewsLoadTimeout for 30000 ms (30 s)
		// later.
		new Handler().postDelayed(new NewsLoadTimeout(this), 30000L);
	}

	final void loadTopNews(String url) {
		if ( NetworkUtil.isNetworkAvailable(context)) {
			// A non-null, non-empty remote base URL selects TopNewsTask with the given URL. Null
			// or empty falls back to fetchNews.
			if ( ServerUrls.getRemoteBaseUrl() != null && ServerUrls.getRemoteBaseUrl().length() > 0 ) {
				new TopNewsTask(this, url).execute();
			} else {
				fetchNews();
			}
			// The dialog is shown only if none exists yet, and the 30-second LoadingTimeout is
			// posted only together with a new dialog.
			if (loadingDialog == null) {
				loadingDialog = ProgressDialog.show(this, "Loading News",
						"Please wait...", false, false);
				loadingDialog.setCancelable(true);
				new Handler().postDelayed(new LoadingTimeout(this), 30000L);
			}

		} else {
			Toast.makeText(this, "Please check your network connection.",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * <b>parseNewsList</b><br>
	 * Method to parse Latest or Popular News
	 * 
	 * @param result
	 */
	final void parseNewsList(String result) {

		try {
			// A parse error is logged and swallowed. The adapter is still created or refreshed
			// below, so any items appended before the failure are shown.
			addNews(result, newsList);
		} catch (JSONException e) {
			AppState.logError(logTag, "parseResponse " + e.toString());
		} catch (Exception e) {
			AppState.logError(logTag, "parseResponse " + e.toString());
		}
		// The first call creates the adapter and attaches it to the list; later calls only tell it
		// the data changed.
		if (newsAdapter == null) {
			newsAdapter = new NewsAdapter(this, context);
			listView.setAdapter(newsAdapter);
		} else {
			newsAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Appends the articles of a response's "data" array to list; SubCategoryActivity parses
	 * its pages with it too.
	 */
	static void addNews(String result, ArrayList<NewsItem> list) throws JSONException {
		// If "data" is absent or not an array, optJSONArray gives null and the length call throws
		// a NullPointerException. The callers catch that as a general Exception.
		JSONObject object = new JSONObject(result);
		JSONArray newsArray = object.optJSONArray("data");
		if (newsArray.length() > 0) {
			JSONObject newsObject = null;

			// Items are added in array order, and a missing field becomes "" through optString. A
			// non-object element makes getJSONObject throw, which keeps the items added before it.
			for (int index = 0; index < newsArray.length(); index++) {
				NewsItem item = new NewsItem();
				newsObject = newsArray.getJSONObject(index);
				item.setId(newsObject.optString("id"));
				item.setHeadline(newsObject.optString("headline"));
				item.setImage(newsObject.optString("image"));
				item.setFolderName(newsObject.optString("folder_name"));
				item.setCreatedAt(newsObject.optString("created_at"));
				item.setCategoryId(newsObject.optString("category_id"));

				list.add(item);
			}
		}
	}

	/**
	 * <b>parseTopNews</b><br>
	 * Method to parse Top News
	 * 
	 * @param response
	 */

	final void parseTopNews(String response) {
		// Same parsing as addNews, but into topNewsList. The slider is added only when at least
		// one item parsed, and the latest-news load below runs even when parsing failed.
		try {
			JSONObject object = new JSONObject(response);
			JSONArray newsArray = object.optJSONArray("data");
			if (newsArray.length() > 0) {
				JSONObject newsObject = null;

				for (int index = 0; index < newsArray.length(); index++) {
					NewsItem item = new NewsItem();
					newsObject = newsArray.getJSONObject(index);
					item.setId(newsObject.optString("id"));
					item.setHeadline(newsObject.optString("headline"));
					item.setImage(newsObject.optString("image"));
					item.setFolderName(newsObject.optString("folder_name"));
					item.setCreatedAt(newsObject.optString("created_at"));
					item.setCategoryId(newsObject.optString("category_id"));
					topNewsList.add(item);
				}
			}

		} catch (JSONException e) {
			AppState.logError(logTag, "parseResponseTopNews " + e.toString());
		} catch (Exception e) {
			AppState.logError(logTag, "parseResponse " + e.toString());
		}
		
		if (topNewsList.size() > 0) {
			showHeaderSlider();
		}
        // This is where the first list load starts, so the news list is requested only after the
        // top-news response has been parsed.
        loadNewsUrl(ServerUrls.getMobileUrl()+ ServerUrls.getLatestNewsPath());
	}

	
	/**
	 * Each call adds another header view to listView.
	 */
	private void showHeaderSlider() {
		// Slide show for header section
		LayoutInflater inflater;
		LinearLayout headerView;
		inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		headerView = (LinearLayout) inflater.inflate(
				R.layout.layout_fullscreen_image, null, false);

		listView.addHeaderView(headerView);
		
		final ImageView imageView = (ImageView) headerView.findViewById(R.id.imgDisplay);
		// The headline TextView is looked up in the activity layout, while the image comes from
		// the inflated header.
		final TextView headlineText = (TextView) findViewById(R.id.headlines);
		
		final Handler handler = new Handler();
		Animation animFadeout = AnimationUtils.loadAnimation(
				this, R.anim.fadeout);
		
		int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		Animation animTranslate = new TranslateAnimation(0.0f,
				screenWidth-50, 0.0f, 0.0f);
		animTranslate.setDuration(4000);
		animTranslate.setFillAfter(true);

		try {
			// image slider
			handler.postDelayed(new HeaderSlideshowRunnable(this, imageView, handler,
					headlineText), 1000L);
			

			// Both arrow listeners work on the same image and headline views as the slideshow.
			final ImageButton rightSlide = (ImageButton) findViewById(R.id.right_arrow_Btn);
			rightSlide.setOnClickListener(new RightArrowListener(this, imageView, headlineText
					));
			final ImageButton leftSlide = (ImageButton) findViewById(R.id.left_arrow_Btn);
			leftSlide.setOnClickListener(new LeftArrowListener(this, imageView, headlineText));

		} catch (Exception ex) {
			// Any exception ends setup silently; the header view added above stays in the list.
			return;
		}
	}

}
