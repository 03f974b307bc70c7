/*
 * Shows the outcome of a stock code search. onCreate takes the code from the launching intent and
 * starts SearchHttp, which fetches the matching stocks off the UI thread. Back on the UI thread it
 * parses the JSON reply into StockCode objects and marks each one as subscribed or not through
 * StockCodeDBHelper. It then binds the rows to the list with OrderListAdapter. The progress bar
 * stays up until the reply arrives; then either the list tips or the no-content panel replaces it.
 * The task reads searchCode and the view fields, so onCreate assigns them before calling execute.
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
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvivia.sharec.adapter.OrderListAdapter;
import com.talvivia.sharec.dbutil.StockCodeDBHelper;
import com.talvivia.sharec.entity.StockCode;
import com.talvivia.sharec.util.MyHttpClient;
import com.talvivia.util.Strs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderResultActivity extends Activity{
	private Button returnBtn;
	private ListView orderList;
	private RelativeLayout noContent;
	private ProgressBar progressBar;
	private Context context;
	private TextView tips;	
	private String searchCode;
	/**
	 * Builds and shows a one-button alert whose button only dismisses it.
	 */
	public void dialog(){  
		AlertDialog.Builder builder=new  AlertDialog.Builder(this);  
		builder.setMessage("订阅数目不能超过5");  
		builder.setTitle("提示");  
		builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener(){  
			public void onClick(DialogInterface dialog, int which) {  
			dialog.dismiss();  
			}  
		});
		builder.create().show();  
	}
	private void hideTitleBar(){
	    //隐藏标题栏
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView; the framework throws if the content
		// view is already set.
		hideTitleBar();
		setContentView(R.layout.orderresult);
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites()
				.detectNetwork().penaltyLog().build();
		StrictMode.setThreadPolicy(policy);
		// penaltyDeath makes any leaked SQLite object detected by the VM policy terminate the
		// process, so database helpers must be closed.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().penaltyLog()
				.penaltyDeath().build());
		returnBtn = (Button)this.findViewById(R.id.or_returenBtn);
		orderList = (ListView)findViewById(R.id.shareList);
		noContent = (RelativeLayout)this.findViewById(R.id.noContent);
		tips = (TextView) findViewById(R.id.ordersearch_tips);
		progressBar = (ProgressBar) this.findViewById(R.id.goLoad);
		tips.setVisibility(View.GONE);	
		noContent.setVisibility(View.GONE);
		context = this;
		Bundle extras = getIntent().getExtras();
		// The launching intent must carry a searchCode extra, since getExtras returns null when an
		// intent has none.
		searchCode = extras.getString("searchCode");
		SearchHttp s = new SearchHttp();
		// The string argument is ignored; doInBackground reads the searchCode field instead.
		s.execute("");
		returnBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(OrderResultActivity.this, OrderActivity.class);
				startActivity(intent);
				// Finishing after starting OrderActivity keeps this screen off the back stack.
				OrderResultActivity.this.finish();	
			}	
		});
	}
	public void showToast(){
		Toast.makeText(this, "当前网络不可用，请检查网络连接！",Toast.LENGTH_SHORT).show();
	}
	class SearchHttp extends AsyncTask<String, Integer, String>{
	      public SearchHttp(){
	         super(); 
	      }
	      @Override
	      protected String doInBackground(String... params){
	         // Runs on a worker thread, appending searchCode as the sid query value.
	         String url= Strs.join("http://stocks.example/codesearch.php?sid=" , searchCode);
	         return new MyHttpClient().get(url,"utf-8");
	      }
	     
	      @Override
	      protected void onPostExecute(String result){
	    	  // Only an exact empty string takes the no-content branch; any other reply is parsed
	    	  // as a JSON array of StockCode.
	    	  if(!("".equals(result))){			  
		    	  Gson gson = new Gson(); 
		    	  List<StockCode> stockCodes = gson.fromJson(result,    
			              new TypeToken<List<StockCode>>() {  
			              }.getType());
		    	  List<Map<String, Object>> page = new ArrayList<Map<String, Object>>();  
		    	  StockCodeDBHelper sd = new StockCodeDBHelper(context);
		    	  // A null parse skips the loop, so an empty adapter is bound and the tips are
		    	  // still shown.
		    	  if(stockCodes!=null){
						for (StockCode stockCode : stockCodes) {
							Map<String, Object> temp = new HashMap<String, Object>();  
							String id = stockCode.getId();
							String name = stockCode.getName();
							String house = stockCode.getHouse();
							temp.put("id", id);
							temp.put("name", name);
							temp.put("house", house);
							// Each row gets a string flag for the adapter: "1" if the local
							// database already holds this id as subscribed, else "0".
							boolean isStockCodeOrder = sd.isStockCodeOrder(id);
							if(isStockCodeOrder){
								temp.put("isOrder", "1");
							}else{
								temp.put("isOrder", "0");
							}
							page.add(temp);
						}
		    	  }
		    	  OrderListAdapter adapter = new OrderListAdapter(OrderResultActivity.this, page);  
		    	  orderList.setAdapter(adapter);
		    	  tips.setVisibility(View.VISIBLE);	
		    	  progressBar.setVisibility(View.GONE);
	    	  }else{
	    		 noContent.setVisibility(View.VISIBLE);
	    		 progressBar.setVisibility(View.GONE);
	    	  }
	      }
	     

	      @Override
	      protected void onPreExecute(){
	         super.onPreExecute(); 
	      }
	}
}
