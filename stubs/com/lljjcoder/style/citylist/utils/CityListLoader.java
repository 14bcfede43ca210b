/*
 * Stand-in for the CityPickerView library (not served): loads the bundled region file
 * assets/china_city_data.json (provinces -> cities -> districts, each with code and name) once and
 * keeps it for the pickers. getProListData() is empty until loadProData(context) has run.
 */
package com.lljjcoder.style.citylist.utils;

import android.content.Context;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.citylist.bean.CityInfoBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CityListLoader {

    public static final String CITY_DATA_FILE = "china_city_data.json";

    private static final CityListLoader INSTANCE = new CityListLoader();

    private final List<CityInfoBean> proListData = new ArrayList<>();
    private final List<ProvinceBean> provinces = new ArrayList<>();

    private CityListLoader() {
    }

    public static CityListLoader getInstance() {
        return INSTANCE;
    }

    /** Reads the region file from the assets; later calls keep the first result. */
    public synchronized void loadProData(Context context) {
        if (!provinces.isEmpty()) {
            return;
        }
        List<ProvinceBean> loaded = new ArrayList<>();
        List<CityInfoBean> names = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(readAsset(context.getApplicationContext(), CITY_DATA_FILE));
            for (int i = 0; i < array.length(); i++) {
                JSONObject p = array.getJSONObject(i);
                List<CityBean> cities = new ArrayList<>();
                JSONArray cityArray = p.optJSONArray("cityList");
                for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                    JSONObject c = cityArray.getJSONObject(j);
                    List<DistrictBean> districts = new ArrayList<>();
                    JSONArray districtArray = c.optJSONArray("cityList");
                    for (int k = 0; districtArray != null && k < districtArray.length(); k++) {
                        JSONObject d = districtArray.getJSONObject(k);
                        districts.add(new DistrictBean(d.getString("id"), d.getString("name")));
                    }
                    cities.add(new CityBean(c.getString("id"), c.getString("name"), districts));
                }
                loaded.add(new ProvinceBean(p.getString("id"), p.getString("name"), cities));
                names.add(new CityInfoBean(p.getString("id"), p.getString("name")));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read assets/" + CITY_DATA_FILE, e);
        }
        provinces.addAll(loaded);
        proListData.addAll(names);
    }

    /** The provinces (code and name) loaded by loadProData. */
    public List<CityInfoBean> getProListData() {
        return proListData;
    }

    /** The full province -> city -> district tree loaded by loadProData. */
    public List<ProvinceBean> getProvinceBeans() {
        return provinces;
    }

    private static String readAsset(Context context, String name) throws IOException {
        InputStream in = context.getAssets().open(name);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
