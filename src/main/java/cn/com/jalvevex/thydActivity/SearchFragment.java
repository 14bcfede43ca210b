/*
 * Filters a city list by substring and shows the matching names in a list built in code, with a
 * no-match text layered over it. bindDatas replaces the source list and re-runs the last query.
 * bindQueryText recomputes the results into mResults, which is the list the adapter wraps, so
 * clearing and refilling it in place keeps the adapter in step. Both methods work before the view
 * exists, because the adapter is created over the already filled mResults.
 */
package cn.com.jalvevex.thydActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市搜索结果：列出名字含查询文字的城市，没有时显示“没有匹配的城市”
 */
public class SearchFragment extends Fragment {

    private final List<CityEntity> mDatas = new ArrayList<>();
    /**
     * This list backs the adapter directly, so it must be changed in place and never reassigned.
     */
    private final List<String> mResults = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private TextView mNoResult;
    private String mQueryText = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        mAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mResults);
        listView.setAdapter(mAdapter);
        mNoResult = new TextView(getContext());
        mNoResult.setText("没有匹配的城市");
        mNoResult.setVisibility(View.GONE);
        FrameLayout root = new FrameLayout(getContext());
        root.setBackgroundColor(0xFFFFFFFF);
        root.addView(listView);
        root.addView(mNoResult);
        return root;
    }

    public void bindDatas(List<CityEntity> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        bindQueryText(mQueryText);
    }

    public void bindQueryText(String queryText) {
        // Null becomes empty and surrounding whitespace is trimmed, so a query of "  Shen "
        // searches for "Shen".
        mQueryText = queryText == null ? "" : queryText.trim();
        mResults.clear();
        // An empty query gives no results and hides the no-match text, instead of listing every
        // city.
        if (mQueryText.length() > 0) {
            for (CityEntity entity : mDatas) {
                // This is a case-sensitive substring match anywhere in the name, and cities with a
                // null name are skipped.
                if (entity.getName() != null && entity.getName().contains(mQueryText)) {
                    mResults.add(entity.getName());
                }
            }
        }
        // mAdapter is null until onCreateView runs, so the UI update is skipped before then.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            mNoResult.setVisibility(mResults.isEmpty() && mQueryText.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
