/*
 * Binds stock maps with the keys id, name, house and isOrder to rows with a subscribe button, and
 * handles subscribing and unsubscribing. Each click first checks the connection through
 * ConnectionDetector and shows the activity's toast when offline. Unsubscribing clears the flag in
 * StockCodeDBHelper and calls deleteCodeNews. Subscribing calls HttpHelper.orderStockCode before
 * setting the flag, and only while the count limit allows it. After either change the list is read
 * again from the database and sent to JPush as the tag set.
 */
package com.talvivia.sharec.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.talvivia.sharec.OrderResultActivity;
import com.talvivia.sharec.R;
import com.talvivia.sharec.dbutil.HttpHelper;
import com.talvivia.sharec.dbutil.StockCodeDBHelper;
import com.talvivia.sharec.util.ConnectionDetector;
import com.talvivia.sharec.viewholder.OrderListHolder;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OrderListAdapter extends BaseAdapter {
	private List<Map<String, Object>> myData;
	private LayoutInflater mInflater;
	private String Tag = "OrderListAdapter";
	private OrderResultActivity context;

	public OrderListAdapter(OrderResultActivity context,
			List<Map<String, Object>> myData) {
		this.mInflater = LayoutInflater.from(context);
		this.context = context;
		// Listeners use this reference to redraw the list after changing a map in myData.
		this.adapter = this;
		this.myData = myData;
	}

	@Override
	public int getCount() {
		return myData.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public List<Map<String, Object>> getMyData() {
		return myData;
	}

	public void setMyData(List<Map<String, Object>> myData) {
		this.myData = myData;
	}

	private OrderListAdapter adapter = null;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Log.d(Tag, "getViewStart");
		OrderListHolder holder = null;
		if (convertView == null) {
			holder = new OrderListHolder();
			convertView = mInflater.inflate(R.layout.sharelist, null);
			holder.add = (Button) convertView.findViewById(R.id.o_add);
			holder.shareCode = (TextView) convertView
					.findViewById(R.id.o_shareCode);
			holder.shareName = (TextView) convertView
					.findViewById(R.id.o_shareName);
			convertView.setTag(holder);
		} else {
			holder = (OrderListHolder) convertView.getTag();
		}

		final Map<String, Object> stockMap = myData.get(position);
		if (stockMap != null) {
			// Each value is turned into a string with toString, so a map missing id, name or
			// isOrder throws a NullPointerException here.
			holder.shareCode.setText(stockMap.get("id").toString());
			holder.shareName.setText(stockMap.get("name").toString());
			String isOrder = stockMap.get("isOrder").toString();
			// "0" means not subscribed and shows the subscribe label. Any other value shows the
			// cancel label with no padding.
			if ("0".equals(isOrder)) {
				holder.add.setText("订阅");
				holder.add.setPadding(28, 0, 0, 0);
				holder.add.setBackgroundResource(R.drawable.button_add01_bg);
			} else {
				holder.add.setText("取消订阅");
				holder.add.setPadding(0, 0, 0, 0);
				holder.add.setBackgroundResource(R.drawable.button_add02_bg);
			}
		}
		holder.add.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ConnectionDetector cd = new ConnectionDetector(
						context.getApplicationContext());
				Boolean isInternetPresent = cd.isConnectingToInternet();
				if (isInternetPresent) {
					// stockMap is the same map as myData.get(position), so the later put calls
					// also change what the row shows.
					String stockCode = stockMap.get("id").toString();
					String stockName = stockMap.get("name").toString();
					String house = stockMap.get("house").toString();
					String isOrder = stockMap.get("isOrder").toString();
					StockCodeDBHelper dbHelper = new StockCodeDBHelper(context);
					// The list this returns is counted against the limit.
					List<Map<String, Object>> orderCodesOld = dbHelper
							.getStockPage(0, 2000, "", 1);
					// new subscriptions are only allowed up to five stocks
					if (orderCodesOld.size() <= 4 || "1".equals(isOrder)) {
						if ("1".equals(isOrder)) {
							dbHelper.updateStockIsOrder(stockCode, stockName,
									house, 0);
							dbHelper.deleteCodeNews(stockCode);
							myData.get(position).put("isOrder", "0");
							adapter.notifyDataSetChanged();
						} else {
							// Only subscribing calls the server. Cancelling changes only the local
							// database.
							HttpHelper.orderStockCode(stockCode);
							dbHelper.updateStockIsOrder(stockCode, stockName,
									house, 1);
							myData.get(position).put("isOrder", "1");
							adapter.notifyDataSetChanged();
						}
						Log.d(Tag, "update isOrder");
						// The list is read again after the update so the tags include this change.
						// LinkedHashSet keeps the database order and drops duplicate ids.
						List<Map<String, Object>> orderCodes = dbHelper
								.getStockPage(0, 2000, "", 1);
						Set<String> tags = new LinkedHashSet<String>();
						for (Map<String, Object> tempMap : orderCodes) {
							tags.add(tempMap.get("id").toString());
						}
						JPushInterface.setAliasAndTags(context, null, tags);
					} else {
						context.dialog();
					}
					// This is logged on the dialog path too, even though no tags were set.
					Log.d(Tag, "setAliasAndTags");
				} else {
					context.showToast();
				}
			}
		});
		return convertView;
	}

}
