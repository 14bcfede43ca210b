/*
 * Lets the user pick a city from an indexed three-column grid with two headers: a fixed hot-city
 * list and a "current city" entry filled in from a location fix. The full list comes from a
 * string-array resource and is also handed to a search fragment that is shown only while the
 * search box holds non-blank text. A location callback writes locationCity, and a runnable that
 * re-posts itself reads it once per second until the value is set. Picking a city stores it in
 * CustomApplication.city with a trailing 市 removed. The activity then closes with a result code
 * taken from the "code" extra.
 */
package cn.com.jalvevex.other;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.appcompat.widget.SearchView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.R;
import cn.com.jalvevex.thydActivity.CityAdapter;
import cn.com.jalvevex.thydActivity.CityEntity;
import cn.com.jalvevex.thydActivity.SearchFragment;
import cn.com.jalvevex.thydBaseActivity.MapLocationHelper;

import com.amap.api.location.AMapLocation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;
import me.yokeyword.indexablerv.SimpleHeaderAdapter;

public class PickCityActivity extends AppCompatActivity {

    private MapLocationHelper helper;
    /**
     * Null until a location fix arrives outside the GPS-prompt branch; the polling runnable in
     * onCreate waits on it.
     */
    private String locationCity;
    private List<CityEntity> mDatas;
    private SearchFragment mSearchFragment;
    private SearchView mSearchView;
    private FrameLayout mProgressBar;
    private SimpleHeaderAdapter mHotCityAdapter;
    /**
     * Taken from the launching intent; finsh uses it to choose the result code.
     */
    private Integer code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_city);
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        // The activity must be started with extras; getInt gives 0 when "code" is missing, and in
        // that case finsh sets no result.
        code=bundle.getInt("code");
        mSearchFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        IndexableLayout mIndexableLayout = (IndexableLayout) findViewById(R.id.indexableLayout);
        mSearchView = (SearchView) findViewById(R.id.searchview);
        mProgressBar = (FrameLayout) findViewById(R.id.progress);
        ImageButton adds_citys=findViewById(R.id.adds_citys);
        mIndexableLayout.setLayoutManager(new GridLayoutManager(this,3));
        adds_citys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finsh();
            }
        });
        mIndexableLayout.setCompareMode(0);
        final CityAdapter adapter = new CityAdapter(this);
        mIndexableLayout.setAdapter(adapter);
        // 热门城市填充
        mHotCityAdapter = new SimpleHeaderAdapter<>(adapter, "热", "热门城市", iniyHotCityDatas());
        mIndexableLayout.addHeaderAdapter(mHotCityAdapter);
        // 定位城市填充
        final List<CityEntity> gpsCity = iniyGPSCityDatas();
        SimpleHeaderAdapter gpsHeaderAdapter = new SimpleHeaderAdapter<>(adapter, "定", "当前城市", gpsCity);
        mIndexableLayout.addHeaderAdapter(gpsHeaderAdapter);
        // 其他城市
        mDatas = initDatas();
        // Once the adapter has finished indexing, the same raw list is bound to the search
        // fragment and the loading overlay is hidden.
        adapter.setDatas(mDatas, new IndexableAdapter.IndexCallback<CityEntity>() {
            @Override
            public void onFinished(List<EntityWrapper<CityEntity>> datas) {
                mSearchFragment.bindDatas(mDatas);
                mProgressBar.setVisibility(View.GONE);
            }
        });
        mIndexableLayout.setOverlayStyle_Center();
        // Tapping a city stores it and closes the screen; taps on index titles are ignored.
        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CityEntity entity) {
                sendData(entity.getName());
            }
        });
        adapter.setOnItemTitleClickListener(new IndexableAdapter.OnItemTitleClickListener() {
            @Override
            public void onItemClick(View v, int currentPosition, String indexTitle) {
            }
        });

        loctions();

        // Re-posts itself every 1000 ms while locationCity is null and stops once a city has been
        // recorded.
        mIndexableLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (locationCity == null) {
                    mIndexableLayout.postDelayed(this, 1000);
                    return;
                }
                // Replaces the name of the "定位中..." placeholder at index 0 and refreshes the
                // header so the new name shows.
                gpsCity.get(0).setName(locationCity);
                gpsHeaderAdapter.notifyDataSetChanged();
            }
        }, 1000);
        initSearch();
    }

    /**
     * Only the last character is cut when the name contains 市: "广州市" becomes "广州" and "北京" stays
     * as it is.
     */
    private void sendData(String s) {
        if (s.contains("市"))
            CustomApplication.city = s.substring(0, s.length() - 1);
        else {
            CustomApplication.city = s;
        }
        finsh();
    }

    private void loctions() {
        helper = new MapLocationHelper(this, new MapLocationHelper.LocationCallBack() {

            @Override
            public void onCallLocationSuc(AMapLocation location) {
                 // When helper.initGPS returns true for the reported GPS status, the dialog is
                 // shown and locationCity stays null, so the header keeps its placeholder.
                 if ( helper.initGPS(location.getLocationQualityReport().getGPSStatus())){
                     startDialog();
                }
                 else locationCity = location.getCity();
            }
        });
        helper.startMapLocation();
    }

    /**
     * The dialog has only a cancel button, which just dismisses it.
     */
    private void startDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请打开GPS连接");
        builder.setMessage("为方便为您更精准服务，请先打开GPS");
        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
               dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Code 200 is returned as 200 and 100 as 100; any other code finishes without setting a
     * result.
     */
    private void finsh() {
        if (code==200 ){
                setResult(200);
        }else if (code==100){
            setResult(100);
        }
        finish();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with the search panel hidden closes the screen through finsh so a result is set;
        // while the panel is visible, the default handling goes on to onBackPressed, which hides
        // it.
        if (keyCode == KeyEvent.KEYCODE_BACK && mSearchFragment.isHidden()) {
            finsh();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds one entity per string in city_array, in resource order; grouping by letter is left to
     * the adapter.
     */
    private List<CityEntity> initDatas() {
        List<CityEntity> mDatas = new ArrayList<>();
        List<String> data = Arrays.asList(getResources().getStringArray(R.array.city_array));
        for (String item : data) {
            CityEntity cityEntity = new CityEntity();
            cityEntity.setName(item);
            mDatas.add(cityEntity);
        }
        return mDatas;
    }

    private List<CityEntity> iniyHotCityDatas() {
        List<CityEntity> data = new ArrayList<>();
        data.add(new CityEntity("广州市"));
        data.add(new CityEntity("北京市"));
        data.add(new CityEntity("杭州市"));
        data.add(new CityEntity("深圳市"));
        data.add(new CityEntity("上海市"));
        data.add(new CityEntity("西安市"));
        return data;
    }

    /**
     * A single placeholder entry; the polling runnable renames it once the location is known.
     */
    private List<CityEntity> iniyGPSCityDatas() {
        List<CityEntity> data = new ArrayList<>();
        data.add(new CityEntity("定位中..."));
        return data;
    }

    private void initSearch() {
        // The search panel starts hidden and appears only on the first non-blank query.
        getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Whitespace-only text counts as empty; the raw text is passed to the fragment on
                // every change either way.
                if (newText.trim().length() > 0) {
                    if (mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().show(mSearchFragment).commit();
                    }
                } else if (!mSearchFragment.isHidden()) {
                    getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
                }
                mSearchFragment.bindQueryText(newText);
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While search is showing, Back clears the query and hides the panel instead of leaving
        // the screen.
        if (!mSearchFragment.isHidden()) {
            mSearchView.setQuery(null, false);
            getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates; helper is always set because onCreate calls loctions.
        helper.destroyLocation();
        mDatas = null;
        mSearchFragment = null;
        mSearchView = null;
        mProgressBar = null;
        mHotCityAdapter = null;
        helper = null;
    }
}
