package com.ch.fyte4uch;

import android.support.multidex.MultiDexApplication;

/**
 * Extending MultiDexApplication lets the app load classes from more than one dex file on platforms
 * without native multidex support.
 */
public class MyApp extends MultiDexApplication {

	/**
	 * Code partagé par toutes les activités
	 */
	@Override
	public void onCreate()
	{
		// Must stay first: it runs the multidex setup before any shared code here uses the app's
		// classes.
		super.onCreate();
	}
	

}
