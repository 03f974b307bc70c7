/*
 * Dialog that shows one image full size. onCreate inflates the bigimg layout, loads url into it
 * through a fresh ImageLoader, and dismisses the dialog when the image is tapped.
 */
package com.talvivia.sharec.viewutil;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.talvivia.sharec.R;
import com.talvivia.sharec.imagecache.ImageLoader;

/**
 * Shows the large image at url; a tap on it closes the dialog.
 */
public class ImageViewDialog extends Dialog {

	private String url;

	public ImageViewDialog(Context context, String url) {
		super(context);
		this.url = url;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Has to precede setContentView, which the layout call below makes.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.bigimg);
		ImageView bigImage = (ImageView) findViewById(R.id.bigImage);
		// A new loader has an empty cache, so the image is fetched each time a dialog is created;
		// a null or empty url leaves the image empty.
		new ImageLoader(getContext()).displayImage(url, bigImage);
		bigImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
	}

}
