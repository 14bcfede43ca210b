/*
 * Shows one location on an osmdroid map with a marker and offers to hand it off to an installed
 * navigation app. initEvent reads the coordinates, address and names from the Intent and wires the
 * title bar's right text to open a picker. initData sets the tile source and zoom limits, then
 * centres the map on the point and adds the marker. The index chosen in the picker selects a
 * navigation app, which is checked for installation before launch; if it is missing, a toast is
 * shown instead. onResume and onPause forward to the MapView.
 */
package cn.com.jalvevex.tdt;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.utils.MapAppCheckUtils;
import cn.com.jalvevex.utils.MapUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.ThemeHelper;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;

import java.util.Arrays;
import java.util.List;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public class TdtMapShowActivity extends BaseActivity {
    private static final IPermission[] REQUIRED_PERMISSIONS = {
            PermissionLists.getAccessFineLocationPermission(),
            PermissionLists.getAccessCoarseLocationPermission(),
            PermissionLists.getWriteExternalStoragePermission(),
            PermissionLists.getReadExternalStoragePermission()
    };

    /**
     * Order matters here: the picker reports the chosen index, and the switch in
     * initCustomOptionPicker maps 0, 1 and 2 to these entries.
     */
    private String[] titles = new String[]{"高德地图", "百度地图", "腾讯地图"};
    private OptionsPickerView pvCustomOptions;

    private MapView mapView;

    /**
     * latx holds the latitude and laty the longitude, matching their order in GeoPoint(lat, lon).
     */
    private double latx, laty;
    /**
     * getStringExtra returns null when an extra is absent, so these empty strings become null in
     * that case.
     */
    private String mAddress = "";
    private String orgName = "";
    private String name = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_tdt_map_show;
    }

    @Override
    protected String initTitle() {
        return "位置信息";
    }

    @Override
    protected void updateTheme() {
        etitle.setRightText("导 航");
        etitle.setRightTextColor(ThemeHelper.getColor(R.color.light_blue1));
    }

    @Override
    protected void initEvent() {
        // mapView is assigned here and used by initData, onResume and onPause, so this must run
        // before them.
        mapView = findViewById(R.id.map_view);
        latx =  getIntent().getDoubleExtra("latx", 39.9087);
        laty = getIntent().getDoubleExtra("laty", 116.3975);
        mAddress = getIntent().getStringExtra("mAddress");
        orgName = getIntent().getStringExtra("org_name");
        name = getIntent().getStringExtra("name");
        // A new picker is built on every tap.
        etitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCustomOptionPicker(Arrays.asList(titles));
            }
        });
    }

    @Override
    protected void initData() {
        initMapConfig();
        showMapWithLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity lifecycle to the MapView, as osmdroid requires for its tile
        // loading.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    private void initMapConfig() {
        // 1. 设置地图源
        mapView.setTileSource(TdtConfig.TDTCIA_W);

        // 2. 配置地图参数
        mapView.setMinZoomLevel(3.0); // 最小缩放级别
        mapView.setMaxZoomLevel(18.0); // 最大缩放级别
        mapView.setMultiTouchControls(true); // 开启多点触控

    }

    private void showMapWithLocation() {
        // 1. 创建地图点
        GeoPoint point = new GeoPoint(latx, laty);
        // 2. 设置初始缩放级别和中心点
        mapView.getController().setZoom(15.0);
        mapView.getController().setCenter(point);

        // 3. 添加标记点
        Marker marker = new Marker(mapView);
        // The marker uses the same point as the centre, so it starts in the middle of the view.
        marker.setPosition(point);
        marker.setTitle("目标位置");
        marker.setIcon(ContextCompat.getDrawable(this, R.drawable.marker_default));
        // With no info window set, tapping the marker opens no popup.
        marker.setInfoWindow(null);
        mapView.getOverlays().add(marker);
    }

    private void initCustomOptionPicker(List<String> items) {
        //条件选择器
        pvCustomOptions = new OptionsPickerView.Builder(TdtMapShowActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the index into titles. Each case checks that its app is installed
                // before passing orgName, the destination latx/laty and mAddress to MapUtils.
                switch (options1) {
                    case 0: // 高德地图
                        if (MapAppCheckUtils.getInstance(TdtMapShowActivity.this).isAMapInstalled()) {
                            MapUtils.openGaoDeNavi(TdtMapShowActivity.this, 0.0, 0.0, orgName, latx, laty, mAddress);
                        } else {
                            MyToast.showToast("尚未安装高德地图");
                        }
                        break;
                    case 1: // 百度地图
                        if (MapAppCheckUtils.getInstance(TdtMapShowActivity.this).isBaiduMapInstalled()) {
                            MapUtils.openBaiDuNavi(TdtMapShowActivity.this, 0.0, 0.0, orgName, latx, laty, mAddress);
                        } else {
                            MyToast.showToast("尚未安装百度地图");
                        }
                        break;
                    case 2: // 腾讯地图
                        if (MapAppCheckUtils.getInstance(TdtMapShowActivity.this).isTencentMapInstalled()) {
                            MapUtils.openTencentMap(TdtMapShowActivity.this, 0.0, 0.0, orgName, latx, laty, mAddress);
                        } else {
                            MyToast.showToast("尚未安装腾讯地图");
                        }
                        break;
                }
            }
        }).setLayoutRes(R.layout.custom_zhiye_select, new CustomListener() {
            // The custom layout supplies its own confirm and cancel views, so their clicks are
            // wired here.
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                final TextView ivCancel = v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData delivers the current selection to onOptionsSelect above
                        // before the picker closes.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel closes the picker without reporting a selection.
                        pvCustomOptions.dismiss();
                    }
                });
            }
        }).build();
        // The items form a single column, so only options1 carries a meaningful index.
        pvCustomOptions.setPicker(items);
        pvCustomOptions.show();

    }

}
