/*
 * Turns each notification broadcast into a stored news row. The JSON extras are parsed into
 * ExtraMsg, and its wid and sid go to StockCodeDBHelper.addCodeNews; the subscribed stock's unread
 * count later reflects these rows.
 */
package com.talvivia.sharec;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.talvivia.sharec.dbutil.StockCodeDBHelper;
import com.talvivia.sharec.entity.ExtraMsg;

/**
 * Stores the news id that a pushed notification carries in its extras, {"wid": …, "sid": …}, as
 * an unread row of stock_news.
 */
public class PushReceiver extends BroadcastReceiver {
	private static final String TAG = "PushReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
		Log.d(TAG, "onReceive " + extras);
		// Gson returns null for missing or empty extras, so such a broadcast stores nothing.
		ExtraMsg msg = new Gson().fromJson(extras, ExtraMsg.class);
		if (msg != null) {
			new StockCodeDBHelper(context).addCodeNews(msg.getWid(), msg.getSid());
		}
	}

}
