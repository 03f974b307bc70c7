/*
 * Lets the user type feedback and send it with the phone's device id, after checking that a
 * network connection is present. The return button goes back to SettingActivity and closes this
 * screen.
 */
package com.talvivia.sharec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.talvivia.sharec.dbutil.HttpHelper;
import com.talvivia.sharec.util.ConnectionDetector;

public class FeedBackActivity extends Activity {
	// 返回按钮
	private Button returnBtn;
	// 发送按钮
	private Button sendBtn;
	// 意见内容编辑框
	private EditText feedbackEdit;
	// 手机信息类
	private TelephonyManager tm;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.feedback);
        returnBtn = (Button) this.findViewById(R.id.fe_returenBtn);
        sendBtn = (Button) this.findViewById(R.id.f_sendBtn);
        feedbackEdit = (EditText) this.findViewById(R.id.feedBack);
        // Kept so the send handler can read the device id at click time.
        tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);  

        //返回事件
		returnBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(FeedBackActivity.this,SettingActivity.class);
				startActivity(intent);
				FeedBackActivity.this.finish();
			}
		});
        
		sendBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				String feedback = feedbackEdit.getText().toString();
				String uid = tm.getDeviceId();
				// Connectivity is checked on each click, so a connection restored after the screen
				// opened is picked up.
				ConnectionDetector cd = new ConnectionDetector(getApplicationContext());
	            Boolean isInternetPresent = cd.isConnectingToInternet();
	            if(isInternetPresent){
					// Only an exactly empty string is rejected, so text made only of spaces is
					// still sent.
					if(!"".equals(feedback)) {
						HttpHelper.sendFeedback(uid,feedback);	
						// The box is cleared and success is shown right after the call, because
						// the call's outcome is never examined.
						feedbackEdit.setText("");
						Toast.makeText(FeedBackActivity.this, "意见反馈成功", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(FeedBackActivity.this, "请输入反馈内容!", Toast.LENGTH_SHORT).show();
					}
	            }else{
	            	Toast.makeText(FeedBackActivity.this, "当前网络不可用，请检查网络连接！", Toast.LENGTH_SHORT).show();
	            }
				
			}
		});
		
    }
	
}
