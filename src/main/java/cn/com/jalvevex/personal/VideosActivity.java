/*
 * Screen where a user publishes their own video. Choosing a video uploads it with a progress bar,
 * and the URL the server returns is played in an embedded player as a preview. Choosing a cover
 * image compresses and uploads it. Categories load from the server into a spinner. Submit checks
 * that the video URL, cover URL and category are all present, then posts a Videos record with
 * city, title, date and a name taken from the video URL. Both pickers use request code 1, so the
 * shared field type tells onActivityResult which kind of file came back and blocks cover picking
 * while a video is in progress. fag records playback so onPause and onStop can pause the player.
 */
package cn.com.jalvevex.personal;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.R;
import cn.com.jalvevex.View.VideoUplod;
import cn.com.jalvevex.personal.bean.Citys;
import cn.com.jalvevex.personal.bean.NewsCategory;
import cn.com.jalvevex.personal.bean.Videos;
import cn.com.jalvevex.thydUtils.BitmapUtils;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;
import cn.com.jalvevex.thydUtils.UTLIS;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
    用户自主上传视频界面
 */
public class VideosActivity extends AppCompatActivity {
    private ImageView img;//视频封面
    private TextView citySpinnertextv;
    private Spinner classifySpinner;
    private ArrayAdapter<String> classifyAdapter;
    /**
     * Set only by the spinner listener, so it stays null until the category list has arrived and
     * an item is selected.
     */
    private String classify;//视频类型
    private NumberProgressBar progressbar;//进度条
    private Button video_img;//上传视频按钮
    private Button submit;//提交按钮
    private VideoPlayerView Video_address;//显示视频
    /**
     * Reset to "" when a new video upload starts and set to the server URL when that upload
     * succeeds. submitClick refuses to continue while it is null or empty.
     */
    private String Video_addressPath;//视频地址
    private String imgPath;//视频封面地址
    private EditText headline;//视频标题
    private ExoUserPlayer userPlayer;//播放器
    /**
     * Set true by the player listener once playback starts. onPause and onStop pause the player
     * only when it is true, then clear it.
     */
    private Boolean fag = false;//判断播放器是否在播放
    /**
     * 0 means idle, 1 means a cover image is being chosen, and 2 means a video is being chosen or
     * uploaded. onActivityResult reads it to pick the upload branch, and the image's click handler
     * reads it to refuse cover picking.
     */
    private int type = 0;
    private List<Citys> cityList = new ArrayList<>();
    private String[] citySpinnerList = {};
    private ArrayAdapter<String> cityAdapter;
    private List<NewsCategory> mNewsCategoryList = new ArrayList<NewsCategory>();
    private String[] classifySpinnerList = {};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);
        img = (ImageView) findViewById(R.id.img);
        citySpinnertextv = (TextView) findViewById(R.id.citySpinnertextv);
        classifySpinner = (Spinner) findViewById(R.id.classifySpinner);
        ImageButton videofui_tc = (ImageButton) findViewById(R.id.videofu_userinfos_tc);
        progressbar = (NumberProgressBar)findViewById(R.id.progressbar);
        progressbar.setVisibility(View.GONE);
        String cityTemp = CustomApplication.city;
        // When the application has no city, the label shows a fixed default. submitClick later
        // reads this label rather than CustomApplication.city.
        if(CustomApplication.city==null){
            cityTemp = "汉中";
            citySpinnertextv.setText(cityTemp);
        }else{
            citySpinnertextv.setText(cityTemp);
        }
        headline = (EditText) findViewById(R.id.headline);
        // The request is asynchronous; the spinner gets its adapter and becomes visible only
        // inside the callback.
        newsCategoryList();
        img.setClickable(false);
        // View.setOnClickListener makes the view clickable again, so the setClickable(false) just
        // above does not stop these clicks.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type is 2 from choosing a video until the player reports playback, or until a
                // cancel or read failure resets it.
                if(type==2){
                    UTLIS.show("视频上传中，请稍后");
                }else{
                    selectImg();
                }
            }
        });
        //提交按钮点击事件，提交视频以及信息
        submit = (Button) findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitClick();
            }
        });
        video_img = (Button) findViewById(R.id.video_img);
        video_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectVideo_address();
            }
        });
        videofui_tc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(400);
                finish();
            }
        });
    }

    /**
     * 提交视频以及视频的相关信息
     */
    private void submitClick(){
        Videos videos = new Videos();
        String cityString = citySpinnertextv.getText().toString();
        // Appends "市" when it is missing, e.g. "汉中" becomes "汉中市". A name that already contains it
        // is left unchanged.
        if (!cityString.contains("市")){
            cityString += "市";
        }
        if(Video_addressPath==null || Video_addressPath.equals("")){
            Toast.makeText(this,"视频上传未完成，请耐心等待!",Toast.LENGTH_SHORT).show();
            return;
        }else{
            videos.setVideoAddress(Video_addressPath);
            // The cover URL and the category are checked only after the video URL, so a missing
            // video is reported first.
            if(imgPath==null||imgPath.equals("")||classify==null||classify.equals("")){
                Toast.makeText(this,"数据上传未完成，请耐心等待!",Toast.LENGTH_SHORT).show();
                return;
            }else{
                videos.setCity(cityString);
                // The title is not validated, so an empty headline is sent as it is.
                videos.setHeadline(headline.getText().toString());
                videos.setClassify(classify);
                videos.setImg(imgPath);
                // The date is formatted as yyyy-MM-dd from the device clock in the default time
                // zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                String datatime = sdf.format(new Date(System.currentTimeMillis()));//获取当前时间
                videos.setDatatime(datatime);
                // The name is whatever follows the first ".com/", e.g. a URL ending in
                // ".com/a.mp4" gives "a.mp4". Without ".com/", indexOf returns -1 and num is 4, so
                // only the first four characters are dropped.
                int num = Video_addressPath.indexOf(".com/")+5;//获取视频的名字
                videos.setVideoName(Video_addressPath.substring(num));
                OkGoNetRequest okGoNetRequest = new OkGoNetRequest(this);
                Map params = new HashMap();
                params.put("params", videos);
                Gson gson = new Gson();
                String json =  gson.toJson(params);
                Log.e("json = ",json.toString());
                // Only the success path is handled here: a toast, then finish.
                okGoNetRequest.formPost("http://www.portal.example/videoMeter/addVideo",json, new OkGoNetRequest.OnResulObjListener() {
                    @Override
                    public void onResultObj(String result) {
                        Toast.makeText(VideosActivity.this,"发布成功",Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
            }
        }
    }

    /**
     * 从服务器读取视频分类
     */
    private void newsCategoryList(){
        OkGoNetRequest<NewsCategory> okGoNetRequest = new OkGoNetRequest<>(this);
        okGoNetRequest.getArrayData("http://www.portal.example/parent/news", NewsCategory[].class,
                new OkGoNetRequest.OnResulArrtListener<NewsCategory>() {
            @Override
            public void onResultList(List<NewsCategory> result) {
                // Replaces the initial empty list with the server's categories.
                mNewsCategoryList = result;
                String[] classifySpinnerList = new String[mNewsCategoryList.size()];
                for (int i = 0; i < mNewsCategoryList.size(); i++) {
                    classifySpinnerList[i] = mNewsCategoryList.get(i).getName();
                }
                // The field is updated so the selection listener's position indexes the same array
                // the adapter shows.
                VideosActivity.this.classifySpinnerList = classifySpinnerList;
                classifyAdapter = new ArrayAdapter<>(VideosActivity.this, android.R.layout.simple_spinner_item, classifySpinnerList);//将数组数据填充到adapter中
                classifyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);//设置下拉列表的风格
                classifySpinner.setAdapter(classifyAdapter);// 将adapter添加到spinner
                // Spinner also reports its initial selection through this listener once an adapter
                // is set, which gives classify the first category without a user tap.
                classifySpinner.setOnItemSelectedListener(new classifySpinnerSelectedListener()); //绑定监听器
                classifySpinner.setVisibility(View.VISIBLE); //设置默认显示
            }
        });
    }

    /**
     * 从服务器读取城市列表
     */
    private void getCityList(){
        OkGoNetRequest<Citys> okGoNetRequest = new OkGoNetRequest<>(this);
        okGoNetRequest.getArrayData("http://www.portal.example/commodity/cityList", Citys[].class,
                new OkGoNetRequest.OnResulArrtListener<Citys>() {
            @Override
            public void onResultList(List<Citys> result) {
                // Keeps the server's cities in cityList, which onDestroy later clears.
                cityList = result;
                String[] citySpinnerList = new String[cityList.size()];
                for (int i = 0; i < cityList.size(); i++) {
                    citySpinnerList[i] = cityList.get(i).getCityname();
                }
            }
        });
    }

    /**
     * 选择视频，读取本地视频
     */
    private void selectVideo_address(){ //建立一个方法，用于用户从自己的手机的文件系统来获取文件
        // type is set before launching the picker so that onActivityResult handles the result as a
        // video and cover picking is blocked meanwhile.
        type = 2;
        // The video button stays disabled until the picker is cancelled, reading fails, the upload
        // returns null, or playback starts.
        video_img.setClickable(false);
        // The player view is looked up here, so the upload callback's null check on Video_address
        // passes. onDestroy clears it, which makes a late callback return early.
        Video_address = (VideoPlayerView) findViewById(R.id.Video_address);
        Intent intent = new Intent();//建立一个意图
        intent.setType("video/*"); //设置文件选择的类型，video为视频
        intent.setAction(Intent.ACTION_GET_CONTENT);//设置动作，这里设置的是获取内容
        startActivityForResult(intent, 1); //找到视频，然后将返回的数据给下面onActivityResult
    }

    /**
     * 选择图片，读取本地图片
     */
    private void selectImg(){ //建立一个方法，用于用户从自己的手机的文件系统来获取文件
        // type 1 routes the picker result to the image-upload branch.
        type = 1;
        Intent intent = new Intent();//建立一个意图
        intent.setType("image/*"); //设置文件选择的类型，image为图片
        intent.setAction(Intent.ACTION_GET_CONTENT);//设置动作，这里设置的是获取内容
        // Uses the same request code 1 as the video picker; type is what tells the two results
        // apart.
        startActivityForResult(intent, 1); //找到图片，然后将返回的数据给下面onActivityResult
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == android.app.Activity.RESULT_OK) {
            Uri uri = data.getData();
            Log.e("uri", uri.toString());
            ContentResolver cr = this.getContentResolver();
            try {
                InputStream in = cr.openInputStream(uri);
                // The bitmap is decoded for every pick but used only for a cover image. For a
                // video file, decodeStream usually cannot decode the stream and returns null.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        Log.e("Exception", e.getMessage(), e);
                    }
                }
                OkGoNetRequest okGoNetRequest = new OkGoNetRequest(getApplicationContext());
                File file = null;
                String fileUrl = "";
                String path = VideoUplod.getPath(getApplicationContext(),uri);
                // An unresolvable path is turned into FileNotFoundException, so the catch below
                // resets type and re-enables the video button.
                if (path == null) {
                    throw new FileNotFoundException(uri.toString());
                }
                // substring(1) drops the first character of the resolved path, e.g.
                // "/storage/v.mp4" becomes "storage/v.mp4". That shortened path is what both
                // branches below use.
                String img = path.substring(1);//   /storage/emulated/0/.480.mp4
                // When type is 0, neither branch runs, so file stays null and fileUrl stays empty
                // for the upload call.
                if (type == 1) {
                    this.img.setImageBitmap(bitmap); /* 将Bitmap设定到ImageView */
                    fileUrl = "http://www.portal.example/iv/uploadImg";
                    String newPath = BitmapUtils.compressImageUpload(img);
                    file = new File(newPath);
                }
                if (type == 2) {
                    // Clears any earlier video URL so submit is refused until this upload
                    // succeeds.
                    Video_addressPath = "";
                    fileUrl = "http://www.portal.example/iv/uploadVideo";
                    video_img.setClickable(false);
                    file = new File(img);
                }
                // The kind of upload is copied now, so the callback acts on the kind that started
                // it even if type changes before the reply arrives.
                final int uploadType = type;
                okGoNetRequest.uploadFiles(progressbar,fileUrl, file, new OkGoNetRequest.OnUploadtListener() {
                    @Override
                    public void onResult(String result) {
                        if (uploadType == 1) {
                            imgPath = result;
                        } else if (uploadType == 2) {
                            // A null reply re-enables the video button and leaves
                            // Video_addressPath empty.
                            if (result == null) {
                                video_img.setClickable(true);
                                return;
                            }
                            // Video_address is null after onDestroy, so a reply that arrives after
                            // the screen is closed skips creating the player.
                            if (Video_address==null){
                                return;
                            }
                            Video_addressPath = result;//返回成功后会返回文件的地址赋给Video_addressPath
                            // Builds a player on the uploaded URL, hides its controls and
                            // fullscreen button, and starts playback. The listener attached next
                            // ends the upload state once playback begins.
                            userPlayer = new VideoPlayerManager.Builder(0,Video_address)
                                    .setPlayUri(result)
                                    .create();
                            userPlayer.hideControllerView();
                            Video_address.getExoFullscreen().setVisibility(View.GONE);
                            userPlayer.startPlayer();
                            userPlayerStatue();//监听播放器的状态，播放状态true，暂停状态false
                        }
                    }
                });
            }catch (FileNotFoundException e) {
                Log.e("Exception", e.getMessage(),e);
                video_img.setClickable(true);
                type = 0;
                Toast.makeText(this,"文件读取失败，请重新选择!",Toast.LENGTH_SHORT).show();
            }
        } else {
            // Any non-OK result, for either picker, resets type to 0 and re-enables the video
            // button.
            video_img.setClickable(true);
            type = 0;
            Log.i("MainActivtiy", "operation error");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 监听播放器的状态
     */
    private void userPlayerStatue() {
        // Only isPlaying reacts; the other callbacks are left empty.
        userPlayer.addVideoInfoListener(new VideoInfoListener() {
            @Override
            public void onPlayStart(long totalDuration) {
            }

            @Override
            public void onPlayEnd() {
            }

            @Override
            public void isPlaying(boolean playWhenReady) {
                // The first report of playback counts as upload success: type returns to 0 so
                // covers can be picked, the video button is re-enabled, and fag is set for onPause
                // and onStop.
                if (playWhenReady) {
                    fag = true;
                    type = 0;
                    video_img.setClickable(true);
                    UTLIS.show("视频上传成功了！");
                }

            }

            @Override
            public void onLoadingChanged() {
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        citySpinnerList = null;
        cityList = null;
        cityAdapter = null;
        // userPlayer exists only after a video upload has succeeded, so it is paused and destroyed
        // only in that case.
        if (userPlayer!=null){
            userPlayer.setStartOrPause(false);
            userPlayer.onDestroy();
        }
        Video_address = null;
        userPlayer = null;

    }

    @Override
    public void onPause() {
        super.onPause();
        // fag is set only by the player listener, so userPlayer exists whenever this branch runs.
        // Clearing fag stops onStop from pausing a second time after onPause.
        if (fag) {
            userPlayer.setStartOrPause(false);
            fag = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (fag) {
            userPlayer.setStartOrPause(false);
            fag = false;
        }
    }

    class classifySpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // pos indexes classifySpinnerList, which holds the same names in the same order as the
            // adapter's array.
            classify = classifySpinnerList[pos];
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
}
