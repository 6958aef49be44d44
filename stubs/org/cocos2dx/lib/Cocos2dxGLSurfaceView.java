// Stand-in for the cocos2d-x engine's GL view: no renderer is rebuilt, so pause and resume are only
// logged and never reach GLSurfaceView's GL thread.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTextField(Cocos2dxEditText textField) {
		Log.d("cocos2dx", "setTextField " + textField.getId());
	}

	@Override
	public void onPause() {
		Log.d("cocos2dx", "onPause");
	}

	@Override
	public void onResume() {
		Log.d("cocos2dx", "onResume");
	}
}
