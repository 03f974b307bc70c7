package com.talvivia.sharec;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

/**
 * Settings: push notices and the way to feedback.
 */
public class SettingActivity extends Activity {
	// 返回按钮
	private Button returnBtn;
	// 意见反馈按钮
	private Button feedBackBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.setting);
		returnBtn = (Button) findViewById(R.id.s_returenBtn);
		feedBackBtn = (Button) findViewById(R.id.feedBackBtn);
		//返回事件
		returnBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(SettingActivity.this, MainActivity.class);
				startActivity(intent);
				SettingActivity.this.finish();
			}
		});
		//意见反馈
		feedBackBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(SettingActivity.this, FeedBackActivity.class);
				startActivity(intent);
				SettingActivity.this.finish();
			}
		});
	}

}
