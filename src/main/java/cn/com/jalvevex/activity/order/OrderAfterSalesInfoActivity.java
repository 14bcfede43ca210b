/*
 * Shows one after-sales record and lets the user act on it according to its status: cancel the
 * request, start a new one after a rejection, or submit return shipping details. initData sends
 * two independent requests. applyRefundInfo fills the screen through setViewData, and
 * queryExpressType rebuilds the paired lists list and listBeans that the courier picker reads. The
 * picker stores the chosen courier id in typeEx, and cancelTheOrders sends it along with the typed
 * tracking number. The id read from the intent is the key for the detail, cancel and
 * return-submission requests.
 */
package cn.com.jalvevex.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.order.ExpressListBean;
import cn.com.jalvevex.bean.order.OrderAftermarket;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;
import cn.com.jalvevex.view.dialog.ShoppingDialog;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 售后详情
 */
public class OrderAfterSalesInfoActivity extends BaseActivity {
    @BindView(R.id.but_cx)
    TextView but_cx;
    @BindView(R.id.ord_type)
    TextView ord_type;
    @BindView(R.id.ord_type_content)
    TextView ord_type_content;
    @BindView(R.id.fu_wu_tv)
    TextView fu_wu_tv;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.name_gg)
    TextView name_gg;
    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.fu_wu_type)
    TextView fu_wu_type;
    @BindView(R.id.money_text)
    TextView money_text;
    @BindView(R.id.name_user)
    TextView name_user;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.content)
    TextView content;

    @BindView(R.id.ju_jue_ll)
    LinearLayout ju_jue_ll;
    @BindView(R.id.text_ju_jue)
    TextView text_ju_jue;

    @BindView(R.id.org_name)
    TextView org_name;
    @BindView(R.id.org_phone)
    TextView org_phone;
    @BindView(R.id.org_adderss)
    TextView org_adderss;

    @BindView(R.id.kd_ll)
    LinearLayout kd_ll;
    @BindView(R.id.express_org)
    TextView express_org;
    @BindView(R.id.express)
    EditText express;
    @BindView(R.id.login_reg_but)
    Button button;

    /**
     * After-sales record id from the "ID_ORDER" extra. It is sent as "id" to the detail and cancel
     * requests and as "orderNo" when the return is submitted.
     */
    private String         id;
    /**
     * Courier id sent as expressCompanyCode. It is set from the loaded record when that record
     * already has express data, or by the picker; otherwise it keeps the long default of 0.
     */
    private long         typeEx;
    /**
     * Courier names shown by the picker, kept index-aligned with listBeans so that a picker
     * position maps straight to a courier id.
     */
    private List<String> list       =new ArrayList<>();
    /**
     * Replaced by the response list on each successful courier query, so it can become null when
     * the response carries no data.
     */
    private List<ExpressListBean> listBeans=new ArrayList<>();
    private OptionsPickerView pvCustomOptions;

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_after_sales_info;
    }

    @Override
    protected String initTitle() {
        return "售后详情";
    }

    @Override
    protected void initEvent() {
        Intent intent = getIntent();
        // Read here because applyRefundInfo, cancelApplyRefund and cancelTheOrders all use this
        // value.
        id = intent.getStringExtra("ID_ORDER");
        // Default action asks for confirmation and then cancels the request; setViewData replaces
        // this listener when the status is 4 (rejected).
        but_cx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShoppingDialog dialog = new ShoppingDialog(OrderAfterSalesInfoActivity.this);
                dialog.setCustomTopText("撤销订单退款信息");
                dialog.setCustomText("是否撤销？");
                dialog.setConfirmText("确认");
                dialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                    @Override
                    public void onConfirm(View v, ShoppingDialog shoppingDialog) {
                        cancelApplyRefund();//撤销订单
                    }

                    @Override
                    public void onCancel(View v, ShoppingDialog shoppingDialog) {

                    }
                    @Override
                    public void onDismiss(ShoppingDialog shoppingDialog) {}
                }).show();
            }
        });
        express_org.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no courier names have loaded yet, because the first query failed or is still
                // pending, the user gets a toast and a new query instead of an empty picker.
                if(list!=null&&list.size()>0)
                initCustomOptionPicker(express_org, list);//条件选择器初始化，自定义布局
                else {
                    MyToast.showToast("请稍后重试");
                    queryExpressType();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The two requests run independently, so nothing may assume which response arrives first.
        applyRefundInfo();//售后详情
        queryExpressType();//快递列表
    }

    @Override
    protected void updateTheme() {
        ViewUtils.setBackground(but_cx, CommonDrawableHelper.commonBgCustomColorCornerStroke(
                ThemeHelper.getColor(R.color.white),
                ThemeHelper.getColor(R.color.color_c3a971), 5));
    }

    /**
     * A response with code 0 and data fills the views. Code 0 with null data leaves the views as
     * they are, and any other code goes to NetCodeUtils.
     */
    private void applyRefundInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiOne.applyRefundInfo("", map, new NetCallback<BaseResponseBean<OrderAftermarket>>() {
            @Override
            public BaseResponseBean<OrderAftermarket> parseNetworkResponse(String string) throws Exception {
                return GsonUtils.GsonToNetObject(string, OrderAftermarket.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast("请稍后重试");
            }

            @Override
            public void onResponse(BaseResponseBean<OrderAftermarket> bean) {
                if (bean.getCode() == 0) {
                    if (bean.getData() != null) {
                        setViewData(bean.getData());
                    }
                } else {
                    NetCodeUtils.handleCode(bean);
                }
            }
        });
    }

    /**
     * The switch sets the status text and chooses which controls appear; a status outside 0 to 4
     * sets no status text. After the switch, the shared fields are filled for every status.
     */
    private void setViewData(OrderAftermarket bean) {
        bean.getDeliveryType();

        switch (bean.getStatus()){
            case 0:
                ord_type.setText("申请退款中");
                ord_type_content.setText("请耐心等待售后处理");
                break;
            case 1:
                ord_type.setText("同意退货");
                ord_type_content.setText("如商品已发货请及时退回货物，收到您的退货后，将退款金额将原路返回。");
                ViewUtils.hide(but_cx);
                ViewUtils.show(kd_ll);//快递信息
                // If the record lacks either the tracking number or the courier name, the form
                // acts as a new submission. If both are present, the form is prefilled and typeEx
                // takes the saved courier id, so a resubmission without reopening the picker still
                // sends that courier.
                if(TextUtils.isEmpty(bean.getExpressOrderId())||TextUtils.isEmpty(bean.getExpressName())){
                    button.setText("提交");
                }else {
                    express_org.setText(bean.getExpressName());
                    express.setText(bean.getExpressOrderId());
                    typeEx = bean.getExpressId();
                    button.setText("修改");
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String s1 = express.getText().toString();
                        String s0 = express_org.getText().toString();
                        // A courier counts as not chosen while the label still shows this exact
                        // placeholder text; a picker selection or a prefilled record replaces it.
                        if(s0.equals("请选择快递公司")){
                            MyToast.showToast("请选择快递公司");
                            return;
                        }
                        if(TextUtils.isEmpty(s1)){
                            MyToast.showToast("请输入快递单号");
                            return;
                        }
                        cancelTheOrders(s1);//提交退货
                    }
                });
                break;
            case 2:
                ord_type.setText("收到货 退货中");
                ord_type_content.setText("请耐心等待");
                break;
            case 3:
                ord_type.setText("同意退款");
                ord_type_content.setText("退款金额将原路返回");
                ViewUtils.hide(but_cx);
                break;
            case 4:
                ord_type.setText("拒绝退款");
                ord_type_content.setText("对不起，您的申请被拒绝");
                ViewUtils.show(ju_jue_ll);
                ViewUtils.show(but_cx);
                but_cx.setText("重新发起");
                // Replaces the cancel-dialog listener set in initEvent, so in the rejected state
                // this button starts a new application instead of cancelling.
                but_cx.setOnClickListener(null);
                but_cx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // Passes the record id, image, name and integer refund price to
                        // OrderServiceActivity so it can open with this item already filled in.
                        bundle.putString("ORDER_ID",bean.getId());
                        bundle.putString("PICTURE_URL",bean.getImgUrl());
                        bundle.putString("COMM_NAME",bean.getName());
                        bundle.putInt("MONEY_TEXT",bean.getRefundPrice());
                        toOtherActivity(OrderServiceActivity.class,bundle);
                    }
                });
                text_ju_jue.setText(bean.getRefuseReason());
                break;
        }
        fu_wu_tv.setText(bean.getId());
        if (!TextUtils.isEmpty(bean.getImgUrl())) {
            // The image address is joined to NetConstant.IMAGE_HOME_UR after
            // EditTextUtils.setUrlisOk processes it.
            ImageLoader.loadFillet20(this, NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(bean.getImgUrl()), img);
        }
        if (!TextUtils.isEmpty(bean.getName())) {
            name.setText(bean.getName());
        }
        if (!TextUtils.isEmpty(bean.getSubName())) {
            name_gg.setText(bean.getSubName());
        }
        String createTime = EditTextUtils.getDateToString(bean.getCreateTime(),"yyyy-MM-dd HH:mm");
        time.setText(createTime);
        // The refund price is stored in hundredths and shown through plain double concatenation.
        // For example, 1999 shows as "¥19.99", while 1000 shows as "¥10.0" because no decimal
        // format is applied.
        double m = bean.getRefundPrice()/100.00d;
        money_text.setText("¥"+m);
        name_user.setText(bean.getReceiverName());
        phone.setText(bean.getTelephoneNumber());
        content.setText( bean.getRefundReason());
        org_name.setText(bean.getOrganizationName());
        org_phone.setText(bean.getOrganizationTelephone());
        org_adderss.setText(bean.getOrganizationDetailAddress());
    }

    //撤销
    private void cancelApplyRefund() {
        // On code 0 the screen closes. Other codes go to NetCodeUtils, and a network error changes
        // nothing visible.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiOne.cancelApplyRefund("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String string) throws Exception {
                return GsonUtils.GsonToNetObject(string, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseResponseBean bean) {
                if (bean.getCode() == 0) {
                    MyToast.showToast("操作成功");
                    finish();
                } else {
                    NetCodeUtils.handleCode(bean);
                }
            }
        });
    }
    //提交退货
    private void cancelTheOrders(String s) {
        // The loading indicator is cleared in both onError and onResponse, so it cannot stay up
        // after the request ends.
        RefrushUtil.setLoading(this, true);
        Map<String, Object> map = new HashMap<>();
        // Holds whichever courier id was set last: from the picker or from the saved record.
        map.put("expressCompanyCode", typeEx);//快递公司
        map.put("expressCode", s);//快递单号
        map.put("orderNo", id);
        ApiOne.cancelTheOrders("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String string) throws Exception {
                return GsonUtils.GsonToNetObject(string, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(OrderAfterSalesInfoActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean bean) {
                RefrushUtil.setLoading(OrderAfterSalesInfoActivity.this, false);
                if (bean.getCode() == 0) {
                    MyToast.showToast("操作成功");
                    finish();
                } else {
                    NetCodeUtils.handleCode(bean);
                }
            }
        });
    }

    //条件选择器初始化，自定义布局
    private void initCustomOptionPicker(final TextView textView, final List<String> zhiyeList) {//条件选择器初始化
        // The picker is rebuilt on every tap. options1 indexes both the displayed names and
        // listBeans, which is correct only while the two lists stay aligned.
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                textView.setText(zhiyeList.get(options1));
                typeEx = listBeans.get(options1).getId();
            }
        })
                .setLayoutRes(R.layout.custom_zhiye_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData reports the current wheel position to onOptionsSelect
                                // before the picker closes. The cancel button only closes it,
                                // leaving the label and typeEx unchanged.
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
        pvCustomOptions.setPicker(zhiyeList);//添加数据源
        pvCustomOptions.show();
    }
    //快递类型
    private void queryExpressType() {
        // On success the name list is rebuilt from the response; on failure or a non-zero code,
        // the lists from the previous load stay as they were.
        RefrushUtil.setLoading(this, true);
        ApiOne.queryExpressType("", new NetCallback<BaseResponseBean<List<ExpressListBean>>>() {
            @Override
            public BaseResponseBean<List<ExpressListBean>> parseNetworkResponse(String string) throws Exception {
                return GsonUtils.GsonToNetList(string, ExpressListBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(OrderAfterSalesInfoActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<List<ExpressListBean>> bean) {
                RefrushUtil.setLoading(OrderAfterSalesInfoActivity.this, false);
                if (bean.getCode() == 0) {
                    if (listBeans != null) {
                        // Clears the old list object before the reference is replaced, so any
                        // other reference to the previous listBeans also ends up empty.
                        listBeans.clear();
                    }
                    list.clear();
                    listBeans = bean.getData();
                    // With null or empty data, list stays empty, so the next tap on the courier
                    // label starts another query.
                    if (listBeans != null && listBeans.size() > 0) {
                        for (int i = 0; i < listBeans.size(); i++) {
                            list.add(listBeans.get(i).getName());
                        }
                    }
                } else {
                    NetCodeUtils.handleCode(bean);
                }
            }
        });
    }
}
