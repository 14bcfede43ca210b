/* Stand-in for the AMap search SDK (not served): with no network here, districts come from a
 * small built-in list of Chinese provinces and main cities with their administrative codes; a
 * district matches when its name is the keyword or starts with it ("北京" finds 北京市). As in the
 * SDK, it cannot be made before the privacy notice was shown and agreed (ServiceSettings). The
 * answer arrives on the main thread. */
package com.amap.api.services.district;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.ServiceSettings;

import java.util.ArrayList;

public class DistrictSearch {

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult districtResult);
    }

    // name, adcode
    private static final String[][] DISTRICTS = {
            {"北京市", "110000"}, {"天津市", "120000"}, {"河北省", "130000"}, {"石家庄市", "130100"},
            {"山西省", "140000"}, {"太原市", "140100"}, {"内蒙古自治区", "150000"}, {"呼和浩特市", "150100"},
            {"辽宁省", "210000"}, {"沈阳市", "210100"}, {"大连市", "210200"}, {"吉林省", "220000"},
            {"长春市", "220100"}, {"黑龙江省", "230000"}, {"哈尔滨市", "230100"}, {"上海市", "310000"},
            {"江苏省", "320000"}, {"南京市", "320100"}, {"苏州市", "320500"}, {"浙江省", "330000"},
            {"杭州市", "330100"}, {"宁波市", "330200"}, {"安徽省", "340000"}, {"合肥市", "340100"},
            {"福建省", "350000"}, {"福州市", "350100"}, {"厦门市", "350200"}, {"江西省", "360000"},
            {"南昌市", "360100"}, {"山东省", "370000"}, {"济南市", "370100"}, {"青岛市", "370200"},
            {"河南省", "410000"}, {"郑州市", "410100"}, {"湖北省", "420000"}, {"武汉市", "420100"},
            {"湖南省", "430000"}, {"长沙市", "430100"}, {"广东省", "440000"}, {"广州市", "440100"},
            {"深圳市", "440300"}, {"广西壮族自治区", "450000"}, {"南宁市", "450100"}, {"海南省", "460000"},
            {"海口市", "460100"}, {"重庆市", "500000"}, {"四川省", "510000"}, {"成都市", "510100"},
            {"贵州省", "520000"}, {"贵阳市", "520100"}, {"云南省", "530000"}, {"昆明市", "530100"},
            {"西藏自治区", "540000"}, {"拉萨市", "540100"}, {"陕西省", "610000"}, {"西安市", "610100"},
            {"甘肃省", "620000"}, {"兰州市", "620100"}, {"青海省", "630000"}, {"西宁市", "630100"},
            {"宁夏回族自治区", "640000"}, {"银川市", "640100"}, {"新疆维吾尔自治区", "650000"},
            {"乌鲁木齐市", "650100"},
    };

    private DistrictSearchQuery query;
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) throws AMapException {
        if (!ServiceSettings.isPrivacyAgreed()) {
            throw new AMapException("privacy notice not shown or not agreed (ServiceSettings)");
        }
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void searchDistrictAsyn() {
        final ArrayList<DistrictItem> items = new ArrayList<>();
        String keyword = query == null || query.getKeywords() == null ? "" : query.getKeywords().trim();
        if (!keyword.isEmpty()) {
            for (String[] d : DISTRICTS) {
                if (d[0].startsWith(keyword)) {
                    items.add(new DistrictItem(d[0], d[1]));
                }
            }
        }
        final OnDistrictSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onDistrictSearched(new DistrictResult(items));
                }
            }
        });
    }
}
