/*
 * Shows a list of point tasks fetched from the server and lets a logged-in user share an
 * invitation link. initData and pull-to-refresh both call selectTask. selectTask sends a user type
 * taken from UserSpUtils and, on a successful non-empty reply, replaces the contents of the list
 * the adapter shares. Tapping a task calls shareRequest, which fetches share text and a link, adds
 * the user code, draws the link as a QR bitmap and opens a popup. The popup's buttons share to
 * WeChat, WeChat Moments or QQ, or save the QR image through a storage-permission request and then
 * saveImg.
 */
package cn.com.jalvevex.activity.me;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.adapter.score.ScoreAdapter;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.IntegralTaskBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.ShareBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.PermissionUtils;
import cn.com.jalvevex.utils.QRCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.view.ShareUtils;
import cn.com.jalvevex.view.dialog.ShoppingDialog;
import cn.com.jalvevex.view.popu.PopuSelectShareUser;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 积分任务
 */
public class MeScoreActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;//分页列表
    /**
     * Backing list handed to ScoreAdapter by reference; selectTask changes it in place and then
     * notifies the adapter, so the field must not be reassigned.
     */
    private List<IntegralTaskBean> list = new ArrayList<>();
    private ScoreAdapter scoreAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_me_score;
    }

    @Override
    protected String initTitle() {
        return "积分任务";
    }


    @Override
    protected void initEvent() {
        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerView.setLayoutManager(ms);
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);
        scoreAdapter = new ScoreAdapter(this, list);
        xrecyclerView.setAdapter(scoreAdapter);
        // Paging is off, so the whole task list comes from a single selectTask request and only
        // refresh reloads it.
        xrecyclerView.setLoadingMoreEnabled(false);//是否允许加载更多
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override//刷新的作用是会重置数据
            public void onRefresh() {
                selectTask();
            }

            @Override
            public void onLoadMore() {


            }
        });

        // The clicked item's id is not used: every item sends the same share request, and only
        // while the isLogin flag from BaseActivity is set.
        scoreAdapter.setOnItemClickListener(new ScoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String id) {
                if (isLogin) {
                    shareRequest();
                }
            }
        });

    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected void initData() {
        selectTask();
    }

    /**
     * 积分任务
     */
    private void selectTask() {
        // Shows the loading indicator; onError and onResponse both hide it again and end the
        // refresh animation, so every request path ends in one of them.
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> map = new HashMap<>();

        // userType is 1 when UserSpUtils.getIsDoctors() returns true and 0 otherwise, e.g.
        // {userType=1} for such an account.
        if (UserSpUtils.getIsDoctors()) {
            map.put("userType", 1);
        } else {
            map.put("userType", 0);
        }

        ApiOne.getUserTask("", map, new NetCallback<BaseResponseBean<List<IntegralTaskBean>>>() {

            @Override
            public BaseResponseBean<List<IntegralTaskBean>> parseNetworkResponse(String s) throws Exception {
                // The body is parsed into a response whose data is a list of IntegralTaskBean.
                return GsonUtils.GsonToNetList(s, IntegralTaskBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(MeScoreActivity.this, false);
                xrecyclerView.refreshComplete();
            }

            @Override
            public void onResponse(BaseResponseBean<List<IntegralTaskBean>> response) {
                RefrushUtil.setLoading(MeScoreActivity.this, false);
                xrecyclerView.refreshComplete();
                // Code 0 counts as success; any other code goes to NetCodeUtils.handleCode.
                if (response.getCode() == 0) {
                    List<IntegralTaskBean> data = response.getData();
                    // A null or empty list leaves the old items on screen instead of clearing
                    // them, e.g. a refresh that returns [] keeps the previous tasks.
                    if (data != null && data.size() > 0) {
                        list.clear();
                        list.addAll(data);
                        scoreAdapter.notifyDataSetChanged();
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });

    }


    private void shareRequest() {
        HashMap<String, Object> map = new HashMap<>();
        // Fixed parameters: id is always "1" and shareType "rs". userType comes from getUserType
        // here, not from the doctor flag used in selectTask.
        map.put("id", "1");
        map.put("shareType", "rs");
        map.put("userType", UserSpUtils.getUserType());
        ApiOne.shareRequest("", map, new NetCallback<BaseResponseBean<ShareBean>>() {
            @Override
            public BaseResponseBean<ShareBean> parseNetworkResponse(String string) throws Exception {
                return GsonUtils.GsonToNetObject(string, ShareBean.class);
            }

            // Network failures are dropped here, with no toast and no popup.
            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(BaseResponseBean<ShareBean> response) {
                if (response.getCode() == 0) {
                    ShareBean data = response.getData();
                    if (data != null) {
                        String introduction = data.getIntroduction();
                        String title = data.getTitle();
                        String thumbImg = data.getThumbImg();
                        // The user code is appended with "&", so the link from the server is
                        // expected to carry a query already, e.g. "...?a=b" becomes
                        // "...?a=b&code=X".
                        String linkUrl = data.getLinkUrl() + "&code=" + UserSpUtils.getUserCode();

                        PopuSelectShareUser pop = new PopuSelectShareUser(MeScoreActivity.this);
                        //生成二维码
                        Bitmap bitmap = QRCodeUtils.createQRCodeBitmap(linkUrl, 800, 800, "UTF-8",
                                "H", "1", Color.BLACK, Color.WHITE);
                        // linkUrl is encoded as an 800 by 800 black-on-white bitmap. The same
                        // bitmap object is later handed to saveImg when the user saves.
                        pop.getImageView().setImageBitmap(bitmap);

                        // Each share button passes the values captured above and then dismisses
                        // the popup.
                        pop.setOnItemClickListener(new PopuSelectShareUser.OnItemClickListener() {
                            @Override
                            public void onItemOneClick() {
                                ShareUtils.shareWabUrl(Wechat.NAME, introduction, title, thumbImg, linkUrl);
                                pop.dismiss();
                            }

                            @Override
                            public void onItemTwoClick() {
                                ShareUtils.shareWabUrl(WechatMoments.NAME, introduction, title, thumbImg, linkUrl);
                                pop.dismiss();
                            }

                            @Override
                            public void onItemThreeClick() {
                                // QQ sharing takes no thumbnail, only the introduction, title and
                                // link.
                                ShareUtils.shareQQWabUrl(introduction, title, linkUrl);
                                pop.dismiss();
                            }

                            @Override
                            public void onItemClickSaveAppImg() {
                                // The popup stays open while the permission flow runs. saveImg is
                                // called only from onGranted, and a denial shows a toast asking
                                // the user to grant the permission by hand.
                                PermissionUtils.require(MeScoreActivity.this, Manifest.permission.MANAGE_EXTERNAL_STORAGE, "保存图片需要存储权限", false, new PermissionUtils.PermissionListener() {
                                    @Override
                                    public void onGranted(List<String> grantedList, boolean requestCompat) {
                                        saveImg(bitmap);
                                    }

                                    @Override
                                    public void onDenied(List<String> deniedList, boolean neverAskCheck) {
                                        MyToast.showToast("请手动授予App使用权限");
                                    }

                                    @Override
                                    public void onCancel(View view, ShoppingDialog dialog) {

                                    }
                                });
                            }
                        });
                        pop.showPopupWindow();
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * On API 23 and above this checks WRITE_EXTERNAL_STORAGE itself. If the permission is missing,
     * it requests it with request code 101 and returns without saving.
     */
    public void saveImg(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= 23) { //Android 6.0 运行时权限动态申请读写权限
            String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // The array holds one permission, so the loop body runs once.
            for (int i = 0; i < mPermissionList.length; i++) {
                if (checkSelfPermission(mPermissionList[i]) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(mPermissionList, 101);// 申请权限
                    return;
                } else { //读写权限已获取
                    // saveImageToGallery returns a boolean that picks between the success and
                    // failure toasts.
                    boolean isSuccess = QRCodeUtils.saveImageToGallery(getApplicationContext(), bitmap);
                    if (isSuccess) {
                        MyToast.showToast("保存成功，请在系统相册中查看");
                    } else {
                        MyToast.showToast("保存失败");
                    }
                }
            }
        }
    }
}
