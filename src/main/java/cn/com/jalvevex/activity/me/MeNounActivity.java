/*
 * Collects feedback made of a required description of at least 10 characters, an optional phone
 * number and up to five images picked through a permission-gated gallery. On submit, any images
 * are uploaded first, and the comma-joined paths the server returns are passed with the text to
 * the advice call; with no images the advice is posted directly with an empty path. The adapter's
 * list and selectListFile hold the same selection: each picker result or restored state replaces
 * both, and submission reads only selectListFile. The selection is saved to the instance state
 * bundle and restored after recreation, and destroying the screen clears the picker's cache files,
 * asking for write permission first if it is missing. A successful submission opens the feedback
 * history list and closes this screen.
 */
package cn.com.jalvevex.activity.me;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.PermissionUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ResourcesUtils;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.view.CommonDrawableHelper;
import cn.com.jalvevex.view.dialog.ShoppingDialog;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 意见和反馈
 */
public class MeNounActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Views bound by MeNounActivity_ViewBinding and set back to null when it unbinds.
     */
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.login_reg_but)
    Button login_reg_but;
    @BindView(R.id.et_noun)
    EditText et_noun;
    @BindView(R.id.et_phone)
    EditText et_phone;
    /**
     * Grid adapter showing the picked images; its data is what onSaveInstanceState stores and what
     * the full-screen preview pages through.
     */
    private GridImageAdapter mAdapter;

    private static final String TAG = "MeNounActivity";
    /**
     * Selection read at submit time; every picker result and every restored state replaces it
     * rather than adding to it, so it mirrors the adapter's list.
     */
    private List<LocalMedia> selectListFile = new ArrayList<>();
    @Override
    protected String initTitle() { return "意见反馈";}

    /**
     * Builds the image grid and wires the submit button and the title's right text, which opens
     * the feedback history list.
     */
    @Override
    protected void initEvent() {
        setViewImage();
        login_reg_but.setOnClickListener(this);

        etitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toOtherActivity(NounListActivity.class);
            }
        });
    }

    @Override
    protected void initData() { }
    @Override
    public int getContentViewId() { return R.layout.activity_me_noun;}

    /**
     * Colours the submit button with the theme colour, passing 4 as the corner argument, and
     * labels the title's right text as the history link.
     */
    @Override
    protected void updateTheme() {
        login_reg_but.setBackground(CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_c3a971), ThemeHelper.getColor(R.color.color_c3a971),4));
        etitle.setRightText("历史反馈");
        etitle.setRightTextColor(ThemeHelper.getColor(R.color.color_c3a971));
    }


    /**
     * Sets up a four-column grid with 8dp spacing converted to pixels; tapping an item opens a
     * full-screen preview of the whole selection at that position once permissions are granted.
     */
    private void setViewImage() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        mAdapter = new GridImageAdapter(ResourcesUtils.getContext(), onAddPicClickListener);
        // Five matches maxSelectNum(5) in the picker, so the grid and the picker keep the same
        // limit; change both together.
        mAdapter.setSelectMax(5);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = mAdapter.getData();
            // Guards the get(position) call below against an empty list.
            if (selectList.size() > 0) {

                LocalMedia media = selectList.get(position);
                media.getMimeType();

                List<String> list = new ArrayList<>();
                list.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                list.add("android.permission.CAMERA");
                String message = "\n访问相册需要存储权限\n拍照需要相机权限\n";
                // The preview opens only after storage and camera permissions are granted; a
                // denial shows a toast asking the user to grant them by hand, and cancelling the
                // prompt does nothing.
                PermissionUtils.require(this, list, message, false, new PermissionUtils.PermissionListener() {
                    @Override
                    public void onGranted(List<String> dangerousPermission, boolean granted) {
                        // Opens the library's external preview at the tapped position over the
                        // full selection list, loading images through Glide.
                        PictureSelector
                                .create(MeNounActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setRequestedOrientation(-1)
                                .isNotPreviewDownload(true)//gif/视频是否可预览保存
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectList);
                    }

                    @Override
                    public void onDenied(List<String> dangerousPermission, boolean hasPermanentDenied) {
                        MyToast.showToast("请手动授予App使用权限");
                    }

                    @Override
                    public void onCancel(View view, ShoppingDialog dialog) {

                    }
                });
            }
        });
        mAdapter.setOnItemDelClickListener(new GridImageAdapter.OnItemDelClickListener() {
            @Override
            public void OnItemDelClick(RecyclerView.ViewHolder viewHolder, int position, View v, LocalMedia media) {
            }
        });
    }


    /**
     * Checks the form in order (empty description, then a description under 10 characters) and
     * then picks either the upload-first path or the direct advice call.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.login_reg_but) {
            String noun = et_noun.getText().toString();
            String phone = et_phone.getText().toString();
            if (TextUtils.isEmpty(noun)) {
                MyToast.showToast("请输入问题描述");
                return;
            }

            // A 9-character description is rejected with a toast and a 10-character one passes;
            // the phone field is never checked.
            if (noun.length()<10){
                MyToast.showToast("字数不能小于10个字");
                return;
            }
            // With at least one picked image, each image becomes a File and is uploaded first; the
            // advice call then runs inside the upload callback.
            if (selectListFile.size()>=1){
                List<File> files = new ArrayList<>();
                for (int i=0;i<selectListFile.size();i++){
                    // Uses the compressed file path, because the picker is opened with
                    // isCompress(true), and the original path when an image was left uncompressed.
                    LocalMedia media = selectListFile.get(i);
                    // When both the compressed and the real path are empty, getPath is the last
                    // fallback.
                    String path = !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath()
                            : !TextUtils.isEmpty(media.getRealPath()) ? media.getRealPath() : media.getPath();
                    File file = new File(path);
                    files.add(file);
                }
                // Returns at once; the loading state and the follow-up advice call are handled in
                // upAddImage's callback.
                upAddImage(files,noun, phone);
            }else {
                // An empty path means no images, and ideaUser skips its comma trimming for it.
                ideaUser(noun,"", phone);
            }


        }
    }


    /**
     * 自定义调用相册和拍照Adapter
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        // Asks for storage and camera permissions, then opens the multi-select image picker
        // preloaded with the adapter's current selection so earlier picks stay ticked.
        @Override
        public void onAddPicClick() {
            List<String> list = new ArrayList<>();
            list.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            list.add("android.permission.CAMERA");
            String message = "\n访问相册需要存储权限\n拍照需要相机权限\n";
            PermissionUtils.require(MeNounActivity.this, list, message, false, new PermissionUtils.PermissionListener() {
                @Override
                public void onGranted(List<String> dangerousPermission, boolean granted) {
                    // Images only, one to five per pick, camera tile shown, no cropping, and
                    // compression on with files under 100 KB left as they are; the resulting
                    // compressed path is what onClick uploads.
                    PictureSelector.create(MeNounActivity.this)
                            .openGallery(PictureMimeType.ofImage())// 只选图片
                            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                            .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle())// 相册启动退出动画
                            .isWeChatStyle(false)// 是否使用微信图片选择风格
                            .isUseCustomCamera(false)// 是否使用自定义相机
                            .setRecyclerAnimationMode(-1)// 列表动画效果
                            .isWithVideoImage(true)// 图片和视频是否可以同选
                            .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                            .maxSelectNum(5)// 最大图片选择数量
                            .minSelectNum(1)// 最小选择数量
                            .imageSpanCount(4)// 每行显示个数
                            .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                            .closeAndroidQChangeWH(true)// 如果图片有旋转角度则对换宽高
                            .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高
                            .setRequestedOrientation(-1)// 相册翻转角度
                            .isOriginalImageControl(false)
                            .selectionMode(PictureConfig.MULTIPLE)// 多选
                            .isPreviewImage(true)// 是否可预览图片
                            .isCamera(true)// 是否显示拍照按钮
                            .isZoomAnim(true)// 图片列表点击缩放效果
                            .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                            .isEnableCrop(false)// 是否裁剪
                            .isCompress(true)// 是否压缩
                            .synOrAsy(false)// 同步true或异步false 压缩
                            .isGif(false)// 是否显示gif图片
                            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                            .showCropFrame(false)// 是否显示裁剪矩形边框
                            .showCropGrid(false)// 是否显示裁剪矩形网格
                            .isOpenClickSound(false)// 是否开启点击声音
                            .selectionData(mAdapter.getData())// 传入已选图片
                            .cutOutQuality(90)// 裁剪输出质量
                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                // The result is the full new selection, not an addition, so it
                                // replaces both the adapter list and selectListFile.
                                @Override
                                public void onResult(List<LocalMedia> result) {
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
                public void onDenied(List<String> dangerousPermission, boolean hasPermanentDenied) {
                    MyToast.showToast("请手动授予App使用权限");
                }

                @Override
                public void onCancel(View view, ShoppingDialog dialog) {

                }
            });
        }
    };


    /*
     * 拿到相册的数据
     * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles picker results delivered as an activity result for CHOOSE_REQUEST, replacing the
        // selection the same way the forResult callback does; other request codes and non-OK
        // results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://图片选择
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();
                    selectListFile.clear();
                    selectListFile = selectList;

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Stores the adapter's list under the key selectorList only when it is non-empty, cast to
     * ArrayList to fit putParcelableArrayList.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存已选择图片
        if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0) {
            // This key must match the one read in onRestoreInstanceState.
            outState.putParcelableArrayList("selectorList", (ArrayList<? extends Parcelable>) mAdapter.getData());
        }
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        List<LocalMedia> savedList = savedInstanceState.getParcelableArrayList("selectorList");
        // Nothing is restored when no images were saved, because the key is written only for a
        // non-empty list.
        if (savedList != null && mAdapter != null) {
            mAdapter.setList(savedList);
            mAdapter.notifyDataSetChanged();
            // Restores the submit source too, so a submit after recreation still uploads the
            // restored images.
            selectListFile = savedList;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearCache();
    }

    /**
     * 清空图片选择器的缓存文件，没有存储权限时先申请
     */
    private void clearCache() {
        // With write permission, every picker cache file is deleted at once; without it, the
        // permission is requested with code 1, and onRequestPermissionsResult then deletes only
        // the image cache.
        if (PermissionChecker
                .checkSelfPermission(ResourcesUtils.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteAllCacheDirFile(ResourcesUtils.getContext());

        } else {
            PermissionChecker.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Each entry in grantResults is checked separately: a granted one deletes the
                // image cache and a denied one shows a toast.
                for (int result : grantResults) {
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        PictureFileUtils.deleteCacheDirFile(ResourcesUtils.getContext(), PictureMimeType.ofImage());
                    } else {
                        MyToast.showToast("读取内存卡权限被拒绝");
                    }
                }
                break;
        }
    }



    /**
     * Uploads all files in one request with the loading indicator shown; on success it builds a
     * comma-separated path string from the returned items for ideaUser, and on error it hides the
     * indicator and shows a toast.
     */
    private void upAddImage(List<File> files, String noun, String phone) {

        RefrushUtil.setLoading(this, true);
        ApiOne.resourceUploadImages(TAG, files, new NetCallback<BaseResponseBean<List<UploadBean>>>() {
            @Override
            public BaseResponseBean<List<UploadBean>> parseNetworkResponse(String value) throws Exception {
                // Parses the body into a response whose data is a list of UploadBean.
                return GsonUtils.GsonToNetList(value, UploadBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(MeNounActivity.this, false);
                MyToast.showToast("图片上传失败，请检查网络后重试");
            }

            @Override
            public void onResponse(BaseResponseBean<List<UploadBean>> response) {
                RefrushUtil.setLoading(MeNounActivity.this, false);
                // Code 0 counts as success; any other code is passed to NetCodeUtils.handleCode.
                if (response.getCode() == 0) {
                    String path = "";
                    // Appends every returned path followed by a comma, in the order the server
                    // returns them.
                    for (int i =0;i<response.getData().size();i++){
                        path = path + response.getData().get(i).getFilePath() + ",";
                    }
                    Log.e("upAddImage", "upAddImage:"+path);
                    ideaUser(noun, path, phone);

                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * 意见反馈
     */
    private void ideaUser(String noun, String path, String phone) {

        // 去掉末尾的逗号
        if (!TextUtils.isEmpty(path)){
            // For example, a.png,b.png, becomes a.png,b.png; the empty path from the no-image
            // branch is left alone.
            path = path.substring(0, path.length() - 1);
        }

        // Posts the description, image paths and phone; both callbacks clear the loading
        // indicator.
        RefrushUtil.setLoading(this, true);
        ApiOne.userAdvice(TAG, noun, path, phone, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String value) throws Exception {
                return GsonUtils.GsonToNetObject(value, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(MeNounActivity.this, false);
                MyToast.showToast("提交失败，请检查网络后重试");
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                RefrushUtil.setLoading(MeNounActivity.this, false);
                // On success the history list opens and this screen finishes.
                if (response.getCode() == 0) {
                    toOtherActivity(NounListActivity.class);
                    finish();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

}
