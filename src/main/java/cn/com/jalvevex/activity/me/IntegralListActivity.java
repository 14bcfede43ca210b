/*
 * Shows the user's points records for one month, page by page, in a pull-to-refresh list. initData
 * picks the current year and month and requests page one. Pull-to-refresh resets to page one of
 * the current month, load-more asks for the next page, and picking a month clears the list and
 * reloads page one for that month. recordCash sends the month, the year and a page object; on
 * success it replaces or appends rows and copies the year, month, page number and page size from
 * the response, so later requests continue from what the server reported.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.adapter.integral.IntegralAdapter;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.PageBean;
import cn.com.jalvevex.bean.me.integral.IntegralBean;
import cn.com.jalvevex.bean.me.integral.Records;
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

/**
 * 积分明细
 */
public class IntegralListActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;

    @BindView(R.id.time_picker_btn)
    TextView timePickerBtn;

    /**
     * 1-based page number, shared by refresh, load-more, month picking and the response handlers,
     * which may overwrite or step it back.
     */
    private int current = 1;
    private int size = 10;
    /**
     * The same list instance is given to the adapter, so clearing or adding here and then
     * notifying changes the rows on screen.
     */
    private List<Records> records = new ArrayList<>();
    private TimePickerView pvTime;
    IntegralAdapter integralAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_integral_list;
    }

    @Override
    protected String initTitle() {
        return "积分明细";
    }

    /**
     * Calendar.MONTH counts from 0, so each place that sets month adds 1, giving 1 to 12.
     */
    int year, month;

    @Override
    protected void updateTheme() {

    }

    @Override
    protected void initEvent() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xrecyclerView.setLayoutManager(layoutManager);
        integralAdapter = new IntegralAdapter(this, records);
        xrecyclerView.setAdapter(integralAdapter);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page one, size 10 and the current month, whatever month was
                // picked before.
                current = 1;
                size = 10;
                Calendar calendar = Calendar.getInstance();
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH) + 1;
                recordCash();
            }

            @Override
            public void onLoadMore() {
                // Load-more increments the page before the request. The failure paths decrement it
                // again so the same page is asked for next time.
                current++;
                recordCash();
            }
        });
    }

    @Override
    protected void initData() {
        timePickerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is built again on every tap and opens on today's date each time.
                initTimePicker();
                pvTime.show();
            }
        });
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        timePickerBtn.setText(year + "-" + month);
        recordCash();
    }

    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // Calendar month arguments count from 0, so 0 is January and 11 is December; these bound
        // the years the picker offers.
        startDate.set(1970, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                timePickerBtn.setText(getTimes(date));
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH) + 1;
                // Picking a month restarts at page one and clears the rows before the request, so
                // the list is empty while the new month loads.
                current = 1;
                records.clear();
                integralAdapter.notifyDataSetChanged();
                recordCash();
            }
        })
//年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "", "", "", "")
                .isCenterLabel(true)
                .setDividerColor(0xFF444444)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    /**
     * Formats the picked date as year and zero-padded month for the button text.
     */
    private String getTimes(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }


    private void recordCash() {
        // The request body holds month, year and a page object carrying current and size.
        HashMap<String, Object> hashMap = new HashMap<>();
        PageBean pageBean = new PageBean();
        pageBean.setCurrent(current);
        pageBean.setSize(size);
        hashMap.put("month", month);
        hashMap.put("year", year);
        hashMap.put("page", pageBean);
        ApiOne.recordIntegral("", hashMap, new NetCallback<BaseResponseBean<IntegralBean>>() {
            @Override
            public BaseResponseBean<IntegralBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, IntegralBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean<IntegralBean> response) {
                // Stops whichever spinner fits: a page other than 1 means a load-more, and page 1
                // means a refresh, a month pick or the first load.
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        if (response.getData().getRecords() != null) {
                            IntegralBean responseBean = response.getData();
                            if (responseBean != null) {
                                List<Records> list = responseBean.getRecords();
                                if (list != null) {
                                    // Page one replaces the rows and later pages append them. For
                                    // example, ten rows on screen plus a page 2 of ten rows gives
                                    // twenty.
                                    if (current == 1) {
                                        records.clear();
                                    }
                                    records.addAll(list);
                                    integralAdapter.notifyDataSetChanged();
                                    // The server's year, month, page number and page size replace
                                    // the local ones. If the response reports page 2, the next
                                    // load-more asks for page 3.
                                    year = response.getData().getYear();
                                    month = response.getData().getMonth();

                                    current = response.getData().getPageNum();
                                    size = response.getData().getPageSize();
                                }
                            }
                        }
                    }
                } else {
                    // Error codes are passed to NetCodeUtils; the rows stay, and a failed load-more
                    // steps the page back so the next one asks for it again.
                    NetCodeUtils.handleCode(response);
                    if (current > 1) {
                        current--;
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // On a network failure the spinner stops and the rows stay. A failed load-more
                // steps the page back, as above.
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                    current--;
                } else {
                    xrecyclerView.refreshComplete();
                }
            }
        });

    }
}
