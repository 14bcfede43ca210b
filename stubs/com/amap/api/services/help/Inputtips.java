/* Stand-in for the AMap search SDK (not served): with no network here, tips come from a small
 * built-in list of hospitals (approximate positions), those whose name contains the keyword. The
 * query's city is not used. The answer (code CODE_AMAP_SUCCESS, possibly an empty list) arrives on
 * the main thread. */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    // name, district, adcode, address, latitude, longitude
    private static final Object[][] PLACES = {
            {"北京协和医院", "北京市东城区", "110101", "帅府园1号", 39.9125, 116.4168},
            {"北京大学第一医院", "北京市西城区", "110102", "西什库大街8号", 39.9308, 116.3797},
            {"上海交通大学医学院附属瑞金医院", "上海市黄浦区", "310101", "瑞金二路197号", 31.2108, 121.4667},
            {"复旦大学附属华山医院", "上海市静安区", "310106", "乌鲁木齐中路12号", 31.2160, 121.4418},
            {"中山大学附属第一医院", "广东省广州市越秀区", "440104", "中山二路58号", 23.1283, 113.2910},
            {"四川大学华西医院", "四川省成都市武侯区", "510107", "国学巷37号", 30.6418, 104.0617},
            {"浙江大学医学院附属第一医院", "浙江省杭州市上城区", "330102", "庆春路79号", 30.2575, 120.1750},
            {"华中科技大学同济医学院附属协和医院", "湖北省武汉市江汉区", "420103", "解放大道1277号", 30.5870, 114.2710},
    };

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        String keyword = query == null || query.getKeyword() == null ? "" : query.getKeyword().trim();
        if (!keyword.isEmpty()) {
            for (Object[] p : PLACES) {
                if (((String) p[0]).contains(keyword)) {
                    tips.add(new Tip((String) p[0], (String) p[1], (String) p[2], (String) p[3],
                            new LatLonPoint((Double) p[4], (Double) p[5])));
                }
            }
        }
        final InputtipsListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
