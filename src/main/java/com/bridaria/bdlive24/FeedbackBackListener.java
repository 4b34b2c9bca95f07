/*
 * Only narrows the constructor to FeedBackActivity; closing is inherited unchanged.
 */
package com.bridaria.bdlive24;

/**
 * FeedBackActivity's back button: closes the form.
 */
class FeedbackBackListener extends BackClickListener
{
FeedbackBackListener(FeedBackActivity activityR)
{
	super(activityR);
}
}
