/*
 * Feedback screen with an email field, an opinion field and a send button. onCreate binds the
 * views and gives the send and back buttons listener objects that hold this activity. sendFeedback
 * clears messageText, shows a progress dialog and starts SendFeedbackTask with this activity.
 * Through that activity the task can reach the inputs, the dialog and the two Build getters.
 */
package com.bridaria.bdlive24;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bridaria.common.AppState;

import text.styling.support.TextStyler;

public class FeedBackActivity extends Activity {

	String supportEmail = "feedback@mail.example";
	String greeting = "hi";
	String messageText = "";
	ProgressDialog progressDialog;
	String deviceModel = "Samasumg";
	String osVersion = "4.0.1";
	EditText emailInput;
	EditText opinionInput;
	Button sendButton;
	ImageButton backButton;
	private TextView titleText;
	TextView emailLabel;
	TextView opinionLabel;

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.feedback_layout);
		bindViews();
	}

	final void sendFeedback() {
		// Resetting messageText first means each send starts from an empty message rather than the
		// text of a previous send.
		this.messageText = "";
		// The dialog is created indeterminate (true) and not cancelable (false). The next line
		// then makes it cancelable, so the back key can dismiss it; dismissing it does not stop
		// the task.
		this.progressDialog = ProgressDialog.show(this, "Sending Feedback",
				"Please Wait...", true, false);
		this.progressDialog.setCancelable(true);
		new SendFeedbackTask(this).execute();
	}

	/**
	 * Both getters read the running device's Build values each time they are called.
	 */
	final String getDeviceModel() {
		return Build.MODEL;
	}

	final String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	private void bindViews() {
		titleText = (TextView) findViewById(R.id.top_title);
		emailLabel = (TextView) findViewById(R.id.tv_email);
		opinionLabel = (TextView) findViewById(R.id.tv_motatmot);
		emailInput = (EditText) findViewById(R.id.email);
		opinionInput = (EditText) findViewById(R.id.motatom);
		sendButton = (Button) findViewById(R.id.send_feedBack);
		sendButton.setOnClickListener(new SendClickListener(this));
		backButton = (ImageButton) findViewById(R.id.btn_back);
		backButton.setOnClickListener(new FeedbackBackListener(this));
		// The same useTextStyler rule as on the other screens: TextStyler for flagged devices,
		// setText otherwise, with the same four strings either way.
		if (AppState.useTextStyler) {
			TextStyler.styleText(this,getResources().getString(R.string.feedback), titleText);
			TextStyler.styleText(this,getResources().getString(R.string.email), emailLabel);
			TextStyler.styleText(this,getResources().getString(R.string.feedBack_app), opinionLabel);
			TextStyler.styleText(this,getResources().getString(R.string.send_feedBack), sendButton);
		} else {
			titleText.setText(getResources().getString(R.string.feedback));
			emailLabel.setText(getResources().getString(R.string.email));
			opinionLabel.setText(getResources().getString(R.string.feedBack_app));
			sendButton.setText(getResources().getString(R.string.send_feedBack));
		}
	}
}
