/*
 * Wraps a translucent, title-less Dialog that shows custom_progress_dialog; isCancelable decides
 * whether Back can close it, and dismiss closes it through cancel.
 */
package com.bridaria.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.bridaria.bdlive24.R;

public class LoadingDialog
{
private Dialog dialog;

public LoadingDialog(Context context, boolean isCancelable)
{
	dialog = new Dialog(context, android.R.style.Theme_Translucent);
	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	dialog.setContentView(R.layout.custom_progress_dialog);
	dialog.setCancelable(isCancelable);
}

public void show()
{
	dialog.show();
}

public void dismiss()
{
	dialog.cancel();
}
}
