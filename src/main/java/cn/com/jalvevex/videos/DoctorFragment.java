/*
 * Builds the doctor tab page: one ViewPager page per category title, with a TabFlowLayout tab
 * strip bound to it and a search box. GetData reads the city and the title list from the host
 * MainActivity, then initEvent removes duplicate titles, creates a CusFragment2 per title and sets
 * up the pager and the tabs. Tab index i and page index i refer to the same title, because both
 * come from videoType in the same order.
 */
package cn.com.jalvevex.videos;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.MainActivity;
import cn.com.jalvevex.R;
import cn.com.jalvevex.tabhelper.CusAdapter;
import cn.com.jalvevex.tabhelper.CusFragment2;
import cn.com.jalvevex.thydBaseActivity.BaseFragment;

import com.zhengsr.tablib.view.adapter.TabFlowAdapter;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;


public class DoctorFragment extends BaseFragment {
    private TextView video_search;
    private ViewPager video_vp;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> videoType = null;
    private String citys = null;

    @Override
    public void getSmallView() {
        video_search = (TextView) findView(R.id.video_edit_head_select);
        video_vp = (ViewPager) findView(R.id.video_viewpager);
    }

    @Override
    public void GetData() {
        analysisData();
    }

    private void analysisData() {
        // The cast requires this fragment to be hosted by MainActivity.
        MainActivity activity = (MainActivity) getActivity();
        citys = activity.getCity();
        videoType = activity.getDefos();
        initEvent();
    }

    private void initEvent() {
        // A null city or title list falls back to fixed defaults, so the pager always has at least
        // one page.
        if (citys == null) citys = "汉中";
        mFragments.clear();
        if (videoType == null) {
            videoType = new ArrayList<>();
            videoType.add(0, "医养汉中");
        }
        // Removes duplicate titles but keeps the order of first appearance: [A, B, A] becomes [A,
        // B]. The list is rewritten in place rather than replaced.
        Set<String> set = new LinkedHashSet<>(videoType);
        videoType.clear();
        videoType.addAll(set);
        for (int i = 0; i < videoType.size(); i++) {
            String s = videoType.get(i);
            // The matching title is stored in the shared application map under "videotype". If
            // several titles match, the last one wins.
            if (videoType.get(i).contains("医养")) {
                CustomApplication.map.put("videotype", s);
            }
            mFragments.add(CusFragment2.newInStance(s));
        }
        video_vp.setAdapter(new CusAdapter(getChildFragmentManager(), mFragments));
        // ViewPager raises a limit below 1 to 1, so the page next to the current one is still
        // created.
        video_vp.setOffscreenPageLimit(0);
        colorFlow();
    }

    private void colorFlow() {
        TabFlowLayout mFlowLayout = (TabFlowLayout) findView(R.id.video_colorflow);
        // Linking the tab strip to the pager keeps the selected tab and the visible page in step,
        // starting at tab 0.
        mFlowLayout.setViewPager(video_vp)
                .setDefaultPosition(0)
                .setTextId(R.id.item_text);

        mFlowLayout.setAdapter(new TabFlowAdapter<String>(R.layout.item_color_msg, videoType) {
            @SuppressWarnings("RestrictedApi")
            @Override
            public void bindView(final View view, String s, final int i) {
                if (i <= videoType.size()) {
                    setText(view, R.id.item_text, s);
                }

            }

            @Override
            public void onItemSelectState(View view, boolean isSelect) {
                super.onItemSelectState(view, isSelect);
            }

            @Override
            public void onItemClick(View view, String s, int i) {
                super.onItemClick(view, s, i);


                // Tab i opens page i, since both come from the same deduplicated list.
                if (i <= videoType.size()) {
                    video_vp.setCurrentItem(i);

                }
            }
        });
    }

    @Override
    public void initListener() {
        video_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started through the activity, so the result for request code 200 goes to the
                // activity's onActivityResult, not this fragment's.
                Intent intent = new Intent(mContext, Video_SearchDatailActivity.class);
                intent.putExtra("code", 200);
                getActivity().startActivityForResult(intent, 200);
                getActivity().overridePendingTransition(R.anim.botton_in, R.anim.botton_out);
            }
        });
    }

    @Override
    public void onDestroyFragment() {
        // Dropped here; the next GetData reads the titles from the activity again.
        videoType = null;
    }

    @Override
    public int getLayoutID() {
        return R.layout.product_fragment;
    }
}
