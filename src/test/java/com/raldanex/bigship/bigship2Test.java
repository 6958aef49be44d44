/*
 * Robolectric tests for the game activity, started the way the launcher starts it and checked
 * through logs, toasts, dialogs and view state. GameInterface keeps its answers in statics that
 * outlive a test, so resetSdk restores them after each one. Logs are matched by tag and exact
 * message through logged.
 */
package com.raldanex.bigship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import cn.cmgame.billing.api.GameInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class bigship2Test {
	private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
	/**
	 * A down and up pair makes a full back press when sent through dispatchKeyEvent.
	 */
	private static final KeyEvent BACK_UP = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);

	/** Starts the app as the launcher does: the manifest's launcher intent, through CmgameApplication. */
	private static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
		// The launcher intent resolves the activity the manifest marks as launcher, and its class
		// is loaded by name from that intent.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.raldanex.bigship");
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup();
	}

	/**
	 * Returns true on the first exact match among every log under the tag; logs pile up within a
	 * test until ShadowLog.clear().
	 */
	private static boolean logged(String tag, String msg) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(msg)) {
				return true;
			}
		}
		return false;
	}

	@After
	public void resetSdk() {
		// 2 and true are GameInterface's starting values, so no test depends on what an earlier
		// one set.
		GameInterface.setPayResult(2);
		GameInterface.setMusicEnabled(true);
	}

	@Test
	public void startsThenPausesAndResumes() throws Exception {
		ActivityController<? extends Activity> controller = launch();
		bigship2 game = (bigship2) controller.get();
		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		assertTrue(logged("cocos2dx", "setPackageName com.raldanex.bigship"));
		assertTrue(game.findViewById(R.id.game_gl_surfaceview).isShown());
		assertTrue(game.findViewById(R.id.textField).isShown());
		assertTrue(logged("cocos2dx", "setTextField " + R.id.textField));
		String toast = ShadowToast.getTextOfLatestToast();
		assertTrue(toast.startsWith("Login 隐士登录成功 "));
		// Sign-in answers during launch, and the toast text after the fixed prefix must match the
		// value logged by setLogin.
		assertTrue(logged("game", "setLogin " + toast.substring("Login 隐士登录成功 ".length())));

		controller.pause();
		assertTrue(logged("cocos2dx", "onPause"));
		controller.resume();
		assertTrue(logged("cocos2dx", "onResume"));
	}

	@Test
	public void buyingAnItemAnswersEachResult() throws Exception {
		bigship2 game = (bigship2) launch().get();
		// With the default answer 2 the purchase fails. The shown index is one more than the
		// argument, padded to three digits: 0 gives 001 and 9 gives 010.
		game.nostaticFun(0);
		assertEquals("充值：[001] 失败！", ShadowToast.getTextOfLatestToast());
		assertTrue(logged("game", "logSms -1"));

		GameInterface.setPayResult(1);
		game.nostaticFun(9);
		assertEquals("充值：[010] 成功！", ShadowToast.getTextOfLatestToast());
		assertTrue(logged("game", "logSms 0"));

		// Clearing the logs makes the later "logSms -1" check match only this third purchase, not
		// the first.
		ShadowLog.clear();
		// Any answer other than 1 or 2 is reported as cancelled.
		GameInterface.setPayResult(3);
		game.nostaticFun(0);
		assertEquals("充值：[001] 取消！", ShadowToast.getTextOfLatestToast());
		assertTrue(logged("game", "logSms -1"));
	}

	@Test
	public void musicSettingSendsTheInverseFlag() throws Exception {
		launch();
		// The flag sent is the inverse of isMusicEnabled: true gives setMusic 0 and false gives
		// setMusic 1.
		bigship2.addmusic();
		assertTrue(logged("game", "setMusic 0"));
		GameInterface.setMusicEnabled(false);
		bigship2.addmusic();
		assertTrue(logged("game", "setMusic 1"));
	}

	@Test
	public void exitDialogCancelKeepsTheGame() throws Exception {
		bigship2 game = (bigship2) launch().get();
		bigship2.tuichu();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs whatever the click posted to the main looper before the log is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged("Wren", "no static Function is OK - By Wren----11121212----------"));
		assertFalse(game.isFinishing());
	}

	@Test
	public void moreGamesAsksWithTheRunningActivity() throws Exception {
		bigship2 game = (bigship2) launch().get();
		bigship2.liulangengduo();
		// The log holds the context's toString, so matching the game's toString shows the running
		// activity was passed.
		assertTrue(logged("GameInterface", "viewMoreGames " + game));
	}

	@Test
	public void getWGivesTheWindowWidth() throws Exception {
		bigship2 game = (bigship2) launch().get();
		assertEquals(game.getResources().getDisplayMetrics().widthPixels, game.getW(0));
	}

	@Test
	public void webOverlayClosesOnKeyOrBackButton() throws Exception {
		bigship2 game = (bigship2) launch().get();
		assertEquals(0, game.m_webLayout.getChildCount());

		game.openWebView("http://127.0.0.1/page");
		View[] overlay = {game.m_imageView, game.topLayout, game.m_webView, game.backButton};
		for (View view : overlay) {
			assertTrue(view.isShown());
		}
		assertEquals("http://127.0.0.1/page", shadowOf(game.m_webView).getLastLoadedUrl());
		// Back while the overlay is shown returns false, yet it clears webViewShown and detaches
		// each overlay view.
		assertFalse(game.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
		assertFalse(game.webViewShown);
		for (View view : overlay) {
			assertNull(view.getParent());
		}

		game.openWebView("http://127.0.0.1/page");
		// The overlay's own back button closes it too, leaving m_webLayout empty and the activity
		// running.
		game.backButton.performClick();
		assertFalse(game.webViewShown);
		assertEquals(0, game.m_webLayout.getChildCount());
		assertFalse(game.isFinishing());

		// With no overlay open, a full back press reaches the activity and finishes it.
		game.dispatchKeyEvent(BACK);
		game.dispatchKeyEvent(BACK_UP);
		assertTrue(game.isFinishing());
	}
}
