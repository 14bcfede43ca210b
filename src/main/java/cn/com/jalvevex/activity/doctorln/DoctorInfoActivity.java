/*
 * Shows and edits a doctor's certification profile: it loads the saved record from the server,
 * fills the form, and sends the edited values back after the user confirms. initData fetches the
 * record through getDocInfo, and getDocInfo's callback calls setEtView to build the service-scope
 * tag area in the flow layout. Three parallel lists (tagView, textString, tagViewState) track the
 * tags, and a field is shown for adding up to six. Pickers set region, department and title, and a
 * chosen or photographed avatar is uploaded to get its server path. The submit button checks every
 * field and then saveInfo posts them as one map.
 */
package cn.com.jalvevex.activity.doctorln;

import android.Manifest;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.me.MeAddressActivity;
import cn.com.jalvevex.adapter.menounadapter.GlideEngine;
import cn.com.jalvevex.api.ApiDoc;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.UploadBean;
import cn.com.jalvevex.bean.me.DoctorApplyBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.PermissionUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.Flowlayout;
import cn.com.jalvevex.view.dialog.ShoppingDialog;
import cn.com.jalvevex.view.popu.PopuMeHead;
import cn.com.jalvevex.view.popu.PopuSee;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Activity that is also the shared click listener for the pickers, the avatar popup and the submit
 * button; onClick routes each click by view id.
 */
public class DoctorInfoActivity extends BaseActivity implements View.OnClickListener  {

    @BindView(R.id.login_reg_but)
    Button login_reg_but;
    @BindView(R.id.doctor_cer_2)
    EditText doctor_cer_2;
    @BindView(R.id.doctor_cer_3)
    TextView doctor_cer_3;
    @BindView(R.id.doctor_cer_4)
    TextView doctor_cer_4;
    @BindView(R.id.doctor_cer_5)
    TextView doctor_cer_5;
    @BindView(R.id.org_name)
    EditText org_name;
    @BindView(R.id.flow)
    Flowlayout layout;
    /**
     * Tag input field created in setEtView, so it stays null until getDocInfo's callback has run.
     */
    EditText editText;
    /**
     * Layout params with 30px left and top margins, shared by the input field and every tag that
     * getTag creates.
     */
    LinearLayout.LayoutParams params;
    @BindView(R.id.text_but)
    TextView button;
    /**
     * Tags kept in three parallel lists, where index i in each list refers to the same tag: its
     * view, its plain text (with no " ×" suffix) and whether it is marked for deletion. Every
     * removal takes the same index out of all three lists.
     */
    private  List<TextView> tagView = new ArrayList<>();
    private  List<String> textString = new ArrayList<>();
    private  List<Boolean> tagViewState = new ArrayList<>();
    CityPickerView mPicker = new CityPickerView();
    /**
     * Region id sent as unitRegionId; it stays 0 until the server record or the city picker sets
     * it.
     */
    private Integer regionId = 0;
    @BindView(R.id.see_img)
    TextView see_img;
    /**
     * Rebuilt each time initCustomOptionPicker runs, so it always holds the picker opened most
     * recently.
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * Server path of the avatar, taken from the loaded record or from a finished upload;
     * submitting is blocked while it is empty.
     */
    String touxiangUrl;
    String introduce;
    String address;
    String orgName;
    String department;
    String titleDoc;
    /**
     * Service scope as one comma-joined string, for example "a,b", built from textString when the
     * form is submitted.
     */
    String zhenzhifanwei;
    @BindView(R.id.img_me_head)
    ImageView img_me_head;
    /**
     * Options offered by the department picker on doctor_cer_4; the index the picker returns
     * points into this array.
     */
    private String[] classroom = {"妇科/中医妇科", "产科", "皮肤科", "肺病（呼吸）科", "脾胃消化科", "风湿病科", "神经内/外科", "儿科/中医儿科", "肾病科", "内分泌科", "眼科", "耳鼻喉科", "心理科", "骨伤科", "肛肠科", "肿瘤科", "针灸科", "治未病科", "中医全科", "中西医结合内科", "周围血管科", "口腔科", "乳腺甲状腺外科", "疼痛科", "推拿科", "老年病科", "康复科", "营养科", "肝病科", "脑病科", "急诊科", "中医疑难病科", "心血管病科", "中医经典科", "男科", "体检中心"};
    /**
     * Options offered by the title picker on doctor_cer_5.
     */
    private String[] titles = {"主治医师", "副主任医师/副教授", "主任医师/教授", "康复技师", "康复医师", "主管护师", "主任/副主任护师"};

    @BindView(R.id.rl_address)
    RelativeLayout rl_address;

    @Override
    protected void initEvent() {
        // Caps the introduction at MAX_NUM characters and updates the remaining-count label on
        // each edit.
        doctor_cer_2.addTextChangedListener(watcher);
        doctor_cer_3.setOnClickListener(this);
        doctor_cer_4.setOnClickListener(this);
        doctor_cer_5.setOnClickListener(this);
        login_reg_but.setOnClickListener(this);
        rl_address.setOnClickListener(this);
        see_img.setOnClickListener(this);

        img_me_head.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        // The city picker must be bound to this activity before the region click calls
        // showCityPicker.
        mPicker.init(this);

        // Also builds the tag area, since setEtView is called only from this request's callbacks.
        getDocInfo();
    }

    /**
     * 获取认证信息
     */
    private void getDocInfo(){
        ApiDoc.doctorApplyV2Select("MeFragment", new NetCallback<BaseResponseBean<DoctorApplyBean>>() {
            @Override
            public BaseResponseBean<DoctorApplyBean> parseNetworkResponse(String response) throws Exception {
                // Parses the JSON body into a BaseResponseBean whose data is a DoctorApplyBean.
                return GsonUtils.GsonToNetObject(response, DoctorApplyBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast("加载失败");
                // On a network error the tag area is still built, with no tags, so the user can
                // add them by hand.
                setEtView(null);
            }

            @Override
            public void onResponse(BaseResponseBean<DoctorApplyBean> response) {
                // Code 0 is success and any other code goes to NetCodeUtils. A failed request
                // leaves the form empty.
                if (response.getCode() == 0) {

                    DoctorApplyBean data = response.getData();
                    if (data != null) {

                        // Caches the server values, so the avatar path and region id carry over
                        // unchanged if the user does not touch them; the text fields are read
                        // again from the views on submit.
                        touxiangUrl = data.getPicture();
                        introduce = data.getDoctorInfo();
                        address = data.getRegionName();
                        orgName = data.getOrganizationName();
                        department = data.getCategoryName();
                        titleDoc = data.getDoctorTitle();
                        // Keeps the stored region id, so submitting without reopening the city
                        // picker sends the same region.
                        regionId = data.getUnitRegionId();
                        zhenzhifanwei = data.getServiceScope();

                        if (!TextUtils.isEmpty(data.getPicture())) {
                            // Builds the full image URL from the image host prefix and the stored
                            // path, after EditTextUtils.setUrlisOk adjusts the path.
                            String url = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(data.getPicture());
                            ImageLoader.loadRound(DoctorInfoActivity.this, url, img_me_head);
                        }

                        // Builds the tag area from the comma-separated scope before the text
                        // fields are filled.
                        setEtView(data.getServiceScope());

                        if (!TextUtils.isEmpty(data.getDoctorInfo())) {
                            doctor_cer_2.setText(data.getDoctorInfo());
                        }

                        if (!TextUtils.isEmpty(data.getRegionName())) {
                            doctor_cer_3.setText(data.getRegionName());
                        }

                        if (!TextUtils.isEmpty(data.getOrganizationName())) {
                            org_name.setText(data.getOrganizationName());
                        }


                        if (!TextUtils.isEmpty(data.getCategoryName())) {
                            doctor_cer_4.setText(data.getCategoryName());
                        }

                        if (!TextUtils.isEmpty(data.getDoctorTitle())) {
                            doctor_cer_5.setText(data.getDoctorTitle());
                        }


                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /** 初始化标签输入区域 */
    private void setEtView(String serviceScope){

        // Builds the tag area: it creates the input field, adds the tags from serviceScope, then
        // wires the add button, the Enter and Backspace keys and the text watcher. It should run
        // once per screen, because each call creates a new input field and adds it to the layout
        // again.
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(30, 30, 0, 0);

        // Uses the application context, so this view is not tied to the activity's theme.
        editText = new EditText(getApplicationContext());
        editText.setHint("点击添加标签");
        editText.setGravity(Gravity.CENTER);
        editText.setMinEms(6);
        // Drops a typed single space and limits each tag to 5 characters, so tags carry no spaces
        // that would clash with the ", " separator removed on submit.
        editText.setFilters(new InputFilter[]{filter,new InputFilter.LengthFilter(5)});
        //设置字体的大小
        editText.setTextSize(15);
        //设置背景和字体颜色
        editText.setBackgroundResource(R.drawable.tag_edit);

        editText.setHintTextColor(Color.parseColor("#b4b4b4"));
        editText.setTextColor(Color.parseColor("#000000"));

        editText.setLayoutParams(params);

        // A stored scope of "a,b,c" becomes three tags, "a", "b" and "c", all starting unmarked.
        if (!TextUtils.isEmpty(serviceScope)) {
            String[] arr = serviceScope.split(",");
            setData(Arrays.asList(arr));
        }


        // Six is the tag limit. A loaded record with six or more tags hides both the field and the
        // add button, so no further tag can be typed.
        if (tagView != null && tagView.size()>=6){
            //标签已满时隐藏输入框和添加按钮
            ViewUtils.hide(editText);
            ViewUtils.hide(button);
        }
        //将editText也作为一个childView添加
        layout.addView(editText);



        // The add button does the same work as the Enter key below. It ignores empty text, clears
        // duplicates, then appends the tag to all three lists and to the layout.
        button.setOnClickListener((v) -> {

            final String str = editText.getText().toString();

            //文字为空时不添加
            if (str.equals("")){return;}

            //如果添加了重复的标签 则不添加
            for (TextView tag: tagView) {if (tag.getText().toString().equals(str)){ Log.e("tag","重复添加");editText.setText("");editText.requestFocus();return;}}

            // getTag gives the new view the shared params and the normal tag style.
            final TextView temp = getTag(editText.getText().toString());
            tagView.add(temp);
            textString.add(editText.getText().toString());
            // The tag is stored as marked, but the setText("") at the end of this handler fires
            // onTextChanged, which unmarks every tag. The new tag therefore settles unmarked with
            // the normal background.
            tagViewState.add(true);

            // Reaching six tags hides the soft keyboard for the focused view and removes the field
            // from the layout, while the add button stays visible.
            if (tagView != null && tagView.size()>=6){
                //标签已满时隐藏键盘和输入框
                View view = getCurrentFocus();
                EditTextUtils.hideSoftInput(DoctorInfoActivity.this,view.getWindowToken());
                editText.setVisibility(View.GONE);
            }
            // Clicking a tag works in two steps: the first click marks it with " ×" and the
            // selected background, and a second click removes it.
            temp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断当前标签是否是选中状态
                    final int index = tagView.indexOf(temp);
                    // indexOf finds the tag's current position each time, because earlier removals
                    // shift the indexes in all three lists.
                    if (tagViewState.get(index) == false){//当前标签未被选中时 将其设为选中状态

                        //在文字后追加空格和乘号
                        String temps = temp.getText() + " ×";
                        temp.setText(temps);
                        //设置背景
                        temp.setBackgroundResource(R.drawable.tag_selected);
                        //设置字体颜色
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        //将文字状态设置选中
                        tagViewState.set(index,true);
                    }else{
                        //点击时删除文字
                        layout.removeView(temp);
                        // Removes by the same index from all three lists, which keeps them
                        // aligned; the field is shown again once fewer than six tags remain.
                        tagView.remove(index);
                        textString.remove(index);
                        tagViewState.remove(index);
                        if (tagView.size()<6){
                            editText.setVisibility(View.VISIBLE);
                        }

                    }
                }
            });
            //将自定义的标签添加到FlowLayout中
            layout.addView(temp);

            //editText在添加文字的时候 自动的向后移动一个位置
            //为了这个问题 设置editText在添加一个textView后 将其再次移到最前方
            editText.bringToFront();

            //添加完文字后edit清空，并提醒
            editText.setText("");
            // Clearing the text triggers the watcher, which unmarks every tag, including the one
            // just added.
            editText.requestFocus();
        });
        //editText监听 回车和删除事件
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down events are handled, so each key press acts once and not again on
                // release.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Enter adds a tag, following the same steps as the add button.
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        final String str = editText.getText().toString();

                        //文字为空时,按回车不添加
                        if (str.equals("")){return true;}

                        //如果添加了重复的标签 则不添加
                        for (TextView tag: tagView) {
                            if (tag.getText().toString().equals(str)){
                                Log.e("tag","重复添加");
                                editText.setText("");
                                editText.requestFocus();
                                return true;
                            }
                        }

                        //创建标签
                        final TextView temp = getTag(editText.getText().toString());
                        //网格中添加的标签
                        tagView.add(temp);
                        //标签文字
                        textString.add(editText.getText().toString());
                        //标签状态
                        tagViewState.add(true);

                        if (tagView != null && tagView.size()>=6){
                            //标签已满时隐藏键盘和输入框
                            View view = getCurrentFocus();
                            EditTextUtils.hideSoftInput(DoctorInfoActivity.this,view.getWindowToken());
                            editText.setVisibility(View.GONE);
                        }
                        //为标签添加点击事件
                        temp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //判断当前标签是否是选中状态
                                final int index = tagView.indexOf(temp);
                                if (tagViewState.get(index) == false){//当前标签未被选中时 将其设为选中状态
                                    //在文字后追加空格和乘号
                                    String temps = temp.getText() + " ×";
                                    temp.setText(temps);
                                    //设置背景
                                    temp.setBackgroundResource(R.drawable.tag_selected);
                                    //设置字体颜色
                                    temp.setTextColor(Color.parseColor("#ffffff"));
                                    //将文字状态设置选中
                                    tagViewState.set(index,true);
                                }else{
                                    //点击时删除文字
                                    layout.removeView(temp);
                                    tagView.remove(index);
                                    textString.remove(index);
                                    tagViewState.remove(index);
                                    if (tagView.size()<6){
                                        editText.setVisibility(View.VISIBLE);
                                    }

                                }
                            }
                        });
                        //将自定义的标签添加到FlowLayout中
                        layout.addView(temp);

                        //editText在添加文字的时候 自动的向后移动一个位置
                        //为了这个问题 设置editText在添加一个textView后 将其再次移到最前方
                        editText.bringToFront();

                        //添加完文字后edit清空，并提醒
                        editText.setText("");
                        editText.requestFocus();

                        // Returning true consumes Enter, so the key's default action does not run.
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_DEL){
                        // Backspace acts on the last tag. If that tag is already marked, it is
                        // removed; if not, and the field is empty, it is marked. So two presses on
                        // an empty field first mark the last tag and then delete it.
                        int index = tagView.size()-1;
                        // With no tags the index is -1, and returning false leaves the key to the
                        // field's normal handling.
                        if(index < 0){return false;}
                        final TextView temp = tagView.get(index);
                        //区分当前TextView是被选中状态还是未选中状态
                        if (tagViewState.get(index)){
                            //删除被选中的标签
                            tagView.remove(temp);
                            //删除对应的文字状态
                            tagViewState.remove(index);
                            //删除当前标签文字
                            textString.remove(index);
                            //移除视图上的标签
                            layout.removeView(temp);
                        }else{
                            //当前输入框没有字体的时候才变成删除模式
                            if (editText.getText().toString().equals("")){
                                //在文字后追加空格和乘号
                                String temps = temp.getText() + " ×";
                                temp.setText(temps);
                                //设置背景
                                temp.setBackgroundResource(R.drawable.tag_selected);
                                //设置字体颜色
                                temp.setTextColor(ThemeHelper.getColor(R.color.white));
                                //将文字状态设置选中
                                tagViewState.set(index,true);
                            }
                        }
                    }
                }
                // Other keys, and Backspace after its tag handling, return false so the field
                // still applies its default editing.
                return false;
            }
        });
        //editText 文字变化时 如果有被选中的文字 则将其取消选中并切换字体颜色
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to the field's text unmarks every marked tag: it strips the " ×"
                // suffix, sets the state back to false and restores the normal background.
                for (int i=0;i<tagViewState.size();i++){
                    if (tagViewState.get(i) == true){
                        final TextView temp = tagView.get(i);
                        // Removes the " ×" added when the tag was marked, so a tag's text matches
                        // textString again.
                        String str = temp.getText().toString().replace(" ×","");
                        temp.setText(str);
                        tagViewState.set(i,false);
                        temp.setBackgroundResource(R.drawable.tag_normal);
                        temp.setTextColor(ThemeHelper.getColor(R.color.white));
                    }
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /** 创建标签 */
    private TextView getTag(String tag){
        // Creates one tag view with the 12sp size, normal background and white text, laid out with
        // the shared params.
        TextView button = new TextView(getApplicationContext());
        button.setTextSize(12);
        button.setBackgroundResource(R.drawable.tag_normal);
        button.setTextColor(ThemeHelper.getColor(R.color.white));
        button.setText(tag);
        // params must already exist, so tags can only be created after setEtView has started.
        button.setLayoutParams(params);
        return button;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //点击时按需隐藏键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // On each touch-down, EditTextUtils decides from the focused view and the touch event
            // whether to hide the keyboard.
            View v = getCurrentFocus();
            if (EditTextUtils.isShouldHideKeyBord(v, ev)) {
                EditTextUtils.hideSoftInput(DoctorInfoActivity.this,v.getWindowToken());
            }
        }
        // The event is always passed on to super, so views still receive the touch whether or not
        // the keyboard was hidden.
        return super.dispatchTouchEvent(ev);
    }

    /** 过滤空格输入 */
    private InputFilter filter = (source, start, end, dest, dstart, dend) -> {
        // Returning an empty string drops the inserted text, and returning null keeps it. Only a
        // source equal to a one-space string is dropped.
        if (source.equals(" ")) {
            //输入空格时丢弃
            return "";
        }
        return null;
    };

    /** 个人简介输入监听 限制最大字数并显示剩余字数 */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            Log.i("onTextChanged",charSequence.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            Log.i("beforeTextChanged",charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {
            Log.i("afterTextChanged",editable.toString());

            // Cuts the text back to MAX_NUM. The delete fires this watcher again, but the length
            // is then exactly MAX_NUM, so the second pass deletes nothing and the calls end.
            if (editable.length() > MAX_NUM) {
                editable.delete(MAX_NUM, editable.length());
            }
            // Shows the characters left; for example, 295 characters gives "5字".
            String leftNum = String.valueOf(MAX_NUM - editable.length());
            tvLeftNum.setText(leftNum + "字");
        }
    };
    /**
     * Largest number of characters allowed in the personal introduction.
     */
    private static final int MAX_NUM = 300;
    @BindView(R.id.tv_left_num)
    TextView tvLeftNum;

    /**
     * Adds the tags loaded from the server to the layout, to tagView and to textString, one per
     * entry and in the same order. Their states are added afterwards as false.
     */
    private void setData(final List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            TextView tag = getTag(list.get(i));
            final TextView temp = tag;
            tagView.add(temp);
            layout.addView(tag);
            textString.add(list.get(i));
            // A click on a loaded tag marks it, and a second click removes it. Removing a tag when
            // fewer than six remain shows both the field and the add button again.
            temp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断当前标签是否是选中状态
                    final int index = tagView.indexOf(temp);
                    if (tagViewState.get(index) == false){//当前标签未被选中时 将其设为选中状态
                        //在文字后追加空格和乘号
                        String temps = temp.getText() + " ×";
                        temp.setText(temps);
                        //设置背景
                        temp.setBackgroundResource(R.drawable.tag_selected);
                        //设置字体颜色
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        //将文字状态设置选中
                        tagViewState.set(index,true);
                    }else{
                        //点击时删除文字
                        layout.removeView(temp);
                        tagView.remove(index);
                        textString.remove(index);
                        tagViewState.remove(index);
                        if (tagView.size()<6){
                            ViewUtils.show(editText);
                            ViewUtils.show(button);
                        }
                    }
                }
            });
        }
        //已有标签初始均为未选中状态
        for (int i=0;i<list.size();i++){
            // The states are added in a separate loop after the views. No click can arrive in
            // between, so the lists are aligned before any handler can read tagViewState.
            tagViewState.add(false);
        }

    }



    @Override
    public int getContentViewId() {
        return R.layout.activity_doctor_info;
    }


    @Override
    protected String initTitle() {
        return "个人资料";
    }

    @Override
    protected void updateTheme() {

    }


    /**
     * 初始化自定义选项选择器
     */
    private void initCustomOptionPicker(final TextView textView,final List<String> zhiyeList) {//条件选择器初始化，自定义布局

        // Builds a single-column picker over the given list. A confirmed choice writes the entry
        // at index options1 into the target TextView.
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                  textView.setText(zhiyeList.get(options1));
            }
        })

                .setLayoutRes(R.layout.custom_zhiye_select, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final TextView ivCancel=v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker report its current position to
                                // onOptionsSelect, which fills the text view before the picker is
                                // dismissed; Cancel only dismisses, so the text stays as it was.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })

                .build();

       // The list passed in here is the same one onOptionsSelect reads from, so the returned index
       // always points into it.
       pvCustomOptions.setPicker(zhiyeList);

        pvCustomOptions.show();




    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // Region picker: the chosen province, city and district are shown with spaces between
            // them, and the district's id is kept for saving.
            case R.id.doctor_cer_3:{
                CityConfig cityConfig = new CityConfig.Builder().build();
                mPicker.setConfig(cityConfig);
                mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        doctor_cer_3.setText(province.getName() + " " + city.getName() + " " + district.getName());
                        // Parses the district id string into the region id that saveInfo sends.
                        regionId = Integer.valueOf(district.getId());
                    }

                    @Override
                    public void onCancel() {
                        MyToast.showToast("已取消");
                    }
                });
                mPicker.showCityPicker();
                break;
            }
            case R.id.doctor_cer_4:{
                // The department and title fields share one picker builder and differ only in the
                // target view and the option list.
                initCustomOptionPicker(doctor_cer_4, Arrays.asList(classroom));
                break;
            }

            case R.id.doctor_cer_5:{
                initCustomOptionPicker(doctor_cer_5 ,Arrays.asList(titles));
                break;
            }
            // The avatar popup offers album, camera and close. The album and camera buttons follow
            // the same permission, pick, preview and upload steps.
            case R.id.img_me_head:{
                PopuMeHead popuMeHead = new PopuMeHead(DoctorInfoActivity.this);
                popuMeHead.getBut_Album().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        List<String> permissionList = new ArrayList<>();
                        // Asks for storage and camera permissions together; the picker opens only
                        // after onGranted.
                        permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                        permissionList.add(Manifest.permission.CAMERA);
                        PermissionUtils.require(DoctorInfoActivity.this, permissionList, "\n访问相册需要存储权限\n拍照需要相机权限\n", false, new PermissionUtils.PermissionListener() {
                            @Override
                            public void onGranted(List<String> permissionList, boolean some) {

                                // Opens the gallery for a single image with compression on, so the
                                // compressed file path is the one used for the preview and the
                                // upload.
                                PictureSelector.create(DoctorInfoActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .loadImageEngine(GlideEngine.createGlideEngine())
                                        .maxSelectNum(1)
                                        .compress(true)
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                // Shows the picked image at once, before the upload
                                                // has finished; touxiangUrl changes only when the
                                                // upload succeeds.
                                                ImageLoader.loadRound(DoctorInfoActivity.this, result.get(0).getCompressPath(), img_me_head);
                                                List<File> info = new ArrayList<>();
                                                for (int i = 0; i < result.size(); i++) {
                                                    info.add(i, new File(result.get(i).getCompressPath()));
                                                }
                                                // Uploads the compressed file or files; on success
                                                // the returned server path replaces touxiangUrl.
                                                upAddImage(info);
                                            }

                                            @Override
                                            public void onCancel() {
                                                popuMeHead.dismiss();
                                            }
                                        });
                            }

                            @Override
                            public void onDenied(List<String> permissionList, boolean some) {
                                MyToast.showToast("请手动授予App使用权限");
                            }

                            @Override
                            public void onCancel(View view, ShoppingDialog shoppingDialog) {

                            }
                        });
                        // The popup is dismissed as soon as permissions are requested, and the
                        // picker result arrives later through its own callback.
                        popuMeHead.dismiss();
                    }
                });
                popuMeHead.getBut_camera().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<String> permissionList = new ArrayList<>();
                        permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                        permissionList.add(Manifest.permission.CAMERA);
                        PermissionUtils.require(DoctorInfoActivity.this, permissionList, "\n访问相册需要存储权限\n拍照需要相机权限\n", false, new PermissionUtils.PermissionListener() {
                            @Override
                            public void onGranted(List<String> permissionList, boolean some) {
                                PictureSelector.create(DoctorInfoActivity.this)
                                        .openCamera(PictureMimeType.ofImage())
                                        .loadImageEngine(GlideEngine.createGlideEngine())
                                        .maxSelectNum(1)
                                        .compress(true)
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {

                                                ImageLoader.loadRound(DoctorInfoActivity.this, result.get(0).getCompressPath(), img_me_head);
                                                List<File> info = new ArrayList<>();
                                                for (int i = 0; i < result.size(); i++) {
                                                    info.add(i, new File(result.get(i).getCompressPath()));
                                                }
                                                upAddImage(info);
                                            }

                                            @Override
                                            public void onCancel() {
                                                popuMeHead.dismiss();
                                            }
                                        });
                            }

                            @Override
                            public void onDenied(List<String> permissionList, boolean some) {
                                MyToast.showToast("请手动授予App使用权限");
                            }

                            @Override
                            public void onCancel(View view, ShoppingDialog shoppingDialog) {

                            }
                        });
                        popuMeHead.dismiss();
                    }
                });

                popuMeHead.getBut_close().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popuMeHead.dismiss();
                    }
                });

                popuMeHead.showPopupWindow();
            }break;
            case R.id.login_reg_but:{

                // Reads the current text of each field into the cached strings; the region id and
                // avatar path are not read from views but kept from loading, picking or uploading.
                introduce = doctor_cer_2.getText().toString();
                address = doctor_cer_3.getText().toString();
                orgName = org_name.getText().toString();
                department = doctor_cer_4.getText().toString();
                titleDoc = doctor_cer_5.getText().toString();

                if (TextUtils.isEmpty(touxiangUrl)) {
                    MyToast.showToast("请上传头像");
                    return;
                }


                // Joins the tag texts into one comma-separated string: textString ["a", "b"]
                // prints as "[a, b]", the brackets are removed to give "a, b", and ", " becomes
                // "," to give "a,b". With no tags the result is "".
                zhenzhifanwei = textString.toString().replaceAll("\\[|\\]", "").replaceAll(", ", ",");


                if (TextUtils.isEmpty(zhenzhifanwei)) {
                    MyToast.showToast("请填写诊治范围");
                    return;
                }

                if (TextUtils.isEmpty(introduce)) {
                    MyToast.showToast("请输入个人简介");
                    return;
                }

                // The introduction must have at least 12 characters; the watcher already caps it
                // at 300.
                if (introduce.length() < 12) {
                    MyToast.showToast("个人简介字数不能小于12个字");
                    return;
                }

                if (TextUtils.isEmpty(address)) {
                    MyToast.showToast("请选择所在地");
                    return;
                }

                if (TextUtils.isEmpty(orgName)) {
                    MyToast.showToast("请输入所在医院名称");
                    return;
                }

                if (TextUtils.isEmpty(department)) {
                    MyToast.showToast("请选择科室");
                    return;
                }

                if (TextUtils.isEmpty(titleDoc)) {
                    MyToast.showToast("请选择职称");
                    return;
                }
                // Checks run in a fixed order and stop at the first failure, showing that message,
                // and the request is sent only after the user confirms the dialog.
                ShoppingDialog shoppingDialog = new ShoppingDialog(this);
                shoppingDialog.setCustomTopText("提交保存");
                shoppingDialog.setCustomText("提交认证需要重新审核，是否继续？");
                shoppingDialog.setConfirmText("确认");
                shoppingDialog
                        .setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                            @Override
                            public void onConfirm(View view, ShoppingDialog shoppingDialog) {

                                // Sends the values captured when the submit button was clicked.
                                saveInfo();
                            }

                            @Override
                            public void onDismiss(ShoppingDialog shoppingDialog) {

                            }

                            @Override
                            public void onCancel(View view, ShoppingDialog shoppingDialog) {

                            }
                        }).show();
            }break;

            // Opens the address screen as a separate activity.
            case R.id.rl_address:{
                toOtherActivity(MeAddressActivity.class);
                break;
            }

            // Opens a popup window.
            case R.id.see_img:{
                new PopuSee(this).showPopupWindow();
                break;
            }
        }


    }

    /**
     * 上传头像
     */
    private void upAddImage(List<File> files){
        // Shows the loading indicator, which the callback hides again on both error and response.
        RefrushUtil.setLoading(this, true);

        ApiOne.resourceUploadImage("MeNounActivity", files, new NetCallback<BaseResponseBean<UploadBean>>() {
            @Override
            public BaseResponseBean<UploadBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, UploadBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(DoctorInfoActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<UploadBean> response) {
                RefrushUtil.setLoading(DoctorInfoActivity.this, false);

                if (response.getCode() == 0) {
                    // Stores the uploaded file's server path, which saveInfo sends as the picture.
                    String imgUrl = response.getData().getFilePath();
                    touxiangUrl = imgUrl;
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * 保存个人信息
     */
    private void saveInfo(){
        // The loading indicator stays on until the request either fails or gets a response.
        RefrushUtil.setLoading(this, true);

        HashMap<String, Object> map = new HashMap<>();
        map.put("categoryName", department);
        map.put("doctorInfo", introduce);
        map.put("doctorTitle", titleDoc);
        map.put("organizationName", orgName);
        map.put("serviceScope", zhenzhifanwei);
        // The region id is sent as a number, not the region name shown on screen.
        map.put("unitRegionId", regionId);//区域id
        map.put("picture", touxiangUrl);
        // Uses the shared callback pattern: code 0 shows a success toast, and any other code goes
        // to NetCodeUtils.
        ApiOne.modifyInfo("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(DoctorInfoActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                RefrushUtil.setLoading(DoctorInfoActivity.this, false);
                if (response.getCode() == 0) {
                    MyToast.showToast("保存成功");
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }
}
