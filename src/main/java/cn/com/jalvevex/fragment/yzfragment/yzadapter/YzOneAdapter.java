/*
 * Builds a home feed whose rows are sections, each holding its own nested RecyclerView of doctors,
 * videos, columns, hospitals or recommended doctors. getItemViewType takes the type from each
 * YzItemBean, onCreateViewHolder picks a layout and holder for it, and onBindViewHolder casts the
 * bean's untyped payload to the list type that section expects, then attaches a new
 * LinearLayoutManager and inner adapter. Taps on inner items travel up through the inner adapter's
 * listener into the outer OnItemNextClickListener, tagged with the section type. "More" taps
 * either go to OnItemClickListener or start an activity through toOtherActivity.
 * Recommended-doctor rows flip flags in their shared list and open consultation popups, each gated
 * on login state.
 */
package cn.com.jalvevex.fragment.yzfragment.yzadapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.AllDoctorActivity;
import cn.com.jalvevex.activity.AllHospitalActivity;
import cn.com.jalvevex.activity.LoginAndRegisteredActivity;
import cn.com.jalvevex.activity.doctorln.DocOnlineActivity;
import cn.com.jalvevex.activity.doctorln.HomeDoctorInfoActivity;
import cn.com.jalvevex.adapter.HomeDoctorAdapter;
import cn.com.jalvevex.adapter.columu.ColumuMainAdapter;
import cn.com.jalvevex.bean.YzItemBean;
import cn.com.jalvevex.bean.column.ColumnTitleBean;
import cn.com.jalvevex.bean.consuit.ConsuitListBean;
import cn.com.jalvevex.bean.doctor.DoctorBean;
import cn.com.jalvevex.bean.home.HomeRecordsBean;
import cn.com.jalvevex.bean.multimedia.VideoDetailBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;
import cn.com.jalvevex.view.popu.PopuSelectOnlinConsultation;
import cn.com.jalvevex.view.popu.PopuSelectReservationConsultation;

import java.util.ArrayList;
import java.util.List;

/**
 * One outer row per YzItemBean; the row's layout and binding are chosen by the bean's item type.
 */
public class YzOneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list reference, so changes the
     * caller makes show up after a notify call.
     */
    private List<YzItemBean> data = new ArrayList<YzItemBean>();
    private Context mContext;
    private LayoutInflater inflater;

    /**
     * The inflater is created once here so onCreateViewHolder can reuse it for every section
     * layout.
     */
    public YzOneAdapter(List<YzItemBean> data, Context context) {
        this.data = data;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the bean, so it must be one of 1 to 5 to match a case in
        // onCreateViewHolder and onBindViewHolder.
        return data.get(position).getItemType();
    }

    // Item types: 1 doctors, 2 videos, 3 columns, 4 hospitals, 5 recommended doctors
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Holder class numbers do not follow the type numbers: type 2 builds ViewHolderThree and
        // type 3 builds ViewHolderTwo. The casts in onBindViewHolder depend on this pairing, so
        // change both places together.
        switch (i) {
            case 1:
                return new ViewHolderOne(inflater.inflate(R.layout.tab_yz_one_item, viewGroup, false));
            case 2:
                return new ViewHolderThree(inflater.inflate(R.layout.tab_yz_three_item, viewGroup, false));
            case 3:
                return new ViewHolderTwo(inflater.inflate(R.layout.tab_yz_two_item, viewGroup, false));
            case 4:
                return new ViewHolderFour(inflater.inflate(R.layout.mingyuan_list_item, viewGroup, false));
            case 5:
                return new ViewHolderFive(inflater.inflate(R.layout.doctor_recomand_item, viewGroup, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The type is read again for position i so each cast below matches the holder that
        // onCreateViewHolder built for that same type.
        int viewType = getItemViewType(i);
        switch (viewType) {
            case 1:
                // getMap returns an untyped payload, so this unchecked cast needs a type-1 bean to
                // carry a List of DoctorBean. When the payload is null, no manager or adapter is
                // attached on this bind.
                final List<DoctorBean> map1 = (List<DoctorBean>) data.get(i).getMap();
                if (map1 != null) {
                    // A new manager is built on every bind because one LayoutManager instance
                    // cannot be attached to two RecyclerViews. Horizontal orientation makes the
                    // doctors scroll sideways.
                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                    manager.setOrientation(RecyclerView.HORIZONTAL);
                    ViewHolderOne viewHolderOne = (ViewHolderOne) viewHolder;
                    viewHolderOne.rv_recycler.setLayoutManager(manager);
                    final ViewHolderOneAdapter adapter = new ViewHolderOneAdapter(mContext, map1);
                    viewHolderOne.rv_recycler.setAdapter(adapter);
                    viewHolderOne.tv_all.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the "all" view reports section type 1 to the host through
                            // the field's value at tap time.
                            mOnItemClickListener.onItemClick(1);
                        }
                    });
                    // The inner adapter reports only a doctor id; it is forwarded with type 1 so
                    // the host can tell which section the id belongs to.
                    adapter.setOnItemNextClickListener(new ViewHolderOneAdapter.OnItemNextClickListener() {
                        @Override
                        public void onItemClick(Integer id) {
                            onItemNextClickListener.onItemClick(id, 1);
                        }
                    });
                }
                break;
            case 2:
                final List<VideoDetailBean> map2 = (List<VideoDetailBean>) data.get(i).getMap();
                ViewHolderThree viewHolderThree = (ViewHolderThree) viewHolder;
                // The header text is set on every bind, even when the payload is null.
                viewHolderThree.tv_title.setText("推荐视频");
                if (map2 != null) {
                    final ViewHolderThreeAdapter adapter = new ViewHolderThreeAdapter(mContext, map2);
                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                    manager.setOrientation(RecyclerView.HORIZONTAL);
                    viewHolderThree.rv_recycler.setLayoutManager(manager);
                    viewHolderThree.rv_recycler.setAdapter(adapter);
                    // The null check runs at bind time, so a listener set after this row is bound
                    // only takes effect once the row is bound again.
                    if (mOnItemClickListener != null) {
                        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mOnItemClickListener.onItemClick(2);
                            }
                        });
                    }

                    // Video taps are forwarded as (video id, 2).
                    adapter.setOnItemNextClickListener(new ViewHolderThreeAdapter.OnItemNextClickListener() {
                        @Override
                        public void onItemClick(Integer id) {
                            onItemNextClickListener.onItemClick(id, 2);
                        }
                    });
                }

                break;
            case 3:
                final ViewHolderTwo viewHolderTwo = (ViewHolderTwo) viewHolder;
                // The header text is fixed for this section, the same way the video section sets
                // its own.
                viewHolderTwo.tv_title.setText("推荐专栏");
                final List<ColumnTitleBean> map = (List<ColumnTitleBean>) data.get(i).getMap();
                if (map != null) {
                    ColumuMainAdapter adapter = new ColumuMainAdapter(mContext, map);
                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                    // Columns are listed vertically, unlike the horizontal doctor and video
                    // strips.
                    manager.setOrientation(RecyclerView.VERTICAL);
                    viewHolderTwo.rv_recycler.setLayoutManager(manager);
                    viewHolderTwo.rv_recycler.setAdapter(adapter);
                    if (mOnItemClickListener != null) {
                        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mOnItemClickListener.onItemClick(3);
                            }
                        });
                    }
                    // ColumuMainAdapter hands back the whole bean, but only its id goes up, tagged
                    // with type 3.
                    adapter.setOnItemClickListener(new ColumuMainAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(ColumnTitleBean bean) {
                            onItemNextClickListener.onItemClick(bean.getId(), 3);
                        }
                    });
                }

                break;
            case 4:
                // A LinearLayoutManager built without an orientation lays items out vertically.
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                ViewHolderFour viewHolderFour = (ViewHolderFour) viewHolder;
                viewHolderFour.myRecyclerView.setLayoutManager(manager);
                // The payload goes through a raw List cast with no null check here, so
                // YzOrgAdapter receives it exactly as the bean holds it.
                YzOrgAdapter mAdapter = new YzOrgAdapter((List) data.get(i).getMap(), mContext);
                viewHolderFour.myRecyclerView.setAdapter(mAdapter);
                // Unlike types 1 to 3, "more" here opens AllHospitalActivity directly and does not
                // go through the host listener.
                viewHolderFour.more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toOtherActivity(AllHospitalActivity.class);

                    }
                });

                break;
            case 5:

                // mDoctorList is the same list that mAdapterFive renders, so the flag changes in
                // the callbacks below are what the inner rows show after they refresh.
                final List<HomeRecordsBean> mDoctorList = (List<HomeRecordsBean>) data.get(i).getMap();
                LinearLayoutManager managerFive = new LinearLayoutManager(mContext);

                ViewHolderFive viewHolderFive = (ViewHolderFive) viewHolder;
                viewHolderFive.myRecyclerView.setLayoutManager(managerFive);
                final HomeDoctorAdapter mAdapterFive = new HomeDoctorAdapter(mContext, mDoctorList);
                viewHolderFive.myRecyclerView.setAdapter(mAdapterFive);
                // This "more" tap also bypasses the host listener and opens AllDoctorActivity
                // directly.
                viewHolderFive.more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toOtherActivity(AllDoctorActivity.class);

                    }
                });
                // Each HomeDoctorAdapter callback is handled here. All of them except the plain
                // item tap first send logged-out users to LoginAndRegisteredActivity and stop
                // there.
                mAdapterFive.setOnItemClickListener(new HomeDoctorAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(HomeRecordsBean bean) {
                        Bundle bundle = new Bundle();
                        // The tapped doctor's id travels under the DOCTOR_ID key.
                        bundle.putInt("DOCTOR_ID", bean.getId());
                        toOtherActivity(HomeDoctorInfoActivity.class, bundle);

                    }

                    @Override
                    public void onItemClickHire(HomeRecordsBean bean, int position) {
                        if (!UserSpUtils.getIsLogin()) {
                            toOtherActivity(LoginAndRegisteredActivity.class);
                            return;
                        }


                        if (bean != null) {
                            // The flag is read from the passed bean, and its inverse is written
                            // into the list entry at position. For example, a bean with isPinQing
                            // true leaves entry position set to false. The change is made only in
                            // memory here, and notifyDataSetChanged then redraws every inner row.
                            if (bean.isPinQing()) {
                                mDoctorList.get(position).setPinQing(false);
                            } else {
                                mDoctorList.get(position).setPinQing(true);
                            }
                            mAdapterFive.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onItemClickReservation(final HomeRecordsBean homeRecordsBean) {
                        if (!UserSpUtils.getIsLogin()) {
                            toOtherActivity(LoginAndRegisteredActivity.class);
                            return;
                        }

                        // The popup is built for this doctor's id, and the listener is attached
                        // before showPopupWindow so a selection is always handled.
                        final PopuSelectReservationConsultation pop = new PopuSelectReservationConsultation(mContext, homeRecordsBean.getId());
                        pop.setOnItemClickListener(new PopuSelectReservationConsultation.OnItemClickListener() {
                            @Override
                            public void onItemOneClick(ConsuitListBean bean) {
                                // An option whose active is 0 only shows a toast with the option's
                                // name, and the popup stays open.
                                if (bean.getActive() == 0) {
                                    MyToast.showToast("当前医生暂时不接受" + bean.getName());
                                    return;

                                }
                                // The bundle carries the option's name, price and consult code
                                // plus the whole doctor record. ORDER_DOC_TyPE 2 marks this path
                                // as a reservation, while the online path below uses 1; the keys'
                                // exact spelling matters to whoever reads them.
                                Bundle bundle = new Bundle();
                                bundle.putString("TITLE_ONLINE", bean.getName());
                                bundle.putSerializable("HOME_RECORDS_BEAN", homeRecordsBean);
                                bundle.putInt("DOC_MONEY", bean.getPrice());
                                bundle.putString("DOC_TYPE", bean.getConsultCode());
                                bundle.putInt("ORDER_DOC_TyPE", 2);
                                toOtherActivity(DocOnlineActivity.class, bundle);
                                // The popup is dismissed only after the activity has been started,
                                // and only on the accepted path.
                                pop.dismiss();

                            }
                        });
                        pop.showPopupWindow();
                    }

                    @Override
                    public void onItemClickOnline(final HomeRecordsBean homeRecordsBean) {

                        if (!UserSpUtils.getIsLogin()) {
                            toOtherActivity(LoginAndRegisteredActivity.class);
                            return;
                        }
                        // Same flow as onItemClickReservation, but with the online popup and
                        // ORDER_DOC_TyPE 1.
                        final PopuSelectOnlinConsultation pop = new PopuSelectOnlinConsultation(mContext, homeRecordsBean.getId());
                        pop.setOnItemClickListener(new PopuSelectOnlinConsultation.OnItemClickListener() {
                            @Override
                            public void onItemOneClick(ConsuitListBean bean) {
                                if (bean.getActive() == 0) {
                                    MyToast.showToast("当前医生暂时不接受" + bean.getName());
                                    return;

                                }
                                Bundle bundle = new Bundle();
                                bundle.putString("TITLE_ONLINE", bean.getName());
                                bundle.putSerializable("HOME_RECORDS_BEAN", homeRecordsBean);
                                bundle.putInt("DOC_MONEY", bean.getPrice());
                                bundle.putString("DOC_TYPE", bean.getConsultCode());
                                bundle.putInt("ORDER_DOC_TyPE", 1);
                                toOtherActivity(DocOnlineActivity.class, bundle);
                                pop.dismiss();

                            }
                        });
                        pop.showPopupWindow();
                    }

                    @Override
                    public void onItemClickAttention(HomeRecordsBean bean, TextView tv, int position) {
                        if (!UserSpUtils.getIsLogin()) {
                            toOtherActivity(LoginAndRegisteredActivity.class);
                            return;
                        }

                        // Follow toggling uses the same pattern as the pinQing flag above: the
                        // bean's guanzhu value is read, its inverse is written to the list entry
                        // at position, and all rows are redrawn.
                        if (bean != null) {
                            if (bean.isGuanzhu()) {
                                mDoctorList.get(position).setGuanzhu(false);
                            } else {
                                mDoctorList.get(position).setGuanzhu(true);
                            }
                            mAdapterFive.notifyDataSetChanged();
                        }

                    }
                });
                break;
        }
    }

    /**
     * Holder for type 1 (tab_yz_one_item). In this layout tv_title and tv_all are ImageViews;
     * binding uses tv_all as the "all" button and rv_recycler as the strip.
     */
    public static class ViewHolderOne extends RecyclerView.ViewHolder {
        private ImageView tv_title, tv_all;
        private RecyclerView rv_recycler;

        public ViewHolderOne(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_all = itemView.findViewById(R.id.tv_all);
            rv_recycler = itemView.findViewById(R.id.rv_recycler);
        }
    }

    /**
     * Holder for type 3 (tab_yz_two_item). Binding sets tv_title and fills rv_recycler with
     * columns.
     */
    public static class ViewHolderTwo extends RecyclerView.ViewHolder {
        private TextView tv_title, tv_all;
        private RecyclerView rv_recycler;

        public ViewHolderTwo(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_all = itemView.findViewById(R.id.tv_all);
            rv_recycler = itemView.findViewById(R.id.rv_recycler);
        }
    }

    /**
     * Holder for type 2 (tab_yz_three_item). Binding sets tv_title and fills rv_recycler with
     * videos.
     */
    public static class ViewHolderThree extends RecyclerView.ViewHolder {
        private TextView tv_title, tv_all;
        private RecyclerView rv_recycler;

        public ViewHolderThree(@NonNull View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_title);
            tv_all = itemView.findViewById(R.id.tv_all);
            rv_recycler = itemView.findViewById(R.id.rv_recycler);
        }
    }

    /**
     * Holder for type 4 (mingyuan_list_item). The list is the view with id recyclerView, and
     * "more" is an ImageView.
     */
    public static class ViewHolderFour extends RecyclerView.ViewHolder {
        private RecyclerView myRecyclerView;
        private ImageView more;

        public ViewHolderFour(@NonNull View itemView) {
            super(itemView);
            myRecyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            more = (ImageView) itemView.findViewById(R.id.more);
        }
    }

    /**
     * Holder for type 5 (doctor_recomand_item). It uses the same ids as type 4, but "more" is a
     * TextView here.
     */
    public static class ViewHolderFive extends RecyclerView.ViewHolder {
        private RecyclerView myRecyclerView;
        private TextView more;

        public ViewHolderFive(@NonNull View itemView) {
            super(itemView);
            myRecyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            more = itemView.findViewById(R.id.more);
        }
    }

    @Override
    public int getItemCount() {
        // There is one outer row per section bean, whatever the size of its inner list.
        return data.size();
    }


    /**
     * Renders ColumnTitleBean rows with a name, content count, price and rounded thumbnail. A tap
     * reports the column id through its own OnItemNextClickListener.
     */
    static class ViewHolderTwoAdapter extends RecyclerView.Adapter<ViewHolderTwoAdapter.ViewHolder> {
        private List<ColumnTitleBean> mMpList;
        private Context context;

        public ViewHolderTwoAdapter(Context context, List<ColumnTitleBean> mMpList) {
            this.context = context;
            this.mMpList = mMpList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.yz_holder_two_item, parent, false);

            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final ColumnTitleBean columnTitleBean = mMpList.get(position);
            if (columnTitleBean != null) {
                // Each text is only overwritten when there is a value, so an empty name leaves
                // whatever the view already showed.
                if (!TextUtils.isEmpty(columnTitleBean.getName())) {
                    holder.title.setText(columnTitleBean.getName());
                }
                if (columnTitleBean.getMediaNumber() != null) {
                    // The count is shown with a fixed text suffix appended.
                    holder.conut.setText(columnTitleBean.getMediaNumber() + "篇内容");
                }
                // The price is divided by 100 into a double and shown with Java's default
                // formatting. For example, 1990 shows "19.9" and 2000 shows "20.0". A null, zero
                // or negative price shows "0".
                if (columnTitleBean.getPrice() != null && columnTitleBean.getPrice() > 0) {
                    double money = columnTitleBean.getPrice() / 100.00;
                    holder.money.setText(money + "");
                } else {
                    holder.money.setText("0");
                }
                if (!TextUtils.isEmpty(columnTitleBean.getThumbImg())) {
                    // The image URL is NetConstant.IMAGE_HOME_UR followed by the thumbnail path
                    // after it passes through EditTextUtils.setUrlisOk. It is loaded with a
                    // rounded-corner loader.
                    String url = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(columnTitleBean.getThumbImg());
                    ImageLoader.loadFillet20(context, url, holder.img);
                }


                // The listener field is read when tapped, so it must be set before users tap a
                // row.
                holder.item_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemNextClickListener.onItemClick(columnTitleBean.getId());
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows instead of failing.
            return mMpList == null ? 0 : mMpList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView img;
            private TextView money;
            private TextView conut;
            private TextView title;
            private LinearLayout item_ll;

            public ViewHolder(View view) {
                super(view);
                img = view.findViewById(R.id.img);
                title = view.findViewById(R.id.title);
                conut = view.findViewById(R.id.conut);
                money = view.findViewById(R.id.money);
                item_ll = view.findViewById(R.id.item_ll);


            }
        }

        private OnItemNextClickListener onItemNextClickListener;

        public interface OnItemNextClickListener {
            void onItemClick(Integer id);
        }

        public void setOnItemNextClickListener(OnItemNextClickListener listener) {
            this.onItemNextClickListener = listener;
        }
    }

    /**
     * Renders VideoDetailBean tiles with a cover image, title and price badge. A tap reports the
     * video id through its own OnItemNextClickListener.
     */
    static class ViewHolderThreeAdapter extends RecyclerView.Adapter<ViewHolderThreeAdapter.ViewHolder> {
        private List<VideoDetailBean> mMpList;
        private Context context;

        public ViewHolderThreeAdapter(Context context, List<VideoDetailBean> mMpList) {
            this.context = context;
            this.mMpList = mMpList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.yz_holder_three_item, parent, false);

            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final VideoDetailBean videoDetailBean = mMpList.get(position);
            if (videoDetailBean != null) {


                if (!TextUtils.isEmpty(videoDetailBean.getPictureUrl())) {
                    String url = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(videoDetailBean.getPictureUrl());


                    ImageLoader.loadFillet20(context, url, holder.img_vi);

                }


                if (!TextUtils.isEmpty(videoDetailBean.getTitle())) {
                    holder.title.setText(videoDetailBean.getTitle());
                }

                // The badge depends on both prices. Member price 0 and price 0 hides it. Member
                // price 0 with a nonzero price shows vip_no_1. A positive member price with a
                // nonzero price shows fufei. A positive member price with price 0 hides it. The
                // hidden cases still set the mianfei image first.
                if (videoDetailBean.getMemberPrice() == 0) {
                    if (videoDetailBean.getPrice() == 0) {
                        holder.vip_img.setImageResource(R.mipmap.mianfei);
                        ViewUtils.hide(holder.vip_img);

                    } else {
                        ViewUtils.show(holder.vip_img);
                        holder.vip_img.setImageResource(R.mipmap.vip_no_1);
                    }

                } else if (videoDetailBean.getMemberPrice() > 0) {
                    if (videoDetailBean.getPrice() != 0) {
                        ViewUtils.show(holder.vip_img);
                        holder.vip_img.setImageResource(R.mipmap.fufei);

                    } else {
                        ViewUtils.hide(holder.vip_img);
                        holder.vip_img.setImageResource(R.mipmap.mianfei);

                    }

                }


                // The tap reports the video's id, which ViewHolderOne's section counterpart in the
                // outer adapter tags with type 2.
                holder.item_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemNextClickListener.onItemClick(videoDetailBean.getId());
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mMpList == null ? 0 : mMpList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView img_vi;
            private ImageView vip_img;
            private TextView title;
            private RelativeLayout item_ll;

            public ViewHolder(View view) {
                super(view);
                img_vi = view.findViewById(R.id.img_vi);
                title = view.findViewById(R.id.title);
                item_ll = view.findViewById(R.id.item_ll);
                vip_img = view.findViewById(R.id.vip_img);
            }
        }

        private OnItemNextClickListener onItemNextClickListener;

        public interface OnItemNextClickListener {
            void onItemClick(Integer id);
        }

        public void setOnItemNextClickListener(OnItemNextClickListener listener) {
            this.onItemNextClickListener = listener;
        }
    }


    /**
     * Renders DoctorBean cards for the type-1 strip: name, round headshot, department, title and
     * special title. A tap reports the doctor id.
     */
    static class ViewHolderOneAdapter extends RecyclerView.Adapter<ViewHolderOneAdapter.ViewHolder> {
        private List<DoctorBean> mMpList;
        private Context context;

        public ViewHolderOneAdapter(Context context, List<DoctorBean> mMpList) {
            this.context = context;
            this.mMpList = mMpList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.yz_holder_one_item, parent, false);

            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final DoctorBean doctorBean = mMpList.get(position);
            if (doctorBean != null) {


                if (!TextUtils.isEmpty(doctorBean.getRealName())) {
                    holder.name.setText(doctorBean.getRealName());
                }

                // When there is no picture path, the local up_head drawable is loaded instead, so
                // a recycled card does not keep another doctor's photo.
                if (!TextUtils.isEmpty(doctorBean.getPicture())) {
                    String url = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(doctorBean.getPicture());
                    ImageLoader.loadRound(context, url, holder.head);

                } else {
                    ImageLoader.loadRound(context, R.mipmap.up_head, holder.head);

                }
                // Department, title and special title are cleared to "" when empty, so values from
                // a previously bound doctor do not stay on the card.
                if (!TextUtils.isEmpty(doctorBean.getCategoryName())) {
                    holder.keshi.setText(doctorBean.getCategoryName());
                } else {
                    holder.keshi.setText("");
                }
                if (!TextUtils.isEmpty(doctorBean.getDoctorTitle())) {
                    holder.zhiwei.setText(doctorBean.getDoctorTitle());
                } else {
                    holder.zhiwei.setText("");
                }
                holder.item_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemNextClickListener.onItemClick(doctorBean.getId());
                    }
                });
                if (!TextUtils.isEmpty(doctorBean.getSpecialTitle())) {
                    holder.top_jang.setText(doctorBean.getSpecialTitle());
                } else {
                    holder.top_jang.setText("");
                }

            }
            // The attention button's background is built from two theme colors and the value 5
            // through CommonDrawableHelper. It runs outside the null check, so it is applied on
            // every bind.
            ViewUtils.setBackground(holder.attention, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.white), ThemeHelper.getColor(R.color.color_c3a971), 5));

        }

        @Override
        public int getItemCount() {
            // A null list gives zero cards.
            return mMpList == null ? 0 : mMpList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private RelativeLayout item_rl;
            private ImageView head;
            private TextView name;
            private TextView attention;
            private TextView keshi;
            private TextView zhiwei;
            private TextView top_jang;


            public ViewHolder(View view) {
                super(view);
                head = view.findViewById(R.id.head);
                name = view.findViewById(R.id.name);
                keshi = view.findViewById(R.id.keshi);
                zhiwei = view.findViewById(R.id.zhiwei);
                top_jang = view.findViewById(R.id.top_jang);
                attention = view.findViewById(R.id.attention);
                item_rl = view.findViewById(R.id.item_rl);


            }
        }

        private OnItemNextClickListener onItemNextClickListener;

        public interface OnItemNextClickListener {
            void onItemClick(Integer id);
        }

        public void setOnItemNextClickListener(OnItemNextClickListener listener) {
            this.onItemNextClickListener = listener;
        }
    }


    /**
     * Receives section-level taps as a bare type number: 1 from the doctor "all" button, and 2 or
     * 3 from whole-row taps.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int type);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Receives taps on inner items as (id, section type), so ids from different sections can be
     * told apart.
     */
    private OnItemNextClickListener onItemNextClickListener;

    public interface OnItemNextClickListener {
        void onItemClick(Integer id, int type);
    }

    public void setOnItemNextClickListener(OnItemNextClickListener listener) {
        this.onItemNextClickListener = listener;
    }

    /**
     * FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of the target activity in the
     * task to the front instead of stacking a new one. Because no FLAG_ACTIVITY_NEW_TASK is added,
     * mContext needs to be an Activity context.
     */
    protected <T> void toOtherActivity(Class<?> cla) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.setClass(mContext, cla);
        mContext.startActivity(intent);
    }

    /**
     * Same as the one-argument version, but the bundle's extras are copied into the intent before
     * it is started.
     */
    protected <T> void toOtherActivity(Class<?> cla, Bundle bundle) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.setClass(mContext, cla);
        intent.putExtras(bundle);
        mContext.startActivity(intent);

    }
}
