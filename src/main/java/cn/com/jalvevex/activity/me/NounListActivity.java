/*
 * Shows the user's feedback history as a paged, pull-to-refresh list. The field current holds the
 * page number and is shared by the loading listener and the request callback, which use current ==
 * 1 to tell a refresh from a load-more. userAdviceFeedback sends current and size. Its callback
 * ends the matching spinner, replaces the shared list on page 1 or appends on later pages, and
 * then notifies the adapter. Tapping an item asks for storage and camera permissions, then opens
 * that item's media in a full-screen preview at the tapped position.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.adapter.NounAdapter;
import cn.com.jalvevex.adapter.menounadapter.GlideEngine;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.noun.NounBean;
import cn.com.jalvevex.bean.noun.NounListBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.PermissionUtils;
import cn.com.jalvevex.view.dialog.ShoppingDialog;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class NounListActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;

    NounAdapter mAdapter;
    /**
     * One-based page number. The callbacks read 1 as refresh mode and anything else as load-more.
     */
    private int current = 1;
    /**
     * Page size sent with every request, so each page holds up to 10 records.
     */
    private int size = 10;
    /**
     * The same instance is given to the adapter and is never reassigned, so clearing or adding to
     * it and then calling notifyDataSetChanged updates the rows.
     */
    private List<NounBean> list = new ArrayList<>();

    @Override
    protected void initEvent() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        xrecyclerView.setLayoutManager(manager);
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);
        mAdapter = new NounAdapter(this, list);
        xrecyclerView.setAdapter(mAdapter);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the callback clear the old rows before adding, and
                // end the refresh spinner rather than the load-more one.
                current = 1;
                userAdviceFeedback();
            }

            @Override
            public void onLoadMore() {
                // current is increased before the request is sent and is stepped back if the
                // request fails.
                current++;
                userAdviceFeedback();
            }
        });
        mAdapter.setOnItemClickListener(new NounAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final List<LocalMedia> selectList, final int position) {
                // This local list shadows the field and holds only the permission names to
                // request.
                List<String> list = new ArrayList<>();
                list.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                list.add("android.permission.CAMERA");
                PermissionUtils.require(NounListActivity.this, list, "\n访问相册需要存储权限\n拍照需要相机权限\n", false, new PermissionUtils.PermissionListener() {
                    @Override
                    public void onGranted(List<String> permissions, boolean intent) {
                        // Runs only once the permissions are granted, and opens selectList
                        // starting at the tapped position.
                        PictureSelector.create(NounListActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setRequestedOrientation(-1)
                                .isNotPreviewDownload(true)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectList);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean intent) {
                        MyToast.showToast("请手动授予App使用权限");
                    }

                    @Override
                    public void onCancel(View v, ShoppingDialog dialog) {

                    }
                });
            }
        });

    }

    @Override
    protected void initData() {
        // current starts at 1, so the first load fetches page 1 and fills the empty list.
        userAdviceFeedback();
    }

    private void userAdviceFeedback() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        ApiOne.userAdviceFeedback("", map, new NetCallback<BaseResponseBean<NounListBean>>() {
            @Override
            public BaseResponseBean<NounListBean> parseNetworkResponse(String string) throws Exception {
                // Parses the raw body with GsonUtils into a BaseResponseBean whose data is a
                // NounListBean.
                return GsonUtils.GsonToNetObject(string, NounListBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // A failed load-more takes current back, so the next pull asks for the same page
                // again: a failure on page 3 sets current to 2, and the next load-more requests 3.
                // A failed refresh leaves current at 1.
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                    current--;
                } else {
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<NounListBean> response) {
                // The spinner is ended before the code is checked, so it stops whatever the
                // outcome.
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        List<NounBean> records = response.getData().getRecords();
                        // A missing or empty page leaves the list as it is. A refresh that returns
                        // 0 records therefore keeps the previous rows.
                        if (records != null && records.size() > 0) {
                            if (current == 1) {
                                list.clear();
                            }
                            list.addAll(records);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A non-zero code is handled like onError for the page number, then the
                    // response goes to NetCodeUtils.
                    if (current != 1) {
                        current--;
                    }
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    @Override
    protected String initTitle() {
        return "历史反馈记录";
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_noun_list;
    }
}
