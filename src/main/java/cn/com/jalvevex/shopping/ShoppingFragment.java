/*
 * Builds the shop home page: a banner of slides, a one-row strip of categories and a two-column
 * grid of products loaded page by page with pull-to-refresh and load-more. getSmallView binds the
 * views and starts the banner, category and first product requests. Each answer arrives in a
 * callback that fills the shared lists and redraws its view, while the counters page and totalsize
 * decide which page is fetched and when loading stops. Taps open the cart, search list, category
 * list or product details, and a product tap by a logged-in user also reports a view in the
 * background. onDestroy nulls the lists so late callbacks return early.
 */
package cn.com.jalvevex.shopping;

import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.R;
import cn.com.jalvevex.shopping.Adapter.CommodityAdapter;
import cn.com.jalvevex.shopping.Adapter.CommodityCategoryAdapter;
import cn.com.jalvevex.shopping.Adapter.GlideImageLoader;
import cn.com.jalvevex.shopping.Bean.Commodity;
import cn.com.jalvevex.shopping.Bean.CommodityCategory;
import cn.com.jalvevex.shopping.Bean.Slides;
import cn.com.jalvevex.thydBaseActivity.BaseFragment;
import cn.com.jalvevex.thydUtils.MySmartDialogLogin;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;
import cn.com.jalvevex.thydUtils.UTLIS;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.v1.Banner;
import com.youth.banner.v1.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城主页
 */

public class ShoppingFragment extends BaseFragment {
	private CommodityAdapter adapter;


	private Banner banner;
	private ImageView iv_cartClick;
	private TextView edt_operator_nameClick;
	private SmartRefreshLayout refresh;
	private RecyclerView mRecyclerView;
	/**
	 * The adapter holds this same list object, so it is cleared and appended in place for the grid
	 * to see changes.
	 */
	private List<Commodity.DataBean.ListBean> mList = new ArrayList<>();
	private List<CommodityCategory.ListBean> mCategoryList = new ArrayList<>();
	private List<Slides> mSlidesList = new ArrayList<>();
	/**
	 * Last page requested; getPressData increments it before each request, so the first request
	 * asks for page 1.
	 */
	private int page = 0; //第几页
	private int size = 16;//每页数量
	/**
	 * Page count derived from the server's total on each refresh; it stays 0 until the first
	 * refresh answer arrives.
	 */
	private int totalsize = 0;//总页数

	@Override
	public int getLayoutID() {
		return R.layout.activity_shopping;
	}

	@Override
	public void getSmallView() {
         banner=(Banner) findView(R.id.banner);
		 iv_cartClick=(ImageView) findView(R.id.iv_cart);
		 edt_operator_nameClick=(TextView) findView(R.id.edt_operator_name);
         refresh=(SmartRefreshLayout) findView(R.id.refresh);
		 mRecyclerView = (RecyclerView) findView(R.id.recycler_view);
		// setRecyclerViewInfo must run before initistener, because it creates the adapter that
		// initistener attaches its click listener to.
		setRecyclerViewInfo();
		getBannerList();
		//2.进入页面时初始化展示产品分类
		getCommodityCategory();
		initistener();
	}

	/**初始化监听器**/
	private void initistener() {
		/***点击购物车按钮**/
		iv_cartClick.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a login the cart is not opened; a hint and the login dialog are shown
				// instead.
				if (!CustomApplication.USERLOGIN) {

					UTLIS.show("请先登录");
					MySmartDialogLogin.MiDialog(mContext);
				} else {
					Intent intent=new Intent();
					intent.setClass(mContext,CommodityCartActivity.class);
					startActivityForResult(intent, 300);

				}
			}
		});
		/***点击搜索按钮**/
		edt_operator_nameClick.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.putExtra("commodityId",0);
				intent.setClass(mContext,CommodityListActivity.class);
				startActivityForResult(intent, 300);
			}
		});

		//设置Banner点击事件
		banner.setOnBannerListener(new OnBannerListener() {
			@Override
			public void OnBannerClick(int position) {
				Intent intent=new Intent();
				// The banner position indexes mSlidesList directly, which holds because
				// getBannerList builds the image list from that same list in the same order.
				intent.putExtra("commodityId",mSlidesList.get(position).getSlideshowid());
				intent.setClass(mContext,GoodsDetailsActivity.class);
				startActivityForResult(intent, 300);
			}
		});
		//点击商品
		adapter.setOnClickListener(new CommodityAdapter.OnItemClickListener() {
			@Override
			public void onClick(int position) {
				final Commodity.DataBean.ListBean goods =mList.get(position);
				Intent intent=new Intent();
				intent.putExtra("commodityId",goods.getId());
				intent.setClass(mContext,GoodsDetailsActivity.class);
				startActivity(intent);

				// Navigation happens for everyone; only the browsing count needs a logged-in user,
				// whose id goes into the request.
				if (CustomApplication.USERLOGIN) {
					// The request runs on a new plain thread and its answer is ignored, so the tap
					// never waits for it.
					new Thread(new Runnable() {
						@Override
						public void run() {
							/***添加浏览量*/
							String path = "http://www.shop.example/userEnter/addBrowsing?currentuid="
									+ CustomApplication.userInfo.getId() + "&currenttype=3&countid=" + goods.getId();
							OkGoNetRequest okhttp = new OkGoNetRequest(mContext);
							okhttp.getCommonString(path);
						}
					}).start();

				}
			}
		});


	}

	private void setRecyclerViewInfo() {
		mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));

		//推荐商品适配器
		adapter = new CommodityAdapter(mList, mContext);
		mRecyclerView.setAdapter(adapter);
		//刷新加载
		getPressData(true);
		// 刷新
		refresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				getPressData(true);
				// The refresh animation is ended after a 1000 ms delay here, while the data
				// callback also ends it as soon as the answer arrives.
				refreshlayout.finishRefresh(1000);
			}
		});
		// 上拉加载更多
		refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				// With page 3 already loaded and totalsize 3, 3 + 1 > 3 so no request is sent and
				// only the spinner is stopped; before the first answer totalsize is 0, so no
				// further pages load.
				if (page + 1 > totalsize) {

					refreshlayout.finishLoadMore(2000);
				} else {
					getPressData(false);
					refreshlayout.finishLoadMore(2000);
				}

			}
		});

	}


	private void getPressData(final boolean isRefresh) {
		// A refresh restarts at page 1; load-more moves on to the next page.
		if (isRefresh){
			page=0;
		}
		page++;
		String url = "http://www.shop.example/commodity/list?page=" + page + "&size=" + size + "&isDel=0";

		OkGoNetRequest<Commodity> okhttp = new OkGoNetRequest<Commodity>(mContext);

		okhttp.getStringData(url, Commodity.class, new OkGoNetRequest.OnResultListener<Commodity>() {
			@Override
			public void onResult(Commodity skill) {
				// mList is null only after onDestroy, so a response arriving after the fragment is
				// gone is dropped.
				if (mList == null) {
					return;
				}
				if (isRefresh) {
					refresh.finishRefresh();
					//解析多少页数
					int total = skill.getData().getTotal();
					// Ceiling division: total 33 with size 16 gives 33 / 16 = 2 plus 1 for the
					// remainder, so 3 pages; total 32 gives exactly 2.
					totalsize = total % size == 0 ? total / size : total / size + 1;
					// Clearing only once the refresh answer is here keeps the old items on screen
					// while waiting.
					mList.clear();
				} else {
					refresh.finishLoadMore();
				}
				// && binds tighter than ||, so this reads mList == null || (mList is empty &&
				// skill == null); otherwise the page's items are appended and the grid redrawn.
				if (mList == null || mList.size() == 0 && skill == null) {

				} else {
					mList.addAll(skill.getData().getList());
					adapter.notifyDataSetChanged();
				}

			}
		});

	}
	private void getBannerList() {
		OkGoNetRequest<Slides> okgo = new OkGoNetRequest<Slides>(getActivity());
		String url= "http://www.shop.example/slides/appcomm";
		okgo.getArrayData(url, Slides[].class, new OkGoNetRequest.OnResulArrtListener<Slides>() {
			@Override
			public void onResultList(List<Slides> result) {
				// The slide list is replaced as a whole, and image paths are gathered in the same
				// order so banner positions map back to slides.
				mSlidesList =result;
				List<String> imgeList = new ArrayList<>();
				for (int i = 0; i < mSlidesList.size(); i++) {
					imgeList.add(mSlidesList.get(i).getSlideshowpath());
				}
				banner.setImageLoader(new GlideImageLoader());
				banner.setImages(imgeList);
				banner.start();
			}
		});
	}

	/*****
	 * 介绍：获取底部商品种类列表
	 *****/
	private void getCommodityCategory() {
		/** 获取底部商品种类列表 **/
		OkGoNetRequest<CommodityCategory> okhttp = new OkGoNetRequest<CommodityCategory>(getActivity());
		String url = "http://www.shop.example/gdscat/gdredata";
		okhttp.getStringData(url, CommodityCategory.class, new OkGoNetRequest.OnResultListener<CommodityCategory>() {
			@Override
			public void onResult(CommodityCategory result) {
				// Same guard as in getPressData: after onDestroy the answer is ignored.
				if (mCategoryList == null) {
					return;
				}
				mCategoryList = result.getList();
				initCommodityCategoryView();
			}
		});

	}

	/***介绍：初始化商品分类列表**/
	private void initCommodityCategoryView() {

		// This local shadows the product grid field and refers to the category strip.
		RecyclerView mRecyclerView = (RecyclerView) findView(R.id.categoryPage_id);
		// Span count equals the number of categories so they all share one row; Math.max keeps it
		// at least 1, since GridLayoutManager rejects a span count below 1 when the list is empty.
		mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, Math.max(1, mCategoryList.size())));
		CommodityCategoryAdapter adapter = new CommodityCategoryAdapter(mCategoryList, mContext);
		adapter.setOnClickListener(new CommodityCategoryAdapter.OnItemClickListener() {
			@Override
			public void onClick(int position) {
				Intent intent = new Intent();
				// The tapped category's id is sent to the product list under the commodityId
				// extra.
				intent.putExtra("commodityId", mCategoryList.get(position).getId());
				intent.setClass(mContext, CommodityListActivity.class);
				startActivity(intent);
			}
		});
		mRecyclerView.setAdapter(adapter);

	}

	/********
	 * 介绍：获取首页产品列表
	 *******/
	private void getCommodityList(Integer commodityCategoryId, int startPage, int pageSize) {
		/** 获取首页产品列表 **/
		String url = "";
		if (commodityCategoryId == 0) {
			url = "http://www.shop.example/commodity/list?page=" + startPage + "&size=" + pageSize + "&isDel=0";
		} else {
			url = "http://www.shop.example/commodity/list?page=" + startPage + "&size=" + pageSize + "&isDel=0" + "&categoryId=" + commodityCategoryId;
		}
		OkGoNetRequest<Commodity> okhttp = new OkGoNetRequest<Commodity>(mContext);

		okhttp.getStringData(url, Commodity.class, new OkGoNetRequest.OnResultListener<Commodity>() {
			@Override
			public void onResult(Commodity result) {
				mList = result.getData().getList();

			}
		});


	}

	@Override
	public void onDestroyFragment() {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Nulling the lists is what the early returns in the response callbacks check for.
		mList = null;
		mCategoryList = null;
		mSlidesList = null;

	}
     private void initCommodityView() {



	}

}
