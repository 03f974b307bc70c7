/*
 * Robolectric tests of the app's start: the application class and its push initialisation, the
 * main list's rows and price colours, the add button's navigation, the offline warning and the two
 * dialogs. The helpers launch, row, text, next and goOffline are inherited from AppTest. The list
 * is expected to hold exactly two stocks, in this order.
 */
package com.talvivia.sharec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talvivia.sharec.viewutil.ImageViewDialog;
import com.talvivia.sharec.viewutil.LoadingDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTest {

    @Test
    public void startListsTheSeededStocks() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof InitJpushApplication);
        // This holds only if the application calls JPushInterface.init with a context whose
        // package is com.talvivia.sharec, because the stub logs "init " plus that package name.
        assertTrue(ShadowLog.getLogsForTag("JPushInterface").stream()
                .anyMatch(l -> l.msg.equals("init com.talvivia.sharec")));
        MainActivity main = launch();
        ListView list = main.findViewById(R.id.my_list_view);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("000001", text(row(list, 0), R.id.shareCode));
        assertEquals("平安银行", text(row(list, 0), R.id.shareName));
        assertEquals("万科A", text(row(list, 1), R.id.shareName));
        TextView up = row(list, 0).findViewById(R.id.o_price);
        assertEquals("11.35", up.getText().toString());
        // The two rows must get different colours: the first row's price is red (248, 0, 58) and
        // the second row's is green (6, 188, 49).
        assertEquals(Color.rgb(248, 0, 58), up.getCurrentTextColor());
        TextView down = row(list, 1).findViewById(R.id.o_price);
        assertEquals("8.42", down.getText().toString());
        assertEquals(Color.rgb(6, 188, 49), down.getCurrentTextColor());
        // The goLoad view must be GONE, not just INVISIBLE, once the list is shown.
        assertEquals(View.GONE, main.findViewById(R.id.goLoad).getVisibility());

        main.findViewById(R.id.add).performClick();
        // next must give the class name of the activity that the add click started.
        assertEquals(OrderActivity.class.getName(), next(main));
    }

    @Test
    public void startOfflineWarns() {
        goOffline();
        launch();
        // The toast must match this text exactly, including its full-width punctuation.
        assertEquals("当前网络不可用，请检查网络连接！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dialogsOpenWithTheirLayouts() {
        // A bare Activity hosts the dialogs, so MainActivity's startup plays no part in this test.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog loading = new LoadingDialog(activity);
        loading.show();
        assertTrue(loading.isShowing());
        ImageViewDialog image = new ImageViewDialog(activity, "");
        image.show();
        image.findViewById(R.id.bigImage).performClick();
        // Clicking the big image must dismiss the dialog.
        assertFalse(image.isShowing());
    }
}
