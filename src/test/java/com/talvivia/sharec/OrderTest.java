/*
 * Covers search and subscription: typing a code in OrderActivity and the result list that
 * OrderResultActivity shows. It checks subscribing and unsubscribing there or by long press on the
 * main list, and the cap of five subscriptions. It also covers the offline refusal and the tags
 * sent to the push service after each change, reading stored state back through StockCodeDBHelper.
 */
package com.talvivia.sharec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.talvivia.sharec.dbutil.StockCodeDBHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderTest extends AppTest {

    /**
     * Uses the same application context as the screens, so it sees the rows they store.
     */
    private final StockCodeDBHelper db = new StockCodeDBHelper(RuntimeEnvironment.getApplication());

    /** Types code into OrderActivity and opens the result screen that its search button starts. */
    static OrderResultActivity search(String code) {
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class).setup().get();
        ((EditText) order.findViewById(R.id.editCode)).setText(code);
        order.findViewById(R.id.searchBtn).performClick();
        // The search button is expected to finish OrderActivity and pass the typed code unchanged
        // as "searchCode".
        assertTrue(order.isFinishing());
        Intent next = shadowOf(order).getNextStartedActivity();
        assertEquals(code, next.getStringExtra("searchCode"));
        return Robolectric.buildActivity(OrderResultActivity.class, next).setup().get();
    }

    /** Taps the subscribe button of the only row that a search for code shows. */
    static ListView tapOnly(String code) {
        ListView list = search(code).findViewById(R.id.shareList);
        // Asserts a single match so that the tap is sure to hit the intended stock.
        assertEquals(1, list.getAdapter().getCount());
        row(list, 0).findViewById(R.id.o_add).performClick();
        return list;
    }

    @Test
    public void searchListsMatchingStocksWithTheirState() {
        OrderResultActivity result = search("00000");
        ListView list = result.findViewById(R.id.shareList);
        // The prefix 00000 is expected to match seven stocks, with row 0 already subscribed and
        // row 3 not.
        assertEquals(7, list.getAdapter().getCount());
        assertEquals("000001", text(row(list, 0), R.id.o_shareCode));
        assertEquals("平安银行", text(row(list, 0), R.id.o_shareName));
        assertEquals("取消订阅", text(row(list, 0), R.id.o_add));
        assertEquals("订阅", text(row(list, 3), R.id.o_add));
        // A non-empty result shows the tips and hides the empty marker; the search for 999 below
        // does the reverse.
        assertEquals(View.VISIBLE, result.findViewById(R.id.ordersearch_tips).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.noContent).getVisibility());

        result.findViewById(R.id.or_returenBtn).performClick();
        assertEquals(OrderActivity.class.getName(), next(result));

        OrderResultActivity none = search("999");
        assertEquals(View.VISIBLE, none.findViewById(R.id.noContent).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.ordersearch_tips).getVisibility());
    }

    @Test
    public void subscribeThenUnsubscribeFromTheSearchList() {
        ListView list = tapOnly("000004");
        assertTrue(db.isStockCodeOrder("000004"));
        assertEquals("取消订阅", text(row(list, 0), R.id.o_add));
        // After subscribing, the alias is null and the tags are every subscribed code: the two
        // starting ones plus 000004.
        assertEquals("setAliasAndTags null [000001, 000002, 000004]", lastPushCall());

        ListView main = launch().findViewById(R.id.my_list_view);
        assertEquals(3, main.getAdapter().getCount());
        assertEquals("国农科技", text(row(main, 2), R.id.shareName));
        // The main list gains the new stock in third place, with its price shown as a float.
        assertEquals("20.0", text(row(main, 2), R.id.o_price));

        NewsTest.push("401", "000004");
        // Subscribed stocks count pushed news as unread.
        assertEquals(1, (int) db.getStockCodeUnReader("000004"));
        // A second tap on the same row unsubscribes, which also clears the unread count and drops
        // the code from the tags.
        row(list, 0).findViewById(R.id.o_add).performClick();
        assertFalse(db.isStockCodeOrder("000004"));
        assertEquals("订阅", text(row(list, 0), R.id.o_add));
        assertEquals(0, (int) db.getStockCodeUnReader("000004"));
        assertEquals("setAliasAndTags null [000001, 000002]", lastPushCall());
    }

    @Test
    public void aSixthSubscriptionIsRefused() {
        // Three more subscriptions on top of the two starting ones make five.
        for (String code : new String[] { "000004", "000005", "000006" }) {
            tapOnly(code);
        }
        // The sixth is refused with an alert: nothing is stored, the button keeps 订阅 and the tags
        // keep the five codes.
        ListView list = tapOnly("000008");
        assertFalse(db.isStockCodeOrder("000008"));
        assertEquals("订阅", text(row(list, 0), R.id.o_add));
        assertEquals("订阅数目不能超过5",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("setAliasAndTags null [000001, 000002, 000004, 000005, 000006]", lastPushCall());
    }

    @Test
    public void offlineTapChangesNothing() {
        ListView list = search("000004").findViewById(R.id.shareList);
        // The network is dropped only after the search screen is built, so the list has its rows
        // when the tap is refused.
        goOffline();
        row(list, 0).findViewById(R.id.o_add).performClick();
        assertEquals("当前网络不可用，请检查网络连接！", ShadowToast.getTextOfLatestToast());
        assertFalse(db.isStockCodeOrder("000004"));
        // Being offline shows a toast and opens no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void longPressUnsubscribesFromTheMainList() {
        NewsTest.push("101", "000001");
        assertEquals(1, (int) db.getStockCodeUnReader("000001"));
        ListView list = launch().findViewById(R.id.my_list_view);
        // The listener is called directly with a null view, so the handler is expected to need
        // only the position.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认删除订阅吗？", shadowOf(ask).getMessage().toString());
        // Cancelling closes the dialog and keeps both stocks subscribed.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling lets the dismissal and any posted list update run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(db.isStockCodeOrder("000001"));

        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        // Confirming removes 000001 from the list, the store and the tags and clears its unread
        // count, leaving only 万科A.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("万科A", text(row(list, 0), R.id.shareName));
        assertFalse(db.isStockCodeOrder("000001"));
        assertEquals(0, (int) db.getStockCodeUnReader("000001"));
        assertEquals("setAliasAndTags null [000002]", lastPushCall());
    }
}
