/*
 * Keeps the Handler passed to init in a static field and declares two natively implemented
 * methods.
 */
package com.raldanex.bigship;

import android.os.Handler;

public class JniTestHelper {    
    private static Handler mHandler;
    
    public static void init(Handler handler) {
        mHandler = handler;
    }
    
    public static native void setPackageName(final String packageName);
    public static native void exitApp();
}
