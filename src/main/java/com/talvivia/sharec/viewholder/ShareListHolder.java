/*
 * Holds public references to the widgets of one share list row: three text views and a button.
 */
package com.talvivia.sharec.viewholder;

import android.widget.Button;
import android.widget.TextView;

public class ShareListHolder {
    public TextView shareName ; //股票名
    public TextView shareCode ; //代码
    public TextView sharePrice ; //股票最新价，涨跌幅和涨跌值
    public Button unReader;
}
