/*
 * Collects a consultation request: the user writes a description of their condition, can attach up
 * to five pictures and, for some order types, picks an appointment time, then moves on to
 * DocNextActivity. Intent extras choose between two modes. When a TjListBean is passed, the doctor
 * and time rows are hidden and the fee comes from that bean. Otherwise a HomeRecordsBean fills the
 * doctor header, and the order type decides whether a time is required. Chosen pictures are kept
 * twice: as LocalMedia in the grid adapter and as compressed-image Files in `file`. On submit,
 * those files are uploaded first if there are any, and the returned paths travel on as IMG_URL; in
 * both cases the same extras are bundled for the next screen.
 */
package cn.com.jalvevex.activity.doctorln;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import cn.com.jalvevex.bean.home.HomeRecordsBean;
import cn.com.jalvevex.bean.jz.TjListBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.PermissionUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ResourcesUtils;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.dialog.ShoppingDialog;
import cn.com.jalvevex.view.popu.PopuSelectCalendar;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DocOnlineActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_isme)
    EditText etContent;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.doctorTitle)
    TextView doctorTitle;
    private static final int MAX_NUM = 200;
    private GridImageAdapter mAdapter;
    @BindView(R.id.table_text_1)
    TextView table_text_1;
    @BindView(R.id.table_text_2)
    TextView table_text_2;
    @BindView(R.id.table_text_3)
    TextView table_text_3;
    @BindView(R.id.table_text_4)
    TextView table_text_4;
    @BindView(R.id.next_but)
    Button next_but;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    /**
     * Filled from intent extras in initTitle and forwarded unchanged to DocNextActivity; a
     * non-empty JZYL also shows the top notice text.
     */
    private String title, type, JZYL;
    private HomeRecordsBean homeRecordsBean;
    /**
     * The fee forwarded as DOC_MONEY in the doctor mode; 50000 is used when the intent carries no
     * DOC_MONEY extra.
     */
    private Integer money = 50000;
    @BindView(R.id.yuyue_rl)
    RelativeLayout yuyue_rl;
    @BindView(R.id.select_time)
    TextView select_time;
    @BindView(R.id.doc_rl)
    RelativeLayout doc_rl;
    @BindView(R.id.top_text_tv)
    TextView top_text_tv;
    /**
     * Points at the most recently created instance so other screens can reach it. It is cleared
     * when that instance is destroyed.
     */
    public static DocOnlineActivity instance;
    /**
     * When non-null, this screen runs in the TjListBean mode. The bean's name is parsed as the
     * integer fee, and homeRecordsBean is not read in this mode.
     */
    private TjListBean bean;
    /**
     * Read from the ORDER_DOC_TyPE extra, with 1 as the default. Value 1 means no appointment: the
     * time row is hidden and no time is checked or sent. Any other value shows the row and
     * requires a chosen time.
     */
    private int order_doc_type;

    @Override
    protected void initData() {

    }

    /**
     * Clears the shared static only when it still points at this object, so destroying an older
     * screen cannot wipe a newer one that has since registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Besides choosing the title, this reads every intent extra into fields; initEvent uses those
     * fields, so it relies on this method having run before it. Title choice, by example: a
     * non-empty TITLE_ONLINE wins; with no title but a TjListBean, the fixed TjListBean-mode label
     * is used; with neither, the generic consultation label is used.
     */
    @Override
    protected String initTitle() {
        title = getIntent().getStringExtra("TITLE_ONLINE");
        homeRecordsBean = (HomeRecordsBean) getIntent().getSerializableExtra("HOME_RECORDS_BEAN");
        money = getIntent().getIntExtra("DOC_MONEY", 50000);
        type = getIntent().getStringExtra("DOC_TYPE");
        JZYL = getIntent().getStringExtra("JZYL");
        bean = (TjListBean) getIntent().getSerializableExtra("TjListBean");
        if (!TextUtils.isEmpty(title)) {
            return title;
        } else if (bean != null) {
            return "精准医疗";
        } else {
            return "咨询";
        }
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected void initEvent() {
        instance = this;
        // The extra key uses the mixed-case spelling "ORDER_DOC_TyPE"; any screen that starts or
        // is started from this one must use that exact spelling.
        order_doc_type = getIntent().getIntExtra("ORDER_DOC_TyPE", 1);
        if (!TextUtils.isEmpty(JZYL)) {
            ViewUtils.show(top_text_tv);
        }
        setViewImage();
        // In the TjListBean mode both the time row and the doctor header are hidden. The doctor
        // mode fills the header from homeRecordsBean, so that bean must be present in that mode.
        if (bean != null) {
            ViewUtils.hide(yuyue_rl);
            ViewUtils.hide(doc_rl);
        } else {
            if (order_doc_type == 1) {
                ViewUtils.hide(yuyue_rl);
            } else {
                ViewUtils.show(yuyue_rl);
            }
            // The picture path is passed through EditTextUtils.setUrlisOk and appended to the
            // image base URL before being loaded as a rounded image.
            if (!TextUtils.isEmpty(homeRecordsBean.getPicture()))
                ImageLoader.loadRound(DocOnlineActivity.this, NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(homeRecordsBean.getPicture()), head);
            if (!TextUtils.isEmpty(homeRecordsBean.getRealName()))
                name.setText(homeRecordsBean.getRealName());
            if (!TextUtils.isEmpty(homeRecordsBean.getDoctorTitle()))
                doctorTitle.setText(homeRecordsBean.getDoctorTitle());
        }

        // Each of the four label buttons inserts its own section heading into the description.
        // Empty field: the heading alone is set. Field "abc": it becomes "abc", a blank line, then
        // the heading. If the heading is already in the text, nothing changes, so repeated taps
        // never add it twice.
        table_text_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = etContent.getText().toString();
                if (!TextUtils.isEmpty(value)) {
                    String s = "症状描述:";
                    if (!value.contains(s)) {
                        etContent.setText(value + "\n\n症状描述:");
                    }
                } else {
                    etContent.setText("症状描述:");
                }
            }
        });
        table_text_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = etContent.getText().toString();
                if (!TextUtils.isEmpty(value)) {
                    String s = "患病时长:";
                    if (!value.contains(s)) {
                        etContent.setText(value + "\n\n患病时长:");
                    }
                } else {
                    etContent.setText("患病时长:");
                }
            }
        });
        table_text_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = etContent.getText().toString();
                if (!TextUtils.isEmpty(value)) {
                    String s = "医院检查:";
                    if (!value.contains(s)) {
                        etContent.setText(value + "\n\n医院检查:");
                    }
                } else {
                    etContent.setText("医院检查:");
                }
            }
        });
        table_text_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = etContent.getText().toString();
                if (!TextUtils.isEmpty(value)) {
                    String s = "用药情况:";
                    if (!value.contains(s)) {
                        etContent.setText(value + "\n\n用药情况:");
                    }
                } else {
                    etContent.setText("用药情况:");
                }
            }
        });
        // Opens the calendar popup for this doctor's id and writes the chosen time string into
        // select_time. The submit handler later parses that text in the "yyyy-MM-dd HH:mm" format,
        // so the popup has to return strings in that pattern.
        select_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopuSelectCalendar calendar = new PopuSelectCalendar(DocOnlineActivity.this, homeRecordsBean.getId());
                calendar.setOnItemClickListener(new PopuSelectCalendar.OnItemClickListener() {
                    @Override
                    public void onItemOneClick(String timeStr) {
                        select_time.setText(timeStr);
                    }
                });
                calendar.showPopupWindow();
            }
        });
        // Checks run in this order: a description must be present, then, for orders other than
        // type 1, a time must have been picked. The time counts as missing while select_time still
        // shows its placeholder text.
        next_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = etContent.getText().toString();
                if (TextUtils.isEmpty(value)) {
                    MyToast.showToast("请描述您的病情");
                } else if (order_doc_type != 1 && select_time.getText().toString().equals("请选择时间")) {
                    MyToast.showToast("请选择时间");
                } else {
                    // With pictures attached, navigation waits for the upload to finish (see
                    // upAddImage). Without pictures, the bundle is built and the next screen
                    // opened at once, and no IMG_URL is sent.
                    if (file.size() > 0) {
                        upAddImage(file, value);
                    } else {
                        Bundle bundle = new Bundle();
                        if (bean != null) {
                            // Integer.parseInt requires the bean's name to hold a plain integer
                            // string.
                            bundle.putInt("DOC_MONEY", Integer.parseInt(bean.getName()));
                            bundle.putBoolean("DOC_CHECK", checkbox.isChecked());
                            bundle.putString("DOC_CONTENT", value);
                            bundle.putString("TITLE_ONLINE", "精准医疗");
                            bundle.putSerializable("TjListBean", bean);
                        } else {
                            bundle.putSerializable("HOME_RECORDS_BEAN", homeRecordsBean);
                            bundle.putInt("DOC_MONEY", money);
                            bundle.putString("DOC_TYPE", type);
                            bundle.putString("DOC_CONTENT", value);
                            bundle.putBoolean("DOC_CHECK", checkbox.isChecked());
                            bundle.putString("TITLE_ONLINE", title);
                            bundle.putString("JZYL", JZYL);
                            // YUYUE_TIME is only added for appointment orders; it holds the time
                            // text converted by EditTextUtils.getStringToDate using the pattern
                            // shown.
                            if (order_doc_type != 1)
                                bundle.putLong("YUYUE_TIME", EditTextUtils.getStringToDate(select_time.getText().toString(), "yyyy-MM-dd HH:mm"));
                            bundle.putInt("ORDER_DOC_TyPE", order_doc_type);
                        }
                        toOtherActivity(DocNextActivity.class, bundle);
                    }
                }
            }
        });
    }

    /**
     * The last LocalMedia list returned by the picker. onResult replaces it by reference with the
     * picker's list.
     */
    private List<LocalMedia> selectListFile = new ArrayList<>();
    /**
     * Files sent by upAddImage, one per picked image, built from each image's compressed path. It
     * is rebuilt whenever the picker returns, and shrinks when an image is deleted from the grid.
     */
    List<File> file = new ArrayList<>();

    // 添加图片的逻辑
    private void setViewImage() {
        // A four-column grid with 8dp gaps; the picker below also shows four images per row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(DocOnlineActivity.this,
                4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(DocOnlineActivity.this, 8), false));
        // Tapping the add tile asks for storage and camera access first. Only when access is
        // granted does the multi-select picker open, limited to five images. The current adapter
        // data is passed in as the existing selection, so earlier picks come back pre-selected and
        // the returned list replaces the whole selection.
        mAdapter = new GridImageAdapter(ResourcesUtils.getContext(), new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                List<String> mPermissionList = new ArrayList<>();
                mPermissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                mPermissionList.add(Manifest.permission.CAMERA);
                final String tip = "\n" + "访问相册需要存储权限" + "\n" + "拍照需要相机权限" + "\n";
                PermissionUtils.require(DocOnlineActivity.this, mPermissionList, tip, false, new PermissionUtils.PermissionListener() {
                    @Override
                    public void onGranted(List<String> permissions, boolean isAll) {
                        PictureSelector.create(DocOnlineActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle())
                                .setRecyclerAnimationMode(-1)// 列表动画效果
                                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                                .maxSelectNum(5)// 最大图片选择数量
                                .minSelectNum(1)// 最小选择数量
                                .imageSpanCount(4)// 每行显示个数
                                .closeAndroidQChangeWH(true)// 如果图片有旋转角度则对换宽高
                                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高
                                .setRequestedOrientation(-1)
                                .selectionMode(2)// 多选
                                .isPreviewImage(true)// 是否可预览图片
                                .isCamera(true)// 是否显示拍照按钮
                                .isZoomAnim(true)// 列表点击缩放效果
                                .imageFormat(".png")// 拍照保存图片格式后缀
                                .isCompress(true)// 是否压缩
                                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                                .selectionData(mAdapter.getData())// 当前已选中的图片
                                .cutOutQuality(90)// 裁剪输出质量
                                .minimumCompressSize(100)// 小于多大不压缩
                                .forResult(new OnResultCallbackListener() {
                                    @Override
                                    public void onResult(List list) {
                                        // The picker's list becomes the adapter's data, and `file`
                                        // is cleared and rebuilt from each item's compressed path.
                                        // Example: three images picked give three Files, in the
                                        // same order. The rebuild only happens when the adapter
                                        // exists.
                                        if (mAdapter != null) {
                                            mAdapter.setList(list);
                                            mAdapter.notifyDataSetChanged();

                                            selectListFile.clear();
                                            selectListFile = list;
                                            file.clear();
                                            for (int i = 0; i < selectListFile.size(); i++) {
                                                file.add(new File(selectListFile.get(i).getCompressPath()));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean isAll) {
                        MyToast.showToast("请手动授予App使用权限");
                    }

                    @Override
                    public void onCancel(View view, ShoppingDialog dialog) {

                    }
                });
            }
        });
        //添加照片数量
        mAdapter.setSelectMax(5);
        mRecyclerView.setAdapter(mAdapter);
        // Tapping a thumbnail opens a full-screen preview at that position across all selected
        // images, after the same permission request. Nothing happens when the list is empty.
        mAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = mAdapter.getData();
            if (selectList.size() > 0) {
                selectList.get(position).getMimeType();
                List<String> mPermissionList = new ArrayList<>();
                mPermissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                mPermissionList.add(Manifest.permission.CAMERA);
                final String tip = "\n" +"访问相册需要存储权限" + "\n" + "拍照需要相机权限" + "\n";
                PermissionUtils.require(DocOnlineActivity.this, mPermissionList, tip, false, new PermissionUtils.PermissionListener() {
                    @Override
                    public void onGranted(List<String> permissions, boolean isAll) {
                        // 预览图片
                        PictureSelector.create(DocOnlineActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setRequestedOrientation(-1)
                                .isNotPreviewDownload(true)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectList);
                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean isAll) {
                        MyToast.showToast("请手动授予App使用权限");
                    }
                    @Override
                    public void onCancel(View view, ShoppingDialog dialog) {

                    }
                });

            }
        });

        //点击删除当前已选中的本地文件，用于上传后台
        mAdapter.setOnItemDelClickListener(new GridImageAdapter.OnItemDelClickListener() {
            @Override
            public void OnItemDelClick(RecyclerView.ViewHolder viewHolder, int pos, View view, LocalMedia media) {
                // File equality compares path names, so this removes the entry built from the same
                // compressed path in onResult. The adapter is expected to drop the LocalMedia
                // entry itself.
                file.remove(new File(media.getCompressPath()));
            }
        });
    }

    //上传图片至服务器
    private void upAddImage(List<File> file, String value) {
        // Loading is cleared in both onError and onResponse. On error the user stays on this
        // screen and sees a toast.
        RefrushUtil.setLoading(DocOnlineActivity.this, true);
        // The `file` parameter here is the list passed in by the submit handler, which shadows the
        // field of the same name.
        ApiOne.resourceUploadImages("DocOnlineActivity", file, new NetCallback<BaseResponseBean<List<UploadBean>>>() {
            @Override
            public BaseResponseBean<List<UploadBean>> parseNetworkResponse(String string) throws Exception {
                // Parses the raw response body into a BaseResponseBean whose data is a list of
                // UploadBean.
                return GsonUtils.GsonToNetList(string, UploadBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(DocOnlineActivity.this, false);
                MyToast.showToast("图片上传失败，请重试");
            }

            @Override
            public void onResponse(BaseResponseBean<List<UploadBean>> data) {
                RefrushUtil.setLoading(DocOnlineActivity.this, false);
                // Code 0 means success. Any other code is passed to NetCodeUtils.handleCode and
                // the user stays on this screen.
                if (data.getCode() == 0) {
                    List<UploadBean> files = data.getData();
                    // If the server returns an empty list, no bundle is built and the screen stays
                    // open.
                    if (files.size() > 0) {
                        String str = "";
                        // Joins the returned paths, each followed by a comma. Example: paths a and
                        // b give "a,b,", with a trailing comma, and DocNextActivity receives that
                        // string as IMG_URL.
                        for (int i = 0; i < files.size(); i++) {
                            str = str + files.get(i).getFilePath() + ",";
                        }

                        Bundle bundle = new Bundle();
                        // Builds the same extras as the no-picture branch of the submit handler,
                        // plus IMG_URL. A change to one branch usually needs the same change in
                        // the other.
                        if (bean != null) {
                            bundle.putInt("DOC_MONEY", Integer.parseInt(bean.getName()));
                            bundle.putBoolean("DOC_CHECK", checkbox.isChecked());
                            bundle.putString("DOC_CONTENT", value);
                            bundle.putString("TITLE_ONLINE", "精准医疗");
                            bundle.putString("IMG_URL", str);
                            bundle.putSerializable("TjListBean", bean);
                        } else {
                            bundle.putSerializable("HOME_RECORDS_BEAN", homeRecordsBean);
                            bundle.putInt("DOC_MONEY", money);
                            bundle.putString("DOC_TYPE", type);
                            bundle.putString("DOC_CONTENT", value);
                            bundle.putBoolean("DOC_CHECK", checkbox.isChecked());
                            bundle.putString("TITLE_ONLINE", title);
                            bundle.putString("JZYL", JZYL);
                            bundle.putString("IMG_URL", str);
                            if (order_doc_type != 1)
                                bundle.putLong("YUYUE_TIME", EditTextUtils.getStringToDate(select_time.getText().toString(), "yyyy-MM-dd HH:mm"));
                            bundle.putInt("ORDER_DOC_TyPE", order_doc_type);
                        }
                        toOtherActivity(DocNextActivity.class, bundle);
                    }
                } else {
                    NetCodeUtils.handleCode(data);
                }
            }
        });
    }

    /**
     * The layout must contain every id bound in DocOnlineActivity_ViewBinding, since each lookup
     * there is required.
     */
    @Override
    public int getContentViewId() {
        return R.layout.activity_doc_online;
    }

}
