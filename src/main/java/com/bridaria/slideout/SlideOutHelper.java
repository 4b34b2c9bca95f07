/*
 * Slides a screenshot of the previous screen aside to reveal the slideout layout beneath it.
 * captureScreen stores the screenshot and the offset in static fields that every instance reads.
 * setup sets the layout, puts the bitmap on the cover view and positions the placeholder. slideIn
 * and slideOut then move the cover by the screen width less the offset. AnimationEndListener pins
 * the cover after slide-in, and HideEndListener is attached to slide-out. setup must come before
 * slideIn or slideOut, since it creates the cover view and both animations.
 */
package com.bridaria.slideout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.bridaria.bdlive24.R;

public class SlideOutHelper {
  /**
   * The static screenshot is recycled at each new capture, and offset stays -1 until the first
   * capture.
   */
  private static Bitmap background = null;
  private static int offset = -1;
  
  Activity activity;
  ImageView coverView;
  private boolean fromRight = false;
  private Animation showAnimation;
  private Animation hideAnimation;

  public static void captureScreen(Activity activity, int rootViewId, int offset) {
    if (background != null) {
      background.recycle();
    }
    // The visible frame's top is the status bar height. Example: a 1280-pixel-high screenshot with
    // top 50 gives a 1230-pixel background starting at row 50.
    Rect frame = new Rect();
    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
    int statusBarHeight = frame.top;
    ViewGroup rootView = (ViewGroup) activity.findViewById(rootViewId).getRootView();
    rootView.setDrawingCacheEnabled(true);
    Bitmap screenShot = Bitmap.createBitmap(rootView.getDrawingCache());
    rootView.setDrawingCacheEnabled(false);
    if (statusBarHeight != 0) {
      background = Bitmap.createBitmap(screenShot, 0, statusBarHeight, screenShot.getWidth(), screenShot.getHeight() - statusBarHeight);
      screenShot.recycle();
    } else {
      background = screenShot;
    }
    SlideOutHelper.offset = offset;
  }

  public SlideOutHelper(Activity activity) {
    this(activity, false);
  }

  public SlideOutHelper(Activity activity, boolean fromRight) {
    this.activity = activity;
    this.fromRight = fromRight;
  }

  public void setup() {
    activity.setContentView(R.layout.slideout);
    this.coverView = (ImageView) activity.findViewById(R.id.slidedout_cover);
    this.coverView.setImageBitmap(background);
    this.coverView.setOnClickListener(new CoverClickListener(this));
    if (this.fromRight) {
      // From the right, the placeholder moves right by 1.2 times the offset, so offset 200 gives x
      // 240; otherwise it sits at 0.
      int parentX = (int) (1.2F * offset);
      AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
          AbsoluteLayout.LayoutParams.MATCH_PARENT,
          AbsoluteLayout.LayoutParams.MATCH_PARENT, parentX, 0);
      View parent = this.activity.findViewById(R.id.slideout_placeholder);
      parent.setLayoutParams(params);
    } else {
      AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
          AbsoluteLayout.LayoutParams.MATCH_PARENT,
          AbsoluteLayout.LayoutParams.MATCH_PARENT, 0, 0);
      this.activity.findViewById(R.id.slideout_placeholder).setLayoutParams(
          params);
    }
    prepareAnimations();
  }

  public void slideIn() {
    coverView.startAnimation(showAnimation);
  }

  public void slideOut() {
    coverView.startAnimation(hideAnimation);
  }

  protected void prepareAnimations() {
    WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
    int screenX = wm.getDefaultDisplay().getWidth();
    // Example: width 480 and offset 100 give -380. Slide-in then moves the cover 380 px right,
    // leaving 100 px showing, and slide-out moves it 380 px back. From the right, the sign flips.
    int coverOffsetX = offset - screenX;
    if (fromRight) {
      coverOffsetX = -coverOffsetX;
    }
    showAnimation = new TranslateAnimation(
        TranslateAnimation.ABSOLUTE, 0.0F,
        TranslateAnimation.ABSOLUTE, -coverOffsetX,
        TranslateAnimation.ABSOLUTE, 0.0F,
        TranslateAnimation.ABSOLUTE, 0.0F);
    hideAnimation = new TranslateAnimation(
        TranslateAnimation.ABSOLUTE, 0.0F,
        TranslateAnimation.ABSOLUTE, coverOffsetX,
        TranslateAnimation.ABSOLUTE, 0.0F,
        TranslateAnimation.ABSOLUTE, 0.0F);
    // Both run for 400 ms. fillAfter holds the final position until the end listeners act.
    showAnimation.setDuration(400L);
    showAnimation.setFillAfter(true);
    showAnimation.setAnimationListener(new AnimationEndListener(this,
        coverOffsetX));
    hideAnimation.setDuration(400L);
    hideAnimation.setFillAfter(true);
    hideAnimation.setAnimationListener(new HideEndListener(this));
  }
}
