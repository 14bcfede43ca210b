/*
 * Turns a Uri picked by the user into a local file path. Media-provider document Uris are looked
 * up by id in the matching MediaStore table. Downloads document Uris either carry the path after a
 * "raw:" prefix or give a numeric id to query. Other content Uris are queried as they are, and
 * file Uris give their own path. Every query goes through getDataColumn, and null comes back when
 * no route applies or nothing is found.
 */
package cn.com.jalvevex.View;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 选中文件（视频、图片）的 Uri 转为本地文件路径，供上传使用
 */
public class VideoUplod {

    public static String getPath(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            // Documents from any other authority fall through to the final null.
            if (isMediaDocument(uri)) {
                // "video:42" -> 表 video 里 _id 为 42 的一行
                String[] split = documentId.split(":");
                Uri contentUri;
                // Every type other than image or audio is looked up in the video table.
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            } else if (isDownloadsDocument(uri)) {
                // The prefix is 4 characters, so "raw:/sdcard/a.mp4" gives "/sdcard/a.mp4".
                if (documentId.startsWith("raw:")) {
                    return documentId.substring(4);
                }
                try {
                    // A non-numeric id makes Long.valueOf throw NumberFormatException, which is
                    // returned as null.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * 查询 Uri 对应行的 _data 列（文件路径），查不到时为 null
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        // try-with-resources closes the cursor even on exceptions and accepts a null cursor; only
        // the first row is read.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider's result
                // has no such column.
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        }
        return null;
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
