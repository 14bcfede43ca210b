/*
 * Wraps OkGo GET and POST requests to JSON endpoints, digs into nested response fields with
 * fastjson, and turns the chosen JSON into the caller's bean type with Gson before handing it to
 * one of five listener interfaces. Each fetch method stores its target class in mClass (one
 * object) or mClassArr (an array class) before sending the request. The shared helpers fromJsonStr
 * and fromJsonArr read that field later, when the response arrives. Exceptions are caught inside
 * the callbacks, so a failed parse either skips the listener or passes it null, depending on the
 * method. The file also maps content and document Uris to file paths, uploads one file as
 * multipart form data with a progress bar, and keeps a text cache that expires after thirty
 * minutes.
 */
package cn.com.jalvevex.thydUtils;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import cn.com.jalvevex.Base.LikesBean;
import cn.com.jalvevex.Base.RelationBean;
import cn.com.jalvevex.View.VideoUplod;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * 描述:  加载网络接口 Object 数据
 */
@SuppressWarnings("ALL")
public class OkGoNetRequest<T> {
    /**
     * Read only by the local cache methods, which use it to find the app's external downloads
     * directory.
     */
    private Context mContext;
    /**
     * Target type for fromJsonStr. It is read when a response arrives, so it holds whatever class
     * the most recent single-object call on this instance stored.
     */
    private Class<T> mClass;
    /**
     * Target for fromJsonArr, which needs an array class such as Foo[].class because Gson reads
     * the JSON array into that array type. As with mClass, the value in use is the one set by the
     * latest call on this instance.
     */
    private Class<T[]> mClassArr;
    /**
     * Shared across all instances. Both getNewsData (key "totle") and getDataBeans (key "total")
     * overwrite it, so it holds the total from whichever of those responses arrived last.
     */
    public static Integer Total =0;
    public static Integer enterTotal =0;
    /**
     * Set from the data.total field of a recharge record response in getChongZhiJl. Like Total, it
     * is static, so every instance sees the last value written.
     */
    public static Integer RecordTotal =0;

    /**
     * Replaced with a new Gson on every parse, so no parser state carries over from one response
     * to the next.
     */
    private Gson mGson;
    private String cacheName;
    public OkGoNetRequest(Context context,String caheName) {
        mContext = context;
        cacheName = caheName;
    }
    public OkGoNetRequest(Context context) {
        mContext = context;
    }

    /**
     * Parses the whole body as one T. If Gson fails, fromJsonStr returns null and the listener is
     * still called with null, because there is no null check here.
     */
    public void getStringData(final String url, Class tClass, final OnResultListener onResultListener){
        mClass = tClass;
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A null body ends the callback without notifying the listener. Most callbacks
                // below open with the same guard.
                if(response.body()==null){
                   return;
                }
                try {
                    T baseBean=fromJsonStr(response.body());
                    if (onResultListener!=null){
                        onResultListener.onResult(baseBean);
                    }
                }catch (Exception e){
                }
            }
        });
    }

    /**
     * 解析成员权限
     * @param url
     * @param tClass
     * @param onResultListener
     */
    public void getStringDataChatBean(final String url, Class tClass, final OnResulArrtListener onResultListener){
        // Parses the whole body as a JSON array of mClassArr. A failed parse gives null, which the
        // check below filters out. An empty array still reaches the listener as an empty list.
        mClassArr = tClass;
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if(response.body()==null){
                    return;
                }
                try {
                    List<T> baseBean=fromJsonArr(response.body());
                    if (onResultListener!=null&&baseBean!=null){
                        onResultListener.onResultList(baseBean);
                    }
                }catch (Exception e){
                }
            }
        });
    }

    /**
     * 成员权限（视屏）
     * @param url
     * @param tClass
     * @param onResultListener
     */

    public void getStringDataChatBeanVideo(final String url, Class tClass, final OnResulArrtListener onResultListener){
        // Parses exactly like getStringDataChatBean: the body must be a top-level JSON array, and
        // any non-null list, empty included, reaches the listener.
        mClassArr = tClass;
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if(response.body()==null){
                    return;
                }
                try {
                    List<T> baseBean=fromJsonArr(response.body());
                    if (onResultListener!=null&&baseBean!=null){
                        onResultListener.onResultList(baseBean);
                    }
                }catch (Exception e){
                }
            }
        });
    }

    /*******************************************************无需处理的回调************************************************/
    public void getCommonString(final String url){
        // Fires the request and discards the response. No listener is involved, so errors and
        // results are invisible to the caller.
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
    }


    /**
     * 返回原始响应内容
     * @param url
     * @param onResulObjListener
     */
    public void getUserFG(final String url, final OnResulObjListener onResulObjListener){
        // Passes the raw body string to the listener unchanged, with no JSON parsing and no check
        // of a code field.
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if(response.body()==null){
                    return;
                }
                try {
                    String fag=response.body();;
                    if (onResulObjListener!=null){
                        onResulObjListener.onResultObj(fag);
                    }
                }catch (Exception e){
                }
            }
        });
    }

    /**
     * 用于个人信息--我的企业返回企业id
     * @param url
     * @param tClass
     * @param onResultListener
     */
    public void getEnterid(final String url, Class tClass, final OnResultListener onResultListener){
        // Same flow as getStringData, except that a null parse result is filtered out, so the
        // listener only ever receives a non-null T.
        mClass = tClass;
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if(response.body()==null){
                    return;
                }
                try {
                    T baseBean=fromJsonStr(response.body());
                    if (onResultListener!=null&&baseBean!=null){
                        onResultListener.onResult(baseBean);
                    }
                }catch (Exception e){
                }
            }
        });
    }

    /**
     * 关注
     * @param url
     * @param onResultListener
     */
    public void getRelationBeanString(final String url, final OnResultListener onResultListener){
        // Reads body.data as an object and builds the RelationBean by hand instead of with Gson.
        // All three fields are required.
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if(response.body()==null){
                    return;
                }
                try {
                    JSONObject result=JSON.parseObject(response.body());
                    JSONObject jsonObject= JSON.parseObject(result.getString("data"));
                    String userid = jsonObject.getString("userid");
                    String enterid = jsonObject.getString("enterid");
                    String status = jsonObject.getString("status");
                    RelationBean followBean=new RelationBean();
                    // If any of userid, enterid or status is missing or not a number,
                    // Integer.valueOf throws NumberFormatException. The catch below prints it, and
                    // the listener is not called.
                    followBean.setUserid(Integer.valueOf(userid));
                    followBean.setEnterid(Integer.valueOf(enterid));
                    followBean.setStatus(Integer.valueOf(status));
                    if (onResultListener!=null){
                        onResultListener.onResult(followBean);
                    }
                }catch (Exception e){
                    System.out.println(e);
                }
            }
        });
    }
    /**
     * 查询信息点赞
     * @param url
     * @param onResultListener
     */
    public void getInfoLikesBean(final String url, final OnResultListener onResultListener){
        // Unlike getRelationBeanString, count and fag are read from the top level of the body, not
        // from a data object. Both must be integer strings, or the listener is skipped.
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if(response.body()==null){
                    return;
                }
                try {
                    JSONObject jsonObject= JSON.parseObject(response.body());
                    String count = jsonObject.getString("count");
                    String fag = jsonObject.getString("fag");
                    LikesBean likesBean=new LikesBean();
                    likesBean.setCount(Integer.valueOf(count));
                    likesBean.setFag(Integer.valueOf(fag));
                    if (onResultListener!=null){
                        onResultListener.onResult(likesBean);
                    }
                }catch (Exception e){
                    System.out.println(e);
                }
            }
        });
    }

    /**
     * 退出登录
     * @param url
     * @param onoutLoginListener
     */
    public void outlongin(final String url, final OnoutLoginListener onoutLoginListener){
        // Hands the top-level code to the listener as a string, whatever its value. A missing code
        // reaches the listener as null, because fastjson's getString returns null for an absent
        // key.
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if(response.body()==null){
                    return;
                }
                try {
                    JSONObject result=JSON.parseObject(response.body());
                    String code = result.getString("code");
                    if (onoutLoginListener!=null){
                        onoutLoginListener.onResult(code);
                    }
                }catch (Exception e){
                    System.out.println(e);
                }
            }
        });
    }

    /**
     * 每日一图
     * @param url
     * @param onoutLoginListener
     */
    public void getPicture(final String url,  final OnoutLoginListener onoutLoginListener){
        // Delivers only the top-level picture field. A body that parses but lacks the field passes
        // null to the listener.
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if(response.body()==null){
                    return;
                }
                try {
                    JSONObject result=JSON.parseObject(response.body());
                    String picture = result.getString("picture");
                    if (onoutLoginListener!=null){
                        onoutLoginListener.onResult(picture);
                    }
                }catch (Exception e){
                    System.out.println(e);
                }
            }
        });
    }
    /**
     * 会员充值
     * @param url
     * @param onoutLoginListener
     */
    public void getMemberecharge(final String url,  final OnoutLoginListener onoutLoginListener){
        // Delivers only the top-level rechargemoney field, as a string and without numeric
        // conversion.
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if(response.body()==null){
                    return;
                }
                try {
                    JSONObject result=JSON.parseObject(response.body());
                    String rechargemoney = result.getString("rechargemoney");
                    if (onoutLoginListener!=null){
                        onoutLoginListener.onResult(rechargemoney);
                    }
                }catch (Exception e){
                    System.out.println(e);
                }
            }
        });
    }
    /**
     * 用户信息
     * @param url
     * @param tClass
     * @param onResultListener
     */
    public void getUserInfoData(final String url, Class tClass,  final OnResultListener onResultListener){
        // Requires code 200 before parsing body.data as a single T.
        mClass=tClass;
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if(response.body()==null){
                    return;
                }
                try {
                    JSONObject result=JSON.parseObject(response.body());
                    String code = result.getString("code");
                    // A missing or non-numeric code makes parseInt throw NumberFormatException,
                    // which the catch handles, so such bodies are treated like non-200 answers and
                    // dropped.
                    if (Integer.parseInt(code) !=200 ){
                       return;
                    }
                    String message = result.getString("data");
                    T baseBean =fromJsonStr(message);
                    if (onResultListener!=null&&baseBean!=null){
                        onResultListener.onResult(baseBean);
                    }
                }catch (Exception e){
                    System.out.println(e);
                }
            }
        });
    }


    /*******************************************************通用************************************************/
    
    public void getArrayData(final String url,Class tClass,final OnResulArrtListener onResulArrtListener){
        // Expects the body itself to be a JSON array. A failed parse is not filtered, so the
        // listener can receive null.
        mClassArr=tClass;
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.body()==null){
                    return;
                }
                try {
                    List<T> list=fromJsonArr(response.body());
                    if (onResulArrtListener!=null){
                        onResulArrtListener.onResultList(list);
                    }
                }catch (Exception e){
                    System.out.println(e);
                }
            }
        });
    }
    /**
     * Same behaviour as getArrayData: a top-level array, and a possibly null list passed through.
     */
    public void getNewsData2(final String url,Class tClass, final OnResulArrtListener onResulArrtListener){
        mClassArr=tClass;
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.body()==null){
                    return;
                }
                try {
                    List<T> baseBeanArr=fromJsonArr(response.body());
                    if (onResulArrtListener!=null){
                        onResulArrtListener.onResultList(baseBeanArr);
                    }
                }catch (Exception e){
                }
            }
        });
    }

    /**
     * Walks three levels down to body.data.data.list before parsing the array. If any level is
     * missing, a null JSONObject causes an exception, which is swallowed silently.
     */
    public void getJfData(final String url,Class tClass, final OnResulArrtListener onResulArrtListener){
        mClassArr=tClass;
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.body()==null){
                    return;
                }
                try {
                    JSONObject result=JSON.parseObject(response.body());
                    JSONObject data =JSON.parseObject(result.getString("data"));
                    JSONObject datalist =JSON.parseObject(data.getString("data"));
                    String jfdata = datalist.getString("list");
                    // Only the array at the list key is parsed. If it fails, fromJsonArr returns
                    // null, and that null is passed on below.
                    List<T> baseBeanArr=fromJsonArr(jfdata);
                    if (onResulArrtListener!=null){
                        onResulArrtListener.onResultList(baseBeanArr);
                    }
                }catch (Exception e){
                }
            }
        });
    }

    /**
     * 企业详情增值标签
     * @param url
     * @param tClass
     * @param onResulArrtListener
     */
    public void getArrayDataEnterInfo(final String url,Class tClass,final OnResulArrtListener onResulArrtListener){
        // Parses the array under body.data. A null list can still reach the listener when that
        // field is absent or malformed.
        mClassArr=tClass;
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.body()==null){
                    return;
                }
                try {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    String content = jsonObject.getString("data");
                    List<T> videoBeen=fromJsonArr(content);
                    System.out.println(videoBeen+"================>>>");
                    if (onResulArrtListener!=null){
                        onResulArrtListener.onResultList(videoBeen);
                    }
                }catch (Exception e){
                        System.out.println(e);
                }
            }
        });
    }
    //点赞、播放数
    public void getVNcount(final String url, final OnoutLoginListener onoutLoginListener){
        // Joins two top-level counts into one string with videoCout first: for example, videoCout
        // "12" and pressCount "3" give "12;3". A missing field appears as the text "null", e.g.
        // "12;null".
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if(response.body()==null){
                    return;
                }
                try {
                    JSONObject result=JSON.parseObject(response.body());
                    String code = result.getString("pressCount");
                    String videoCout = result.getString("videoCout");
                    String conbine=videoCout+";"+code;
                    if (onoutLoginListener!=null){
                        onoutLoginListener.onResult(conbine);
                    }
                }catch (Exception e){
                    System.out.println(e);
                }
            }
        });
    }

    /**
     * 通用 新闻详情
     * @param url
     * @param tClass
     * @param onResulArrtListener
     */
    public void getArrayDataInfo(final String url,Class tClass,final OnResulArrtListener onResulArrtListener){
        // The array is the whole body. The listener fires only for a non-empty list, so an empty
        // or unparsable response is indistinguishable from no response.
        mClassArr = tClass;
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.body()==null){
                    return;
                }
                try {
                    List<T> videoBeen=fromJsonArr(response.body());
                    if (onResulArrtListener!=null&&videoBeen!=null&&videoBeen.size()>=1){
                        onResulArrtListener.onResultList(videoBeen);
                    }
                }catch (Exception e){
                        System.out.println(e);
                }
            }
        });
    }

    /**
     * Requires code 200, then walks body.data.data.list, the same nesting that getListData
     * handles, and delivers only a non-empty list.
     */
    public void getArrayDataVIDEO(final String url,Class tClass,final OnResulArrtListener onResulArrtListener){
        mClassArr = tClass;
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.body()==null){
                    return;
                }
                try {
                    JSONObject result=JSON.parseObject(response.body());
                    String videolist = result.getString("data");
                    JSONObject home=null;
                    String code = result.getString("code");

                    // The code is checked before data is parsed, so a non-200 answer returns
                    // before any nested lookup. A missing code throws inside parseInt and is
                    // caught.
                    if (Integer.parseInt(code) !=200 ){
                        return;
                    }
                    home =JSON.parseObject(videolist);
                    String videoData = home.getString("data");

                    JSONObject infoJson =  JSON.parseObject(videoData);
                    String infoList = infoJson.getString("list");

                    List<T> videoBeen=fromJsonArr(infoList);
                    if (onResulArrtListener!=null&&videoBeen!=null&&videoBeen.size()>=1){
                        onResulArrtListener.onResultList(videoBeen);
                    }
                }catch (Exception e){
                    System.out.println(e);
                }
            }
        });
    }

    /**
     * This method has no null-body guard. A null or non-object body ends in an exception, which is
     * caught and printed.
     */
    public void getArrayDataHomeMore(final String url,Class tClass,final OnResulArrtListener onResulArrtListener){
        mClassArr = tClass;
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject=JSON.parseObject(response.body());
                    String videolist = jsonObject.getString("list");
                    // This tests the length of the raw JSON text, not the element count. "[]" has
                    // 2 characters and "[{}]" has 4, so both are skipped. A missing list key makes
                    // length() throw, which is caught below.
                    if (videolist .length()>5){
                        List<T> videoBeen=fromJsonArr(videolist);
                        if (onResulArrtListener!=null&&videoBeen!=null&&videoBeen.size()>=1){
                            onResulArrtListener.onResultList(videoBeen);
                        }
                    }

                }catch (Exception e){
                    System.out.println(e);
                }
            }
        });
    }

    /**
     * Identical to getArrayDataInfo: a top-level array body, delivered only when it has at least
     * one element.
     */
    public void getNewsDataCache(final String url,Class tClass,final OnResulArrtListener onResulArrtListener){
        mClassArr = tClass;
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.body()==null){

                    return;
                }
                try {
                    List<T> videoBeen=fromJsonArr(response.body());
                    if (onResulArrtListener!=null&&videoBeen!=null&&videoBeen.size()>=1){
                        onResulArrtListener.onResultList(videoBeen);
                    }
                }catch (Exception e){
                    System.out.println(e);
                }
            }
        });
    }


    /**
     * Stores the response's totle value in the static Total before parsing the array under data.
     * If totle is absent, Integer.valueOf throws, so neither Total nor the listener is updated.
     */
    public void getNewsData(final String url,Class tClass, final OnResulArrtListener onResulArrtListener){
        mClassArr = tClass;
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.body()==null){
                    return;
                }
                try {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    String totle = jsonObject.getString("totle");
                    Total=Integer.valueOf(totle);
                    String data = jsonObject.getString("data");
                    List<T> baseBeanArr=fromJsonArr(data);
                    if (onResulArrtListener!=null){
                        onResulArrtListener.onResultList(baseBeanArr);
                    }
                }catch (Exception e){
                    System.out.println(e);
                }
            }
        });
    }
    //TODO genh请求
    public void getDataBeans(final String url,Class tClass, final OnResulArrtListener onResulArrtListener){
        // Like getNewsData, but both the total and the list are read from the top level, under the
        // keys total and list.
        mClassArr = tClass;
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.body()==null){
                    return;
                }
                try {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    String ksVideo = jsonObject.getString("total");
                    Total=Integer.valueOf(ksVideo);
                    String data = jsonObject.getString("list");
                    List<T> baseBeanArr=fromJsonArr(data);
                    if (onResulArrtListener!=null){
                        onResulArrtListener.onResultList(baseBeanArr);
                    }
                }catch (Exception e){
                    System.out.println(e);
                }
            }
        });
    }

    /**
     * The nested lookup is delegated to getListData. Unlike fromJsonArr, that method throws when a
     * level is missing, so the catch below is what stops the listener from firing.
     */
    public void getVideoDataCache(final String url,Class tClass, final OnResulArrtListener onResulArrtListener){
        mClassArr = tClass;
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.body()==null){
                    return;
                }
                try {
                    //该接口请求有差异
                    List<T> list=getListData(response.body());
                    if (onResulArrtListener!=null){
                        onResulArrtListener.onResultList(list);
                                  }
                }catch (Exception e){
                    // This catch also covers a null JSONObject from a missing data level, which
                    // getListData does not guard against.
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Parses the top-level list array and ignores everything else. The listener can receive null
     * when list is absent or malformed.
     */
    public void getUserEnterList(final String url,Class tClass,final OnResulArrtListener onResulArrtListener){
        mClassArr = tClass;
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.body()==null){
                    return;
                }
                try {
                    //该接口请求有差异
                    JSONObject jsonObject=JSON.parseObject(response.body());
                    String data =jsonObject.getString("list");
                    String total =jsonObject.getString("total");
                    List<T> list=fromJsonArr(data);
                    if (onResulArrtListener!=null){
                        onResulArrtListener.onResultList(list);
                    }else {

                            // This line runs only when no listener was supplied. It logs under the
                            // tag "getVideoDataCache", not this method's name.
                            Log.e("getVideoDataCache", "onSuccess: =======================" );
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 充值记录
     * @param url
     * @param tClass
     * @param onResulArrtListener
     */
    public void getChongZhiJl(final String url,Class tClass,final OnResulArrtListener onResulArrtListener){
        // The only list fetch that reports failure: any exception passes null to the listener, so
        // callers must handle a null list as well as an empty one.
        mClassArr = tClass;
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.body()==null){
                    return;
                }
                try {
                    JSONObject result=JSON.parseObject(response.body());
                    // total and list live inside body.data here, unlike getDataBeans, where they
                    // sit at the top level.
                    JSONObject jsonObject=JSON.parseObject(result.getString("data"));

                    String totle = jsonObject.getString("total");
                    RecordTotal=Integer.valueOf(totle);
                    String data =jsonObject.getString("list");
                    List<T> list=fromJsonArr(data);
                    if (onResulArrtListener!=null){
                        onResulArrtListener.onResultList(list);
                    }

                }catch (Exception e){
                    if (onResulArrtListener!=null){
                        onResulArrtListener.onResultList(null);
                    }
                }
            }
        });
    }
    //TODO 客聊成员权限-更多进来 type 1视频 2/新闻
    public void getshuoData(final String url,Class tClass,final OnResulArrtListener onResulArrtListener){
        // The list under data is parsed only when code is 200, and it is delivered only if it is
        // non-empty. Otherwise the listener hears nothing.
        mClassArr = tClass;
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.body()==null){
                    return;
                }
                try {
                    JSONObject result=JSON.parseObject(response.body());
                    String code = result.getString("code");
                    List<T> list=null;
                    if (Integer.parseInt(code)==200 ){
                        String data = result.getString("data");
                        list=fromJsonArr(data);
                    }
                    if (onResulArrtListener!=null&&list!=null&&list.size()>=1){
                        onResulArrtListener.onResultList(list);
                    }
                }catch (Exception e){
                }
            }
        });
    }

    /**
     * Single-object version of getshuoData: with code 200, data is parsed as one T, and only a
     * non-null result reaches the listener.
     */
    public void getshuoDataduix(final String url,Class tClass,final OnResultListener onResultListener){
        mClass = tClass;
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.body()==null){
                    return;
                }
                try {
                    JSONObject result=JSON.parseObject(response.body());
                    String code = result.getString("code");
                    T oneinfo=null;
                    if (Integer.parseInt(code)==200 ){
                        String data = result.getString("data");
                        oneinfo=fromJsonStr(data);
                    }
                    if (onResultListener!=null&&oneinfo!=null){
                        onResultListener.onResult(oneinfo);
                    }
                }catch (Exception e){
                }
            }
        });
    }

    /**
     * Post Json 表单提交
     * @param url App地址
     */
    public void formPost(String url, String json, final OnResulObjListener onResulObjListener){
        // The string is sent as the JSON request body. Failures, and answers whose code is not
        // 200, show a toast through UTLIS and never reach the listener.
        OkGo.<String>post(url).upJson(json)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.body()==null){
                    return;
                }
                try {
                    String list = response.body();
                    // "200" is compared as text against the code field, so a numeric 200 in the
                    // JSON also matches, because fastjson's getString renders it as "200". A body
                    // that is not a JSON object throws here, and the catch drops it without a
                    // toast.
                    if (!"200".equals(JSON.parseObject(list).getString("code"))) {
                        onError(response);
                        return;
                    }
                    if (onResulObjListener!=null){
                        onResulObjListener.onResultObj(list);
                    }
                }catch (Exception e){
                }
            }

            // Called by OkGo on transport failure, and also directly from onSuccess above for
            // non-200 codes. Both paths end in the same toast and never reach the listener.
            @Override
            public void onError(Response<String> response) {
                UTLIS.show("服务异常，发布失败了");
            }
        });
    }
    /********************************************文件上传***************************************************/
    public String getRealPathFromUriAboveApi19(Context context, Uri uri) {
        // Returns null when the Uri is a document from neither the media nor the downloads
        // provider, or has a scheme other than content or file.
        String filePath = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // 如果是document类型的 uri, 则通过document id来进行处理
            String documentId = DocumentsContract.getDocumentId(uri);
            // The document id has the form "type:id". For example, "video:42" gives type "video"
            // and id "42", and the lookup uses the video table.
            if (VideoUplod.isMediaDocument(uri)) { // MediaProvider
                // 使用':'分割
                String id = documentId.split(":")[1];
                String type = documentId.split(":")[0];

                // The lookup queries the table that matches the media type in the document id.
                Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                if ("video".equals(type)) {
                    mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // The row is selected by _id. The images constant can be used for every table
                // because all three media tables share the same BaseColumns._ID column name.
                String selection = MediaStore.Images.Media._ID + "=?";
                String[] selectionArgs = { id };
                filePath = VideoUplod.getDataColumn(context, mediaUri, selection, selectionArgs);
            } else if (VideoUplod.isDownloadsDocument(uri)) { // DownloadsProvider
                // A "raw:" id carries the path itself. Other download document ids are parsed as
                // a long; a non-numeric id is looked up through the document uri itself.
                if (documentId.startsWith("raw:")) {
                    // Strips the four characters of "raw:". For example,
                    // "raw:/storage/emulated/0/Download/a.mp4" becomes
                    // "/storage/emulated/0/Download/a.mp4".
                    filePath = documentId.substring(4);
                } else {
                    try {
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));
                        filePath = VideoUplod.getDataColumn(context, contentUri, null, null);
                    } catch (NumberFormatException e) {
                        filePath = VideoUplod.getDataColumn(context, uri, null, null);
                    }
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是 content 类型的 Uri
            filePath = VideoUplod.getDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            // 如果是 file 类型的 Uri,直接获取图片对应的路径
            filePath = uri.getPath();
        }
        // String.valueOf writes "null" to the log rather than failing when no path was found.
        Log.i("filePath = ", String.valueOf(filePath));
        return filePath;
    }

    /**
     * 文件上传
     *
     * @param url   服务器地址
     * @param onUploadtListener 上传回调
     */
    public void uploadFiles( final NumberProgressBar progressbar,String url, File file,final OnUploadtListener onUploadtListener) {
        // Sends the file as the form field "file". The listener receives the url from the server's
        // JSON reply, or null on any failure.
        OkGo.<String>post(url)// 请求方式和请求url
                .tag(this)// 请求的 tag, 主要用于取消对应的请求

                .params("file",file)

                .isMultipart(true)// 强制使用 multipart/form-data 表单上传
                .execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // A "url" shorter than two characters, e.g. "" or "/", is reported as null, so the
                // listener gets a single failure value. Upload errors and unreadable bodies are
                // reported the same way.
                String url=null;
                try {
                    // Any parse failure, including a body that is not a JSON object, falls into
                    // the catch and leaves url null.
                    url=JSON.parseObject(response.body()).getString("url");
                }catch (Exception e){
                    url=null;
                }
                       if (url==null||url.length()<2){
                           url=null;
                       }

                       if(onUploadtListener!=null)
                      onUploadtListener.onResult(url);
            }

            @Override
            public void onError(Response<String> response) {
                // The listener gets null here as well, so it cannot tell a transport failure from
                // a reply without a usable url.
                System.out.println("上传失败"+response.body());
                if(onUploadtListener!=null)
                    onUploadtListener.onResult(null);
            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                if (progressbar!=null){
                    // fraction runs from 0 to 1. For example, 0.375 becomes 37.5, and the int cast
                    // truncates it to 37. The bar is made visible on every progress callback, so
                    // it appears with the first update.
                    float value = progress.fraction * 100;
                    progressbar.setVisibility(View.VISIBLE);
                    progressbar.setProgress((int) value);
                }

            }
        });
    }

    /**
     * Receives the uploaded file's url, or null for every kind of upload failure.
     */
    public interface OnUploadtListener{
        void onResult(String url);
    }
    /**
     * Generic in T, but the fetch methods take it as a raw type, so the delivered object's type is
     * whatever class was stored in mClass or built by hand.
     */
    public interface OnResultListener<T>{
        void onResult(T t);
    }
    /**
     * Receives a raw response body string. The parameter name does not limit it to urls.
     */
    public interface OnResulObjListener{
        void onResultObj(String url);
    }
    /**
     * Receives one string field taken from the response, or, in getVNcount, two values joined by
     * ";".
     */
    public interface OnoutLoginListener{
        void onResult(String t);
    }
    /**
     * The list may be null or empty, depending on which fetch method calls it. getChongZhiJl
     * passes null explicitly on failure.
     */
    public interface OnResulArrtListener<T> {
         void onResultList(List<T> list);
    }

    /**
     * 解析 data.data.list 中的列表
     * @param content
     * @return
     */
    private List<T> getListData(String content) {
        // Walks body.data.data and returns the array under list, parsed by fromJsonArr. A missing
        // level yields a null JSONObject and throws, instead of returning null.
        JSONObject jsonObject=JSON.parseObject(content);
        String d = jsonObject.getString("data");
        JSONObject jsonObjectd=JSON.parseObject(d);
        String message = jsonObjectd.getString("data");
        JSONObject jsonObjectM=JSON.parseObject(message);
        String data = jsonObjectM.getString("list");
        String Total = jsonObjectM.getString("total");
        return fromJsonArr(data);
    }
    /**
     * Never throws: any Gson failure returns null, so callers decide whether a null result still
     * reaches their listener.
     */
    private T fromJsonStr(String json) {
        try {
            mGson = new Gson();
            return mGson.fromJson(json, mClass);
        }catch (Exception e){
            return null;
        }
    }
    /**
     * Arrays.asList wraps the parsed array in a fixed-size list, so listeners cannot add to or
     * remove from it. Any failure, including a null array, returns null.
     */
    private List<T> fromJsonArr(String json) {
        try {
            mGson = new Gson();
            return Arrays.asList(mGson.fromJson(json, mClassArr));
        }catch (Exception e){
            return null;
        }
    }
    /*******************************本地存储数据实现************************************************/
    private void saveNative(String string,String filename)   {
        //首行保存这份文件的过期时间（30分钟后），未过期时读取该文件
        File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),filename);
        // The first line written is an absolute expiry time in epoch milliseconds, and the payload
        // follows after a CRLF.
        BufferedWriter bw = null ;
        try {
            bw = new BufferedWriter(new FileWriter(file));
            // 1000 * 30 * 60 = 1,800,000 ms, which is thirty minutes from the moment of writing.
            long date = System.currentTimeMillis()+1000*30*60;
            String  newString = date+"\r\n" + string ;
            bw.write(newString) ;;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Returns the cached text only while the current time is before the stored expiry. A missing
     * or expired file gives null.
     */
    private String getNativeData (String filename) {
        File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),filename);
        if (file.exists()){
            BufferedReader br = null ;
            try {
                br = new BufferedReader(new FileReader(file)) ;
                // The expiry line is trimmed before parsing, so stray spaces around the number are
                // tolerated.
                long  fileDate = Long.valueOf(br.readLine().trim().toString());
                if(System.currentTimeMillis()<fileDate) {
                    StringBuilder stringBuffer = new StringBuilder();
                    String line = "";
                    // readLine drops line breaks, so a cached payload that spans several lines
                    // comes back joined into one line.
                    while ((line = br.readLine()) != null) {
                        stringBuffer.append(line);
                    }
                    return stringBuffer.toString();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }finally {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

}
