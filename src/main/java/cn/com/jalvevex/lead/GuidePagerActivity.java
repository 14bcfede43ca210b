/*
 * Splash and guide screen that shows full-screen images in a ViewPager, turns them automatically
 * and then opens MainActivity. During setup it requests permissions and starts a location lookup
 * that fills CustomApplication.city. It then picks either cached downloaded images with cached
 * timings (imgfag 2) or three bundled drawables (imgfag 1), and initData builds one page and one
 * indicator dot per image. Three timers run side by side: a Handler loop turning pages every
 * staytime ms, a java.util.Timer that jumps to MainActivity after time ms, and a CountDownTimer
 * for the skip label. Background threads store carousel settings and doctor types for later use.
 */
package cn.com.jalvevex.lead;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.MainActivity;
import cn.com.jalvevex.R;
import cn.com.jalvevex.thydBaseActivity.BaseActivity;
import cn.com.jalvevex.thydBaseActivity.BaseContextData;
import cn.com.jalvevex.thydBaseActivity.MapLocationHelper;
import cn.com.jalvevex.thydUtils.MessEvent;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;
import cn.com.jalvevex.thydUtils.SharedPreUtils;
import cn.com.jalvevex.thydUtils.UIUtils;

import com.amap.api.location.AMapLocation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class GuidePagerActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    private ViewPager mVp_Guide;
    private Timer timer;
    private TimerTask task;
    private CountDownTimer timers = null;
    private Handler mHandler = new Handler();
    private SharedPreUtils sharedPreUtils = SharedPreUtils.getSharedPreUtils();
    private Button enterHomePage;
    private int currentItem;//当前页面
    private View mGuideRedPoint;//指示点
    private LinearLayout mLlGuidePoints;//小点父类
    private int[] mPics;
    private List<ImageView> guids;//引导页图片
    /**
     * startDialog clears this flag. While it is still true, a GPS-based fix sets the default city.
     */
    private Boolean flag = true;
    /**
     * Milliseconds each page stays before startvp advances it. When cached images are used, the
     * cached interval replaces this value.
     */
    private Integer staytime = 1500;
    /**
     * Milliseconds before the automatic jump to MainActivity. The skip countdown runs 2000 ms
     * longer than this.
     */
    private Integer time = 5000;
    private TextView skipText;
    private String path = BaseContextData.PAPER_FILE + File.separator;
    private CarouselBean carouselBean;
    /**
     * Set only in the cached-image case, and read by initData and startvp only when imgfag is 2.
     */
    private Integer pathlength;
    /**
     * 1 means bundled drawables and 2 means cached image files. It is unboxed in initData and
     * startvp, so getListImageData must set it first.
     */
    private Integer imgfag;
    private MapLocationHelper helper;
    private AlertDialog.Builder dialog;
    /**
     * Pixel gap between the left edges of the first two dots, measured after layout. It stays 0
     * with fewer than two dots, so the red dot then never moves.
     */
    private int disPoints;//两个小点之间的距离
    private String PERMISSION_STORAGE_MSG = "请授予权限，否则影响部分使用功能";
    private int PERMISSION_STORAGE_CODE = 10001;

    /**
     * Checked as a set: if any one is missing, EasyPermissions asks for the whole list under
     * PERMISSION_STORAGE_CODE.
     */
    private String[] PERMS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /*
    * 判断是不是第一次更新
    * */
    private void getListImageData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs the doctor-type request on its own thread. Its result only goes into
                // application state and preferences.
                SetDoctorType();
            }
        }).start();

        // Settings stored by upOrsetImg on an earlier launch. This is null when nothing has been
        // stored yet.
        carouselBean = sharedPreUtils.get(GuidePagerActivity.this, "imgpager");

        File file = new File(path);
        boolean ffs = false;
        if (!file.exists() && !file.isDirectory()) {
            ffs = true;
        }
        // Cached images are used only when all three hold: stored settings exist, the image
        // directory exists, and it lists at least one entry. Otherwise the bundled drawables are
        // shown with the default 1500 ms and 5000 ms timings.
        if (carouselBean != null && !ffs && file.list().length > 0) {//文件存在
            pathlength = carouselBean.getPathlength();
            imgfag = 2;
            staytime = carouselBean.getCarluseltime();
            time = carouselBean.getCarluseltotal();
        } else {//文件不存在
            imgfag = 1;
            mPics = new int[]{R.drawable.a1, R.drawable.a2, R.drawable.a3};
        }
        // The download only refreshes the stored bean, so this launch keeps the source chosen
        // above.
        upOrsetImg();//开始创建更新服务
    }

    private void pissoo() {
        // Storage is first requested on its own. The EasyPermissions call below then asks for the
        // whole list again, and both requests share PERMISSION_STORAGE_CODE.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_STORAGE_CODE);
        }
        if (!EasyPermissions.hasPermissions(GuidePagerActivity.this, PERMS)) {
            EasyPermissions.requestPermissions(GuidePagerActivity.this, PERMISSION_STORAGE_MSG, PERMISSION_STORAGE_CODE, PERMS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    private void upOrsetImg() {
        OkGoNetRequest netRequest = new OkGoNetRequest(getApplicationContext());
        // The answer is handled according to imgfag as set by getListImageData. A null answer
        // leaves the stored bean untouched.
        netRequest.getStringData("http://api.example/gd/guids", CarouselBean.class, new OkGoNetRequest.OnResultListener<CarouselBean>() {
            @Override
            public void onResult(final CarouselBean bean) {
                if (bean == null) {
                    return;
                }
                if (imgfag == 1) {//本地没有数据
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // No cache exists yet, so the server bean is stored as it is, on its
                            // own thread.
                            SharedPreUtils.getSharedPreUtils().writeData(GuidePagerActivity.this, "imgpager", bean);
                        }
                    }).start();

                } else if (imgfag == 2) {//本地有缓存，标记不同时更新
                    // When a cache exists, the bean is rewritten only if fag changed. This screen
                    // has already read the old times, so new values take effect on a later launch.
                    // After Destroys the cached bean is gone, and the answer is written as it is.
                    if (carouselBean == null || carouselBean.getFag() != bean.getFag()) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                SharedPreUtils.getSharedPreUtils().writeData(GuidePagerActivity.this, "imgpager", bean);
                            }
                        }).start();
                    }
                }
            }
        });
    }


    @Override
    public void Destroys() {
        // helper stays null when its construction threw in initView.
        if (helper != null) {
            helper.destroyLocation();
        }
        if (task != null || timer != null) {
            // Stops the pending automatic jump so it cannot open MainActivity after teardown.
            task.cancel();
            timer.cancel();
        }
        if (timers != null) {
            // Ends the skip-label countdown, which outlasts the jump delay by 2000 ms.
            timers.cancel();
            timers = null;
        }
        task = null;
        timer = null;
        sharedPreUtils = null;
        carouselBean = null;
        if (dialog != null) {
            dialog = null;
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        setStatusBarFullTransparent();
        /*权限方法*/
        pissoo();

        mVp_Guide = (ViewPager) findView(R.id.vp_guide);
        mGuideRedPoint = (View) findView(R.id.v_guide_redpoint);
        mLlGuidePoints = (LinearLayout) findView(R.id.ll_guide_points);
        skipText = (TextView) findView(R.id.skipText);
        enterHomePage = (Button) findView(R.id.enterHomePage);//跳转到主页面
        // The background is made fully transparent. The button is shown only on the last page, as
        // onPageSelected decides.
        enterHomePage.getBackground().setAlpha(0);//设置透明度
        enterHomePage.setVisibility(View.GONE);//默认不显示
        enterHomePage.setTextColor(Color.WHITE);
        // Sets imgfag, mPics or pathlength, and the timings that initData and startvp rely on.
        getListImageData();
        try {
            helper = new MapLocationHelper(this, new MapLocationHelper.LocationCallBack() {
                @Override
                public void onCallLocationSuc(AMapLocation amapLocation) {
                    // initGPS receives the GPS status from the quality report. When it returns
                    // true, the default city is set only while flag is still true.
                    boolean flags = helper.initGPS(amapLocation.getLocationQualityReport().getGPSStatus());//进来刷新一次
                    if (flags) {//GPS
                        if (flag) {
                            CustomApplication.city = "汉中";
                        }
                    } else {
                        String mCity = amapLocation.getCity();
                        if (!mCity.isEmpty()) {
                            // Drops the last character of the reported name, so a three-character
                            // city name keeps its first two.
                            CustomApplication.city = mCity.substring(0, mCity.length() - 1);
                        } else {
                            CustomApplication.city = "汉中";
                        }
                    }
                }
            });
            helper.startMapLocation();
        } catch (Exception e) {
            // If the helper cannot be built or started, subscribers get a sticky default-city
            // event instead. Because it is sticky, they still receive it after registering later.
            EventBus.getDefault().postSticky(new MessEvent("汉中"));
        }
    }

    private void startDialog() {
        // After this, GPS-based fixes no longer set the city.
        flag = false;
        dialog = new AlertDialog.Builder(GuidePagerActivity.this);
        dialog.setTitle("请打开GPS连接");
        dialog.setMessage("为方便为您更精准服务，请先打开GPS");
        dialog.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void initData() {
        // Holds one ImageView per page. Its size also drives the last-page checks in the
        // listeners.
        guids = new ArrayList<>();
        ImageView iv;
        View point;
        if (imgfag == 1) {
            for (int i = 0; i < mPics.length; i++) {//为数据创建对应的View
                iv = new ImageView(getApplicationContext());
                iv.setBackgroundResource(mPics[i]);
                guids.add(iv);
                point = new View(getApplicationContext());//创建点对象
                point.setBackgroundResource(R.drawable.point_smiple);
                /*这个方法的意义:最根本的作用是设置点宽高
                 *1.第一个参数是设置宽
                 *2.第二个参数是设置高
                 *设置参数之后,重要的事情是要将这个方法 设置给控件
                 *调用控件的setLayoutParams(LinearLayout.LayoutParams)方法
                 */
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.dp2Px(10), UIUtils.dp2Px(10));
                // Every dot except the first gets a 47 px left margin, so disPoints becomes
                // dp2Px(10) plus 47 px.
                if (i != 0) {
                    params.leftMargin = 47;//设置左边间距
                }
                point.setLayoutParams(params);//设置父控件params
                mLlGuidePoints.addView(point);//把点 加到父控件
            }
        } else if (imgfag == 2) {
            // Loads cached files named guids0.jpg, guids1.jpg and so on from under path, one for
            // each index below pathlength.
            for (int a = 0; a < pathlength; a++) {//数据创建对应的View
                iv = new ImageView(GuidePagerActivity.this);
                iv.setImageBitmap(BitmapFactory.decodeFile(path + "guids" + a + ".jpg"));
                guids.add(iv);
                point = new View(getApplicationContext());//创建点对象
                point.setBackgroundResource(R.drawable.point_smiple);
                /*这个方法的意义:最根本的作用是设置点宽高
                 *1.第一个参数是设置宽
                 *2.第二个参数是设置高
                 *设置参数之后,重要的事情是要将这个方法 设置给控件
                 *调用控件的setLayoutParams(LinearLayout.LayoutParams)方法
                 */
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.dp2Px(10), UIUtils.dp2Px(10));
                if (a != 0) {
                    params.leftMargin = 47;//设置左边间距
                }
                point.setLayoutParams(params);
                mLlGuidePoints.addView(point);
            }
        }

        // The adapter hands out these same ImageView objects, so pages are never rebuilt.
        mVp_Guide.setAdapter(new GuidePagerAdapter(getApplicationContext(), guids));//显示引导页
        // The jump timer and the skip countdown both start here, from the same time value.
        getHomeActivity();//跳转到主页面
        timeDown();//时间变化
    }


    @Override
    public void initListener() {
        skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity();
            }
        });
        /*用前提是控件已经测量完*/
        mGuideRedPoint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed at once, so the distance is measured only on the first
                // layout pass.
                mGuideRedPoint.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Spacing needs two dots; with a single guide page the red dot has nowhere to move.
                if (mLlGuidePoints.getChildCount() > 1) {
                    disPoints = mLlGuidePoints.getChildAt(1).getLeft() - mLlGuidePoints.getChildAt(0).getLeft(); //获取第一个点离第二个点有多远(获取小点距离)
                }
            }
        });

        mVp_Guide.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {//小点滑动
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Example: with disPoints 77, scrolling halfway from page 1 to page 2 gives 77 ×
                // 1.5 = 115.5, which rounds to 116 px.
                float leftMargin = disPoints * (position + positionOffset);//代表移动时候的坐标（根据点移动的位置去乘以点之间的距离）

                //params:父 , parent
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mGuideRedPoint.getLayoutParams();
                layoutParams.leftMargin = Math.round(leftMargin);//四舍五入
                /*赋给自己控件一个最新的位置*/
                mGuideRedPoint.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageSelected(int position) {//当某个条目被选中
                if (position == guids.size() - 1) {
                    enterHomePage.setTextColor(Color.BLACK);
                    enterHomePage.setVisibility(View.VISIBLE);//最后一个条目才显示启动首页按钮
                } else {
                    enterHomePage.setTextColor(Color.WHITE);
                    enterHomePage.setVisibility(View.GONE);//其他条目不显示
                }
                // The touch listener's last-page check reads currentItem.
                currentItem = position;//赋值
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        enterHomePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity();
            }
        });

        mVp_Guide.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every event other than ACTION_DOWN is consumed here, so the ViewPager gets no
                // move events and pages turn only through startvp. A DOWN event reaches the pager
                // only when the last page is not showing.
                if (event.getAction() != MotionEvent.ACTION_DOWN) {
                    return true;
                }
                return currentItem == guids.size() - 1;
            }
        });
    }

    /*定时跳转到主页面*/
    private void getHomeActivity() {
        // An existing Timer and task are reused. startActivity cancels both and sets them to null.
        if (timer == null) {
            timer = new Timer();
        }
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    // This runs on the Timer's own thread, not on the UI thread.
                    startActivity();
                }
            };
        }

        // Both branches wait time ms: the cached total when imgfag is 2, and 5000 ms otherwise.
        if (imgfag == 2) {
            timer.schedule(task, time);
        } else {//本地没有数据
            timer.schedule(task, time);
        }
    }

    /*跳转到主页面*/
    private void startActivity() {
        // Whichever of skip, the enter button or the timer comes first cancels the pending jump.
        // Later calls find both fields null and skip the cancel.
        if (task != null || timer != null) {
            task.cancel();
            timer.cancel();
        }
        task = null;
        timer = null;
        Intent intent = new Intent(GuidePagerActivity.this, MainActivity.class);
        // MainActivity receives the extra codes with the value 0.
        intent.putExtra("codes", 0);
        startActivity(intent);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        finish();
    }

    private void startvp() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Next page index. When it reaches the image count, the last page is showing and
                // the loop stops.
                int currentItems = mVp_Guide.getCurrentItem() + 1;
                if (imgfag == 1 && currentItems == mPics.length) {//没有更新
                    stopBanner();
                } else if (imgfag == 2 && currentItems == pathlength) {
                    stopBanner();
                } else {
                    mVp_Guide.setCurrentItem(currentItems);
                    if (imgfag == 2) {
                        // The runnable reposts itself, so one page turn happens every staytime ms
                        // until the last page.
                        mHandler.postDelayed(this, staytime);
                    } else {
                        mHandler.postDelayed(this, staytime);
                    }
                }
            }
        }, staytime);
    }

    private void stopBanner() {
        // A null token clears every pending runnable on mHandler, including the reposted page
        // loop.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts automatic paging from the current page after a pause.
        startvp();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopBanner();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes this screen directly instead of opening MainActivity.
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // 拒绝权限调用，提示用户开启权限
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {// perms 是申请失败的权限，如果true用户选中了拒绝并且不再提示
            // Permanently denied permissions can only be turned on in system settings, so the
            // settings dialog is offered. The screen finishes in either case.
            new AppSettingsDialog.Builder(this).build().show();
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from the settings dialog lands here. PERMS is checked again, and the outcome
        // is only shown as a toast.
        super.onActivityResult(requestCode, resultCode, data);
        // 用户在程序外开启了权限（设置页面返回）
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            // 查看权限开启情况
            if (EasyPermissions.hasPermissions(this, PERMS)) {
                Toast.makeText(this, "权限申请成功!", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "权限申请失败!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 设置状态栏透明
     */
    private void setStatusBarFullTransparent() {
        // On API 21 and above the layout is drawn under a transparent status bar. API 19 and 20
        // use translucent status and navigation flags, and older versions keep the default bars.
        if (Build.VERSION.SDK_INT >= 21) {//21表示5.0
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {//19表示4.4
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /*
    *
    * 讲数据缓存到本地，在其他页面需要的时候直接去本地获取就行
    * */
    private void SetDoctorType() {
        OkGoNetRequest netRequest = new OkGoNetRequest(getApplicationContext());
        netRequest.getStringData("http://api.example/gd/docappall", DoctorTypeBean.class, new OkGoNetRequest.OnResultListener() {
            @Override
            public void onResult(Object returnsBean) {
                // The listener is untyped, so the result is cast here. A null answer leaves the
                // previous data in place.
                DoctorTypeBean typeBean = (DoctorTypeBean) returnsBean;
                if (typeBean != null) {//请求到数据
                    // The data is kept in application state for this run and in preferences for
                    // other screens.
                    CustomApplication.data = typeBean.getData();
                    SharedPreUtils.getSharedPreUtils().setDoctorType(getApplicationContext(), CustomApplication.data);
                }
            }
        });

    }

    /*跳过倒计时*/
    private void timeDown() {
        // Runs for time + 2000 ms with a 1000 ms tick. With the default 5000 ms that is 7000 ms,
        // two seconds longer than the jump delay.
        timers = new CountDownTimer(time + 2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, truncated, so 6999 ms shows as 6s.
                skipText.setText("跳过 " + millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                skipText.setText(0 + "");
            }
        };
        timers.start();
    }
}
