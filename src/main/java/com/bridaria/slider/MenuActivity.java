package com.bridaria.slider;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.Window;

import com.bridaria.slideout.SlideOutHelper;
import com.bridaria.bdlive24.R;

public class MenuActivity extends FragmentActivity
{
private SlideOutHelper slidingMenu;

@Override
public void onCreate(Bundle savedInstanceState)
{
	super.onCreate(savedInstanceState);
	requestWindowFeature(Window.FEATURE_NO_TITLE);

	// The back button is used as the trigger for the sliding menu.
	slidingMenu = new SlideOutHelper(this);
	// Setup runs before the menu fragment is added and slideIn is called.
	slidingMenu.setup();

	// Show menu on default
	// A recreated activity gets back the menu that the system restored, so none is added then.
	if (savedInstanceState == null)
	{
		getSupportFragmentManager().beginTransaction().add(R.id.slideout_placeholder, new CategoryFragment(), "menu").commit();
	}
	
	// Slides in only after the menu fragment transaction is committed.
	slidingMenu.slideIn();
}

@Override
public boolean onKeyDown(int keyCode, KeyEvent event)
{
	boolean result = false;
	
	// Back slides the menu out instead of the default handling; other keys go to the superclass.
	if (keyCode == KeyEvent.KEYCODE_BACK)
	{
		slidingMenu.slideOut();
		result = true;
	}
	else
	{
		result = super.onKeyDown(keyCode, event);
	}
	
	return result;
}

public SlideOutHelper getSlidingMenu()
{
	return slidingMenu;
}
}
