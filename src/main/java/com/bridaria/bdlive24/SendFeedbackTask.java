/*
 * doInBackground builds the message and fills the activity's deviceModel, osVersion and
 * messageText. onPostExecute, on the UI thread, closes progressDialog and opens a chooser for a
 * mail intent carrying messageText.
 */
package com.bridaria.bdlive24;

import android.content.Intent;
import android.os.AsyncTask;

/**
 * Composes the feedback message with the device's model and OS version, then hands it to a mail
 * app addressed to the support address.
 */
class SendFeedbackTask extends AsyncTask<Void, Void, Void>
{
final FeedBackActivity activity;

SendFeedbackTask(FeedBackActivity activityR)
{
	activity = activityR;
}

@Override
protected Void doInBackground(Void... params)
{
	activity.deviceModel = activity.getDeviceModel();
	activity.osVersion = activity.getOsVersion();
	// Layout: the greeting, a blank line, the opinion, a blank line, then the Email, Device and
	// Android lines.
	activity.messageText = activity.greeting + ",\n\n"
			+ activity.opinionInput.getText().toString() + "\n\n"
			+ "Email: " + activity.emailInput.getText().toString() + "\n"
			+ "Device: " + activity.deviceModel + "\n"
			+ "Android: " + activity.osVersion;
	return null;
}

@Override
protected void onPostExecute(Void unused)
{
	super.onPostExecute(unused);
	// progressDialog must be set before execute, or this line throws.
	activity.progressDialog.dismiss();
	Intent email = new Intent(Intent.ACTION_SEND);
	// message/rfc822 limits the chooser to apps that handle mail.
	email.setType("message/rfc822");
	email.putExtra(Intent.EXTRA_EMAIL, new String[] { activity.supportEmail });
	email.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
	email.putExtra(Intent.EXTRA_TEXT, activity.messageText);
	activity.startActivity(Intent.createChooser(email, "Send feedback"));
}
}
