/*
 * Shows a paged list of payment records (type 0, through recordPay and AccountAdapter) or fund
 * records (type 1, through recordCash and IntegralTwoAdapter) for one chosen month, where the type
 * comes from the "TYPE_CAP" intent extra. initEvent picks the adapter and wires pull-to-refresh
 * and load-more, and initData sets the month button to the current year and month and makes the
 * first request. Picking a month in the picker resets to page 1 and queries again. Both request
 * methods send year, month and a page bean built from current and size. On success they replace
 * the list on page 1 or append to it on later pages, then take year, month, page number and page
 * size from the response. The page counter current is shared state: load-more raises it before the
 * request, and the callbacks lower it again when a later page fails.
 */
package cn.com.jalvevex.activity.me;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.adapter.account.AccountAdapter;
import cn.com.jalvevex.adapter.integral.IntegralTwoAdapter;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.PageBean;
import cn.com.jalvevex.bean.me.account.AccountDetail;
import cn.com.jalvevex.bean.me.account.Records;
import cn.com.jalvevex.bean.me.integral.IntegralBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;

import com.bigkoo.pickerview.TimePickerView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/*账户详情*/
public class MeAccountDetailActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;
    @BindView(R.id.time_picker_btn)
    TextView timePickerBtn;
    /**
     * Null until the month button is first clicked; initTimePicker builds a new picker on every
     * click.
     */
    private TimePickerView pvTime;
    //页数
    private int current = 1;
    //每页总条数
    private int size = 10;
    /**
     * Query year and month, with month 1-based (1 to 12); a successful response overwrites both
     * with the server's values.
     */
    int year;
    int month;

    // 数据
    private List<Records> records = new ArrayList<>();
    /**
     * Backing list for the fund-record adapter; only the list matching type is ever filled.
     */
    private List<cn.com.jalvevex.bean.me.integral.Records> inr = new ArrayList<>();

    /**
     * 0 selects payment records and 1 selects fund records; any other value creates no adapter and
     * sends no request.
     */
    private int type;

    /**
     * Created only when type is 0, so it stays null for fund records.
     */
    AccountAdapter accountAdapter;

    /**
     * Created only when type is 1.
     */
    IntegralTwoAdapter integralAdapter;

    @Override
    protected String initTitle() {
        // A missing extra gives 0, so the payment title is the default.
        type = getIntent().getIntExtra("TYPE_CAP", 0);
        if (type == 0) {
            return "支付记录";
        } else {
            return "资金记录";
        }
    }

    @Override
    protected void initEvent() {
        type = getIntent().getIntExtra("TYPE_CAP", 0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        xrecyclerView.setLayoutManager(manager);
        // Each type gets its own adapter over its own list, and the request methods update only
        // that list and adapter.
        if (type == 0){
            accountAdapter = new AccountAdapter(this,records);
            xrecyclerView.setAdapter(accountAdapter);

            // A tapped record is passed on whole under "ACCOUNT_BEAN" through putSerializable, so
            // Records has to stay Serializable.
            accountAdapter.setOnItemClickListener(new AccountAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(Records bean) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ACCOUNT_BEAN",bean);
                    toOtherActivity(AccountInfoActivity.class,bundle);
                }
            });

        }else if (type == 1){
            integralAdapter = new IntegralTwoAdapter(this, inr);
            xrecyclerView.setAdapter(integralAdapter);
        }
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page 1 and restores size to 10, because a response may have
                // replaced size with the server's page size. year and month are kept, so refresh
                // reloads the month already chosen.
                current = 1;
                size = 10;
                Calendar.getInstance();
                if (type == 0) {
                    recordPay();
                } else if (type == 1) {
                    recordCash();
                }
            }

            @Override
            public void onLoadMore() {
                // The page number is raised before the request, and the callbacks roll it back on
                // failure. For example, on page 2 a load-more asks for 3, and if that fails
                // current returns to 2 so the next load-more asks for 3 again.
                current += 1;

                if (type==0){
                    recordPay();
                }else if (type==1){
                    recordCash();
                }
            }
        });
    }

    @Override
    protected void initData() {
        timePickerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //弹出时间选择器
                initTimePicker();
                pvTime.show();
            }
        });
        // Calendar.MONTH is 0-based, hence the +1. The button text is not zero-padded here (month
        // 3 shows as "-3"), while a month picked later is shown through getTimes as "-03".
        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH) + 1;
        timePickerBtn.setText(year + "-" + month);
        // First load for the current month. type is still 0 here unless initTitle or initEvent has
        // already read the extra.
        if (type == 0) {
            recordPay();
        } else if (type == 1) {
            recordCash();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_me_account_detail;
    }

    @Override
    protected void updateTheme() {

    }


    /* 支付查询*/
    private void recordPay() {
        // Request body: year, month, and a nested page bean holding the page number and page size.
        HashMap<String, Object> alarmMap = new HashMap<String, Object>();
        PageBean pageBean = new PageBean();
        pageBean.setCurrent(current);
        pageBean.setSize(size);

        alarmMap.put("month", month);
        alarmMap.put("year", year);
        alarmMap.put("page", pageBean);

        ApiOne.recordPay("", alarmMap, new NetCallback<BaseResponseBean<AccountDetail>>() {

            @Override
            public BaseResponseBean<AccountDetail> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, AccountDetail.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // A failed load-more (current above 1) stops the footer spinner and steps the page
                // back so the same page can be retried. A failed page 1 only ends the
                // pull-to-refresh.
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                    current -= 1;
                } else {
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<AccountDetail> result) {
                // Mirrors onError: a later page with a non-zero code is rolled back, and a page 1
                // response only ends the refresh.
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                    if (result.getCode() != 0) current -= 1;
                } else {
                    xrecyclerView.refreshComplete();
                }
                if (result.getCode() == 0) {
                    if (result.getData() != null && result.getData().getRecords() != null) {
                        AccountDetail accountDetail = result.getData();
                        if (accountDetail != null) {
                            List<Records> bean = accountDetail.getRecords();
                            if (bean != null) {
                                // Page 1 replaces the list and later pages append, so a refresh
                                // never duplicates rows.
                                if (current == 1) {
                                    records.clear();
                                }
                                records.addAll(bean);
                                accountAdapter.notifyDataSetChanged();

                                // The response values become local state, so the next load-more
                                // goes on from the server's pageNum and pageSize instead of the
                                // local counters.
                                year = result.getData().getYear();
                                month = result.getData().getMonth();
                                current = result.getData().getPageNum();
                                size = result.getData().getPageSize();
                            }
                        }
                    }
                } else {
                    // Any non-zero code is handed to NetCodeUtils; the list is left unchanged.
                    NetCodeUtils.handleCode(result);
                }
            }
        });
    }

    /* 获取时间控件*/
    private void initTimePicker() {
        // The picker always opens on today's date, not on the month chosen before.
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDates = Calendar.getInstance();
        // Calendar months are 0-based, so (1970, 0, 1) is 1 January and (2099, 11, 31) below is 31
        // December; these limit what the picker offers.
        startDates.set(1970, 0, 1);
        Calendar endDates = Calendar.getInstance();
        endDates.set(2099, 11, 31);

        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A new month resets the page to 1 and clears the payment list before the query.
                // The fund list is not cleared here; it is replaced when its page-1 response
                // arrives.
                timePickerBtn.setText(getTimes(date));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH) + 1;
                current = 1;
                records.clear();
                if (accountAdapter != null) accountAdapter.notifyDataSetChanged();
                if (type == 0) {
                    recordPay();
                } else if (type == 1) {
                    recordCash();
                }
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "", "", "", "")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDates, endDates)
                .setDecorView(null)
                .build();

    }

    /**
     * Zero-pads the month, so March appears as "-03".
     */
    private String getTimes(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /* 资金记录 */

    private void recordCash() {
        // Same request shape and page handling as recordPay, sent to the fund-record endpoint and
        // parsed as IntegralBean.
        HashMap<String, Object> alarmMap = new HashMap<String, Object>();
        PageBean pageBean = new PageBean();
        pageBean.setCurrent(current);
        pageBean.setSize(size);

        alarmMap.put("month", month);
        alarmMap.put("year", year);
        alarmMap.put("page", pageBean);

        ApiOne.recordCash("", alarmMap, new NetCallback<BaseResponseBean<IntegralBean>>() {
            @Override
            public BaseResponseBean<IntegralBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, IntegralBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // Same rollback as in recordPay: a failed later page steps current back by one.
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                    current -= 1;
                } else {
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<IntegralBean> result) {
                // A non-zero code on a later page rolls the page back; page 1 only ends the
                // refresh.
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                    if (result.getCode() != 0) current -= 1;
                } else {
                    xrecyclerView.refreshComplete();
                }
                if (result.getCode() == 0) {
                    if (result.getData() != null && result.getData().getRecords() != null) {
                        IntegralBean integralBean = result.getData();
                        if (integralBean != null) {
                            List<cn.com.jalvevex.bean.me.integral.Records> bean = integralBean.getRecords();
                            if (bean != null) {
                                // Page 1 replaces the fund list and later pages append to it.
                                if (current == 1) {
                                    inr.clear();
                                }
                                inr.addAll(bean);
                                integralAdapter.notifyDataSetChanged();

                                // As in recordPay, the server's year, month, page number and page
                                // size replace the local values.
                                year = result.getData().getYear();
                                month = result.getData().getMonth();
                                current = result.getData().getPageNum();
                                size = result.getData().getPageSize();
                            }
                        }
                    }
                } else {
                    NetCodeUtils.handleCode(result);
                }
            }
        });
    }

}
