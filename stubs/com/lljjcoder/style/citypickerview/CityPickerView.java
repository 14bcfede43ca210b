/*
 * Stand-in for the CityPickerView library (not served): a bottom dialog with three wheels
 * (province, city, district) over the bundled region data. 确定 reports the picked triple to the
 * listener; 取消, back or a tap outside report onCancel.
 */
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citylist.utils.CityListLoader;

import java.util.List;

/**
 * Builds a new Dialog with three NumberPicker wheels on each showCityPicker call. Changing the
 * province refills the cities and districts, and changing the city refills the districts. Every
 * refill puts the wheel back on its first entry, not on a default taken from the CityConfig as the
 * library does.
 */
public class CityPickerView {

    private Context context;
    private CityConfig config;
    private OnCityItemClickListener listener;
    private List<ProvinceBean> provinces;
    private Dialog dialog;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker districtWheel;

    public CityPickerView() {
    }

    /** Loads the region data; must run before showCityPicker. */
    public void init(Context context) {
        this.context = context;
        CityListLoader.getInstance().loadProData(context);
        this.provinces = CityListLoader.getInstance().getProvinceBeans();
    }

    /**
     * The config is only stored and nothing here reads it, so its title, default selection and
     * styling settings have no effect, whereas the library applies them.
     */
    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        if (context == null || provinces == null || provinces.isEmpty()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = barText("取消", Gravity.START);
        TextView title = barText("选择城市", Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        TextView confirm = barText("确定", Gravity.END);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, dp(44), 1f));
        bar.addView(title, new LinearLayout.LayoutParams(0, dp(44), 1f));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, dp(44), 1f));
        panel.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        provinceWheel = newWheel();
        cityWheel = newWheel();
        districtWheel = newWheel();
        wheels.addView(provinceWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(cityWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(districtWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        panel.addView(wheels);

        fill(provinceWheel, provinces);
        fillCities();
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities();
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDistricts();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProvinceBean province = provinces.get(provinceWheel.getValue());
                CityBean city = province.getCityList().isEmpty() ? null
                        : province.getCityList().get(cityWheel.getValue());
                DistrictBean district = city == null || city.getCityList().isEmpty() ? null
                        : city.getCityList().get(districtWheel.getValue());
                dialog.dismiss();
                if (listener != null) {
                    listener.onSelected(province, city, district);
                }
            }
        });
        // Back or a tap outside the panel.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(panel);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private void fillCities() {
        fill(cityWheel, provinces.get(provinceWheel.getValue()).getCityList());
        fillDistricts();
    }

    private void fillDistricts() {
        List<CityBean> cities = provinces.get(provinceWheel.getValue()).getCityList();
        List<DistrictBean> districts = cities.isEmpty() ? null : cities.get(cityWheel.getValue()).getCityList();
        fill(districtWheel, districts);
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        int count = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(count, 1)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(false);
    }

    private NumberPicker newWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        return wheel;
    }

    private TextView barText(String text, int gravity) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(0xFF0A84FF);
        tv.setGravity(gravity | Gravity.CENTER_VERTICAL);
        tv.setPadding(dp(16), 0, dp(16), 0);
        return tv;
    }

    private int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
