/*
 * Robolectric tests that take two screens through their full startup with setup(), then check the
 * help page's WebView and key handling and the list screen's empty start.
 */
package com.raldanex.bigship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	@Test
	public void helpScreenLoadsTheHelpPageAndClosesOnAKey() {
		WebViewDemo help = Robolectric.buildActivity(WebViewDemo.class).setup().get();
		WebView webView = help.findViewById(R.id.webView1);
		// The shadow records the last URL handed to loadUrl, so this checks what the screen loaded
		// during startup.
		assertEquals("http://203.0.113.10:9000/help", shadowOf(webView).getLastLoadedUrl());
		// Calls onKeyDown directly, without dispatch; a menu key must finish the help screen.
		help.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertTrue(help.isFinishing());
	}

	@Test
	public void listScreenOpensEmpty() {
		list screen = Robolectric.buildActivity(list.class).setup().get();
		assertFalse(screen.isFinishing());
		// Zero rows means the list has no entries when it opens.
		assertEquals(0, screen.getListView().getCount());
	}
}
