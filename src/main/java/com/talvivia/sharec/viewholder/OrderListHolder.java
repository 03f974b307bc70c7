/*
 * Holds public references to one button and two text views of a row.
 */
package com.talvivia.sharec.viewholder;

import android.widget.Button;
import android.widget.TextView;

public class OrderListHolder {

	public Button add;
	public TextView shareName;
	public TextView shareCode;
}
