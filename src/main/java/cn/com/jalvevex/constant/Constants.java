/*
 * Shared string keys, action names and request codes for audio playback messaging, plus the list
 * of selectable play speeds. Senders and receivers must use the same constants for them to match.
 */
package cn.com.jalvevex.constant;

public class Constants {


    /**
     * Entries ascend from slowest to fastest, so an index selects a speed; they are Strings and
     * need parsing before use as numbers.
     */
    public static final String[] AUDIO_SPEED = {"0.5", "0.75", "1", "1.25", "1.5", "1.75", "2.0"};
    //音频选集广播携带的参数，      图片地址，          播放状态，         标题
    public final static String PLAY_SPEED_PARAM = "play_speed_param";
    /**
     * Values double as extra keys, so changing one breaks readers using the old text.
     */
    public final static String IMG_URL = "IMG_URL";
    public final static String PALY_STATU = "PALY_STATU";
    public final static String TEXT_TITLE = "TEXT_TITLE";
    public final static String ACTION_PLAY = "action_play";


    public final static String ACTION_STOP_SERVICE = "action_stop_service";//停止service

    /**
     * Receivers match the value AUDIO_DETAIL_TO_SERVER, not the constant's name.
     */
    public final static String ACTION_START_SERVER = "AUDIO_DETAIL_TO_SERVER"; //点击notification 传递数据给service的广播string
    public final static String ACTION_FROM_NOTIFYCATION_PLAY = "action_from_notifycation_play";//点击notification 传递数据给service的广播string


    public final static String ACTION_NEXT = "action_next";//下一条
    public final static String ACTION_PRE = "action_pre";//上一条

    public final static String ACTION_STOP = "action_stop";//停止
    public final static String ACTION_UPDATE = "action_update";//刷新

    public final static String ACTION_OPEN_DETAIL = "action_open_detail";//打开播放界面

    /**
     * The three codes are distinct consecutive values so each request can be told apart; reusing
     * one would make them collide.
     */
    public final static int REQUEST_CODE_PLAY = 3333;
    public final static int REQUEST_CODE_STOP = 3334;
    public final static int REQUEST_CODE_OPEN_DETAIL = 3335;
    public final static String ACTION_WIDGET_START = "action_widget_start";//widget启动



}
