/*
 * Caches a pair of bitmaps per image URL in an LruCache sized by byte count: a large image scaled
 * down by sampling and a 128x128 icon made from it. fetch answers from the cache on the calling
 * thread, or queues a download on a single background thread, which stores the pair and then calls
 * back on the main thread. Downloads run one at a time, and the cache check happens before
 * queuing. So two fetches of the same uncached URL both download it, and the later put replaces
 * the earlier one.
 */
package cn.com.jalvevex.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.com.jalvevex.net.OkHttpCustomUtil;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 音频通知栏封面缓存：按地址缓存大图和小图标，后台下载，结果在主线程回调。
 */
public class AlbumArtCache {

    /**
     * The cache budget is the smaller of this and a quarter of the heap limit. A 64 MiB heap gives
     * 12 MiB, and a 32 MiB heap gives 8 MiB.
     */
    private static final int MAX_ALBUM_ART_CACHE_SIZE = 12 * 1024 * 1024;
    private static final int MAX_ART_WIDTH = 800;
    private static final int MAX_ART_HEIGHT = 480;
    private static final int MAX_ART_WIDTH_ICON = 128;
    private static final int MAX_ART_HEIGHT_ICON = 128;

    /**
     * These are the positions in each cached array. sizeOf, getBigImage and fetch all rely on the
     * big image at 0 and the icon at 1.
     */
    private static final int BIG_BITMAP_INDEX = 0;
    private static final int ICON_BITMAP_INDEX = 1;

    private static final AlbumArtCache sInstance = new AlbumArtCache();

    private final LruCache<String, Bitmap[]> mCache;
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static AlbumArtCache getInstance() {
        return sInstance;
    }

    private AlbumArtCache() {
        int maxSize = Math.min(MAX_ALBUM_ART_CACHE_SIZE,
                (int) (Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 4)));
        mCache = new LruCache<String, Bitmap[]>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap[] value) {
                // Both entries must be non-null because their byte counts are read here. download
                // only ever returns complete pairs.
                return value[BIG_BITMAP_INDEX].getByteCount() + value[ICON_BITMAP_INDEX].getByteCount();
            }
        };
    }

    /**
     * 缓存中的大图，没有时为 null
     */
    public Bitmap getBigImage(String artUrl) {
        Bitmap[] result = mCache.get(artUrl);
        return result == null ? null : result[BIG_BITMAP_INDEX];
    }

    /**
     * 已缓存时立即回调；否则后台下载，成功后回调，失败不回调
     */
    public void fetch(final String artUrl, final FetchListener listener) {
        // An empty or null URL is ignored and the listener is never called.
        if (TextUtils.isEmpty(artUrl)) {
            return;
        }
        Bitmap[] cached = mCache.get(artUrl);
        if (cached != null) {
            // A cache hit calls back synchronously on the caller's thread, unlike the download
            // path, which calls back on the main thread.
            listener.onFetched(artUrl, cached[BIG_BITMAP_INDEX], cached[ICON_BITMAP_INDEX]);
            return;
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap[] bitmaps = download(artUrl);
                if (bitmaps == null) {
                    // A failed download ends here, so the listener is never told about it.
                    return;
                }
                // LruCache synchronizes its own operations, so putting from this worker while the
                // main thread reads needs no extra lock.
                mCache.put(artUrl, bitmaps);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFetched(artUrl, bitmaps[BIG_BITMAP_INDEX], bitmaps[ICON_BITMAP_INDEX]);
                    }
                });
            }
        });
    }

    private Bitmap[] download(String artUrl) {
        Request request;
        try {
            // The builder rejects a malformed URL with IllegalArgumentException, which becomes a
            // null result here.
            request = new Request.Builder().url(artUrl).build();
        } catch (IllegalArgumentException e) {
            return null;
        }
        // Runs synchronously on the executor thread, and try-with-resources closes the response on
        // every path.
        try (Response response = OkHttpCustomUtil.getInstance().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            byte[] bytes = body.bytes();
            Bitmap big = decode(bytes, MAX_ART_WIDTH, MAX_ART_HEIGHT);
            if (big == null) {
                return null;
            }
            // The icon is stretched to exactly 128x128, whatever the aspect ratio of the big
            // image.
            Bitmap icon = Bitmap.createScaledBitmap(big, MAX_ART_WIDTH_ICON, MAX_ART_HEIGHT_ICON, false);
            return new Bitmap[]{big, icon};
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap decode(byte[] bytes, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This is a bounds-only pass. Bytes that cannot be decoded leave non-positive sizes, so
        // the loop stops at 1 and the real decode returns null.
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        int sampleSize = 1;
        // Keeps doubling while halving once more would still leave the width or height at or above
        // its limit. For 3200x2000 with limits 800x480: 1600≥800 gives 2, 800≥800 gives 4, then
        // 400 and 250 are both under the limits, so it stops at 4 and decodes to 800x500.
        while (options.outWidth / (sampleSize * 2) >= maxWidth
                || options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    public interface FetchListener {
        void onFetched(String artUrl, Bitmap bigImage, Bitmap iconImage);
    }
}
