/*
 * Shows a paged list of media records fetched through ApiOne.queryDoctorMedia, filtered by a type
 * chosen from the index passed to newInstance. onCreate picks the type and requests page 1.
 * onCreateView wires an XRecyclerView whose refresh goes back to page 1 and whose load-more moves
 * to the next page. getPubed sends each request and merges the result into the list it shares with
 * the adapter. The field current is the only paging state; the callbacks move it back after a
 * failed load-more and end the matching refresh or load-more spinner.
 */
package cn.com.jalvevex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.PageBean;
import cn.com.jalvevex.bean.media.Media;
import cn.com.jalvevex.bean.media.MediaList;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * A fragment representing a paged list of published media items.
 */
public class PubedItemFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the int that onCreate reads back as the tab index.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";
    private int index = 0;
    /**
     * Page number of the most recently requested page, starting at 1.
     */
    private int current = 1;
    /**
     * This same list object is handed to the adapter, so clearing or adding to it here changes
     * what the adapter shows once notifyDataSetChanged runs.
     */
    private ArrayList<Media> list = new ArrayList<>();
    private XRecyclerView recyclerView;
    private PubedItemViewAdapter patientItemViewAdapter;
    private String mediaType = "";

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public PubedItemFragment() {
    }

    @SuppressWarnings("unused")
    public static PubedItemFragment newInstance(int columnCount) {
        PubedItemFragment fragment = new PubedItemFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

            // Index 0, 1 and 2 select the three type codes sent with each request; any other value
            // leaves mediaType at its initial value.
            index = getArguments().getInt(ARG_COLUMN_COUNT);
            switch (index) {
                case 0:
                    mediaType = "wz";
                    break;
                case 1:
                    mediaType = "sp";
                    break;
                case 2:
                    mediaType = "yp";
                    break;
            }
        }
        // The first page is requested as soon as the fragment is created, before onCreateView has
        // built its view.
        getPubed(current);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The adapter and listeners below are attached only when the inflated root is itself an
        // XRecyclerView; otherwise the view is returned as it is.
        View view = inflater.inflate(R.layout.fragment_pubed_item_list, container, false);

        // Set the adapter
        if (view instanceof XRecyclerView) {
            recyclerView = (XRecyclerView) view;
            patientItemViewAdapter = new PubedItemViewAdapter(getActivity(), list);
            recyclerView.setAdapter(patientItemViewAdapter);
            recyclerView.setRefreshProgressStyle(9);
            recyclerView.setLoadingMoreProgressStyle(4);
            recyclerView.setLoadingMoreEnabled(true);
            recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Refresh restarts from page 1, and getPubed then clears the list before
                    // adding the new records.
                    current = 1;
                    getPubed(current);
                }

                @Override
                public void onLoadMore() {
                    // Load-more increments the field first, for example from 2 to 3; if that
                    // request fails, onError sets it back to 2.
                    current++;
                    getPubed(current);
                }
            });
        }
        return view;

    }

    /**
     * Requests one page of ten records with applyStatus 1 and the current media type. The
     * parameter shadows the field, so the callbacks see the page that was requested even if the
     * field changes meanwhile; page 1 is treated as a refresh and any later page as a load-more.
     */
    private void getPubed(final int current) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        PageBean pageBean = new PageBean();
        pageBean.setCurrent(current);
        pageBean.setSize(10);
        map.put("page", pageBean);
        map.put("applyStatus", 1);
        map.put("type", mediaType);
        //网络请求
        ApiOne.queryDoctorMedia("", map, new NetCallback<BaseResponseBean<MediaList>>() {
            @Override
            public BaseResponseBean<MediaList> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, MediaList.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // Only a failed load-more rolls the field back one page, so the next load-more
                // retries that page; a failed refresh stays on page 1.
                if (current != 1) {
                    PubedItemFragment.this.current = current - 1;
                    recyclerView.loadMoreComplete();
                } else {
                    recyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<MediaList> response) {
                // Code 0 counts as success; any other code goes to NetCodeUtils.handleCode and
                // leaves the list unchanged.
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        List<Media> responseList = response.getData().getRecords();
                        // An empty or missing record list leaves the shown list unchanged, even on
                        // a refresh.
                        if (responseList != null && responseList.size() > 0) {
                            // Only page 1 replaces the list; every later page is appended after
                            // the existing records.
                            if (current == 1) {
                                list.clear();
                            }

                            list.addAll(responseList);
                            patientItemViewAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
                // The spinner is ended for both success and error codes, with refreshComplete for
                // page 1 and loadMoreComplete for any other page.
                if (current != 1) {
                    recyclerView.loadMoreComplete();
                } else {
                    recyclerView.refreshComplete();
                }
            }
        });
    }

}
