/*
 * Collects a consultation request for one doctor (a description of the condition, an appointment
 * time and a patient name) and turns it into an order for the payment screen. initTitle reads the
 * doctor, the price in hundredths and the consultation code from the intent. initEvent fills the
 * doctor header and wires the text counter, the time popup and the pay button. The pay button
 * checks its inputs in order and only then calls generateOrderId, which builds an OrderBean
 * locally and opens PaySettlementActivity with it; no request is sent from here.
 */
package cn.com.jalvevex.activity.doctorln;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.pay.PaySettlementActivity;
import cn.com.jalvevex.adapter.menounadapter.GridImageAdapter;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.OrderBean;
import cn.com.jalvevex.bean.home.HomeRecordsBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.view.popu.PopuSelectCalendar;

import com.bigkoo.pickerview.TimePickerView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class HomeOnlineActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_isme)
    EditText etContent;
    @BindView(R.id.tv_left_num)
    TextView tvLeftNum;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.doctorTitle)
    TextView doctorTitle;
    @BindView(R.id.maney)
    TextView maney;
    @BindView(R.id.goto_pay)
    Button goto_pay;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.select_time)
    TextView select_time;

    @BindView(R.id.user_name)
    EditText user_name;

    /**
     * Character limit for the condition text, kept by watcher.
     */
    private static final int MAX_NUM = 200;

    private GridImageAdapter mAdapter;
    private List<LocalMedia> selectListFile = new ArrayList<>();

    private String title;
    private HomeRecordsBean homeRecordsBean;
    /**
     * Price in hundredths from DOC_MONEY, or 0 if the extra is absent. It is divided by 100.0 both
     * for display and for the order.
     */
    private Integer money;
    private String  type;
    private TimePickerView pvTime;

    @Override
    public int getContentViewId() {
        return R.layout.activity_home_online;
    }

    @Override
    protected String initTitle() {
        // The extras are loaded here, and initEvent dereferences homeRecordsBean, so initEvent
        // relies on this method having run first.
        title = getIntent().getStringExtra("TITLE_ONLINE");
        homeRecordsBean = (HomeRecordsBean) getIntent().getSerializableExtra("HOME_RECORDS_BEAN");
        money = getIntent().getIntExtra("DOC_MONEY",0);
        type = getIntent().getStringExtra("DOC_TYPE");
        if (!TextUtils.isEmpty(title)){
            return title;
        }else {
            return "预约咨询";
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void updateTheme() {

    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text over the limit is cut back; pasting up to 230 characters deletes the last 30.
            // The delete calls this watcher again, which then sees 200 characters and shows 0
            // left.
            if (s.length() > MAX_NUM)
                s.delete(MAX_NUM, s.length());
            int leftCount = MAX_NUM - s.length();
            tvLeftNum.setText(String.valueOf(leftCount) + "字");
        }
    };

    @Override
    protected void initEvent() {

        etContent.addTextChangedListener(watcher);
        if (!TextUtils.isEmpty(homeRecordsBean.getPicture())){
            ImageLoader.loadRound(this, NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(homeRecordsBean.getPicture()), head);
        }
        if (!TextUtils.isEmpty(homeRecordsBean.getRealName())){
            name.setText(homeRecordsBean.getRealName());
        }
        if (!TextUtils.isEmpty(homeRecordsBean.getDoctorTitle())){
            doctorTitle.setText(homeRecordsBean.getDoctorTitle());
        }

        // For example, 2550 is shown as 25.5 and 100 as 1.0, because the double is turned straight
        // into text.
        double   a =  money /100.0;
        maney.setText(a+"");

        goto_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content =  etContent.getText().toString();
                if (!TextUtils.isEmpty(content)){
                    // If the time label still holds its placeholder text, no time was picked. Any
                    // other text counts as a chosen time.
                    if (!select_time.getText().toString().equals("请选择时间")){
                        String name =  user_name.getText().toString();
                        if (!TextUtils.isEmpty(name)){
                            Integer id =   homeRecordsBean.getId();
                            // A missing or zero doctor id stops the order without any message.
                            if (id!= null && id!= 0){
                                generateOrderId(1,id,content,name);
                            }
                        }else{
                            MyToast.showToast("请输入姓名");
                        }
                    }else {
                        MyToast.showToast("请选择时间");
                    }
                }else {
                    MyToast.showToast("请描述您的病情");
                }
            }
        });

        select_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is given the doctor id and writes the picked time straight into
                // select_time, which generateOrderId later parses.
                PopuSelectCalendar popuSelectCalendar = new PopuSelectCalendar(HomeOnlineActivity.this,homeRecordsBean.getId());
                popuSelectCalendar.setOnItemClickListener(new PopuSelectCalendar.OnItemClickListener() {
                    @Override
                    public void onItemOneClick(String time) {

                        select_time.setText(time);

                    }
                });
                popuSelectCalendar.showPopupWindow();

            }
        });

    }

    //生成订单号
    private void generateOrderId(Integer orderType, Integer id, String descr, String userName) {
        OrderBean data = new OrderBean();

        data.setUserMessage(descr);
        data.setDoctorId(id);
        data.setCode(type);//yywz  lywz  spwz
        data.setUserName(userName);
        // The select_time text is parsed with the pattern yyyy-MM-dd HH:mm, so the popup's string
        // must match that pattern.
        data.setTime(EditTextUtils.getStringToDate(select_time.getText().toString(),"yyyy-MM-dd HH:mm"));
        // Uses the same hundredths conversion as the header, so 2550 becomes 25.5.
        data.setActualPayPrice(money/100.0);
        // The caller's orderType is stored as numb; the pay button always passes 1.
        data.setNumb(orderType);
        data.setOrderType(6);

        Bundle bundle = new Bundle();
        bundle.putSerializable("ORDER_BEAN", data);
        toOtherActivity(PaySettlementActivity.class, bundle);
    }


}
