/*
 * Shows one news story in a WebView and lets the user share it. onCreate reads the story URL and
 * the share URL from the launching Intent's extras. It then binds the header, the previous and
 * next labels and the buttons to listener objects that each get this activity. Last, it loads the
 * page while a LoadingDialog is shown. The dialog is kept in loader and the share link in
 * shareUrl, so code outside onCreate can reach them later.
 */
package com.bridaria.bdlive24;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bridaria.common.AppState;
import com.bridaria.common.LoadingDialog;

import text.styling.support.TextStyler;

public class DetailsNews extends Activity {

	Context context;

	ImageButton backButton;

	ProgressBar progressBar;
	TextView titleText;
	TextView previousNewsText;
	TextView nextNewsText;
	String logTag = "DetailsNews";
	String detailsUrl = "";
	String shareUrl = "";
	Bundle extras;
	Button shareButton;
	private WebView webView;
	String loadingText = "Loading Story";
	LoadingDialog loader = null;
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.details_news_layout);
		context = this;

		// The launching Intent is expected to carry extras with "Details_url" and "urlShare".
		// getString returns null for a key that is missing.
		extras = getIntent().getExtras();
		detailsUrl = extras.getString("Details_url");
		shareUrl = extras.getString("urlShare");
		AppState.logDebug(logTag, "detailsUrl " + detailsUrl + " urlShare " + shareUrl);

		// Views must be bound before loadWebPage, which uses the webView found here.
		bindViews();

		loadWebPage();
	}

	@SuppressLint("SetJavaScriptEnabled")
	final void loadWebPage() {
		// The settings go to the WebView that bindViews found. loadUrl only starts the request, so
		// the dialog and client below are set up while the page is still loading.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(detailsUrl);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		
		// The dialog is stored in the loader field rather than a local, so code outside this
		// method can dismiss it once the page is done.
		loader = new LoadingDialog(context, false);
		loader.show();
		webView.setWebViewClient(new UrlWebViewClient(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Passing 0 for both animations turns off the transition when this screen comes back to
		// the front.
		overridePendingTransition(0, 0);
	}

	/**
	 * bind views with resources
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void bindViews() {
		previousNewsText = (TextView) findViewById(R.id.tv_previous_news);
		shareButton = (Button) findViewById(R.id.share_Btn);
		nextNewsText = (TextView) findViewById(R.id.tv_next_news);
		titleText = (TextView) findViewById(R.id.top_title);
		webView = (WebView) findViewById(R.id.web_view_details);
		backButton = (ImageButton) findViewById(R.id.btn_back);
		backButton.setOnClickListener(new BackClickListener(this));
		// HomeActivity sets AppState.useTextStyler for certain device models. It only decides
		// whether the texts go through TextStyler or plain setText; both branches show the same
		// three strings.
		if (AppState.useTextStyler) {
			TextStyler.styleText(this, AppState.currentCategory, titleText);
			TextStyler.styleText(this, getResources().getString(R.string.previous), previousNewsText);
			TextStyler.styleText(this, getResources().getString(R.string.next), nextNewsText);
		} else {
			titleText.setText(AppState.currentCategory);
			previousNewsText.setText(getResources().getString(R.string.previous));
			nextNewsText.setText(getResources().getString(R.string.next));
		}
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		// Each listener is given this activity so it can call back into it.
		previousNewsText.setOnClickListener(new NewsListener(this));
		nextNewsText.setOnClickListener(new NextNewsListener(this));
		shareButton.setOnClickListener(new ShareClickListener(this));
	}


	/**
	 * Hands the stored shareUrl, its spaces encoded, to the system share chooser as plain text.
	 */
	final void shareNews(String detailsNews) {
		// replaceAll takes a regex, and a single space matches literally, so "a b" becomes
		// "a%20b". The field itself is overwritten, so a second call finds no spaces left.
		shareUrl = shareUrl.replaceAll(" ", "%20");
		AppState.logDebug(logTag, shareUrl);
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");
		// This flag lets the system clear the chooser's target from this task when the task is
		// reset.
		share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		share.putExtra(Intent.EXTRA_SUBJECT, "Subject");
		share.putExtra(Intent.EXTRA_TEXT, shareUrl);
		// createChooser makes the system ask which app to share with each time, using "Sharing
		// News!" as the title.
		startActivity(Intent.createChooser(share, "Sharing News!"));
	}
   
}
