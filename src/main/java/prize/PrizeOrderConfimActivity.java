/*
 * Shows the prizes and exchangeable items handed over by the calling screen, lets the user choose
 * a shipping address, and submits the checked items to one of three exchange requests. initEvent
 * reads the items and the "from" code from the intent and wires the buttons. initData loads the
 * user's addresses so the default one is preselected. A MessageAddress event received on the main
 * thread can later replace that address. addressBean is the shared state: submission refuses to
 * run while it is null, and every request copies its receiver, phone, region and detail fields; a
 * successful request opens SubmitResultActivity with the ID and TYPE of one submitted item and
 * closes this screen.
 */
package prize;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.me.MeAddressActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.me.ShippingAddressBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ToastUtil;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.utils.event.MessageAddress;

import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import prize.adapter.ConfirmAdapter;
import prize.bean.ConfirmCommandy;
import prize.bean.ExchangeInfo;
import prize.bean.PrizeInfo;

public class PrizeOrderConfimActivity extends BaseActivity {

    @BindView(R.id.no_addr_group)
    ConstraintLayout noAddrGroup;
    @BindView(R.id.receive_addr)
    ConstraintLayout haveAddrGroup;
    @BindView(R.id.to_select_addr)
    ImageView toSelectAddr;
    @BindView(R.id.to_select_addr1)
    ImageView toSelectAddr1;
    @BindView(R.id.addr_is_default)
    RadioButton defaultAddrIcon;
    @BindView(R.id.addr_name)
    TextView addrName;
    @BindView(R.id.addr_phonum)
    TextView addrPhonum;
    @BindView(R.id.addr_deatail)
    TextView addrDetail;
    @BindView(R.id.submit_order)
    TextView submitOrder;
    @BindView(R.id.goods_list)
    RecyclerView recyclerView;
    @BindView(R.id.back)
    ImageView back;

    /**
     * ConfirmAdapter is given this same list instance, and the submit handler reads each item's
     * checked flag from it.
     */
    ConfirmAdapter mAdapter;
    List<ConfirmCommandy> data = new ArrayList<>();

    /**
     * Address used for submission; null until getAddress finds a default address or an address
     * event arrives.
     */
    ShippingAddressBean addressBean;

    /**
     * Caller-supplied mode: 1 sends exchangeAll, 2 exchangePrize, 3 exchangeCommandy; any other
     * value, including the default 0, makes submit do nothing after its checks pass.
     */
    private int from = 0;


    @Override
    protected void initEvent() {
        StatusBarUtil.setTranslucent(this);
        // Registration is what lets onGetMessage receive address updates.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();

        if (intent != null) {
            // The "commandys" extra must be a serializable List of ConfirmCommandy.
            List<ConfirmCommandy> commandies = (List<ConfirmCommandy>) intent.getSerializableExtra("commandys");
            data.addAll(commandies);
            from = intent.getIntExtra("from", 0);
        }

        // With nothing to show, the screen toasts and finishes.
        if (data.size() == 0) {
            ToastUtil.getInstance().showToast("没有可展示物品");
            finish();
        }

        toSelectAddr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAddr();
            }
        });

        toSelectAddr1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAddr();
            }
        });

        submitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The address check comes first, so with no address nothing is collected or sent.
                if (addressBean == null) {
                    ToastUtil.getInstance().showToast("请添加收货人信息");
                    return;
                }

                List<PrizeInfo> prizeInfos = new ArrayList<>();
                List<ExchangeInfo> exchangeInfos = new ArrayList<>();


                // Splits the checked items by concrete type; unchecked items and items of neither
                // type are left out, and continue skips the second type test once an item is
                // placed. Example: a checked PrizeInfo, an unchecked PrizeInfo and a checked
                // ExchangeInfo give one entry in each list.
                for (ConfirmCommandy commandy : data) {

                    if (commandy instanceof PrizeInfo) {
                        PrizeInfo info = (PrizeInfo) commandy;
                        if (info.isChecked()) {
                            prizeInfos.add(info);
                            continue;
                        }
                    }

                    if (commandy instanceof ExchangeInfo) {
                        ExchangeInfo info = (ExchangeInfo) commandy;
                        if (info.isChecked()) {
                            exchangeInfos.add(info);
                            continue;
                        }
                    }
                }

                // At least one checked item is required here, which is what lets exchangeAll read
                // element 0 of one of the lists.
                if (prizeInfos.size() == 0 && exchangeInfos.size() == 0) {
                    ToastUtil.getInstance().showToast("请选中要提交的订单");
                    return;
                }

                submitOrder1(prizeInfos, exchangeInfos);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        mAdapter = new ConfirmAdapter(this, data);
        recyclerView.setAdapter(mAdapter);


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    // The screen that opened this one decides which exchange request is sent
    private void submitOrder1(List<PrizeInfo> prizeInfos, List<ExchangeInfo> exchangeInfos) {
        if (from == 1) {
            exchangeAll(prizeInfos, exchangeInfos);
        } else if (from == 2) {
            exchangePrize(prizeInfos);
        } else if (from == 3) {
            exchangeCommandy(exchangeInfos);
        }
    }

    /**
     * Sends a single request for the whole order, keyed by one ticket id taken from the first
     * prize if there is any, otherwise from the first exchange item; the individual item ids are
     * not sent. On success the result screen gets the first exchange item's id with TYPE 1, or,
     * when there are none, the first prize's id with TYPE 2.
     */
    private void exchangeAll(List<PrizeInfo> prizeInfos, List<ExchangeInfo> exchangeInfos) {
        long ticket_id = 0;

        if (prizeInfos.size() > 0) {
            ticket_id = prizeInfos.get(0).getTicketId();
        } else {
            ticket_id = exchangeInfos.get(0).getTicketId();
        }


        HashMap map = new HashMap();
        map.put("detailAddress", addressBean.getDetailAddress());
        map.put("id", ticket_id);
        map.put("receiverName", addressBean.getReceiverName());
        map.put("regionId", addressBean.getRegionId());
        map.put("telephoneNumber", addressBean.getTelephoneNumber());


        ApiOne.exchangeAll(TAG_ACTIVITY, map, new NetCallback<BaseResponseBean<Object>>() {
            @Override
            public BaseResponseBean<Object> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, Object.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                ToastUtil.getInstance().showToast("提交出错");
            }

            @Override
            public void onResponse(BaseResponseBean<Object> response) {
                // Code 0 means success; any other code is passed to NetCodeUtils.handleCode.
                if (response.getCode() == 0) {
                    long id = 0;
                    int type = 0;
                    if (exchangeInfos.size() > 0) {
                        id = exchangeInfos.get(0).getId();
                        type = 1;
                    } else if (prizeInfos.size() > 0) {
                        id = prizeInfos.get(0).getId();
                        type = 2;
                    } else
                        return;

                    Bundle idBundles = new Bundle();
                    idBundles.putLong("ID", id);
                    idBundles.putInt("TYPE", type);
                    Intent prizeDetail = new Intent(PrizeOrderConfimActivity.this, SubmitResultActivity.class);
                    prizeDetail.putExtras(idBundles);
                    startActivity(prizeDetail);
                    finish();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * Sends every selected exchange item id together in the "ids" list; on success the result
     * screen gets the first id with TYPE 1, so the list must not be empty.
     */
    private void exchangeCommandy(List<ExchangeInfo> prizeInfos) {
        List<Long> ids = new ArrayList<>();
        for (ExchangeInfo prizeHistoryBean : prizeInfos) {
            ids.add(prizeHistoryBean.getId());
        }

        HashMap map = new HashMap();
        map.put("detailAddress", addressBean.getDetailAddress());
        map.put("ids", ids);
        map.put("receiverName", addressBean.getReceiverName());
        map.put("regionId", addressBean.getRegionId());
        map.put("telephoneNumber", addressBean.getTelephoneNumber());

        ApiOne.exchangeCommandy(TAG_ACTIVITY, map, new NetCallback<BaseResponseBean<Object>>() {
            @Override
            public BaseResponseBean<Object> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, Object.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                ToastUtil.getInstance().showToast("提交出错");
            }

            @Override
            public void onResponse(BaseResponseBean<Object> response) {
                if (response.getCode() == 0) {
                    Bundle idBundles = new Bundle();
                    idBundles.putLong("ID", ids.get(0));
                    idBundles.putInt("TYPE", 1);
                    Intent prizeDetail = new Intent(PrizeOrderConfimActivity.this, SubmitResultActivity.class);
                    prizeDetail.putExtras(idBundles);
                    startActivity(prizeDetail);
                    finish();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * Sends only the id of the first prize in the list, and on success passes that same id to the
     * result screen with TYPE 2; prizeInfos must hold at least one entry.
     */
    private void exchangePrize(List<PrizeInfo> prizeInfos) {
        HashMap map = new HashMap();
        map.put("detailAddress", addressBean.getDetailAddress());
        map.put("id", prizeInfos.get(0).getId());
        map.put("receiverName", addressBean.getReceiverName());
        map.put("regionId", addressBean.getRegionId());
        map.put("telephoneNumber", addressBean.getTelephoneNumber());

        ApiOne.exchangePrize(TAG_ACTIVITY, map, new NetCallback<BaseResponseBean<Object>>() {
            @Override
            public BaseResponseBean<Object> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, Object.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                ToastUtil.getInstance().showToast("提交出错");
            }

            @Override
            public void onResponse(BaseResponseBean<Object> response) {
                if (response.getCode() == 0) {
                    Bundle idBundles = new Bundle();
                    idBundles.putLong("ID", prizeInfos.get(0).getId());
                    idBundles.putInt("TYPE", 2);
                    Intent prizeDetail = new Intent(PrizeOrderConfimActivity.this, SubmitResultActivity.class);
                    prizeDetail.putExtras(idBundles);
                    startActivity(prizeDetail);
                    finish();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * Opens the address list with CONFIRM_ORDER_TYPE 1; this screen takes up a newly chosen
     * address only through onGetMessage.
     */
    private void selectAddr() {
        Bundle idBundles = new Bundle();
        idBundles.putInt("CONFIRM_ORDER_TYPE", 1);
        toOtherActivity(MeAddressActivity.class, idBundles);
    }


    @Override
    protected String initTitle() {
        return "确认订单";
    }

    @Override
    protected void initData() {
        getAddress();
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_prize_order_confim;
    }


    @Override
    protected void updateTheme() {

    }

    /**
     * Loads the user's addresses with the loading indicator on, and turns it off on both error and
     * response. The no-address view is shown first; then each address with isDefault 1 fills the
     * header and becomes addressBean. If several are marked default the last one wins; if none is,
     * the no-address view stays and addressBean keeps its previous value.
     */
    private void getAddress() {
        RefrushUtil.setLoading(PrizeOrderConfimActivity.this, true);
        // The request tag is MeAddressActivity's simple name, not the TAG_ACTIVITY used by the
        // exchange requests.
        ApiOne.selectUserAddress(MeAddressActivity.class.getSimpleName(), new NetCallback<BaseResponseBean<List<ShippingAddressBean>>>() {
            @Override
            public BaseResponseBean<List<ShippingAddressBean>> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetList(response, ShippingAddressBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(PrizeOrderConfimActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<List<ShippingAddressBean>> response) {
                RefrushUtil.setLoading(PrizeOrderConfimActivity.this, false);
                if (response.getCode() == 0) {
                    if (null == response.getData())
                        return;
                    else {
                        ViewUtils.hide(haveAddrGroup);
                        ViewUtils.show(noAddrGroup);

                        List<ShippingAddressBean> data = response.getData();
                        if (data == null || data.size() <= 0)
                            return;
                        else {
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).getIsDefault() == 1) {
                                    addressBean = data.get(i);
                                    ViewUtils.show(haveAddrGroup);
                                    ViewUtils.hide(noAddrGroup);
                                    String name = addressBean.getReceiverName();
                                    String phone = addressBean.getTelephoneNumber();
                                    String addr = addressBean.getRegionNameList() + "  " + addressBean.getDetailAddress();
                                    if (!TextUtils.isEmpty(name))
                                        addrName.setText(name);

                                    if (!TextUtils.isEmpty(phone)) {
                                        // Only an 11-character phone is shown; any other non-empty
                                        // length clears the field, and an empty phone leaves the
                                        // previous text.
                                        if (phone.length() == 11) {
                                            StringBuilder sb = new StringBuilder(phone);
                                            addrPhonum.setText(sb.toString());
                                        } else addrPhonum.setText("");
                                    }

                                    addrDetail.setText(addr);
                                    // Always checked here, because only default addresses reach
                                    // this point.
                                    defaultAddrIcon.setChecked(true);
                                }
                            }
                        }
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }

            }
        });
    }

    /**
     * Runs on the main thread for each posted MessageAddress. A non-null address replaces
     * addressBean and the header even when it is not the default, and the radio button mirrors its
     * isDefault flag. A null one switches to the no-address view but leaves addressBean set, so
     * submission can still use the earlier address.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageAddress address) {
        if (null != address.message) {
            addressBean = address.message;
            ViewUtils.show(haveAddrGroup);
            ViewUtils.hide(noAddrGroup);
            String name = address.message.getReceiverName();
            String phone = address.message.getTelephoneNumber();
            String addr = address.message.getRegionNameList() + "  " + address.message.getDetailAddress();
            if (!TextUtils.isEmpty(name))
                addrName.setText(name);

            if (!TextUtils.isEmpty(phone)) {
                if (phone.length() == 11) {
                    StringBuilder sb = new StringBuilder(phone);
                    addrPhonum.setText(sb.toString());
                } else addrPhonum.setText("");
            }

            addrDetail.setText(addr);
            defaultAddrIcon.setChecked(addressBean.getIsDefault() == 1);

        } else {
            ViewUtils.hide(haveAddrGroup);
            ViewUtils.show(noAddrGroup);
        }
    }
}
