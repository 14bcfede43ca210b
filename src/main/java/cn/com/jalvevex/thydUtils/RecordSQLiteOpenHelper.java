/*
 * Creates the table for a local search-history database the first time the database is opened.
 * Which table it creates depends on the file name given to the constructor.
 */
package cn.com.jalvevex.thydUtils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 历史记录本地存储
 */
public class RecordSQLiteOpenHelper extends SQLiteOpenHelper {

    private static Integer version = 1;//数据库版本号
    private String name;

    public RecordSQLiteOpenHelper(Context context, String name) {
        super(context, name, null, version);
        this.name = name;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only the exact name "newsserach.db" gets the records table, and any other name gets
        // recordsvideo. Both have an autoincrement id and a name column declared varchar(200).
        if (name.equals("newsserach.db")) {
            db.execSQL("create table records(id integer primary key autoincrement,name varchar(200))");
        } else {
            db.execSQL("create table recordsvideo(id integer primary key autoincrement,name varchar(200))");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
