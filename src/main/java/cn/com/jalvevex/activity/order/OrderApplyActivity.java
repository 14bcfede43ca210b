/*
 * Collects an after-sales request for one order and submits it. The request has a text reason, a
 * reason chosen from a popup, and up to five images. initEvent reads the order id, the type, the
 * picture URL, the name and the amount from the launching Intent. initData fills the header views
 * and builds the image grid through setViewImage. On submit, onClick either uploads the images
 * first through upAddImage, whose success callback then calls applyRefund with the joined paths,
 * or calls applyRefund directly with an empty path string. selectListFile is shared by the picker
 * result, the preview-delete receiver and submission.
 */
package cn.com.jalvevex.activity.order;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.adapter.menounadapter.FullyGridLayoutManager;
import cn.com.jalvevex.adapter.menounadapter.GlideEngine;
import cn.com.jalvevex.adapter.menounadapter.GridImageAdapter;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.UploadBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.PermissionUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ResourcesUtils;
import cn.com.jalvevex.view.dialog.ShoppingDialog;
import cn.com.jalvevex.view.popu.PopuCancelOrder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.luck.picture.lib.tools.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 描述：申请售后
 */
public class OrderApplyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These view fields are assigned by OrderApplyActivity_ViewBinding from ids in the layout
     * returned by getContentViewId, and are set back to null by its unbind.
     */
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_isme)
    EditText etContent;
    @BindView(R.id.tv_left_num)
    TextView tvLeftNum;
    @BindView(R.id.save_btn)
    Button save_btn;
    @BindView(R.id.rl_pop)
    RelativeLayout rl_pop;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.money_Tv)
    TextView money_Tv;
    @BindView(R.id.tk_yin)
    TextView tk_yin;
    /**
     * Code of the item last picked in the PopuCancelOrder popup; it is set in onClick and starts
     * at 0.
     */
    private int refund;
    /**
     * Value of the APPLY_TYPE extra, defaulting to 0; applyRefund sends it as deliveryType.
     */
    private int type;
    private GridImageAdapter mAdapter;// 图片适配器


    /**
     * Upper bound on the reason text length, enforced by watcher.
     */
    private static final int MAX_NUM = 1000;
    /**
     * Images picked for upload. Each picker result replaces it, and the preview-delete broadcast
     * removes entries from it. Submission sends the compressed path of each entry.
     */
    private List<LocalMedia> selectListFile = new ArrayList<>();
    private String orderId;
    private String url;
    private String nameString;
    /**
     * Amount from the MONEY_TEXT extra. initData divides it by 100 for display. It is filled from
     * an int with default 0, so it is never null.
     */
    private Integer money;

    @Override
    protected void initEvent() {
        // Missing int extras fall back to 0 and missing strings to null; initData checks the URL
        // and name for emptiness before using them.
        type = getIntent().getIntExtra("APPLY_TYPE", 0);
        orderId = getIntent().getStringExtra("ORDER_ID");
        url = getIntent().getStringExtra("PICTURE_URL");
        nameString = getIntent().getStringExtra("COMM_NAME");
        money = getIntent().getIntExtra("MONEY_TEXT", 0);

        rl_pop.setOnClickListener(this);
        save_btn.setOnClickListener(this);
    }


    /**
     * Keeps the reason at most MAX_NUM characters and shows how many remain.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Deleting here fires afterTextChanged again, but the second pass finds exactly
            // MAX_NUM characters and stops. For example, pasting text that brings the length to
            // 1005 cuts the last 5 characters and shows 0字.
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
            }
            int leftNum = MAX_NUM - s.length();
            tvLeftNum.setText(String.valueOf(leftNum) + "字");
        }
    };

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadFillet20(this, url, img);
        }

        if (!TextUtils.isEmpty(nameString)) {
            name.setText(nameString);
        }
        // Dividing by 100.0 forces floating-point division: 1999 shows as 19.99, 50 as 0.5 and 0
        // as 0.0.
        double moneyString = money / 100.0;
        money_Tv.setText("" + moneyString);

        // The watcher is attached only here, so the remaining-count label is not updated until the
        // user edits the text.
        etContent.addTextChangedListener(watcher);
        setViewImage();
    }

    @Override
    protected String initTitle() {
        return "申请售后";
    }

    @Override
    protected void updateTheme() {

    }


    /**
     * Builds a four-column grid with 8dp spacing whose adapter holds at most 5 images, the same
     * limit as maxSelectNum in the picker. The adapter's add tile runs onAddPicClickListener.
     */
    private void setViewImage() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(this, 8), false));
        mAdapter = new GridImageAdapter(ResourcesUtils.getContext(), onAddPicClickListener);
        mAdapter.setSelectMax(5);
        mRecyclerView.setAdapter(mAdapter);
        // A tap opens the full-screen external preview at that position, but only when the grid
        // already holds images and after storage and camera permissions are granted. Deleting
        // inside that preview comes back through broadcastReceiver.
        mAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> data = mAdapter.getData();
            if (data.size() > 0) {
                LocalMedia media = data.get(position);
                String pictureType = media.getMimeType();
                List<String> permission = new ArrayList<>();
                permission.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                permission.add("android.permission.CAMERA");
                PermissionUtils.require(this, permission, "\n访问相册需要存储权限\n拍照需要相机权限\n", false, new PermissionUtils.PermissionListener() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        PictureSelector.create(OrderApplyActivity.this)
                                .themeStyle(R.style.picture_default_style).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .isNotPreviewDownload(true)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, data);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions, boolean never) {
                        MyToast.showToast("请手动授予App使用权限");
                    }

                    @Override
                    public void onCancel(View v, ShoppingDialog dialog) {

                    }
                });

            }
        });
        mAdapter.setOnItemDelClickListener(new GridImageAdapter.OnItemDelClickListener() {
            @Override
            public void OnItemDelClick(RecyclerView.ViewHolder viewHolder, int position, View v, LocalMedia data) {

            }
        });
        // This registers the receiver under the same action string that onDestroy uses to
        // unregister it, so the two must stay identical.
        BroadcastManager.getInstance(ResourcesUtils.getContext())
                .registerReceiver(broadcastReceiver,
                        "com.luck.picture.lib.action.delete_preview_position");
    }

    /**
     * Handles deletions made in the external preview. It removes the item at the broadcast
     * position from the adapter, and from selectListFile too if that index exists there. A missing
     * position extra defaults to 0, which removes the first image.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Broadcasts with no action are ignored before the action comparison.
            if (TextUtils.isEmpty(action)) {
                return;
            }
            // 外部预览删除按钮回调
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {
                // 预览图片删除重新赋值图片
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    int position = extras.getInt("position", 0);
                    ToastUtils.s(ResourcesUtils.getContext(), "delete image index:" + position);
                    mAdapter.remove(position);
                    mAdapter.notifyItemRemoved(position);
                    if (selectListFile != null) {
                        // The bounds check skips the removal when selectListFile is shorter than
                        // the adapter's list, which avoids an IndexOutOfBoundsException.
                        if (position < selectListFile.size()) {
                            selectListFile.remove(position);
                        }
                    }
                }
            }

        }
    };

    /**
     * Unregisters the preview receiver and then clears the picker's cached files.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (broadcastReceiver != null) {
            BroadcastManager.getInstance(ResourcesUtils.getContext())
                    .unregisterReceiver(broadcastReceiver,
                            "com.luck.picture.lib.action.delete_preview_position");
        }
        clearCache();
    }

    /**
     * If write permission is held, deletes every file in the picker's cache directories. Otherwise
     * it asks for the permission with request code 1, and onRequestPermissionsResult then deletes
     * the image cache files.
     */
    private void clearCache() {
        // 清空图片缓存，包括裁剪、压缩后的图片
        if (PermissionChecker.checkSelfPermission(ResourcesUtils.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteAllCacheDirFile(ResourcesUtils.getContext());
        } else {
            PermissionChecker.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Each grant result is handled on its own. With the single permission requested in
                // clearCache this runs once: it deletes the image cache if the permission was
                // granted and shows a toast if it was denied.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        PictureFileUtils.deleteCacheDirFile(ResourcesUtils.getContext(), PictureMimeType.ofImage());
                    } else {
                        MyToast.showToast("读取内存卡权限被拒绝");
                    }
                }
                break;
        }
    }


    /**
     * 添加图片返回
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        // After storage and camera permissions are granted, opens the image-only gallery picker.
        // It allows multiple selection of 1 to 5 items with a camera entry, and compresses the
        // output as PNG without cropping. The current adapter data is passed as selectionData, so
        // earlier picks come back already checked.
        @Override
        public void onAddPicClick() {
            List<String> permission = new ArrayList<>();
            permission.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            permission.add("android.permission.CAMERA");
            PermissionUtils.require(OrderApplyActivity.this, permission, "\n访问相册需要存储权限\n拍照需要相机权限\n", false, new PermissionUtils.PermissionListener() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    PictureSelector.create(OrderApplyActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle())
                            .isWeChatStyle(false)
                            .isUseCustomCamera(false)
                            .setRecyclerAnimationMode(-1)
                            .isWithVideoImage(true)
                            .isMaxSelectEnabledMask(true)
                            .maxSelectNum(5)
                            .minSelectNum(1)
                            .imageSpanCount(4)
                            .isReturnEmpty(false)
                            .closeAndroidQChangeWH(true)
                            .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .isOriginalImageControl(false)
                            .selectionMode(2)
                            .isPreviewImage(true)
                            .isCamera(true)
                            .isZoomAnim(true)
                            .imageFormat(".png")
                            .isEnableCrop(false)// 是否裁剪
                            .isCompress(true)// 是否压缩
                            .synOrAsy(false)
                            .isGif(false)
                            .freeStyleCropEnabled(true)
                            .showCropFrame(false)
                            .showCropGrid(false)
                            .isOpenClickSound(false)
                            .selectionData(mAdapter.getData())
                            .cutOutQuality(90)
                            .minimumCompressSize(100)
                            .forResult(new OnResultCallbackListener() {
                                @Override
                                public void onResult(List result) {
                                    if (mAdapter != null) {
                                        mAdapter.setList(result);
                                        mAdapter.notifyDataSetChanged();
                                        selectListFile.clear();
                                        selectListFile = result;
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }

                @Override
                public void onDenied(List<String> deniedPermissions, boolean never) {
                    MyToast.showToast("请手动授予App使用权限");
                }

                @Override
                public void onCancel(View v, ShoppingDialog dialog) {

                }
            });


        }
    };

    /**
     * Uploads all files in one request, showing a loading indicator that both callbacks hide. The
     * tag passed first belongs to the upload API call. A code other than 0 is passed to
     * NetCodeUtils.handleCode and the request is not submitted.
     */
    private void upAddImage(List<File> compressFiles, String refundContent) {
        RefrushUtil.setLoading(this, true);
        ApiOne.resourceUploadImages("MeNounActivity", compressFiles, new NetCallback<BaseResponseBean<List<UploadBean>>>() {
            @Override
            public BaseResponseBean<List<UploadBean>> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetList(response, UploadBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(OrderApplyActivity.this, false);
                MyToast.showToast("图片上传失败，请重试");
            }

            @Override
            public void onResponse(BaseResponseBean<List<UploadBean>> response) {
                RefrushUtil.setLoading(OrderApplyActivity.this, false);
                if (response.getCode() == 0) {
                    // Every returned filePath is appended followed by a comma, so files a and b
                    // give "a,b," with a trailing comma, and that string is sent as
                    // refundReasonImg.
                    String logo = "";
                    for (int i = 0; i < response.getData().size(); i++) {
                        logo = logo + response.getData().get(i).getFilePath() + ",";
                    }
                    applyRefund(refundContent, logo);
                } else {
                    NetCodeUtils.handleCode(response);
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id: rl_pop opens the reason popup and save_btn validates and
        // submits.
        switch (v.getId()) {
            case R.id.rl_pop:
                // The picked code is stored in refund and its label is shown in tk_yin before the
                // popup closes.
                final PopuCancelOrder popuCancelOrder = new PopuCancelOrder(OrderApplyActivity.this);
                popuCancelOrder.setOnItemClickListener(new PopuCancelOrder.OnItemClickListener() {
                    @Override
                    public void onItemClick(int refunds, String name) {
                        refund = refunds;
                        tk_yin.setText(name);
                        popuCancelOrder.dismiss();
                    }
                });
                popuCancelOrder.showPopupWindow();
                break;

            case R.id.save_btn:
                String returnReason = etContent.getText().toString();
                // An empty reason stops submission with a toast; text over MAX_NUM cannot reach
                // here because of watcher.
                if (TextUtils.isEmpty(returnReason)) {
                    MyToast.showToast("请输入退款说明");
                    return;
                }
                // Images are uploaded first only when at least one is selected; otherwise the
                // request goes out with no image field.
                if (selectListFile.size() >= 1) {//有图片时先上传图片
                    List<File> compressFiles = new ArrayList<>();
                    for (int i = 0; i < selectListFile.size(); i++) {
                        // The compressed path of each selected image is uploaded, not the original
                        // file.
                        compressFiles.add(new File(selectListFile.get(i).getCompressPath()));
                    }
                    upAddImage(compressFiles, returnReason);
                } else {
                    applyRefund(returnReason, "");
                }

                break;
        }
    }


    /**
     * Posts the after-sales request with orderNo, refundReason and deliveryType. refundReasonImg
     * is added only when paths is non-empty, which is why applyRefund(reason, "") omits it. Code 0
     * shows a toast and closes the screen; other codes go to NetCodeUtils.handleCode, and a
     * network error shows a retry toast.
     */
    private void applyRefund(String refundContent, String paths) {

        HashMap<String, Object> bodyMapJson = new HashMap<>();
        bodyMapJson.put("orderNo", orderId);
        bodyMapJson.put("refundReason", refundContent);
        if (!TextUtils.isEmpty(paths)) {
            bodyMapJson.put("refundReasonImg", paths);
        }

        bodyMapJson.put("deliveryType", type);
        ApiOne.applyRefund("", bodyMapJson, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {
                    MyToast.showToast("操作成功");
                    finish();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast("提交失败，请重试");
            }
        });
    }

    /**
     * Layout in which OrderApplyActivity_ViewBinding looks up every bound view id.
     */
    @Override
    public int getContentViewId() {
        return R.layout.activity_order_apply;
    }
}
