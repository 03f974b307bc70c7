/*
 * Shows a dialog with no title bar that uses the loading layout as its content.
 */
package com.talvivia.sharec.viewutil;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.talvivia.sharec.R;

public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so this call comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.loading);
		initView();
	}

	private void initView() {
	
	}

}
