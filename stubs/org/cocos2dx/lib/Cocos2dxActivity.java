// Stand-in for the cocos2d-x engine's activity (the engine is not rebuilt here): it only logs what it is handed.
package org.cocos2dx.lib;

import android.app.Activity;
import android.util.Log;

public class Cocos2dxActivity extends Activity {
	protected void setPackageName(String packageName) {
		Log.d("cocos2dx", "setPackageName " + packageName);
	}
}
