/*
 * Runs audio playback in the background. A start intent names an audio id, a column and an id
 * list; the service fetches that item's details through ApiOne, plays its URL through PlayerUtils,
 * and keeps an ongoing notification and the AudioWidget in step. Every state change goes through
 * notifyAudioInfo, which records the latest values and fans them out to the registered
 * OnAudioInfoCallBack listeners, two of which rebuild the notification and broadcast to the
 * widget. Bound clients control playback through AudioBinder, while widget and notification
 * buttons arrive as intent actions in onStartCommand.
 */
package cn.com.jalvevex;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import cn.com.jalvevex.activity.AudioDetailsActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.multimedia.AudioDetailBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.AlbumArtCache;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.PlayerUtils;
import cn.com.jalvevex.widget.AudioWidget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class AudioService extends Service {
    /**
     * Set to true on every onStartCommand and to false in onDestroy, so other code can check
     * whether the service is running without binding to it.
     */
    public static boolean serviceIsLive = false;

    private static final int NOTIFICATION_ID = 1000;
    /**
     * Id of the item being played or loaded. It stays 0 until a start intent or a binder play sets
     * it, and getIdAudioInfo ignores id 0.
     */
    private int currentAudioId;
    private int columnId;
    private PlayerUtils playerUtils;
    /**
     * Playlist order walked by next() and pre(). It is replaced only when a start intent names a
     * different audio or column, and it is never left empty at that point.
     */
    private ArrayList<Integer> audioIds = new ArrayList<>();
    Handler mainHandler;
    /**
     * Position of the current item in audioIds. If the start id is absent from the supplied list,
     * indexOf gives -1; next() then moves to 0, and pre() goes to -2 and wraps to the last item.
     */
    private int index;
    AudioDetailBean curAudio;
    /**
     * -1 until the first state event, then 1 for playing or 0 for paused, as set by
     * notfctCallBack. It selects the toggle icon and, together with curAudio, decides whether
     * createNotification builds anything.
     */
    int playStatus = -1;
    /**
     * Caches fetched details by audio id after each successful response, so play(int) can start a
     * known item without a network call.
     */
    private HashMap<Integer, AudioDetailBean> audioUrl = new HashMap<>();


    private List<OnAudioInfoCallBack> audioCallBacks = new ArrayList<>();
    AudioBinder binder = new AudioBinder();
    /**
     * Read from the application context when the field is initialised, which happens before
     * onCreate runs.
     */
    AudioManager am = (AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);


    /**
     * Adds the listener. If an item has already been announced, it replays the recorded state, but
     * notifyAudioInfo loops over every registered listener, so existing ones get the replay too.
     * isReady is -1, so onAudioReady is not repeated.
     */
    public void addAudioCallBack(OnAudioInfoCallBack back) {
        audioCallBacks.add(back);
        if (lastBean != null) {
            notifyAudioInfo("", lastisPlaying, lastBean, lastCurPos, lastDuraion, lastBuffer, -1);
        }
    }

    /**
     * Ducking, transient and full loss all pause playback. Regaining focus does not resume it.
     */
    AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    binder.pause();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    binder.pause();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    binder.pause();
                    break;
            }
        }
    };

    /**
     * Keeps the foreground notification current. A new item triggers an album-art fetch and a
     * rebuild, and a state change updates playStatus before the rebuild so the toggle icon
     * matches.
     */
    OnAudioInfoCallBack notfctCallBack = new OnAudioInfoCallBack() {
        AudioDetailBean bean = null;

        @Override
        public void onAudioChange(AudioDetailBean audio) {
            curAudio = audio;
            // The art fetch is started before the rebuild, so the first notification uses whatever
            // bitmap is already cached. The fetch callback posts again once the art arrives.
            saveAlbum(curAudio);
            Notification notification = createNotification();
            if (notification != null) {
                notificationManager.notify(NOTIFICATION_ID, notification);
            }
        }

        @Override
        public void onUpdateBuffer(int progress) {
        }

        @Override
        public void onAudioReady() {

        }

        @Override
        public void onUpdateProgress(int cur, int max) {
        }

        @Override
        public void onStateChange(boolean isPlay) {
            playStatus = isPlay ? 1 : 0;
            Notification notification = createNotification();
            if (notification != null) {
                notificationManager.notify(NOTIFICATION_ID, notification);
            }

        }

        @Override
        public void onNotifyError(String err) {

        }
    };


    /**
     * Builds the art URL from the image host prefix plus the cleaned picture path. Nothing is
     * fetched when the item or its picture is null.
     */
    private void saveAlbum(AudioDetailBean bean) {
        if (bean!=null&&bean.getPicture()!=null){
            fetchBitmapFromURLAsync(NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(bean.getPicture()));
        }
    }

    private void fetchBitmapFromURLAsync(final String bitmapUrl) {
        AlbumArtCache.getInstance().fetch(bitmapUrl, new AlbumArtCache.FetchListener() {
            @Override
            public void onFetched(String artUrl, Bitmap bitmap, Bitmap icon) {
                // The notification is rebuilt only if the fetched URL still matches the current
                // item's art, so art for an item that has since been replaced does not cause a
                // rebuild.
                if (curAudio != null&&(NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(curAudio.getPicture())).equals(artUrl)){
                    notificationManager.notify(NOTIFICATION_ID,createNotification());
                }
            }
        });
    }

    /**
     * Promotes the service to the foreground using the current notification. It is called after
     * the first successful fetch from a start intent, and it does nothing if createNotification
     * returns null.
     */
    public void startNotification() {
        Notification notification = createNotification();
        saveAlbum(curAudio);
        if (notification != null)
            startForeground(NOTIFICATION_ID, notification);
    }

    private Notification createNotification() {
        // Returns null only when there is neither an item nor a state event. With a state but no
        // item, the layout keeps its default texts and only the toggle icon is set.
        if (curAudio == null && playStatus == -1) {
            return null;
        }
        String NOTIFICATION_CHANNEL_ID = "notification_channel_id_01";
            // On API 26 and later, the minimum-importance channel is created the first time it is
            // missing, and later builds reuse it.
            if (Build.VERSION.SDK_INT >= 26) {
                if (notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
                    NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Foreground Service Notification", NotificationManager.IMPORTANCE_MIN);
                    notificationChannel.setDescription("Channel description");
                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
            }
        // FLAG_UPDATE_CURRENT with request code 1 refreshes the extras of the existing
        // PendingIntent, so tapping the notification opens details for the id and playlist current
        // at the last rebuild.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, getAudioDetailIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
        Bitmap bigImage = null;
        if (curAudio != null) {
            String bitmapUrl = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(curAudio.getPicture());
            // Reads only what AlbumArtCache already holds; a null result makes updateRemoteViews
            // fall back to the launcher icon.
            bigImage = AlbumArtCache.getInstance().getBigImage(bitmapUrl);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
                .setContent(getBigContentView(bigImage))
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setOnlyAlertOnce(true)
                .setOngoing(true);
        return builder.build();
    }
    /**
     * Carries the current id, column and playlist, with FROM set to 1. It is used both by the
     * notification's content intent and by the action_open_detail command.
     */
    private Intent getAudioDetailIntent() {
        Intent intent = new Intent(AudioService.this, AudioDetailsActivity.class);
        intent.putExtra("AUDIO_ID", currentAudioId);
        intent.putExtra("FROM", 1);
        intent.putExtra("COLUMU_ID", columnId);
        intent.putIntegerArrayListExtra("AUDIO_ID_LIST", audioIds);
        return intent;
    }


    /**
     * Hold the latest values passed through notifyAudioInfo, for replay to new listeners and for
     * action_widget_start. A lastisPlaying of -1 means no state has been reported yet.
     */
    private AudioDetailBean lastBean;
    private int lastisPlaying = -1;
    private int lastCurPos, lastDuraion, lastBuffer;

    public interface OnAudioInfoCallBack {
        void onAudioChange(AudioDetailBean bean);

        void onAudioReady();

        void onNotifyError(String error);

        void onStateChange(boolean isPlay);

        void onUpdateBuffer(int buffer);

        void onUpdateProgress(int cur, int max);
    }

    private NotificationManager notificationManager;

    public void removeCallBack(OnAudioInfoCallBack listener) {
        if (audioCallBacks.contains(listener)) {
            audioCallBacks.remove(listener);
        }
    }

    //  播放 状态 错误  更新进度 更新加载进度

    public void notifyAudioInfo(String error, int isPlaying,
                                AudioDetailBean bean, int curPos, int duraion, int buffer, int isReady) {
        // Each argument is an independent channel: an empty error, a negative number or a null
        // bean means "no change", so callers pass only what changed. For example,
        // notifyAudioInfo(null, 0, null, -1, -1, -1, -1) only calls onStateChange(false). The
        // last* fields are written inside the loop, so nothing is recorded while the list is
        // empty.
        for (OnAudioInfoCallBack back : audioCallBacks) {
            if (!TextUtils.isEmpty(error)) {
                back.onNotifyError(error);
            }

            if (isPlaying >= 0) {
                lastisPlaying = isPlaying;
                back.onStateChange(lastisPlaying == 1);
            }

            if (bean != null) {
                lastBean = bean;
                back.onAudioChange(lastBean);
            }
            // Progress is sent only when both the position and the duration are non-negative; a
            // single -1 suppresses the update.
            if (curPos >= 0 && duraion >= 0) {
                lastCurPos = curPos;
                lastDuraion = duraion;
                back.onUpdateProgress(lastCurPos, lastDuraion);
            }
            if (buffer >= 0) {
                lastBuffer = buffer;
                back.onUpdateBuffer(lastBuffer);
            }


            // Only the start-intent fetch passes a positive isReady, after storing the item in
            // audioUrl.
            if (isReady > 0) {
                back.onAudioReady();
            }

        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mainHandler = new Handler(Looper.getMainLooper());
        // On completion, playback advances to the next playlist item, wrapping from the last item
        // back to the first.
        playerUtils = new PlayerUtils(listener) {

            @Override
            public void onCompletion(MediaPlayer player) {
                binder.next();
            }
        };
        // The widget listener is registered before the notification listener, so on each event the
        // widget broadcast is sent before the notification is rebuilt.
        registerWidgetCallback();
        registerNotifyCationCallback();
    }

    private void registerNotifyCationCallback() {
        addAudioCallBack(notfctCallBack);
    }

    private void unRegisterNotifyCationCallback() {
        removeCallBack(notfctCallBack);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        serviceIsLive = true;

        // AUDIO_DETAIL_TO_SERVER loads a new item, action_widget_start replays the recorded state,
        // and every other action goes to getWidgetCmd.
        if (intent != null) {
            //    启动播放 播放新歌
            if (intent.getAction().equals("AUDIO_DETAIL_TO_SERVER")) {
                int audioId = intent.getIntExtra("currentAudioId", 0);
                int columnId = intent.getIntExtra("columnId", 0);
                //如果不是同一首歌或  不同事件
                if (currentAudioId != audioId || this.columnId != columnId) {
                    //    重置播放id  查询服务器 获取播放url
                    currentAudioId = audioId;
                    this.columnId = columnId;
                    ArrayList<Integer> list = intent.getIntegerArrayListExtra("ids");
                    audioIds.clear();
                    if (list != null) {
                        audioIds.addAll(list);
                    }
                    // With no list supplied, the playlist holds just the current id, so next() and
                    // pre() both land on it again.
                    if (audioIds.size() == 0) {
                        audioIds.add(currentAudioId);
                    }
                    index = audioIds.indexOf(currentAudioId);
                    // The fetch records the details, shows the notification and signals readiness;
                    // this path does not call playAudio.
                    getIdAudioInfo(currentAudioId, this.columnId, new NetCallback<BaseResponseBean<AudioDetailBean>>() {
                        @Override
                        public BaseResponseBean<AudioDetailBean> parseNetworkResponse(String response) throws Exception {
                            return GsonUtils.GsonToNetObject(response, AudioDetailBean.class);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            e.printStackTrace();
                            notifyAudioInfo("获取音频信息出错!", -1, null, -1, -1, -1, -1);
                        }

                        @Override
                        public void onResponse(BaseResponseBean<AudioDetailBean> response) {
                            // audioId is captured from this intent. If a later start intent has
                            // changed currentAudioId in the meantime, this response is discarded.
                            if (audioId != currentAudioId) return;
                            if (response.getCode() == 0) {
                                curAudio = response.getData();
                                // curAudio is assigned first so the foreground notification is
                                // built with the new item's data.
                                startNotification();
                                notifyAudioInfo(null, -1, curAudio, -1, -1, -1, -1);
                                // Cached so that a later next() or pre() that reaches this id
                                // plays it without another request.
                                audioUrl.put(currentAudioId, curAudio);
                                notifyAudioInfo(null, -1, null, -1, -1, -1, 1);
                            } else {
                                notifyAudioInfo("获取音频信息出错!", -1, null, -1, -1, -1, -1);
                            }
                        }
                    });
                    //   准备新的播放，停止原来的播放
                    MediaPlayer player = playerUtils.getMediaPlayer();
                    // The previous item is stopped right away while the fetch is still in flight,
                    // and state 0 is broadcast. This happens only if it was actually playing.
                    if (player != null) {
                        if (player.isPlaying()) {
                            player.pause();
                            player.stop();
                            lastisPlaying = 0;
                            notifyAudioInfo("", 0, null, -1, -1, -1, -1);
                        }
                    }
                }

            } else if (intent.getAction().equals("action_widget_start")) {

                // Re-sends the recorded state so a newly shown widget can fill itself in.
                if (lastBean != null) {
                    notifyAudioInfo("", lastisPlaying, lastBean, lastCurPos, lastDuraion, lastBuffer, -1);
                }
            } else {
                getWidgetCmd(intent);
            }

        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Maps the action strings sent by widget and notification buttons onto binder calls. Unknown
     * actions are ignored.
     */
    private void getWidgetCmd(Intent intent) {
        if (intent.getAction().equals("action_play")) {
            binder.play();
        } else if (intent.getAction().equals("action_stop")) {
            binder.pause();
        } else if (intent.getAction().equals("action_pre")) {
            binder.pre();
        } else if (intent.getAction().equals("action_next")) {
            binder.next();
        } else if (intent.getAction().equals("action_from_notifycation_play")) {
            // The toggle reads the live MediaPlayer state rather than playStatus.
            if (playerUtils.getMediaPlayer().isPlaying()) {
                binder.pause();
            } else {
                binder.play();
            }
        } else if (intent.getAction().equals("action_stop_service")) {
            // Removes the notification and detaches notfctCallBack so later events do not post it
            // again; the player and the widget listener keep running.
            stopForeground(true);
            unRegisterNotifyCationCallback();
        } else if (intent.getAction().equals("action_open_detail")) {
            Intent audioDetailIntent = getAudioDetailIntent();
            audioDetailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(audioDetailIntent);
        }

    }


    /**
     * Sends an explicit broadcast to the AudioWidget component carrying the title and the full
     * image URL, built the same way as the art URL.
     */
    private void sendAudioInfoToWidget(AudioDetailBean bean) {
        Intent intent = new Intent();
        intent.setAction("action_update");
        intent.putExtra("TEXT_TITLE", bean.getTitle());
        intent.putExtra("IMG_URL", NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(bean.getPicture()));
        intent.setComponent(new ComponentName(this, AudioWidget.class));
        sendBroadcast(intent);
    }

    /**
     * Play state is sent as 1 or 0 under PALY_STATU, with no title or image extras.
     */
    private void sendPlayStatuInfoToWidget(boolean paly) {
        Intent intent = new Intent();
        intent.setAction("action_update");
        intent.putExtra("PALY_STATU", paly ? 1 : 0);
        intent.setComponent(new ComponentName(this, AudioWidget.class));
        sendBroadcast(intent);
    }

    private void registerWidgetCallback() {
        addAudioCallBack(audioCallBack);
    }

    OnAudioInfoCallBack audioCallBack = new OnAudioInfoCallBack() {
        @Override
        public void onAudioChange(AudioDetailBean bean) {
            sendAudioInfoToWidget(bean);
        }

        @Override
        public void onUpdateBuffer(int progress) {

        }

        @Override
        public void onAudioReady() {

        }

        @Override
        public void onUpdateProgress(int cur, int max) {
        }

        @Override
        public void onStateChange(boolean isPlay) {
            sendPlayStatuInfoToWidget(isPlay);
        }

        @Override
        public void onNotifyError(String err) {

        }
    };

    /**
     * Forwards PlayerUtils position and buffer updates into notifyAudioInfo, each as its own
     * channel with all other arguments set to "no change".
     */
    PlayerUtils.OnProgressListener listener = new PlayerUtils.OnProgressListener() {

        @Override
        public void updateProgerss(int current, int duraion) {
            notifyAudioInfo(null, -1, null, current, duraion, -1, -1);
        }

        @Override
        public void updateBufferProgress(int progress) {
            notifyAudioInfo(null, -1, null, -1, -1, progress, -1);
        }

    };


    /**
     * Control surface for bound clients. Every call reports through notifyAudioInfo, so the
     * notification and the widget follow.
     */
    public class AudioBinder extends Binder {
        /**
         * Requests audio focus before either branch. A cached item plays at once; otherwise it is
         * fetched, cached and played, and currentAudioId is then taken from the response's id.
         */
        public void play(int audioId) {
            final AudioDetailBean bean = audioUrl.get(audioId);
            am.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            if (bean != null) {
                currentAudioId = audioId;
                playAudio(bean);
                notifyAudioInfo(null, -1, bean, -1, -1, -1, -1);
            } else {
                getIdAudioInfo(audioId, columnId, new NetCallback<BaseResponseBean<AudioDetailBean>>() {
                    @Override
                    public BaseResponseBean<AudioDetailBean> parseNetworkResponse(String response) throws Exception {
                        return GsonUtils.GsonToNetObject(response, AudioDetailBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        e.printStackTrace();
                        notifyAudioInfo("获取音频信息出错", -1, null, -1, -1, -1, -1);
                    }

                    @Override
                    public void onResponse(BaseResponseBean<AudioDetailBean> response) {
                        if (response.getCode() == 0) {
                            curAudio = response.getData();
                            notifyAudioInfo(null, -1, curAudio, -1, -1, -1, -1);
                            audioUrl.put(audioId, curAudio);
                            playAudio(curAudio);
                            currentAudioId = curAudio.getId();
                        } else {
                            notifyAudioInfo("获取音频信息出错", -1, null, -1, -1, -1, -1);
                        }
                    }
                });
            }
        }

        /**
         * Resumes the existing player and reports state 1 straight after the call.
         */
        public void play() {
            am.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            playerUtils.play();
            notifyAudioInfo(null, 1, null, -1, -1, -1, -1);
        }

        public void pause() {
            playerUtils.pause();
            notifyAudioInfo(null, 0, null, -1, -1, -1, -1);
        }

        public void stop() {
            playerUtils.stop();
            notifyAudioInfo(null, 0, null, -1, -1, -1, -1);
        }

        /**
         * Wraps forward: with 3 items and index 2, index becomes 3, which exceeds 2, so it resets
         * to 0. An empty playlist returns without doing anything.
         */
        public void next() {
            int size = audioIds.size();
            if (size <= 0) return;
            index = index + 1;
            if (index > size - 1) {
                index = 0;
            }
            int audioId = audioIds.get(index);

            play(audioId);
        }

        /**
         * Wraps backward: with 3 items and index 0, index becomes -1 and is reset to 2.
         */
        public void pre() {
            int size = audioIds.size();
            if (size <= 0) return;
            index = index - 1;
            if (index < 0) {
                index = size - 1;
            }
            int audioId = audioIds.get(index);
            play(audioId);
        }

        public void forword() {
            playerUtils.forWard();
        }

        public void backWord() {
            playerUtils.backWard();
        }

        /**
         * Passes the position straight to MediaPlayer.seekTo, which takes milliseconds.
         */
        public void seekTo(int pos) {
            playerUtils.getMediaPlayer().seekTo(pos);
        }


        public AudioService getService() {
            return AudioService.this;
        }


        /**
         * Sets the playback speed. On devices whose brand or manufacturer matches the checked
         * string, it pauses and then resumes 1000 ms later through the main-looper handler.
         */
        public void setSpeedPlayBack(float speed) {
            playerUtils.setPlayerSpeed(speed);
            // 华为设备：变速后先暂停，1秒后恢复播放
            if (Build.BRAND.equals("HUAWEI") || Build.MANUFACTURER.equals("HUAWEI")) {
                Log.d("=====", "华为手机 setSpeed" + " pause");
                pause();
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        play();
                    }
                }, 1000);
            }

        }
    }

    /**
     * The playback URL is the audio root plus the cleaned path. Only if URLUtil accepts it does
     * playback start and report state 1; otherwise an error is sent and the state is left alone.
     */
    private void playAudio(AudioDetailBean bean) {
        String url = NetConstant.ROOT_AUDIO_URL + EditTextUtils.setUrlisOk(bean.getUrl());
        if (URLUtil.isValidUrl(url)) {
            playerUtils.playUrl(url);
            notifyAudioInfo(null, 1, null, -1, -1, -1, -1);
        } else {
            notifyAudioInfo("音频链接出错", -1, null, -1, -1, -1, -1);
        }

    }

    /**
     * Id 0 returns before any request is made, so the callback's onResponse and onError never run.
     * columnId is sent only when it is non-zero.
     */
    private void getIdAudioInfo(int id, int columnId, NetCallback<BaseResponseBean<AudioDetailBean>> callBack) {
        if (id == 0) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        if (columnId != 0) {
            map.put("columnId", columnId);
        }
        ApiOne.getIdAudioInfo("", map, callBack);
    }

    /**
     * Built once and reused for every rebuild, so values set earlier persist unless
     * updateRemoteViews overwrites them.
     */
    private RemoteViews mContentViewBig;

    /**
     * An implicit service intent with request code 0. Each button gets its own PendingIntent
     * because the actions differ.
     */
    private PendingIntent getPendingIntent(String action) {
        return PendingIntent.getService(this, 0, new Intent(action), 0);
    }


    /**
     * Creates the layout and wires its buttons on first use, then refreshes the changing parts on
     * every call.
     */
    private RemoteViews getBigContentView(Bitmap imageBitmap) {
        if (mContentViewBig == null) {
            mContentViewBig = new RemoteViews(getPackageName(), R.layout.appwidget_layout1);
            setUpRemoteView(mContentViewBig);
        }
        updateRemoteViews(mContentViewBig, imageBitmap);
        return mContentViewBig;
    }

    /**
     * The toggle shows the pause icon while playing. Texts and art are set only when curAudio is
     * non-null; otherwise the previous values remain.
     */
    private void updateRemoteViews(RemoteViews remoteView, Bitmap imageBitmap) {
        remoteView.setImageViewResource(R.id.image_view_play_toggle,
                playStatus == 1 ? R.drawable.ic_remote_view_pause : R.drawable.ic_remote_view_play);
        if (curAudio != null) {
            remoteView.setTextViewText(R.id.text_view_name, curAudio.getTitle());
            remoteView.setTextViewText(R.id.text_view_artist, curAudio.getRealName());
            if (imageBitmap != null) {
                remoteView.setImageViewBitmap(R.id.image_view_album, imageBitmap);
            } else {
                remoteView.setImageViewResource(R.id.image_view_album, R.mipmap.ic_launcher);
            }
        }

    }

    /**
     * Sets the static icons and connects the close, previous, next and toggle buttons to the
     * actions that getWidgetCmd handles.
     */
    private void setUpRemoteView(RemoteViews remoteView) {
        remoteView.setImageViewResource(R.id.image_view_close, R.drawable.ic_remote_view_close);
        remoteView.setImageViewResource(R.id.image_view_play_last, R.drawable.ic_remote_view_play_last);
        remoteView.setImageViewResource(R.id.image_view_play_next, R.drawable.ic_remote_view_play_next);

        remoteView.setOnClickPendingIntent(R.id.button_close,
                getPendingIntent("action_stop_service"));
        remoteView.setOnClickPendingIntent(R.id.button_play_last,
                getPendingIntent("action_pre"));
        remoteView.setOnClickPendingIntent(R.id.button_play_next,
                getPendingIntent("action_next"));
        remoteView.setOnClickPendingIntent(R.id.button_play_toggle,
                getPendingIntent("action_from_notifycation_play"));
    }


    @Override
    public boolean stopService(Intent name) {
        stopForeground(true);

        return super.stopService(name);
    }

    /**
     * Releases the player, abandons audio focus and clears serviceIsLive before the superclass
     * teardown.
     */
    @Override
    public void onDestroy() {
        playerUtils.release();
        am.abandonAudioFocus(focusListener);
        serviceIsLive = false;
        super.onDestroy();
    }

}
