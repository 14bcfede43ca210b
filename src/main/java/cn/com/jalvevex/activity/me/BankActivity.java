/*
 * Lets the user bind or replace a withdrawal account. initData requests the supported account
 * types and the user's saved card. A picker fills in the type, and the submit button either posts
 * the form or launches a WeChat mini program. The field id holds the chosen type id and starts at
 * -1 until the saved card or a picker choice sets it. It decides both which inputs resetNoteText
 * shows and which checks addUserUpdateBankCard applies. bankBeanList and zhiyeList are filled in
 * the same order, so a picker row index maps back to a type id.
 */
package cn.com.jalvevex.activity.me;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.me.paypwd.SetPwdActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.me.BankAllBean;
import cn.com.jalvevex.bean.me.BankItemBean;
import cn.com.jalvevex.bean.me.BankTypes;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.view.dialog.ShoppingDialog;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 更换银行卡界面
 */
public class BankActivity extends BaseActivity implements IWXAPIEventHandler {

    @BindView(R.id.bank_name)
    TextView bank_name;
    @BindView(R.id.bank_numb)
    EditText bank_numb;
    @BindView(R.id.bank_content)
    EditText bank_content;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.note_text)
    TextView note_text;
    @BindView(R.id.pub_btn)
    Button pub_btn;
    @BindView(R.id.ll_user_name)
    LinearLayout ll_user_name;
    @BindView(R.id.ll_bank_numb)
    LinearLayout ll_bank_numb;
    @BindView(R.id.ll_bank_content)
    LinearLayout ll_bank_content;
    /**
     * Rebuilt on every tap of bank_name; the picker's own finish and cancel listeners reach it
     * through this field to return data and dismiss it.
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * Replaced by the server's type list; position i must describe the same type as zhiyeList
     * position i so a picker index yields the right id.
     */
    List<BankTypes> bankBeanList = new ArrayList<>();
    /**
     * Display names of the supported types, appended in server order; these are the rows the
     * picker shows.
     */
    private List<String> zhiyeList = new ArrayList<>();
    /**
     * -1 means no type has been chosen yet; set from the saved card or the picker, then read by
     * resetNoteText and addUserUpdateBankCard.
     */
    private long id = -1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_bank;
    }

    @Override
    protected String initTitle() {
        return "帐号绑定";
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected void initEvent() {
        // Every submit goes through addUserUpdateBankCard, which chooses between launching the
        // mini program and validating and posting the form.
        pub_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addUserUpdateBankCard();
            }
        });
    }

    @Override
    protected void initData() {
        // The bank_name picker becomes tappable only after this response arrives with a non-empty
        // list; until then a prefilled saved card is shown but its type cannot be changed.
        querySupportBank();
        queryUserBankCard();
    }

    /**
     * Compared with bank_name's text by addUserUpdateBankCard and resetNoteText to detect that no
     * type has been picked.
     */
    private static final String unselectBankName = "请选择";

    /**
     * 唤起微信小程序进行银行卡的添加
     */
    private void openMiniProgram() {
        // Asks the installed WeChat app to open the release build of the mini program at the given
        // page path; no result is read back on this screen.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path = "pages_sub/pages/personnel/userRecord/wallet/bankBind";
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE;
        iwxapi.sendReq(req);
    }

    private void addUserUpdateBankCard() {
        // Type id 2 skips validation entirely because resetNoteText hides all its inputs, so a tap
        // goes straight to the mini program.
        if (2 == id) {
            openMiniProgram();
            return;
        }
        // Checks run top to bottom and stop at the first failure with a toast, so only one message
        // appears per tap.
        if (bank_name.getText().equals(unselectBankName)) {
            MyToast.showToast("请选择银行");
            return;
        }
        if (TextUtils.isEmpty(name.getText().toString())) {
            MyToast.showToast("请填写真实姓名");
            return;
        }
        if (TextUtils.isEmpty(bank_numb.getText().toString())) {
            MyToast.showToast("请输入帐号或卡号");
            return;
        }
        // Branch details are required for every id except 1, matching resetNoteText hiding
        // ll_bank_content for id 1; with id still -1 the field is required too.
        if (1 != id) {
            if (TextUtils.isEmpty(bank_content.getText().toString())) {
                MyToast.showToast("请填写开户行详情");
                return;
            }
        }
        // All four fields are sent even when bank_content is hidden, so for id 1 bankDetailInfo
        // carries whatever text the field still holds, possibly from the saved card.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bankCardId", bank_numb.getText().toString());
        map.put("bankDetailInfo", bank_content.getText().toString());
        map.put("bankTypeId", id);
        map.put("ownerName", name.getText().toString());
        // Cleared again in both onError and onResponse, so the loading view ends with the request
        // either way.
        RefrushUtil.setLoading(BankActivity.this, true);
        ApiOne.addUserUpdateBankCard("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(BankActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                RefrushUtil.setLoading(BankActivity.this, false);
                if (response.getCode() == 0) {
                    // On success, a user without a stored payment password is asked whether one
                    // exists; a user who has one just leaves the screen.
                    if (!UserSpUtils.getUserPayPwd()) {
                        ShoppingDialog dialog = new ShoppingDialog(BankActivity.this);
                        dialog.setCustomTopText("密码设置");
                        dialog.setCustomText("是否已经设置密码？");
                        // Confirm, labelled as not set, opens SetPwdActivity without finishing
                        // this screen; Cancel, labelled as already set, closes it.
                        dialog.setConfirmText("未设置");
                        dialog.setCancelText("已设置");
                        dialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                            @Override
                            public void onCancel(View v, ShoppingDialog dialog) {
                                finish();
                            }

                            @Override
                            public void onConfirm(View v, ShoppingDialog dialog) {
                                toOtherActivity(SetPwdActivity.class);
                            }

                            @Override
                            public void onDismiss(ShoppingDialog dialog) {

                            }
                        }).show();
                    } else {
                        finish();
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }


    private void querySupportBank() {
        ApiOne.querySupportBank("", new NetCallback<BaseResponseBean<BankAllBean>>() {

            @Override
            public BaseResponseBean<BankAllBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BankAllBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseResponseBean<BankAllBean> response) {
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        // A non-empty list is needed to enable the picker; an empty list, a null
                        // payload or an error leaves bank_name without a click listener.
                        if (response.getData().getBankTypes().size() > 0) {
                            // Copies each type's name in list order, so picker row i shows the
                            // name of bankBeanList entry i.
                            for (int i = 0; i < response.getData().getBankTypes().size(); i++) {
                                zhiyeList.add(response.getData().getBankTypes().get(i).getName());
                            }
                            bankBeanList = response.getData().getBankTypes();
                            bank_name.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    initCustomOptionPicker(bank_name, zhiyeList);
                                }
                            });
                        }
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * 银行选择器
     */
    private void initCustomOptionPicker(final TextView tvCity, final List<String> zhiyeList) {
        // A fresh picker is built on each tap; selection copies the chosen name into the view,
        // takes the id from the same index of bankBeanList, and redraws the form.
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The text turns black once a real type is chosen.
                tvCity.setTextColor(ThemeHelper.getColor(R.color.black));
                tvCity.setText(zhiyeList.get(options1));
                id = bankBeanList.get(options1).getId();
                resetNoteText();
            }
        })
                .setLayoutRes(R.layout.custom_zhiye_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onOptionsSelect for the current wheel position
                                // before closing; cancel closes without it, so id and bank_name
                                // stay as they were.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        iv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });

                    }
                })
                .build();
        // A single column is given, so only options1 is meaningful in the select callback.
        pvCustomOptions.setPicker(zhiyeList);
        pvCustomOptions.show();
    }


    private void queryUserBankCard() {
        ApiOne.queryUserBankCard("", new NetCallback<BaseResponseBean<BankItemBean>>() {

            @Override
            public BaseResponseBean<BankItemBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BankItemBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseResponseBean<BankItemBean> response) {
                // Prefills the form from the saved card and adopts its type id, so submitting
                // without opening the picker resubmits under the same type.
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        bank_name.setText(response.getData().getBankTypeName());
                        bank_numb.setText(response.getData().getBankCardId());
                        bank_content.setText(response.getData().getBankDetailInfo());
                        name.setText(response.getData().getOwnerName());
                        id = response.getData().getBankTypeId();
                        // Must run after id and bank_name are set, since resetNoteText reads both.
                        resetNoteText();
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }


    /**
     * Lays out the form from id and the bank_name text. No choice shows every field with no note,
     * and id 1 hides branch details. Id 2 hides all inputs, shows a blue note and relabels the
     * button to open the mini program. Any other id shows every field with a red fee note.
     */
    private void resetNoteText() {
        // Either condition counts as no choice; for example, with no saved card and nothing
        // picked, id stays -1 and this branch runs.
        if (-1 == id || unselectBankName.equals(bank_name.getText())) {
            note_text.setVisibility(View.GONE);
            ll_user_name.setVisibility(View.VISIBLE);
            ll_bank_numb.setVisibility(View.VISIBLE);
            ll_bank_content.setVisibility(View.VISIBLE);
            pub_btn.setText("提交");
            pub_btn.setVisibility(View.VISIBLE);
        } else if (1 == id) {
            note_text.setVisibility(View.GONE);
            ll_user_name.setVisibility(View.VISIBLE);
            ll_bank_numb.setVisibility(View.VISIBLE);
            ll_bank_content.setVisibility(View.GONE);
            pub_btn.setText("提交");
            pub_btn.setVisibility(View.VISIBLE);
        } else if (2 == id) {
            note_text.setText("＊ 请以当前手机号登录“e德本草”微信小程序进行操作，并确保该微信帐号已实名认证。");
            note_text.setVisibility(View.VISIBLE);
            note_text.setTextColor(ThemeHelper.getColor(R.color.blue));

            ll_user_name.setVisibility(View.GONE);
            ll_bank_numb.setVisibility(View.GONE);
            ll_bank_content.setVisibility(View.GONE);
            pub_btn.setText("打开\"e德本草\"小程序");
            pub_btn.setVisibility(View.VISIBLE);
        } else {
            note_text.setText("注意：\n1. 选择提现到银行卡时，需要您承担手续费1元~25元。手续费会在提现金额中扣除，具体金额以实际结果为准。\n" +
                    "2. 手续费标准如有变动，请以最新版app为准，恕不另行通知。\n3. 提现到微信零钱和支付宝余额无手续费。");
            note_text.setVisibility(View.VISIBLE);
            note_text.setTextColor(ThemeHelper.getColor(R.color.red));

            ll_user_name.setVisibility(View.VISIBLE);
            ll_bank_numb.setVisibility(View.VISIBLE);
            ll_bank_content.setVisibility(View.VISIBLE);
            pub_btn.setText("提交");
            pub_btn.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Setting both focus flags makes the field accept or refuse keyboard focus; enabling also
     * moves focus into it.
     */
    private void setEditable(EditText editText, boolean editable) {
        if (editable) {
            editText.setFocusableInTouchMode(true);
            editText.setFocusable(true);
            editText.requestFocus();
        } else {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
        }
    }

    /**
     * On each finger-down, hides the soft keyboard when EditTextUtils.isShouldHideKeyBord approves
     * for the focused view and this touch, then dispatches the event as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtils.isShouldHideKeyBord(v, ev)) {

                EditTextUtils.hideSoftInput(BankActivity.this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Both WeChat handler callbacks are empty, so nothing on this screen reacts to them.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

    }
}
