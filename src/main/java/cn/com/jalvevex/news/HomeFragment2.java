/*
 * Builds a home screen fragment with a slide banner at the top, a row of five category tabs whose
 * icons and names come from the server, and a paged news list with pull-to-refresh and load-more.
 * getSmallView binds the views, fills the banner from the cached slide list or from the network,
 * and wires the tab and header clicks. GetData reads the city from the host MainActivity, labels
 * the first tab with it, loads the tab layout and starts the news list. The first tab's text
 * doubles as the type parameter of every news request, and mPage carries the page number between
 * refresh and load-more calls.
 */
package cn.com.jalvevex.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.jalvevex.MainActivity;
import cn.com.jalvevex.R;
import cn.com.jalvevex.other.PickCityActivity;
import cn.com.jalvevex.thydBaseActivity.BaseFragment;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;
import cn.com.jalvevex.thydUtils.SharedPreUtils;
import cn.com.jalvevex.thydUtils.UIUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.v1.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.v1.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment2 extends BaseFragment{

	private Banner home_banner1;
	private RecyclerView recyc_view_content1;
	private List<SlidesPreBean> homePreData;
	private RadioButton home_rbut1;
	private RadioButton home_rbut2;
	private RadioButton home_rbut3;
	private RadioButton home_rbut4;
	private RadioButton home_rbut5;
	private RadioGroup rgoup;
	private TextView tv_dinw2;
	private TextView headEdit;
	private LinearLayout linenews;
	private List<PressBean> pressBeans=new ArrayList<>();
	private SmartRefreshLayout smartRefreshLayout;
	/**
	 * Last page requested; 0 means none yet, and each request increments it before sending.
	 */
	private Integer mPage = 0;
	/**
	 * Number of items per page, sent as PageSize in every news request.
	 */
	private Integer pageSize = 15;
	private NewsAdapter newsAdapter;
	private  String citys;

	@Override
	public void onDestroyFragment() {

	}

	@Override
	public void getSmallView() {
		//头布局
		tv_dinw2 = (TextView) findView(R.id.tv_dinw2);
		//banner布局
		home_banner1 = (Banner) findView(R.id.home_banner1);
		home_rbut1 = (RadioButton) findView(R.id.home_rbut1);
		home_rbut2 = (RadioButton) findView(R.id.home_rbut2);
		home_rbut3 = (RadioButton) findView(R.id.home_rbut3);
		home_rbut4 = (RadioButton) findView(R.id.home_rbut4);
		home_rbut5 = (RadioButton) findView(R.id.home_rbut6);
		rgoup = (RadioGroup) findView(R.id.rgoup);

		headEdit = (TextView) findView(R.id.edit_head_select);
		linenews = (LinearLayout) findView(R.id.news_line_locations);
		recyc_view_content1 = (RecyclerView) findView(R.id.recyclerView);
		smartRefreshLayout = (SmartRefreshLayout) findView(R.id.refresh);

		setHomeData();
		listeners();
	}

	private void setHomeData() {
		// The slide list is first read from shared preferences and is fetched only when nothing is
		// stored. It is stored only when the response is non-empty, so an empty result leads to
		// another fetch next time.
		homePreData= SharedPreUtils.getSharedPreUtils().getHomePreData(getActivity());
		if (homePreData==null){
			new OkGoNetRequest<>(getActivity()).getArrayData("http://www.news-portal.example/slides/apppre", SlidesPreBean[].class, new OkGoNetRequest.OnResulArrtListener() {
				@Override
				public void onResultList(List list) {
					homePreData=list;
					//设置截取到的集合数据
					if (homePreData!=null&&homePreData.size()>0){
						setImgs();
						SharedPreUtils.getSharedPreUtils().setHomePreData(getActivity(),homePreData);
					}
				}
			});
		}else {
			setImgs();
		}
		// The click position indexes homePreData directly, which works because setImgs builds the
		// image list in the same order. The slide id then fetches the full article, whose
		// headline, author name, time and content go to PressDetailsActivity as the title, author,
		// time and cont extras.
		home_banner1.setOnBannerListener(new OnBannerListener() {
			@Override
			public void OnBannerClick(int position) {
				int slideshowid = homePreData.get(position).getSlideshowid();
				new OkGoNetRequest<>(getActivity()).getStringData("http://www.news-portal.example/slides/appoid?slideshowid="+slideshowid, PressBean.class, new OkGoNetRequest.OnResultListener() {
					@Override
					public void onResult(Object s) {
						PressBean bean2= (PressBean) s;
						Intent intent = new Intent(getActivity(), PressDetailsActivity.class);
						intent.putExtra("title",bean2.getHeadline());
						intent.putExtra("author",bean2.getName());
						intent.putExtra("time",bean2.getDatatime());
						intent.putExtra("cont",bean2.getContent());
						getActivity().startActivity(intent);
					}
				});
			}
		});

	}

	private void setImgs() {
		// Copies each slide's image path in list order, so banner position i maps back to
		// homePreData entry i.
		List<String> slideshowpath = new ArrayList<>();
		for (int i = 0; i < homePreData.size(); i++) {
			slideshowpath.add(homePreData.get(i).getSlideshowpath());
		}
		home_banner1.setImageLoader(new ImageLoader() {
			@Override
			public void displayImage(Context context, Object imgs, ImageView iv) {
				// Glide loads whatever object the banner passes, here each path string, into that
				// page's ImageView.
				Glide.with(context).load(imgs).into(iv);
			}
		});
		//设置加载的数据源
		home_banner1.setImages(slideshowpath);
		//设置banner动画切换
		home_banner1.setBannerAnimation(Transformer.ZoomOutSlide);
		//设置轮播时间
		home_banner1.setDelayTime(5500);
		home_banner1.setIndicatorGravity(6);
		// start is called after all the settings, so the banner begins with the images, the
		// animation and the 5500 ms delay set above.
		home_banner1.start();
	}

	@Override
	public void GetData() {

		analysisData();

	}

	private void setRecyclerViewInfo() {
		recyc_view_content1.setLayoutManager(new LinearLayoutManager(getActivity()));
		newsAdapter = new NewsAdapter(pressBeans, getActivity());
		recyc_view_content1.setAdapter(newsAdapter);
		//获取数据
		getPressData(true);

		// 下拉刷新
		smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				getPressData(true);
				// The timed finish ends the indicator after 1000 ms even if no response arrives;
				// the callback's own finishRefresh can end it sooner.
				refreshlayout.finishRefresh(1000);
			}
		});

		// 上拉加载
		smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				getPressData(false);
				// Works like refresh, with a 2000 ms limit for the load-more indicator.
				refreshlayout.finishLoadMore(2000);
			}
		});


	}



	private void getPressData(final boolean isRefresh) {

		// A refresh restarts from page 1 (0, then incremented), while load-more continues from the
		// last page, for example from 1 to 2. The counter moves before the response, so a failed
		// request still skips that page on the next load-more.
		if (isRefresh) {
			mPage = 0;
		}
		mPage++;
		// The type parameter is the first tab's current text, which initInfo sets to the
		// medical-care prefix plus the city, and each page holds pageSize items (15).
		new OkGoNetRequest<>(getActivity()).getNewsData("http://www.news-portal.example/all/getApp?type=" + home_rbut1.getText().toString() + "&PageNum=" + mPage + "&PageSize=" + pageSize, PressBean[].class, new OkGoNetRequest.OnResulArrtListener() {
			@Override
			public void onResultList(List list) {

				//根据下拉和上拉，关闭加载和刷新的提示
				if (isRefresh) {
					smartRefreshLayout.finishRefresh();
					// Only a refresh clears the list, and only once the response arrives, so the
					// old items stay visible until then.
					pressBeans.clear();
				} else {
					smartRefreshLayout.finishLoadMore();
				}
				// A null or empty page adds nothing; the adapter is told of a cleared list too.
				if (list != null && list.size() != 0) {
					//刷新数据
					pressBeans.addAll(list);
				}
				//更新
				newsAdapter.notifyDataSetChanged();
			}

		});



	}

	private void listeners() {
		//地点选择
		linenews.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//进入地点选择
				startOtherActivity(PickCityActivity.class);

			}
		});
		//搜索
		headEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startOtherActivity(SearchDatailActivity.class);

			}
		});
		//2,3,4,5点击
		home_rbut2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String s = home_rbut2.getText().toString();
				startOtherActivity(SonTypeDataActivity.class, s);
			}
		});
		home_rbut3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String s = home_rbut3.getText().toString();
				startOtherActivity(SonTypeDataActivity.class, s);
			}
		});
		home_rbut4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String s = home_rbut4.getText().toString();
				startOtherActivity(SonTypeDataActivity.class, s);
			}
		});
		home_rbut5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//更多
				startOtherActivity(HomeMoreActivity.class);
			}
		});
	}

	/**
	 * Starts the target through the host activity with request code 100, so the result returns to
	 * the activity rather than to this fragment; every target also receives code 100 as an extra.
	 */
	private void startOtherActivity(Class<?> cls) {
		Intent intent3 = new Intent(mContext, cls);
		intent3.putExtra("code",100);
		getActivity().startActivityForResult(intent3,100);
		getActivity().overridePendingTransition(R.anim.botton_in,R.anim.botton_out);

	}
	/**
	 * Same as above, but also passes the tapped tab's text as the name extra, so the target knows
	 * which category to show.
	 */
	private void startOtherActivity(Class<?> cls, String s) {
		Intent intent3 = new Intent(mContext, cls);
		intent3.putExtra("code",100);
		intent3.putExtra("name",s);
		getActivity().startActivityForResult(intent3,100);
		getActivity().overridePendingTransition(R.anim.botton_in,R.anim.botton_out);

	}

	private void analysisData() {
		// The cast requires the host to be MainActivity. A null city falls back to the fixed
		// default city name, which is also shown in the header.
		citys = ((MainActivity) getActivity()).getCity();
		if (citys==null){
			citys="汉中";
		}
		tv_dinw2.setText(citys);
		//进入网络获取数据，加载首页
		initInfo();

	}

	private void initInfo() {
		// The label is set right away, before the tab response, because setRecyclerViewInfo below
		// sends the first news request using this text.
		home_rbut1.setText("医养" + citys);
		String homerbut1 = "医养" + citys;
		new OkGoNetRequest<>(mContext).getStringData("http://www.news-portal.example/gd/typeapl", HomeTabDataBean.class, new OkGoNetRequest.OnResultListener() {
			@Override
			public void onResult(Object s) {
				HomeTabDataBean tabBean= (HomeTabDataBean) s;
				List<HomeTabDataBean.DeftypesBean> deftypes = tabBean.getDeftypes();
				int bili=2;
				Integer maxwh = tabBean.getMaxwh();
				// The tab row height is twice the server's maxwh in dp, so maxwh 40 gives an 80 dp
				// row, while each icon is maxwh dp square.
				int round = Math.round(maxwh * bili);
				ViewGroup.LayoutParams layoutParams = rgoup.getLayoutParams();
				layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
				layoutParams.height = UIUtils.dp2Px(round);
				rgoup.setLayoutParams(layoutParams);
				// Indices 0 to 3 fill tabs one to four, and index 0 keeps the city label instead
				// of the server's name. Every index from 4 on goes to the fifth tab, labelled 更多,
				// so any extra entries all retarget that tab.
				for (int i = 0; i <deftypes.size() ; i++) {
					HomeTabDataBean.DeftypesBean bean = deftypes.get(i);
					if (i==0){
						openBidevent(home_rbut1,bean.getTabimgpath(),homerbut1,maxwh);
					}else if (i==1){
						openBidevent(home_rbut2,bean.getTabimgpath(),bean.getTabname(),maxwh);

					}else if (i==2){
						openBidevent(home_rbut3,bean.getTabimgpath(),bean.getTabname(),maxwh);

					}else if (i==3){
						openBidevent(home_rbut4,bean.getTabimgpath(),bean.getTabname(),maxwh);

					}else {
						openBidevent(home_rbut5,bean.getTabimgpath(),"更多",maxwh);
					}
				}
			}
		});
		// Runs without waiting for the tab response, because the news list depends only on the
		// first tab's text set above.
		setRecyclerViewInfo();

	}

	private void openBidevent(final RadioButton home_rbut, String tabimgpath, String tabname, final Integer maxwh) {
		// Glide delivers the bitmap asynchronously. The bounds are set before
		// setCompoundDrawables, which draws the drawable at its existing bounds, here maxwh dp
		// square, placed above the text.
		SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
			@Override
			public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
				BitmapDrawable bd = new BitmapDrawable(mContext.getResources(), resource);
				bd.setBounds(0, 0, UIUtils.dp2Px(maxwh), UIUtils.dp2Px(maxwh));
				home_rbut.setCompoundDrawables(null, bd, null, null);
			}
		};

		Glide.with(mContext).asBitmap().load(tabimgpath).into(target);
		// The text is set at once, so the tab shows its name before its icon arrives.
		home_rbut.setText(tabname);

	}

	private void setRbuBounds(RadioButton home_rbut2) {

		Drawable[] compoundDrawables2 = home_rbut2.getCompoundDrawables();
		compoundDrawables2[1].setBounds(0, 0, UIUtils.dp2Px(60), UIUtils.dp2Px(60));

	}

	@Override
	public void onDestroy() {
		// Releases the banner, list view, slide data and adapter references when the fragment is
		// destroyed, before the superclass call.
		home_banner1 = null;
		recyc_view_content1 = null;
		homePreData = null;
		newsAdapter = null;

		super.onDestroy();
	}



	@Override
	public int getLayoutID() {
		return R.layout.home_fragment2;
	}
}
