/*
 * Shows the user's subscribed stocks from the local database, fetches their quotes in the
 * background, and fills in price, previous price or a delisted flag for each row. getStockCodes
 * builds the list and also leaves a comma-joined code string in codeStr, which PriceHttp reads to
 * build the quote request. Once quotes arrive, the list gets its adapter and click handlers: a tap
 * opens NewsActivity for that stock, and a long press asks to unsubscribe. Unsubscribing updates
 * the database, rebuilds the JPush tag set from the stocks still subscribed, and removes the row.
 * Every navigation button starts another activity and finishes this one.
 */
package com.talvivia.sharec;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.talvivia.sharec.adapter.ShareListAdapter;
import com.talvivia.sharec.dbutil.StockCodeDBHelper;
import com.talvivia.sharec.entity.StockCode;
import com.talvivia.sharec.util.ConnectionDetector;
import com.talvivia.sharec.util.MyHttpClient;
import com.talvivia.util.Strs;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MainActivity extends Activity {
	// 显示所有订阅listview
	private ListView orderList;
	// 添加按钮
	private Button addBtn;
	// 跳转设置页面按钮
	private Button settingBtn;
	// 列表加载进度
	private ProgressBar progressBar;
	// 列表数据
	private List<StockCode> myData;
	// 股票号
	private String codeStr;
	// 股票名
	private String nameStr;

	// 上下文
	private Context context;

	/**
	 * 删除订阅。
	 * @param adapter
	 * @param position
	 */
    protected void dialog(final ShareListAdapter adapter, final int position){
        // Nothing changes until the user confirms; cancel only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认删除订阅吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            	// The position comes from the long-pressed row, so it must still index the same
            	// item in the adapter's list when confirm is pressed.
            	StockCode stock =adapter.getMyData().get(position);
            	String stockCode = stock.getId();
            	String stockName = stock.getName();
            	String house = stock.getHouse();
            	// The stock is flagged deleted in memory, its subscription flag is set to 0, and
            	// its stored news is deleted before the push tags are rebuilt.
            	stock.isdel =true;
            	StockCodeDBHelper dbHelper = new StockCodeDBHelper(context);
            	dbHelper.updateStockIsOrder(stockCode, stockName, house, 0);
            	dbHelper.deleteCodeNews(stockCode);
        	    // This is the same query onCreate uses for the list, so the tag set is built from
        	    // the stocks that remain subscribed after the update above.
        	    List<Map<String, Object>> orderCodes = dbHelper.getStockPage(0, 2000, "", 1);
        	    // A LinkedHashSet drops duplicate ids and keeps query order; sending the full set
        	    // keeps the push tags in line with the current subscriptions.
        	    Set<String> orderTags = new LinkedHashSet<String>();
        	    for (Map<String, Object> map : orderCodes) {
        	    	orderTags.add(map.get("id").toString());
        	    }
                JPushInterface.setAliasAndTags(context, null,orderTags);
                dialog.dismiss();
                // The row is removed only after the database and push updates, and
                // notifyDataSetChanged redraws the list without it.
                adapter.getMyData().remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

	/**
	 * Turns one page of stock rows into StockCode objects and, as a side effect, sets codeStr and
	 * nameStr. For two rows (house "a", id "1", name "N1") and (house "b", id "2", name "N2"),
	 * codeStr becomes "a1,b2" and nameStr becomes "N1,N2". A comma is added only between entries,
	 * so an empty page leaves both strings empty.
	 */
	private List<StockCode> getStockCodes(int offset, int count, int isOrder) {
		StockCodeDBHelper dbHelper = new StockCodeDBHelper(context);
		List<Map<String, Object>> page = dbHelper.getStockPage(offset, count, "",
				isOrder);
		StringBuffer codes = new StringBuffer();
		StringBuffer names = new StringBuffer();
		List<StockCode> stocks = new ArrayList<StockCode>();
		for (int i = 0; i < page.size(); i++) {
			Map<String, Object> stockMap = page.get(i);
			codes.append(stockMap.get("house"));
			codes.append(stockMap.get("id"));
			names.append(stockMap.get("name"));
			if (i < page.size() - 1) {
				codes.append(",");
				names.append(",");
			}
			StockCode stockCode = new StockCode();
			stockCode.setId(stockMap.get("id").toString());
			stockCode.setName(stockMap.get("name").toString());
			stockCode.setHouse(stockMap.get("house").toString());
			// The database helper is asked once for each row, so a page of n stocks makes n extra
			// lookups.
			Integer unReader = dbHelper.getStockCodeUnReader(stockCode.getId());
			stockCode.setUnReader(unReader);
			stocks.add(stockCode);
		}
		codeStr = codes.toString();
		nameStr = names.toString();
		return stocks;
	}
	//隐藏系统标题栏
	private void hideTitleBar(){
		// Android requires window features to be requested before setContentView, which is why
		// onCreate calls this first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		hideTitleBar();
		setContentView(R.layout.main);
		//设置全局变量策略
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
		          .detectDiskReads()
		          .detectDiskWrites()
		          .detectNetwork()
		          .penaltyLog()
		          .build());
		// Leaked SQLite objects are logged and then kill the process, so any cursor or database
		// left unclosed becomes a crash.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
		          .detectLeakedSqlLiteObjects()
		          .penaltyLog()
		          .penaltyDeath()
		          .build());
		//绑定列表视图
		orderList = (ListView) findViewById(R.id.my_list_view);
		//绑定进度条
		progressBar = (ProgressBar) findViewById(R.id.goLoad);
		//绑定添加订阅按钮
		addBtn = (Button) findViewById(R.id.add);
		//绑定设置按钮
		settingBtn = (Button) findViewById(R.id.settingBtn);
		// context must be set before getStockCodes, which builds its database helper from it.
		context = this;

		// Loads the subscribed stocks (flag 1) and fills codeStr, which the price task below reads
		// on its background thread.
		myData = this.getStockCodes(0, 2000, 1);
        ConnectionDetector cd = new ConnectionDetector(getApplicationContext());
        Boolean isInternetPresent = cd.isConnectingToInternet();
        // A missing connection only shows a toast; the price task is still started.
        if(!isInternetPresent){
        	Toast.makeText(this, "当前网络不可用，请检查网络连接！", Toast.LENGTH_SHORT).show();
        }
		// 获取价格
		PriceHttp task = new PriceHttp();
		// The list, its adapter and the click handlers are set up only when this task finishes, so
		// until then the rows cannot be tapped.
		task.execute("");
		// 订阅股票事件
		addBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Log.d("MainActivity", "onClick");
				Intent intent = new Intent();
				intent.setClass(MainActivity.this, OrderActivity.class);
				startActivity(intent);
				MainActivity.this.finish();
			}
		});
		//跳转设置页面
		settingBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Log.d("MainActivity", "onClick");
				Intent intent = new Intent();
				intent.setClass(MainActivity.this, SettingActivity.class);
				startActivity(intent);
				// Finishing here means the way back is for SettingActivity to start MainActivity
				// again, which reloads the list from the database.
				MainActivity.this.finish();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	class PriceHttp extends AsyncTask<String, Integer, String> {

		public PriceHttp() {
		}

		@Override
		protected String doInBackground(String... params) {
			// The request asks for every subscribed code in one call, using the comma-joined
			// codeStr.
			String url = Strs.join("http://hq.sinajs.cn/list=", codeStr);
			return new MyHttpClient().get(url, "gbk");
		}

		@Override
		protected void onPostExecute(String result) {
			// The adapter is attached before parsing, and notifyDataSetChanged below redraws it
			// once the prices are set.
			final ShareListAdapter adapter = new ShareListAdapter(context, myData);
			orderList.setAdapter(adapter);
			// Each quote entry separated by ';' is matched to myData by index, so the response
			// must list the stocks in the same order as codeStr. Entries of two characters or
			// fewer, such as a trailing newline, are skipped.
			String[] stocks = result.split(";");
			for (int i = 0; i < stocks.length; i++) {
				String stock = stocks[i];
				if (stock.length() > 2) {
					String[] parts = stock.split("=");
					// For an entry like v="N,x,9.5,10.2", the part after '=' splits on commas, so
					// field 2 gives oldPrice 9.5 and field 3 gives price 10.2.
					String[] fields = parts[1].split(",");
					Float price = null;
					Float oldPrice = null;
					if (fields.length > 1) {
						oldPrice = Float.parseFloat(fields[2]);
						price = Float.parseFloat(fields[3]);
					}
					if (price != null) {
						myData.get(i).setPrice(price);
						myData.get(i).setOldPrice(oldPrice);
					} else {
						// No fields, and so no price, marks the stock as delisted instead of
						// setting prices.
						myData.get(i).setDelist(true);
					}
				}
			}
			adapter.setMyData(myData);
			adapter.notifyDataSetChanged();
			progressBar.setVisibility(View.GONE);
			// 跳转到股票资讯页面。
            orderList.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
                	Log.d("MainActivity", "onItemClick");
    				StockCode stock =myData.get(position);
    				String stockCode = stock.getId();
    				String stockName = stock.getName();
    				Intent intent = new Intent();
                    Bundle myBundle = new Bundle();
                    // NewsActivity reads these two extras by the same keys.
                    myBundle.putString("stockCode", stockCode);
                    myBundle.putString("stockName", stockName);
                    intent.putExtras(myBundle);
    				intent.setClass(MainActivity.this, NewsActivity.class);
    				startActivity(intent);
    				MainActivity.this.finish();			 
                }
            });
			// 长按取消订阅股票事件
            orderList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    Log.d("MainActivity", "onItemClick");
	                //取消订阅股票
	                dialog(adapter,position);
                   // Returning true consumes the long press, so the normal item click does not
                   // also fire.
                   return true;
                }
            });
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
	}

}
