/*
 * Drives the news features end to end: notifications stored by PushReceiver and the unread badge
 * on the main list. It also checks the news screen with its refresh, empty and offline states, and
 * up and down votes against the server. Thumbnails, the large-image dialog and the share text are
 * covered too. OrderTest also uses the push helper.
 */
package com.talvivia.sharec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import cn.jpush.android.api.JPushInterface;

import com.talvivia.sharec.dbutil.DBHelper;
import com.talvivia.sharec.dbutil.HttpHelper;
import com.talvivia.sharec.entity.StockNews;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class NewsTest extends AppTest {

    /** Delivers a notification as the push service does. */
    static void push(String wid, String sid) {
        Application app = RuntimeEnvironment.getApplication();
        // The category is the package name and the extras are the JSON that PushReceiver parses
        // into ExtraMsg.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"wid\":\"" + wid + "\",\"sid\":\"" + sid + "\"}"));
        // Broadcasts are delivered through the main looper, so idling it lets the receiver store
        // the row before push returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static NewsActivity open(String code, String name) {
        Intent intent = new Intent().putExtra("stockCode", code).putExtra("stockName", name);
        return Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
    }

    static StockNews server(String wid) {
        // Reads the server's current copy of the item each time, so vote tests compare against
        // live counts rather than fixed numbers.
        return HttpHelper.getStockNewsByWids(wid, "0").get(0);
    }

    static int upFlag(String wid) {
        // The up column holds this item's vote state: the vote test expects 1 after voting up and
        // 2 after switching to down.
        Cursor cur = new DBHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("select up from stock_news where wid=?", new String[] { wid });
        cur.moveToFirst();
        int up = cur.getInt(0);
        cur.close();
        return up;
    }

    static int background(View row, int id) {
        // Gives the drawable resource the background was inflated from, which tells the voted and
        // unvoted button images apart.
        return shadowOf(row.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void notificationsShowOnTheBadge() {
        push("101", "000001");
        push("102", "000001");
        // The repeated wid 101 is expected to count once, so the first stock's badge reads 2 and
        // not 3.
        push("101", "000001");
        // Launch comes after the pushes so that the main list reads the counts when it is created.
        ListView list = launch().findViewById(R.id.my_list_view);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.notice).getVisibility());
        assertEquals("2", text(row(list, 0), R.id.notice));
        // Row 1, the second subscribed stock, got no pushes and so hides its badge.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.notice).getVisibility());
    }

    @Test
    public void newsScreenListsStoredNewsAndMarksThemRead() {
        push("101", "000001");
        push("102", "000001");
        MainActivity main = launch();
        ListView stocks = main.findViewById(R.id.my_list_view);
        stocks.performItemClick(row(stocks, 0), 0, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        // The news screen is built from the very intent the main list started, so it gets the
        // extras the main list passes.
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, next).setup().get();
        assertEquals("平安银行", text(news.getWindow().getDecorView(), R.id.sh_Title));
        ListView list = news.findViewById(R.id.shareNewsList);
        assertEquals(2, list.getAdapter().getCount());
        View item = row(list, 1);
        assertEquals("消息来自：证券时报", text(item, R.id.newsSource));
        assertEquals("平安银行发布季度报告，净利润同比增长。", text(item, R.id.newsContent));
        assertEquals("2026-12-14 09:35", text(item, R.id.newsTime));
        // substring(5) drops the five-character 消息来自： prefix, which row 1 shows in full.
        assertEquals("财经快讯", text(row(list, 0), R.id.newsSource).substring(5));
        assertEquals("0", text(row(list, 0), R.id.upBtn));
        assertEquals(View.GONE, news.findViewById(R.id.noContent).getVisibility());
        assertEquals(View.GONE, news.findViewById(R.id.goLoad).getVisibility());

        Object before = list.getAdapter();
        // Refresh is expected to install a new adapter rather than update the old one, with the
        // same two items.
        news.findViewById(R.id.reflash).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(before, list.getAdapter());
        assertEquals(2, list.getAdapter().getCount());

        news.findViewById(R.id.n_returenBtn).performClick();
        // Returning leaves the news read, so a fresh main screen hides the first stock's badge.
        assertEquals(MainActivity.class.getName(), next(news));
        ListView again = launch().findViewById(R.id.my_list_view);
        assertEquals(View.GONE, row(again, 0).findViewById(R.id.notice).getVisibility());
    }

    @Test
    public void newsScreenWithoutNewsOrNetwork() {
        // With no stored news for the stock, the empty marker shows.
        assertEquals(View.VISIBLE, open("000002", "万科A").findViewById(R.id.noContent).getVisibility());
        push("201", "000002");
        // Going offline after a push means there is stored news but no way to load it, so the
        // toast shows and the load view stays hidden.
        goOffline();
        NewsActivity news = open("000002", "万科A");
        assertEquals("当前网络不可用，请检查网络连接！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, news.findViewById(R.id.goLoad).getVisibility());
    }

    @Test
    public void votesReachTheServerAndAreKept() {
        push("201", "000002");
        StockNews start = server("201");
        // Counts are taken from the server before voting, so the test holds whatever values
        // earlier runs left.
        int up = start.getUp_num(), down = start.getDown_num();
        ListView list = open("000002", "万科A").findViewById(R.id.shareNewsList);
        // Before any vote the up button has its unvoted background.
        assertEquals(R.drawable.up_bg01, background(row(list, 0), R.id.upBtn));

        row(list, 0).findViewById(R.id.upBtn).performClick();
        assertEquals(up + 1, (int) server("201").getUp_num());
        assertEquals(down, (int) server("201").getDown_num());
        // 1 marks an up vote in stock_news.
        assertEquals(1, upFlag("201"));
        View item = row(list, 0);
        assertEquals(String.valueOf(up + 1), text(item, R.id.upBtn));
        assertEquals(String.valueOf(down), text(item, R.id.downBtn));
        assertEquals(R.drawable.up_bg02, background(item, R.id.upBtn));

        // The first down click goes through the row built earlier and the second through a fresh
        // one. The expected totals show the up vote withdrawn and the down vote counted once: up
        // back to its start and down one higher.
        item.findViewById(R.id.downBtn).performClick();
        row(list, 0).findViewById(R.id.downBtn).performClick();
        assertEquals(up, (int) server("201").getUp_num());
        assertEquals(down + 1, (int) server("201").getDown_num());
        assertEquals(2, upFlag("201"));
        item = row(list, 0);
        assertEquals(String.valueOf(up), text(item, R.id.upBtn));
        assertEquals(String.valueOf(down + 1), text(item, R.id.downBtn));

        // A reopened screen restores the button images from the stored flag: down voted, up not.
        View reopened = row((ListView) open("000002", "万科A").findViewById(R.id.shareNewsList), 0);
        assertEquals(R.drawable.down_bg02, background(reopened, R.id.downBtn));
        assertEquals(R.drawable.up_bg01, background(reopened, R.id.upBtn));

        push("101", "000001");
        int firstUp = server("101").getUp_num();
        ListView first = open("000001", "平安银行").findViewById(R.id.shareNewsList);
        // A down vote on another item with no earlier vote is expected to leave that item's up
        // count alone.
        row(first, 0).findViewById(R.id.downBtn).performClick();
        assertEquals(String.valueOf(firstUp), text(row(first, 0), R.id.upBtn));
    }

    @Test
    public void imagesShowAndOpenLarge() {
        push("101", "000001");
        push("102", "000001");
        ListView list = open("000001", "平安银行").findViewById(R.id.shareNewsList);
        // Row 0 has no image, so its image frame is hidden.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.frameLayout).getVisibility());
        View item = row(list, 1);
        // Idling the main looper lets the loader's onPostExecute set the thumbnail.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, item.findViewById(R.id.frameLayout).getVisibility());
        ImageView thumbnail = item.findViewById(R.id.imageView);
        // The thumbnail bitmap is 40 pixels wide while the large one below is 160, which tells the
        // two images apart.
        assertEquals(40, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());

        thumbnail.performClick();
        // The tap opens ImageViewDialog, whose loader also finishes on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView large = ShadowDialog.getLatestDialog().findViewById(R.id.bigImage);
        assertNotNull(large.getDrawable());
        assertEquals(160, ((BitmapDrawable) large.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void shareSendsTheNewsCutTo99Characters() {
        push("202", "000002");
        NewsActivity news = open("000002", "万科A");
        ListView list = news.findViewById(R.id.shareNewsList);
        // Sharing goes through a chooser wrapping an ACTION_SEND intent, whose text is checked
        // below.
        row(list, 0).findViewById(R.id.shareBtn).performClick();
        Intent chooser = shadowOf(news).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        String wtext = server("202").getWtext();
        // Ensures the text is long enough to be cut; for a 150-character item the share holds its
        // first 99 characters followed by "...".
        assertTrue(wtext.length() > 100);
        assertEquals("我在#股票小道#收到一则万科A的传闻消息\"" + wtext.substring(0, 99)
                + "...\"（来自@股票小道）", text);
    }
}
