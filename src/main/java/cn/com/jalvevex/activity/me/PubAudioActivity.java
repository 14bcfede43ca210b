/*
 * Lets the user compose an audio post (title, introduction, cover image, column, pricing mode and
 * a recorded clip) and either save it as a local draft or publish it. Publishing is a chain of
 * three network calls, each started from the previous one's success callback: the cover is
 * uploaded and its server path replaces the local one, then the audio is uploaded and its server
 * path becomes the content, and then the post is submitted. The fields coverPath, audioPath,
 * labelId, labelName and balanceType hold the form state. The validation method copies them into a
 * MediaContent, and a draft picked from the draft box refills them. A PlayerUtils instance plays
 * the chosen clip and drives the seek bar and time label.
 */
package cn.com.jalvevex.activity.me;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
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
import cn.com.jalvevex.utils.PlayerUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.ToastUtil;
import cn.com.jalvevex.view.dialog.ShoppingDialog;
import cn.com.jalvevex.view.popu.SelectTypePop;

import com.apkfuns.logutils.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class PubAudioActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Pricing mode sent with the post. It starts as the same label that selectFree writes, and
     * setMediaContent switches on the three labels that the select methods write.
     */
    private String balanceType = "免费";
    @BindView(R.id.edit_title)
    EditText edit_title;
    @BindView(R.id.add_img)
    LinearLayout add_img;
    @BindView(R.id.img_cover)
    ImageView img_cover;

    /**
     * Local path of the chosen cover, set by the image picker or by a draft. Validation fails
     * while it is null, and the upload step reads it back through MediaContent.getCover.
     */
    private String coverPath;
    @BindView(R.id.edit_content)
    EditText edit_content;
    @BindView(R.id.select_column)
    LinearLayout select_column;
    @BindView(R.id.ll_balance)
    LinearLayout ll_balance;

    /**
     * Id of the chosen column. An int field starts at 0, and validation treats 0 as no column
     * chosen.
     */
    private int labelId;
    @BindView(R.id.edit_balance)
    EditText edit_balance;
    @BindView(R.id.free_text)
    TextView free_text;
    @BindView(R.id.vipfree_text)
    TextView vipfree_text;
    @BindView(R.id.balance_text)
    TextView balance_text;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.save_draftBox)
    Button save_draftBox;
    @BindView(R.id.btn_uploadAudio)
    TextView btn_uploadAudio;
    @BindView(R.id.type_text)
    TextView type_text;
    @BindView(R.id.play_btn)
    ImageButton play_btn;
    @BindView(R.id.slider)
    SeekBar slider;

    @BindView(R.id.play_time_text)
    TextView play_time_text;
    @BindView(R.id.ll_audio_play)
    LinearLayout ll_audio_play;
    private String labelName;
    private SQLiteHelper helper;

    private PlayerUtils playerUtils;
    private File file;
    /**
     * Path of the clip to publish, taken from the recorder result or a draft. Both publishing and
     * the play button stop with a toast while it is null.
     */
    private String audioPath;
    /**
     * Request code that routes the recorder's result in onActivityResult.
     */
    private int RECORD_AUDIO_CODE = 1;
    private ArrayList<LabelBean> lableList = new ArrayList<>();
    /**
     * Play state of the play button. Each tap flips it, and completion resets it to false.
     */
    private boolean isPlaying = false;


    /**
     * Adds a right-hand title action that opens the draft box for a result with the DRAFT request
     * code, so a picked draft comes back through onActivityResult. The returned string becomes the
     * screen title.
     */
    @Override
    protected String initTitle() {
        etitle.setRightText("草稿箱");
        etitle.setRightTextColor(ThemeHelper.getColor(R.color.black));
        etitle.setRightTextClickListener(view -> {
            Intent intent = new Intent(PubAudioActivity.this,DraftBoxActivity.class);
            intent.putExtra("isfromme",2);
            startActivityForResult(intent,DraftBoxActivity.DRAFT);
        });
        return "发布音频内容";
    }

    @Override
    protected void initEvent() {
        save_draftBox.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        select_column.setOnClickListener(this);
        add_img.setOnClickListener(this);
        free_text.setOnClickListener(this);
        balance_text.setOnClickListener(this);
        vipfree_text.setOnClickListener(this);
        img_cover.setOnClickListener(this);
        btn_uploadAudio.setOnClickListener(this);
        play_btn.setOnClickListener(this);
        // The listener scales the first value against the second onto the seek bar's range. With a
        // bar max of 100, a 30000 ms position in a 120000 ms clip gives 100*30000/120000 = 25, and
        // the label shows 30 seconds as formatted by PlayerUtils.getDate. Updates are skipped
        // while the bar is pressed, so the thumb is not pulled away from the user's finger.
        playerUtils = new PlayerUtils(new PlayerUtils.OnProgressListener() {
            @Override
            public void updateProgerss(int duration, int playMax) {
                if (!slider.isPressed()) {
                    long postion = slider.getMax() * duration / playMax;
                    slider.setProgress(slider.getMax() * duration / playMax);
                    play_time_text.setText(PlayerUtils.getDate(duration / 1000));
                }
            }

            @Override
            public void updateBufferProgress(int percent) {
                // The buffer percentage goes to the secondary progress without scaling.
                slider.setSecondaryProgress(percent);
            }
        });
        // Resets the icon and the flag when a clip ends, so the next tap starts playback instead
        // of pausing.
        playerUtils.mediaPlayer.setOnCompletionListener(mp -> {
            play_btn.setImageResource(android.R.drawable.ic_media_play);
            isPlaying = false;
        });
    }

    @Override
    protected void initData() {
        initLabel();
    }

    /**
     * Fetches the column list for the picker popup. A non-empty list replaces the contents of
     * lableList. An empty or missing list keeps the earlier entries, and a network error is
     * ignored, which leaves the picker empty if nothing has arrived.
     */
    private void initLabel() {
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
                if (response.getCode() == 0) {
                    List<LabelBean> list = response.getData();
                    if (list != null && list.size() > 0) {
                        lableList.clear();
                        lableList.addAll(list);
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * Handles two results; canceled results are ignored. From the recorder, the returned URI is
     * resolved to a file path, the player panel is shown and the clip is loaded. From the draft
     * box, a MediaContent parcel refills the form.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == RECORD_AUDIO_CODE) {
            // The URI is resolved through the media store so that the audio upload step can build
            // a File from a plain path.
            audioPath = getRealPathFromUri(this,Uri.parse(data.getDataString()));
            ll_audio_play.setVisibility(View.VISIBLE);
            Log.d("dataFile", "pathFromUri: " + audioPath);
            playerUtils.playUrl(audioPath);
        }
        if (resultCode == RESULT_OK && requestCode == DraftBoxActivity.DRAFT) {
            MediaContent mediaContent = data.getParcelableExtra("mediacontent");
            if (mediaContent != null) {
                setMediaContent(mediaContent);
            }
        }
    }

    /**
     * Copies a draft into both the views and the form fields, so the next validation reads the
     * same values a user would have typed. The cover is shown at once and the add-cover
     * placeholder is hidden. Audio is loaded only when the draft has content. The switch repaints
     * the three mode buttons; a mode string outside the three labels is kept in balanceType but
     * leaves the buttons and the price row as they were.
     */
    private void setMediaContent(MediaContent mediaContent) {
        // The stored balance goes back as text (9.9 becomes "9.9"), so it parses again on the next
        // validation.
        edit_balance.setText(String.valueOf(mediaContent.getBalance()));
        edit_content.setText(mediaContent.getIntroduce());
        coverPath = mediaContent.getCover();
        img_cover.setVisibility(View.VISIBLE);
        add_img.setVisibility(View.GONE);
        ImageLoader.load(this, coverPath, img_cover);
        labelId = mediaContent.getLabelId();
        labelName = mediaContent.getLabel();
        type_text.setText(labelName);
        edit_title.setText(mediaContent.getTitle());
        if (mediaContent.getContent() != null) {
            ll_audio_play.setVisibility(View.VISIBLE);
            audioPath = mediaContent.getContent();
            playerUtils.playUrl(audioPath);
        }
        balanceType = mediaContent.getBalanceType();
        switch (balanceType) {
            case "付费":
                selectBalance();
                break;
            case "免费":
                selectFree();
                break;
            case "会员免费":
                selectVipFree();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Stops the player before the activity is destroyed so playback does not outlive the
        // screen.
        playerUtils.stop();
        super.onDestroy();
    }

    /**
     * Dispatches each view registered in initEvent. Save and publish both run AuthMediaContent
     * first and stop when it returns null. Publish also needs audioPath and then starts the cover,
     * audio and submit chain. The cover image and its placeholder share one handler, so tapping a
     * chosen cover replaces it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_img:
            case R.id.img_cover:
                addCover();
                break;
            case R.id.save_draftBox:
                MediaContent mediaContent = AuthMediaContent();
                if (mediaContent != null) {
                    saveDraftBox(mediaContent);
                }
                break;
            case R.id.select_column:
                // The popup callback stores the chosen label's id and name and shows the name.
                new SelectTypePop(this, lableList, bean -> {
                    labelId = bean.getId();
                    labelName = bean.getName();
                    type_text.setText(labelName);
                }).showPopupWindow();
                break;
            case R.id.btn_commit:
                MediaContent mediaContent1 = AuthMediaContent();
                if (mediaContent1 == null) {
                    return;
                }
                // Audio is checked after the form, so form errors are reported first. Saving a
                // draft does not require audio.
                if (audioPath == null) {
                    ToastUtil.getInstance().showToast("暂无音频,请先点击上传音频录制");
                    return;
                }
                commitCover(mediaContent1);
                break;
            case R.id.free_text://免费
                selectFree();
                break;
            case R.id.balance_text:
                selectBalance();
                break;
            case R.id.vipfree_text:
                selectVipFree();
                break;
            case R.id.btn_uploadAudio:
                //打开手机中的录音界面
                Intent intent = new Intent(android.provider.MediaStore.Audio.Media.RECORD_SOUND_ACTION);
                startActivityForResult(intent, RECORD_AUDIO_CODE);
                break;
            case R.id.play_btn:
                if (audioPath == null) {
                    ToastUtil.getInstance().showToast("暂无音频,请先点击上传音频录制");
                    return;
                }
                // The flag flips before anything else, so the first tap starts playback and the
                // next one pauses it.
                isPlaying = !isPlaying;
                if (isPlaying) {
                    play_btn.setImageResource(android.R.drawable.ic_media_pause);
                    playerUtils.getMediaPlayer().start();
                } else {
                    play_btn.setImageResource(android.R.drawable.ic_media_play);
                    playerUtils.pause();
                }
                break;
        }
    }

    //上传封面
    private void commitCover(MediaContent mediaContent1) {
        // Step one of publishing: uploads the local cover as a one-file list. On success, the
        // first returned path replaces the local cover path in the MediaContent before the audio
        // upload starts. Both callbacks clear the loading indicator, and commitAudio turns it on
        // again. An empty result list ends the chain without a message.
        RefrushUtil.setLoading(this, true);
        List<File> files = new ArrayList<>();
        String cover = mediaContent1.getCover();
        files.add(new File(cover));
        ApiOne.resourceUploadImages("PubAudioActivity", files, new NetCallback<BaseResponseBean<List<UploadBean>>>() {
            @Override
            public BaseResponseBean<List<UploadBean>> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetList(s, UploadBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(PubAudioActivity.this, false);
                ToastUtil.getInstance().showToast("封面上传失败,请检查网络");
            }

            @Override
            public void onResponse(BaseResponseBean<List<UploadBean>> response) {
                RefrushUtil.setLoading(PubAudioActivity.this, false);

                if (response.getCode() == 0) {
                    List<UploadBean> data = response.getData();
                    if (data.size() > 0) {
                        String pathUrl = data.get(0).getFilePath();
                        mediaContent1.setCover(pathUrl);
                        commitAudio(mediaContent1);
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });

    }

    //提交音频
    private void commitAudio(MediaContent mediaContent1) {
        // Step two: uploads the file at audioPath, reading the field rather than the MediaContent
        // copy. On success it stores the returned server path as the content and submits. Unlike
        // the cover upload, the response body is a single UploadBean, not a list.
        RefrushUtil.setLoading(this, true);
        List<File> files = new ArrayList<>();
        files.add(new File(audioPath));
        LogUtils.d("音频长度" + (files.get(0).length()));
        ApiOne.UploadAudio("PubAudioActivity", files, new NetCallback<BaseResponseBean<UploadBean>>() {
            @Override
            public BaseResponseBean<UploadBean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, UploadBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(PubAudioActivity.this, false);

            }

            @Override
            public void onResponse(BaseResponseBean<UploadBean> response) {
                RefrushUtil.setLoading(PubAudioActivity.this, false);

                if (response.getCode() == 0) {
                    UploadBean uploadBean = response.getData();
                    mediaContent1.setContent(uploadBean.getFilePath());
                    commitMedia(mediaContent1);
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });

    }


    //会员免费
    private void selectVipFree() {
        // Highlights the member-free button, greys the other two and hides the price row. Text
        // already in the price field stays there, and validation still parses it.
        free_text.setBackgroundResource(R.drawable.wallet_edging_unselect);
        balance_text.setBackgroundResource(R.drawable.wallet_edging_unselect);
        vipfree_text.setBackgroundResource(R.drawable.wallet_edging_select);
        balance_text.setTextColor(Color.DKGRAY);
        free_text.setTextColor(Color.DKGRAY);
        vipfree_text.setTextColor(Color.WHITE);
        balanceType = "会员免费";
        ll_balance.setVisibility(View.GONE);
    }

    //付费
    private void selectBalance() {
        // Highlights the paid button and shows the price row where the amount is typed.
        balance_text.setBackgroundResource(R.drawable.wallet_edging_select);
        free_text.setBackgroundResource(R.drawable.wallet_edging_unselect);
        vipfree_text.setBackgroundResource(R.drawable.wallet_edging_unselect);
        balance_text.setTextColor(Color.WHITE);
        free_text.setTextColor(Color.DKGRAY);
        vipfree_text.setTextColor(Color.DKGRAY);
        balanceType = "付费";
        ll_balance.setVisibility(View.VISIBLE);
    }

    //免费
    private void selectFree() {
        // Same pattern as the member-free mode: the free button is highlighted and the price row
        // is hidden.
        free_text.setBackgroundResource(R.drawable.wallet_edging_select);
        balance_text.setBackgroundResource(R.drawable.wallet_edging_unselect);
        vipfree_text.setBackgroundResource(R.drawable.wallet_edging_unselect);
        free_text.setTextColor(Color.WHITE);
        balance_text.setTextColor(Color.DKGRAY);
        vipfree_text.setTextColor(Color.DKGRAY);
        balanceType = "免费";
        ll_balance.setVisibility(View.GONE);
    }

    //提交信息
    private void commitMedia(MediaContent mediaContent1) {
        // Final step: builds the request body from the uploaded MediaContent and submits it. The
        // same server audio path goes into both content and url. On success it opens
        // PubStatusActivity and finishes this screen. A failure only clears the loading indicator.
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", mediaContent1.getContent());
        // getDuration is in milliseconds and integer division drops the remainder, so 95500
        // becomes 95 seconds.
        map.put("duration", (playerUtils.getMediaPlayer().getDuration()) / 1000);
        map.put("introduction", mediaContent1.getIntroduce());
        map.put("pictureUrl", mediaContent1.getCover());
        // The price becomes an integer count of hundredths through BigDecimal. For example, 9.9
        // gives 990, and intValue truncates further decimals, so 1.999 gives 199.
        int balance = BigDecimal.valueOf(mediaContent1.getBalance()).multiply(BigDecimal.valueOf(100)).intValue();
        map.put("price", balance);
        map.put("showType", 5);
        map.put("terminalClassifyTagId", mediaContent1.getLabelId());
        map.put("title", mediaContent1.getTitle());
        map.put("type", "yp");
        map.put("url", mediaContent1.getContent());
        map.put("originalProduce", "1");
        ApiOne.saveMediaApply("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(PubAudioActivity.this, false);

            }

            @Override
            public void onResponse(BaseResponseBean response) {
                RefrushUtil.setLoading(PubAudioActivity.this, false);

                if (response.getCode() == 0) {
                    Intent intent = new Intent(PubAudioActivity.this, PubStatusActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    //验证信息的合法性
    private MediaContent AuthMediaContent() {
        // Returns null after one toast at the first failed check, in the order price, title, cover,
        // column. An empty introduction passes.
        String balance = edit_balance.getText().toString();
        String title = edit_title.getText().toString();
        String content = edit_content.getText().toString();
        // A new MediaContent is built on each call, so each save or publish works on its own
        // snapshot of the form.
        MediaContent mediaContent = new MediaContent();
        // A blank price leaves the default balance. Non-numeric text shows a toast and returns
        // null.
        if (!balance.isEmpty()) {
            try {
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
        if (content == null) {
            ToastUtil.getInstance().showToast("请输入视频内容");
            return null;
        }
        mediaContent.setLabelId(labelId);
        mediaContent.setTitle(title);
        mediaContent.setBalanceType(balanceType);
        mediaContent.setType(2);
        mediaContent.setCover(coverPath);
        mediaContent.setIntroduce(content);
        // audioPath can still be null here, since draft saving does not check it.
        mediaContent.setContent(audioPath);
        mediaContent.setLabel(labelName);
        // The timestamp is taken at validation time, so a saved draft records when it was saved.
        mediaContent.setTime(System.currentTimeMillis());

        return mediaContent;
    }

    //选择封面
    private void addCover() {
        // Requests storage and camera permission through PermissionUtils, then opens the image
        // picker for one image, cropped to a 400:225 ratio and compressed. The compressed file's
        // path becomes coverPath and is shown in place of the placeholder. Cancelling the
        // permission dialog or the picker changes nothing, and a denial shows a toast asking the
        // user to grant the permissions by hand.
        List<String> permissionsList = new ArrayList<>();
        permissionsList.add("android.permission.MANAGE_EXTERNAL_STORAGE");
        permissionsList.add("android.permission.CAMERA");
        PermissionUtils.require(this, permissionsList, "\n" +
                "访问相册需要存储权限\n" +
                "拍照需要相机权限\n", false, new PermissionUtils.PermissionListener() {
            @Override
            public void onCancel(View view, ShoppingDialog noticeDialog) {

            }

            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                PictureSelector.create(PubAudioActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)
                        .isEnableCrop(true)
                        .withAspectRatio(400, 225)
                        .isCompress(true)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                img_cover.setVisibility(View.VISIBLE);
                                add_img.setVisibility(View.GONE);
                                ImageLoader.load(PubAudioActivity.this, result.get(0).getCompressPath(), img_cover);
                                coverPath = result.get(0).getCompressPath();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }

            @Override
            public void onDenied(List<String> permissions, boolean allGranted) {
                MyToast.showToast("请手动授予App使用权限");
            }
        });
    }

    //保存草稿
    private void saveDraftBox(MediaContent mediaContent) {
        // Stores the validated form through SQLiteHelper and confirms with a toast. The form stays
        // filled, so editing can continue afterwards.
        Log.d("saveDraftBox", "saveDraftBox: 成功了");
        helper = new SQLiteHelper(this);
        helper.insert(mediaContent);
        ToastUtil.getInstance().showToast("保存草稿成功");

    }

    @Override
    protected void updateTheme() {
    }


    /**
     * Resolves a content URI to a file path by querying its data column and reading the first row,
     * and keeps a File for that path in the file field. MediaStore.Images.Media.DATA is the shared
     * MediaColumns data column, so it also works for the recorder's audio URI. The finally block
     * closes the cursor even when the lookup throws, for example when the column is missing.
     */
    public String getRealPathFromUri(Context context, Uri uri) {
        String path = "";
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(column_index);
            Log.d("path", "getRealPathFromUri: "+path);
            file = new File(path);
            return path;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public int getContentViewId() {
        // Layout whose view ids the binding class looks up.
        return R.layout.activity_pub_audio;
    }

}
