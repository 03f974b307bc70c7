/*
 * Shows the two push switches and links to feedback. Switch state lives in the static fields of
 * SwitchBtnValue, which seed the switches on each open and are rewritten on every toggle. Each
 * toggle also calls JPushInterface at once. Return and feedback each start their screen and finish
 * this one.
 */
package com.talvivia.sharec;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.Switch;

import cn.jpush.android.api.JPushInterface;

import com.talvivia.sharec.util.SwitchBtnValue;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Settings: push notices and the way to feedback.
 */
public class SettingActivity extends Activity {
	// 返回按钮
	private Button returnBtn;
	// 意见反馈按钮
	private Button feedBackBtn;
	// 推送开关
	private Switch noticBtn;
	// 交易时间推送开关
	private Switch timeNoticBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.setting);
		returnBtn = (Button) findViewById(R.id.s_returenBtn);
		feedBackBtn = (Button) findViewById(R.id.feedBackBtn);
		noticBtn = (Switch) findViewById(R.id.noticBtn);
		timeNoticBtn = (Switch) findViewById(R.id.timeNoticBtn);
		// Seeding comes before the listeners are attached, so it sets the switches without calling
		// the push service.
		noticBtn.setChecked(SwitchBtnValue.noticBtn);
		timeNoticBtn.setChecked(SwitchBtnValue.timeNoticBtn);
		//推送开关
		noticBtn.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The choice is stored statically, so a newly created settings screen shows the
				// last choice for as long as the process lives.
				SwitchBtnValue.noticBtn = isChecked;
				if (isChecked) {
					JPushInterface.resumePush(getApplicationContext());
				} else {
					JPushInterface.stopPush(getApplicationContext());
				}
			}
		});
		//交易时间推送：周一至周五 9 点到 15 点，关闭后全周 0 点到 23 点
		timeNoticBtn.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				SwitchBtnValue.timeNoticBtn = isChecked;
				if (isChecked) {
					// setPushTime takes the days as a set plus a start and end hour, so each
					// toggle replaces the window that the other branch set.
					JPushInterface.setPushTime(getApplicationContext(),
							new HashSet<Integer>(Arrays.asList(1, 2, 3, 4, 5)), 9, 15);
				} else {
					JPushInterface.setPushTime(getApplicationContext(),
							new HashSet<Integer>(Arrays.asList(0, 1, 2, 3, 4, 5, 6)), 0, 23);
				}
			}
		});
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
				// Because this screen finishes, the feedback screen's return must create a new
				// settings screen, which reads the switches again from SwitchBtnValue.
				SettingActivity.this.finish();
			}
		});
	}

}
