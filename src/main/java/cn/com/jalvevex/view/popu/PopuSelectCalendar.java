/*
 * Lets the user pick a bookable date on a calendar and then a time slot, and hands the combined
 * string to a listener. The constructor starts a request for the dates tied to id. The response
 * marks those dates on the calendar painter and installs the date-change listener, which decides
 * for each date whether the slot radio group is shown and which of its three buttons appear. The
 * text and timeYy fields carry the chosen date and time from those listeners to the confirm
 * button, which fires only when both are non-empty. The response handler uses views found in
 * onViewCreated, so it relies on that method having run first.
 */
package cn.com.jalvevex.view.popu;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.consuit.DataBean;
import cn.com.jalvevex.bean.consuit.ServiceNumberDto;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.ViewUtils;

import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarMultipleChangedListener;
import com.necer.painter.InnerPainter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.joda.time.LocalDate;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择预约日期和时间
 */
public class PopuSelectCalendar extends BasePopupWindow {
    private static final String TAG = "PopuSelectCalendar";
    private Miui10Calendar miui10Calendar;
    private TextView tv_result, tv_data, tv_no, tv_ok;
    private RadioGroup radio_group;
    private RadioButton radioButton1, radioButton2, radioButton3;
    /**
     * text holds the chosen date as yyyy-MM-dd and is emptied when an unbookable date is picked;
     * timeYy holds "09:00", "14:00" or "19:00", or is empty when no slot is chosen.
     */
    private String text, timeYy;

    /**
     * Sent as the only request parameter; null or 0 skips the request, so no dates are marked and
     * no date listener is installed.
     */
    private Integer id = 0;

    /**
     * Receives the confirmed date and time string, so it must be set before the confirm button is
     * tapped.
     */
    private OnItemClickListener onItemClickListener;

    public PopuSelectCalendar(Context context, Integer id) {
        super(context);
        this.id = id;
        // The request starts during construction, and its reply arrives later through the
        // callback.
        getReserveDiagnosis();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popu_select_calendar);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        TranslateAnimation showAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f);
        showAnimation.setDuration(500);
        return showAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        TranslateAnimation dismissAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f
        );
        dismissAnimation.setDuration(500);
        return dismissAnimation;
    }

    @Override
    public void onViewCreated(View view) {
        ButterKnife.bind(this, view);

        tv_result = (TextView) findViewById(R.id.tv_result);
        tv_data = (TextView) findViewById(R.id.tv_data);

        radio_group = (RadioGroup) findViewById(R.id.radio_group);
        radioButton1 = (RadioButton) findViewById(R.id.radio_but1);
        radioButton2 = (RadioButton) findViewById(R.id.radio_but2);
        radioButton3 = (RadioButton) findViewById(R.id.radio_but3);

        tv_no = (TextView) findViewById(R.id.tv_no);
        tv_ok = (TextView) findViewById(R.id.tv_ok);

        // When dates arrive, the calendar's painter is cast to InnerPainter, so this view must use
        // that painter type.
        miui10Calendar = (Miui10Calendar) findViewById(R.id.miui10Calendar);

        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Date is checked before time, so with neither chosen the user sees only the date
                // prompt.
                if (TextUtils.isEmpty(text)) {
                    MyToast.showToast("请选择要预约的日期");
                } else {
                    if (TextUtils.isEmpty(timeYy)) {
                        MyToast.showToast("请选择要预约的时间");
                    } else {
                        // For a chosen date and the middle slot, the listener gets the yyyy-MM-dd
                        // string, a space and "14:00".
                        onItemClickListener.onItemOneClick(text + " " + timeYy);
                        dismiss();
                    }
                }
            }
        });
    }

    /**
     * 获取可预约日期
     */
    private void getReserveDiagnosis() {
        if (id == null || id == 0) {
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", id);

        // onError only shows a message, so after a failed call no date listener is installed, text
        // stays empty and confirm only shows the date prompt.
        ApiOne.getReserveDiagnosis("", hashMap, new NetCallback<BaseResponseBean<DataBean>>() {
            @Override
            public BaseResponseBean<DataBean> parseNetworkResponse(String response) throws Exception {
                // Parses the raw body into a response wrapper whose data is a DataBean; onResponse
                // then reads its service number list.
                return GsonUtils.GsonToNetObject(response, DataBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast("获取可预约日期失败，请稍后重试");
            }

            @Override
            public void onResponse(BaseResponseBean<DataBean> baseBean) {
                // A missing data object is treated like an empty list, so both cases go to
                // NetCodeUtils.handleCode and the calendar stays unmarked.
                List<ServiceNumberDto> serviceNumberDto = baseBean.getData() == null ? null : baseBean.getData().getServiceNumberDto();
                if (serviceNumberDto == null || serviceNumberDto.size() <= 0) {
                    NetCodeUtils.handleCode(baseBean);
                } else {
                    List<String> list = new ArrayList();
                    Map<String, String> strMap = new HashMap<>();
                    Map<String, Integer> map = new HashMap<>();
                    final Map<String, Boolean> swMap = new HashMap<>();
                    final Map<String, Boolean> xwMap = new HashMap<>();
                    final Map<String, Boolean> wsMap = new HashMap<>();
                    for (int i = 0; i < serviceNumberDto.size(); i++) {
                        // Only entries with active equal to 1 become bookable; each gets a point,
                        // a "可预约" label and the colour red in the painter maps, keyed by its date
                        // name.
                        if (serviceNumberDto.get(i).getActive() == 1) {
                            // A repeated date name adds a second point to list, while the maps
                            // keep the values of the last active entry with that name.
                            list.add(serviceNumberDto.get(i).getDateName());
                            strMap.put(serviceNumberDto.get(i).getDateName(), "可预约");
                            map.put(serviceNumberDto.get(i).getDateName(), Color.RED);

                            // Each of the three slot flags is true when getLeftNumber is non-zero;
                            // with leftNumber 0 all three are false, so the date stays bookable
                            // but every slot button is hidden.
                            if (serviceNumberDto.get(i).getLeftNumber() != 0) {
                                swMap.put(serviceNumberDto.get(i).getDateName(), true);
                            } else {
                                swMap.put(serviceNumberDto.get(i).getDateName(), false);
                            }
                            if (serviceNumberDto.get(i).getLeftNumber() != 0) {
                                xwMap.put(serviceNumberDto.get(i).getDateName(), true);
                            } else {
                                xwMap.put(serviceNumberDto.get(i).getDateName(), false);
                            }
                            if (serviceNumberDto.get(i).getLeftNumber() != 0) {
                                wsMap.put(serviceNumberDto.get(i).getDateName(), true);
                            } else {
                                wsMap.put(serviceNumberDto.get(i).getDateName(), false);
                            }
                        }
                    }


                    // The painter reads the list and both maps to draw points and to replace the
                    // lunar text and its colour under each bookable date.
                    InnerPainter calendarPainter = (InnerPainter) miui10Calendar.getCalendarPainter();
                    calendarPainter.setPointList(list);
                    calendarPainter.setReplaceLunarStrMap(strMap);
                    calendarPainter.setReplaceLunarColorMap(map);
                    // This listener only writes a summary of the year, month and the check counts
                    // on the page and in total to tv_result.
                    miui10Calendar.setOnCalendarMultipleChangedListener(new OnCalendarMultipleChangedListener() {
                        @Override
                        public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, List<LocalDate> currectPagerCheckDateList, List<LocalDate> totalCheckedDateList, DateChangeBehavior dateChangeBehavior) {
                            tv_result.setText(year + "年" + month + "月 当前页面选中 " + currectPagerCheckDateList.size() + "个  总共选中" + totalCheckedDateList.size() + "个");
                        }
                    });
                    // Installed only after a non-empty reply, so until then picking a date leaves
                    // text empty.
                    miui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
                        @Override
                        public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, final LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                            tv_result.setText(year + "年" + month + "月" + "   当前页面选中 " + localDate);
                            // text is set on every date change and cleared again for dates that
                            // cannot be booked.
                            text = localDate.toString("yyyy-MM-dd");

                            if (localDate != null) {
                                tv_data.setText(localDate.toString("yyyy年MM月dd日"));
                            } else {
                                tv_data.setText("");
                            }

                            // 选中的日期可预约时显示时间选择
                            if (strMap.get(localDate.toString("yyyy-MM-dd")) != null) {
                                /// 上午选择按钮
                                if (!swMap.get(localDate.toString("yyyy-MM-dd"))) {
                                    // Reached only for dates in strMap, and the same loop filled
                                    // the three flag maps, so the lookups here find a value. The
                                    // key is localDate formatted as yyyy-MM-dd, so a date matches
                                    // only when the server's date name uses that exact pattern.
                                    ViewUtils.hide(radioButton1);
                                } else {
                                    ViewUtils.show(radioButton1);
                                }
                                /// 下午选择按钮
                                if (!xwMap.get(localDate.toString("yyyy-MM-dd"))) {
                                    ViewUtils.hide(radioButton2);
                                } else {
                                    ViewUtils.show(radioButton2);
                                }
                                /// 晚上选择按钮
                                if (!wsMap.get(localDate.toString("yyyy-MM-dd"))) {
                                    ViewUtils.hide(radioButton3);
                                } else {
                                    ViewUtils.show(radioButton3);
                                }
                                // A slot checked on an earlier date but hidden for this one is dropped.
                                RadioButton checkedButton = (RadioButton) findViewById(radio_group.getCheckedRadioButtonId());
                                // The null check covers the case where no checked button is found,
                                // so this step only acts on a checked button that is now hidden.
                                if (checkedButton != null && checkedButton.getVisibility() != View.VISIBLE) {
                                    radio_group.clearCheck();
                                    // clearCheck reports -1 to the check listener, and no case of
                                    // its switch handles -1, so timeYy has to be emptied here
                                    // directly.
                                    timeYy = "";
                                }
                                // The listener is replaced on each bookable date change. timeYy is
                                // set from check changes, so it keeps its last value across dates
                                // while its slot is shown.
                                radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                                        // button is used only inside a matching case, so an id
                                        // such as -1 leaves timeYy unchanged.
                                        RadioButton button = (RadioButton) findViewById(checkedId);
                                        // Each button maps to a fixed time: radio_but1 to "09:00",
                                        // radio_but2 to "14:00" and radio_but3 to "19:00"; the
                                        // unchecked branches empty timeYy.
                                        switch (checkedId) {
                                            case R.id.radio_but1:
                                                if (button.isChecked()) {
                                                    timeYy = "09:00";
                                                } else {
                                                    timeYy = "";
                                                }
                                                break;
                                            case R.id.radio_but2:
                                                if (button.isChecked()) {
                                                    timeYy = "14:00";
                                                } else {
                                                    timeYy = "";
                                                }
                                                break;
                                            case R.id.radio_but3:
                                                if (button.isChecked()) {
                                                    timeYy = "19:00";
                                                } else {
                                                    timeYy = "";
                                                }
                                                break;
                                        }
                                    }

                                });

                                // The group is shown even when all three buttons are hidden, as
                                // for a bookable date whose leftNumber is 0.
                                ViewUtils.show(radio_group);
                            } else {
                                // Clearing text makes confirm ask for a date again; the checked
                                // slot and timeYy are left as they were.
                                text = "";
                                ViewUtils.hide(radio_group);
                            }

                        }
                    });
                }
            }
        });
    }

    /**
     * Callback for the confirmed booking; its argument is the date and time string built in the
     * confirm handler.
     */
    public interface OnItemClickListener {
        void onItemOneClick(String bean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
