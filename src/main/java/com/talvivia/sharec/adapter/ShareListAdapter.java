/*
 * Shows StockCode entries as read-only rows with a code, a name, an unread badge and a price.
 * getView reuses rows through a ShareListHolder stored as the view tag. The price colour comes
 * from comparing the current price with the old one, and a zero price shows text instead of a
 * number.
 */
package com.talvivia.sharec.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.talvivia.sharec.R;
import com.talvivia.sharec.entity.StockCode;
import com.talvivia.sharec.viewholder.ShareListHolder;

import java.util.List;

public class ShareListAdapter extends BaseAdapter {
	private List<StockCode> myData;
	private LayoutInflater mInflater;
	private String Tag = "ShareListAdapter";

	public ShareListAdapter(Context context, List<StockCode> myData) {
		this.mInflater = LayoutInflater.from(context);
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

	public List<StockCode> getMyData() {
		return myData;
	}

	public void setMyData(List<StockCode> myData) {
		this.myData = myData;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Log.d(Tag, "getViewStart");
		ShareListHolder holder = null;
		if (convertView == null) {
			holder = new ShareListHolder();
			// The layout is inflated with a null parent, and the holder caches its four views.
			convertView = mInflater.inflate(R.layout.orderlist, null);
			holder.unReader = (Button) convertView.findViewById(R.id.notice);
			holder.shareCode = (TextView) convertView
					.findViewById(R.id.shareCode);
			holder.shareName = (TextView) convertView
					.findViewById(R.id.shareName);
			holder.sharePrice = (TextView) convertView
					.findViewById(R.id.o_price);
			convertView.setTag(holder);
		} else {
			holder = (ShareListHolder) convertView.getTag();
		}

		StockCode stockCode = myData.get(position);
		if (stockCode != null) {
			holder.shareCode.setText(stockCode.getId());
			holder.shareName.setText(stockCode.getName());
			// getUnReader is unboxed for the compare. A count of 0 hides the badge, so recycled
			// rows don't show stale numbers.
			if (stockCode.getUnReader() != 0) {
				holder.unReader.setVisibility(View.VISIBLE);
				holder.unReader.setText(stockCode.getUnReader().toString());
			} else {
				holder.unReader.setVisibility(View.GONE);
			}
			Float price = stockCode.getPrice();
			Float oldPrice = stockCode.getOldPrice();
			// A zero price counts as no quote.
			if (price != 0) {
				holder.sharePrice.setText(price.toString());
				// Example: 10.5 against 10.2 shows red, while an equal or lower price shows green.
				if (price > oldPrice) {
					holder.sharePrice.setTextColor(Color.rgb(248, 0, 58));

				} else {
					holder.sharePrice.setTextColor(Color.rgb(6, 188, 49));
				}
			} else {
				// With no quote, a delisted stock shows the delisted text and any other shows
				// "--".
				if(stockCode.isDelist){
					holder.sharePrice.setText("已退市");
				}else{
					holder.sharePrice.setText("--");
				}
			}
		}
		return convertView;
	}

}
