/*
 * Holds one row's child views so getView skips repeated lookups.
 */
package com.bridaria.bdlive24;

import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder 
{
TextView titleView;
TextView dateView;
ImageView thumbnailView;
}
