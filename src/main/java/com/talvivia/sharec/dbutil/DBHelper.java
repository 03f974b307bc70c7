/*
 * Creates the local SQLite database through SQLiteOpenHelper. On first open at schema version 1 it
 * builds a stock_code table and a stock_news table, then seeds two stock_code rows with isorder
 * set to 1. onUpgrade is empty, so raising the version number changes no tables.
 */
package com.talvivia.sharec.dbutil;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talvivia.util.Strs;

/**
 * 数据库帮助类
 * 
 */
public class DBHelper extends SQLiteOpenHelper {

	public DBHelper(Context context) {
		// Opens sharec.db with the default cursor factory; onCreate runs only when that file is
		// created for the first time.
		super(context, "sharec.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String create_sql = "CREATE TABLE stock_code("
				+ "id varchar(20) primary key," + "name varchar(20) not null,"
				+ "house varchar(20) not null," + "isorder integer"
				+ ")";
		db.execSQL(create_sql);
		String create_sql1 = Strs.join("CREATE TABLE stock_news(",
				"wid NUMERIC PRIMARY KEY,", "sid varchar(20),",
				"isreader integer,", "up integer,", "down integer", ")");
		db.execSQL(create_sql1);
		String insert_sql=Strs.join("insert into stock_code(id ,name,house,isorder) " +
				"values('000001'," +
				"'平安银行'," +
				"'sz',1" +
				")");
		db.execSQL(insert_sql);
		String insert_sql1=Strs.join("insert into stock_code(id ,name,house,isorder) " +
				"values('000002'," +
				"'万科A'," +
				"'sz',1" +
				")");
		db.execSQL(insert_sql1);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
