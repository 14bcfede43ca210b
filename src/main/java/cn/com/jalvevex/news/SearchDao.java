/*
 * Stores search words in the records table of newsserach.db through RecordSQLiteOpenHelper.
 * queryData returns the words containing a text, newest first, and hasData checks for an exact
 * match. insertData adds a word, delete removes a word and deleteData empties the table. Each
 * method opens the database itself, and the writing methods close it after their statement.
 */
package cn.com.jalvevex.news;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.com.jalvevex.thydUtils.RecordSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻搜索记录，存在 newsserach.db 的 records 表
 */
public class SearchDao {
    /**
     * Opens newsserach.db; every method gets its database from here.
     */
    private RecordSQLiteOpenHelper helper;
    /**
     * Only insertData and deleteData use this field; the other methods use a local database.
     */
    private SQLiteDatabase db;
    private Context context;

    public SearchDao(Context context) {
        this.context = context;
        init();
    }

    /**
     * Runs one query with an empty text, whose pattern %% matches every non-null name; the result
     * is not kept.
     */
    private void init() {
//        创建数据库
        helper = new RecordSQLiteOpenHelper(context, "newsserach.db");
        //        模糊查询
        queryData("");
    }

    /**
     * 传入参数
     *
     * @param string
     * @return
     */
    public List<String> queryData(String string) {
        // Rows come in descending id order, so the newest word is first; with "ab" the pattern is
        // %ab%, and "cabin" matches.
        List<String> recordslist = new ArrayList<>();
//        获取数据库，读取
        SQLiteDatabase db = helper.getReadableDatabase();
//        获取游标
//        模糊查询  order by id desc(指定倒序)
//        以like可以使用%，前后通配符号，id某个字符串起查询起到关键作用，
        Cursor cursor = db.rawQuery("select id as _id,name from records where name like ? order by id desc ", new String[]{"%" + string + "%"});
//        判断是否有下一个值
        while (cursor.moveToNext()) {
//            获取列名
            String name = cursor.getString(cursor.getColumnIndex("name"));
            recordslist.add(name);
        }
//        关闭游标
        cursor.close();
        return recordslist;
    }

    /**
     * 是否含有相同数据
     *
     * @param string
     * @return
     */
    public boolean hasData(String string) {
//实例化
        SQLiteDatabase db = helper.getReadableDatabase();
        // Uses =, not LIKE, so "ab" does not match a stored "abc".
        Cursor cursor = db.rawQuery("select id as _id,name from records where name =?", new String[]{string});
//        判断是否有下一个值
        boolean found = cursor.moveToNext();
        cursor.close();
        if (found) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 插入数据
     *
     * @param str
     */
    public void insertData(String str) {
//        可写的
        db = helper.getWritableDatabase();
//        写入一个数据
        db.execSQL("insert into records(name) values(?)", new Object[]{str});
        db.close();
    }

    /**
     * 清除单行的记录
     */
    public int delete(String str) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Removes every row with that name, so duplicates go together, and returns how many were
        // removed.
        int records = db.delete("records", " name=?", new String[]{str});
        db.close();
        return records;
    }

    /**
     * 删除数据
     */
    public void deleteData() {
        // Removes every stored word in one statement.
        db = helper.getWritableDatabase();
        db.execSQL("delete from records");
        db.close();

    }
}
