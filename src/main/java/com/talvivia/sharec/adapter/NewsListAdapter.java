/*
 * Binds a list of StockNews items to rows of a news list and handles voting, image viewing and
 * sharing from each row. getView builds or reuses a row through a NewsListHolder kept as the view
 * tag, then fills in the item's source, text, time, image and vote counts. The up and down buttons
 * send the vote with HttpHelper, store it with StockCodeDBHelper, change the item in myData and
 * call notifyDataSetChanged so the row is redrawn. The shared image listener reads the image URL
 * from the view's content description, and setMyData and setStockName swap state without
 * refreshing the list.
 */
package com.talvivia.sharec.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvivia.sharec.NewsActivity;
import com.talvivia.sharec.R;
import com.talvivia.sharec.dbutil.HttpHelper;
import com.talvivia.sharec.dbutil.StockCodeDBHelper;
import com.talvivia.sharec.entity.StockNews;
import com.talvivia.sharec.imagecache.ImageLoader;
import com.talvivia.sharec.viewholder.NewsListHolder;
import com.talvivia.sharec.viewutil.ImageViewDialog;

import java.util.List;

public class NewsListAdapter extends BaseAdapter {
	private List<StockNews> myData;
	private LayoutInflater mInflater;
	private String Tag = "NewsListAdapter";
	private ImageLoader imageLoader;
	private NewsActivity context;
	private String stockName;

	public NewsListAdapter(NewsActivity context,
			final Window curWindow, List<StockNews> myData,
			String stockName) {
		this.mInflater = LayoutInflater.from(context);
		this.imageLoader = new ImageLoader(context);
		this.context = context;
		this.myData = myData;
		this.stockName = stockName;
		// Click listeners use this reference to refresh the list. The field's null initializer
		// runs before this constructor body, so this assignment is the value that stays.
		this.adapter = this;
	}

	@Override
	public int getCount() {
		return myData.size();
	}

	@Override
	public Object getItem(int position) {
		// Items are read from myData by position, so this returns null for every position and
		// getItemId returns 0.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * One listener serves every row. The URL comes from the content description that getView sets,
	 * and every "thumbnail" becomes "large", so ".../thumbnail/a.jpg" opens ".../large/a.jpg".
	 */
	private OnClickListener imgOnClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			ImageView img = (ImageView) v;
			String url = img.getContentDescription().toString();
			url = url.replace("thumbnail", "large");
			ImageViewDialog dialog = new ImageViewDialog(context, url);
			dialog.show();
		}
	};

	public List<StockNews> getMyData() {
		return myData;
	}

	public String getStockName() {
		return stockName;
	}

	private NewsListAdapter adapter = null;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Log.d(Tag, "getViewStart");
		NewsListHolder holder = null;
		if (convertView == null) {
			holder = new NewsListHolder();
			convertView = mInflater.inflate(R.layout.sharenewslist, null);
			holder.fname = (TextView) convertView.findViewById(R.id.newsSource);
			holder.img = (ImageView) convertView.findViewById(R.id.imageView);
			holder.wtext = (TextView) convertView.findViewById(R.id.newsContent);
			holder.wtime = (TextView) convertView.findViewById(R.id.newsTime);

			holder.upBtn = (Button) convertView.findViewById(R.id.upBtn);
			holder.downBtn = (Button) convertView.findViewById(R.id.downBtn);
			holder.shareBtn = (Button) convertView.findViewById(R.id.shareBtn);

			convertView.setTag(holder);
		} else {
			holder = (NewsListHolder) convertView.getTag();
		}
		// The frame is not cached in the holder, so it is looked up again on every bind.
		FrameLayout imgFrame = (FrameLayout)convertView.findViewById(R.id.frameLayout);
		final StockNews stockNews = myData.get(position);
		if (stockNews != null) {

			holder.fname.setText("消息来自：" + stockNews.getFname());
			holder.wtext.setText(stockNews.getWtext());
			holder.wtime.setText(stockNews.getWtime());

			imageLoader.displayImage(stockNews.getImg(), holder.img);
			// The content description carries the image URL for imgOnClick.
			holder.img.setContentDescription(stockNews.getImg());
			// The view is made visible again because a recycled row may have hidden it for a null
			// item.
			holder.img.setVisibility(View.VISIBLE);
			// An empty image string hides the whole frame, but displayImage has already been
			// called with it.
			if("".equals(stockNews.getImg())){
				imgFrame.setVisibility(View.GONE);
			}else{
				imgFrame.setVisibility(View.VISIBLE);
			}
			holder.upBtn.setText(stockNews.getUp_num() + "");
			holder.downBtn.setText(stockNews.getDown_num() + "");
			// isUp 1 highlights up, 2 highlights down, and any other value shows both buttons
			// unhighlighted.
			if (stockNews.getIsUp() == 1) {
				holder.upBtn.setBackgroundResource(R.drawable.up_bg02);
				holder.downBtn.setBackgroundResource(R.drawable.down_bg01);
			} else if (stockNews.getIsUp() == 2) {
				holder.downBtn.setBackgroundResource(R.drawable.down_bg02);
				holder.upBtn.setBackgroundResource(R.drawable.up_bg01);
			} else {
				holder.downBtn.setBackgroundResource(R.drawable.down_bg01);
				holder.upBtn.setBackgroundResource(R.drawable.up_bg01);
			}
		} else {
			holder.img.setVisibility(View.GONE);
			imgFrame.setVisibility(View.GONE);
		}
		holder.img.setOnClickListener(imgOnClick);
		// A new listener is made on each bind, so it holds this row's position and item and not
		// those of an earlier use of the recycled view.
		holder.upBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (stockNews.getIsUp() != 1) {
					// "2" marks a first vote, "1" a changed vote
					String upDown = "1";
					if (stockNews.getIsUp() == 0) {
						upDown = "2";
					}
					// The third argument gives the direction, "1" for up, as the down listener
					// passes "2".
					HttpHelper.setUpOrDown(stockNews.getWid(), upDown, "1");
					StockCodeDBHelper dbHelper = new StockCodeDBHelper(context);
					dbHelper.updateUpFlag(stockNews.getWid(), 1);
					myData.get(position).setIsUp(1);
					// Example: up 5, down 3, isUp 2 gives upDown "1", so down becomes 2 and up 6.
					// From isUp 0, only up rises.
					if ("1".equals(upDown) && stockNews.getDown_num() != 0)
						myData.get(position).setDown_num(
								stockNews.getDown_num() - 1);
					myData.get(position).setUp_num(stockNews.getUp_num() + 1);
					adapter.notifyDataSetChanged();
				}
			}
		});

		holder.downBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// This mirrors the up vote. Only a changed vote takes one from the other count, and
				// never below zero.
				if (stockNews.getIsUp() != 2) {
					String upDown = "1";
					if (stockNews.getIsUp() == 0) {
						upDown = "2";
					}
					HttpHelper.setUpOrDown(stockNews.getWid(), upDown, "2");
					StockCodeDBHelper dbHelper = new StockCodeDBHelper(context);
					dbHelper.updateUpFlag(stockNews.getWid(), 2);
					myData.get(position).setIsUp(2);
					myData.get(position)
							.setDown_num(stockNews.getDown_num() + 1);
					if ("1".equals(upDown) && stockNews.getUp_num() != 0)
						myData.get(position).setUp_num(
								stockNews.getUp_num() - 1);
					adapter.notifyDataSetChanged();
				}
			}
		});
		holder.shareBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
				
				String content = stockNews.getWtext();
				// Text over 100 characters keeps its first 99 and gets "...", so 150 characters
				// become 102. Exactly 100 stay whole.
				if(content.length()>100)
					content = content.substring(0, 99)+"...";
				String shareMsg = "我在#股票小道#收到一则" + stockName
						+ "的传闻消息" + "\"" + content
						+ "\"（来自@股票小道）";
				intent.putExtra(Intent.EXTRA_TEXT, shareMsg);
				// The chooser is titled with the activity's title.
				context.startActivity(Intent.createChooser(intent,
						context.getTitle()));
			}
		});
		return convertView;
	}

	/**
	 * This replaces the list without calling notifyDataSetChanged.
	 */
	public void setMyData(List<StockNews> myData) {
		this.myData = myData;
	}

	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

}
