/*
 * Listener for the slide-in animation. When it ends, the listener removes the animation from the
 * cover view and places the cover at x = -offset with AbsoluteLayout params. Clearing the
 * animation first keeps its fill-after translation from adding to the new position.
 */
package com.bridaria.slideout;

import android.view.animation.Animation;
import android.widget.AbsoluteLayout;

class AnimationEndListener implements Animation.AnimationListener {
  final SlideOutHelper owner;
  final int offset;

  AnimationEndListener(SlideOutHelper helper, int offset) {
    this.owner = helper;
    this.offset = offset;
  }

  @Override
  public void onAnimationStart(Animation animation) {}

  @Override
  public void onAnimationRepeat(Animation animation) {}

  @Override
  public void onAnimationEnd(Animation animation) {
    owner.coverView.setAnimation(null);
    AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
        AbsoluteLayout.LayoutParams.MATCH_PARENT, AbsoluteLayout.LayoutParams.MATCH_PARENT, -offset, 0);
    owner.coverView.setLayoutParams(params);
  }
}
