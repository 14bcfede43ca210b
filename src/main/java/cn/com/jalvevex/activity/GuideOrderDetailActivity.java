/*
 * Shows one guide order's details and lets the user pay for it or delete it, depending on its
 * status. initEvent reads the order id from the intent and wires the action button, the picture
 * toggle and a three-column grid. onResume then calls queryDetail, whose result updateUi draws and
 * keeps in currentOrder for the button handler. Because the query runs on every resume, coming
 * back from another screen such as payment redraws the order with its latest status. A successful
 * delete sets result code 666 and closes the screen.
 */
package cn.com.jalvevex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.pay.PaySettlementActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.GuideOrder;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.OrderBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.ToastUtil;
import cn.com.jalvevex.utils.ViewUtils;

import java.util.HashMap;

import okhttp3.Call;

public class GuideOrderDetailActivity extends BaseActivity {

    /**
     * Order id taken from the "orderId" extra; it is sent as "id" in both the detail request and
     * the delete request.
     */
    private String orderId;
    @BindView(R.id.order_statu)
    TextView orderStatu;
    @BindView(R.id.statu_action_btn)
    Button action;
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.patient_name)
    TextView name;
    @BindView(R.id.phone_number)
    TextView phoNum;
    @BindView(R.id.patient_introduce)
    TextView introduce;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.create_order_time)
    TextView orderCreateTime;
    @BindView(R.id.pic_num)
    TextView picNum;
    @BindView(R.id.click_see_pics)
    TextView picNumClick;
    @BindView(R.id.pic_show_view)
    RecyclerView picShow;
    /**
     * The last order drawn by updateUi; it stays null until the first successful query, and until
     * then the action button does nothing.
     */
    private GuideOrder currentOrder;
    /**
     * Number of comma-separated picture paths in the shown order; while it is zero, tapping the
     * picture link does not toggle the grid.
     */
    private int imgNums = 0;


    @Override
    protected void initEvent() {
        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra("orderId");
        }
        if (TextUtils.isEmpty(orderId)) {
            ToastUtil.getInstance().showToast("为传入订单id参数");
            finish();
        }

        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentOrder == null)
                    return;
                // Status 0 leads to payment and status 20 deletes the order; any other status
                // makes the button do nothing.
                int orderStatu = currentOrder.getOrderStatus();
                if (orderStatu == 0) {//跳转支付

                    OrderBean orderBean = new OrderBean();
                    orderBean.setOrderType(16);
                    orderBean.setId(currentOrder.getId());
                    // The settlement screen receives order type 16, the order id, the order's own
                    // pay type and its price in yuan inside ORDER_BEAN.
                    orderBean.setPayType(currentOrder.getPayType());
                    // Dividing by 100.0 keeps the fraction: a stored 1999 becomes 19.99.
                    orderBean.setActualPayPrice(currentOrder.getActualPayPrice() / 100.0);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ORDER_BEAN", orderBean);
                    toOtherActivity(PaySettlementActivity.class, bundle);

                } else if (orderStatu == 20) {//删除订单
                    deleteOrder();
                }
            }
        });

        picNumClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgNums > 0) {
                    // Each tap flips the grid between shown and gone.
                    picShow.setVisibility(picShow.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });

        // The layout manager is set once here; updateUi only swaps in a new adapter when an order
        // arrives.
        picShow.setLayoutManager(new GridLayoutManager(this, 3));

    }

    private void deleteOrder() {

        HashMap<String, Object> map = new HashMap();
        map.put("id", orderId);
        ApiOne.deleteGuideOrder(TAG_ACTIVITY, map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, GuideOrder.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                Log.d("=====", String.valueOf(e.getLocalizedMessage()));
                ToastUtil.getInstance().showToast("删除订单错误");
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {
                    ToastUtil.getInstance().showToast("订单已删除");
                    // Result code 666 is set only after a successful delete, so the calling screen
                    // can tell this outcome apart from a plain back press.
                    setResult(666);
                    finish();

                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_guide_order_detail;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        queryDetail();
    }

    @Override
    protected String initTitle() {
        return "导诊订单详情";
    }

    @Override
    protected void updateTheme() {

    }

    private void queryDetail() {

        HashMap<String, Object> map = new HashMap();
        map.put("id", orderId);
        ApiOne.getGuideDetail("", map, new NetCallback<BaseResponseBean<GuideOrder>>() {
            @Override
            public BaseResponseBean<GuideOrder> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, GuideOrder.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                Log.d("=====", String.valueOf(e.getLocalizedMessage()));
                ToastUtil.getInstance().showToast("请求订单详情出错");
            }

            @Override
            public void onResponse(BaseResponseBean<GuideOrder> response) {
                if (response.getCode() == 0) {
                    GuideOrder order = response.getData();
                    Log.d("=====", String.valueOf(order));
                    // A successful response without data leaves the screen as it was.
                    if (order != null) {
                        updateUi(order);
                    }

                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    private void updateUi(GuideOrder currentOrder) {
        // Stored so that the action button acts on the order currently shown.
        this.currentOrder = currentOrder;
        ViewUtils.setOrderStatuText(orderStatu, currentOrder.getOrderStatus());
        ViewUtils.setBtnTxtByStatu(action, currentOrder.getOrderStatus());

        // Gender 0 reads "未知", 1 reads "男" and any other value "女"; the woman icon is used only
        // for 2.
        String genderTxt = currentOrder.getGender() == 0 ? "未知" : (currentOrder.getGender() == 1 ? "男" : "女");
        int genderDraw = currentOrder.getGender() == 2 ? R.mipmap.woman : R.mipmap.man_nan;
        String msg = "      " + genderTxt + "      " + currentOrder.getAge();
        Drawable drawableLeft = getResources().getDrawable(genderDraw);
        int minW = drawableLeft.getMinimumWidth();
        int minH = drawableLeft.getMinimumHeight();
        // setCompoundDrawables draws using the drawable's bounds, so they are set to its minimum
        // size first; without bounds the icon would not show.
        drawableLeft.setBounds(0, 0, minW, minH);//第一0是距左边距离，第二0是距上边距离
        gender.setCompoundDrawables(drawableLeft, null, null, null);
        gender.setText(msg);

        name.setText(currentOrder.getUserName());
        phoNum.setText(currentOrder.getTelephoneNumber());
        introduce.setText(currentOrder.getIllnessState());

        // The amount is truncated to an int before EditTextUtils.getDoubleMoney formats it.
        price.setText("¥" + EditTextUtils.getDoubleMoney(currentOrder.getActualPayPrice().intValue()));

        String[] strs = null;

        String urlStr = currentOrder.getIllnessPicture();
        if (!TextUtils.isEmpty(urlStr)) {

            // Picture paths arrive as one comma-separated string: "a.jpg,b.jpg" gives two entries
            // and the label "2张 |".
            strs = urlStr.split(",");
            imgNums = (strs != null ? strs.length : 0);
            picNum.setText(imgNums + "张 |");

            GirdArrayAdapter girdArrayAdapter = new GirdArrayAdapter(this, strs);
            picShow.setAdapter(girdArrayAdapter);
        } else {
            // Without pictures the count is reset, so a count left over from an earlier order
            // cannot open the grid.
            imgNums = 0;
            picNum.setText(imgNums + "张 | ");
        }


        // The creation time is turned into a string and formatted by EditTextUtils as
        // year-month-day with the time.
        String creatTime = String.valueOf(currentOrder.getCreateTime());
        creatTime = EditTextUtils.getDateToString(creatTime, "yyyy-MM-dd HH:mm:ss");
        orderCreateTime.setText(creatTime);

    }


    /**
     * Shows one image per path in the array, each in a cell inflated from guide_pic_item_layout.
     */
    public class GirdArrayAdapter extends RecyclerView.Adapter<GirdArrayAdapter.ViewHolder> {

        Context context;
        String[] imgs;

        public GirdArrayAdapter(Context context, String[] imgs) {
            this.context = context;
            this.imgs = imgs;
        }

        @Override
        public GirdArrayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(context).inflate(R.layout.guide_pic_item_layout, parent, false);
            return new ViewHolder(rootView);
        }

        @Override
        public void onBindViewHolder(GirdArrayAdapter.ViewHolder holder, int position) {
            String url0 = imgs[position];
            // Each path is passed through EditTextUtils.setUrlisOk and prefixed with
            // NetConstant.IMAGE_HOME_UR before the image is loaded.
            url0 = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(url0);
            ImageLoader.load(context, url0, holder.imageView);
        }

        @Override
        public int getItemCount() {
            // One cell per split entry; an empty entry between commas, as in "a,,b", still counts,
            // while String.split drops trailing empty ones.
            return imgs.length;
        }

        @Override
        public long getItemId(int position) {
            // Item ids are simply the positions.
            return position;
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            public ImageView imageView;

            public ViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.patient_img);
            }
        }
    }
}
