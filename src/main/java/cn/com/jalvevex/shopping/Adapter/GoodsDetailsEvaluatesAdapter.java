/*
 * Binds product reviews to rows. Each row shows a round placeholder avatar drawn from goods_logo,
 * which Glide replaces when the review has a user picture. It also shows the review image or hides
 * it, the nickname or an anonymous label, the text, time and star rating. Taps on the user name
 * are reported to the listener with the row position. getRoundBitmapByShader is a static helper
 * that scales a bitmap to the target size with a shader matrix and draws it as a rounded
 * rectangle, with an optional green outline.
 */
package cn.com.jalvevex.shopping.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.shopping.Bean.CommodityDetails;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsEvaluatesAdapter extends RecyclerView.Adapter<GoodsDetailsEvaluatesAdapter.ViewHolder> {

    private OnItemClickListener listener; //定义接口
    private List<CommodityDetails.DataBean.EvaluatesBean> mList = new ArrayList<>();
    private Context context;

    public GoodsDetailsEvaluatesAdapter(List<CommodityDetails.DataBean.EvaluatesBean> list, Context context) {
        mList = list;
        this.context = context;
    }

    @NonNull
    @Override //取得一个ViewHolder，创建出所需要的View
    public GoodsDetailsEvaluatesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_goods_details_evaluates, parent, false);
        return new GoodsDetailsEvaluatesAdapter.ViewHolder(v);
    }

    @Override//填入数据在各个item上
    public void onBindViewHolder(@NonNull final GoodsDetailsEvaluatesAdapter.ViewHolder viewHolder, final int position) {
        //一次在条目上写的数据
        final CommodityDetails.DataBean.EvaluatesBean evaEvaluatesBean = mList.get(position);

        // The placeholder is decoded and rounded again on every bind. A 500 by 500 target with
        // radius 500 and stroke 3 gives a 494 pixel square whose corners meet, so the avatar comes
        // out as a circle.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.goods_logo);
        Bitmap round = getRoundBitmapByShader(bitmap, 500, 500, 500, 3);
        // Set first so the row shows something while Glide loads, or when there is no user
        // picture.
        viewHolder.userPicture.setImageBitmap(round);

        if (evaEvaluatesBean.getUserPicture() != null) {
            // Glide replaces the placeholder when the load finishes.
            Glide.with(context).load(evaEvaluatesBean.getUserPicture()).into(viewHolder.userPicture);
        }

        // The image view is shown when the review has images and hidden otherwise, so a
        // recycled row does not keep the previous bind's image.
        if (evaEvaluatesBean.getImages() != null) {
            viewHolder.evaluates_images.setVisibility(View.VISIBLE);
            Glide.with(context).load(evaEvaluatesBean.getImages()).into(viewHolder.evaluates_images);
        } else {
            viewHolder.evaluates_images.setVisibility(View.GONE);
        }


        // A null nickname shows the anonymous label; otherwise the nickname text is shown.
        viewHolder.userName.setText(evaEvaluatesBean.getUserNickname() == null ? "匿名用户" : evaEvaluatesBean.getUserNickname() + "");
        viewHolder.evaluatesContext.setText(evaEvaluatesBean.getContext());
        viewHolder.evaluatesTime.setText(evaEvaluatesBean.getAddTime() + "");
        // starDescribe must be a numeric string such as "4.5"; Float.parseFloat throws on null or
        // on other text.
        viewHolder.room_ratingbar.setRating(Float.parseFloat(evaEvaluatesBean.getStarDescribe()));

        //用户名字点击
        viewHolder.userName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Only taps on the user name are reported, with the position captured at bind
                    // time.
                    listener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null || mList.size() == 0 ? 0 : mList.size();
    }

    //创建ViewHolder
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView userPicture; //用户头像
        TextView userName;//用户名称
        TextView evaluatesContext;
        TextView evaluatesTime;
        RatingBar room_ratingbar;
        ImageView evaluates_images; //评论图片

        public ViewHolder(View itemView) {
            super(itemView);
            userPicture = itemView.findViewById(R.id.userPicture);
            userName = itemView.findViewById(R.id.userName);
            evaluatesContext = itemView.findViewById(R.id.evaluatesContext);
            evaluatesTime = itemView.findViewById(R.id.evaluatesTime);
            room_ratingbar = itemView.findViewById(R.id.room_ratingbar);
            evaluates_images = itemView.findViewById(R.id.evaluates_images);
        }

    }

    public void setOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);//在条目上监听
    }

    /**
     * @param sourceBitmap  需要处理的Bitmap对象
     * @param dstWidth      desire width
     * @param dstHeight     desire height
     * @param round         the radius for rounding
     * @param strokeWidth   the width of stroking(描画)
     * @return 圆角Bitmap，sourceBitmap为null时返回null
     */
    public static Bitmap getRoundBitmapByShader(Bitmap sourceBitmap, int dstWidth, int dstHeight, int round, int strokeWidth) {
        //防止srcBitmap为null
        if (sourceBitmap == null) {
            // Null input gives null output, so callers such as setImageBitmap receive null.
            return null;
        }

        int bWidth = sourceBitmap.getWidth();
        int bHeight = sourceBitmap.getHeight();

        //以下计算是为了扩大变换--注意是扩大变换 ，这样才能填满整个画布
        float scaleX = 1.0f * dstWidth / bWidth;
        // The 1.0f factor forces float division. The two axes scale on their own, so aspect ratio
        // is not kept: a 100 by 200 source for a 500 by 500 target gives scaleX 5 and scaleY 2.5.
        float scaleY = 1.0f * dstHeight / bHeight;

        //matrix实际就是一个3x3的矩阵
        Matrix matrix = new Matrix();
        // Used as the shader's local matrix, this stretches the source to exactly dstWidth by
        // dstHeight pixels.
        matrix.setScale(scaleX, scaleY);

        // ARGB_8888 keeps an alpha channel, so pixels outside the rounded shape stay transparent.
        Bitmap bitmap = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);//画布
        Canvas canvas = new Canvas(bitmap); //画布
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);//创建画笔  抗锯齿

        // 1 创建Shader对象(指定matrix!!!!!)
        BitmapShader bitmapShader = new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Without this matrix the shader would paint the source at its own size, and CLAMP would
        // repeat its edge pixels over the rest of the canvas.
        bitmapShader.setLocalMatrix(matrix);

        // 2 给paint设置shader
        paint.setShader(bitmapShader);

        // 3 定义描边的范围：原来的有效范围--因为描边原来我们并没有定义范围，那么该范围可以减小了
        //这样变换之后，就预留出描边范围啦
        RectF rectf1 = new RectF(strokeWidth, strokeWidth, dstWidth - strokeWidth, dstHeight - strokeWidth);

        // 4 进行绘制：此时是画出画布
        canvas.drawRoundRect(rectf1, round, round, paint);

        // 5 根据需求是否描边
        if (strokeWidth > 0) {
            // The outline is centered on the inset rectangle's edge, so with stroke 3 the edge at
            // 3 is covered from 1.5 to 4.5 and stays inside the bitmap.
            Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint1.setColor(Color.GREEN);
            paint1.setStyle(Paint.Style.STROKE);//描边
            paint1.setStrokeWidth(strokeWidth);

            //绘制描边
            canvas.drawRoundRect(rectf1, round, round, paint1);
        }

        //返回最终画布
        return bitmap;
    }


}
