/*
 * Stand-in for JPush's Android SDK (cn.jpush.android.api.JPushInterface), which no registry here
 * serves and which needs JPush's push service and native libraries. It keeps no connection: each
 * member logs its call and arguments with android.util.Log under the tag "JPushInterface". A push
 * is delivered as JPush's service would deliver it: a broadcast of ACTION_NOTIFICATION_RECEIVED,
 * with the app's package as category and the notification's extras in EXTRA_EXTRA.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Set;

public class JPushInterface {

	private static final String TAG = "JPushInterface";
	public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

	public static void setDebugMode(boolean debug) {
		Log.i(TAG, "setDebugMode " + debug);
	}

	public static void init(Context context) {
		// Unlike the real SDK, whose init starts JPush's service and registration, this only
		// writes a log line, and StartTest looks for exactly this message.
		Log.i(TAG, "init " + context.getPackageName());
	}

	public static void setAliasAndTags(Context context, String alias, Set<String> tags) {
		Log.i(TAG, "setAliasAndTags " + alias + " " + tags);
	}

	public static void stopPush(Context context) {
		Log.i(TAG, "stopPush");
	}

	public static void resumePush(Context context) {
		Log.i(TAG, "resumePush");
	}

	/** days: 0 is Sunday to 6 Saturday; push is let through from startHour to endHour. */
	public static void setPushTime(Context context, Set<Integer> days, int startHour, int endHour) {
		Log.i(TAG, "setPushTime " + days + " " + startHour + " " + endHour);
	}

}
