/*
 * Reads and writes the stock_code and stock_news tables that DBHelper creates, binding values
 * through ? parameters. Every query or update method opens its own database handle and closes it
 * before returning, so callers hold no connection between calls. closeDb releases the helper
 * itself. stock_code rows carry an isorder flag, and stock_news rows carry an isreader flag and an
 * up flag keyed by wid.
 */
package com.talvivia.sharec.dbutil;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvivia.util.Strs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关于股票表和股票资讯表的数据库操作封装
 * 
 */
public class StockCodeDBHelper {

	private DBHelper dbhelper;

	public StockCodeDBHelper(Context context) {
		dbhelper = new DBHelper(context);
	}

	public void closeDb() {
		dbhelper.close();
	}

	/**
	 * Stores an unread news id for this stock code; a wid already stored is left as it is.
	 */
	public void addCodeNews(String wid, String stockCode) {
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		db.execSQL("insert or ignore into stock_news(wid,sid,isreader,up,down) values(?,?,0,0,0)",
				new Object[] { wid, stockCode });
		db.close();
	}

	/**
	 * Removes every news row of one stock code; a code with no rows deletes nothing.
	 */
	public void deleteCodeNews(String stockCode) {
		SQLiteDatabase db = dbhelper.getReadableDatabase();
		String[] parms = { stockCode };
		db.delete("stock_news", "sid=?", parms);
		db.close();
	}

	/**
	 * count(*) always yields one row, so the loop reads it once; the initial 0 is only a fallback.
	 */
	public Integer getStockCodeUnReader(String code) {
		SQLiteDatabase db = dbhelper.getReadableDatabase();
		String select_sql = "select count(*) from stock_news where isreader==0 and sid=?";
		Cursor cur = db.rawQuery(select_sql,
				new String[] { String.valueOf(code) });
		Integer c = 0;
		while (cur.moveToNext()) {
			c = cur.getInt(0);
		}
		cur.close();
		db.close();
		return c;
	}

	/**
	 * LIMIT takes an offset and a count: offset 20, count 10 gives rows 21 to 30 in id order.
	 */
	public List<Map<String, Object>> getStockPage(int offset, int count,
			String keyword, int isOrder) {
		SQLiteDatabase db = dbhelper.getReadableDatabase();
		List<Map<String, Object>> page = new ArrayList<Map<String, Object>>();
		// isOrder is joined into the SQL text as a number, while keyword, offset and count are
		// bound. keyword gets a trailing %, so it matches ids that start with it: "600" finds
		// 600000 but not 000600.
		String select_sql = Strs.join(
				"select id,name,house,isorder from stock_code where isorder==",
				isOrder, " and id like ? order by id limit ?,?");
		Cursor cur = db.rawQuery(select_sql, new String[] { keyword + "%",
				String.valueOf(offset), String.valueOf(count) });
		while (cur.moveToNext()) {
			String id = cur.getString(cur.getColumnIndex("id"));
			String name = cur.getString(cur.getColumnIndex("name"));
			String house = cur.getString(cur.getColumnIndex("house"));
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("id", id);
			map.put("name", name);
			map.put("house", house);
			page.add(map);
		}
		cur.close();
		db.close();
		return page;
	}

	/**
	 * Returns true only when a row with this id has isorder 1. SQLite returns the integer as the
	 * string "1", and a missing id gives false.
	 */
	public boolean isStockCodeOrder(String stock) {
		SQLiteDatabase db = dbhelper.getReadableDatabase();
		String select_sql = "select * from stock_code where id==?";
		Cursor cur = db.rawQuery(select_sql,
				new String[] { String.valueOf(stock) });
		boolean isOrder = false;
		while (cur.moveToNext()) {
			String order = cur.getString(cur.getColumnIndex("isorder"));
			if ("1".equals(order)) {
				isOrder = true;
			}
		}
		cur.close();
		db.close();
		return isOrder;
	}

	/**
	 * Upserts by id. A count of zero inserts a full row; otherwise only isorder changes, and name
	 * and house keep their stored values.
	 */
	public void updateStockIsOrder(String id, String name, String house,
			int isorder) {
		SQLiteDatabase db = dbhelper.getReadableDatabase();
		String select_sql = "select count(*) from stock_code where id==?";
		Cursor cur = db.rawQuery(select_sql,
				new String[] { String.valueOf(id) });
		Integer c = 0;
		while (cur.moveToNext()) {
			c = cur.getInt(0);
		}
		cur.close();
		if (c == 0) {
			String sql = "insert into stock_code(id ,name,house,isorder) values(?,?,?,?)";
			db.execSQL(sql, new Object[] { String.valueOf(id),
					String.valueOf(name), String.valueOf(house), isorder });
		} else {
			ContentValues values = new ContentValues();
			values.put("isorder", isorder);
			String[] ids = { id };
			db.update("stock_code", values, "id=?", ids);
		}
		db.close();
	}

	/**
	 * Sets the up flag of one news row; an unknown wid updates no row.
	 */
	public void updateUpFlag(String wid, Integer up) {
		SQLiteDatabase db = dbhelper.getReadableDatabase();
		ContentValues values = new ContentValues();
		values.put("up", up);
		String[] ids = { wid };
		db.update("stock_news", values, "wid=?", ids);
		db.close();
	}

}
