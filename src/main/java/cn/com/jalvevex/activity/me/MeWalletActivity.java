/*
 * Shows a wallet screen with two balances, a short task list and a share flow. initEvent wires the
 * three click targets and builds the task adapter over integralTaskBeans. initData fetches the
 * tasks once, while onResume fetches the balances again each time the screen returns, picking the
 * doctor or normal-user endpoint from UserSpUtils.getIsDoctors(). Tapping a task while logged in
 * requests share content, builds a QR bitmap from the share link, and opens a popup. The popup can
 * share to WeChat, Moments or QQ, or save the QR image after a storage permission check. Network
 * callbacks write into the bound views, so binding must already have run.
 */
package cn.com.jalvevex.activity.me;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.PermissionUtils;
import cn.com.jalvevex.utils.QRCodeUtils;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.view.ShareUtils;
import cn.com.jalvevex.view.dialog.ShoppingDialog;
import cn.com.jalvevex.view.popu.PopuSelectShareUser;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * The activity is its own click listener; onClick tells the three registered views apart by id.
 */
public class MeWalletActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.tv_edb)
    TextView tv_edb;
    @BindView(R.id.tv_recharge)
    TextView tv_recharge;
    @BindView(R.id.tv_jf)
    TextView tv_jf;
    @BindView(R.id.tv_dh)
    TextView tv_dh;
    @BindView(R.id.all_rl)
    RelativeLayout all_rl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * This is the backing list handed to scoreAdapter. selectTask clears and refills this same
     * instance instead of reassigning it, because the adapter was given this reference.
     */
    private List<IntegralTaskBean> integralTaskBeans =new ArrayList<>();
    private ScoreAdapter scoreAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_me_wallet;
    }

    @Override
    protected String initTitle() {
        return "我的钱包2";
    }

    @Override
    protected void initEvent() {
        tv_recharge.setOnClickListener(this);
        tv_dh.setOnClickListener(this);
        all_rl.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        scoreAdapter=new ScoreAdapter(this,integralTaskBeans);
        recyclerView.setAdapter(scoreAdapter);
        //跳转分享
        scoreAdapter.setOnItemClickListener(name -> {
            //仅登录后分享
            if (isLogin){
                // The clicked item's name is not used: every task item starts the same share
                // request, and only when isLogin is true.
                shareRequest();
            }
        });
    }

    @Override
    protected void initData() {
        //任务列表
        selectTask();
    }

    @Override
    protected void updateTheme() {
        // Only doctor accounts get a right-side title action, which opens WalletActivity. For
        // other users this method adds nothing.
        if (UserSpUtils.getIsDoctors()){
            etitle.setRightText("去提现");
            etitle.setRightTextColor(ThemeHelper.getColor(R.color.color_c3a971));
            etitle.setRightTextClickListener(view -> toOtherActivity(WalletActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Balances are loaded here rather than in initData, so they refresh whenever the screen
        // becomes visible again, such as after coming back from the recharge or exchange screens.
        if (UserSpUtils.getIsDoctors()){
            //医生账户积分
            getDocIntegral();
        }else {
            //普通用户积分信息
            getUserIntegral();
        }

    }
    //正常用户账户积分
    private void getUserIntegral() {
        // Network errors are ignored and the previous text stays on screen. A non-zero code goes
        // to NetCodeUtils.handleCode.
        ApiOne.getUserSumIntegral("", new NetCallback<BaseResponseBean<HashMap>>() {
            @Override
            public BaseResponseBean<HashMap> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, HashMap.class);
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseResponseBean<HashMap> response) {
                if (response.getCode() == 0){
                    HashMap data = response.getData();
                    if (data!=null){
                        // Both amounts come back as numbers in a raw map and are divided by 100
                        // before formatting; for example, cash 12345 becomes 123.45. The cast
                        // expects the parsed value to be a Double, and if the key is absent,
                        // unboxing throws NullPointerException.
                        double cash =(double)data.get("cash")/100;
                        tv_edb.setText(""+ EditTextUtils.format3(cash));
                        double integral =(double)data.get("integral")/100;
                        tv_jf.setText(""+EditTextUtils.format3(integral));
                    }

                }else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }
    //医生账户积分
    private void getDocIntegral() {
        // This uses the same handling as getUserIntegral with a different endpoint, and it writes
        // to the same two views.
        ApiOne.getDocSumIntegral("", new NetCallback<BaseResponseBean<HashMap>>() {
            @Override
            public BaseResponseBean<HashMap> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, HashMap.class);
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseResponseBean<HashMap> response) {
                if (response.getCode() == 0){
                    HashMap data = response.getData();
                    if (data!=null){
                        double cash =(double)data.get("cash")/100;
                        tv_edb.setText(""+ EditTextUtils.format3(cash));
                        double integral =(double)data.get("integral")/100;
                        tv_jf.setText(""+EditTextUtils.format3(integral));
                    }

                }else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Each of the three bound views opens its own screen, and any other id does nothing.
        switch (v.getId()) {
            case R.id.tv_recharge://充值
                toOtherActivity(MeRechargeActivity.class);
                break;
            case R.id.tv_dh://兑换
                toOtherActivity(MeIntegralActivity.class);
                break;
            case R.id.all_rl://整个
                toOtherActivity(MeScoreActivity.class);
                break;
        }
    }
    //任务列表
    private void selectTask(){
        HashMap<String, Object> hashMap = new HashMap<>();
        // userType 1 requests doctor tasks and 0 requests normal-user tasks, following the same
        // doctor check as onResume.
        if (UserSpUtils.getIsDoctors()){
            hashMap.put("userType",1);
        }else {
            hashMap.put("userType",0);
        }
        ApiOne.getUserTask("", hashMap, new NetCallback<BaseResponseBean<List<IntegralTaskBean>>>() {
            @Override
            public BaseResponseBean<List<IntegralTaskBean>> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetList(response,IntegralTaskBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseResponseBean<List<IntegralTaskBean>> response) {
                if (response.getCode()==0){
                    List<IntegralTaskBean> data = response.getData();
                    // Clearing before adding stops repeated calls from stacking old and new tasks.
                    integralTaskBeans.clear();
                    if (data!=null&&data.size()>0){
                        //最多显示3条
                        for (int i = 0; i < data.size(); i++) {
                            // This caps the list at three. If five tasks are returned, indices 0
                            // to 2 are added and the loop stops at i == 3; if two are returned,
                            // both are added.
                            if (i==3)break;
                            integralTaskBeans.add(data.get(i));
                        }
                        scoreAdapter.notifyDataSetChanged();
                    }
                }else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }
    //保存图片
    public void saveImg(Bitmap bitmap) {
        // The permission check and save only run on API 23 and above, where runtime permissions
        // exist.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
            String[] per = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            for(int i = 0; i< per.length; i++){
                int checkRes = checkSelfPermission(per[i]);
                // The array holds one permission. If it is not granted, the request is raised with
                // code 101 and the method returns without saving.
                if(checkRes != PackageManager.PERMISSION_GRANTED){
                    //若没有该权限，申请该权限
                    requestPermissions(per,101);
                    return;
                }else{
                    //有权限，进行下载保存图片操作
                    if(QRCodeUtils.saveImageToGallery(getApplicationContext(), bitmap)){
                        MyToast.showToast("保存成功，请在系统相册中查看");
                    }else{
                        MyToast.showToast("保存失败");
                    }
                }
            }
        }
    }
    /**
     * Asks the server for share content using image id "1", share type "rs" and the current user
     * type, then builds the share popup from the reply.
     */
    private void shareRequest() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id","1");//图片id
        hashMap.put("shareType","rs");
        hashMap.put("userType",UserSpUtils.getUserType());//1医生
        ApiOne.shareRequest("", hashMap, new NetCallback<BaseResponseBean<ShareBean>>() {
            @Override
            public BaseResponseBean<ShareBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, ShareBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // Unlike the balance calls, a network error here is shown to the user.
                MyToast.showToast("分享失败，请检查网络");
            }

            @Override
            public void onResponse(BaseResponseBean<ShareBean> response) {
                if (response.getCode()==0){
                    ShareBean data = response.getData();//图片分享
                    if (data!=null){

                        String text = data.getIntroduction();
                        String title= data.getTitle();
                        String imageUrl = data.getThumbImg();
                        // The user's code is appended with '&', so the server link is expected to
                        // already carry a query string. This same url feeds every share target and
                        // the QR code.
                        String url = data.getLinkUrl()+"&code="+ UserSpUtils.getUserCode();

                        PopuSelectShareUser pop=new PopuSelectShareUser(MeWalletActivity.this);
                        // The QR bitmap is built once per reply at 800 by 800 pixels, black on
                        // white. The save option below captures it, so saving stores the exact
                        // image shown in the popup.
                        Bitmap bitmap = QRCodeUtils.createQRCodeBitmap(url, 800, 800,
                                "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
                        pop.getImageView().setImageBitmap(bitmap);
                        pop.setOnItemClickListener(new PopuSelectShareUser.OnItemClickListener() {
                            @Override
                            public void onItemOneClick() {
                                // Each share option hands off to ShareUtils and then dismisses the
                                // popup. The QQ option passes no image url.
                                ShareUtils.shareWabUrl(Wechat.NAME,text,title,imageUrl,url);//微信
                                pop.dismiss();
                            }

                            @Override
                            public void onItemTwoClick() {//微信朋友圈
                                ShareUtils.shareWabUrl(WechatMoments.NAME,text,title,imageUrl,url);
                                pop.dismiss();
                            }

                            @Override
                            public void onItemThreeClick() {
                                //qq分享
                                ShareUtils.shareQQWabUrl(text,title,url);
                                pop.dismiss();
                            }

                            @Override
                            public void onItemClickSaveAppImg() {
                                // The storage permission goes through PermissionUtils with a
                                // rationale message. Only onGranted leads to saveImg, which checks
                                // the permission again on API 23 and above before writing.
                                PermissionUtils.require( MeWalletActivity.this, Manifest
                                        .permission.WRITE_EXTERNAL_STORAGE, "保存图片需要存储权限"
                                        ,  false, new PermissionUtils.PermissionListener() {
                                    @Override
                                    public void onCancel(View v, ShoppingDialog dialog) {

                                    }

                                    @Override
                                    public void onGranted(List<String> permissions, boolean isAll) {
                                        saveImg(bitmap);
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean quick) {
                                        MyToast.showToast("请手动授予App使用权限");
                                    }
                                });

                            }

                        });
                        // The popup is shown only after its image and all listeners are set.
                        pop.showPopupWindow();

                    }

                }else {
                    // Non-zero codes go to NetCodeUtils.handleCode and no popup appears.
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }
}
