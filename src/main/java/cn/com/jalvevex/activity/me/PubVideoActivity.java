/*
 * Runs the screen for composing a video post: a title, an introduction, a cover image, a column
 * label, a pricing mode and one gallery video, which is previewed on a SurfaceView through a
 * lazily created MediaPlayer. The fields coverPath, videoPath, labelId, type, balanceType and mp
 * hold the form state that every path reads. Submitting runs AuthMediaContent, then commitImage,
 * which uploads the cover; its callback uploads the video, and that callback posts the application
 * in commitMedia, which opens PubStatusActivity on success. Saving a draft writes the same
 * validated MediaContent through SQLiteHelper. A draft chosen in DraftBoxActivity comes back
 * through onActivityResult and refills the form in setMediaContent. The video can be picked only
 * after a title and a cover are set.
 */
package cn.com.jalvevex.activity.me;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.adapter.menounadapter.GlideEngine;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.LabelBean;
import cn.com.jalvevex.bean.MediaContent;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.UploadBean;
import cn.com.jalvevex.db.SQLiteHelper;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.PermissionUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.ToastUtil;
import cn.com.jalvevex.utils.video.SurFaceCallback;
import cn.com.jalvevex.view.dialog.ShoppingDialog;
import cn.com.jalvevex.view.popu.SelectTypePop;

import com.apkfuns.logutils.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * A single onClick handles every clickable view by switching on its id, so a new button needs both
 * a listener in initEvent and a case here.
 */
public class PubVideoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.save_draftBox)
    Button save_draftBox;
    @BindView(R.id.edit_title)
    EditText edit_title;
    @BindView(R.id.edit_content)
    EditText edit_content;
    @BindView(R.id.type_text)
    TextView type_text;
    @BindView(R.id.select_column)
    LinearLayout select_column;
    @BindView(R.id.add_img)
    LinearLayout add_img;
    @BindView(R.id.img_cover)
    ImageView img_cover;
    @BindView(R.id.free_text)
    TextView free_text;
    @BindView(R.id.balance_text)
    TextView balance_text;
    @BindView(R.id.vipfree_text)
    TextView vipFree_text;
    @BindView(R.id.edit_balance)
    EditText edit_balance;
    @BindView(R.id.ll_balance)
    LinearLayout ll_balance;
    @BindView(R.id.ll_upload_video)
    LinearLayout ll_upload_video;
    @BindView(R.id.btn_uploadVideo)
    TextView btn_uploadVideo;
    @BindView(R.id.video_player)
    SurfaceView video_player;
    @BindView(R.id.mp_controller)
    ImageView mp_controller;
    /**
     * Holds the column name shown in type_text. The column popup or a loaded draft assigns it, and
     * AuthMediaContent copies it into the MediaContent label.
     */
    private String type;
    private SQLiteHelper helper;
    /**
     * Each select* method sets one of three literals here, and the switch in setMediaContent
     * matches the same literals, so a new pricing mode has to be added in both places. The
     * starting value is the one selectFree sets.
     */
    private String balanceType="免费";
    /**
     * initLabel fills this list and SelectTypePop receives the same list object. If the request
     * fails or returns nothing, the popup gets an empty list.
     */
    private ArrayList<LabelBean> labelList = new ArrayList<>();
    /**
     * A value of 0 means no column is chosen, and AuthMediaContent rejects the form in that case.
     */
    private int labelId;
    /**
     * Holds the local cover path from the image picker, or the cover stored in a draft. Video
     * picking and validation both require it to be non-null.
     */
    private String coverPath;
    /**
     * Holds the picked video's real path, or a draft's content. The cover-upload callback reads it
     * to build the video upload.
     */
    private String videoPath;
    /**
     * Stays null until playVideo creates it. commitImage treats null as "no video chosen", and
     * onDestroy releases the player.
     */
    private MediaPlayer mp;

    @Override
    protected String initTitle() {
        // The right-hand title text opens the draft list. The chosen draft comes back in
        // onActivityResult under the DraftBoxActivity.DRAFT request code.
        etitle.setRightText("草稿箱");
        etitle.setRightTextColor(ThemeHelper.getColor(R.color.black));
        etitle.setRightTextClickListener(view -> {
            Intent intent = new Intent(this, DraftBoxActivity.class);
            intent.putExtra("isfromme", 1);
            startActivityForResult(intent, DraftBoxActivity.DRAFT);
        });
        return "发布视频内容";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is paused before it is released. mp is then set to null so that the null
        // checks in onPause and commitImage never touch a released player.
        if (mp != null) {
            if (mp.isPlaying()) {
                mp.pause();
            }
            mp.release();
            mp = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is only paused here, not released, so it lives until onDestroy.
        if (mp != null) {
            mp.pause();
        }
    }


    @Override
    protected void initEvent() {
        save_draftBox.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        select_column.setOnClickListener(this);
        add_img.setOnClickListener(this);
        free_text.setOnClickListener(this);
        balance_text.setOnClickListener(this);
        vipFree_text.setOnClickListener(this);
        img_cover.setOnClickListener(this);
        btn_uploadVideo.setOnClickListener(this);
        ll_upload_video.setOnClickListener(this);
        mp_controller.setOnClickListener(this);
        video_player.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Only the column list is loaded at start. The rest of the form stays empty until the user
        // fills it or picks a draft.
        initLabel();
    }

    /**
     * Copies a draft into every form field and repeats the UI changes of a fresh pick: the cover
     * image is shown and the add_img placeholder is hidden.
     */
    private void setMediaContent(MediaContent mediaContent) {
        // The balance is written for every pricing mode, formatted by String.valueOf; for example,
        // a balance of 12.5 shows as "12.5".
        edit_balance.setText(String.valueOf(mediaContent.getBalance()));
        edit_content.setText(mediaContent.getIntroduce());
        coverPath = mediaContent.getCover();
        img_cover.setVisibility(View.VISIBLE);
        add_img.setVisibility(View.GONE);
        ImageLoader.load(this, coverPath, img_cover);
        labelId = mediaContent.getLabelId();
        type = mediaContent.getLabel();
        type_text.setText(mediaContent.getLabel());
        edit_title.setText(mediaContent.getTitle());
        // When the draft has no video, the upload panel stays visible so a video can still be
        // picked.
        if (mediaContent.getContent() != null) {
            ll_upload_video.setVisibility(View.GONE);
            videoPath = mediaContent.getContent();
            // playVideo builds a player and surface callback for this path only when no player
            // exists yet.
            playVideo(videoPath);
        }
        balanceType = mediaContent.getBalanceType();
        // A value that matches none of the three cases leaves the buttons as they were, while
        // balanceType keeps the draft's value.
        switch (balanceType) {
            case "免费":
                selectFree();
                break;
            case "会员免费":
                selectVipFree();
                break;
            case "付费":
                selectBalance();
                break;
        }
    }

    private void initLabel() {
        // Asks for the column list, and the response body is parsed into a list of LabelBean.
        // Errors are ignored, which leaves labelList as it was.
        ApiOne.selectLabel("", new NetCallback<BaseResponseBean<List<LabelBean>>>() {
            @Override
            public BaseResponseBean<List<LabelBean>> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetList(s, LabelBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseResponseBean<List<LabelBean>> response) {
                // A code of 0 means success; any other code goes to NetCodeUtils.handleCode.
                if (response.getCode() == 0) {
                    List<LabelBean> data = response.getData();
                    // The list is replaced only when data is non-empty, so an empty response keeps
                    // the labels loaded earlier.
                    if (data != null && data.size() > 0) {
                        labelList.clear();
                        labelList.addAll(data);
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the placeholder and the cover already shown reopen the picker, which lets the
            // user replace the cover.
            case R.id.add_img:
            case R.id.img_cover:
                addCover();
                break;
            case R.id.free_text:
                selectFree();
                break;
            case R.id.balance_text:
                selectBalance();
                break;
            case R.id.vipfree_text:
                selectVipFree();
                break;
            case R.id.select_column:
                // The popup callback stores both the id and the name. The id goes to the server as
                // terminalClassifyTagId, and the name is used for display and the draft label.
                SelectTypePop selectType = new SelectTypePop(this, labelList, labelBean -> {
                    labelId = labelBean.getId();
                    type = labelBean.getName();
                    type_text.setText(type);
                });
                selectType.showPopupWindow();
                break;
            case R.id.btn_commit:
                // A null result means validation has already shown a toast, so nothing is
                // uploaded.
                MediaContent mediaContent = AuthMediaContent();
                if (mediaContent == null) {
                    return;
                }
                commitImage(mediaContent);
                break;
            case R.id.save_draftBox:
                LogUtils.d("----------" + type);
                // A draft goes through the same validation as a submission, so it also needs a
                // title, a cover, a column and an introduction. A video is not required.
                MediaContent mediaContent2 = AuthMediaContent();
                if (mediaContent2!=null) {
                    LogUtils.d("----------" + mediaContent2.getLabel());
                    saveDraftBox(mediaContent2);
                }
                break;
            case R.id.ll_upload_video:
            case R.id.btn_uploadVideo:
                // Picking a video needs only a title and a cover. The column and the introduction
                // are checked later, by AuthMediaContent.
                String title = edit_title.getText().toString();
                if (coverPath == null || title.isEmpty()) {
                    ToastUtil.getInstance().showToast("请输入标题并且选择封面");
                    return;
                }
                pickVideo();
                break;
            case R.id.mp_controller:
                // Toggles playback and swaps the icon, then setView hides the controller after
                // about a second. Tapping video_player shows it again.
                if (mp.isPlaying()) {
                    mp.pause();
                    mp_controller.setImageResource(R.mipmap.play);
                } else {
                    mp.start();
                    mp_controller.setImageResource(R.mipmap.pause);
                }
                setView();
                break;
            case R.id.video_player:
                mp_controller.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setView() {
        // A background thread sleeps 1000 ms and then hides the controller on the UI thread. Each
        // toggle starts its own thread, so quick taps each schedule their own hide.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 休眠1秒钟
                SystemClock.sleep(1000);
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        mp_controller.setVisibility(View.GONE);
                    }
                });
            }
        }).start();

    }

    /**
     * Each select* method gives one pricing button the selected drawable with white text and the
     * other two the unselected look, then records balanceType.
     */
    private void selectVipFree() {
        free_text.setBackgroundResource(R.drawable.wallet_edging_unselect);
        balance_text.setBackgroundResource(R.drawable.wallet_edging_unselect);
        vipFree_text.setBackgroundResource(R.drawable.wallet_edging_select);
        balance_text.setTextColor(Color.DKGRAY);
        free_text.setTextColor(Color.DKGRAY);
        vipFree_text.setTextColor(Color.WHITE);
        balanceType = "会员免费";
        // Only selectBalance shows ll_balance. Hiding it keeps the text in edit_balance, and
        // AuthMediaContent parses that text whatever balanceType is.
        ll_balance.setVisibility(View.GONE);
    }

    private void selectBalance() {
        balance_text.setBackgroundResource(R.drawable.wallet_edging_select);
        free_text.setBackgroundResource(R.drawable.wallet_edging_unselect);
        vipFree_text.setBackgroundResource(R.drawable.wallet_edging_unselect);
        balance_text.setTextColor(Color.WHITE);
        free_text.setTextColor(Color.DKGRAY);
        vipFree_text.setTextColor(Color.DKGRAY);
        balanceType = "付费";
        ll_balance.setVisibility(View.VISIBLE);
    }

    private void selectFree() {
        free_text.setBackgroundResource(R.drawable.wallet_edging_select);
        balance_text.setBackgroundResource(R.drawable.wallet_edging_unselect);
        vipFree_text.setBackgroundResource(R.drawable.wallet_edging_unselect);
        free_text.setTextColor(Color.WHITE);
        balance_text.setTextColor(Color.DKGRAY);
        vipFree_text.setTextColor(Color.DKGRAY);
        balanceType = "免费";
        ll_balance.setVisibility(View.GONE);
    }

    private void commitImage(MediaContent mConent) {
        // A null player means no video was picked or loaded from a draft.
        if (mp == null) {
            MyToast.showToast("请先选择视频");
            return;
        }
        // Submission waits until the preview is paused or finished.
        if (mp.isPlaying()) {
            MyToast.showToast("请先暂停视频或等待播放完成");
            return;
        }
        // The loading indicator stays on through the chain of calls. Each step turns it off in
        // both onResponse and onError, and upAddVideo and commitMedia turn it back on.
        RefrushUtil.setLoading(this, true);
        List<File> file = new ArrayList<>();
        String cover = mConent.getCover();
        // The cover is sent as a local File built from the stored path, whether that path came
        // from the picker or from a draft.
        file.add(new File(cover));
        upAddImage(file, mConent);
    }

    /**
     * Uploads the cover. The first returned UploadBean supplies the server path, which replaces
     * the local cover in mediaContent before the video upload starts. If the returned list is
     * empty, the chain stops here with the loading indicator already off.
     */
    private void upAddImage(List<File> file, MediaContent mediaContent) {
        ApiOne.resourceUploadImages("MeCertificationNextActivity", file, new NetCallback<BaseResponseBean<List<UploadBean>>>() {
            @Override
            public BaseResponseBean<List<UploadBean>> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetList(s, UploadBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(PubVideoActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<List<UploadBean>> response) {
                RefrushUtil.setLoading(PubVideoActivity.this, false);
                if (response.getCode() == 0) {
                    List<UploadBean> bean = response.getData();
                    if (bean.size() > 0) {
                        UploadBean uploadBean = bean.get(0);
                        String filePath = uploadBean.getFilePath();
                        mediaContent.setCover(filePath);
                        List file = new ArrayList<>();
                        // videoPath is read when this callback runs, not when the user pressed
                        // submit.
                        file.add(new File(videoPath));
                        upAddVideo(file, mediaContent);
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    private void upAddVideo(List<File> file, MediaContent mediaContent) {
        RefrushUtil.setLoading(PubVideoActivity.this, true);
        // The video endpoint returns a single UploadBean, so it is parsed with GsonToNetObject
        // rather than as a list like the image upload.
        ApiOne.UploadVideo("MeCertificationNextActivity", file, new NetCallback<BaseResponseBean<UploadBean>>() {
            @Override
            public BaseResponseBean<UploadBean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, UploadBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(PubVideoActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<UploadBean> response) {
                RefrushUtil.setLoading(PubVideoActivity.this, false);
                if (response.getCode() == 0) {
                    UploadBean data = response.getData();
                    String filePath = data.getFilePath();
                    // The server path of the video becomes the content, and commitMedia sends it
                    // as both content and url.
                    mediaContent.setContent(filePath);
                    commitMedia(mediaContent);
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    private void pickVideo() {
        // Asks for storage and camera permissions through PermissionUtils before the picker opens.
        // If they are denied, a toast asks the user to grant them manually.
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);//存储权限
        permissions.add(Manifest.permission.CAMERA);//相机权限
        PermissionUtils.require(this, permissions, "\n访问相册需要存储权限\n拍照需要相机权限\n", false, new PermissionUtils.PermissionListener() {
            @Override
            public void onGranted(List<String> grantedList, boolean isAll) {
                // The gallery is limited to videos and to a single item.
                PictureSelector.create(PubVideoActivity.this).openGallery(PictureMimeType.ofVideo())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)
                        .withAspectRatio(400, 225)
                        .isCompress(true).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // After a pick, the upload panel is swapped for the preview surface.
                        ll_upload_video.setVisibility(View.GONE);
                        video_player.setVisibility(View.VISIBLE);
                        // The video uses the item's real path, while the cover picker uses the
                        // compressed path.
                        videoPath = result.get(0).getRealPath();
                        LogUtils.d(videoPath);
                        LogUtils.d(coverPath);
                        playVideo(videoPath);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onDenied(List<String> deniedList, boolean isAll) {
                MyToast.showToast("请手动授予App使用权限");
            }

            @Override
            public void onCancel(View view, ShoppingDialog shoppingDialog) {

            }
        });

    }

    /**
     * Builds the request body from a MediaContent whose cover and content already hold the server
     * paths from the two uploads.
     */
    private void commitMedia(MediaContent mConent) {
        RefrushUtil.setLoading(PubVideoActivity.this, true);
        HashMap<String, Object> addMap = new HashMap<>();
        addMap.put("content", mConent.getContent());
        addMap.put("introduction", mConent.getIntroduce());
        addMap.put("pictureUrl", mConent.getCover());
        // The price goes to the server in hundredths, rounded to the nearest cent. For
        // example, a balance of 12.5 becomes 1250, and an empty balance field leaves the
        // MediaContent default.
        addMap.put("price", (int) Math.round(mConent.getBalance() * 100));
        // showType, type and originalProduce are constants sent with every video post; nothing on
        // the form sets them.
        addMap.put("showType", 5);
        addMap.put("terminalClassifyTagId", mConent.getLabelId());
        addMap.put("title", mConent.getTitle());
        addMap.put("type", "sp");
        addMap.put("url", mConent.getContent());
        addMap.put("originalProduce", "1");
        ApiOne.saveMediaApply("", addMap, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(PubVideoActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                RefrushUtil.setLoading(PubVideoActivity.this, false);
                // On success the status screen opens and this activity finishes, so Back does not
                // return to the submitted form.
                if (response.getCode() == 0) {
                    Intent intent = new Intent(PubVideoActivity.this, PubStatusActivity.class);
                    startActivity(intent);
                    PubVideoActivity.this.finish();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed draft picks are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == DraftBoxActivity.DRAFT) {
                // The draft arrives as a Parcelable under the "mediacontent" key, and a null value
                // leaves the form unchanged.
                MediaContent mediaContent = data.getParcelableExtra("mediacontent");
                if (mediaContent != null) {
                    setMediaContent(mediaContent);
                }
            }
        }
    }

    /**
     * This builds a MediaContent from the form, or shows a toast and returns null at the first
     * missing field. The checks run in this order: title, cover, column, introduction. The balance
     * is parsed before any check, so a non-empty valid field always sets it and an invalid one
     * returns null.
     */
    private MediaContent AuthMediaContent() {
        // All three text fields are read once, before any check.
        String balance = edit_balance.getText().toString();
        String title = edit_title.getText().toString();
        String content = edit_content.getText().toString();
        MediaContent mediaContent = new MediaContent();
        if (!balance.isEmpty()) {
            try {
                // Double.valueOf accepts text such as "12.5"; text such as "abc" throws
                // NumberFormatException, which is caught below.
                mediaContent.setBalance(Double.valueOf(balance));
            } catch (NumberFormatException e) {
                ToastUtil.getInstance().showToast("请输入正确的价格");
                return null;
            }
        }

        if (title.isEmpty()) {
            ToastUtil.getInstance().showToast("请输入文章标题");
            return null;
        }
        if (coverPath == null) {
            ToastUtil.getInstance().showToast("请设置封面");
            return null;
        }
        if (labelId == 0) {
            ToastUtil.getInstance().showToast("请选择栏目");
            return null;
        }
        if (content.isEmpty()) {
            ToastUtil.getInstance().showToast("请输入视频介绍");
            return null;
        }
        LogUtils.d("LogUtils" + type);
        // The remaining setters copy the activity's current state, not the text fields.
        mediaContent.setLabelId(labelId);
        // The label name comes from type, which the column popup or a loaded draft assigns.
        mediaContent.setLabel(type);
        mediaContent.setTitle(title);

        mediaContent.setBalanceType(balanceType);
        mediaContent.setType(1);
        mediaContent.setCover(coverPath);
        mediaContent.setIntroduce(content);
        // videoPath may still be null here. Drafts accept that, while commitImage blocks
        // submission through its player check.
        mediaContent.setContent(videoPath);
        // The timestamp is in milliseconds and taken when the object is built, so a draft records
        // the moment it was saved.
        mediaContent.setTime(System.currentTimeMillis());
        return mediaContent;
    }


    /**
     * Uses the same permission flow as pickVideo, but picks one image, crops it to a 400:225 ratio
     * and compresses it.
     */
    private void addCover() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);//存储权限
        permissions.add(Manifest.permission.CAMERA);//相机权限
        PermissionUtils.require(this, permissions, "\n访问相册需要存储权限\n拍照需要相机权限\n", false, new PermissionUtils.PermissionListener() {
            @Override
            public void onGranted(List<String> grantedList, boolean isAll) {
                PictureSelector.create(PubVideoActivity.this).openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)//最大图片选择数量
                        .isEnableCrop(true)
                        .withAspectRatio(400, 225)
                        .isCompress(true).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        img_cover.setVisibility(View.VISIBLE);
                        add_img.setVisibility(View.GONE);
                        // The compressed path is used both for the preview and for coverPath,
                        // which later becomes the File for the cover upload.
                        ImageLoader.load(PubVideoActivity.this, result.get(0).getCompressPath(), img_cover);
                        coverPath = result.get(0).getCompressPath();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onDenied(List<String> deniedList, boolean isAll) {
                MyToast.showToast("请手动授予App使用权限");
            }

            @Override
            public void onCancel(View view, ShoppingDialog shoppingDialog) {

            }
        });


    }

    private void saveDraftBox(MediaContent mediaContent) {
        // A new SQLiteHelper is created on each save. The success toast follows the insert without
        // checking any result.
        helper = new SQLiteHelper(this);
        LogUtils.d("---------" + mediaContent.getLabel());
        helper.insert(mediaContent);
        ToastUtil.getInstance().showToast("保存草稿成功");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_pub_video;
    }


    @Override
    protected void updateTheme() {
    }

    /**
     * Creates the player only on the first call, sets it not to loop and shows the surface. Later
     * calls return without any change.
     */
    public void playVideo(String videoUrl) {
        if (mp == null) {
            mp = new MediaPlayer();
            mp.setLooping(false);
            video_player.setVisibility(View.VISIBLE);
            int sdk = Build.VERSION.SDK_INT;
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The player rewinds at the end of the clip; isPlaying() reports false, which
                    // lets commitImage proceed without a manual pause.
                    mp.seekTo(0);
                }
            });
            // The screen stays on while the preview surface is attached.
            video_player.getHolder().setKeepScreenOn(true);
            // The player, the path and the view go to SurFaceCallback, which is registered on the
            // holder so that it is called as the surface is created, changed and destroyed.
            video_player.getHolder().addCallback(new SurFaceCallback(this, mp, videoUrl, video_player));

        }


    }

}
