/*
 * Shows withdrawal records in a RecyclerView, one row per JiFenJiluBean in the list given to the
 * constructor. onCreateViewHolder inflates a row and caches its four text views in ViewHolderOne,
 * and onBindViewHolder fills them from the bean at that position, choosing a label and color from
 * its status. The list is held by reference, so the owner can change its contents and call
 * notifyDataSetChanged to redraw.
 */
package cn.com.jalvevex.personal;

import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalvevex.R;

import java.util.List;

class JiFenDataAdapter extends RecyclerView.Adapter<JiFenDataAdapter.ViewHolderOne> {
    /**
     * The same list object the owning activity fills; a null list shows as zero rows through
     * getItemCount.
     */
    private List<JiFenJiluBean> jiFenJiluBeans ;
    public JiFenDataAdapter(List<JiFenJiluBean> jiFenJiluBeans) {
        this.jiFenJiluBeans = jiFenJiluBeans;
    }


    @Override
    public ViewHolderOne onCreateViewHolder(ViewGroup parent, int i) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params resolve.
        View mainView = inflater.inflate(R.layout.press_item_jifen, parent, false);
        return new ViewHolderOne(mainView);
    }
    @Override
    public void onBindViewHolder(ViewHolderOne holder, int position) {
        JiFenJiluBean jiFenJiluBean = jiFenJiluBeans.get(position);
        int status = jiFenJiluBean.getStatus();
        int rgb;
        String statusStr;
        // Status -1 shows as not approved in red, 0 as under review in orange, 1 as withdrawn in
        // green, and any other value, e.g. 2, as unknown in grey.
        if(status==-1){
            rgb = Color.argb(0xff,0xDC, 0x14, 0x3C);
            statusStr="未通过";
        }else if(status==0){
            rgb = Color.argb(0xff,0xFF, 0xA5, 0x00);
            statusStr="审核中";
        }else if(status==1){
            rgb = Color.argb(0xff,0x3C, 0xB3, 0x71);
            statusStr="已提现";
        }else{
            rgb = Color.argb(0xff,0xA9, 0xA9, 0xA9);
            statusStr="未知";
        }
         holder.shenqin_times.setText("提现时间："+jiFenJiluBean.getAddTime());
        holder.shenqin_type.setText("提现到账："+jiFenJiluBean.getAlipayCode());
        holder.shenqin_price.setText("提现积分："+jiFenJiluBean.getExtractPrice());
        holder.shenqin_status.setText("状态："+statusStr);
        holder.shenqin_status.setTextColor(rgb);

    }


    @Override
    public int getItemCount() {

        if(jiFenJiluBeans==null || jiFenJiluBeans.size()==0){
            return 0;
        }else{
            return jiFenJiluBeans.size();
        }
    }

    /**
     * Looks up the four text views once per inflated row, so binding only sets text and color.
     */
    public static class ViewHolderOne extends RecyclerView.ViewHolder {
        TextView shenqin_times,shenqin_type, shenqin_price,shenqin_status;

        public ViewHolderOne(View itemView) {
            super(itemView);
            shenqin_times=itemView.findViewById(R.id.shenqin_times);
            shenqin_type=itemView.findViewById(R.id.shenqin_type);
            shenqin_price=itemView.findViewById(R.id.shenqin_price);
            shenqin_status=itemView.findViewById(R.id.shenqin_status);

        }
    }
}
