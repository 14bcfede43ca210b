/*
 * Screen for writing a review of either an ordered commodity or a service, chosen by the
 * ORDER_ADD_TYPE extra (0 or 1). The user types up to 200 characters, picks a star rating from
 * three radio buttons and may attach up to five compressed images through the PictureSelector
 * gallery. The picked images live both in the grid adapter and in selectListFile. Tapping the
 * title bar's right text checks the text, then either uploads the images first and passes the
 * joined server paths on, or goes straight to the save request for the current type. A broadcast
 * from the external preview keeps the grid and selectListFile in step when an image is deleted,
 * and onDestroy unregisters it and clears the picker cache.
 */
package cn.com.jalvevex.activity.evaluate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import cn.com.jalvevex.bean.order.OrderCommodityItem;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.PermissionUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ResourcesUtils;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.view.dialog.ShoppingDialog;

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
 * 添加评价
 */

public class AddEvaluateActivity extends BaseActivity {
    @BindView(R.id.et_isme)
    EditText etContent;
    @BindView(R.id.tv_left_num)
    TextView tvLeftNum;
    /**
     * Upper bound on review length, enforced by the watcher trimming any excess text rather than
     * by the layout.
     */
    private static final int MAX_NUM = 200;
    @BindView(R.id.main_radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    private OrderCommodityItem item;
    private String id;
    /**
     * Images currently picked. The gallery result replaces the whole list, and the preview delete
     * broadcast trims it. Its size decides whether submitting uploads images first.
     */
    private List<LocalMedia> selectListFile = new ArrayList<>();
    private GridImageAdapter mAdapter;
    private int type; //订单类型 : 0 商品评论  1: 服务评论
    /**
     * Star rating sent with the review. It starts at 5, the same value rb_1 sets, and the three
     * buttons map to 5, 3 and 1.
     */
    private int stareNumb = 5;
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trims typed or pasted text past 200 characters. Deleting from the Editable calls
            // this method again with the shorter text, which then passes the check.
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());//截取字符
            }
            // Remaining count; for example, 150 characters typed shows 50字. It is never negative
            // because of the trim above.
            int num = MAX_NUM - s.length();
            tvLeftNum.setText(String.valueOf(num) + "字");//剩余字数

        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.activity_add_evaluate;
    }

    @Override
    protected void initEvent() {
        // Only the commodity flow supplies this extra; when it is null, initData reads the service
        // extras IMG_URL and ORDER_NAME instead.
        item = (OrderCommodityItem) getIntent().getSerializableExtra("ORDER_COMMODITY_ITEM");
        // Sent as the "id" field by both save requests.
        id = getIntent().getStringExtra("TYPE_ID");
        type = getIntent().getIntExtra("ORDER_ADD_TYPE", 0);//0 商品评论,默认
        etContent.addTextChangedListener(watcher);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The button is looked up by the checked id, so the stars change only when one of
                // the three known buttons becomes checked.
                RadioButton rb = findViewById(checkedId);
                switch (checkedId) {
                    case R.id.rb_1:
                        if (rb.isChecked())
                            stareNumb = 5;
                        break;
                    case R.id.rb_2:
                        if (rb.isChecked())
                            stareNumb = 3;
                        break;
                    case R.id.rb_3:
                        if (rb.isChecked())
                            stareNumb = 1;
                        break;

                }
            }
        });
        etitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //发布评价
                final String content = etContent.getText().toString();
                // Only zero length is rejected; text made only of spaces passes.
                if (TextUtils.isEmpty(content)) {
                    MyToast.showToast("请填写评价内容");
                    return;
                }


                // With images, the upload runs first and the save call happens in upAddImage's
                // success callback. Without images, an empty path string makes the save request
                // leave out imgUrl.
                if (selectListFile.size() >= 1) {
                    List<File> fileList = new ArrayList<>();
                    for (int i = 0; i < selectListFile.size(); i++) {
                        // Uses the compressed path, because the gallery is opened with
                        // isCompress(true).
                        File file = new File(selectListFile.get(i).getCompressPath());
                        fileList.add(file);
                    }
                    upAddImage(fileList, content, stareNumb);
                } else {
                    switch (type) {
                        case 0://商品
                            orderCommodityEvaluateSave("", content, stareNumb);
                            break;
                        case 1://服务
                            addServiceEvaluate("", content, stareNumb);
                            break;
                    }
                }


            }
        });
    }

    @Override
    protected void initData() {

        // A commodity review shows the snapshot's picture and name; otherwise the service extras
        // supply them. Each is set only when non-empty, so the layout's defaults stay otherwise.
        if (item != null) { //订单商品评论
            if (!TextUtils.isEmpty(item.getSnapshot().getPictureUrl())) {
                // The full URL is the image base prefix followed by the snapshot path passed
                // through setUrlisOk.
                ImageLoader.loadFillet20(this, NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(item.getSnapshot().getPictureUrl()), img);
            }
            if (!TextUtils.isEmpty(item.getSnapshot().getName())) {
                name.setText(item.getSnapshot().getName());
            }
        } else {//服务评论
            String imgUrl = getIntent().getStringExtra("IMG_URL");
            String order_name = getIntent().getStringExtra("ORDER_NAME");
            if (!TextUtils.isEmpty(imgUrl)) {
                ImageLoader.loadFillet20(this, NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(imgUrl), img);
            }
            if (!TextUtils.isEmpty(order_name)) {
                name.setText(order_name);
            }
        }


        // Runs last because it creates mAdapter, which the add-picture listener, the preview and
        // the delete receiver all rely on.
        setViewImage();
    }

    @Override
    protected void updateTheme() {
        etitle.setRightText("发布");
        etitle.setRightTextColor(ThemeHelper.getColor(R.color.color_c3a971));
    }

    @Override
    protected String initTitle() {
        return "发表评价";
    }

    /**
     * Builds a four-column grid with 8dp spacing and a GridImageAdapter capped at five images,
     * whose add tile opens the gallery and whose items open a full-screen preview. It then
     * registers the delete-preview receiver.
     */
    private void setViewImage() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        int spanCount = 4;
        //设置图片九宫格间距
        int spacing = ScreenUtils.dip2px(this, 8);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount,
                spacing, false));

        mAdapter = new GridImageAdapter(ResourcesUtils.getContext(), onAddPicClickListener);
        mAdapter.setSelectMax(5);
        mRecyclerView.setAdapter(mAdapter);
        // The preview opens at the tapped position over the adapter's own data list, so positions
        // later reported by the delete broadcast index into that list.
        mAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> data = mAdapter.getData();
            if (data.size() > 0) {
                LocalMedia media = data.get(position);
                String pictureType = media.getMimeType();


                // The same two permissions as the add-picture flow are requested before
                // previewing; if they are denied, only a toast is shown.
                List<String> permissions = new ArrayList<>();
                permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                permissions.add("android.permission.CAMERA");

                PermissionUtils.require(this, permissions, "\n访问相册需要存储权限" + "\n" + "拍照需要相机权限" + "\n", false, new PermissionUtils.PermissionListener() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        PictureSelector.create(AddEvaluateActivity.this).themeStyle(R.style.picture_default_style)
                                .setRequestedOrientation(-1)
                                .isNotPreviewDownload(true)//预览图片长按是否可以下载
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, data);

                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        MyToast.showToast("请手动授予App使用权限");

                    }

                    @Override
                    public void onCancel(View view, ShoppingDialog shoppingDialog) {

                    }
                });

            }
        });
        mAdapter.setOnItemDelClickListener(new GridImageAdapter.OnItemDelClickListener() {
            @Override
            public void OnItemDelClick(RecyclerView.ViewHolder holder, int position, View v, LocalMedia media) {
            }
        });
        // Registered only after mAdapter exists, so a delete broadcast never reaches a missing
        // adapter. onDestroy unregisters it with the same action string.
        BroadcastManager.getInstance(ResourcesUtils.getContext()).registerReceiver(broadcastReceiver,
                "com.luck.picture.lib.action.delete_preview_position");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (broadcastReceiver != null) {
            BroadcastManager.getInstance(ResourcesUtils.getContext()).unregisterReceiver(broadcastReceiver,
                    "com.luck.picture.lib.action.delete_preview_position");
        }
        clearCache();
    }

    /**
     * 清空图片缓存，包括裁剪、压缩后的图片 注意:必须要在上传完成后调用 必须要获取权限
     */
    private void clearCache() {
        // 清空图片缓存，包括裁剪、压缩后的图片 注意:必须要在上传完成后调用 必须要获取权限
        if (PermissionChecker.checkSelfPermission(ResourcesUtils.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            PictureFileUtils.deleteAllCacheDirFile(ResourcesUtils.getContext());
        } else {
            // When write permission is missing, deletion is deferred to onRequestPermissionsResult
            // under request code 1.
            PermissionChecker.requestPermissions(this,
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, issued by clearCache, is handled.
        switch (requestCode) {
            case 1:
                // 存储权限
                for (int i = 0; i < grantResults.length; i++) {
                    // Only image cache files are deleted here, once for each granted result.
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
     * 删除图片回调
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            // Only the preview-delete action is acted on; any other action is ignored.
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {
                // 外部预览删除按钮回调
                Bundle extras = intent.getExtras();
                // When the "position" key is absent, getInt returns 0, so the first image would be
                // removed.
                if (extras != null) {
                    int position = extras.getInt("position");
                    ToastUtils.s(ResourcesUtils.getContext(), "delete image index:" + position);
                    // The item is removed from the adapter before notifying, so the grid animates
                    // the removal without rebinding everything.
                    mAdapter.remove(position);
                    mAdapter.notifyItemRemoved(position);

                    // The bounds check means a position at or past selectListFile's size, for
                    // example 3 when it holds 3 items, changes only the adapter.
                    if (selectListFile != null && position < selectListFile.size()) {
                        selectListFile.remove(position);
                    }
                }
            }
        }
    };

    /**
     * Opens the gallery for images only, once storage and camera permissions are granted. The
     * result is treated as the full selection, because onResult replaces the lists instead of
     * appending to them.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {


            List<String> permissions = new ArrayList<>();
            permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            permissions.add("android.permission.CAMERA");

            PermissionUtils.require(AddEvaluateActivity.this, permissions, "\n访问相册需要存储权限" + "\n" + "拍照需要相机权限" + "\n", false, new PermissionUtils.PermissionListener() {
                @Override
                public void onGranted(@NonNull List<String> permissions, boolean all) {
                    // The current adapter data is passed as selectionData, and maxSelectNum(5)
                    // matches the setSelectMax(5) cap of the grid.
                    PictureSelector.create(AddEvaluateActivity.this)
                            .openGallery(PictureMimeType.ofImage())//图片
                            .imageEngine(GlideEngine.createGlideEngine())
                            .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle())// 相册启动退出动画
                            .isWeChatStyle(false)// 是否开启微信图片选择风格
                            .isUseCustomCamera(false)// 是否使用自定义多媒体相机
                            .setRecyclerAnimationMode(-1)// 列表动画效果
                            .isWithVideoImage(true)//图片和视频是否可以同选,只在ofAll模式下有效
                            .isMaxSelectEnabledMask(true)// 选择数到了最大阈值列表是否启用蒙层效果
                            .maxSelectNum(5)// 最大图片选择数量
                            .minSelectNum(1)// 最小选择数量
                            .imageSpanCount(4)// 每行显示个数
                            .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                            .closeAndroidQChangeWH(true)// Android Q版本下是否需要改变原图参数宽高
                            .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// Android Q版本以下是否需要改变视频参数宽高
                            .setRequestedOrientation(-1)//屏幕方向
                            .isOriginalImageControl(false)// 是否开启原图功能
                            .selectionMode(2)// 多选
                            .isPreviewImage(true)// 是否可预览图片
                            .isCamera(true)// 是否显示拍照按钮
                            .isZoomAnim(true)// 图片列表点击 缩放效果
                            .imageFormat(".png")// 拍照保存图片格式后缀
                            .isEnableCrop(false)// 是否裁剪
                            .isCompress(true)// 是否压缩
                            .synOrAsy(false)// 同步false或异步true 压缩
                            .isGif(false)// 是否显示gif图片
                            .isOpenClickSound(false)// 是否开启点击声音
                            .selectionData(mAdapter.getData())// 是否传入已选图片
                            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                            .showCropFrame(false)// 是否显示裁剪矩形边框
                            .showCropGrid(false)// 是否显示裁剪矩形网格
                            .cutOutQuality(90)// 裁剪输出质量
                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    if (mAdapter != null) {
                                        // A full notifyDataSetChanged is used because the whole
                                        // list is replaced, not one item.
                                        mAdapter.setList(result);
                                        mAdapter.notifyDataSetChanged();

                                        selectListFile.clear();
                                        // From here on, selectListFile is the picker's result list
                                        // itself, the same object that was handed to the adapter.
                                        selectListFile = result;
                                    }
                                }


                                @Override
                                public void onCancel() {
                                }
                            });

                }

                @Override
                public void onDenied(@NonNull List<String> permissions, boolean never) {
                    MyToast.showToast("请手动授予App使用权限");
                }

                @Override
                public void onCancel(View view, ShoppingDialog shoppingDialog) {

                }
            });

        }
    };


    /**
     * Shows a loading state and uploads all files in one request, then hides the loading state on
     * both error and response. On code 0 it joins the returned paths, each followed by a comma,
     * before calling the save method for the current type; for example, a.png and b.png give
     * "a.png,b.png,".
     */
    private void upAddImage(final List<File> fileList, final String content, final int starNum) {
        RefrushUtil.setLoading(this, true);
        ApiOne.resourceUploadImages("MeNounActivity", fileList, new NetCallback<BaseResponseBean<List<UploadBean>>>() {
            @Override
            public BaseResponseBean<List<UploadBean>> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetList(response, UploadBean.class);
            }

            @Override
            public void onError(Call call, Exception exception) {
                RefrushUtil.setLoading(AddEvaluateActivity.this, false);
                MyToast.showToast("评价失败，请检查网络后重试");
            }

            @Override
            public void onResponse(BaseResponseBean<List<UploadBean>> response) {
                RefrushUtil.setLoading(AddEvaluateActivity.this, false);
                // A non-zero code is handed to NetCodeUtils, and no save request is sent.
                if (response.getCode() == 0) {
                    String filePath = "";
                    for (int i = 0; i < response.getData().size(); i++) {
                        filePath += response.getData().get(i).getFilePath() + ",";
                    }
                    switch (type) {
                        case 0://商品
                            orderCommodityEvaluateSave(filePath, content, starNum);
                            break;
                        case 1://服务
                            addServiceEvaluate(filePath, content, starNum);
                            break;
                    }

                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * 添加订单商品评论
     */
    private void orderCommodityEvaluateSave(String filePath, String content, int starNum) {
        // Sends content, star and id, and adds imgUrl only when the path string is non-empty. On
        // code 0 it shows a success toast and closes the screen; this request has no loading
        // indicator.
        HashMap<String, Object> map = new HashMap<>();
        map.put("context", content);
        map.put("star", starNum);
        if (!TextUtils.isEmpty(filePath)) {
            map.put("imgUrl", filePath);
        }
        map.put("id", id);
        ApiOne.orderCommodityEvaluateSave("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception exception) {
                MyToast.showToast("评价失败，请检查网络后重试");
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {
                    MyToast.showToast("评价成功");
                    finish();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * 添加服务评论
     */

    private void addServiceEvaluate(String filePath, String content, int starNum) {
        // Builds the same map and handles the response the same way as orderCommodityEvaluateSave,
        // but sends it through the service endpoint.
        HashMap<String, Object> map = new HashMap<>();
        map.put("context", content);
        map.put("star", starNum);
        if (!TextUtils.isEmpty(filePath)) {
            map.put("imgUrl", filePath);
        }
        map.put("id", id);
        ApiOne.addServiceEvaluate("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception exception) {
                MyToast.showToast("评价失败，请检查网络后重试");
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {
                    MyToast.showToast("评价成功");
                    finish();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }
}
