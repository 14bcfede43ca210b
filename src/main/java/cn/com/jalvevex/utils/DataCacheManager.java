/*
 * Drains a key queue on the main thread with a Runnable that re-posts itself. Each run takes the
 * oldest key, hands it to the listener, and posts itself again after the interval. The chain ends
 * when the queue is empty or the manager is stopped. started gates all work, and running records
 * that a run is pending, so schedule never posts a second chain. Access to the queue is
 * synchronized.
 */
package cn.com.jalvevex.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Iterator;
import java.util.List;

/**
 * 预加载队列：addKeys 排队的 key 在 start 之后、stop 之前，按加入顺序每隔 PEEK_INTERVAL
 * 毫秒交给 OnPeekDataListener 一个（主线程），由监听者去请求数据。
 * 同一个 key 在队列里只保留一份。
 *
 * @param <K> key 类型
 * @param <V> 缓存数据类型
 */
public class DataCacheManager<K, V> {

    private static final long PEEK_INTERVAL = 500;

    /**
     * LinkedHashSet keeps insertion order and drops duplicates, and re-adding a key that is
     * already queued does not move it.
     */
    private final LinkedHashSet<K> keys = new LinkedHashSet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPeekDataListener<K> onPeekDataListener;
    private boolean started = false;
    /**
     * True while peekRunnable is posted, so new keys do not shorten the interval.
     */
    private boolean running = false;

    private final Runnable peekRunnable = new Runnable() {
        @Override
        public void run() {
            // A run that was already posted when stop was called clears running and does nothing
            // else.
            if (!started) {
                running = false;
                return;
            }
            K key = null;
            synchronized (keys) {
                Iterator<K> iterator = keys.iterator();
                if (iterator.hasNext()) {
                    key = iterator.next();
                    iterator.remove();
                }
            }
            // An empty queue ends the chain. The next addKeys or start call posts a new one.
            if (key == null) {
                running = false;
                return;
            }
            if (onPeekDataListener != null) {
                onPeekDataListener.peek(key);
            }
            // Re-posts even when the queue has just become empty. The next run sees that and
            // stops, so a key added within the interval waits for that run.
            handler.postDelayed(this, PEEK_INTERVAL);
        }
    };

    public void setOnPeekDataListener(OnPeekDataListener<K> onPeekDataListener) {
        this.onPeekDataListener = onPeekDataListener;
    }

    /**
     * 加入待加载的 key；已启动时马上开始处理
     */
    public void addKeys(List<K> newKeys) {
        synchronized (keys) {
            // A null list throws NullPointerException from addAll.
            keys.addAll(newKeys);
        }
        if (started) {
            schedule();
        }
    }

    public void start() {
        started = true;
        schedule();
    }

    /**
     * 暂停处理，未处理的 key 保留到下次 start
     */
    public void stop() {
        started = false;
        // Cleared together with removing the callbacks, so a later start can post a new chain.
        running = false;
        handler.removeCallbacks(peekRunnable);
    }

    private void schedule() {
        // Prevents a second chain from starting. For example, two addKeys calls in a row post only
        // one run, so keys still go out one per interval.
        if (!running) {
            running = true;
            handler.post(peekRunnable);
        }
    }

    public interface OnPeekDataListener<K> {
        void peek(K key);
    }
}
