/*
 * Caches article, video and audio details as JSON strings, and their last update times as longs,
 * in the media MMKV store under keys built from a type prefix and the item id. init must run once,
 * after MMKVUtil.init, before any exist, load, save or needUpdate call, because those read the
 * static store directly. Callers compare a server modification time through needUpdateArticle,
 * needUpdateVideo or needUpdateAudio to see whether the cached copy is stale, then save the new
 * detail and its time. visitMediaNotice separately reports a view of a media item to the server
 * and only logs failures.
 */
package cn.com.jalvevex.utils;

import android.text.TextUtils;

import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.multimedia.ArticleDetailBean;
import cn.com.jalvevex.bean.multimedia.AudioDetailBean;
import cn.com.jalvevex.bean.multimedia.VideoDetailBean;
import cn.com.jalvevex.enumation.MMKVKeyPrefixEnum;
import cn.com.jalvevex.net.GsonUtils;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 缓存媒体的内容
 */
public class MediaContentUtil {

    private static MMKV mmkv;

    /**
     * Takes the shared media store from MMKVUtil once; later calls keep that same instance.
     */
    public static void init(){
        if (mmkv == null) {
            synchronized (MediaContentUtil.class) {
                if (mmkv == null) {
                    mmkv = MMKVUtil.getMediaInstance();
                }
            }
        }
    }

    /**
     * Before init this does nothing; afterwards it empties the whole media store, dropping
     * details, contents and times of every type, while the config store is untouched.
     */
    public static void clear(){
        if(null == mmkv){
            return;
        }
        mmkv.clear();
    }

    /**
     * Only the key's presence is checked; calling this before init throws NullPointerException.
     */
    public static boolean articleDetailExist(long id){
        String key = generateArticleDetailKey(id);
        return mmkv.contains(key);
    }

    public static boolean articleContentExist(long id){
        String key = generateArticleContentKey(id);
        return mmkv.contains(key);
    }

    public static boolean audioDetailExist(long id){
        String key = generateAudioDetailKey(id);
        return mmkv.contains(key);
    }

    public static boolean audioContentExist(long id){
        String key = generateAudioContentKey(id);
        return mmkv.contains(key);
    }

    public static boolean videoDetailExist(long id){
        String key = generateVideoDetailKey(id);
        return mmkv.contains(key);
    }

    public static boolean videoContentExist(long id){
        String key = generateVideoContentKey(id);
        return mmkv.contains(key);
    }

    public static ArticleDetailBean loadArticleDetail(long id) {
        String key = generateArticleDetailKey(id);
        // A missing key decodes to the empty default, and a missing or empty value returns null,
        // so null means "not cached".
        String res = mmkv.decodeString(key, "");
        if(TextUtils.isEmpty(res)){
            return null;
        }
        return GsonUtils.GsonToBean(res, ArticleDetailBean.class);
    }

    public static boolean saveArticleDetail(long id, ArticleDetailBean bean) {
        String key = generateArticleDetailKey(id);
        String json = GsonUtils.GsonString(bean);
        // The bean is turned into JSON by GsonUtils and MMKV's success flag for the write is
        // returned.
        return mmkv.encode(key, json);
    }

    public static HashMap<String, String> loadArticleContent(long id) {
        String key = generateArticleContentKey(id);
        String res = mmkv.decodeString(key, "");
        if(TextUtils.isEmpty(res)){
            return null;
        }
        return GsonUtils.GsonToBean(res, HashMap.class);
    }

    public static boolean saveArticleContent(long id, HashMap<String, String> map) {
        String key = generateArticleContentKey(id);
        String json = GsonUtils.GsonString(map);
        return mmkv.encode(key, json);
    }

    public static long loadArticleUpdateTime(long id) {
        String key = generateArticleUpdateTimeKey(id);
        // A time that was never saved reads as 0.
        return mmkv.decodeLong(key, 0);
    }

    public static boolean saveArticleUpdateTime(long id, long updateTime) {
        String key = generateArticleUpdateTimeKey(id);
        return mmkv.encode(key, updateTime);
    }

    public static VideoDetailBean loadVideoDetail(long id) {
        String key = generateVideoDetailKey(id);
        String res = mmkv.decodeString(key, "");
        if(TextUtils.isEmpty(res)){
            return null;
        }
        return GsonUtils.GsonToBean(res, VideoDetailBean.class);
    }

    public static boolean saveVideoDetail(long id, VideoDetailBean bean) {
        String key = generateVideoDetailKey(id);
        String json = GsonUtils.GsonString(bean);
        return mmkv.encode(key, json);
    }

    public static long loadVideoUpdateTime(long id) {
        String key = generateVideoUpdateTimeKey(id);
        return mmkv.decodeLong(key, 0);
    }

    public static boolean saveVideoUpdateTime(long id, long updateTime) {
        String key = generateVideoUpdateTimeKey(id);
        return mmkv.encode(key, updateTime);
    }

    public static AudioDetailBean loadAudioDetail(long id) {
        String key = generateAudioDetailKey(id);
        String res = mmkv.decodeString(key, "");
        if(TextUtils.isEmpty(res)){
            return null;
        }
        return GsonUtils.GsonToBean(res, AudioDetailBean.class);
    }

    public static boolean saveAudioDetail(long id, AudioDetailBean bean) {
        String key = generateAudioDetailKey(id);
        String json = GsonUtils.GsonString(bean);
        return mmkv.encode(key, json);
    }

    public static long loadAudioUpdateTime(long id) {
        String key = generateAudioUpdateTimeKey(id);
        return mmkv.decodeLong(key, 0);
    }

    public static boolean saveAudioUpdateTime(long id, long updateTime) {
        String key = generateAudioUpdateTimeKey(id);
        return mmkv.encode(key, updateTime);
    }

    public static boolean needUpdateArticle(long id, long lastModifyTime) {
        String key = generateArticleUpdateTimeKey(id);
        long time = mmkv.decodeLong(key, 0);
        // An item never saved reads as 0, so it is stale for any positive lastModifyTime; stored
        // 1000 against 1500 gives true, while equal times give false so an unchanged item is not
        // fetched again. The time must use the same unit as the one passed to
        // saveArticleUpdateTime.
        return time < lastModifyTime;
    }

    public static boolean needUpdateVideo(long id, long lastModifyTime) {
        // Same rule as needUpdateArticle, against the time saved with saveVideoUpdateTime.
        String key = generateVideoUpdateTimeKey(id);
        long time = mmkv.decodeLong(key, 0);
        return time < lastModifyTime;
    }

    public static boolean needUpdateAudio(long id, long lastModifyTime) {
        // Same rule as needUpdateArticle, against the time saved with saveAudioUpdateTime.
        String key = generateAudioUpdateTimeKey(id);
        long time = mmkv.decodeLong(key, 0);
        return time < lastModifyTime;
    }

    public static String generateArticleDetailKey(long id){
        return generateMediaKey(MMKVKeyPrefixEnum.ARTICLE_DETAIL.getPrefix(), id);
    }

    public static String generateArticleContentKey(long id){
        return generateMediaKey(MMKVKeyPrefixEnum.ARTICLE_CONTENT.getPrefix(), id);
    }

    public static String generateArticleUpdateTimeKey(long id){
        return generateMediaKey(MMKVKeyPrefixEnum.ARTICLE_UPDATE_TIME.getPrefix(), id);
    }

    public static String generateVideoDetailKey(long id){
        return generateMediaKey(MMKVKeyPrefixEnum.VIDEO_DETAIL.getPrefix(), id);
    }

    public static String generateVideoContentKey(long id){
        return generateMediaKey(MMKVKeyPrefixEnum.VIDEO_CONTENT.getPrefix(), id);
    }

    public static String generateVideoUpdateTimeKey(long id){
        return generateMediaKey(MMKVKeyPrefixEnum.VIDEO_UPDATE_TIME.getPrefix(), id);
    }

    public static String generateAudioDetailKey(long id){
        return generateMediaKey(MMKVKeyPrefixEnum.AUDIO_DETAIL.getPrefix(), id);
    }

    public static String generateAudioContentKey(long id){
        return generateMediaKey(MMKVKeyPrefixEnum.AUDIO_CONTENT.getPrefix(), id);
    }

    public static String generateAudioUpdateTimeKey(long id){
        return generateMediaKey(MMKVKeyPrefixEnum.AUDIO_UPDATE_TIME.getPrefix(), id);
    }

    /**
     * Prefix and id are joined with an underscore, e.g. prefix P and id 42 give "P_42"; as long as
     * the prefixes differ, the same id under different media types maps to different keys.
     */
    public static String generateMediaKey(String prefix, long id){
        return prefix + "_" + id;
    }

    public static void visitMediaNotice(String mediaType, long id){
        // params is captured by the callback so that error logs show which item and type failed.
        HashMap<String,Object> params = new HashMap<>();
        params.put("id", id);
        params.put("mediaType", mediaType);
        // The request runs asynchronously: this method returns at once and the outcome is seen
        // only in the callback.
        ApiOne.visitMediaNotice("", params, new NetCallback<BaseResponseBean>() {

            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception  {
                // The raw response text is parsed with GsonUtils into a BaseResponseBean.
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                System.out.println("visitMediaNotice error:"+params);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                // A null response, a missing code or a code other than 0 is treated as failure and
                // only printed; nothing is retried or reported to the caller.
                if(response == null || response.getCode() == null || !response.getCode().equals(0)){
                    System.out.println("visitMediaNotice error:"+params + ",   " + response);
                }
            }
        });
    }
}
