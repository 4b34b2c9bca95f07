/*
 * Listens to the SlideOutHelper hide animation and finishes that helper's activity when the
 * animation ends.
 */
package com.bridaria.slideout;

import android.view.animation.Animation;

/**
 * Once the cover has slid back over the menu, closes the menu's activity without a transition.
 */
class HideEndListener implements Animation.AnimationListener {
  final SlideOutHelper owner;

  HideEndListener(SlideOutHelper helper) {
    this.owner = helper;
  }

  @Override
  public void onAnimationStart(Animation animation) {}

  @Override
  public void onAnimationRepeat(Animation animation) {}

  @Override
  public void onAnimationEnd(Animation animation) {
    owner.activity.finish();
    // Called right after finish, so the closing screen gets no default exit animation.
    owner.activity.overridePendingTransition(0, 0);
  }
}
