/*
 * Queues view records and uploads them one at a time from a single background worker thread. put
 * appends under a ReentrantLock and signals the condition. The worker created by start() waits for
 * that signal, swaps out the whole list while holding the lock, and then uploads each record
 * outside it. A failed upload comes back through processErrorMsg, which counts the failure, puts
 * the record back, and makes the worker pause one second before its next round. stop() clears
 * running and wakes the worker so that it returns.
 */
package cn.com.jalvevex.statistics;

import android.util.Log;

import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.net.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;

public class MediaStatistics {

    private static String TAG = MediaStatistics.class.getSimpleName();

    /**
     * Upper bound on queued records; put discards anything beyond it.
     */
    private int maxNum = 100;
    private List<MediaBrowseReq> infoList = new ArrayList<>();
    private ReentrantLock lock = new ReentrantLock();
    private Condition condition = lock.newCondition();

    private boolean running = false;
    private Thread thread = null;
    private boolean haveError = false;
    /**
     * Remembers a signal given while the worker was not yet waiting, so the wake-up is not lost.
     * The worker clears it after each wait.
     */
    private boolean signalled = false;

    public MediaStatistics() {
    }

    public MediaStatistics(int maxNum) {
        this.maxNum = maxNum;
    }

    public void put(MediaBrowseReq msg, boolean notify) {
        lock.lock();
        try {
            Log.d(TAG, "add msg:" + msg);
            infoList.add(msg);
            // Once the cap is passed, the first maxNum entries are kept, so the record just
            // appended is the one discarded. With maxNum 100 and 100 records already queued, the
            // 101st is dropped.
            if (infoList.size() > maxNum) {
                infoList = new ArrayList<>(infoList.subList(0, maxNum));
            }
            // When notify is false, the record is not signalled and waits for the next put that
            // does signal.
            if (notify) {
                signalled = true;
                condition.signalAll();
            }
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
    }

    public void put(MediaBrowseReq msg) {
        put(msg, true);
    }

    public boolean start() {
        if(running) {
            return false;
        }

        running = true;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while(running){
                    List<MediaBrowseReq> lst = null;
                    lock.lock();
                    try {
                        // The loop guards against spurious wake-ups and ends either on a put
                        // signal or when stop() clears running.
                        while (running && !signalled) {
                            condition.await();
                        }
                        signalled = false;
                        if(running) {
                            if (infoList.size() > 0) {
                                // Handing off the filled list and installing an empty one lets put
                                // continue while the uploads below run without the lock.
                                lst = infoList;
                                infoList = new ArrayList<>();
                            }
                        } else {
                            Log.i(TAG, "not running, thread exit!");
                            return;
                        }
                    } catch(Exception e) {
                        e.printStackTrace();
                    } finally {
                        lock.unlock();
                    }

                    if(lst != null && lst.size() > 0) {
                        for (MediaBrowseReq msg : lst) {
                            Log.d(TAG, "process msg:" + msg);
                            saveMediaBrowseRecord(msg);
                        }
                        lst.clear();
                    }

                    // back off briefly after a failed upload
                    if(haveError) {
                        // The flag is cleared before sleeping, so a failure reported during the
                        // pause triggers another pause on the next round.
                        haveError = false;
                        try {
                            Thread.sleep(1000);
                        } catch(Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        thread.start();
        return true;
    }

    public void stop() {
        // running is cleared before signalling so that the woken worker sees it and returns.
        // Records still in infoList at that point are not uploaded.
        running = false;
        lock.lock();
        try {
            condition.signalAll();
        } finally {
            lock.unlock();
        }
        try {
            // Waits for the worker to leave its loop before the reference is dropped.
            thread.join();
            thread.interrupt();
            thread = null;
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void saveMediaBrowseRecord(final MediaBrowseReq info) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mediaId", info.getMediaId());
        params.put("mediaType", info.getMediaType());
        params.put("duration", info.getDuration());

        // The result comes back through this callback. Both a transport error and a reply with a
        // non-zero code are treated as a failure.
        ApiOne.saveMediaBrowseRecord("", params, new NetCallback<BaseResponseBean>(){
            @Override
            public BaseResponseBean parseNetworkResponse(String json) throws Exception {
                return GsonUtils.GsonToNetObject(json, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                e.printStackTrace();
                Log.i(TAG, "saveMediaBrowseRecord error:" + info);
                processErrorMsg(info);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() != 0) {
                    Log.i(TAG, "saveMediaBrowseRecord failed:" + response + ", \nmsg:" + info);
                    processErrorMsg(info);
                }
            }
        });
    }

    /**
     * Increments the count first, then re-queues the record with a signal so the worker picks it
     * up again. It also sets haveError so the worker pauses.
     */
    private void processErrorMsg(MediaBrowseReq msg){
        msg.plusRetry();
        if(msg.needRetry()) {
            haveError = true;
            put(msg);
        }
    }

}
