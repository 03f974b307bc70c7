/*
 * Gives the screen where a stock code is typed and searched. The search button passes the typed
 * text as the "searchCode" extra to OrderResultActivity. The return button goes back to
 * MainActivity. Either button finishes this screen after starting the next one, so it never stays
 * on the back stack beneath them.
 */
package com.talvivia.sharec;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

/**
 * Takes a stock code to search for.
 */
public class OrderActivity extends Activity {
	// 返回按钮
	private Button returnBtn;
	// 搜索按钮
	private Button searchBtn;
	// 股票代码输入框
	private EditText editCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android refuses window features requested after
		// content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.order);
		returnBtn = (Button) findViewById(R.id.returenBtn);
		searchBtn = (Button) findViewById(R.id.searchBtn);
		editCode = (EditText) findViewById(R.id.editCode);
		//搜索事件
		searchBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				// The text is read at click time and passed unchanged, so an empty box sends "".
				intent.putExtra("searchCode", editCode.getText().toString());
				intent.setClass(OrderActivity.this, OrderResultActivity.class);
				startActivity(intent);
				OrderActivity.this.finish();
			}
		});
		//返回事件
		returnBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(OrderActivity.this, MainActivity.class);
				startActivity(intent);
				OrderActivity.this.finish();
			}
		});
	}

}
