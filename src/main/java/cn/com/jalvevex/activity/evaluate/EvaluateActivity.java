/*
 * Shows a paged, pull-to-refresh list of reviews for one item and loads either commodity reviews
 * or service reviews, chosen by the TYPE intent extra. Tapping media in a review opens a
 * full-screen image preview once the permission request grants access. initEvent reads the extras
 * and wires up the list and its listeners, and initData fetches page 1. Both query methods send
 * the shared current page with a size of 10. On success they clear records (page 1) or append to
 * it and redraw; on error a failed load-more rolls current back.
 */
package cn.com.jalvevex.activity.evaluate;

import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.adapter.evaluate.EvaluateAdapter;
import cn.com.jalvevex.adapter.menounadapter.GlideEngine;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.PageBean;
import cn.com.jalvevex.bean.evaluate.EvaluateBean;
import cn.com.jalvevex.bean.evaluate.Records;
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

public class EvaluateActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;
    /**
     * 1-based page number sent to the server. Refresh resets it to 1 and load-more raises it
     * before the request; a failed load-more lowers it again, e.g. 2 → 3 on scroll, then back to 2
     * if the request errors, so the next scroll asks for page 3 again.
     */
    private int current = 1;
    private int size = 10;
    /**
     * The same list object is passed to EvaluateAdapter, so it is cleared and appended in place
     * and never reassigned.
     */
    private List<Records> records = new ArrayList<>();
    EvaluateAdapter mAdapter;
    /**
     * 0 selects commodity reviews and 1 selects service reviews; any other value makes initData,
     * refresh and load-more send no request at all.
     */
    private int type;
    private Long id;

    @Override
    protected void initEvent() {
        // A missing TYPE_ID extra gives 0, boxed into id. A missing TYPE extra gives 0, which
        // means commodity reviews.
        id = getIntent().getLongExtra("TYPE_ID", 0);
        type = getIntent().getIntExtra("TYPE", 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //垂直列表
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerView.setLayoutManager(linearLayoutManager);
        //设置刷新样式
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);
        mAdapter = new EvaluateAdapter(this, records);
        xrecyclerView.setAdapter(mAdapter);
        // Pull-down resets to page 1 and refetches; scrolling to the end advances the page and
        // fetches it. Both go through the same type switch as initData.
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                current = 1;
                switch (type) {
                    case 0:
                        queryCommodityAppraise();
                        break;
                    case 1:
                        queryServiceAppraise();
                        break;
                }
            }

            @Override
            public void onLoadMore() {
                current++;
                switch (type) {
                    case 0:
                        queryCommodityAppraise();
                        break;
                    case 1:
                        queryServiceAppraise();
                        break;
                }
            }
        });
        // Receives the tapped review's media list and the tapped index; the preview opens only
        // from onGranted, so a denial shows a toast and a cancel does nothing.
        mAdapter.setOnItemClickListener(new EvaluateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(List<LocalMedia> selectList, int position) {
                List<String> permissions = new ArrayList<>();
                permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                permissions.add("android.permission.CAMERA");
                PermissionUtils.require(EvaluateActivity.this, permissions, "\n访问相册需要存储权限\n拍照需要相机权限\n", false, new PermissionUtils.PermissionListener() {
                    @Override
                    public void onCancel(View view, ShoppingDialog shoppingDialog) {

                    }

                    @Override
                    public void onGranted(List<String> list, boolean all) {
                        // Opens the picture library's external preview at the tapped index, with
                        // images loaded through Glide.
                        PictureSelector.create(EvaluateActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                // 是否可预览图片下载
                                .isNotPreviewDownload(true)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectList);
                    }

                    @Override
                    public void onDenied(List<String> list, boolean all) {
                        MyToast.showToast("请手动授予App使用权限");
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        // Relies on type having been read from the intent in initEvent; current is still 1 here,
        // so this loads the first page.
        switch (type) {
            case 0:
                queryCommodityAppraise();
                break;
            case 1:
                queryServiceAppraise();
                break;
        }
    }

    /**
     * Requests one page of commodity reviews for id, sending a page object (current, size 10)
     * under "page" next to the id.
     */
    private void queryCommodityAppraise() {
        HashMap<String, Object> params = new HashMap<>();
        PageBean bean = new PageBean();
        bean.setCurrent(current);
        bean.setSize(size);
        params.put("page", bean);
        params.put("id", id);
        ApiOne.queryCommodityAppraise("", params, new NetCallback<BaseResponseBean<EvaluateBean>>() {
            @Override
            public BaseResponseBean<EvaluateBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, EvaluateBean.class);
            }

            // A failed load-more (current > 1) stops the footer spinner and undoes its increment.
            // A failed page 1 only ends the refresh spinner and keeps the items already shown.
            @Override
            public void onError(Call call, Exception e) {
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                    current--;
                } else {
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<EvaluateBean> bean) {
                // current is read when the response arrives: anything but 1 means a load-more is
                // finishing, and 1 means a refresh or the initial load.
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }

                // Code 0 is success; other codes go to NetCodeUtils.handleCode and the list stays
                // as it is, as it also does for null data or a null records list.
                if (bean.getCode() == 0) {
                    if (bean.getData() != null) {
                        List<Records> ProductslList = bean.getData().getRecords();
                        if (ProductslList != null) {
                            // Page 1 replaces the whole list and later pages append; e.g. two
                            // loaded pages of 10 followed by a refresh leave 10 items, not 30.
                            if (current == 1) {
                                records.clear();
                            }
                            records.addAll(ProductslList);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    NetCodeUtils.handleCode(bean);
                }

            }
        });
    }

    /**
     * Same paging, spinner and list handling as queryCommodityAppraise but against the
     * service-review endpoint, so keep the two in step when changing either.
     */
    private void queryServiceAppraise() {
        HashMap<String, Object> params = new HashMap<>();
        PageBean bean = new PageBean();
        bean.setCurrent(current);
        bean.setSize(size);
        params.put("page", bean);
        params.put("id", id);
        ApiOne.queryServiceAppraise("", params, new NetCallback<BaseResponseBean<EvaluateBean>>() {
            @Override
            public BaseResponseBean<EvaluateBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, EvaluateBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                    current--;
                } else {
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<EvaluateBean> bean) {
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
                if (bean.getCode() == 0) {
                    if (bean.getData() != null) {
                        List<Records> ProductslList = bean.getData().getRecords();
                        if (ProductslList != null) {
                            if (current == 1) {
                                records.clear();
                            }
                            records.addAll(ProductslList);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    NetCodeUtils.handleCode(bean);
                }

            }
        });
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected String initTitle() {
        return "全部评价";
    }
}
