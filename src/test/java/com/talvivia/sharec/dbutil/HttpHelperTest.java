/*
 * Checks that HttpHelper.getStockPrice writes quotes into the given StockCode list by position,
 * with the first queried code going to stock 0 and the second to stock 1. It then checks that
 * ShareListAdapter shows each of the three resulting states in o_price: a price, a delisted label,
 * or a placeholder when no quote came.
 */
package com.talvivia.sharec.dbutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.talvivia.sharec.R;
import com.talvivia.sharec.adapter.ShareListAdapter;
import com.talvivia.sharec.entity.StockCode;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {

    @Test
    public void quotesMarkDelistedAndLeaveUnansweredWithoutPrice() {
        List<StockCode> stocks = Arrays.asList(new StockCode(), new StockCode(), new StockCode());
        // The third stock is not asked for, so no quote comes for it.
        HttpHelper.getStockPrice("sz000001,sz000003", stocks);
        assertEquals(11.35f, stocks.get(0).getPrice(), 0.001f);
        assertEquals(11.10f, stocks.get(0).getOldPrice(), 0.001f);
        assertFalse(stocks.get(0).isDelist);
        // The second code, sz000003, must set isDelist on stock 1.
        assertTrue(stocks.get(1).isDelist);
        // A stock that got no quote keeps isDelist false, so it is not shown as delisted.
        assertFalse(stocks.get(2).isDelist);

        // The adapter reads the same list that getStockPrice wrote into.
        ShareListAdapter adapter = new ShareListAdapter(RuntimeEnvironment.getApplication(), stocks);
        ListView parent = new ListView(RuntimeEnvironment.getApplication());
        String[] shown = new String[3];
        for (int i = 0; i < 3; i++) {
            // This gives ids 000000, 000001 and 000002, so every row has an id and a name before
            // it is rendered.
            stocks.get(i).setId("00000" + i);
            stocks.get(i).setName("n" + i);
            shown[i] = ((TextView) adapter.getView(i, null, parent).findViewById(R.id.o_price))
                    .getText().toString();
        }
        // A stock with no quote shows "--", not a price of 0.
        assertEquals(Arrays.asList("11.35", "已退市", "--"), Arrays.asList(shown));
    }
}
