/*
 * Shows the user's shopping cart in a RecyclerView and lets them check out the checked items or,
 * in edit mode, delete them. queryCart fills cartItemBeans with one header row (item type 1)
 * followed by the server's cart rows (item type 2). The adapter's check-change listener calls
 * calculate, which recounts the type-2 rows into the count and price fields. submitEvent reads
 * those same fields: in normal mode it hands the checked rows and totals to
 * ConfirmOrderShoppingActivity, and in edit mode it asks for confirmation and then calls cleanCart
 * with the checked ids. The isEditing flag, toggled from the title bar, decides which of the two
 * paths the submit button takes and which label it shows.
 */
package cn.com.jalvevex.activity.commodity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.adapter.shopping.ShoppingAdapter;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.shopping.CartCommodityInfoBean;
import cn.com.jalvevex.bean.shopping.ShoppingCarBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.view.dialog.ShoppingDialog;

import com.ocnyang.cartlayout.bean.CartItemBean;
import com.ocnyang.cartlayout.bean.ICartItem;
import com.ocnyang.cartlayout.listener.CartOnCheckChangeListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCarActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 当前购物车页面实例
     */
    public static ShoppingCarActivity instance;
    private Button mBtnSubmit;
    /**
     * Backing list shared with the adapter; after a successful load it holds the "全部" header row
     * first, then the ShoppingCarBean rows.
     */
    private ArrayList<CartItemBean> cartItemBeans = new ArrayList<>();
    private ShoppingAdapter mAdapter;
    private boolean isEditing;//是否在编辑状态
    private CheckBox mCheckBoxAll;
    private TextView mTvTotal;
    private int totalCheckedCount;//选中的商品数量统计
    private int totalCount;//商品总数量统计
    /**
     * Both prices are rebuilt by calculate from the bean values divided by 100, and are read by
     * submitEvent when opening the order page.
     */
    private double totalPrice;//总价
    private double totalPriceVip;//会员总价
    private RecyclerView recyclerView;

    @Override
    protected void initEvent() {
        recyclerView = findViewById(R.id.recycler);
        mCheckBoxAll = findViewById(R.id.checkbox_all);
        mTvTotal = findViewById(R.id.tv_total_price);
        mBtnSubmit = findViewById(R.id.btn_go_to_pay);

        mCheckBoxAll.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);

        // Labels start at zero so they read correctly before the cart arrives and before calculate
        // has run.
        mBtnSubmit.setText(getString(R.string.go_settle_X, 0));
        mTvTotal.setText(getString(R.string.rmb_X, 0.00));
        etitle.setTitle(getString(R.string.cart, 0));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ShoppingAdapter(this, cartItemBeans);
        mAdapter.setCanCollapsing(true);//允许折叠效果
        // Check changes reported by the adapter land here, so calculate is where the totals,
        // labels and select-all box are brought back in line.
        mAdapter.setOnCheckChangeListener(new CartOnCheckChangeListener(recyclerView, mAdapter) {
            @Override
            public void onCalculateChanged(ICartItem iCartItem) {
                //在这里统计全部商品的各种数据
                calculate();
            }
        });
        // Tapping an item posts its Integer type on the default EventBus and closes the cart,
        // leaving the subscriber to act on it.
        mAdapter.setOnItemClickListener(new ShoppingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Integer type) {
                EventBus.getDefault().post(type);
                finish();
            }
        });
        recyclerView.setAdapter(mAdapter);
        registerForContextMenu(recyclerView);
    }

    @Override
    protected void initData() {
        // Set once data loading starts, and cleared in onDestroy.
        instance = this;
        queryCart();
    }

    @Override
    protected void updateTheme() {
        etitle.setRightText("编辑");
        etitle.setRightTextColor(ThemeHelper.getColor(R.color.light_text));
        etitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the mode changes only labels; the checked rows and totals stay as they
                // were, so the same selection can be deleted or settled.
                isEditing = !isEditing;
                etitle.setRightText(getString(isEditing ? R.string.edit_done : R.string.edit));
                mBtnSubmit.setText(getString(isEditing ? R.string.delete_X : R.string.go_settle_X, totalCheckedCount));
            }
        });
    }

    /**
     * 获取购物车信息
     */
    private void queryCart() {
        // Rows are appended only when the code is 0 and the list is non-empty; an empty cart
        // leaves the list and the zero labels untouched.
        ApiOne.queryCart("", new NetCallback<BaseResponseBean<List<ShoppingCarBean>>>() {
            @Override
            public BaseResponseBean<List<ShoppingCarBean>> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetList(response, ShoppingCarBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean<List<ShoppingCarBean>> response) {
                if (response.getCode() == 0) {
                    List<ShoppingCarBean> data = response.getData();
                    if (data != null && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            // Tags each server row as type 2, the value calculate and submitEvent
                            // use to tell cart rows from the header.
                            data.get(i).setItemType(2);
                        }
                        // The title counts only the server rows, not the header row.
                        etitle.setTitle(getString(R.string.cart, data.size()));
                        CartCommodityInfoBean infoBean = new CartCommodityInfoBean();
                        infoBean.setName("全部");
                        infoBean.setItemType(1);
                        // The header is added before the cart rows so it is the first row shown.
                        cartItemBeans.add(infoBean);
                        cartItemBeans.addAll(data);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Nonzero codes go to the shared handler and leave the list unchanged.
                    NetCodeUtils.handleCode(response);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast("获取购物车失败，请稍后重试");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkbox_all:
                //由于全选按钮自身就有选中效果，因此不必再另外做选中状态改变
                mAdapter.checkedAll(((CheckBox) v).isChecked());
                break;
            case R.id.btn_go_to_pay:
                submitEvent();
                break;
        }
    }

    /**
     * 购物车提交
     */
    private void submitEvent() {

        if (isEditing) {//编辑状态下
            // The checked count from the last calculate run guards this path, so no delete is
            // offered when no cart row is checked.
            if (totalCheckedCount == 0) {
                MyToast.showToast("请勾选你要删除的商品");
                return;
            }

            String listCarId = "";
            // Only checked type-2 rows contribute; ids are joined with a trailing comma, e.g. ids
            // 5 and 9 give "5,9,".
            for (ICartItem item : mAdapter.getData()) {
                if (item.getItemType() == 2 && item.isChecked()) {
                    ShoppingCarBean carBean = (ShoppingCarBean) item;
                    listCarId += carBean.getId() + ",";
                }
            }

            ShoppingDialog dialog = new ShoppingDialog(this);
            dialog.setCustomText("是否要删除选中的商品？");
            // Copied into an effectively final local so the anonymous listener can capture it.
            String finalListCarId = listCarId;
            dialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                @Override
                public void onDismiss(ShoppingDialog dialog) {

                }

                @Override
                public void onCancel(View v, ShoppingDialog dialog) {

                }

                @Override
                public void onConfirm(View v, ShoppingDialog dialog) {
                    // Deletion happens only on confirm; dismiss and cancel do nothing.
                    cleanCart(finalListCarId);
                }
            }).show();

        } else {// 非编辑状态下
            if (totalCheckedCount == 0) {
                MyToast.showToast("你还没有选择任何商品");
                return;
            }

            List<ShoppingCarBean> shopList = new ArrayList<>();
            String listCarId = "";
            for (ICartItem item : mAdapter.getData()) {
                if (item.getItemType() == 2 && item.isChecked()) {
                    ShoppingCarBean carBean = (ShoppingCarBean) item;
                    shopList.add(carBean);
                    listCarId += carBean.getId() + ",";
                }
            }

            Intent intent = new Intent(this, ConfirmOrderShoppingActivity.class);
            // The list goes in as a Serializable extra, so the ShoppingCarBean objects are
            // serialized into the intent.
            intent.putExtra("SHOPPING_CAR_BEANS", (Serializable) shopList);
            intent.putExtra("TOTAL_PRICE", totalPrice);
            intent.putExtra("TOTAL_PRICE_VIP", totalPriceVip);
            intent.putExtra("TOTAL_CHECKED_COUNT", totalCheckedCount);
            if (!TextUtils.isEmpty(listCarId)) {
                // CARID carries the same trailing-comma id list that the delete path builds.
                intent.putExtra("CARID", listCarId);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Rebuilds every total from the adapter's data on each call instead of adjusting it, then
     * refreshes the labels and the select-all box. For a checked row with subPrice 1990,
     * memberPrice 1500 and cartNumber 2, totalPrice gains 19.90 × 2 = 39.80 and totalPriceVip
     * gains 15.00 × 2 = 30.00.
     */
    private void calculate() {
        totalCheckedCount = 0;
        totalCount = 0;
        totalPrice = 0.00;
        totalPriceVip = 0.00;
        // Counts the rows that are not type 2 (the header), so checked + size equals the row count
        // exactly when every cart row is checked.
        int size = 0;
        if (mAdapter.getData() != null) {
            for (ICartItem item : mAdapter.getData()) {
                if (item.getItemType() == 2) {
                    totalCount++;
                    if (item.isChecked()) {
                        totalCheckedCount++;
                        ShoppingCarBean carBean = (ShoppingCarBean) item;
                        double actualPrice = carBean.getCartCommodityInfo().getSubPrice() / 100.00;
                        totalPrice += actualPrice * carBean.getCartNumber();

                        double actualPriceVip = carBean.getMemberPrice() / 100.00;
                        totalPriceVip += actualPriceVip * carBean.getCartNumber();
                    }
                } else {
                    size++;
                }
            }
        }


        etitle.setTitle(getString(R.string.cart, totalCount));
        mBtnSubmit.setText(getString(isEditing ? R.string.delete_X : R.string.go_settle_X, totalCheckedCount));
        // Only the regular total is shown here; the member total is passed on to the order page.
        mTvTotal.setText(getString(R.string.rmb_X, totalPrice));

        // Unchecks select-all when nothing is checked or a cart row is unchecked; e.g. 3 rows (1
        // header, 2 items) with 1 checked gives 1 + 1 ≠ 3.
        if (mCheckBoxAll.isChecked()) {
            if (totalCheckedCount == 0 || (totalCheckedCount + size) != mAdapter.getData().size()) {
                mCheckBoxAll.setChecked(false);
            }
        }

        // Checks select-all once the user has ticked every cart row by hand; e.g. 2 checked + 1
        // header = 3 rows.
        if (totalCheckedCount != 0 && !mCheckBoxAll.isChecked() && (totalCheckedCount + size) == mAdapter.getData().size()) {
            mCheckBoxAll.setChecked(true);
        }
    }

    /**
     * 删除购物车商品
     */
    private void cleanCart(String listCarId) {
        HashMap<String, Object> params = new HashMap<>();
        // The ids are sent as a single "ids" string in the trailing-comma form built by
        // submitEvent.
        params.put("ids", listCarId);
        ApiOne.cleanCart("", params, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {
                    MyToast.showToast("删除成功");
                    // On success the checked rows are removed locally instead of reloading the
                    // cart.
                    mAdapter.removeChecked();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast("删除失败，请稍后重试");
            }
        });


    }

    @Override
    protected void onDestroy() {
        // Clears the static only while it still points here, so destroying an older page does not
        // wipe a newer page's reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_shopping_car;
    }

    @Override
    protected String initTitle() {
        return "购物车";
    }
}
