/*
 * Null-tolerant view helpers, screen size from display metrics, list page rollback after a failed
 * load, and order status text and button setup based on OrderStatusEnum.
 */
package cn.com.jalvevex.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import cn.com.jalvevex.enumation.OrderStatusEnum;

/**
 * View 显示隐藏、背景、屏幕尺寸、订单状态文字等
 */
public class ViewUtils {

    private ViewUtils() {
    }

    /**
     * 显示（VISIBLE），null 忽略
     */
    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏（GONE），null 忽略
     */
    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 列表一页请求失败：停下该页的指示器（第 1 页为下拉刷新，之后为加载更多），
     * 失败的加载更多退回一页，下次再请求它
     *
     * @return 退回后的当前页
     */
    public static int pageFailed(XRecyclerView list, int page, int current) {
        if (page != 1) {
            list.loadMoreComplete();
            // The page is rolled back only if current still equals the failed page: page 3 failing
            // with current 3 returns 2, so the next load-more asks for 3 again; if current has
            // already moved on, it is kept.
            return current == page ? current - 1 : current;
        }
        list.refreshComplete();
        // A failed first page only stops the refresh indicator and leaves the page number
        // unchanged.
        return current;
    }

    /**
     * 是否可见
     */
    public static boolean getViewStatus(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static void setBackground(View view, Drawable drawable) {
        if (view != null) {
            view.setBackground(drawable);
        }
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixel width of the display as reported by the context's resources.
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 订单状态文字，取 OrderStatusEnum 的描述；null 或未知状态显示 ""
     */
    public static void setOrderStatuText(TextView textView, Integer orderStatu) {
        // A null status skips toType, and a value that toType maps to null also shows "".
        OrderStatusEnum status = orderStatu == null ? null : OrderStatusEnum.toType(orderStatu);
        textView.setText(status == null ? "" : status.getDesc());
    }

    /**
     * 订单操作按钮：待付款（0）去支付，已完成（20）删除订单，其他状态（含 null）隐藏按钮
     */
    public static void setBtnTxtByStatu(TextView button, Integer orderStatu) {
        // Calling equals on the enum's value accepts a null status, which matches neither case and
        // hides the button.
        if (OrderStatusEnum.WAIT_PAY.getValue().equals(orderStatu)) {
            button.setText("去支付");
            show(button);
        } else if (OrderStatusEnum.CONSULT_COMPLETE.getValue().equals(orderStatu)) {
            button.setText("删除订单");
            show(button);
        } else {
            hide(button);
        }
    }
}
