/*
 * Tapping the cover image plays the helper's slide-out animation.
 */
package com.bridaria.slideout;

import android.view.View;

class CoverClickListener implements View.OnClickListener {
  final SlideOutHelper helper;

  CoverClickListener(SlideOutHelper helper) {
    this.helper = helper;
  }

  @Override
  public void onClick(View view) {
    this.helper.slideOut();
  }
}
