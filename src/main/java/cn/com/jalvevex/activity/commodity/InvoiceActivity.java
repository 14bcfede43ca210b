/*
 * Collects invoice details for either a person or an organization and returns them in one of two
 * ways. initEvent reads an order number and an earlier InvoiceBean from the launching intent and
 * restores the form through setData. It then wires the two radio groups, the toggle, the save
 * handlers and the back handlers. saveInfo checks the required fields and builds a bean. With an
 * order number the bean goes to the server through orderInvoice; otherwise it is posted on the
 * default EventBus as a MessageInvoice and the screen closes. The isOk flag is shared by saveInfo,
 * the request callbacks and both back paths, and it decides whether leaving shows the
 * InvoiceDialog.
 */
package cn.com.jalvevex.activity.commodity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.commodity.InvoiceBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.utils.event.MessageInvoice;
import cn.com.jalvevex.view.dialog.InvoiceDialog;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 发票信息
 */

public class InvoiceActivity extends BaseActivity {

    /**
     * Its choice is stored in type, which is copied into every bean that saveInfo builds.
     */
    @BindView(R.id.radio_group1)
    RadioGroup radio_group1;

    /**
     * Its choice sets titleType and switches between the gr_ll and qy_ll panels.
     */
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.gr_ll)
    LinearLayout gr_ll;
    @BindView(R.id.name_et)
    EditText name_et;

    @BindView(R.id.qy_ll)
    LinearLayout qy_ll;
    @BindView(R.id.org_name)
    EditText org_name;
    @BindView(R.id.org_numb)
    EditText org_numb;
    @BindView(R.id.address_et)
    EditText address_et;
    @BindView(R.id.phone_et)
    EditText phone_et;
    @BindView(R.id.bankname_et)
    EditText bankname_et;
    @BindView(R.id.banknumb_et)
    EditText banknumb_et;
    @BindView(R.id.gengduo)
    TextView gengduo;
    @BindView(R.id.ll_gd)
    LinearLayout ll_gd;
    @BindView(R.id.login_reg_but)
    Button login_reg_but;
    /**
     * Order number from the ORDER_NO extra; when it is empty or absent, the screen never calls the
     * server and returns its result through EventBus.
     */
    private String id;

    /**
     * Set from radio_group1: radio_but11 gives 0 and radio_but22 gives 1.
     */
    private int type = 0;
    private int titleType = 0;//0:个人  1：企业
    /**
     * Earlier values passed in as INVOICE_BEAN; null leaves the form at its defaults.
     */
    private InvoiceBean invoiceBean;

    @Override
    public int getContentViewId() {
        return R.layout.activity_invoice;
    }

    @Override
    protected String initTitle() {
        return "发票信息";
    }

    /**
     * Nothing is loaded here; all setup happens in initEvent.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        id = getIntent().getStringExtra("ORDER_NO");
        invoiceBean = (InvoiceBean) getIntent().getSerializableExtra("INVOICE_BEAN");
        // setData runs before the listeners below are attached, so its check calls do not fire
        // them; that is why setData also shows and hides the panels and sets type and titleType
        // itself.
        setData();

        radio_group1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The id is the newly checked button; an id of -1 from a cleared group falls to
                // default, so the lookup result is never used.
                RadioButton radioButton = (RadioButton) findViewById(i);
                switch (i){
                    case R.id.radio_but11:
                        if(radioButton.isChecked()){
                            type = 0;
                        }
                        break;
                    case R.id.radio_but22:
                        if(radioButton.isChecked()){
                            type = 1;
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton radioButton = (RadioButton) findViewById(i);
                switch (i){
                    case R.id.radio_but1:
                        if(radioButton.isChecked()){
                            // Only one of gr_ll and qy_ll is visible at a time, matching the
                            // fields saveInfo reads for the current titleType.
                            ViewUtils.show(gr_ll);
                            ViewUtils.hide(qy_ll);
                            titleType = 0;
                        }
                        break;
                    case R.id.radio_but2:
                        if(radioButton.isChecked()){
                            ViewUtils.show(qy_ll);
                            ViewUtils.hide(gr_ll);
                            titleType = 1;
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // isGengduo tracks whether ll_gd is shown; each tap flips it, so the first tap shows
        // ll_gd.
        gengduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!isGengduo){
                    ViewUtils.show(ll_gd);
                    isGengduo = true;
                }else{
                    ViewUtils.hide(ll_gd);
                    isGengduo = false;
                }
            }
        });


        // The title bar's right text is set to save in updateTheme, and tapping it runs the same
        // check as the bottom button.
        etitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveInfo();
            }
        });

        etitle.setBackBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog appears only while nothing has been saved; once isOk is true this
                // handler does nothing.
                if(!isOk){
                    InvoiceDialog invoiceDialog = new InvoiceDialog(InvoiceActivity.this);
                    invoiceDialog.setInvoiceDialogListener(new InvoiceDialog.InvoiceDialogListener() {
                        @Override
                        public void onConfirm(View view, InvoiceDialog invoiceDialog) {
                            // With an order number, confirming just closes the screen; without
                            // one, a MessageInvoice carrying null is posted first so the EventBus
                            // subscriber still gets an answer.
                            if(!TextUtils.isEmpty(id)){
                                finish();
                            }else{
                                EventBus.getDefault().post(MessageInvoice.getInstance(null));
                                finish();
                            }
                        }

                        @Override
                        public void onCancel(View view, InvoiceDialog invoiceDialog) {

                        }

                        @Override
                        public void onDismiss(InvoiceDialog invoiceDialog) {

                        }
                    }).show();
                }

            }
        });

        // The bottom button is shown only when an order number is present.
        if(!TextUtils.isEmpty(id)){
            ViewUtils.show(login_reg_but);
            login_reg_but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveInfo();
                }
            });
        }

    }

    @Override
    protected void updateTheme() {
        //设置右边文字
        etitle.setRightText("保存");
        // Right text and its color are set here together, so they follow the theme.
        etitle.setRightTextColor(ThemeHelper.getColor(R.color.color_c3a971));
    }



    private boolean isGengduo = false;

    /**
     * Set true in saveInfo after the required fields pass. While it is set, neither back path shows
     * the confirmation dialog. A failed order submission clears it again.
     */
    private boolean isOk = false;
    //监听回退键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unlike the title-bar back, confirming here always posts a null MessageInvoice, even when
        // there is an order number. Returning true consumes the key, so the screen stays open
        // until the user confirms.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(!isOk){
                InvoiceDialog invoiceDialog = new InvoiceDialog(this);
                invoiceDialog.setInvoiceDialogListener(new InvoiceDialog.InvoiceDialogListener() {
                    @Override
                    public void onConfirm(View view, InvoiceDialog invoiceDialog) {
                            EventBus.getDefault().post(MessageInvoice.getInstance(null));
                            finish();
                    }

                    @Override
                    public void onCancel(View view, InvoiceDialog invoiceDialog) {

                    }

                    @Override
                    public void onDismiss(InvoiceDialog invoiceDialog) {

                    }
                }).show();
                return true;
            }else{
                // Once isOk is set, the key is reported as not handled and super.onKeyDown is not
                // called.
                return false;
            }

        }
        return super.onKeyDown(keyCode,event);
    }

    /**
     * Reads the panel chosen by titleType. A person needs only a name. An organization needs a
     * name and a tax number, checked in that order. The first empty field shows a toast and
     * returns with isOk unchanged.
     */
    private void saveInfo(){
        //个人
        if(titleType == 0){
            String personName = name_et.getText().toString();
            if(TextUtils.isEmpty(personName)) {
                MyToast.showToast("请填写需要开具发票的姓名");
                return;
            }
            InvoiceBean bean = new InvoiceBean();
            bean.setType(type);
            bean.setTitleType(titleType);
            bean.setTitle(personName);
            // Set before the request is sent, so the back dialog is skipped until the request
            // fails.
            isOk = true;
            // Example: with ORDER_NO set, a name and type 1 go out in a request and the screen
            // stays open until the reply; without ORDER_NO, the bean is posted and the screen
            // closes at once.
            if(!TextUtils.isEmpty(id)){
                bean.setOrderNo(id);
                orderInvoice(bean);
            }else{
                EventBus.getDefault().post(MessageInvoice.getInstance(bean));
                finish();
            }

        }else{ //企业
            // Built before validation; on an early return it is simply dropped.
            InvoiceBean bean = new InvoiceBean();
            bean.setType(type);
            bean.setTitleType(titleType);
            String orgString = org_name.getText().toString();
            if(TextUtils.isEmpty(orgString)) {
                MyToast.showToast("请填写单位名称");
                return;
            }
            bean.setTitle(orgString);

            String orgNum = org_numb.getText().toString();
            if(TextUtils.isEmpty(orgNum)){
                MyToast.showToast("请填写单位纳税人识别号");
                return;
            }
            bean.setDutySn(orgNum);

            // Text from address_et is stored as organizationName, and setData puts it back into
            // address_et, so the value round-trips. This field and the three below are optional
            // and stay unset when empty.
            String addressString = address_et.getText().toString();
            if(!TextUtils.isEmpty(addressString)){
                bean.setOrganizationName(addressString);
            }
            String phoneString =phone_et.getText().toString();
            if(!TextUtils.isEmpty(phoneString)){
                bean.setTelephoneNumber(phoneString);
            }
            String bankString =bankname_et.getText().toString();
            if(!TextUtils.isEmpty(bankString)){
                bean.setBankInfo(bankString);
            }
            String banknumString = banknumb_et.getText().toString();
            if(!TextUtils.isEmpty(banknumString)){
                bean.setBankCardId(banknumString);
            }


            isOk = true;
            if(!TextUtils.isEmpty(id)){
                bean.setOrderNo(id);
                orderInvoice(bean);
            }else{
                EventBus.getDefault().post(MessageInvoice.getInstance(bean));
                finish();
            }
        }

    }

    /**
     * Applies invoiceBean to the form. A type or titleType other than 0 or 1 leaves that choice at
     * its default, and only non-empty strings overwrite a field. For titleType 0 only the title is
     * restored.
     */
    private void setData(){
        if(invoiceBean != null){
            // This local shadows the field, hence this.type below.
            int type = invoiceBean.getType();
            switch (type){
                case 0:
                    radio_group1.check(R.id.radio_but11);
                    this.type = 0;
                    break;
                case 1:
                    radio_group1.check(R.id.radio_but22);
                    this.type = 1;
                    break;
                default:
                    break;
            }

            int titleType = invoiceBean.getTitleType();
            switch (titleType){
                case 0:
                    radio_group.check(R.id.radio_but1);
                    ViewUtils.show(gr_ll);
                    ViewUtils.hide(qy_ll);
                    this.titleType = 0;
                    if(!TextUtils.isEmpty(invoiceBean.getTitle())){
                        name_et.setText(invoiceBean.getTitle());
                    }
                    break;
                case 1:
                    radio_group.check(R.id.radio_but2);
                    ViewUtils.show(qy_ll);
                    ViewUtils.hide(gr_ll);
                    this.titleType = 1;
                    if(!TextUtils.isEmpty(invoiceBean.getTitle())){
                        org_name.setText(invoiceBean.getTitle());
                    }
                    if(!TextUtils.isEmpty(invoiceBean.getDutySn())){
                        org_numb.setText(invoiceBean.getDutySn());
                    }
                    if(!TextUtils.isEmpty(invoiceBean.getOrganizationName())){
                        address_et.setText(invoiceBean.getOrganizationName());
                    }
                    if(!TextUtils.isEmpty(invoiceBean.getTelephoneNumber())){
                        phone_et.setText(invoiceBean.getTelephoneNumber());
                    }
                    if(!TextUtils.isEmpty(invoiceBean.getBankInfo())){
                        bankname_et.setText(invoiceBean.getBankInfo());
                    }
                    if(!TextUtils.isEmpty(invoiceBean.getBankCardId())){
                        banknumb_et.setText(invoiceBean.getBankCardId());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only non-empty strings are sent, while titleType and type always go in as numbers. Example:
     * a person bean with an order number and a title gives four entries: orderNo, title, titleType
     * 0 and type.
     */
    private void orderInvoice(InvoiceBean bean){
        HashMap<String, Object> params = new HashMap<>();
        if(!TextUtils.isEmpty(bean.getBankCardId())){
            params.put("bankCardId",bean.getBankCardId());
        }
        if(!TextUtils.isEmpty(bean.getBankInfo())){
            params.put("bankInfo",bean.getBankInfo());
        }
        if(!TextUtils.isEmpty(bean.getDutySn())){
            params.put("dutySn",bean.getDutySn());
        }
        if(!TextUtils.isEmpty(bean.getOrderNo())){
            params.put("orderNo",bean.getOrderNo());
        }
        if(!TextUtils.isEmpty(bean.getOrganizationName())){
            params.put("organizationName",bean.getOrganizationName());
        }
        if(!TextUtils.isEmpty(bean.getTelephoneNumber())){
            params.put("telephoneNumber",bean.getTelephoneNumber());
        }
        if(!TextUtils.isEmpty(bean.getTitle())){
            params.put("title",bean.getTitle());
        }
        params.put("titleType",bean.getTitleType());
        params.put("type",bean.getType());

        ApiOne.orderInvoice("", params, new NetCallback<BaseResponseBean>() {

            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                // Code 0 means success and closes the screen. Any other code clears isOk so the
                // back dialog returns and the user can retry, and the code is passed to
                // NetCodeUtils.
                if(response.getCode().intValue() == 0){
                    MyToast.showToast("操作成功");
                    finish();
                }else{
                    isOk = false;
                    NetCodeUtils.handleCode(response);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // A network failure does the same reset, so the user can save again or leave
                // through the dialog.
                isOk = false;
                MyToast.showToast("网络异常，请稍后重试");
            }
        });

    }
}
