/*
 * Adds nothing to SlideMenuClickListener; it only takes a HomeActivity as its screen.
 */
package com.bridaria.bdlive24;

/**
 * The home screen's slide button: captures the screen and opens the menu, as on a category list.
 */
class SlideButtonListener extends SlideMenuClickListener
{
SlideButtonListener(HomeActivity activityR)
{
	super(activityR);
}
}
