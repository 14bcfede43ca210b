/*
 * Shows the user's shopping cart, keeps a running total of the ticked items, and lets the user
 * delete ticked items or go on to OrderConfirmActivity. The cart rows live in
 * CustomApplication.commodityCartValidList and the ticked cart ids, as strings, in
 * CustomApplication.itemSelected. Both are cleared on create and on destroy. The adapter is given
 * that same list object, so clearing and refilling it and then calling notifyDataSetChanged
 * redraws the rows. getCartList fetches the list and replaces the shared rows on each code-200
 * reply. The adapter's item callback updates itemSelected and recomputes the total from scratch.
 * The delete and buy buttons both join the selected ids with commas.
 */
package cn.com.jalvevex.shopping;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.R;
import cn.com.jalvevex.shopping.Adapter.CommodityCartAdapter;
import cn.com.jalvevex.shopping.Bean.CommodityCart;
import cn.com.jalvevex.shopping.Bean.SuccessBean;
import cn.com.jalvevex.thydUtils.BigDecimalUtils;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;

public class CommodityCartActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private TextView isDel, orderPrice;
    private RecyclerView mRecyclerView;
    private ImageButton but_back;
    private EditText cartNumber;
    private CheckBox selectAll;
    private int number = 1;
    private int page = 0;
    private int size = 16;
    private SmartRefreshLayout commodity_refresh;
    private LinearLayout no_data;
    private CommodityCartAdapter adapter;
    private int totalsize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_cart);
        //清空
        CustomApplication.itemSelected.clear();
        CustomApplication.commodityCartValidList.clear();
        no_data = findViewById(R.id.no_data);
        orderPrice = findViewById(R.id.orderPrice);
        mRecyclerView = (RecyclerView) findViewById(R.id.commodity_cart_Id);
        commodity_refresh = (SmartRefreshLayout) findViewById(R.id.commodity_refresh);
        // Order matters: initCommodityCartView creates adapter, which initListerer then uses to
        // register the item callback.
        initCommodityCartView();
        initListerer();
    }

    /**
     * 构建监听点击
     */
    private void initListerer() {
        adapter.setOnClickListener(new CommodityCartAdapter.OnItemClickListener() {
            @Override
            public void onClick(int i, boolean isChecked, CompoundButton buttonView) {
                // i is a position in the shared list, so it only finds the right row while that
                // list holds the rows in the adapter's order.
                CommodityCart.DataBean.ValidBean validBean = CustomApplication.commodityCartValidList.get(i);
                System.out.println("选择=" + i + "--id=" + validBean.getId() + "--is=" + isChecked);
                if (isChecked) {
                    //选中添加商品数组
                    CustomApplication.itemSelected.add(String.valueOf(validBean.getId()));

                } else {
                    // 未选中删除商品数组
                    CustomApplication.itemSelected.remove(String.valueOf(validBean.getId()));
                }
                // The total is rebuilt from every selected id on each tick change instead of being
                // adjusted by the changed row, so it stays right after unticks and reloads.
                BigDecimal bigDecimalPrice = BigDecimal.ZERO;
                //遍历所有勾选商品
                for (String s : CustomApplication.itemSelected) {
                    Integer cartId = Integer.valueOf(s);
                    //计算商品勾选总额
                    BigDecimal total = BigDecimal.ZERO;
                    // Linear search for the row whose id matches; the break stops at the first
                    // match, so each entry in itemSelected adds at most one row, and ids no longer
                    // in the list add nothing.
                    for (int x = 0; x < CustomApplication.commodityCartValidList.size(); x++) {
                        if (cartId == CustomApplication.commodityCartValidList.get(x).getId()) {
                            // A row with an attribute value takes its price from there, otherwise
                            // from the commodity. The price is multiplied by getCartNum with scale
                            // 2; for example price 12.5 with quantity 3 contributes 37.5.
                            if (CustomApplication.commodityCartValidList.get(x).getAttrValue() != null) {
                                total = BigDecimalUtils.mul(String.valueOf(CustomApplication.commodityCartValidList.get(x).getAttrValue().getPrice()), String.valueOf(CustomApplication.commodityCartValidList.get(x).getCartNum()), 2);
                            } else {
                                total = BigDecimalUtils.mul(String.valueOf(CustomApplication.commodityCartValidList.get(x).getCommodity().getPrice()), String.valueOf(CustomApplication.commodityCartValidList.get(x).getCartNum()), 2);
                            }
                            //所有商品总额累计
                            bigDecimalPrice = BigDecimalUtils.add(bigDecimalPrice.toString(), total.toString(), 2);
                            break;
                        }
                    }
                }
                // The label shows the plain BigDecimal text after a "￥" sign, for example
                // "￥37.50".
                orderPrice.setText("￥" + bigDecimalPrice);
            }
        });
        but_back = (ImageButton) findViewById(R.id.but_back);
        but_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        isDel = (TextView) findViewById(R.id.isDel);
        isDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, the delete button shows a toast and sends no request.
                if (CustomApplication.itemSelected.size() < 1) {
                    Toast.makeText(CommodityCartActivity.this, "请选择需要结算的商品", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    StringBuilder builder = new StringBuilder();
                    for (String message : CustomApplication.itemSelected) {
                        builder.append(message).append(",");
                    }
                    // The size check above guarantees at least one id, so there is always a
                    // trailing comma to cut; ids 5 and 9 become "5,9".
                    String content = builder.substring(0, builder.length() - 1);
                    // Nothing is removed yet; the request only goes out if the user presses the
                    // dialog's positive button.
                    delCartNum(content);
                }
            }
        });
        Button toBuy = (Button) findViewById(R.id.toBuy);
        toBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CustomApplication.itemSelected.size() < 1) {
                    Toast.makeText(CommodityCartActivity.this, "请选择需要结算的商品", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    StringBuilder builder = new StringBuilder();
                    for (String message : CustomApplication.itemSelected) {
                        builder.append(message).append(",");
                    }
                    // Same comma join as the delete path; OrderConfirmActivity receives it as the
                    // "cartIds" extra.
                    String content = builder.substring(0, builder.length() - 1);
                    intent.putExtra("cartIds", content);
                    intent.setClass(CommodityCartActivity.this, OrderConfirmActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 删除购物车中选中的商品
     */
    private void delCartNum(String ids) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否删除？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ids is the comma-joined string from the delete button, placed as is into the ids
                // query value.
                String url = "http://www.shop-service.example/commodityCart/del?ids=" + ids;
                OkGoNetRequest<SuccessBean> netRequest = new OkGoNetRequest<>(CommodityCartActivity.this);
                //开始网络请求
                netRequest.getStringData(url, SuccessBean.class, new OkGoNetRequest.OnResultListener<SuccessBean>() {
                    @Override
                    public void onResult(SuccessBean success) {
                        // After a delete the selection is emptied and the list is reloaded as a
                        // refresh, so the total label is reset to match the empty selection.
                        CustomApplication.itemSelected.clear();
                        getCartList(true);
                        Toast.makeText(CommodityCartActivity.this.getApplication(), success.getData(), Toast.LENGTH_SHORT).show();
                        orderPrice.setText("￥ 0.00");
                    }
                });
            }
        });
        // A null listener makes the cancel button just close the dialog.
        builder.setNegativeButton("取消", null);
        builder.show();

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        System.out.println("改变：" + buttonView.isChecked());
        if (buttonView.isChecked()) {
            Toast.makeText(this, buttonView.getText().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        System.out.println("点击：" + v);
    }

    /**
     * 刷新购物车列表
     */
    private void getCartList(boolean isPullToRefresh) {
        //下拉刷新
        if (isPullToRefresh) {
            // A refresh restarts page at 0, and the increment below then makes the first request's
            // page 1.
            page = 0;
        }
        String url = "http://www.shop-service.example/commodityCart/list";
        OkGoNetRequest<CommodityCart> netRequest = new OkGoNetRequest<>(this);
        page++;
        netRequest.getStringData(url, CommodityCart.class, new OkGoNetRequest.OnResultListener<CommodityCart>() {
            @Override
            public void onResult(CommodityCart commodityCart) {
                // Any code other than 200 is treated as not logged in. Neither finish call runs in
                // that case; the listeners' own delayed finishRefresh(1000) and
                // finishLoadMore(2000) close the indicator.
                if (commodityCart.getCode() == 200) {
                    if (isPullToRefresh) {
                        //完成刷新
                        commodity_refresh.finishRefresh();
                        //清空之前缓存数据
                        CustomApplication.commodityCartValidList.clear();
                    } else {
                        //完成加载
                        commodity_refresh.finishLoadMore();
                    }
                    // Both branches clear the shared list first, so a load-more reply replaces the
                    // rows instead of appending, and an empty reply empties the adapter before the
                    // no-data view is shown.
                    if (commodityCart.getData().getValid().isEmpty()) {
                        CustomApplication.commodityCartValidList.clear();
                        adapter.notifyDataSetChanged();
                        no_data.setVisibility(View.VISIBLE);
                    } else {
                        no_data.setVisibility(View.GONE);
                        CustomApplication.commodityCartValidList.clear();
                        CustomApplication.commodityCartValidList.addAll(commodityCart.getData().getValid());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(CommodityCartActivity.this.getApplication(), "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 构建商品列表
     */
    private void initCommodityCartView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is given the shared list object itself, so later clear and addAll calls on
        // that list only need notifyDataSetChanged to show up. It also receives the total
        // TextView.
        adapter = new CommodityCartAdapter(
                CustomApplication.commodityCartValidList, this.getApplication(), orderPrice);
        mRecyclerView.setAdapter(adapter);
        // The first load runs as a refresh, so it clears any cached rows and resets page.
        getCartList(true);
        commodity_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getCartList(true);
                refreshlayout.finishRefresh(1000);
            }
        });
        commodity_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getCartList(false);
                refreshlayout.finishLoadMore(2000);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清空
        CustomApplication.itemSelected.clear();
        CustomApplication.commodityCartValidList.clear();
    }
}
