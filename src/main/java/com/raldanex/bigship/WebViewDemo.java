/*
 * Shows a help page in a WebView hosted by a Cocos2d-x activity. onCreate swaps in the webview
 * layout, focuses the view and loads the page, while onKeyDown handles every key press.
 */
package com.raldanex.bigship;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.cocos2dx.lib.Cocos2dxActivity;

public class WebViewDemo extends Cocos2dxActivity {  
  
	private WebView mWebView;
	private Handler mHandler = new Handler();
	
    @Override  
    public void onCreate(Bundle icicle) {  
        super.onCreate(icicle);
        Log.e("Pilot", "ppppppppp--");
        setContentView(R.layout.webview);
        mWebView = (WebView) findViewById(R.id.webView1);
        mWebView.requestFocus();
        mWebView.loadUrl("http://203.0.113.10:9000/help");
    }
     
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
        Log.e("Pilot", "ppppppppp--666");
        // finish runs before the check, so any key closes the activity; a first, non-repeated back
        // press with page history also steps the page back and returns true.
        finish();//直接关闭当前webView
        if (mWebView.canGoBack() && event.getKeyCode() == KeyEvent.KEYCODE_BACK  
                && event.getRepeatCount() == 0) {  
        	Log.e("Pilot", "ppppppppp--2");
        	mWebView.goBack(); //返回上一页面 
        	
            return true;  
        }  
        return super.onKeyDown(keyCode, event);  
    }  
}
