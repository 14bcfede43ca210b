/*
 * Shows one doctor's profile from a serialized doctor bean and offers two consultation entry
 * points. initEvent reads the bean from the fragment arguments, fills the text views and builds a
 * flow-laid list of service-scope labels from the same bean. The two click handlers both check the
 * inherited login flag first, then open a popup keyed by the doctor id. A choice in either popup
 * is forwarded to the consultation screen in a Bundle. The two handlers differ only in how the
 * title is chosen, the order-type flag they send and whether the popup is dismissed.
 */
package cn.com.jalvevex.fragment.doctorfragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.LoginAndRegisteredActivity;
import cn.com.jalvevex.activity.doctorln.DocOnlineActivity;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.bean.consuit.ConsuitListBean;
import cn.com.jalvevex.bean.doctor.DoctorBean;
import cn.com.jalvevex.bean.home.HomeRecordsBean;
import cn.com.jalvevex.utils.FlowLayoutManager;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.view.popu.PopuSelectOnlinConsultation;
import cn.com.jalvevex.view.popu.PopuSelectReservationConsultation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The view fields are filled by the generated binding class, so they are usable only between
 * binding and unbind.
 */
public class DoctorIntroductionFragment extends BaseFragment {
    @BindView(R.id.top_name)
    TextView top_name;
    @BindView(R.id.label_one)
    TextView label_one;
    @BindView(R.id.label_two)
    TextView label_two;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.tv_numb)
    TextView tv_numb;
    @BindView(R.id.year_tv)
    TextView year_tv;
    @BindView(R.id.online_wenzhen)
    LinearLayout online_wenzhen;
    @BindView(R.id.category_tv)
    TextView category_tv;
    @BindView(R.id.family_tv)
    TextView family_tv;
    @BindView(R.id.yuyue_wenzhen)
    LinearLayout yuyue_wenzhen;
    @BindView(R.id.line)
    RecyclerView lineGridView;
    private DoctorBean doctorBean;

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_doctor_introduction;
    }

    @Override
    protected void initEvent() {
        // The bean is the only data source for this screen; getArguments() must be non-null. If
        // the key is absent, every view keeps its layout default and the click handlers do nothing
        // after the login check.
        doctorBean = (DoctorBean) getArguments().getSerializable("DOCTOR_Bean");
        if (doctorBean != null) {
            if (!TextUtils.isEmpty(doctorBean.getDoctorTitle())) {
                // The organization name and title are joined with a single space, and only when
                // the title is non-empty.
                top_name.setText(doctorBean.getOrganizationName() + " " + doctorBean.getDoctorTitle());
            }
            if (!TextUtils.isEmpty(doctorBean.getServiceScope())) {
                label_two.setText(doctorBean.getServiceScope());
            }
            // The comma-separated scope also drives the label list, for example "A,B,C" yields
            // three label cells laid out by FlowLayoutManager.
            if (!TextUtils.isEmpty(doctorBean.getServiceScope())) {
                List<String> lists = new ArrayList<>();
                List<String> list = Arrays.asList(doctorBean.getServiceScope().split(","));
                LableAdapter lableAdapter = new LableAdapter(list, getContext());
                lineGridView.setLayoutManager(new FlowLayoutManager());
                lineGridView.setAdapter(lableAdapter);
            }

            if (!TextUtils.isEmpty(doctorBean.getDoctorInfo())) {
                tv_content.setText(doctorBean.getDoctorInfo());
            }
            if (!TextUtils.isEmpty(doctorBean.getCategoryName())) {
                category_tv.setText(doctorBean.getCategoryName());
            }
            // The reply count is shown with a count suffix only when the server supplied one, so
            // null leaves the layout default.
            if (doctorBean.getReplyConsult() != null) {
                family_tv.setText(doctorBean.getReplyConsult() + "次");
            }
            time.setText(doctorBean.getBeginTimeStr() + "～"+doctorBean.getEndTimeStr());
            // The second counter is always set to zero here rather than read from the bean.
            tv_numb.setText("0次");
            year_tv.setText(doctorBean.getExperienceYear() + "年");
        }
        online_wenzhen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isLogin comes from BaseFragment; when it is false the user is sent to login and
                // no popup is built.
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                if (doctorBean != null) {
                    // The popup is keyed by the doctor id, and the consultation types it lists
                    // come from its own code.
                    PopuSelectOnlinConsultation onlinConsultation = new PopuSelectOnlinConsultation(getContext(), doctorBean.getId());
                    onlinConsultation.setOnItemClickListener(new PopuSelectOnlinConsultation.OnItemClickListener() {
                        @Override
                        public void onItemOneClick(ConsuitListBean bean) {
                            // An item whose active flag is 0 is refused with a toast naming the
                            // item, and no screen is opened.
                            if (bean.getActive() == 0) {
                                MyToast.showToast("当前医生暂时不接受" + bean.getName());
                                return;
                            }
                            Bundle bundle = new Bundle();
                            // The consultation code picks a fixed screen title; a code matching
                            // none of the three cases leaves TITLE_ONLINE unset.
                            switch (bean.getConsultCode()) {
                                case "yywz"://语音
                                    bundle.putString("TITLE_ONLINE", "语音咨询");
                                    break;
                                case "spwz"://视频
                                    bundle.putString("TITLE_ONLINE", "视频咨询");
                                    break;
                                case "lywz"://图文
                                    bundle.putString("TITLE_ONLINE", "图文咨询");
                                    break;
                            }
                            // Only id, name, title and picture are copied into the record bean
                            // that the target screen expects.
                            HomeRecordsBean recordsBean = new HomeRecordsBean();
                            recordsBean.setId(doctorBean.getId());
                            recordsBean.setRealName(doctorBean.getRealName());
                            recordsBean.setDoctorTitle(doctorBean.getDoctorTitle());
                            recordsBean.setPicture(doctorBean.getPicture());
                            bundle.putSerializable("HOME_RECORDS_BEAN", recordsBean);
                            bundle.putInt("DOC_MONEY", bean.getPrice());
                            bundle.putString("DOC_TYPE", bean.getConsultCode());
                            // Order type 1 marks an online consultation; the reservation path
                            // below sends 2.
                            bundle.putInt("ORDER_DOC_TyPE", 1);
                            toOtherActivity(DocOnlineActivity.class, bundle);
                        }
                    });
                    onlinConsultation.showPopupWindow();
                }
            }
        });
        yuyue_wenzhen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                if (doctorBean != null) {
                    PopuSelectReservationConsultation reservationConsultation = new PopuSelectReservationConsultation(getContext(), doctorBean.getId());
                    reservationConsultation.setOnItemClickListener(new PopuSelectReservationConsultation.OnItemClickListener() {
                        @Override
                        public void onItemOneClick(ConsuitListBean bean) {
                            if (bean.getActive() == 0) {
                                MyToast.showToast("当前医生暂时不接受" + bean.getName());
                                return;
                            }
                            HomeRecordsBean recordsBean = new HomeRecordsBean();
                            recordsBean.setId(doctorBean.getId());
                            recordsBean.setRealName(doctorBean.getRealName());
                            recordsBean.setDoctorTitle(doctorBean.getDoctorTitle());
                            recordsBean.setPicture(doctorBean.getPicture());
                            Bundle bundle = new Bundle();
                            // Here the title is taken directly from the item name instead of being
                            // mapped from the consult code.
                            bundle.putString("TITLE_ONLINE", bean.getName());
                            bundle.putSerializable("HOME_RECORDS_BEAN", recordsBean);
                            bundle.putInt("DOC_MONEY", bean.getPrice());
                            bundle.putString("DOC_TYPE", bean.getConsultCode());
                            bundle.putInt("ORDER_DOC_TyPE", 2);

                            toOtherActivity(DocOnlineActivity.class, bundle);
                            // The reservation popup is dismissed after navigation, whereas the
                            // online popup above is left to close itself.
                            reservationConsultation.dismiss();
                        }
                    });
                    reservationConsultation.showPopupWindow();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void updateTheme() {

    }

    /**
     * Renders each scope segment as a single text cell; the list is the fixed-size view returned
     * by Arrays.asList.
     */
    public class LableAdapter extends RecyclerView.Adapter<LableAdapter.ViewHolder> {
        private List<String> list;
        private Context context;

        public LableAdapter(List<String> list, Context context) {
            this.list = list;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.grid_lable_item, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            // Empty segments, such as the middle one in "A,,B", still get a cell but their text is
            // not set.
            if (!TextUtils.isEmpty(list.get(i))) {
                viewHolder.lable_item_tv.setText(list.get(i));
            }
        }

        @Override
        public int getItemCount() {
            // A null list is treated as empty, so the RecyclerView shows nothing instead of
            // throwing.
            return list == null ? 0 : list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView lable_item_tv;

            public ViewHolder(View view) {
                super(view);
                lable_item_tv = view.findViewById(R.id.lable_item_tv);
            }
        }
    }


}
