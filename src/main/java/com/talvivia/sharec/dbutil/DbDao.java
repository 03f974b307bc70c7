/*
 * Runs SQL supplied by the caller against the database that DBHelper opens. Inserts, updates and
 * deletes use a writable handle, while paged queries and counts use a readable one. No method here
 * closes the database.
 */
package com.talvivia.sharec.dbutil;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 封装数据库操作
 * 
 */
public class DbDao {

	private DBHelper dbhelper;

	public DbDao(Context context) {
		dbhelper = new DBHelper(context);
	}

	public void add(String insert_sql) {
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		db.execSQL(insert_sql);
	}

	public void alter(String update_sql) {
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		db.execSQL(update_sql);
	}

	/**
	 * query_sql needs exactly two ? placeholders, bound as the strings start and end in that
	 * order; the returned cursor is already on its first row and stays open for the caller to
	 * close.
	 */
	public Cursor curpage(String query_sql, int start, int end) {
		SQLiteDatabase db = dbhelper.getReadableDatabase();
		Cursor cur = db.rawQuery(query_sql, new String[] {
				String.valueOf(start), String.valueOf(end) });
		cur.moveToFirst();
		return cur;
	}

	public void delete(String delete_sql, Integer id) {
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		db.execSQL(delete_sql, new Object[] { id });
	}

	public long getCount(String count_sql) {
		Cursor cur = dbhelper.getReadableDatabase().rawQuery(count_sql, null);
		cur.moveToFirst();
		long count = cur.getLong(0);
		cur.close();
		return count;
	}
}
