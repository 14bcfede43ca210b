/*
 * Activity screen for writing an image-and-text article: a title, a rich-text body, up to three
 * cover images, extra content images, a column label and a pricing mode. Publishing runs onClick →
 * AuthMediaContent, which checks the form and builds a MediaContent → commitImage, which lists
 * cover files then content-image files → upAddImage, which uploads them in one request →
 * commitMedia, which posts the returned paths with the other fields. Saving a draft stores the
 * same MediaContent through SQLiteHelper, and a draft chosen in DraftBoxActivity comes back
 * through onActivityResult into setMediaContent. The cover paths, tempImgPaths, contentImages,
 * labelId and balanceType are shared state: pickers, the column popup and draft restore write
 * them, and validation and commit read them.
 */
package cn.com.jalvevex.activity.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import cn.com.jalvevex.bean.LabelBean;
import cn.com.jalvevex.bean.MediaContent;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.UploadBean;
import cn.com.jalvevex.constant.StringConstant;
import cn.com.jalvevex.db.SQLiteHelper;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.KeyBoardUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.PermissionUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.ToastUtil;
import cn.com.jalvevex.view.RichEditor;
import cn.com.jalvevex.view.dialog.ShoppingDialog;
import cn.com.jalvevex.view.popu.SelectTypePop;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Implements View.OnClickListener so that one onClick method, switching on the view id, handles
 * every button registered in initEvent.
 */
public class PubImageTextActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created anew on each saveDraftBox call and used only there.
     */
    private SQLiteHelper helper;
    @BindView(R.id.img_cover1)
    ImageView img_cover1;
    @BindView(R.id.img_cover2)
    ImageView img_cover2;
    @BindView(R.id.img_cover3)
    ImageView img_cover3;
    /**
     * Paths of the three cover slots, filled by addCover or by a restored draft. coverPath1 must
     * be set before AuthMediaContent accepts the form; null in a slot means that slot is empty.
     */
    private String coverPath1;
    private String coverPath2;
    private String coverPath3;
    @BindView(R.id.add_img)
    LinearLayout add_img;

    /**
     * Cover path list. addCover appends to it, while setMediaContent and commitImage replace it
     * with the comma-split cover string. upAddImage uses its size to decide how many uploaded
     * files are covers, and commitMedia uses its size to choose showType.
     */
    private ArrayList<String> tempImgPaths = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.image_img)
    ImageView image_img;
    @BindView(R.id.image_b)
    ImageView image_b;
    @BindView(R.id.image_i)
    ImageView image_i;
    @BindView(R.id.image_under_line)
    ImageView image_under_line;

    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.save_draftBox)
    Button save_draftBox;
    @BindView(R.id.free_text)
    TextView free_text;
    @BindView(R.id.balance_text)
    TextView balance_text;
    @BindView(R.id.vipfree_text)
    TextView vipfree_text;
    @BindView(R.id.type_text)
    TextView type_text;
    @BindView(R.id.ll_balance)
    LinearLayout ll_balance;
    @BindView(R.id.edit_balance)
    EditText edit_balance;
    @BindView(R.id.edit_title)
    EditText edit_title;
    @BindView(R.id.edit_content)
    RichEditor edit_content;

    @BindView(R.id.select_column)
    LinearLayout select_column;

    /**
     * Pricing label, set to one of three strings by selectFree, selectBalance or selectVipFree. It
     * starts as the free label and is saved into MediaContent as balanceType.
     */
    private String balanceType = "免费";
    private int isFrom;
    /**
     * Column id from the popup or a draft. The value 0 means no column is chosen, and
     * AuthMediaContent rejects the form.
     */
    private int labelId;
    private String labelName;
    private GridImageAdapter gridImageAdapter;

    /**
     * Column list filled by initLabel and handed to SelectTypePop. It stays as it was if the
     * request fails or returns no items.
     */
    private ArrayList<LabelBean> lableList = new ArrayList<>();
    /**
     * The current gallery selection from pickContentImg. Its compressed paths are uploaded after
     * the covers.
     */
    private ArrayList<LocalMedia> contentImages = new ArrayList<>();

    @Override
    protected void updateTheme() {
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_pub_image_text;
    }

    /**
     * The right-hand title text opens DraftBoxActivity for a result, using request code
     * DraftBoxActivity.DRAFT and isfromme set to 0. onActivityResult handles the chosen draft, and
     * the returned string is the page title.
     */
    @Override
    protected String initTitle() {
        etitle.setRightTextColor(ThemeHelper.getColor(R.color.black));
        etitle.setRightText("草稿箱");
        etitle.setRightTextClickListener(view -> {
            Intent in = new Intent(this,DraftBoxActivity.class);
            in.putExtra("isfromme",0);
            startActivityForResult(in,DraftBoxActivity.DRAFT);
        });
        return "发布图文内容";
    }

    @Override
    protected void initEvent() {
        isFrom = getIntent().getIntExtra(StringConstant.IS_FROM,0);
        // Every clickable view shares this activity's onClick.
        save_draftBox.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        select_column.setOnClickListener(this);
        image_b.setOnClickListener(this);
        image_i.setOnClickListener(this);
        image_under_line.setOnClickListener(this);
        image_img.setOnClickListener(this);
        add_img.setOnClickListener(this);
        free_text.setOnClickListener(this);
        balance_text.setOnClickListener(this);
        vipfree_text.setOnClickListener(this);
        img_cover1.setOnClickListener(this);
        img_cover2.setOnClickListener(this);
        img_cover3.setOnClickListener(this);
    }


    @Override
    protected void initData() {
        // initLabel only starts an async request. initImages creates gridImageAdapter, which
        // pickContentImg reads to preselect earlier picks.
        initEditor();
        initLabel();
        initImages();
    }

    private void initImages() {
        // Four-column grid with 8dp spacing. The adapter's add-tile callback opens the same picker
        // as the image button.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        gridImageAdapter = new GridImageAdapter(this, () -> pickContentImg());
        recyclerView.setAdapter(gridImageAdapter);
    }

    /**
     * Requests storage and camera permission through PermissionUtils. Once granted, it opens a
     * multi-select gallery of 1 to 8 images with compression, preselecting the adapter's current
     * list. A denial shows a toast asking for the permission to be granted by hand.
     */
    private void  pickContentImg() {
        List<String> list = new ArrayList<>();
        list.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        list.add(Manifest.permission.CAMERA);
        PermissionUtils.require(this, list, "\n访问相册需要存储权限\n拍照需要相机权限\n", false, new PermissionUtils.PermissionListener() {
            @Override
            public void onGranted(List<String> list, boolean b) {
                PictureSelector.create(PubImageTextActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                        .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle())
                        .setRecyclerAnimationMode(-1)// 列表动画效果
                        .isMaxSelectEnabledMask(true)  // 选择数到了最大阀值列表是否启用蒙层效果
                        .maxSelectNum(8)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .closeAndroidQChangeWH(true)
                        .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 低于Android Q时开启
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 相册Activity方向
                        .selectionMode(PictureConfig.MULTIPLE)// 多选
                        .isPreviewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .imageFormat(".png")// 拍照保存图片格式后缀
                        .isCompress(true)// 是否压缩
                        .freeStyleCropEnabled(true)
                        .selectionData(gridImageAdapter.getData())// 传入已选图片
                        .cutOutQuality(90)// 裁剪输出质量
                        .minimumCompressSize(100)// 小于多少kb的图片不压缩
                        .forResult(new OnResultCallbackListener() {
                            @Override
                            public void onResult(List result) {
                                // The adapter's current data is passed in as the preselection, so
                                // the result is the whole new selection. It replaces both the grid
                                // list and contentImages instead of adding to them.
                                if (gridImageAdapter != null) {
                                    gridImageAdapter.setList(result);
                                    gridImageAdapter.notifyDataSetChanged();
                                    contentImages.clear();
                                    // After this, contentImages refers to the same list object
                                    // that was given to the adapter.
                                    contentImages = (ArrayList<LocalMedia>) result;
                                }
                            }
                            @Override
                            public void onCancel() {
                            }
                        });
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                MyToast.showToast("请手动授予App使用权限");
            }

            @Override
            public void onCancel(View dialogView, ShoppingDialog dialog) {

            }
        });
    }

    /**
     * Refills the form from a draft and hides the add-cover placeholder. The cover string is split
     * on commas and its parts fill the slots in order, clearing unused slots. For example,
     * "a.png,b.png" gives coverPath1 "a.png", coverPath2 "b.png" and coverPath3 null. Any other
     * part count leaves the cover fields as they were, since the switch has no default.
     */
    private void setMediaContent(MediaContent mediaContent) {
        edit_balance.setText(String.valueOf(mediaContent.getBalance()));
        edit_content.setHtml(mediaContent.getIntroduce());
        add_img.setVisibility(View.GONE);
        tempImgPaths = new ArrayList<>(Arrays.asList(mediaContent.getCover().split(",")));
        switch (tempImgPaths.size()){
            case 1:
                coverPath1 = tempImgPaths.get(0);
                coverPath2 = null;
                coverPath3 = null;
                ImageLoader.load(this, coverPath1,img_cover1);
                break;
            case 2:
                coverPath1 = tempImgPaths.get(0);
                coverPath2 = tempImgPaths.get(1);
                coverPath3 = null;
                ImageLoader.load(this, coverPath1,img_cover1);
                ImageLoader.load(this, coverPath2,img_cover2);
                break;
            case 3:
                coverPath1 = tempImgPaths.get(0);
                coverPath2 = tempImgPaths.get(1);
                coverPath3 = tempImgPaths.get(2);
                ImageLoader.load(this, coverPath1,img_cover1);
                ImageLoader.load(this, coverPath2,img_cover2);
                ImageLoader.load(this, coverPath3,img_cover3);
                break;
        }
        // The label id and name come back together, so a restored draft passes the column check in
        // AuthMediaContent when its id is non-zero.
        labelId = mediaContent.getLabelId();
        labelName = mediaContent.getLabel();
        type_text.setText(labelName);
        edit_title.setText(mediaContent.getTitle());
        balanceType = mediaContent.getBalanceType();
        // Restyles the three pricing buttons to match the stored label. A value outside the three
        // known strings is kept in balanceType but changes no button.
        switch (balanceType){
            case "免费":
                selectFree();
                break;
            case "付费":
                selectBalance();
                break;
            case "会员免费":
                selectVipFree();
                break;
        }
    }

    /**
     * Loads the column list for the popup. With code 0 and a non-empty list, the list replaces
     * lableList. A non-zero code goes to NetCodeUtils, and a transport error shows a toast.
     */
    private void initLabel() {
        ApiOne.selectLabel("", new NetCallback<BaseResponseBean<List<LabelBean>>>() {
            @Override
            public BaseResponseBean<List<LabelBean>> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetList(response, LabelBean.class);
            }
            @Override
            public void onError(Call call, Exception e) {
                ToastUtil.getInstance().showToast("获取栏目失败");
            }
            @Override
            public void onResponse(BaseResponseBean<List<LabelBean>> response) {
                if (response.getCode() == 0) {
                    List<LabelBean> list = response.getData();
                    if (list != null && list.size() > 0) {
                        lableList.clear();
                        lableList.addAll(list);
                    }
                } else NetCodeUtils.handleCode(response);
            }
        });
    }

    /**
     * Sets up the rich editor's font size, padding, colours and placeholder before any content is
     * set into it.
     */
    private void initEditor() {
        edit_content.setEditorFontSize(18);
        edit_content.setPadding(10, 10, 10, 10);
        edit_content.setEditorFontColor(getResources().getColor(R.color.black));
        edit_content.setEditorBackgroundColor(0XFFFFFFFF);
        edit_content.setPlaceholder("请输入内容");
        edit_content.setOnDecorationChangeListener((text, types) -> {
            ArrayList<String> strings = new ArrayList<>();
            for (int i = 0; i < types.size(); i++) strings.add(types.get(i).name());
            if (strings.contains("BOLD")) image_b.setImageResource(R.mipmap.blod);
            else image_b.setImageResource(R.mipmap.blod);
            if (strings.contains("UNDERLINE")) image_under_line.setImageResource(R.mipmap.under_line);
            else image_under_line.setImageResource(R.mipmap.under_line);
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_b:
                edit_content.focusEditor();
                KeyBoardUtils.openKeybord(edit_title, this);
                edit_content.setBold();
                break;
            case R.id.image_i:
                edit_content.setItalic();
                break;
            case R.id.image_under_line:
                edit_content.setUnderline();
                break;
            case R.id.image_img:
                pickContentImg();
                break;
            case R.id.select_column:
                // A new popup is built on each click from whatever lableList holds at that moment.
                // Picking an item stores both name and id and shows the name.
                SelectTypePop selectTypePop = new SelectTypePop(this, lableList, new SelectTypePop.OnSelectedLitsener() {
                    @Override
                    public void OnSelect(LabelBean usersDTO) {
                        labelName = usersDTO.getName();
                        labelId = usersDTO.getId();
                        type_text.setText(labelName);
                    }
                });
                selectTypePop.showPopupWindow();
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
            // Drafts go through the same AuthMediaContent checks, so a draft also needs a title, a
            // cover, a column and content.
            case R.id.save_draftBox:{
                MediaContent content = AuthMediaContent();
                if (content != null)saveDraftBox(content);
            }break;
            // The first cover image and the add-cover placeholder both pick into slot 0.
            case R.id.img_cover1:
            case R.id.add_img:{
                addCover(0);
            }break;
            case R.id.img_cover2:{
                addCover(1);
            }break;
            case R.id.img_cover3:{
                addCover(2);
            }break;
            // Publishing stops silently here when validation fails, since AuthMediaContent has
            // already shown the reason.
            case R.id.btn_commit:{
                MediaContent content = AuthMediaContent();
                if (content == null)return;
                commitImage(content);
            }break;
        }
    }

    /**
     * Shows the loading state and rebuilds tempImgPaths from the validated cover string, so that
     * its size equals the number of covers sent. Files are listed with covers first and content
     * images after, which upAddImage depends on when it splits the response by index. For example,
     * 2 covers and 3 content images make 5 files: indices 0–1 are covers and 2–4 are content.
     */
    private void commitImage(MediaContent content) {
        RefrushUtil.setLoading(this,true);
        tempImgPaths = new ArrayList<>(Arrays.asList(content.getCover().split(",")));
        List<File> file_list = new ArrayList<>();
        for (String coverPath : tempImgPaths) file_list.add(new File(coverPath));
        for (LocalMedia image:contentImages)file_list.add(new File(image.getCompressPath()));

        upAddImage(file_list,content);

    }

    /**
     * Uploads every file in one request and hides the loading state on both success and error. On
     * code 0 it turns the returned paths into the cover string and the body HTML, then hands the
     * MediaContent to commitMedia.
     */
    private void upAddImage(List<File> files, MediaContent mediaContent) {
        ApiOne.resourceUploadImages("MeCertificationNextActivity", files, new NetCallback<BaseResponseBean<List<UploadBean>>>() {
            @Override
            public BaseResponseBean<List<UploadBean>> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetList(response, UploadBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(PubImageTextActivity.this,false);
                ToastUtil.getInstance().showToast("提交失败");
            }

            @Override
            public void onResponse(BaseResponseBean<List<UploadBean>> response) {
                RefrushUtil.setLoading(PubImageTextActivity.this,false);
                if (response.getCode() == 0) {
                    List<String> filePathList = new ArrayList<>();
                    List<UploadBean> data = response.getData();
                    String coverPath = "";
                    // the first uploads are the covers, the rest are the content images
                    for (int i = 0; i < data.size(); i++) {
                        if (i < tempImgPaths.size()){
                            coverPath += data.get(i).getFilePath() + ",";
                            // The cover is reset on every cover index with the trailing comma cut
                            // off. After the last cover index it holds all of them, for example
                            // "r1,r2" for two covers.
                            mediaContent.setCover(coverPath.substring(0, coverPath.length() - 1));

                        }else {
                            filePathList.add(data.get(i).getFilePath());
                            // filePathList grows by one path per step, and replaceImage is called
                            // with the list so far, so the last call sees every content path. If
                            // there are no content images, this branch never runs and the content
                            // stays as AuthMediaContent set it.
                            String replaceImage = edit_content.replaceImage(filePathList);
                            String content = "<div style=\"background-color:white ;font-size:14pt;\">" + replaceImage + "</div>";
                            mediaContent.setContent(content);
                        }
                    }
                    // Runs once after the loop, so the second request goes out only after the
                    // upload has succeeded.
                    commitMedia(mediaContent);
                }else NetCodeUtils.handleCode(response);
            }
        });
    }

    /**
     * Reacts only to an OK result with the draft request code. A missing mediacontent extra leaves
     * the form unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == DraftBoxActivity.DRAFT){
            MediaContent mediaContent = data.getParcelableExtra("mediacontent");
            if (mediaContent != null)setMediaContent(mediaContent);
        }
    }

    /**
     * Each of the three pricing methods gives one button the selected background and white text,
     * and resets the other two to the unselected background and grey text. It then stores the
     * matching label in balanceType. Only the paid choice shows the price row; hiding the row does
     * not clear edit_balance, and AuthMediaContent still parses any text left in it.
     */
    private void selectVipFree() {
        free_text.setBackgroundResource(R.drawable.wallet_edging_unselect);
        balance_text.setBackgroundResource(R.drawable.wallet_edging_unselect);
        vipfree_text.setBackgroundResource(R.drawable.wallet_edging_select);
        balance_text.setTextColor(0XFF444444);
        free_text.setTextColor(0XFF444444);
        vipfree_text.setTextColor(0XFFFFFFFF);
        balanceType = "会员免费";
        ll_balance.setVisibility(View.GONE);
    }

    /**
     * The paid choice, and the only one that makes the price input row visible.
     */
    private void selectBalance() {
        balance_text.setBackgroundResource(R.drawable.wallet_edging_select);
        free_text.setBackgroundResource(R.drawable.wallet_edging_unselect);
        vipfree_text.setBackgroundResource(R.drawable.wallet_edging_unselect);
        balance_text.setTextColor(0XFFFFFFFF);
        free_text.setTextColor(0XFF444444);
        vipfree_text.setTextColor(0XFF444444);
        balanceType = "付费";
        ll_balance.setVisibility(View.VISIBLE);
    }

    /**
     * The free choice, which matches the initial value of balanceType.
     */
    private void selectFree() {
        free_text.setBackgroundResource(R.drawable.wallet_edging_select);
        balance_text.setBackgroundResource(R.drawable.wallet_edging_unselect);
        vipfree_text.setBackgroundResource(R.drawable.wallet_edging_unselect);
        free_text.setTextColor(0XFFFFFFFF);
        balance_text.setTextColor(0XFF444444);
        vipfree_text.setTextColor(0XFF444444);
        balanceType = "免费";
        ll_balance.setVisibility(View.GONE);
    }

    /**
     * Builds the publish request from the uploaded MediaContent. showType comes from the
     * tempImgPaths size that commitImage set, and type and originalProduce are fixed values.
     * Success needs both code 0 and non-null data, then it opens PubStatusActivity and finishes
     * this screen; other outcomes go to NetCodeUtils.
     */
    private void commitMedia(MediaContent content) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", content.getContent());
        map.put("pictureUrl", content.getCover());
        // The price is sent as balance × 100, rounded to an int, for example 12.5 gives 1250. A draft
        // with no balance sends whatever MediaContent defaults to.
        map.put("price", (int) Math.round(content.getBalance() * 100));
        /*
            2：单图
            3：多图
         */
        if (tempImgPaths.size() > 1) map.put("showType", 3);
        else map.put("showType", 2);
        // The label id checked as non-zero in AuthMediaContent becomes the classify tag id.
        map.put("terminalClassifyTagId", content.getLabelId());
        map.put("title", content.getTitle());
        map.put("type", "wz");
        map.put("originalProduce", "1");
        ApiOne.saveMediaApply("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // The loading state was already cleared in upAddImage, so a failure here only
                // shows the toast.
                ToastUtil.getInstance().showToast("提交失败");
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        Intent intent = new Intent(PubImageTextActivity.this, PubStatusActivity.class);
                        startActivity(intent);
                        finish();
                    }else{
                        NetCodeUtils.handleCode(response);
                    }
                } else NetCodeUtils.handleCode(response);
            }
        });
    }

    /**
     * Builds a MediaContent from the form, or shows a toast and returns null at the first failed
     * check. The order is title, cover, column, content. The balance is parsed before any check,
     * so text that is not a number shows a toast and returns null.
     */
    private MediaContent AuthMediaContent() {
        String balanceText = edit_balance.getText().toString();
        String titleText = edit_title.getText().toString();
        String contentText = edit_content.getHtml();
        MediaContent mediaContent = new MediaContent();

        // An empty price box skips parsing and leaves the balance at MediaContent's default.
        if (!balanceText.isEmpty()){
            try {
                double balance = Double.valueOf(balanceText);
                mediaContent.setBalance(balance);
            } catch (NumberFormatException e) {
                ToastUtil.getInstance().showToast("请输入正确的价格");
                return null;
            }
        }

        if (titleText.isEmpty()) {
            ToastUtil.getInstance().showToast("请输入文章标题");
            return null;
        }
        if (coverPath1 == null) {
            ToastUtil.getInstance().showToast("请设置封面");
            return null;
        }
        if (labelId == 0) {
            ToastUtil.getInstance().showToast("请选择栏目");
            return null;
        }
        // Only a null HTML string stops the form. An empty string passes this check.
        if (contentText == null) {
            ToastUtil.getInstance().showToast("请输入文章内容");
            return null;
        }

        mediaContent.setContent(contentText);
        mediaContent.setLabelId(labelId);
        mediaContent.setTitle(titleText);
        mediaContent.setBalanceType(balanceType);
        // The current time in milliseconds is stamped on the object, which is what a saved draft
        // keeps.
        mediaContent.setType(0);
        mediaContent.setLabel(labelName);
        mediaContent.setTime(System.currentTimeMillis());

        // When content images are chosen, the content is replaced by their comma-joined compressed
        // paths, for example "/a.jpg,/b.jpg". On publish, upAddImage later overwrites this with
        // the generated HTML.
        if (!contentImages.isEmpty()){
            String content = "";
            for (LocalMedia image:contentImages) content += image.getCompressPath() + ",";
            content = content.substring(0, content.length() - 1);
            mediaContent.setContent(content);
        }

        // Joins the filled slots in order and skips a null coverPath2. For example, coverPath1
        // "a", coverPath2 null and coverPath3 "c" give "a,c", while only coverPath1 set gives "a".
        if (coverPath3 != null)mediaContent.setCover(coverPath1+","+(coverPath2 != null ? coverPath2+"," : "")+coverPath3);
        else {
            if (coverPath2 != null){
                mediaContent.setCover(coverPath1+","+coverPath2);
            }else   mediaContent.setCover(coverPath1);
        }

        return mediaContent;

    }

    /**
     * Requests the same permissions as pickContentImg, then opens a gallery of up to 3 images with
     * cropping to a 400:225 ratio and compression. A multi-image result fills the slots from the
     * first one onward, whatever position was tapped. A single image goes into the tapped slot.
     * Every pick appends to tempImgPaths; commitImage rebuilds that list from the cover string
     * before uploading.
     */
    private void addCover(int position) {
        List<String> list = new ArrayList<>();
        list.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        list.add(Manifest.permission.CAMERA);
        PermissionUtils.require(this, list, "\n访问相册需要存储权限\n拍照需要相机权限\n", false, new PermissionUtils.PermissionListener() {
            @Override
            public void onGranted(List<String> list, boolean b) {
                PictureSelector.create(PubImageTextActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                        .maxSelectNum(3)// 最大图片选择数量
                        .isEnableCrop(true)// 是否裁剪
                        .withAspectRatio(400, 225)// 裁剪比例
                        .isCompress(true)// 是否压缩
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // The placeholder is hidden once any result arrives, and the cover
                                // images themselves stay clickable for re-picking.
                                add_img.setVisibility(View.GONE);
                                if (result.size()>1){
                                    switch (result.size()){
                                        case 1:{
                                            ImageLoader.load(PubImageTextActivity.this, coverPath1,img_cover1);
                                            tempImgPaths.add(coverPath1);
                                        }break;
                                        case 2:{
                                            // A two-image pick leaves coverPath3 as it was, so an
                                            // earlier third cover still counts.
                                            coverPath1 = result.get(0).getCompressPath();
                                            coverPath2 = result.get(1).getCompressPath();
                                            ImageLoader.load(PubImageTextActivity.this, coverPath1,img_cover1);
                                            ImageLoader.load(PubImageTextActivity.this, coverPath2,img_cover2);
                                            tempImgPaths.add(coverPath1);
                                            tempImgPaths.add(coverPath2);
                                        }break;
                                        case 3:{
                                            coverPath1 = result.get(0).getCompressPath();
                                            coverPath2 = result.get(1).getCompressPath();
                                            coverPath3 = result.get(2).getCompressPath();
                                            ImageLoader.load(PubImageTextActivity.this, coverPath1,img_cover1);
                                            ImageLoader.load(PubImageTextActivity.this, coverPath2,img_cover2);
                                            ImageLoader.load(PubImageTextActivity.this, coverPath3,img_cover3);
                                            tempImgPaths.add(coverPath1);
                                            tempImgPaths.add(coverPath2);
                                            tempImgPaths.add(coverPath3);
                                        }break;
                                    }
                                }else {
                                    // A single image fills only the tapped slot. For example,
                                    // tapping slot 1 first sets coverPath2 while coverPath1 stays
                                    // null, and AuthMediaContent then rejects the form with the
                                    // cover toast.
                                    switch (position){
                                        case 0:{
                                            coverPath1 = result.get(0).getCompressPath();
                                            ImageLoader.load(PubImageTextActivity.this, coverPath1,img_cover1);
                                            tempImgPaths.add(coverPath1);
                                        }break;
                                        case 1:{
                                            coverPath2 = result.get(0).getCompressPath();
                                            ImageLoader.load(PubImageTextActivity.this, coverPath2,img_cover2);
                                            tempImgPaths.add(coverPath2);
                                        }break;
                                        case 2:{
                                            coverPath3 = result.get(0).getCompressPath();
                                            ImageLoader.load(PubImageTextActivity.this, coverPath3,img_cover3);
                                            tempImgPaths.add(coverPath3);
                                        }break;
                                    }
                                }
                            }
                            @Override
                            public void onCancel() {
                            }
                        });
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                MyToast.showToast("请手动授予App使用权限");
            }

            @Override
            public void onCancel(View dialogView, ShoppingDialog dialog) {

            }
        });
    }

    /**
     * Stores the validated MediaContent with a fresh helper and shows the success toast once
     * insert returns.
     */
    private void saveDraftBox(MediaContent content) {
        helper = new SQLiteHelper(this);
        helper.insert(content);
        ToastUtil.getInstance().showToast("保存草稿成功");
    }

}
