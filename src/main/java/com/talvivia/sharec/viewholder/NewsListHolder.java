/*
 * Groups public references to the widgets of one news list row, so callers can set and read them
 * directly without looking each view up again.
 */
package com.talvivia.sharec.viewholder;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class NewsListHolder {
	
	public TextView wtext; //咨询栏目标题
	public TextView wtime; //咨询栏目时间
	public TextView fname; //信息新闻标题
	public ImageView img; //新闻图片
	public Button upBtn; //向上箭头
	public Button downBtn; //向下箭头
	public Button shareBtn; //互传工具栏按钮
	
}
