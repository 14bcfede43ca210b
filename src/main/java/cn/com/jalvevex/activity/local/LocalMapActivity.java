/*
 * Shows one location on an AMap 2D map with a titled marker, and offers navigation to it through
 * one of three external map apps. initEvent reads the coordinates, address and labels from the
 * intent and makes the title bar's right text open a picker. initData creates the map, adds the
 * marker with its info window shown, and animates the camera to zoom 17. The lifecycle overrides
 * forward each event to the MapView. The picker's chosen index picks the installed-app check and
 * the launcher in MapUtils.
 */
package cn.com.jalvevex.activity.local;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.utils.MapUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.ThemeHelper;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Arrays;
import java.util.List;

public class LocalMapActivity extends BaseActivity {

    @BindView(R.id.map)
    MapView mMapView;
    private AMap aMap;
    /**
     * latx is passed as the first LatLng argument (latitude) and laty as the second (longitude);
     * both default to 0 when the extra is absent.
     */
    private double latx;
    private double laty;

    private String[] titles = {"高德地图", "百度地图", "腾讯地图"};
    private OptionsPickerView pvCustomOptions;
    /**
     * The "" defaults are replaced in initEvent by getStringExtra, which returns null for an
     * absent extra.
     */
    private String mAddress = "";
    private String orgName = "";
    private String name = "";

    @Override
    protected String initTitle() {
        return "位置信息";
    }

    @Override
    protected void updateTheme() {
        // The right text is the entry point for navigation; initEvent gives it its click listener.
        etitle.setRightText("导 航");
        etitle.setRightTextColor(ThemeHelper.getColor(R.color.light_blue1));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_local_map;
    }

    @Override
    protected void initEvent() {
        latx = getIntent().getDoubleExtra("latx", 0);
        laty = getIntent().getDoubleExtra("laty", 0);
        mAddress = getIntent().getStringExtra("mAddress");
        orgName = getIntent().getStringExtra("org_name");
        name = getIntent().getStringExtra("name");
        etitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built and shown on every tap, with the options in the same order
                // as titles.
                initCustomOptionPicker(Arrays.asList(titles));
            }
        });
    }

    @Override
    protected void initData() {
        // MapView.onCreate must run before getMap() so the map is ready; mapSavedInstanceState is
        // read from the base class.
        mMapView.onCreate(mapSavedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        LatLng latLng = new LatLng(latx, laty);
        // The marker shows orgName as its title and name as its snippet, and showInfoWindow opens
        // that bubble without a tap.
        aMap.addMarker(new MarkerOptions().position(latLng).title(orgName).snippet(name)).showInfoWindow();
        CameraUpdateFactory cameraUpdateFactory = new CameraUpdateFactory();
        // Zoom level 17 frames the marker at street scale, and animateCamera moves there smoothly.
        CameraUpdate update = cameraUpdateFactory.newLatLngZoom(latLng, 17);
        aMap.animateCamera(update);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView gets the same lifecycle calls as the activity, so it can release its
        // resources here.
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map saves its own state into the same bundle the activity saves.
        mMapView.onSaveInstanceState(outState);
    }


    // 选择导航用的地图应用：0 高德、1 百度、2 腾讯
    private void initCustomOptionPicker(List<String> list) {

        pvCustomOptions = new OptionsPickerView.Builder(LocalMapActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index into titles, so 0, 1 and 2 map in order to AMap, Baidu and
                // Tencent.
                switch (options1) {
                    case 0:
                        if (MapUtils.isGdMapInstalled()) {
                            // Each launcher gets 0, 0 and null before the destination coordinates
                            // and address, and only runs after the matching install check passes.
                            MapUtils.openGaoDeNavi(LocalMapActivity.this, 0, 0, null,
                                    latx, laty,mAddress);
                        } else {
                            MyToast.showToast("尚未安装高德地图");
                        }
                        break;
                    case 1:
                        if (MapUtils.isBaiduMapInstalled()) {
                            MapUtils.openBaiDuNavi(LocalMapActivity.this, 0, 0, null,
                                    latx, laty,mAddress);
                        } else {
                            MyToast.showToast("尚未安装百度地图");
                        }
                        break;
                    case 2:
                        if (MapUtils.isTencentMapInstalled()) {
                            MapUtils.openTencentMap(LocalMapActivity.this, 0, 0, null,
                                    latx, laty,mAddress);
                        } else {
                            MyToast.showToast("尚未安装腾讯地图");
                        }
                        break;
                    default:
                        break;


                }

            }
        })

                .setLayoutRes(R.layout.custom_zhiye_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onOptionsSelect with the current choice, and it
                                // runs before dismiss so the selection is delivered.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes the picker without calling returnData, so no
                                // navigation starts.
                                pvCustomOptions.dismiss();
                            }
                        });

                    }
                })
                .build();


        // A single list is supplied, so only options1 carries a meaning in the select callback.
        pvCustomOptions.setPicker(list);

        pvCustomOptions.show();

    }
}
