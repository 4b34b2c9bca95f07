/*
 * NewsListener with a step of +1, so the same bounds check stops it.
 */
package com.bridaria.bdlive24;

/**
 * The next button: shows the article after the current one. At the last article it stays where it
 * is.
 */
class NextNewsListener extends NewsListener
{
NextNewsListener(DetailsNews activityR)
{
	super(activityR, 1);
}
}
