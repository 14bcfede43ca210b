/*
 * Shows a paged, pull-to-refresh list of user-entry records for one category key. newInStance
 * stores the key in the arguments, onCreate reads it back, and onCreateView inflates the layout
 * and calls getvideolist, which wires the RecyclerView to DocterRecyAdapter and loads the first
 * page. getData is the single fetch path for both refresh and load-more, and its callback fills
 * docterBeans, the list the adapter renders.
 */
package cn.com.jalvevex.tabhelper;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.R;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;
import cn.com.jalvevex.videos.DocterRecyAdapter;
import cn.com.jalvevex.videos.UserEnterBeans;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CusFragment2 extends Fragment {
    private String argument = null;
    private String doctorKey = null;
    private RecyclerView view_videorecyclerView;
    private SmartRefreshLayout view_videorefresh;
    private DocterRecyAdapter videoadapter;
    private List<UserEnterBeans> docterBeans = new ArrayList<>();
    /**
     * Page number of the last request; getData resets it on refresh and advances it before every
     * request.
     */
    private Integer mPage = 0;
    private Integer pageSize = 15;
    public static final String ARGUMENT = "datavalues";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the key stored by newInStance, so the fragment must be created through that
        // factory or be given the same argument.
        doctorKey = getArguments().getString(ARGUMENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fallback category taken from the application-wide map; it is used only when the key
        // contains the marker text checked in getvideolist.
        argument = (String) CustomApplication.map.get("videotype");
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        view_videorefresh = view.findViewById(R.id.view_videorefresh);
        view_videorecyclerView = view.findViewById(R.id.view_videorecyclerView);
        getvideolist(doctorKey);
        return view;
    }

    private void getvideolist(String doctorKey) {
        view_videorecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        videoadapter = new DocterRecyAdapter(docterBeans, getActivity());
        view_videorecyclerView.setAdapter(videoadapter);
        // A key containing this marker is replaced by the videotype value read in onCreateView, so
        // that category name goes into the request instead.
        if (doctorKey.contains("医养")) {
            doctorKey = argument;
        }
        getData(true, doctorKey);
        // The parameter is reassigned above, so it is not effectively final; this copy lets the
        // two anonymous listeners capture the resolved key.
        String finalDoctorKey = doctorKey;
        view_videorefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(true, finalDoctorKey);
                refreshLayout.finishRefresh(1000);
            }
        });
        view_videorefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(false, finalDoctorKey);
                refreshLayout.finishLoadMore(2000);
            }
        });
    }

    public void getData(boolean isRefresh, String doctorKey) {
        if (isRefresh) {
            mPage = 0;
        }
        // On refresh the page goes 0 then +1, so page 1 is requested; each load-more adds one, so
        // two load-mores after a refresh request pages 2 and 3, 15 records each.
        mPage += 1;
        OkGoNetRequest<UserEnterBeans> request = new OkGoNetRequest<>(getActivity());
        request.getUserEnterList("http://www.app.example/userlogin/enters?pageNum="
                        + mPage + "&pageSize=" + pageSize + "&categoryName=" + doctorKey,
                UserEnterBeans[].class, new OkGoNetRequest.OnResulArrtListener() {
                    @Override
                    public void onResultList(List datas) {
                        // On refresh the old rows are dropped before new ones are added, so even
                        // an empty result clears the list; load-more keeps existing rows and
                        // appends.
                        if (isRefresh) {
                            view_videorefresh.finishRefresh();
                            docterBeans.clear();
                            videoadapter.notifyDataSetChanged();
                        } else {
                            view_videorefresh.finishLoadMore();
                        }
                        if (datas == null || datas.size() == 0) {
                            return;
                        }
                        docterBeans.addAll(datas);
                        videoadapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Puts the key into the arguments bundle under ARGUMENT, where onCreate expects it.
     */
    public static CusFragment2 newInStance(String doctorKey) {
        CusFragment2 cusFragment = new CusFragment2();
        Bundle bundles = new Bundle();
        bundles.putString(ARGUMENT, doctorKey);
        cusFragment.setArguments(bundles);
        return cusFragment;
    }
}
