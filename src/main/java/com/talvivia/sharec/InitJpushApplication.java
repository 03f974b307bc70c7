/*
 * Application subclass that, once the process starts, calls the superclass, turns on JPush debug
 * mode and initializes JPush before any activity runs.
 */
package com.talvivia.sharec;

import android.app.Application;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

public class InitJpushApplication extends Application {
    private static final String TAG = "InitJpushApplication";

    @Override
    public void onCreate() {
        Log.d(TAG, "onCreate");
        super.onCreate();
        //Set debug mode
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

}
