/*
 * Runs the second step of doctor certification. The user builds up to six treatment-scope tags,
 * scans both sides of an ID card through the OCR SDK, picks qualification and title certificate
 * images in two grids, signs on a separate screen and ticks the agreement box. On submit, each
 * grid that holds picked files is uploaded first (grid 1, then grid 2), the returned paths are
 * joined into comma lists, and only then is the application posted with the encrypted ID images,
 * ID number, scope and signature. Progress is kept as a per-user JSON snapshot in shared
 * preferences, written when the needSave flag is set and read back in initData and on later
 * resumes; with no snapshot, the last submitted data is fetched from the server instead. A
 * successful submit clears the snapshot and the saved ID image files and records agreement to the
 * doctor protocol.
 */
package cn.com.jalvevex.activity.doctorln;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.SignatureActivity;
import cn.com.jalvevex.activity.UserProtocolActivity;
import cn.com.jalvevex.adapter.menounadapter.GridImageAdapter;
import cn.com.jalvevex.api.ApiDoc;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.ProtocolItem;
import cn.com.jalvevex.bean.UploadBean;
import cn.com.jalvevex.bean.me.DoctorApplyBean;
import cn.com.jalvevex.bean.me.DoctorApplyStep2Info;
import cn.com.jalvevex.bean.user.UserInfoId;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.BitmapUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.FileUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.PictureSelectorUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.SP_System_Util;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.ThydEncrypt;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.Flowlayout;
import cn.com.jalvevex.view.popu.PopuShangHuSee;

import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.ocr.sdk.common.ISDKKitResultListener;
import com.tencent.ocr.sdk.common.OcrSDKKit;
import com.tencent.ocr.sdk.common.OcrType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;

/**
 * 医生认证
 */
public class DoctorCertifiedNextActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shows the scanned front of the ID card; tapping it starts front-side OCR in onClick.
     */
    @BindView(R.id.img_id_one)
    ImageView img_id_one;
    /**
     * Shows the scanned back of the ID card; tapping it starts back-side OCR in onClick.
     */
    @BindView(R.id.img_id_two)
    ImageView img_id_two;
    /**
     * Opens a popup with a sample qualification certificate image.
     */
    @BindView(R.id.see_img)
    TextView see_img;
    /**
     * Opens a popup with a sample title certificate image.
     */
    @BindView(R.id.see_img_2)
    TextView see_img_2;
    /**
     * Shown only when the server data has a fail message, and then holds that message and the
     * platform advice.
     */
    @BindView(R.id.jujuetishi)
    TextView jujuetishi;
    /**
     * Set from the front-side OCR result or from the saved snapshot, and sent as identityId; the
     * back-side scan never changes it.
     */
    private String idUser;//身份证号
    /**
     * Comma-joined tag texts, e.g. tags 外科 and 内科 give "外科,内科"; rebuilt from tagText before each
     * save and submit, and split back into tags when restoring.
     */
    String fanWei;//诊治范围

    /**
     * Holds the tag views followed by the input box, in display order.
     */
    @BindView(R.id.flow)
    Flowlayout layout;
    /**
     * Tapping it commits the input box text as a new tag.
     */
    @BindView(R.id.text_but)
    TextView add_tag;
    /**
     * Submit button; its click runs the validation and upload chain in onClick.
     */
    @BindView(R.id.login_reg_but)
    Button login_reg_but;


    /**
     * Grid for qualification images, driven by pictureSelectorUtils1; recyclerView_2 does the same
     * for title images.
     */
    @BindView(R.id.recyclerView_1)
    RecyclerView recyclerView_1;
    @BindView(R.id.recyclerView_2)
    RecyclerView recyclerView_2;

    /**
     * Each wraps one image grid of at most 3 pictures; getFiles() holds locally picked files not
     * yet uploaded, and whether it is empty decides if submit uploads that grid first.
     */
    PictureSelectorUtils pictureSelectorUtils1;
    PictureSelectorUtils pictureSelectorUtils2;

    /**
     * Opens the doctor agreement text.
     */
    @BindView(R.id.user_yisheng)
    TextView user_yisheng;

    /**
     * Shows the signature; tapping it opens SignatureActivity.
     */
    @BindView(R.id.image)
    ImageView mIVSign;
    /**
     * Must be checked before submit goes ahead.
     */
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    /**
     * False until the first onResume, so the first resume does not reload what initData just
     * loaded; every later resume reloads the snapshot.
     */
    private boolean reloadDataOnResume = false;
    /**
     * tagView, tagViewState and tagText are parallel lists that every add and remove keeps at the
     * same length and index order; a true state means the tag shows " ×" and the next click or
     * delete key removes it.
     */
    private List<TextView> tagView = new ArrayList<>();
    private List<Boolean> tagViewState = new ArrayList<>();
    private List<String> tagText = new ArrayList<>();
    /**
     * Shared by every tag view and the input box: wrap content with 30 px left and top margins.
     */
    LinearLayout.LayoutParams params;
    /**
     * Input box kept as the last child of the flow layout; setData removes it along with every
     * other child, so callers add it back.
     */
    EditText editText;


    public static final int SIGN_REQUEST = 1000;//最大为2的16次方

    /**
     * Comma list of server-relative qualification image paths, each followed by a comma when built
     * from an upload, e.g. "a.jpg,b.jpg,"; doctorApply splits and deduplicates it.
     */
    String DocImg_1 = "";
    /**
     * Comma list of local file paths of picked qualification images, written to the snapshot while
     * the grid holds local files.
     */
    String DocImg_1_local_file = "";
    /**
     * Tells which of the two strings the snapshot's DocImg_1 value stands for; true means local
     * file paths, so restore checks that each file still exists.
     */
    boolean DocImg_1_local = false;
    /**
     * Title image counterparts of the three qualification fields above, used the same way.
     */
    String DocImg_2 = "";
    String DocImg_2_local_file = "";
    boolean DocImg_2_local = false;
    /**
     * Encrypted with ThydEncrypt from the compressed bitmap bytes rather than the raw OCR image;
     * submit requires it to be non-empty.
     */
    String img_one = "";//身份证正面base64
    /**
     * Path returned when the front bitmap was saved under id1file; a non-empty value makes restore
     * reload the image from that file.
     */
    String id1path = "";
    String img_two = "";//身份证反面base64
    String id2path = "";
    /**
     * Signature bytes from SignatureActivity; null means no signature yet, which blocks submit,
     * and the snapshot does not store them.
     */
    byte[] byteArray = null;
    /**
     * Fixed file names for the saved ID images, deleted after a successful submit.
     */
    private static String id1file = "daid1.dat";
    private static String id2file = "daid2.dat";


    //用户的编辑状态，如果还没有编辑过，或者服务器获取数据还没回来就失焦，那就不需要保存基础信息
    private boolean needSave = false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_doctor_certified_next;
    }

    @Override
    protected String initTitle() {
        return "认证医生";
    }

    @Override
    protected void updateTheme() {

    }

    /**
     * Wires both picture grids so that pending edits are saved to the snapshot before a picture is
     * added, and needSave is raised after it, so the next pause also saves the new picture.
     */
    @Override
    protected void initEvent() {
        pictureSelectorUtils1 = new PictureSelectorUtils(this, recyclerView_1, 3);
        pictureSelectorUtils1.setViewImage(new PictureSelectorUtils.OnItemChangeListener() {
            @Override
            public void OnBeforeAddPic() {
                saveApplyDataToSp();
            }

            @Override
            public void OnAfterAddPic() {
                needSave = true;
            }
        });
        pictureSelectorUtils2 = new PictureSelectorUtils(this, recyclerView_2, 3);
        pictureSelectorUtils2.setViewImage(new PictureSelectorUtils.OnItemChangeListener() {
            @Override
            public void OnBeforeAddPic() {
                saveApplyDataToSp();
            }

            @Override
            public void OnAfterAddPic() {
                needSave = true;
            }
        });
        login_reg_but.setOnClickListener(this);
        img_id_one.setOnClickListener(this);
        img_id_two.setOnClickListener(this);
        mIVSign.setOnClickListener(this);
        user_yisheng.setOnClickListener(this);
        see_img.setOnClickListener(view -> {
            PopuShangHuSee popuShangHuSee = new PopuShangHuSee(this);
            popuShangHuSee.getText_tv().setText("医生资质证书具体示例");
            popuShangHuSee.getImg_bg().setImageResource(R.mipmap.doctor1);
            popuShangHuSee.showPopupWindow();
        });
        see_img_2.setOnClickListener(view -> {
            PopuShangHuSee popuShangHuSee = new PopuShangHuSee(this);
            popuShangHuSee.getText_tv().setText("医生职称证书具体示例");
            popuShangHuSee.getImg_bg().setImageResource(R.mipmap.doctor2);
            popuShangHuSee.showPopupWindow();
        });

    }

    /**
     * Builds the tag input box, fills tags from the ZZFW intent extra, and sets the add, enter,
     * delete and text-change handlers that keep the three tag lists in step; then restores from
     * the snapshot or asks the server.
     */
    @Override
    protected void initData() {
        //设置布局参数
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(30, 30, 0, 0);
        // Created in code with the application context and a 6-em minimum width; the filters block
        // a typed space and cap each tag at 5 characters.
        editText = new EditText(getApplicationContext());
        editText.setHint("点击添加标签");
        editText.setGravity(Gravity.CENTER);
        editText.setMinEms(6);
        editText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(5)});
        editText.setTextSize(15);
        editText.setBackgroundResource(R.drawable.tag_edit);
        editText.setHintTextColor(Color.parseColor("#b4b4b4"));
        editText.setTextColor(Color.parseColor("#000000"));
        editText.setLayoutParams(params);

        //显示传入的诊治范围
        fanWei = getIntent().getStringExtra("ZZFW");
        if (!TextUtils.isEmpty(fanWei)) {
            // e.g. ZZFW "外科,内科" gives two tags, each starting unmarked.
            List<String> list = Arrays.asList(fanWei.split(","));
            setData(list);
        }

        // A preset list of six or more tags hides both the box and the add button up front; the
        // box is still added to the layout, only hidden.
        if (tagView != null && tagView.size() >= 6) {
            ViewUtils.hide(editText);
            ViewUtils.hide(add_tag);
        }
        layout.addView(editText);
        add_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text does nothing, and text equal to an existing tag only clears the box
                // and refocuses it.
                String str1 = editText.getText().toString();
                if (str1.equals("")) {
                    return;
                }
                for (TextView tv : tagView) {
                    if (tv.getText().toString().equals(str1)) {
                        Log.e("tag", "重复添加");
                        editText.setText("");
                        editText.requestFocus();
                        return;
                    }
                }

                // Raised so the next pause writes the new tag to the snapshot.
                needSave = true;

                final TextView temp = getTag(editText.getText().toString());
                tagView.add(temp);
                tagText.add(editText.getText().toString());
                // Added as marked, but the setText("") below fires onTextChanged, which clears
                // every mark, so the new tag ends up unmarked.
                tagViewState.add(true);

                //如果标签个数大于等于6，不再让用户添加标签
                if (tagView.size() >= 6) {
                    // At six tags the keyboard is hidden and the box is removed from the layout
                    // flow, so no seventh tag can be typed.
                    View v1 = getCurrentFocus();
                    EditTextUtils.hideSoftInput(DoctorCertifiedNextActivity.this, v1.getWindowToken());
                    editText.setVisibility(View.GONE);
                }
                // Two-click removal: an unmarked tag is first marked with " ×" and the selected
                // background; a click on a marked tag removes it from the layout and from all
                // three lists at the same index, and shows the box again below six tags.
                temp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //当前需要操作的按钮的索引值
                        int index = tagView.indexOf(temp);
                        //这个按钮这次被点，需要被删除
                        if (tagViewState.get(index)) {
                            layout.removeView(temp);
                            tagView.remove(index);
                            tagText.remove(index);
                            tagViewState.remove(index);
                            if (tagView.size() < 6) {
                                editText.setVisibility(View.VISIBLE);
                            }
                        }
                        //这个按钮被第一次点，只需要被选择，再次点击才会被删除
                        else {
                            temp.setText(temp.getText() + " ×");
                            temp.setBackgroundResource(R.drawable.tag_selected);
                            temp.setTextColor(Color.parseColor("#ffffff"));
                            tagViewState.set(index, true);

                        }
                    }
                });
                layout.addView(temp);
                // Keeps the box after the new tag so it stays the last item of the flow.
                editText.bringToFront();
                editText.setText("");
                editText.requestFocus();


            }
        });

        // Enter repeats the add logic and consumes the key; delete works on the last tag only.
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        String str1 = editText.getText().toString();
                        if (str1.equals("")) {
                            return true;
                        }
                        for (TextView tv : tagView) {
                            if (tv.getText().toString().equals(str1)) {
                                Log.e("tag", "重复添加");
                                editText.setText("");
                                editText.requestFocus();
                                return true;
                            }
                        }
                        needSave = true;
                        final TextView temp = getTag(editText.getText().toString());
                        tagView.add(temp);
                        tagText.add(editText.getText().toString());
                        tagViewState.add(true);
                        //如果标签个数大于等于6，不再让用户添加标签
                        if (tagView.size() >= 6) {
                            View v1 = getCurrentFocus();
                            EditTextUtils.hideSoftInput(DoctorCertifiedNextActivity.this, v1.getWindowToken());
                            editText.setVisibility(View.GONE);
                        }
                        temp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //当前需要操作的按钮的索引值
                                int index = tagView.indexOf(temp);
                                //这个按钮这次被点，需要被删除
                                if (tagViewState.get(index)) {
                                    layout.removeView(temp);
                                    tagView.remove(index);
                                    tagText.remove(index);
                                    tagViewState.remove(index);
                                    if (tagView.size() < 6) {
                                        editText.setVisibility(View.VISIBLE);
                                    }
                                }
                                //这个按钮被第一次点，只需要被选择，再次点击才会被删除
                                else {
                                    temp.setText(temp.getText() + " ×");
                                    temp.setBackgroundResource(R.drawable.tag_selected);
                                    temp.setTextColor(Color.parseColor("#ffffff"));
                                    tagViewState.set(index, true);

                                }
                            }
                        });
                        layout.addView(temp);
                        editText.bringToFront();
                        editText.setText("");
                        editText.requestFocus();
                        return true;
                    }


                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        //监听都输入框内按下的删除，从索引最大的tag开始，如果被选择，就删除
                        //如果还没被选择，就选择，再次输入删除才会删除

                        //当前需要被操作的tag的索引值
                        int index = tagView.size() - 1;
                        //如果没有tag，就不执行删除动作
                        if (index < 0) {
                            // With no tags there is nothing to mark, so the key is left to the
                            // box.
                            return false;
                        }
                        // e.g. with tags 外科 and 内科 and an empty box, the first delete marks 内科 as
                        // "内科 ×" and the second removes it; returning false below lets the box
                        // still handle the key.
                        TextView IDeleteIt = tagView.get(index);
                        //被选择过的，就删除
                        if (tagViewState.get(index)) {
                            // Removed by object from tagView but by index from the other lists;
                            // both point at the last entry.
                            tagView.remove(IDeleteIt);
                            tagViewState.remove(index);
                            tagText.remove(index);
                            layout.removeView(IDeleteIt);
                        }
                        //先选择，再次删除才会真正删除
                        else {
                            // Only an empty box marks a tag, so a delete inside typed text only
                            // deletes characters.
                            if (editText.getText().toString().equals("")) {
                                IDeleteIt.setText(IDeleteIt.getText() + " ×");
                                IDeleteIt.setBackgroundResource(R.drawable.tag_selected);
                                IDeleteIt.setTextColor(ThemeHelper.getColor(R.color.white));
                                tagViewState.set(index, true);
                            }
                        }
                    }


                }
                return false;
            }
        });


        // Any change to the box text unmarks every marked tag and strips its " ×", so a mark only
        // lasts until the user types or a tag is committed.
        editText.addTextChangedListener(new TextWatcher() {


            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                for (int i = 0; i < tagViewState.size(); i++) {
                    //如果有被选中的，文本改变，改回原样
                    if (tagViewState.get(i)) {
                        TextView IDeleteIt = tagView.get(i);
                        IDeleteIt.setText(IDeleteIt.getText().toString().replace(" ×", ""));
                        tagViewState.set(i, false);
                        IDeleteIt.setBackgroundResource(R.drawable.tag_normal);
                        IDeleteIt.setTextColor(ThemeHelper.getColor(R.color.white));

                    }
                }
            }


            @Override
            public void afterTextChanged(Editable arg0) {
            }


            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }
        });

        //加载数据

        DoctorApplyStep2Info data = loadApplyDataFromSp();
        // A stored snapshot for this user wins over server data; with none, doctorApplyV2Select
        // fills the fields and then renders.
        if (data != null) {
            syncApplyInfoToUi(data);
        } else {
            //请求服务器
            doctorApplyV2Select();
        }

    }

    //过滤器对象
    private InputFilter filter = new InputFilter() {

        // Replaces an inserted chunk that is exactly one space with nothing; returning null keeps
        // any other input as typed.
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            //如果输入空格，不让输入
            if (source.equals(" ")) {
                return "";
            }
            return null;
        }
    };

    /**
     * Makes an unmarked tag view: 12 sp white text on the normal background, with the shared
     * params.
     */
    private TextView getTag(String s) {
        final TextView temp = new TextView(getApplicationContext());
        temp.setTextSize(12);
        temp.setBackgroundResource(R.drawable.tag_normal);
        temp.setTextColor(ThemeHelper.getColor(R.color.white));
        temp.setText(s);
        temp.setLayoutParams(params);
        return temp;
    }

    /**
     * On each touch down, asks EditTextUtils whether the focused view should give up the keyboard
     * and hides it if so; the event is always passed on to normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (EditTextUtils.isShouldHideKeyBord(v, ev)) {
                EditTextUtils.hideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_id_one:
                // Front-side scan: the OCR JSON supplies the ID number, and the returned image is
                // decoded, compressed, shown, saved to id1file and encrypted into img_one.
                OcrSDKKit.getInstance().startProcessOcr(this, OcrType.IDCardOCR_FRONT, null, new ISDKKitResultListener() {
                    @Override
                    public void onProcessSucceed(String data, String imageBase64, String extra) {
                        UserInfoId infoId = GsonUtils.GsonToBean(data, UserInfoId.class);
                        idUser = infoId.getIdNum();
                        byte[] bytes = Base64.decode(imageBase64, Base64.DEFAULT);
                        Bitmap bitmap = EditTextUtils.compressImage(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                        img_id_one.setImageBitmap(bitmap);
                        id1path = BitmapUtils.saveBitmapToFile(id1file, bitmap, DoctorCertifiedNextActivity.this);
                        // The compressed bitmap is turned to Base64, decoded back to bytes and
                        // encrypted, so the sent data comes from the same bitmap that is shown and
                        // saved.
                        img_one = ThydEncrypt.encryptToBase64String(Base64.decode(EditTextUtils.getBitmapStrBase64(bitmap), Base64.DEFAULT));
                        needSave = true;

                    }

                    @Override
                    public void onProcessFailed(String errorCode, String message, String extra) {
                        MyToast.showToast(message);
                    }
                });
                break;
            case R.id.img_id_two:
                // Back-side scan does the same with id2file and img_two, without reading any field
                // from the OCR data.
                OcrSDKKit.getInstance().startProcessOcr(this, OcrType.IDCardOCR_BACK, null, new ISDKKitResultListener() {
                    @Override
                    public void onProcessSucceed(String data, String imageBase64, String extra) {
                        byte[] bytes = Base64.decode(imageBase64, Base64.DEFAULT);
                        Bitmap bitmap = EditTextUtils.compressImage(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                        img_id_two.setImageBitmap(bitmap);
                        id2path = BitmapUtils.saveBitmapToFile(id2file, bitmap, DoctorCertifiedNextActivity.this);
                        img_two = ThydEncrypt.encryptToBase64String(Base64.decode(EditTextUtils.getBitmapStrBase64(bitmap), Base64.DEFAULT));
                        needSave = true;
                    }

                    @Override
                    public void onProcessFailed(String errorCode, String message, String extra) {
                        MyToast.showToast(message);
                        Log.e("onProcessFailed", "message:" + message + "   errorCode:" + errorCode);
                    }
                });
                break;
            case R.id.login_reg_but:


                //-------多余标签去除
                fanWei = tagText.toString().replaceAll("\\[|\\]", "").replaceAll(", ", ",");
                // tagText ["外科", "内科"] prints as "[外科, 内科]" and becomes "外科,内科"; an empty list
                // prints "[]", becomes "" and stops here.
                if (TextUtils.isEmpty(fanWei)) {
                    MyToast.showToast("请填写诊治范围");
                    return;
                }
                if (TextUtils.isEmpty(img_one)) {
                    MyToast.showToast("请上传身份证正面");
                    return;
                }
                if (TextUtils.isEmpty(img_two)) {
                    MyToast.showToast("请上传身份证反面");
                    return;
                }
                //资质图片
                if (TextUtils.isEmpty(DocImg_1) && (pictureSelectorUtils1.getFiles() == null || pictureSelectorUtils1.getFiles().size() < 2)) {
                    // Reached when no server paths are known and fewer than two local pictures are
                    // picked; the title grid below follows the same rule.
                    MyToast.showToast("请上传完整医生资质证书");
                    return;
                }
                //职称图片
                if (TextUtils.isEmpty(DocImg_2) && (pictureSelectorUtils2.getFiles() == null || pictureSelectorUtils2.getFiles().size() < 2)) {
                    MyToast.showToast("请上传医生职称证书");
                    return;
                }
                if (byteArray == null) {
                    MyToast.showToast("请签名");
                    return;
                }
                if (!checkbox.isChecked()) {
                    MyToast.showToast("请阅读并同意医生协议");
                    return;
                }


                // Uploads run as a chain: grid 1 first, whose callback moves on to grid 2 or
                // doctorApply; returning here keeps doctorApply from also being called now.
                if (pictureSelectorUtils1.getFiles() != null && pictureSelectorUtils1.getFiles().size() > 0) {
                    upAddImage1();
                    return;
                }
                // Only reached when grid 1 has no local files.
                if (pictureSelectorUtils2.getFiles() != null && pictureSelectorUtils2.getFiles().size() > 0) {
                    upAddImage2();
                    return;
                }

                // Both grids already hold server paths, so the application goes out at once.
                doctorApply();
                break;
            // The SIGN_REQUEST result comes back through onActivityResult.
            case R.id.image:
                //跳转签名页面
                startActivityForResult(new Intent(this, SignatureActivity.class), SIGN_REQUEST);
                break;
            case R.id.user_yisheng:
                // Opens the agreement text of type "dp", the same type agreeUserPrivacy later
                // reports as agreed.
                Bundle bundle = new Bundle();
                bundle.putString("PRIVACY_NAME", "医生协议");
                bundle.putString("PRIVACY_TYPE", "dp");
                toOtherActivity(UserProtocolActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Uploads grid 1's picked files and, on code 0 with at least one result, replaces DocImg_1
     * with the returned paths, each followed by a comma, e.g. two uploads give "p1,p2,".
     */
    private void upAddImage1() {
        RefrushUtil.setLoading(this, true);
        // 上传图片
        ApiOne.resourceUploadImages("MeCertificationNextActivity", pictureSelectorUtils1.getFiles(), new NetCallback<BaseResponseBean<List<UploadBean>>>() {
            @Override
            public BaseResponseBean<List<UploadBean>> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetList(response, UploadBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // A transport failure only hides the loading state; nothing is shown and DocImg_1
                // is kept.
                RefrushUtil.setLoading(DoctorCertifiedNextActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<List<UploadBean>> response) {
                if (response.getCode() == 0) {
                    //拼接图片地址
                    DocImg_1 = "";
                    List<UploadBean> data = response.getData();
                    if (data != null && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            UploadBean uploadBean = data.get(i);
                            DocImg_1 += uploadBean.getFilePath() + ",";
                        }
                        //继续上传职称图片或提交申请
                        if (pictureSelectorUtils2.getFiles() != null && pictureSelectorUtils2.getFiles().size() > 0) {
                            upAddImage2();
                        } else {
                            doctorApply();
                        }
                        // Returns with loading still on, since the next request in the chain takes
                        // over the indicator.
                        return;
                    }
                } else NetCodeUtils.handleCode(response);
                // Reached on a non-zero code or an empty result list; the chain stops here.
                RefrushUtil.setLoading(DoctorCertifiedNextActivity.this, false);
            }

        });
    }


    /**
     * Same as upAddImage1 for the title grid, and on success always ends the chain in doctorApply.
     */
    private void upAddImage2() {
        RefrushUtil.setLoading(this, true);
        // 上传图片
        ApiOne.resourceUploadImages("MeCertificationNextActivity", pictureSelectorUtils2.getFiles(), new NetCallback<BaseResponseBean<List<UploadBean>>>() {
            @Override
            public BaseResponseBean<List<UploadBean>> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetList(response, UploadBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(DoctorCertifiedNextActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<List<UploadBean>> response) {
                if (response.getCode() == 0) {
                    List<UploadBean> data = response.getData();
                    DocImg_2 = "";
                    if (data != null && data.size() > 0) {

                        for (int i = 0; i < data.size(); i++) {
                            UploadBean uploadBean = data.get(i);
                            DocImg_2 += uploadBean.getFilePath() + ",";
                        }
                        //提交申请
                        doctorApply();
                        return;
                    }
                } else NetCodeUtils.handleCode(response);
                RefrushUtil.setLoading(DoctorCertifiedNextActivity.this, false);
            }
        });
    }


    //医生申请认证
    private void doctorApply() {
        // Builds the request from the fields; each image list is split on commas, deduplicated in
        // order and rejoined, and needs two distinct paths, e.g. "a.jpg,b.jpg,a.jpg," gives
        // "a.jpg,b.jpg" and passes, while "a.jpg,a.jpg," leaves one entry and fails.
        Map<String, Object> map = new HashMap<>();
        map.put("serviceScope", fanWei);
        map.put("identityFront", img_one);
        map.put("identityBack", img_two);
        map.put("identityId", idUser);
        // String.split drops trailing empty strings, so the comma after the last path adds no
        // blank entry.
        List<String> stringList = Arrays.asList(DocImg_1.split(","));
        // 使用 LinkedHashSet 去重并保持顺序
        LinkedHashSet<String> set = new LinkedHashSet<>(stringList);
        // 重新构建去重后的 List
        List<String> uniqueList = new ArrayList<>(set);
        // 拼接真实值
        String realValues = String.join(",", uniqueList);
        //去重后不能少于两个
        if (uniqueList.size() < 2) {
            RefrushUtil.setLoading(this, false);
            MyToast.showToast("请上传资质证件材料,参考具体示例");
            return;
        }
        map.put("doctorQualificationFile", realValues);
        List<String> stringList2 = Arrays.asList(DocImg_2.split(","));
        // 使用 LinkedHashSet 去重并保持顺序
        LinkedHashSet<String> set2 = new LinkedHashSet<>(stringList2);
        // 重新构建去重后的 List
        List<String> uniqueList2 = new ArrayList<>(set2);
        String realValues2 = String.join(",", uniqueList2);
        if (uniqueList2.size() < 2) {
            RefrushUtil.setLoading(this, false);
            MyToast.showToast("请上传职称证件材料,参考具体示例");
            return;
        }
        map.put("doctorAbilityFile", realValues2);
        // Base64.DEFAULT output of the signature bytes includes line breaks, as that flag defines.
        map.put("sign", Base64.encodeToString(byteArray, Base64.DEFAULT));
        // Marks this request as step two of the application.
        map.put("stepNumber", 2);
        RefrushUtil.setLoading(this, true);
        ApiDoc.doctorApply("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, final Exception e) {
                RefrushUtil.setLoading(DoctorCertifiedNextActivity.this, false);
            }

            @Override
            public void onResponse(final BaseResponseBean response) {
                RefrushUtil.setLoading(DoctorCertifiedNextActivity.this, false);
                // On success the screen closes, the agreement is reported, and the step-two
                // snapshot and both saved ID image files are removed; finish() only requests
                // closing, so the calls after it still run.
                if (response.getCode() == 0) {
                    MyToast.showToast("认证资料提交成功，请等待审核");
                    finish();
                    agreeUserPrivacy();
                    //清空医生认证第二步过程数据
                    UserSpUtils.removeDoctorApplyStep2Info();
                    //清空临时文件
                    BitmapUtils.removeFile(id1file, DoctorCertifiedNextActivity.this);
                    BitmapUtils.removeFile(id2file, DoctorCertifiedNextActivity.this);
                } else NetCodeUtils.handleCode(response);
            }
        });
    }


    /**
     * Takes the signature bytes from the "bitmap" extra; scaling is posted to the image view so
     * its width and height are read after layout.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SIGN_REQUEST && resultCode == RESULT_OK) {
            if (data != null) {
                byteArray = data.getByteArrayExtra("bitmap");
                final Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                mIVSign.post(new Runnable() {
                    @Override
                    public void run() {
                        //控件宽高
                        int viewWidth = mIVSign.getWidth();
                        int viewHeight = mIVSign.getHeight();
                        //高清图片显示
                        Bitmap scaleBitmap = BitmapUtils.createScaleBitmap(bitmap, viewWidth, viewHeight);
                        mIVSign.setImageBitmap(scaleBitmap);
                    }
                });

            }
        }

    }


    /**
     * Reports agreement to the doctor protocol with one item: the user version from
     * SP_System_Util, parsed with Integer.valueOf, and type "dp". The reply and any error are
     * ignored.
     */
    private void agreeUserPrivacy() {
        Map<String, Object> map = new HashMap<>();
        List<ProtocolItem> protocolItems = new ArrayList<>();
        //同意医生协议
        protocolItems.add(new ProtocolItem(Integer.valueOf(SP_System_Util.getUserVersion()), "dp"));
        map.put("agree", true);
        map.put("protocolItems", protocolItems);
        ApiOne.agreeUserPrivacy("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception exception) {
            }

            @Override
            public void onResponse(BaseResponseBean response) {

            }
        });
    }


    /**
     * Fetches the last submitted application: a fail message reveals jujuetishi with the message
     * and platform advice, non-empty certificate path lists replace DocImg_1 and DocImg_2, and
     * syncApplyInfoToUi(null) then renders from the current fields. Errors are ignored.
     */
    private void doctorApplyV2Select() {
        ApiDoc.doctorApplyV2Select("", new NetCallback<BaseResponseBean<DoctorApplyBean>>() {
            @Override
            public BaseResponseBean<DoctorApplyBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, DoctorApplyBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(BaseResponseBean<DoctorApplyBean> response) {
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        DoctorApplyBean doctorApplyBean = response.getData();
                        if (!TextUtils.isEmpty(doctorApplyBean.getFailMessage())) {
                            ViewUtils.show(jujuetishi);
                            jujuetishi.setText("失败信息：" + doctorApplyBean.getFailMessage() + "\n平台建议：" + doctorApplyBean.getPlateAdvice());
                        } else {
                            ViewUtils.hide(jujuetishi);
                        }

                        if (!TextUtils.isEmpty(doctorApplyBean.getDoctorQualificationFile())) {
                            DocImg_1 = doctorApplyBean.getDoctorQualificationFile();
                        }
                        if (!TextUtils.isEmpty(doctorApplyBean.getDoctorAbilityFile())) {
                            DocImg_2 = doctorApplyBean.getDoctorAbilityFile();
                        }
                        syncApplyInfoToUi(null);
                    }
                } else NetCodeUtils.handleCode(response);
            }
        });
    }


    //批量添加标签
    private void setData(List<String> list) {
        // Replaces all tags with the list. It clears the three lists and every child of the flow
        // layout, including the input box, which the caller must add back.
        tagView.clear();
        tagViewState.clear();
        tagText.clear();
        layout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final TextView temp = getTag(list.get(i));
            tagView.add(temp);
            layout.addView(temp);
            tagText.add(list.get(i));
            // Same two-click removal as for typed tags; here both the box and the add button are
            // shown again below six tags.
            temp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //当前需要操作的按钮的索引值
                    int index = tagView.indexOf(temp);
                    //这个按钮这次被点，需要被删除
                    if (index < 0 || tagViewState.get(index)) {
                        layout.removeView(temp);
                        tagView.remove(index);
                        tagText.remove(index);
                        tagViewState.remove(index);
                        if (tagView.size() < 6) {
                            ViewUtils.show(editText);
                            ViewUtils.show(add_tag);
                        }

                    }
                    //这个按钮被第一次点，只需要被选择，再次点击才会被删除
                    else {
                        temp.setText(temp.getText() + " ×");
                        temp.setBackgroundResource(R.drawable.tag_selected);
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        tagViewState.set(index, true);

                    }
                }
            });
        }
        // States are appended after the loop, so all tags start unmarked and the lists line up
        // once setData returns.
        for (int i = 0; i < list.size(); i++) {
            tagViewState.add(false);
        }
    }


    /**
     * Writes only when needSave is set, and clears the flag first so repeated calls write once per
     * edit. For each grid the snapshot holds the local file paths with the local flag true when
     * files are picked, otherwise the server path list with the flag false.
     */
    private void saveApplyDataToSp() {
        //用户没有编辑过基础信息或者用户编辑了基础信息但是服务器认证资料还没拉取下来,基础信息无法保存
        if (!needSave) {
            return;
        }
        //保存数据
        needSave = false;
        DoctorApplyStep2Info applyStep2Info = new DoctorApplyStep2Info();
        //-------多余标签去除
        fanWei = tagText.toString().replaceAll("\\[|\\]", "").replaceAll(", ", ",");

        // e.g. picked files /x/a.jpg and /x/b.jpg give "/x/a.jpg,/x/b.jpg".
        if (pictureSelectorUtils1.getFiles() != null && pictureSelectorUtils1.getFiles().size() > 0) {
            List<File> files = pictureSelectorUtils1.getFiles();
            String[] strArray = new String[files.size()];
            int index = 0;
            // 使用增强的for循环遍历List<File>，并将每个文件的路径添加到数组
            for (File file : files) {
                strArray[index++] = file.getPath();
            }
            DocImg_1_local_file = String.join(",", strArray);
            applyStep2Info.setDocImg_1(DocImg_1_local_file);
            applyStep2Info.setDocImg_1_local(true);
        } else {
            DocImg_1_local_file = "";
            applyStep2Info.setDocImg_1(DocImg_1);
            applyStep2Info.setDocImg_1_local(false);
        }
        if (pictureSelectorUtils2.getFiles() != null && pictureSelectorUtils2.getFiles().size() > 0) {
            List<File> files = pictureSelectorUtils2.getFiles();
            String[] strArray = new String[files.size()];
            int index = 0;
            // 使用增强的for循环遍历List<File>，并将每个文件的路径添加到数组
            for (File file : files) {
                strArray[index++] = file.getPath();
            }
            DocImg_2_local_file = String.join(",", strArray);
            applyStep2Info.setDocImg_2(DocImg_2_local_file);
            applyStep2Info.setDocImg_2_local(true);
        } else {
            DocImg_2_local_file = "";
            applyStep2Info.setDocImg_2(DocImg_2);
            applyStep2Info.setDocImg_2_local(false);
        }
        applyStep2Info.setFanWei(fanWei);
        applyStep2Info.setId1path(id1path);
        applyStep2Info.setId2path(id2path);
        applyStep2Info.setIdUser(idUser);
        // The snapshot is tagged with the current user id and modify time; loadApplyDataFromSp
        // discards a snapshot that belongs to another user.
        applyStep2Info.setModifyTime(System.currentTimeMillis());
        applyStep2Info.setUserId(UserSpUtils.getUserId());
        UserSpUtils.setDoctorApplyStep2Info(GsonUtils.GsonString(applyStep2Info));
    }

    /**
     * Returns the stored snapshot only when it parses and its user id, compared as Long values,
     * equals the current user's; another user's snapshot is deleted and null is returned.
     */
    private DoctorApplyStep2Info loadApplyDataFromSp() {
        String doctorApplyStep2Info = UserSpUtils.getDoctorApplyStep2Info();

        if (TextUtils.isEmpty(doctorApplyStep2Info)) {
            return null;
        }

        DoctorApplyStep2Info applyStep2Info = GsonUtils.GsonToBean(doctorApplyStep2Info, DoctorApplyStep2Info.class);

        if (applyStep2Info == null ||
                Objects.equals(Long.valueOf(applyStep2Info.getUserId()), Long.valueOf(UserSpUtils.getUserId()))) {
            return applyStep2Info;
        }
        UserSpUtils.removeDoctorApplyStep2Info();
        return null;
    }


    /**
     * Copies a given snapshot into the fields (null keeps the current fields, as after the server
     * fetch), then renders the tags, the ID images reloaded from their fixed files, and, for each
     * grid with no picked files, the saved list as server URLs or as local files that still exist.
     */
    private void syncApplyInfoToUi(DoctorApplyStep2Info netApplyStep2Info) {
        if (netApplyStep2Info != null) {
            fanWei = netApplyStep2Info.getFanWei();
            DocImg_1_local = netApplyStep2Info.getDocImg_1_local();
            DocImg_2_local = netApplyStep2Info.getDocImg_2_local();
            // The local flag picks which field takes the saved path list; the other field keeps
            // its value.
            if (DocImg_1_local) {
                DocImg_1_local_file = netApplyStep2Info.getDocImg_1();
            } else {
                DocImg_1 = netApplyStep2Info.getDocImg_1();
            }
            if (DocImg_2_local) {
                DocImg_2_local_file = netApplyStep2Info.getDocImg_2();
            } else {
                DocImg_2 = netApplyStep2Info.getDocImg_2();
            }
            // Empty saved values do not overwrite what is already set.
            if (!TextUtils.isEmpty(netApplyStep2Info.getId1path())) {
                id1path = netApplyStep2Info.getId1path();
            }
            if (!TextUtils.isEmpty(netApplyStep2Info.getId2path())) {
                id2path = netApplyStep2Info.getId2path();
            }
            if (!TextUtils.isEmpty(netApplyStep2Info.getIdUser())) {
                idUser = netApplyStep2Info.getIdUser();
            }
        }
        //显示诊治范围标签
        if (!TextUtils.isEmpty(fanWei)) {
            List<String> list = Arrays.asList(fanWei.split(","));
            setData(list);
        }
        //输入框可能仍在布局中，不能重复添加
        if (editText.getParent() == null) {
            layout.addView(editText);
        }

        // Images are read from the fixed file names; id1path only tells whether a file was saved.
        // img_one is re-encrypted from the loaded bitmap so submit works after restore.
        if (!TextUtils.isEmpty(id1path)) {
            Bitmap decodeBitmap = BitmapUtils.loadBitmapFromFile(id1file, this);
            if (decodeBitmap != null) {
                img_id_one.setImageBitmap(decodeBitmap);
                img_one = ThydEncrypt.encryptToBase64String(Base64.decode(EditTextUtils.getBitmapStrBase64(decodeBitmap), Base64.DEFAULT));
            }
        }
        if (!TextUtils.isEmpty(id2path)) {
            Bitmap decodeBitmap = BitmapUtils.loadBitmapFromFile(id2file, this);
            if (decodeBitmap != null) {
                img_id_two.setImageBitmap(decodeBitmap);
                img_two = ThydEncrypt.encryptToBase64String(Base64.decode(EditTextUtils.getBitmapStrBase64(decodeBitmap), Base64.DEFAULT));
            }
        }

        //还没有选择本地图片时，显示已有的资质图片
        boolean unSelected1 = pictureSelectorUtils1.getFiles() == null || pictureSelectorUtils1.getFiles().size() == 0;
        if (unSelected1 && (!TextUtils.isEmpty(DocImg_1) || !TextUtils.isEmpty(DocImg_1_local_file))) {
            List<String> temp1;
            // Appending the missing trailing comma lets the delete listener remove the last path
            // with the same "path," pattern, e.g. "a.jpg,b.jpg" becomes "a.jpg,b.jpg," and
            // deleting b.jpg leaves "a.jpg,".
            if (!TextUtils.isEmpty(DocImg_1) && !DocImg_1.endsWith(",")) {
                DocImg_1 += ",";
            }
            // Local paths are used when the list is flagged local or there are no server paths.
            if (TextUtils.isEmpty(DocImg_1) || DocImg_1_local) {
                temp1 = Arrays.asList(DocImg_1_local_file.split(","));
            } else {
                temp1 = Arrays.asList(DocImg_1.split(","));
            }

            List<LocalMedia> list = new ArrayList<>();

            for (int i = 0; i < temp1.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                String filePath = temp1.get(i);
                if (!TextUtils.isEmpty(filePath)) {
                    if (!DocImg_1_local) {
                        // Server paths are shown by prefixing NetConstant.IMAGE_HOME_UR; local
                        // paths are kept only if the file still exists.
                        localMedia.setPath(NetConstant.IMAGE_HOME_UR + filePath);
                        list.add(localMedia);
                    } else {
                        if (FileUtils.fileIsExist(filePath)) {
                            localMedia.setPath(filePath);
                            list.add(localMedia);
                        }
                    }
                }

            }
            pictureSelectorUtils1.getmAdapter1().setList(list);
            pictureSelectorUtils1.getmAdapter1().notifyDataSetChanged();

            // Deleting a grid item removes its path from DocImg_1 twice, once with the
            // IMAGE_HOME_UR prefix stripped for server paths and once as is; both forms need the
            // trailing comma. It also raises needSave.
            pictureSelectorUtils1.getmAdapter1().setOnItemDelClickListener(new GridImageAdapter.OnItemDelClickListener() {
                @Override
                public void OnItemDelClick(RecyclerView.ViewHolder viewHolder, int position, View view, LocalMedia media) {
                    //医生认证，资质照片
                    if (!TextUtils.isEmpty(media.getPath())) {
                        DocImg_1 = DocImg_1.replace(media.getPath().replace(NetConstant.IMAGE_HOME_UR, "") + ",", "");
                        DocImg_1 = DocImg_1.replace(media.getPath() + ",", "");
                        needSave = true;
                    }

                }
            });
            // For local snapshots the adapter items are turned back into Files, so getFiles()
            // reports them and submit uploads them again; the loop reads the adapter by the built
            // list's size.
            if (DocImg_1_local) {
                List<File> males = new ArrayList<>(list.size());
                List<LocalMedia> data1 = pictureSelectorUtils1.getmAdapter1().getData();
                for (int i = 0; i < list.size(); i++) {
                    males.add(new File(data1.get(i).getPath()));
                }
                pictureSelectorUtils1.setFiles(males);
            }
        }

        //还没有选择本地图片时，显示已有的职称图片
        boolean unSelected2 = pictureSelectorUtils2.getFiles() == null || pictureSelectorUtils2.getFiles().size() == 0;
        // Same restore as above for the title grid, using DocImg_2 and its local flag.
        if (unSelected2 && (!TextUtils.isEmpty(DocImg_2) || !TextUtils.isEmpty(DocImg_2_local_file))) {
            List<String> temp1;
            if (!TextUtils.isEmpty(DocImg_2) && !DocImg_2.endsWith(",")) {
                DocImg_2 += ",";
            }
            if (TextUtils.isEmpty(DocImg_2) || DocImg_2_local) {
                temp1 = Arrays.asList(DocImg_2_local_file.split(","));
            } else {
                temp1 = Arrays.asList(DocImg_2.split(","));
            }

            List<LocalMedia> list = new ArrayList<>();

            for (int i = 0; i < temp1.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                String filePath = temp1.get(i);
                if (!TextUtils.isEmpty(filePath)) {
                    if (!DocImg_2_local) {
                        localMedia.setPath(NetConstant.IMAGE_HOME_UR + filePath);
                        list.add(localMedia);
                    } else {
                        if (FileUtils.fileIsExist(filePath)) {
                            localMedia.setPath(filePath);
                            list.add(localMedia);
                        }
                    }
                }

            }
            pictureSelectorUtils2.getmAdapter1().setList(list);
            pictureSelectorUtils2.getmAdapter1().notifyDataSetChanged();

            pictureSelectorUtils2.getmAdapter1().setOnItemDelClickListener(new GridImageAdapter.OnItemDelClickListener() {
                @Override
                public void OnItemDelClick(RecyclerView.ViewHolder viewHolder, int position, View view, LocalMedia media) {
                    //医生职称，照片
                    if (!TextUtils.isEmpty(media.getPath())) {
                        DocImg_2 = DocImg_2.replace(media.getPath().replace(NetConstant.IMAGE_HOME_UR, "") + ",", "");
                        DocImg_2 = DocImg_2.replace(media.getPath() + ",", "");
                        needSave = true;
                    }

                }
            });
            if (DocImg_2_local) {
                List<File> males = new ArrayList<>(list.size());
                List<LocalMedia> data1 = pictureSelectorUtils2.getmAdapter1().getData();
                for (int i = 0; i < list.size(); i++) {
                    males.add(new File(data1.get(i).getPath()));
                }
                pictureSelectorUtils2.setFiles(males);
            }

        }

    }


    /**
     * Every resume after the first rereads the snapshot, which onPause has just written if edits
     * were pending; with no snapshot, syncApplyInfoToUi(null) re-renders from the current fields.
     */
    @Override
    protected void onResume() {
        if (reloadDataOnResume) {
            syncApplyInfoToUi(loadApplyDataFromSp());
        } else {
            reloadDataOnResume = true;
        }
        super.onResume();
    }


    /**
     * Saves pending edits whenever the screen leaves the foreground, which is what lets onResume
     * and a later launch restore them.
     */
    @Override
    protected void onPause() {
        saveApplyDataToSp();
        super.onPause();
    }



}
