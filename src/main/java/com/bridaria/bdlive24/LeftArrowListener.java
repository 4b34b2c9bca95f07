/*
 * Reuses RightArrowListener with a step of -1; the count it adds keeps index 0 wrapping to the
 * last item.
 */
package com.bridaria.bdlive24;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Steps the header slider back to the previous top news item, wrapping at the start.
 */
class LeftArrowListener extends RightArrowListener
{
LeftArrowListener(HomeActivity activityR, ImageView imageViewR, TextView headlineTextR)
{
	super(activityR, imageViewR, headlineTextR, -1);
}
}
