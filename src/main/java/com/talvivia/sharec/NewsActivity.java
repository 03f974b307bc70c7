/*
 * Shows news for one stock, whose code and name come from the launching intent's extras. It first
 * reads the stock's newest stored rows to build comma-joined wid and up strings, then posts them
 * to a news service in WeiboHttp and shows the JSON reply in a list. If the reply is empty, a
 * no-content view appears instead. Opening the screen marks all of the stock's stored news as
 * read. Return restarts MainActivity, and refresh reposts the same wid and up strings.
 */
package com.talvivia.sharec;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvivia.sharec.adapter.NewsListAdapter;
import com.talvivia.sharec.dbutil.DBHelper;
import com.talvivia.sharec.entity.StockNews;
import com.talvivia.sharec.util.ConnectionDetector;
import com.talvivia.sharec.util.MyHttpClient;
import com.talvivia.util.Strs;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class NewsActivity extends Activity {
	// 显示分享新闻listview
	private ListView shareNewsList;
	// 返回按钮
	private Button returnBtn;
	// 刷新按钮
	private Button refreshBtn;	
	// 股票名称标题
	private TextView shTitle;
	// 股票名称
	private String stockName;
	// 列表加载进度
	private ProgressBar progressBar;
	// 提示用户无内容视图
	private RelativeLayout noContent;
	// wid字符串
	private String widstr;
	// isup字符串
	private String isupstr;
	
	private String Tag ="NewsActivity";

	/**
	 * Only sets widstr and isupstr; the returned list is always empty. (0, 20) reads the newest 20
	 * rows by wid.
	 */
	private List<StockNews> getStockNewsBySid(int offset, int count, String sid) {
		DBHelper dbhelper = new DBHelper(this);
		SQLiteDatabase db = dbhelper.getReadableDatabase();
		// SQLite reads "limit ?,?" as offset then count, and ordering by wid descending puts the
		// newest rows first.
		String select_sql = "select * from stock_news where sid=? order by wid desc limit ?,?";
		Cursor cur = db.rawQuery(select_sql,
				new String[] { String.valueOf(sid), String.valueOf(offset), String.valueOf(count) });
		StringBuffer wids = new StringBuffer();
		StringBuffer isup = new StringBuffer();
		while (cur.moveToNext()) {
			String wid = cur.getString(cur.getColumnIndex("wid"));
			String up = cur.getString(cur.getColumnIndex("up"));
			wids.append(wid);
			wids.append(",");
			isup.append(up);
			isup.append(",");
		}
		// The cursor and database are closed here so that MainActivity's StrictMode policy, which
		// kills the process on leaked SQLite objects, is not triggered.
		cur.close();
		db.close();
		widstr = wids.toString();
		isupstr = isup.toString();
		List<StockNews> stockNews = new ArrayList<StockNews>();
		if (!"".equals(widstr)) {
			widstr = widstr.substring(0, widstr.length() - 1);
			isupstr = isupstr.substring(0, isupstr.length() - 1);
		}
		return stockNews;
	}
	//隐藏系统标题栏
	private void hideTitleBar(){
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideTitleBar();
		setContentView(R.layout.sharenews);	
		getTitle().toString();
		Bundle myBundle = this.getIntent().getExtras();
		// These keys match the extras MainActivity puts in the bundle when a row is tapped; a
		// launch without extras would leave myBundle null.
		final String stockCode = myBundle.getString("stockCode");
		stockName = myBundle.getString("stockName");
		returnBtn = (Button) findViewById(R.id.n_returenBtn);
		refreshBtn = (Button) findViewById(R.id.reflash);
		shTitle = (TextView) findViewById(R.id.sh_Title);
		shTitle.setText(stockName);
		shareNewsList = (ListView) findViewById(R.id.shareNewsList);
		noContent = (RelativeLayout) findViewById(R.id.noContent);
		progressBar = (ProgressBar) findViewById(R.id.goLoad);
		noContent.setVisibility(View.GONE);
		 // This must run before WeiboHttp starts, because the background post reads widstr and
		 // isupstr.
		 getStockNewsBySid(0,20,stockCode);
	     final ConnectionDetector cd = new ConnectionDetector(getApplicationContext());
	     // The connection is checked once here, and the refresh handler reuses this value rather
	     // than checking again.
	     final Boolean isInternetPresent = cd.isConnectingToInternet();
	     if(isInternetPresent){
	     	WeiboHttp task = new WeiboHttp();
			task.execute("");
	     }else{
	     	 Toast.makeText(NewsActivity.this, "当前网络不可用，请检查网络连接！", Toast.LENGTH_SHORT).show();
	    	 progressBar.setVisibility(View.GONE);
	     }
	     //更新内容已读
	     updateStockNewsIsreader(stockCode);
		//返回事件
		returnBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(NewsActivity.this,MainActivity.class);
				startActivity(intent);
				NewsActivity.this.finish();
			}
		});
		//刷新事件
		refreshBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(isInternetPresent){
					// The progress bar is shown again because onPostExecute hides it in both
					// branches.
					progressBar.setVisibility(View.VISIBLE);
					WeiboHttp newTask = new WeiboHttp();
					newTask.execute("");
					} else {
						Toast.makeText(NewsActivity.this, "当前网络不可用，请检查网络连接！",
								Toast.LENGTH_SHORT).show();
					}
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	/**
	 * 分享方法。
	 * @param v
	 */
	public void onShareBtnClick(View v) {  
		    // Shares a fixed subject and text through the system chooser, so the user picks the
		    // target app.
		    Intent intent=new Intent(Intent.ACTION_SEND);  
		    intent.setType("text/plain");  
		    intent.putExtra(Intent.EXTRA_SUBJECT,"分享");  
		    intent.putExtra(Intent.EXTRA_TEXT, "好东西，与您分享！");           
		    startActivity(Intent.createChooser(intent, "fenxiang"));  
		}
	/**
	 * 更新消息为已读。
	 * @param sid
	 */
	private void updateStockNewsIsreader(String sid) {
		DBHelper dbhelper = new DBHelper(this);
		SQLiteDatabase db = dbhelper.getReadableDatabase();
		ContentValues values = new ContentValues();
		values.put("isreader", 1);
		String[] whereArgs = { sid };
		// Sets isreader to 1 on every stock_news row whose sid matches, not only on the rows
		// loaded above.
		db.update("stock_news", values, "sid=?", whereArgs);
		db.close();
	}
	class WeiboHttp extends AsyncTask<String, Integer, String> {

		public WeiboHttp() {
		}

		@Override
		protected String doInBackground(String... params) {
			String url = Strs.join("http://stock-news.example/getweibo.php");
			MyHttpClient httpClient = new MyHttpClient();
			List<NameValuePair> urlParams = new ArrayList<NameValuePair>();
			// Both values are sent as form parameters under these names; an empty widstr is still
			// posted.
			urlParams.add(new BasicNameValuePair("wids", widstr));
			urlParams.add(new BasicNameValuePair("updowns", isupstr));
			return httpClient.post(url, urlParams);
		}

		@Override
		protected void onPostExecute(String result) {
			List<StockNews> stockNews = new ArrayList<StockNews>();
			// An empty response shows the no-content view; anything else hides it and is parsed as
			// a JSON array of StockNews.
			if (!"".equals(result)) {
				noContent.setVisibility(View.GONE);
				Gson gson = new Gson();
				Type type = new TypeToken<List<StockNews>>() {}.getType();
				stockNews = gson.fromJson(result, type);
				// Each finished request builds a new adapter, so a refresh replaces the list
				// rather than adding to it.
				final NewsListAdapter adapter = new NewsListAdapter(
						NewsActivity.this, getWindow(), stockNews, stockName);
				Log.d(Tag, String.valueOf(adapter.getCount()));
				//设置分隔符。
				shareNewsList.setDivider(null);
				shareNewsList.setAdapter(adapter);
				adapter.notifyDataSetChanged();				
				progressBar.setVisibility(View.GONE);
			}else{
				noContent.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
	}
}
