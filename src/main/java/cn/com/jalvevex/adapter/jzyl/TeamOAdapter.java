/*
 * Supplies MemberList team members to a list-style AdapterView through BaseAdapter. Each row shows
 * the member's avatar, name, department, doctor title and hospital. getView builds every row from
 * team_o_item and fills it straight from mList by position.
 */
package cn.com.jalvevex.adapter.jzyl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.jz.MemberList;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;

import java.util.List;

/**
 * Describe: 团队成员详情
 */
public class TeamOAdapter extends BaseAdapter {

    private Context mContext;
    private List<MemberList> mList;
    private int selectorPosition;

    public TeamOAdapter(Context mContext, List<MemberList> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // getCount, getItem and getItemId all accept a null list; the item id is simply the
        // position.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList != null ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return mList != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on each call with no parent, so the passed convertView is
        // replaced rather than reused.
        convertView = View.inflate(mContext, R.layout.team_o_item, null);
        ImageView head_img = convertView.findViewById(R.id.head_img);
        // The avatar address is built the same way as in the team list: the image prefix plus the
        // result of EditTextUtils.setUrlisOk, loaded as a rounded image.
        String url = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(mList.get(position).getMemberAvatar());
        ImageLoader.loadRound(mContext, url, head_img);

        TextView name_tv = convertView.findViewById(R.id.name_tv);
        name_tv.setText(mList.get(position).getMemberName());
        TextView keshi_tv = convertView.findViewById(R.id.keshi_tv);
        keshi_tv.setText(mList.get(position).getMemberDepartment());
        TextView zhiwei_tv = convertView.findViewById(R.id.zhiwei_tv);
        zhiwei_tv.setText(mList.get(position).getMemberDoctorTitle());
        TextView yuyuan_tv = convertView.findViewById(R.id.yuyuan_tv);
        yuyuan_tv.setText(mList.get(position).getMemberHospital());
        return convertView;
    }

    /**
     * 更改选中的position
     */
    public void changeState(int position) {
        // Records the position and calls notifyDataSetChanged so the attached view asks getView
        // for its rows again.
        selectorPosition = position;
        notifyDataSetChanged();
    }
}
