/* Stand-in for the CityPickerView library's JD-style picker (com.lljjcoder, not served): picks province,
 * city and district with the same bottom wheels dialog as CityPickerView, over the bundled region data. */
package com.lljjcoder.style.cityjd;

import android.content.Context;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.style.citypickerview.CityPickerView;

public class JDCityPicker {

    private final CityPickerView picker = new CityPickerView();
    private JDCityConfig config;

    /** Loads the region data; must run before showCityPicker. */
    public void init(Context context) {
        picker.init(context);
    }

    /** The only show type, PRO_CITY_DIS, is the three wheels the dialog always has. */
    public void setConfig(JDCityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        picker.setOnCityItemClickListener(listener);
    }

    public void showCityPicker() {
        picker.showCityPicker();
    }
}
