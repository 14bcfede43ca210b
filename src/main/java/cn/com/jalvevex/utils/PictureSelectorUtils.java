/*
 * Turns a RecyclerView into a four-column image grid where images can be picked, previewed and
 * removed through the PictureSelector library. It also keeps a list of File objects built from
 * each picked image's compressed path. setViewImage must run first, since it creates the adapter
 * and all click handlers. Tapping the add slot asks for storage and camera permission, then opens
 * the gallery with the current grid passed in as the existing selection. The result replaces the
 * grid and rebuilds the file list. Deleting an item rebuilds the file list from what is left in
 * the grid.
 */
package cn.com.jalvevex.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.adapter.menounadapter.FullyGridLayoutManager;
import cn.com.jalvevex.adapter.menounadapter.GlideEngine;
import cn.com.jalvevex.adapter.menounadapter.GridImageAdapter;
import cn.com.jalvevex.view.dialog.ShoppingDialog;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorUtils {
    /**
     * Maximum number of images, used both as the gallery's maxSelectNum and as the adapter's
     * select limit.
     */
    private int numb;
    private GridImageAdapter mAdapter1;
    /**
     * Replaced by the picker's result list on each accepted pick; not updated when an item is
     * deleted from the grid.
     */
    private List<LocalMedia> selectListFile1 = new ArrayList<>();
    /**
     * Holds only images that have a non-null compressed path, so it can be shorter than the grid.
     */
    private List<File> files = new ArrayList<>();
    OnItemChangeListener listener = null;
    Context context;
    private RecyclerView recyclerView_1;

    /**
     * context is cast to Activity for the permission and picker calls, so it must be an Activity;
     * nothing is wired until setViewImage is called.
     */
    public PictureSelectorUtils(Context context, RecyclerView recyclerView_1, int numb) {
        this.context = context;
        this.recyclerView_1 = recyclerView_1;
        this.numb = numb;
    }

    //初始化图片选择列表
    public void setViewImage(){

        // Passes no listener, so the before and after hooks are skipped.
        setViewImage(null);

    }
    /**
     * Call once per RecyclerView: each call adds another GridSpacingItemDecoration, so spacing
     * would stack, and it also replaces the adapter and the listener.
     */
    public void setViewImage(OnItemChangeListener listener){
        this.listener = listener;

        // The four columns match the span given to GridSpacingItemDecoration and the picker's
        // imageSpanCount(4).
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(context, 4, RecyclerView.VERTICAL, false);
        recyclerView_1.setLayoutManager(manager1);
        // Converts 8 dp to pixels; for example, at a density of 2.0 this gives 16 px between
        // cells.
        int spacingInPixels2 = com.luck.picture.lib.tools.ScreenUtils.dip2px(context, 8);
        recyclerView_1.addItemDecoration(new GridSpacingItemDecoration(4, spacingInPixels2, false));
        mAdapter1 = new GridImageAdapter(ResourcesUtils.getContext(), new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Runs on every tap of the add slot, before the permission request, so it fires
                // even when permission is then denied.
                if (PictureSelectorUtils.this.listener != null){
                    PictureSelectorUtils.this.listener.OnBeforeAddPic();
                }
                //弹出选择框
                List<String> permissionList = new ArrayList<>();
                // Storage and camera permissions are requested together because the picker shows a
                // camera button (isCamera(true)).
                permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                permissionList.add(Manifest.permission.CAMERA);
                PermissionUtils.require((Activity) context, permissionList, "\n访问相册需要存储权限\n拍照需要相机权限\n", false, new PermissionUtils.PermissionListener() {
                         @Override
                         public void onGranted(List<String> grantedList, boolean isAll) {
                            // The current grid contents are passed as selectionData, so the result
                            // is the full new selection, not only the images added on this tap.
                            PictureSelector.create((Activity) context)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle())
                                    .setRecyclerAnimationMode(-1)//列表动画效果
                                    .isMaxSelectEnabledMask(true) // 选择数到了最大阀值列表是否启用蒙层效果
                                    .maxSelectNum(numb)// 最大图片选择数量
                                    .minSelectNum(1)
                                    .imageSpanCount(4)// 每行显示个数
                                    .closeAndroidQChangeWH(true)
                                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度，是否需要修改宽高
                                    .setRequestedOrientation(-1)//屏幕方向
                                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                                    .isPreviewImage(true)// 是否可预览图片
                                    .isCamera(true)// 是否显示拍照按钮
                                    .imageFormat(".png")// 拍照保存图片格式后缀
                                    .isCompress(true)// 是否压缩
                                    .freeStyleCropEnabled(true) // 裁剪框是否可拖拽
                                    .selectionData(mAdapter1.getData())// 是否传入已选图片
                                    .cutOutQuality(90)// 裁剪输出质量
                                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {
                                            if (mAdapter1 != null) {
                                                // Replaces the whole grid with the result rather
                                                // than appending to it, which works because the
                                                // previous selection was handed to the picker.
                                                mAdapter1.setList(result);
                                                mAdapter1.notifyDataSetChanged();
                                                //清空以入库的照片
                                                selectListFile1.clear();
                                                selectListFile1 = result;
                                                // Rebuilds files from scratch so it matches the new
                                                // selection; entries without a compressed path are
                                                // left out.
                                                files.clear();
                                                for (int i = 0; i <selectListFile1.size();i++){
                                                    if (selectListFile1.get(i).getCompressPath() != null){
                                                        files.add(new File(selectListFile1.get(i).getCompressPath()));
                                                    }
                                                }
                                                // Fires only after a result is accepted; a cancelled
                                                // picker runs onCancel, which does nothing.
                                                if (PictureSelectorUtils.this.listener != null){
                                                    PictureSelectorUtils.this.listener.OnAfterAddPic();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });

                         }

                         @Override
                         public void onDenied(List<String> deniedList, boolean isAll) {
                             // When permission is refused, only a toast is shown and the picker is
                             // not opened.
                             MyToast.showToast("请手动授予App使用权限");
                         }

                         @Override
                         public void onCancel(View view, ShoppingDialog dialog) {

                         }
                     });
                 }
             });
        mAdapter1.setSelectMax(numb);
        recyclerView_1.setAdapter(mAdapter1);
        // position indexes into the adapter's current data, and the same list is handed to the
        // preview so it can page through every image.
        mAdapter1.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = mAdapter1.getData();
            // Guards against an empty grid before position is used.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                List<String> permissionList = new ArrayList<>();
                permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                permissionList.add(Manifest.permission.CAMERA);
                PermissionUtils.require((Activity) context, permissionList, "\n访问相册需要存储权限\n拍照需要相机权限\n", false, new PermissionUtils.PermissionListener() {
                    @Override
                    public void onGranted(List<String> grantedList, boolean isAll) {
                        // Opens a full-screen preview starting at the tapped image, with download
                        // from the preview turned off.
                        PictureSelector.create((Activity) context)
                                .themeStyle(R.style.picture_default_style)
                                .setRequestedOrientation(-1)
                                .isNotPreviewDownload(true)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectList);
                    }

                    @Override
                    public void onDenied(List<String> deniedList, boolean isAll) {
                        MyToast.showToast("请手动授予App使用权限");
                    }

                    @Override
                    public void onCancel(View view, ShoppingDialog dialog) {

                    }
                });
            }
        });
        // files is rebuilt from the remaining grid images when an item is removed from the grid.
        mAdapter1.setOnItemDelClickListener((pos, position, v, pictureType) -> {
            // Reads the adapter data after the removal, so the deleted image's file drops out.
            files.clear();
            for (LocalMedia media : mAdapter1.getData()) {
                if (media.getCompressPath() != null) {
                    files.add(new File(media.getCompressPath()));
                }
            }
        });





    }


    /**
     * OnBeforeAddPic runs on each add tap; OnAfterAddPic runs on each accepted picker result.
     */
    public interface OnItemChangeListener {
        void OnBeforeAddPic();
        void OnAfterAddPic();
    }

    /**
     * Returns the live list, whose contents are cleared and refilled by later picks and deletes.
     */
    public List<File> getFiles() {
        return files;
    }

    /**
     * The list passed in is cleared and refilled in place by later picks and deletes.
     */
    public void setFiles(List<File> files) {
        this.files = files;
    }

    /**
     * Null until setViewImage has run.
     */
    public GridImageAdapter getmAdapter1() {
        return mAdapter1;
    }
}
