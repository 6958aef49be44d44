// Stand-in for the billing, sign-in and more-games SDK (not served by any registry): sign-in always
// succeeds at once, billing answers unpaid unless a test's own call sets another answer.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

public class GameInterface {
	public interface ILoginCallback {
		void onResult(int resultCode, String loginTime, Object obj);
	}

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	private static int payResult = 2;
	private static boolean musicEnabled = true;

	/** For tests only: the answer doBilling gives from now on (1 paid, 2 failed, others cancelled). */
	public static void setPayResult(int resultCode) {
		payResult = resultCode;
	}

	/** For tests only: the music state isMusicEnabled reports. */
	public static void setMusicEnabled(boolean enabled) {
		musicEnabled = enabled;
	}

	public static void initializeApp(Activity activity, String gameName, String provider,
			String serviceTel, String splash, ILoginCallback callback) {
		callback.onResult(1, String.valueOf(System.currentTimeMillis()), null);
	}

	public static void doBilling(Context context, boolean useSms, boolean repeated,
			String billingIndex, String cpParam, IPayCallback callback) {
		Log.d("GameInterface", "doBilling " + billingIndex + " " + cpParam);
		callback.onResult(payResult, billingIndex, null);
	}

	public static boolean isMusicEnabled() {
		return musicEnabled;
	}

	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context).setMessage("Exit?")
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				}).show();
	}

	public static void viewMoreGames(Context context) {
		Log.d("GameInterface", "viewMoreGames " + context);
	}
}
