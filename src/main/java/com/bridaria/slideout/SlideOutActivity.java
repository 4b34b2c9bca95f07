/*
 * Activity whose whole screen is set up by SlideOutHelper: onCreate builds the layout and plays
 * the slide-in animation. setup reads the static bitmap and offset that captureScreen stores, so
 * captureScreen has to run before this activity is created.
 */
package com.bridaria.slideout;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

public class SlideOutActivity extends Activity {
    private SlideOutHelper helper;

    public static void captureScreen(Activity activity, int rootViewId, int offset) {
        SlideOutHelper.captureScreen(activity, rootViewId, offset);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new SlideOutHelper(this);
        helper.setup();
        helper.slideIn();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key plays the slide-out animation and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            helper.slideOut();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
