/*
 * Loads the native megjb library once, when the application process starts.
 */
package com.raldanex.bigship;

import android.app.Application;

public class CmgameApplication extends Application {
	@Override
	public void onCreate() {
		System.loadLibrary("megjb");
	}
}
