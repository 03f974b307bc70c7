/*
 * Base for the Robolectric tests. Before each test it makes AsyncTask work run inline. Its helpers
 * launch the main screen, build a list row and read a TextView. Others drop the network, read the
 * last logged push call and follow the activity that a finishing screen started.
 */
package com.talvivia.sharec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Runs each AsyncTask's background work at once, so a screen has its answer when set up. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void runTasksInPlace() {
        // Runnable::run as the executor runs each task's background work on the thread that calls
        // execute.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Launches MainActivity as the manifest's launcher does, in InitJpushApplication. */
    static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher stops pointing at MainActivity.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    static View row(ListView list, int position) {
        // Passing no convertView makes the adapter build a fresh row on each call, so tests fetch
        // the row again after a click to see the adapter's current data.
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void goOffline() {
        // With no active network ConnectionDetector reports false, which drives the offline
        // branches.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
    }

    /** The JPush stand-in's last logged call. */
    static String lastPushCall() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("JPushInterface");
        // Throws if nothing was logged under the tag yet.
        return logs.get(logs.size() - 1).msg;
    }

    /** The class of the screen that activity started as it finished. */
    static String next(Activity activity) {
        assertTrue(activity.isFinishing());
        // Robolectric removes the intent it returns, so each started activity can be read once.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
