/*
 * Stores draft records in one SQLite table named msg inside the draftBox database, with one column
 * per MediaContent field. SQLiteOpenHelper runs onCreate the first time the database is opened and
 * onUpgrade when DATABASE_VERSION rises, so the schema string and the version must change
 * together. insert, update and delete each open the writable database, and select opens the
 * readable one; rows are addressed by the _id value that insert returns.
 */
package cn.com.jalvevex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.com.jalvevex.bean.MediaContent;

import com.apkfuns.logutils.LogUtils;

public class SQLiteHelper extends SQLiteOpenHelper {

	/**
	 * Raising this number makes onUpgrade run on existing installs, which drops the table and
	 * every saved draft in it.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "draftBox";
	private static final String TABLE_NAME = "msg";
	
	/**
	 * _id is declared INTEGER PRIMARY KEY, so it aliases SQLite's rowid; the id that insert
	 * returns is therefore the value that delete and update match on.
	 */
	String sql = "CREATE TABLE "+TABLE_NAME+"(_id INTEGER PRIMARY KEY, " +
			"title VARCHAR(30)  NOT NULL, " +
			"cover VARCHAR(30)  NOT NULL, " +
			"introduce VARCHAR(255)," +
			"type INT(4)  NOT NULL," +
			"balance DOUBLE(4)," +
			"labelId VARCHAR(20) NOT NULL," +
			"balanceType VARCHAR(20) NOT NULL," +
			"content VARCHAR(50)," +
			"label VARCHAR(10) NOT NULL," +
			"time LONG(50) NOT NULL" +
			")";
	public SQLiteHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		db.execSQL("DROP TABLE IF EXISTS msg");
		onCreate(db);
	}
	
	public Cursor select() {
		SQLiteDatabase db = this.getReadableDatabase();
		// Passing null for columns, selection and order returns every column of every row; the
		// caller owns the returned cursor and must close it.
		return db.query(TABLE_NAME, null, null, null, null, null, null);
	}
	
	public long insert(MediaContent content) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("title", content.getTitle());
		cv.put("cover",content.getCover());
		cv.put("introduce",  content.getIntroduce());
		cv.put("type", content.getType());
		cv.put("content", content.getContent());
		cv.put("balanceType", content.getBalanceType());
		cv.put("balance", content.getBalance());
		LogUtils.d("labelId:",content.getLabelId());
		cv.put("labelId", content.getLabelId());
		cv.put("label", content.getLabel());
		cv.put("time", content.getTime());
		// SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, for example
		// when a NOT NULL column such as title is given null.
		return db.insert(TABLE_NAME, null, cv);
	}

	public void delete(int id) {
		SQLiteDatabase db = this.getWritableDatabase();
		String where = "_id = ?";
		// The id is bound as a string argument, and an id with no matching row deletes nothing.
		String[] whereValue = { Integer.toString(id) };
		db.delete(TABLE_NAME, where, whereValue);
	}

	public void update(int id,MediaContent content) {
		SQLiteDatabase db = this.getWritableDatabase();
		String where = "_id = ?";
		String[] whereValue = { Integer.toString(id) };

		ContentValues cv = new ContentValues();
		cv.put("title", content.getTitle());
		cv.put("cover",content.getCover());
		cv.put("introduce",  content.getIntroduce());
		cv.put("type", content.getType());
		cv.put("content", content.getContent());
		cv.put("balanceType", content.getBalanceType());
		cv.put("balance", content.getBalance());
		cv.put("labelId", content.getLabelId());
		cv.put("label", content.getLabel());
		// The time column is not written here, so it keeps its value from insert.
		db.update(TABLE_NAME, cv, where, whereValue);
	}
}
