/*
 * Shows the saved delivery addresses as rows of a RecyclerView, each with the joined address, the
 * name and the phone. The edit label opens AddNewAddresActivity for that row's address. When the
 * adapter is built with code 666, tapping a row sends an update that marks the address as default
 * (isDefault=1), reopens OrderConfirmActivity with the stored id as "cartIds", and finishes the
 * host screen. In that mode the context must be an Activity.
 */
package cn.com.jalvevex.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.shopping.OrderConfirmActivity;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;

import java.util.List;

public class ShouHuoAddresRecyAdapter extends RecyclerView.Adapter<ShouHuoAddresRecyAdapter.ViewHolderOne>{

    private List<ShouHuoBean> shouHuoBeans;
    private Context context;
    /**
     * Selects what a row tap does; only 666 reacts. It must not be null when a row is tapped,
     * since the comparison unboxes it.
     */
    private Integer code;
    /**
     * Passed on unchanged as the "cartIds" extra.
     */
    private String id;
    public ShouHuoAddresRecyAdapter(List<ShouHuoBean> shouHuoBeans, Context context,Integer code,String id) {
        this.shouHuoBeans = shouHuoBeans;
        this.context = context;
        this.code = code;
        this.id = id;
    }

    @Override
    public ShouHuoAddresRecyAdapter.ViewHolderOne onCreateViewHolder(ViewGroup parent, final int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.shouhuo_addres_recy_item, parent, false);
        return new ViewHolderOne(inflate);
    }

    @Override
    public void onBindViewHolder(ShouHuoAddresRecyAdapter.ViewHolderOne holder, int position) {

        final ShouHuoBean data=shouHuoBeans.get(position);
        // The parts are joined with no separator, so "A" + "B" + "C" + "D" shows as "ABCD". A null
        // part appears as the text "null".
        String all=data.getProvince()+data.getCity()+data.getDistrict()+data.getDetail();
        holder.addres_data.setText(all);
        holder.addres_names.setText(data.getRealName());
        holder.addres_phones.setText(data.getPhone());
        //编辑地址
        holder.addres_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,AddNewAddresActivity.class);
                intent.putExtra("id",data.getId());
                // 111 tells AddNewAddresActivity that it is editing the address given by "id".
                intent.putExtra("code", 111);
                // Lets startActivity work even when the context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        //选中地址
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the 666 mode acts on a tap; in any other mode the row is inert.
                if(code==666){
                    //改变默认地址
                    new OkGoNetRequest<>(context).getCommonString("http://www.shop.example/userAddress/update?id="+data.getId()+"&realName="+enc(data.getRealName())+"&phone="+enc(data.getPhone())+"&province="+enc(data.getProvince())+"&city="+enc(data.getCity())+"&district="+enc(data.getDistrict())+"&detail="+enc(data.getDetail())+"&isDefault=1");
                    //返回确认订单
                    Intent intent=new Intent(context,OrderConfirmActivity.class);
                    intent.putExtra("cartIds",id);
                    // The context is cast to Activity and finished only after the new screen is
                    // started.
                    context.startActivity(intent);
                    ((Activity)context).finish();
                }
            }
        });

    }

    /**
     * Percent-escapes each value so that characters such as & or = in a name or address cannot
     * split the query. A null value is sent as "null".
     */
    private static String enc(Object v) {
        return Uri.encode(String.valueOf(v));
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give zero rows.
        if(shouHuoBeans!=null&&shouHuoBeans.size()!=0){
            return shouHuoBeans.size();
        }else {
            return 0;
        }
    }

    /**
     * Holds the row's four text views so that binding does not look them up again.
     */
    public static class ViewHolderOne extends RecyclerView.ViewHolder {

        TextView addres_bianji,addres_data,addres_names,addres_phones;
        public ViewHolderOne(View view) {
            super(view);
           addres_bianji=view.findViewById(R.id.addres_bianji);
           addres_data=view.findViewById(R.id.addres_data);
           addres_names=view.findViewById(R.id.addres_names);
           addres_phones=view.findViewById(R.id.addres_phones);
        }
    }

}
