/*
 * Opens the slide-out menu: on click it captures the screen's parrent_layout with an offset, then
 * starts MenuActivity with no transition animation.
 */
package com.bridaria.bdlive24;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;

import com.bridaria.slideout.SlideOutActivity;
import com.bridaria.slider.MenuActivity;

class SlideMenuClickListener implements View.OnClickListener
{
final Activity activity;

SlideMenuClickListener(Activity activityR)
{
    activity = activityR;
}

@Override
public void onClick(View v) {			
	
    // 50 dp converted to pixels for this display, e.g. 100 px at density 2.0.
    int xDelta = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, activity.getResources().getDisplayMetrics());

    SlideOutActivity.captureScreen(activity, R.id.parrent_layout, xDelta);

	Intent intent = new Intent(activity, MenuActivity.class);
	activity.startActivity(intent);
	activity.overridePendingTransition(0, 0);
}
}
