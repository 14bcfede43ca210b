/*
 * Shows a calendar that starts with today selected and, once a server query returns appointment
 * counts per date, shows the count for whichever date the user picks. initEvent sets the
 * calendar's check mode and starting date, and initData starts the query. Only a successful
 * response with non-null data installs the date-change listener, so until then picking a date
 * updates nothing here. The listener holds on to the returned list and matches its entries against
 * the picked date by comparing date strings.
 */
package cn.com.jalvevex.activity.me;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.servicenum.CalenderNum;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.NetCodeUtils;

import com.apkfuns.logutils.LogUtils;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.joda.time.LocalDate;

/**
 * 预约日历界面
 */
public class CalenderActivity extends BaseActivity {

    @BindView(R.id.calenderView)
    Miui10Calendar calenderView;

    @BindView(R.id.ll_Appointer)
    LinearLayout ll_Appointer;
    private ArrayList<CalenderNum> list = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_canlender;
    }

    @Override
    protected String initTitle() {
        return "预约日历";
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected void initEvent() {
        // Today is formatted as a four-digit year, two-digit month and two-digit day, joined by
        // hyphens, and this string becomes the calendar's starting date.
        String date = EditTextUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
        // Single-check mode with a default checked date, so exactly one date is the selection the
        // listener reports.
        calenderView.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED);
        calenderView.setInitializeDate(date);

    }

    @Override
    protected void initData() {
        queryReserveNumber();
    }

    @BindView(R.id.text_appointNum)
    TextView text_appointNum;

    private void queryReserveNumber() {
        // The call passes an empty first argument and an empty parameter map. parseNetworkResponse
        // logs the raw body and turns it into a base response holding a list of CalenderNum, which
        // onResponse then receives.
        ApiOne.queryReserveNumber("", new HashMap<>(), new NetCallback<BaseResponseBean<List<CalenderNum>>>() {
            @Override
            public BaseResponseBean<List<CalenderNum>> parseNetworkResponse(String response) throws Exception {
                LogUtils.d(response);
                return GsonUtils.GsonToNetList(response, CalenderNum.class);
            }

            @Override
            public void onResponse(BaseResponseBean<List<CalenderNum>> response) {
                // Code 0 means success. Any other code goes to NetCodeUtils.handleCode, and no
                // listener is installed.
                if (response.getCode() == 0) {
                    final List<CalenderNum> data = response.getData();
                    if (data != null) {
                        if (data != null) {
                            calenderView.setOnCalendarChangedListener(new OnCalendarChangedListener() {
                                @Override
                                public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                                    // Each date change first resets the label to zero patients and
                                    // puts the picked date in the page title, so a date with no
                                    // matching entry shows 0.
                                    text_appointNum.setText("今日预约病人：" + "0人");
                                    etitle.setTitle(localDate.toString());
                                    // Scans every entry and compares its date name with
                                    // localDate.toString(). Each match overwrites the label, so if
                                    // two entries share a date the last one wins. For example, an
                                    // entry for the picked date with number 3 leaves the label
                                    // ending in 3人.
                                    for (int i = 0; i < data.size(); i++) {
                                        CalenderNum calenderNum = data.get(i);
                                        if (calenderNum.getDateName().equals(localDate.toString())) {
                                            LogUtils.d("--选中了--" + calenderNum.getNumber());
                                            text_appointNum.setText("今日预约病人：" + calenderNum.getNumber() + "人");
                                        }
                                    }
                                }
                            });
                        }
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }
}
