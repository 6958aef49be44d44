/*
 * Hosts the Cocos2d-x game view and bridges it to the GameInterface billing library and to native
 * code. onCreate loads the layout, adds an empty full-screen FrameLayout for overlays, stores the
 * activity in actInstance and starts the library with a login callback that hands the login time
 * to native setLogin. The static entry points addmusic, tuichu and liulangengduo read library
 * state or actInstance, so they assume onCreate has already run. nostaticFun starts a purchase
 * whose result reaches native code through logSms, while openWebView and removeWebView build and
 * tear down a web overlay tracked by webViewShown, which onKeyDown checks.
 */
package com.raldanex.bigship;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import java.util.Date;
import java.util.Random;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class bigship2 extends Cocos2dxActivity {

	private Cocos2dxGLSurfaceView mGLView;

	static {
		// The native methods declared below resolve against this library, so it has to be loaded
		// before any of them is called.
		System.loadLibrary("game");
	}

	static bigship2 wuzombie = null;
	LinearLayout topLayout;
	FrameLayout m_webLayout;

	WebView m_webView;

	ImageView m_imageView;
	Button backButton;

	public static native void logSms(int rst);

	public static native void setShop(int i);

	public static native void setLogin(String rst);

	public static native void setMusic(int m);

	IServerRsp mResult;

	Handler mHandler;
	/**
	 * Set in onCreate and read by the static methods; it stays null until onCreate runs.
	 */
	public static Activity actInstance;
	/**
	 * True only from the end of openWebView's UI-thread runnable until removeWebView; onKeyDown
	 * uses it to decide whether a key closes the overlay.
	 */
	boolean webViewShown = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Application app = getApplication();
		String packageName = app.getPackageName();
		super.setPackageName(packageName);

		setContentView(R.layout.game_demo);
		mGLView = (Cocos2dxGLSurfaceView) findViewById(R.id.game_gl_surfaceview);

		mGLView.setTextField((Cocos2dxEditText) findViewById(R.id.textField));
		// An empty layer stacked over the game view, so openWebView can add overlay views without
		// touching the GL layout.
		m_webLayout = new FrameLayout(this);
		addContentView(m_webLayout, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));

		System.out.println("say!!2");
		actInstance = this;
		System.out.println("say!!");
		GameInterface.initializeApp(this, "开心口袋农场",
				"Example Games", "4000000000", null,
				new GameInterface.ILoginCallback() {
					@Override
					public void onResult(int resultCode, String loginTime,
							Object obj) {
						System.out.println("Login.Result=" + loginTime);
						// The login time is forwarded before the result code is checked, so native
						// code receives it for every code, not only 1, 2 and 22.
						setLogin(loginTime);
						if (resultCode == 1) {
							Toast.makeText(bigship2.this,
									"Login 隐士登录成功 " + loginTime,
									Toast.LENGTH_SHORT).show();
							Log.e("Wren", "no static Function is OK - By Wren------111--------");
						}
						
						if(resultCode==2){
							Toast.makeText(bigship2.this,
									"Login 隐士登录成功 " + loginTime,
									Toast.LENGTH_SHORT).show();
							Log.e("Wren", "no static Function is OK - By Wren---222-----------");
						}
						
						if(resultCode==22){
							Toast.makeText(bigship2.this,
									"Login 隐士登录成功",
									Toast.LENGTH_SHORT).show();
							Log.e("Wren", "no static Function is OK - By Wren-----333---------");
						}
					}
				});
	}
 
	@Override
	protected void onPause() {
		super.onPause();
		mGLView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mGLView.onResume();
	}

	/**
	 * Returns the constant 800 whatever i is; i is only logged.
	 */
	public int testFunWithIntAndRtn(int i) {
		Log.e("Wren",
				"静态函数示44例1.有参数，有返回值；传入的参数int=" + i);
		return 800;
	}

	// 静态函数调用
	public static void testFunWithInt(int i) {
		Log.e("Wren",
				"静态函数示例2.有参数，无返回值；传入的参数int=" + i);
	}

	/**
	 * Ignores i and returns the width of the default display.
	 */
	public  int getW(int i) {
		WindowManager wm = getWindowManager();
		int width = wm.getDefaultDisplay().getWidth();
		Log.e("Wren",
				"静态函数示例1.有参数，有返回值；传入的参数int=" + width);
		return width;
	}

	public static  Object rtnActivity() {
		return actInstance;
	}

	/**
	 * Maps the library's music flag onto native setMusic: enabled sends 0, disabled sends 1.
	 */
	public static void addmusic() { // 声音
		if (GameInterface.isMusicEnabled()) {
			setMusic(0);
		} else {
			setMusic(1);
		}
	}

	public static void tuichu() {
		Log.e("Wren","uuuuuua");
		// On confirm this ends the whole process with System.exit, unlike exitGame, which only
		// finishes this activity.
		GameInterface.exit(actInstance, new GameInterface.GameExitCallback() {
			@Override
			public void onConfirmExit() {
				System.exit(0);
			}

			@Override
			public void onCancelExit() {
				Log.e("Wren", "no static Function is OK - By Wren----11121212----------");
			}
		});
	}

	public static void liulangengduo() {
		Log.e("Wren", "gengduo delalalalallalala");
		GameInterface.viewMoreGames(actInstance);
	}

	/**
	 * Starts a purchase for item position i, for example i = 3 bills index "004". The callback
	 * sends logSms(0) for code 1 and logSms(-1) for code 2 or any other code, then shows the
	 * result as a toast.
	 */
	public  void nostaticFun(int i) {

		GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
			@Override
			public void onResult(int resultCode, String billingIndex, Object o) {
				String result = "";
				switch (resultCode) {
				case 1:
					result = "充值：[" + billingIndex + "] 成功！";
					Log.e("Wren", "no static Function is OK - By Wren-----444---------");
					logSms(0);
					break;
				case 2:
					result = "充值：[" + billingIndex + "] 失败！";
					Log.e("Wren", "no static Function is OK - By Wren-----5555--------");
					logSms(-1);
					break;
				default:
					result = "充值：[" + billingIndex + "] 取消！";
					Log.e("Wren", "no static Function is OK - By Wren-----6666---------");
					logSms(-1);
					break;
				}
				Toast.makeText(bigship2.this, result, Toast.LENGTH_SHORT).show();
			}
		};
		String billingIndex = getBillingIndex(i);
		System.out.println("billingIndex=====" + billingIndex);
		GameInterface.doBilling(this, true, true, billingIndex,
				getPaySerialNo(), payCallback);

	}

	/**
	 * Turns a zero-based position into a one-based code padded to three digits: 0 gives "001", 8
	 * gives "009", 9 gives "010"; positions of 99 or more give four digits, such as "0100".
	 */
	private String getBillingIndex(int pos) {
		if (pos < 9)
			return "00" + (pos + 1);
		else
			return "0" + (pos + 1);
	}

	/**
	 * Current time in milliseconds plus a fixed suffix, so two calls within the same millisecond
	 * produce the same serial number.
	 */
	private String getPaySerialNo() {
		String payserialNo = new Date().getTime() + "XYZ";
		System.out.println("pay serial no=" + payserialNo);
		return payserialNo;
	}

	private void exitGame() {
		GameInterface.GameExitCallback callback = new GameInterface.GameExitCallback() {
			@Override
			public void onConfirmExit() {
				bigship2.this.finish();
			}

			@Override
			public void onCancelExit() {
			}
		};
		GameInterface.exit(this, callback);
	}

	private void getPurchaseInfo() {
		// Runs the request two seconds later on the handler; the random digits make each request
		// URL differ, and mResult is passed to NetThread for the response.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				NetThread t = new NetThread(
						"http://203.0.113.10:10086/SecureProxy/api.jsp?type=2&act=get&random="
								+ getRandomNum(6), mResult);
				t.setRequestMethod("GET");
				t.setRequestHeader("content-type", "text/html");
				t.start();
			}
		}, 2000); // 延时2s
	}

	/**
	 * Builds nCount random decimal digits, keeping leading zeros; for example, 6 gives six digits
	 * such as "042917", and 0 gives an empty string.
	 */
	private String getRandomNum(int nCount) {
		Random rnd = new Random();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < nCount; i++) {
			int random = rnd.nextInt(10);
			sb.append(String.valueOf(random));
		}
		return sb.toString();
	}

	public void openWebView(final String url) {
		// Views may only be changed on the UI thread, so the whole overlay is built inside this
		// runnable.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Order matters: the dark gray image goes in first as a backdrop, then the layout
				// holding the WebView is stacked above it.
				m_imageView = new ImageView(bigship2.this);
				m_imageView.setBackgroundColor(Color.DKGRAY);
				m_webLayout.addView(m_imageView);
				topLayout = new LinearLayout(bigship2.this);
				m_webLayout.addView(topLayout);
				m_webView = new WebView(bigship2.this);
				topLayout.addView(m_webView, new LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT));
				m_webView.loadUrl(url);
				backButton = new Button(bigship2.this);
				backButton.setText("返回");
				backButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						removeWebView();
					}
				});
				// The back button is a child of the WebView itself, so removeWebView detaches it
				// from there.
				m_webView.addView(backButton);
				webViewShown = true;
			}
		});
	}

	/**
	 * Detaches the backdrop and layout from m_webLayout, empties them and destroys the WebView; it
	 * relies on openWebView having created all four views.
	 */
	public void removeWebView() {
		webViewShown = false;
		m_webLayout.removeView(m_imageView);
		m_imageView.destroyDrawingCache();
		m_webLayout.removeView(topLayout);
		topLayout.destroyDrawingCache();
		topLayout.removeView(m_webView);
		m_webView.removeView(backButton);
		m_webView.destroy();
		backButton.destroyDrawingCache();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A key closes the overlay when it is open; otherwise it goes on to the default handling,
		// so Back leaves the game.
		if (webViewShown)
			removeWebView();
		else
			return super.onKeyDown(keyCode, event);
		// Reached only after closing the overlay; super is skipped, so the key does not also get
		// its default handling.
		return false;
	}
}
