/*
 * Lists the user's shipping addresses and lets the user pick, edit or add one. getAddress loads
 * the list from ApiOne into a list shared with AddressAdapter. It runs from initData, from each
 * onResume and from pull-to-refresh, so the list reloads when the user comes back from
 * MeAddAddressActivity. A plain item tap selects an address only when the launching intent set
 * CONFIRM_ORDER_TYPE to a non-zero value. The item's edit action and the title's right text open
 * MeAddAddressActivity in edit mode or add mode.
 */
package cn.com.jalvevex.activity.me;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.adapter.menounadapter.AddressAdapter;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.me.ShippingAddressBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.event.MessageAddress;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class MeAddressActivity extends BaseActivity {

    @BindView(R.id.recyclerView_yz)
    XRecyclerView recyclerView;
    /**
     * The same list object the adapter was built with, so getAddress refills it in place instead
     * of replacing it.
     */
    private List<ShippingAddressBean> list = new ArrayList<>();
    private AddressAdapter addressAdapter;
    /**
     * Read with a default of 0, so it is 0 rather than null when the extra is missing.
     */
    private Integer type;


    @Override
    public int getContentViewId() {
        return R.layout.activity_me_address;
    }

    @Override
    protected String initTitle() {
        return "收货地址";
    }

    @Override
    protected void initEvent() {
        type = getIntent().getIntExtra("CONFIRM_ORDER_TYPE", 0);
        addressAdapter = new AddressAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(addressAdapter);
        // Only pull-to-refresh is used: loading more is switched off and onLoadMore is left empty.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getAddress();
            }

            @Override
            public void onLoadMore() {

            }
        });
        addressAdapter.setOnItemClickListener(new AddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ShippingAddressBean address) {
                // In selection mode the tapped address is posted on the default EventBus as a
                // MessageAddress and this screen closes. With type 0 a plain tap does nothing.
                if (type != null && type != 0) { //其他地方页面选择收货地址
                    EventBus.getDefault().post(MessageAddress.getInstance(address));
                    finish();
                }
            }

            @Override
            public void onItemClickItem(ShippingAddressBean address) {
                // Passes the address under ADDRESS_BEAN, the key MeAddAddressActivity reads to
                // enter edit mode.
                Bundle bundle=new Bundle();
                bundle.putSerializable("ADDRESS_BEAN", address);
                toOtherActivity(MeAddAddressActivity.class,bundle);
            }
        });
    }

    @Override
    protected void initData() {
        getAddress();
    }

    @Override
    protected void updateTheme() {
        etitle.setRightText("添加新地址");
        etitle.setRightTextSize(14);
        etitle.setRightTextColor(ThemeHelper.getColor(R.color.light_text));
        etitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No bundle is passed, so MeAddAddressActivity starts in add mode with its delete
                // button hidden.
                toOtherActivity(MeAddAddressActivity.class);
            }
        });
    }

    private void getAddress() {
        RefrushUtil.setLoading(this, true);
        ApiOne.selectUserAddress("MeAddressActivity", new NetCallback<BaseResponseBean<List<ShippingAddressBean>>>() {
            @Override
            public BaseResponseBean<List<ShippingAddressBean>> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetList(s, ShippingAddressBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(MeAddressActivity.this, false);
                // refreshComplete is called on both the error and the response path, so the
                // pull-to-refresh indicator stops either way.
                recyclerView.refreshComplete();
            }

            @Override
            public void onResponse(BaseResponseBean<List<ShippingAddressBean>> cityBeanBaseResponseBean) {
                recyclerView.refreshComplete();
                RefrushUtil.setLoading(MeAddressActivity.this, false);
                if (cityBeanBaseResponseBean.getCode() == 0) {
                    // With code 0 and non-null data, the old items are replaced by the new ones. A
                    // null data field leaves the current list on screen unchanged.
                    if (cityBeanBaseResponseBean.getData() != null) {
                        list.clear();
                        list.addAll(cityBeanBaseResponseBean.getData());
                        addressAdapter.notifyDataSetChanged();
                    }
                } else {
                    NetCodeUtils.handleCode(cityBeanBaseResponseBean);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume brings in addresses saved or deleted in MeAddAddressActivity
        // once it finishes.
        getAddress();
    }
}
