/*
 * Shows one tab of a paged order list that mixes many order kinds, and turns taps on a row or its
 * buttons into the action for that row's kind. initData reads the tab filter from the arguments,
 * and initEvent wires the list view, its paging listener and the adapter callbacks. Every lazy
 * resume reloads the list through queryOrderInfo. Taps are dispatched by order type to one handler
 * per kind, which either opens another screen with a Bundle or asks for confirmation and then
 * calls an ApiOne endpoint. Each confirmed cancel, delete, refund or receipt calls
 * queryOrderInfo(true) on success, which refills the records list that the adapter draws from.
 */
package cn.com.jalvevex.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.MainActivity;
import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.AudioDetailsActivity;
import cn.com.jalvevex.activity.GuideOrderDetailActivity;
import cn.com.jalvevex.activity.VideoDetailsActivity;
import cn.com.jalvevex.activity.column.ColumuItemActivity;
import cn.com.jalvevex.activity.evaluate.AddEvaluateActivity;
import cn.com.jalvevex.activity.jzyl.JzylInquiryInfoActivity;
import cn.com.jalvevex.activity.live.LiveOrderActivity;
import cn.com.jalvevex.activity.local.LocalOrderInfoActivity;
import cn.com.jalvevex.activity.me.MeNewWalletActivity;
import cn.com.jalvevex.activity.order.OrderAfterSalesInfoActivity;
import cn.com.jalvevex.activity.order.OrderInfoActivity;
import cn.com.jalvevex.activity.order.OrderServiceActivity;
import cn.com.jalvevex.activity.pay.PaySettlementActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.GuideOrder;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.OrderBean;
import cn.com.jalvevex.bean.PageBean;
import cn.com.jalvevex.bean.express.ExpressBean;
import cn.com.jalvevex.bean.order.OrderCommodityItem;
import cn.com.jalvevex.bean.order.Snapshot;
import cn.com.jalvevex.bean.order.UnifiedOrderInfo;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.constant.StringConstant;
import cn.com.jalvevex.enumation.GoodsTypeEnum;
import cn.com.jalvevex.enumation.OrderOpTypeEnum;
import cn.com.jalvevex.enumation.OrderTypeEnum;
import cn.com.jalvevex.fragment.meFragment.Inquiry.InquiryInfoActivity;
import cn.com.jalvevex.fragment.order.adapter.UnifiedOrderAdapter;
import cn.com.jalvevex.im.chat.ChatActivity;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.JumpUtil;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.Page;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ToastUtil;
import cn.com.jalvevex.view.dialog.ShoppingDialog;
import cn.com.jalvevex.view.dialog.ShoppingLogisticsDialog;
import cn.com.jalvevex.view.popu.PopuCancelOrder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import prize.PrizeOrderConfimActivity;
import prize.activity.ExchangeCommodityDetailActivity;
import prize.activity.PrizeDetailActivity;
import prize.bean.ExchangeHistoryDetailResp;
import prize.bean.ExchangeInfo;
import prize.bean.ExchangeInfoEntity;
import prize.bean.PrizeHistoryDetailResp;
import prize.bean.PrizeInfo;
import prize.bean.ReceiveInfo;
import prize.bean.SendInfo;

public class UnifiedOrderFragment extends BaseFragment {
    /**
     * Passed as the first argument of the three guide-order API calls. Every other ApiOne call in
     * this class passes an empty string in that place.
     */
    public final String TAG_ACTIVITY = getClass().getName();
    /**
     * Filter for this tab, sent as typeStatus with every list query. It stays 0 until initData
     * copies it from the arguments.
     */
    private int typeStatus = 0;
    /**
     * One-based number of the last page loaded. onRefresh resets it to 1 and onLoadMore raises it
     * before the request. A failed or rejected page request lowers it again, so the next load-more
     * asks for the same page.
     */
    private int current = 1;
    /**
     * Page size used by pull-to-refresh and load-more. The full reload in queryOrderInfo does not
     * use this field; it computes its size from current.
     */
    private int size = 10;
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;
    private UnifiedOrderAdapter adapter;
    /**
     * This is the same list instance handed to the adapter in initEvent. queryOrderInfo must
     * therefore clear and fill it in place and then notify the adapter. Assigning a new list to
     * this field would leave the adapter showing the old one.
     */
    private List<UnifiedOrderInfo> records = new ArrayList<>();
    /**
     * Holds the last dialog built by the commodity handler. The other handlers declare locals of
     * the same name, and those locals shadow this field.
     */
    private ShoppingDialog shoppingDialog;


    public UnifiedOrderFragment() {
    }

    /**
     * typeStatus is sent with every list query as this tab's filter; it is kept in the arguments,
     * so a fragment that the system rebuilds keeps its tab.
     */
    public UnifiedOrderFragment(int typeStatus) {
        Bundle args = new Bundle();
        args.putInt("typeStatus", typeStatus);
        setArguments(args);
    }


    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_unified_order;
    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected void initData() {
        // Requires the fragment to carry arguments, as the int constructor sets them. Without
        // arguments, getArguments() returns null and this call throws NullPointerException.
        typeStatus = getArguments().getInt("typeStatus");
    }

    @Override
    protected void initEvent() {
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getContext());
        xrecyclerView.setLayoutManager(layoutmanager);
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);
        // The adapter keeps a reference to records rather than a copy of its contents, so later
        // changes to the list show up after notifyDataSetChanged.
        adapter = new UnifiedOrderAdapter(getContext(), records);
        xrecyclerView.setAdapter(adapter);
        // Both directions request a single page of the size field; only the page number differs.
        // onRefresh asks for page 1, so queryOrderInfo replaces the list. onLoadMore advances
        // current first, so its result is appended below the rows already shown.
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                current = 1;
                queryOrderInfo(false);
            }

            @Override
            public void onLoadMore() {
                current++;
                queryOrderInfo(false);
            }
        });
        // Both callbacks route on record.getOrderType() through the same chain of twelve
        // OrderTypeEnum checks. A row tap is treated as the DETAIL operation of that kind. An
        // order type that matches none of the twelve ids is ignored.
        adapter.setOnClickListener(new UnifiedOrderAdapter.OnClickListener() {
            @Override
            public void onItemClick(UnifiedOrderInfo record) {
                if (OrderTypeEnum.commodity.getId() == record.getOrderType()) {
                    onClickBtnOfCommodity(record, OrderOpTypeEnum.DETAIL.getId());
                } else if (OrderTypeEnum.service.getId() == record.getOrderType()) {
                    onClickBtnOfLocalHealth(record, OrderOpTypeEnum.DETAIL.getId());
                } else if (OrderTypeEnum.consult.getId() == record.getOrderType()) {
                    onClickBtnOfConsult(record, OrderOpTypeEnum.DETAIL.getId());
                } else if (OrderTypeEnum.guidance.getId() == record.getOrderType()) {
                    onClickBtnOfGuidance(record, OrderOpTypeEnum.DETAIL.getId());
                } else if (OrderTypeEnum.precise.getId() == record.getOrderType()) {
                    onClickBtnOfPrecise(record, OrderOpTypeEnum.DETAIL.getId());
                } else if (OrderTypeEnum.article.getId() == record.getOrderType()) {
                    onClickBtnOfArticle(record, OrderOpTypeEnum.DETAIL.getId());
                } else if (OrderTypeEnum.video.getId() == record.getOrderType()) {
                    onClickBtnOfVideo(record, OrderOpTypeEnum.DETAIL.getId());
                } else if (OrderTypeEnum.audio.getId() == record.getOrderType()) {
                    onClickBtnOfAudio(record, OrderOpTypeEnum.DETAIL.getId());
                } else if (OrderTypeEnum.knowledge.getId() == record.getOrderType()) {
                    onClickBtnOfColumn(record, OrderOpTypeEnum.DETAIL.getId());
                } else if (OrderTypeEnum.meeting.getId() == record.getOrderType()) {
                    onClickBtnOfMeeting(record, OrderOpTypeEnum.DETAIL.getId());
                } else if (OrderTypeEnum.exchange.getId() == record.getOrderType()) {
                    onClickBtnOfExchange(record, OrderOpTypeEnum.DETAIL.getId());
                } else if (OrderTypeEnum.prize.getId() == record.getOrderType()) {
                    onClickBtnOfPrize(record, OrderOpTypeEnum.DETAIL.getId());
                }
            }

            @Override
            public void onBtnClick(UnifiedOrderInfo record, int opType) {
                // Button taps pass the adapter's opType straight to the handler. Each handler does
                // nothing for an op type it has no branch for.
                if (OrderTypeEnum.commodity.getId() == record.getOrderType()) {
                    onClickBtnOfCommodity(record, opType);
                } else if (OrderTypeEnum.service.getId() == record.getOrderType()) {
                    onClickBtnOfLocalHealth(record, opType);
                } else if (OrderTypeEnum.consult.getId() == record.getOrderType()) {
                    onClickBtnOfConsult(record, opType);
                } else if (OrderTypeEnum.guidance.getId() == record.getOrderType()) {
                    onClickBtnOfGuidance(record, opType);
                } else if (OrderTypeEnum.precise.getId() == record.getOrderType()) {
                    onClickBtnOfPrecise(record, opType);
                } else if (OrderTypeEnum.article.getId() == record.getOrderType()) {
                    onClickBtnOfArticle(record, opType);
                } else if (OrderTypeEnum.video.getId() == record.getOrderType()) {
                    onClickBtnOfVideo(record, opType);
                } else if (OrderTypeEnum.audio.getId() == record.getOrderType()) {
                    onClickBtnOfAudio(record, opType);
                } else if (OrderTypeEnum.knowledge.getId() == record.getOrderType()) {
                    onClickBtnOfColumn(record, opType);
                } else if (OrderTypeEnum.meeting.getId() == record.getOrderType()) {
                    onClickBtnOfMeeting(record, opType);
                } else if (OrderTypeEnum.exchange.getId() == record.getOrderType()) {
                    onClickBtnOfExchange(record, opType);
                } else if (OrderTypeEnum.prize.getId() == record.getOrderType()) {
                    onClickBtnOfPrize(record, opType);
                }
            }
        });
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        queryOrderInfo(true);
    }

    /**
     * Commodity orders. Cancel, delete and confirm-receipt act on the server, and delete and
     * confirm-receipt ask for confirmation first. After-sales, detail, pay and evaluate open
     * another screen with values copied from the row. Express info fetches tracking data before it
     * shows a dialog.
     */
    private void onClickBtnOfCommodity(UnifiedOrderInfo record, int opType) {
        if (OrderOpTypeEnum.CANCEL.getId() == opType) {
            // The popup reports the chosen entry as a position, which goes to cancelOrder as its
            // second argument. The popup closes as soon as the request is sent, before any reply
            // arrives.
            PopuCancelOrder popu = new PopuCancelOrder(getContext());
            popu.setOnItemClickListener((position, str) -> {
                cancelOrder(record.getOrderId(), position);
                popu.dismiss();
            });
            popu.showPopupWindow();
        } else if (OrderOpTypeEnum.AFTER_SERVICE.getId() == opType) {
            // The after-sales screen receives the order id, thumbnail, title and price. The price
            // is sent as the raw integer from the row, not divided by 100 as in the pay branch.
            Bundle mBundle = new Bundle();
            mBundle.putString("ORDER_ID", record.getOrderId());
            mBundle.putString("PICTURE_URL", record.getThumbImg());
            mBundle.putString("COMM_NAME", record.getTitle());
            mBundle.putInt("MONEY_TEXT", record.getOriginalPrice());
            toOtherActivity(OrderServiceActivity.class, mBundle);
        } else if (OrderOpTypeEnum.EXPRESS_INFO.getId() == opType) {
            queryCommodityOrderExpress(record);
        } else if (OrderOpTypeEnum.DELETE.getId() == opType) {
            // The dialog is stored in the shared field rather than a local. Confirming sends the
            // delete for the order id, and the list reloads only when the server reports success.
            // Cancelling or dismissing does nothing.
            shoppingDialog = new ShoppingDialog(getActivity());
            shoppingDialog.setCustomTopText("删除订单信息");
            shoppingDialog.setCustomText("是否删除订单？");
            shoppingDialog.setConfirmText("确认");
            shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                @Override
                public void onConfirm(View v, ShoppingDialog d) {
                    deleteCommodityOrder(record.getOrderId());
                }

                @Override
                public void onCancel(View v, ShoppingDialog d) {

                }

                @Override
                public void onDismiss(ShoppingDialog d) {

                }
            }).show();
        } else if (OrderOpTypeEnum.DETAIL.getId() == opType) {
            // Rows with status 12 open the after-sales detail screen, with the id under ID_ORDER.
            // Every other status opens the order info screen, which also receives the status
            // itself under ORDER_TYPE.
            if (record.getOrderStatus() == 12) {
                Bundle mBundle = new Bundle();
                mBundle.putString("ID_ORDER", record.getOrderId());
                toOtherActivity(OrderAfterSalesInfoActivity.class, mBundle);
            } else {
                Bundle mBundle = new Bundle();
                mBundle.putString("ORDER_INFO_ID", record.getOrderId());
                mBundle.putInt("ORDER_TYPE", record.getOrderStatus());
                toOtherActivity(OrderInfoActivity.class, mBundle);
            }
        } else if (OrderOpTypeEnum.CONFIRM_RECEIPT.getId() == opType) {
            // The confirm-receipt dialog follows the same pattern as delete. The server call runs
            // only when the user confirms.
            shoppingDialog = new ShoppingDialog(getActivity());
            shoppingDialog.setCustomTopText("确认订单收货");
            shoppingDialog.setCustomText("是否确认收货？");
            shoppingDialog.setConfirmText("确认");
            shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                @Override
                public void onConfirm(View v, ShoppingDialog d) {
                    confirmReceiveCommodity(record.getOrderId());
                }

                @Override
                public void onCancel(View v, ShoppingDialog d) {

                }

                @Override
                public void onDismiss(ShoppingDialog d) {

                }
            }).show();
        } else if (OrderOpTypeEnum.PAY.getId() == opType) {
            // The pay screen gets a new OrderBean holding only the id, order type 9 and the price.
            // Dividing the integer price by 100.0 gives a double, so a row price of 1999 is sent
            // as 19.99.
            OrderBean mOrderBean = new OrderBean();
            mOrderBean.setId(record.getOrderId());
            mOrderBean.setOrderType(9);//商品
            mOrderBean.setActualPayPrice(record.getOriginalPrice() / 100.0);
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("ORDER_BEAN", mOrderBean);
            toOtherActivity(PaySettlementActivity.class, mBundle);
        } else if (OrderOpTypeEnum.EVALUATE.getId() == opType) {
            // The evaluate screen expects an OrderCommodityItem, so one is built from the row. A
            // new Snapshot carries the picture and title, and the two entry ids come from the
            // row's snapshot map, which must be non-null here. ORDER_ADD_TYPE is 0 here and 1 in
            // the local-health handler; that is the only difference between the two evaluate
            // bundles.
            OrderCommodityItem orderCommodityItem = new OrderCommodityItem();
            orderCommodityItem.setSnapshot(new Snapshot());
            orderCommodityItem.getSnapshot().setPictureUrl(record.getThumbImg());
            orderCommodityItem.getSnapshot().setName(record.getTitle());
            orderCommodityItem.setCommodityEntryId(record.getSnapshotMap().getCommodityEntryId());
            orderCommodityItem.setCommodityEntitySubId(record.getSnapshotMap().getCommodityEntitySubId());
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("ORDER_COMMODITY_ITEM", orderCommodityItem);
            mBundle.putString("TYPE_ID", record.getOrderId());
            mBundle.putInt("ORDER_ADD_TYPE", 0);
            toOtherActivity(AddEvaluateActivity.class, mBundle);
        } else if (OrderOpTypeEnum.EXPRESS_INFO.getId() == opType) {
        }
    }

    /**
     * 本地惠民数据
     */
    private void onClickBtnOfLocalHealth(UnifiedOrderInfo record, int opType) {
        // Local-health orders. Cancel uses the same reason popup and cancelOrder request as
        // commodity orders, keyed by the order id.
        if (OrderOpTypeEnum.CANCEL.getId() == opType) {
            PopuCancelOrder popu = new PopuCancelOrder(getContext());
            popu.setOnItemClickListener((position, str) -> {
                cancelOrder(record.getOrderId(), position);
                popu.dismiss();
            });
            popu.showPopupWindow();
        } else if (OrderOpTypeEnum.DELETE.getId() == opType) {
            // Declared locally, so it shadows the field. Confirming calls deleteCommodityOrder,
            // the same request the commodity handler uses, with this row's order id.
            ShoppingDialog shoppingDialog = new ShoppingDialog(getActivity());
            shoppingDialog.setCustomTopText("删除订单信息");
            shoppingDialog.setCustomText("是否删除订单？");
            shoppingDialog.setConfirmText("确认");
            shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                @Override
                public void onConfirm(View v, ShoppingDialog d) {
                    deleteCommodityOrder(record.getOrderId());
                }

                @Override
                public void onCancel(View v, ShoppingDialog d) {

                }

                @Override
                public void onDismiss(ShoppingDialog d) {

                }
            }).show();
        } else if (OrderOpTypeEnum.DETAIL.getId() == opType) {
            // Detail opens the local order screen with only the order id. Unlike the commodity
            // branch, it does not check the order status.
            Bundle mBundle = new Bundle();
            mBundle.putString("ORDER_INFO_ID", record.getOrderId());
            toOtherActivity(LocalOrderInfoActivity.class, mBundle);
        } else if (OrderOpTypeEnum.PAY.getId() == opType) {
            // Same pay bundle as commodity orders except for order type 10. For example, a row
            // price of 500 is sent as 5.0.
            OrderBean mOrderBean = new OrderBean();
            mOrderBean.setId(record.getOrderId());
            mOrderBean.setOrderType(10);
            mOrderBean.setActualPayPrice(record.getOriginalPrice() / 100.0);
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("ORDER_BEAN", mOrderBean);
            toOtherActivity(PaySettlementActivity.class, mBundle);
        } else if (OrderOpTypeEnum.EVALUATE.getId() == opType) {
            OrderCommodityItem orderCommodityItem = new OrderCommodityItem();
            orderCommodityItem.setSnapshot(new Snapshot());
            orderCommodityItem.getSnapshot().setPictureUrl(record.getThumbImg());
            orderCommodityItem.getSnapshot().setName(record.getTitle());
            orderCommodityItem.setCommodityEntryId(record.getSnapshotMap().getCommodityEntryId());
            orderCommodityItem.setCommodityEntitySubId(record.getSnapshotMap().getCommodityEntitySubId());
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("ORDER_COMMODITY_ITEM", orderCommodityItem);
            mBundle.putString("TYPE_ID", record.getOrderId());
            mBundle.putInt("ORDER_ADD_TYPE", 1);
            toOtherActivity(AddEvaluateActivity.class, mBundle);
        } else if (OrderOpTypeEnum.AFTER_SERVICE.getId() == opType) {
            // Same after-sales bundle as commodity orders, again with the raw integer price.
            Bundle mBundle = new Bundle();
            mBundle.putString("ORDER_ID", record.getOrderId());
            mBundle.putString("PICTURE_URL", record.getThumbImg());
            mBundle.putString("COMM_NAME", record.getTitle());
            mBundle.putInt("MONEY_TEXT", record.getOriginalPrice());
            toOtherActivity(OrderServiceActivity.class, mBundle);
        } else if (OrderOpTypeEnum.EXPRESS_INFO.getId() == opType) {
        }
    }

    private void onClickBtn1ForDelete(UnifiedOrderInfo record, int opType) {
        ShoppingDialog shoppingDialog = new ShoppingDialog(getActivity());
        shoppingDialog.setCustomTopText("删除订单信息");
        shoppingDialog.setCustomText("是否删除订单？");
        shoppingDialog.setConfirmText("确认");
        shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
            @Override
            public void onConfirm(View v, ShoppingDialog d) {
                deleteUnifiedOrder(record.getId());
            }

            @Override
            public void onCancel(View v, ShoppingDialog d) {

            }

            @Override
            public void onDismiss(ShoppingDialog d) {

            }
        }).show();
    }

    /**
     * Article detail reads the media id from the snapshot map. A null or empty id returns without
     * opening anything. A non-numeric id throws NumberFormatException from Long.parseLong.
     */
    private void onClickBtnOfArticle(UnifiedOrderInfo record, int opType) {
        if (OrderOpTypeEnum.DETAIL.getId() == opType) {
            String mediaId = record.getSnapshotMap().getMediaId();
            if (TextUtils.isEmpty(mediaId)) return;
            long id = Long.parseLong(mediaId);
            // The jump helper takes an int, so the parsed long is cast down before the call. The
            // null and 0 are passed through unchanged.
            JumpUtil.toArticleDetailActivity(getActivity(), (int) id, null, 0);
        }
    }

    /**
     * Same empty check and parse as the article handler. The id reaches the audio screen as an int
     * under AUDIO_ID.
     */
    private void onClickBtnOfAudio(UnifiedOrderInfo record, int opType) {
        if (OrderOpTypeEnum.DETAIL.getId() == opType) {
            String mediaId = record.getSnapshotMap().getMediaId();
            if (TextUtils.isEmpty(mediaId)) return;
            long id = Long.parseLong(mediaId);
            Bundle mBundle = new Bundle();
            mBundle.putInt("AUDIO_ID", (int) id);
            toOtherActivity(AudioDetailsActivity.class, mBundle);
        }
    }

    /**
     * Same empty check and parse as the article handler. The id reaches the video screen as an int
     * under VIDEO_ID.
     */
    private void onClickBtnOfVideo(UnifiedOrderInfo record, int opType) {
        if (OrderOpTypeEnum.DETAIL.getId() == opType) {
            String mediaId = record.getSnapshotMap().getMediaId();
            if (TextUtils.isEmpty(mediaId)) return;
            long id = Long.parseLong(mediaId);
            Bundle mBundle = new Bundle();
            mBundle.putInt("VIDEO_ID", (int) id);
            toOtherActivity(VideoDetailsActivity.class, mBundle);
        }
    }

    /**
     * Same empty check as the other media handlers, but the id is parsed straight to an int.
     */
    private void onClickBtnOfColumn(UnifiedOrderInfo record, int opType) {
        if (OrderOpTypeEnum.DETAIL.getId() == opType) {
            String mediaId = record.getSnapshotMap().getMediaId();
            if (TextUtils.isEmpty(mediaId)) return;
            Bundle mBundle = new Bundle();
            // A non-numeric mediaId, or one outside the int range, throws NumberFormatException.
            mBundle.putInt("COLUMU_ID", Integer.parseInt(mediaId));
            toOtherActivity(ColumuItemActivity.class, mBundle);
        }
    }

    /**
     * Consult orders. Cancel, refund and delete each confirm in a dialog and then call their own
     * consult endpoint. Pay, detail and chat open other screens directly.
     */
    private void onClickBtnOfConsult(UnifiedOrderInfo record, int opType) {
        if (OrderOpTypeEnum.CANCEL.getId() == opType) {
            ShoppingDialog shoppingDialog = new ShoppingDialog(getActivity());
            shoppingDialog.setCustomTopText("取消咨询订单");
            shoppingDialog.setCustomText("是否取消订单？");
            shoppingDialog.setConfirmText("确认");
            shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                @Override
                public void onConfirm(View v, ShoppingDialog d) {
                    // cancelConsult reloads the list after any reply from the server, including an
                    // error code.
                    cancelConsult(record.getOrderId());
                }

                @Override
                public void onCancel(View v, ShoppingDialog d) {

                }

                @Override
                public void onDismiss(ShoppingDialog d) {

                }
            }).show();


        } else if (OrderOpTypeEnum.PAY.getId() == opType) {
            // Consult pay bundle with order type 11 and the original price divided by 100.0; for
            // example, 3000 is sent as 30.0.
            OrderBean mOrderBean = new OrderBean();
            mOrderBean.setId(record.getOrderId());
            mOrderBean.setOrderType(11);
            mOrderBean.setActualPayPrice(record.getOriginalPrice() / 100.0);
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("ORDER_BEAN", mOrderBean);
            toOtherActivity(PaySettlementActivity.class, mBundle);
        } else if (OrderOpTypeEnum.REFUND.getId() == opType) {
            ShoppingDialog shoppingDialog = new ShoppingDialog(getActivity());
            shoppingDialog.setCustomTopText("退款咨询订单");
            shoppingDialog.setCustomText("是否退款该订单？");
            shoppingDialog.setConfirmText("确认");
            shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                @Override
                public void onConfirm(View v, ShoppingDialog d) {
                    // Refund reloads the list only when the reply code is 0.
                    consultRefundOrder(record.getOrderId());
                }

                @Override
                public void onCancel(View v, ShoppingDialog d) {

                }

                @Override
                public void onDismiss(ShoppingDialog d) {

                }
            }).show();
        } else if (OrderOpTypeEnum.DELETE.getId() == opType) {
            ShoppingDialog shoppingDialog = new ShoppingDialog(getActivity());
            shoppingDialog.setCustomTopText("删除咨询订单");
            shoppingDialog.setCustomText("是否删除订单？");
            shoppingDialog.setConfirmText("确认");
            shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                @Override
                public void onConfirm(View v, ShoppingDialog d) {
                    consultRemoveOrder(record.getOrderId());
                }

                @Override
                public void onCancel(View v, ShoppingDialog d) {

                }

                @Override
                public void onDismiss(ShoppingDialog d) {

                }
            }).show();
        } else if (OrderOpTypeEnum.DETAIL.getId() == opType) {
            // Detail passes the order id under IMQUIRY_ID, with the user's question from the
            // snapshot map under USER_MESSAGE.
            Bundle mBundle = new Bundle();
            mBundle.putString("IMQUIRY_ID", record.getOrderId());
            mBundle.putString("USER_MESSAGE", record.getSnapshotMap().getUserAsk());
            toOtherActivity(InquiryInfoActivity.class, mBundle);
        } else if (OrderOpTypeEnum.CHAT.getId() == opType) {
            // Chat builds a ChatInfo named after the row title, for the doctor id from the
            // snapshot map turned into a string, and marked as a top chat. The intent carries it
            // as chatInfo, with IS_FROM_NOTICE set to false and FLAG_ACTIVITY_NEW_TASK added.
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setChatName(record.getTitle());
            chatInfo.setId(String.valueOf(record.getSnapshotMap().getDoctorId()));
            chatInfo.setTopChat(true);
            Intent mIntent = new Intent(getContext(), ChatActivity.class);
            mIntent.putExtra(StringConstant.IS_FROM_NOTICE, false);
            mIntent.putExtra("chatInfo", chatInfo);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mIntent);
        }
    }

    /**
     * Guidance orders. Cancel, delete and refund confirm first and then go through the guide-order
     * endpoints, each passing TAG_ACTIVITY.
     */
    private void onClickBtnOfGuidance(UnifiedOrderInfo record, int opType) {
        if (OrderOpTypeEnum.CANCEL.getId() == opType) {
            ShoppingDialog shoppingDialog = new ShoppingDialog(getActivity());
            shoppingDialog.setCustomTopText("取消订单");
            shoppingDialog.setCustomText("是否取消订单？");
            shoppingDialog.setConfirmText("确认");
            shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                @Override
                public void onConfirm(View v, ShoppingDialog d) {
                    cancelGuideOrder(record.getOrderId());
                }

                @Override
                public void onCancel(View v, ShoppingDialog d) {

                }

                @Override
                public void onDismiss(ShoppingDialog d) {

                }
            }).show();
        } else if (OrderOpTypeEnum.PAY.getId() == opType) {
            // Unlike the other pay branches, this one sets no price. The bundle carries order type
            // 16, the order id and pay type 0.
            OrderBean mOrderBean = new OrderBean();
            mOrderBean.setOrderType(16);
            mOrderBean.setId(record.getOrderId());
            mOrderBean.setPayType(0);
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("ORDER_BEAN", mOrderBean);
            toOtherActivity(PaySettlementActivity.class, mBundle);
        } else if (OrderOpTypeEnum.DETAIL.getId() == opType) {
            Bundle mBundle = new Bundle();
            mBundle.putString("orderId", record.getOrderId());
            // Detail is started for a result. No other handler here uses toOtherActivityForResult.
            toOtherActivityForResult(GuideOrderDetailActivity.class, mBundle);
        } else if (OrderOpTypeEnum.DELETE.getId() == opType) {
            ShoppingDialog shoppingDialog = new ShoppingDialog(getActivity());
            shoppingDialog.setCustomTopText("删除订单");
            shoppingDialog.setCustomText("是否删除订单？");
            shoppingDialog.setConfirmText("确认");
            shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                @Override
                public void onConfirm(View v, ShoppingDialog d) {
                    deleteGuideOrder(record.getOrderId());
                }

                @Override
                public void onCancel(View v, ShoppingDialog d) {

                }

                @Override
                public void onDismiss(ShoppingDialog d) {

                }
            }).show();
        } else if (OrderOpTypeEnum.REFUND.getId() == opType) {
            ShoppingDialog shoppingDialog = new ShoppingDialog(getActivity());
            shoppingDialog.setCustomTopText("退款订单");
            shoppingDialog.setCustomText("是否退款订单？");
            shoppingDialog.setConfirmText("确认");
            shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                @Override
                public void onConfirm(View v, ShoppingDialog d) {
                    refundGuideOrder(record.getOrderId());
                }

                @Override
                public void onCancel(View v, ShoppingDialog d) {

                }

                @Override
                public void onDismiss(ShoppingDialog d) {

                }
            }).show();
        }

    }

    /**
     * Precise orders. Detail passes the order id under the lowercase key id.
     */
    private void onClickBtnOfPrecise(UnifiedOrderInfo record, int opType) {
        if (OrderOpTypeEnum.DETAIL.getId() == opType) {
            Bundle mBundle = new Bundle();
            mBundle.putString("id", record.getOrderId());
            toOtherActivity(JzylInquiryInfoActivity.class, mBundle);
        } else if (OrderOpTypeEnum.PAY.getId() == opType) {
            OrderBean mOrderBean = new OrderBean();
            mOrderBean.setId(record.getOrderId());
            mOrderBean.setOrderType(13);//精准订单
            // Uses the pay price rather than the original price. Multiplying by 1.0 makes the
            // division floating point, so 2550 gives 25.5 and not 25.
            mOrderBean.setActualPayPrice(record.getPayPrice() * 1.0 / 100);
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("ORDER_BEAN", mOrderBean);
            toOtherActivity(PaySettlementActivity.class, mBundle);
        } else if (OrderOpTypeEnum.REFUND.getId() == opType) {
            // Refund, delete and cancel each confirm first and then call a jzyl endpoint. That
            // endpoint shows the loading indicator until the reply or the error arrives.
            ShoppingDialog shoppingDialog = new ShoppingDialog(getActivity());
            shoppingDialog.setCustomTopText("退款订单");
            shoppingDialog.setCustomText("是否退款该订单？");
            shoppingDialog.setConfirmText("确认");
            shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                @Override
                public void onConfirm(View v, ShoppingDialog d) {
                    jzylRefundOrder(record.getOrderId());
                }

                @Override
                public void onCancel(View v, ShoppingDialog d) {

                }

                @Override
                public void onDismiss(ShoppingDialog d) {

                }
            }).show();
        } else if (OrderOpTypeEnum.DELETE.getId() == opType) {
            ShoppingDialog shoppingDialog = new ShoppingDialog(getActivity());
            shoppingDialog.setCustomTopText("删除订单");
            shoppingDialog.setCustomText("是否删除订单？");
            shoppingDialog.setConfirmText("确认");
            shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                @Override
                public void onConfirm(View v, ShoppingDialog d) {
                    jzylRemoveOrder(record.getOrderId());
                }

                @Override
                public void onCancel(View v, ShoppingDialog d) {

                }

                @Override
                public void onDismiss(ShoppingDialog d) {

                }
            }).show();
        } else if (OrderOpTypeEnum.CANCEL.getId() == opType) {
            ShoppingDialog shoppingDialog = new ShoppingDialog(getActivity());
            shoppingDialog.setCustomTopText("取消订单");
            shoppingDialog.setCustomText("是否取消订单？");
            shoppingDialog.setConfirmText("确认");
            shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                @Override
                public void onConfirm(View v, ShoppingDialog d) {
                    jzylCancelOrder(record.getOrderId());
                }

                @Override
                public void onCancel(View v, ShoppingDialog d) {

                }

                @Override
                public void onDismiss(ShoppingDialog d) {

                }
            }).show();
        }
    }

    /**
     * Exchange orders. Update-address and detail parse the order id with Long.parseLong and throw
     * NumberFormatException if it is not numeric. Express and delete pass the id on as a string.
     */
    private void onClickBtnOfExchange(UnifiedOrderInfo record, int opType) {
        if (OrderOpTypeEnum.UPDATE_ADDRESS.getId() == opType) {
            // The exchange detail is fetched first; the address screen opens only after it
            // arrives.
            updateExchangeAddress(Long.parseLong(record.getOrderId()));
        } else if (OrderOpTypeEnum.DETAIL.getId() == opType) {
            Bundle mBundle = new Bundle();
            mBundle.putLong("ORDER_INFO_ID", Long.parseLong(record.getOrderId()));
            toOtherActivity(ExchangeCommodityDetailActivity.class, mBundle);
        } else if (OrderOpTypeEnum.EXPRESS_INFO.getId() == opType) {
            queryExchangeExpress(record.getOrderId());
        } else if (OrderOpTypeEnum.DELETE.getId() == opType) {
            ShoppingDialog shoppingDialog = new ShoppingDialog(getActivity());
            shoppingDialog.setCustomTopText("删除订单");
            shoppingDialog.setCustomText("是否删除订单？");
            shoppingDialog.setConfirmText("确认");
            shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                @Override
                public void onConfirm(View v, ShoppingDialog d) {
                    removeExchangeHistory(record.getOrderId());
                }

                @Override
                public void onCancel(View v, ShoppingDialog d) {

                }

                @Override
                public void onDismiss(ShoppingDialog d) {

                }
            }).show();
        }
    }

    /**
     * Prize orders follow the same pattern as exchange orders, plus a LOOK action whose target
     * depends on the prize type in the snapshot map.
     */
    private void onClickBtnOfPrize(UnifiedOrderInfo record, int opType) {
        if (OrderOpTypeEnum.UPDATE_ADDRESS.getId() == opType) {
            updatePrizeAddress(Long.parseLong(record.getOrderId()));
        } else if (OrderOpTypeEnum.DETAIL.getId() == opType) {
            Bundle mBundle = new Bundle();
            mBundle.putLong("ORDER_INFO_ID", Long.parseLong(record.getOrderId()));
            toOtherActivity(PrizeDetailActivity.class, mBundle);
        } else if (OrderOpTypeEnum.LOOK.getId() == opType) {
            // Member prizes open the main screen on the me tab, started for result with request
            // code 256. Types for which isEDCoinPrize holds open the wallet screen. Any other type
            // does nothing.
            int type = record.getSnapshotMap().getType();
            if (GoodsTypeEnum.isMemberPrize(type)) {
                Intent i = new Intent();
                i.setClass(getContext(), MainActivity.class).putExtra("tab", MainActivity.TAB_ME);
                startActivityForResult(i, 256);
            } else if (GoodsTypeEnum.isEDCoinPrize(type)) {
                startActivity(new Intent(getContext(), MeNewWalletActivity.class));
            }
        } else if (OrderOpTypeEnum.EXPRESS_INFO.getId() == opType) {
            // Express info for a prize needs two requests: the prize detail first, then the
            // tracking query.
            queryPrizeExpress(record.getOrderId());
        }  else if (OrderOpTypeEnum.DELETE.getId() == opType) {
            ShoppingDialog shoppingDialog = new ShoppingDialog(getActivity());
            shoppingDialog.setCustomTopText("删除订单");
            shoppingDialog.setCustomText("是否删除订单？");
            shoppingDialog.setConfirmText("确认");
            shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                @Override
                public void onConfirm(View v, ShoppingDialog d) {
                    removePrizeHistory(record.getOrderId());
                }

                @Override
                public void onCancel(View v, ShoppingDialog d) {

                }

                @Override
                public void onDismiss(ShoppingDialog d) {

                }
            }).show();
        }
    }

    private void onClickBtnOfMeeting(UnifiedOrderInfo record, int opType) {
        // The meeting id is the part of the order id before the first underscore; for example,
        // 123_456 gives 123. An id that starts with an underscore, such as _45, yields an empty
        // first piece, and the method returns before any branch runs.
        String[] split = record.getOrderId().split("_");
        String finalMeetingId = null;
        if (split != null && split.length > 0) {
            finalMeetingId = split[0];
        }
        if (TextUtils.isEmpty(finalMeetingId)) return;
        if (OrderOpTypeEnum.DETAIL.getId() == opType) {
            Bundle mBundle = new Bundle();
            mBundle.putString("LIVE_ID", finalMeetingId);
            toOtherActivity(LiveOrderActivity.class, mBundle);
        } else if (OrderOpTypeEnum.DELETE.getId() == opType) {
            ShoppingDialog shoppingDialog = new ShoppingDialog(getActivity());
            shoppingDialog.setCustomTopText("删除订单");
            shoppingDialog.setCustomText("是否删除订单？");
            shoppingDialog.setConfirmText("确认");
            // finalMeetingId is assigned twice, so it is not effectively final. An anonymous
            // listener can only capture effectively final locals, so the value is copied to a new
            // local for the delete listener.
            String finalMeetingId1 = finalMeetingId;
            shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                @Override
                public void onConfirm(View v, ShoppingDialog d) {
                    removeMeetingOrder(finalMeetingId1);
                }

                @Override
                public void onCancel(View v, ShoppingDialog d) {

                }

                @Override
                public void onDismiss(ShoppingDialog d) {

                }
            }).show();
        } else if (OrderOpTypeEnum.REFUND.getId() == opType) {
            ShoppingDialog shoppingDialog = new ShoppingDialog(getActivity());
            shoppingDialog.setCustomTopText("删除订单");
            shoppingDialog.setCustomText("是否删除订单？");
            shoppingDialog.setConfirmText("确认");
            // A second effectively final copy, for the refund listener. Confirming calls
            // refundMeetingOrder with the meeting id.
            String finalMeetingId2 = finalMeetingId;
            shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                @Override
                public void onConfirm(View v, ShoppingDialog d) {
                    refundMeetingOrder(finalMeetingId2);
                }

                @Override
                public void onCancel(View v, ShoppingDialog d) {

                }

                @Override
                public void onDismiss(ShoppingDialog d) {

                }
            }).show();
        }

    }

    /**
     * 取消订单
     *
     * @param id
     */
    private void cancelConsult(String id) {
        // Shows the loading indicator. Both callbacks hide it again.
        RefrushUtil.setLoading(getActivity(), true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiOne.cancelConsult("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(getActivity(), false);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                RefrushUtil.setLoading(getActivity(), false);
                if (response.getCode() == 0) {
                    MyToast.showToast("订单已取消");
                } else {
                    NetCodeUtils.handleCode(response);
                }
                // Runs after both outcomes, so the list is reloaded even when the server rejects
                // the cancel.
                queryOrderInfo(true);
            }
        });
    }

    /**
     * 退款订单
     *
     * @param id
     */
    private void consultRefundOrder(String id) {
        // Same loading indicator handling as cancelConsult, but this method reloads the list only
        // on success.
        RefrushUtil.setLoading(getActivity(), true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiOne.wzrefundOrder("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(getActivity(), false);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                RefrushUtil.setLoading(getActivity(), false);
                if (response.getCode() == 0) {
                    MyToast.showToast("订单已退款");
                    queryOrderInfo(true);
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * 删除订单
     *
     * @param id
     */
    private void consultRemoveOrder(String id) {
        // Shows the loading indicator while the consult delete request runs. Both callbacks hide
        // it, and the list reloads only on code 0.
        RefrushUtil.setLoading(getActivity(), true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiOne.wzremoveOrder("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(getActivity(), false);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                RefrushUtil.setLoading(getActivity(), false);
                if (response.getCode() == 0) {
                    MyToast.showToast("订单已删除");
                    queryOrderInfo(true);
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * With bAll true, asks for page 1 with size current * 10, so one request returns every row
     * loaded so far; after three pages, current is 3 and the size is 30. With bAll false, asks for
     * page current with size, as refresh and load-more need. Relies on initEvent having created
     * the adapter and bound the list view.
     */
    private void queryOrderInfo(boolean bAll) {
        PageBean pager = new PageBean();
        if (bAll) {
            pager.setCurrent(1);
            pager.setSize(current * 10);
        } else {
            pager.setCurrent(current);
            pager.setSize(size);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", pager);
        map.put("typeStatus", typeStatus);
        ApiOne.queryUnifiedOrders("", map, new NetCallback<BaseResponseBean<Page<UnifiedOrderInfo>>>() {
            @Override
            public BaseResponseBean<Page<UnifiedOrderInfo>> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, new TypeToken<BaseResponseBean<Page<UnifiedOrderInfo>>>() {
                }.getType());
            }

            @Override
            public void onError(Call call, Exception e) {
                // current decides which spinner to stop: the load-more footer when it is above 1,
                // the refresh header otherwise.
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
                // Undoes the increment made by onLoadMore, so a failed page 3 sets current back to
                // 2 and the next load-more retries page 3. A full reload never changed current, so
                // it leaves the value alone.
                if (!bAll && current > 1) {
                    current--;
                }
            }

            @Override
            public void onResponse(BaseResponseBean<Page<UnifiedOrderInfo>> response) {
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
                // Page 1 and full reloads replace the list, and later pages are appended. Clearing
                // happens only once records have arrived, so an error, a rejected code or missing
                // data keeps the rows already shown.
                if (response.getCode() == 0) {
                    Page<UnifiedOrderInfo> data = response.getData();
                    if (data != null) {
                        // This local shadows the field, which is why the field is reached through
                        // UnifiedOrderFragment.this below.
                        List<UnifiedOrderInfo> records = data.getRecords();
                        if (records != null) {
                            if (current == 1 || bAll) {
                                UnifiedOrderFragment.this.records.clear();
                            }
                            UnifiedOrderFragment.this.records.addAll(records);
                            adapter.notifyDataSetChanged();
                        } else {
                            // A code-0 reply with no records, or with no page at all, still goes
                            // to NetCodeUtils. current is not rolled back in either case.
                            NetCodeUtils.handleCode(response);
                        }
                    } else {
                        NetCodeUtils.handleCode(response);
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                    // Same rollback as in onError, applied when the server rejects a page request.
                    if (!bAll && current > 1) {
                        current--;
                    }
                }
            }
        });
    }

    /**
     * 确认收货
     */
    private void confirmReceiveCommodity(String id) {
        // The server takes the order id under the key orderNo rather than id. No loading indicator
        // is shown, and network errors produce no message.
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderNo", id);
        ApiOne.confirmReceiveCommodity("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {
                    MyToast.showToast("操作成功");
                    queryOrderInfo(true);
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }


    private void deleteCommodityOrder(String id) {
        // Sends the order id under id. On success it shows a toast and reloads; a network error
        // changes nothing on screen.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiOne.deleteCommodityOrder("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {
                    MyToast.showToast("删除成功");
                    queryOrderInfo(true);
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }


    private void cancelOrder(String id, int type) {
        // Sends only the order id, under id. It reloads the list on success and ignores network
        // errors.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiOne.cancelOrder("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {
                    MyToast.showToast("取消成功");
                    queryOrderInfo(true);
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }


    /**
     * Takes the whole row, because the dialog also needs the row's id, thumbnail and title. The
     * loading indicator is shown here and hidden in both callbacks.
     */
    private void queryCommodityOrderExpress(UnifiedOrderInfo records) {
        RefrushUtil.setLoading(getActivity(), true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", records.getOrderId());
        ApiOne.queryOrderExpress("", map, new NetCallback<BaseResponseBean<HashMap>>() {

            @Override
            public BaseResponseBean<HashMap> parseNetworkResponse(String response) throws Exception {
                // The data is parsed as a plain HashMap. Its express entry holds JSON text that is
                // parsed again below.
                return GsonUtils.GsonToNetObject(response, HashMap.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(getActivity(), false);
            }

            @Override
            public void onResponse(BaseResponseBean<HashMap> response) {
                RefrushUtil.setLoading(getActivity(), false);
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        // The cast requires the express entry to be a string. A missing or empty
                        // entry shows no dialog and no message.
                        String info = (String) response.getData().get("express");
                        if (!TextUtils.isEmpty(info)) {
                            Gson gson = new Gson();
                            // A second Gson pass turns the express JSON text into an ExpressBean
                            // for the dialog.
                            ExpressBean expressBean = gson.fromJson(info, new TypeToken<ExpressBean>() {
                            }.getType());
                            ShoppingLogisticsDialog shoppingLogisticsDialog = new ShoppingLogisticsDialog(getActivity(), records.getOrderId(), expressBean);
                            if (!TextUtils.isEmpty(records.getThumbImg())) {
                                // The thumbnail passes through EditTextUtils.setUrlisOk and is
                                // then prefixed with the image host constant.
                                shoppingLogisticsDialog.setImageSrc(NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(records.getThumbImg()));
                            }
                            if (!TextUtils.isEmpty(records.getTitle())) {
                                shoppingLogisticsDialog.setNameText(records.getTitle());
                            }
                            shoppingLogisticsDialog.show();
                        }
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * 修改奖品地址
     *
     * @param id
     */
    private void updatePrizeAddress(long id) {
        // Loads the prize detail and wraps it in a one-item PrizeInfo list for the confirm screen,
        // with from set to 2. The exchange path uses from 3 and ExchangeInfo instead. Nothing
        // opens if the detail has no exchange info.
        HashMap map = new HashMap();
        map.put("id", id);
        ApiOne.queryPrizeDetail("", map, new NetCallback<BaseResponseBean<PrizeHistoryDetailResp>>() {
            @Override
            public BaseResponseBean<PrizeHistoryDetailResp> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, PrizeHistoryDetailResp.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(BaseResponseBean<PrizeHistoryDetailResp> response) {
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        PrizeHistoryDetailResp data = response.getData();
                        if (data.getExchangeInfo() != null) {
                            PrizeInfo info = new PrizeInfo(data);
                            Intent intent = new Intent(getContext(), PrizeOrderConfimActivity.class);
                            ArrayList<PrizeInfo> infos = new ArrayList();
                            infos.add(info);
                            intent.putExtra("commandys", infos);
                            intent.putExtra("from", 2);
                            startActivity(intent);
                        }
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * 查询物流信息
     *
     * @param id
     */
    private void queryPrizeExpress(String id) {
        // First of two requests: the prize detail supplies the send and receive parts that
        // queryPrizeExpress2 needs.
        HashMap map = new HashMap();
        map.put("id", id);
        ApiOne.queryPrizeDetail("", map, new NetCallback<BaseResponseBean<PrizeHistoryDetailResp>>() {
            @Override
            public BaseResponseBean<PrizeHistoryDetailResp> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, PrizeHistoryDetailResp.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(BaseResponseBean<PrizeHistoryDetailResp> response) {
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        PrizeHistoryDetailResp data = response.getData();
                        queryPrizeExpress2(data);
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * Needs the exchange, send and receive parts of the detail; if any of them is null, it returns
     * without a request. The tracking query sends the express id, the express order id and the
     * receiver's phone number.
     */
    private void queryPrizeExpress2(PrizeHistoryDetailResp data) {
        ExchangeInfoEntity exchangeInfo = data.getExchangeInfo();
        SendInfo sendInfo = data.getSendInfo();
        ReceiveInfo receiveInfo = data.getReceiveInfo();
        if (exchangeInfo == null || sendInfo == null || receiveInfo == null) return;

        HashMap map = new HashMap();
        map.put("expressId", sendInfo.getExpressId());
        map.put("expressOrderId", sendInfo.getExpressOrderId());
        map.put("telephone", receiveInfo.getTelephoneNumber());
        ApiOne.queryExpressInfo("", map, new NetCallback<BaseResponseBean<String>>() {
            @Override
            public BaseResponseBean<String> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, String.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(getActivity(), false);
            }

            @Override
            public void onResponse(BaseResponseBean<String> response) {
                RefrushUtil.setLoading(getActivity(), false);
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        String info = response.getData();
                        if (!TextUtils.isEmpty(info)) {
                            Gson gson = new Gson();
                            ExpressBean expressBean = gson.fromJson(info, new TypeToken<ExpressBean>() {
                            }.getType());
                            // Joining the express order id with an empty string turns it into the
                            // String the dialog takes, whatever its type.
                            ShoppingLogisticsDialog shoppingLogisticsDialog = new ShoppingLogisticsDialog(getActivity(), sendInfo.getExpressOrderId() + "", expressBean);
                            String thumbImg = exchangeInfo.getThumbImg();
                            if (!TextUtils.isEmpty(thumbImg)) {
                                shoppingLogisticsDialog.setImageSrc(NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(thumbImg));
                            }
                            // Here the dialog's name text is the express name, whereas the
                            // commodity dialog uses the order title.
                            String expressName = sendInfo.getExpressName();
                            if (!TextUtils.isEmpty(expressName)) {
                                shoppingLogisticsDialog.setNameText(expressName);
                            }
                            shoppingLogisticsDialog.show();
                        }
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * 查询物流信息 - 积分兑换
     *
     * @param str
     */
    private void queryExchangeExpress(String str) {
        // Same two-step path as queryPrizeExpress, but through the exchange detail endpoint.
        HashMap map = new HashMap();
        map.put("id", str);
        ApiOne.queryExchangeDetail("", map, new NetCallback<BaseResponseBean<ExchangeHistoryDetailResp>>() {
            @Override
            public BaseResponseBean<ExchangeHistoryDetailResp> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, ExchangeHistoryDetailResp.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(BaseResponseBean<ExchangeHistoryDetailResp> response) {
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        ExchangeHistoryDetailResp data = response.getData();
                        queryExchangeExpress2(data);
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * Same checks and request as queryPrizeExpress2, reading from the exchange detail type.
     */
    private void queryExchangeExpress2(ExchangeHistoryDetailResp data) {
        ExchangeInfoEntity exchangeInfo = data.getExchangeInfo();
        SendInfo sendInfo = data.getSendInfo();
        ReceiveInfo receiveInfo = data.getReceiveInfo();
        if (exchangeInfo == null || sendInfo == null || receiveInfo == null) return;
        HashMap map = new HashMap();
        map.put("expressId", sendInfo.getExpressId());
        map.put("expressOrderId", sendInfo.getExpressOrderId());
        map.put("telephone", receiveInfo.getTelephoneNumber());
        ApiOne.queryExpressInfo("", map, new NetCallback<BaseResponseBean<String>>() {
            @Override
            public BaseResponseBean<String> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, String.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(getActivity(), false);
            }

            @Override
            public void onResponse(BaseResponseBean<String> response) {
                RefrushUtil.setLoading(getActivity(), false);
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        String info = response.getData();
                        if (!TextUtils.isEmpty(info)) {
                            Gson gson = new Gson();
                            ExpressBean expressBean = gson.fromJson(info, new TypeToken<ExpressBean>() {
                            }.getType());
                            ShoppingLogisticsDialog shoppingLogisticsDialog = new ShoppingLogisticsDialog(getActivity(), sendInfo.getExpressOrderId() + "", expressBean);
                            String thumbImg = exchangeInfo.getThumbImg();
                            if (!TextUtils.isEmpty(thumbImg)) {
                                shoppingLogisticsDialog.setImageSrc(NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(thumbImg));
                            }
                            String expressName = sendInfo.getExpressName();
                            if (!TextUtils.isEmpty(expressName)) {
                                shoppingLogisticsDialog.setNameText(expressName);
                            }
                            shoppingLogisticsDialog.show();
                        }
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * 修改订单信息
     *
     * @param i
     */
    private void updateExchangeAddress(long i) {
        // Loads the exchange detail and opens the confirm screen with a one-item ExchangeInfo list
        // and from set to 3. Nothing opens if the exchange info is missing.
        HashMap map = new HashMap();
        map.put("id", i);
        ApiOne.queryExchangeDetail("", map, new NetCallback<BaseResponseBean<ExchangeHistoryDetailResp>>() {
            @Override
            public BaseResponseBean<ExchangeHistoryDetailResp> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, ExchangeHistoryDetailResp.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(BaseResponseBean<ExchangeHistoryDetailResp> response) {
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        ExchangeHistoryDetailResp data = response.getData();
                        if (data.getExchangeInfo() != null) {
                            ExchangeInfo info = new ExchangeInfo(data);
                            Intent intent = new Intent(getContext(), PrizeOrderConfimActivity.class);
                            ArrayList<ExchangeInfo> infos = new ArrayList();
                            infos.add(info);
                            intent.putExtra("commandys", infos);
                            intent.putExtra("from", 3);
                            startActivity(intent);
                        }
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * 删除订单
     *
     * @param orderId
     */

    private void deleteGuideOrder(String orderId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        // Passes TAG_ACTIVITY where the other calls pass an empty string. The reply is parsed with
        // GuideOrder as its data type, but only the code is read.
        ApiOne.deleteGuideOrder(TAG_ACTIVITY, map, new NetCallback<BaseResponseBean>() {

            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, GuideOrder.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // Unlike most actions here, a network error is logged and also shown to the user
                // as a toast.
                Log.d("=====", e.getLocalizedMessage());
                ToastUtil.getInstance().showToast("删除订单错误");
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {
                    ToastUtil.getInstance().showToast("订单已删除");
                    queryOrderInfo(true);
                } else {
                    NetCodeUtils.handleCode(response);
                }

            }
        });
    }

    /**
     * 取消订单
     *
     * @param orderId
     */

    private void cancelGuideOrder(String orderId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        // Same shape as deleteGuideOrder: the order id goes under id, a network error is shown as
        // a toast, and success reloads the list.
        ApiOne.cancelGuideOrder(TAG_ACTIVITY, map, new NetCallback<BaseResponseBean>() {

            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, GuideOrder.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                Log.d("=====", e.getLocalizedMessage());
                ToastUtil.getInstance().showToast("取消订单错误");
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {
                    ToastUtil.getInstance().showToast("订单已取消");
                    queryOrderInfo(true);
                } else {
                    NetCodeUtils.handleCode(response);
                }

            }
        });
    }

    /**
     * 退款订单
     *
     * @param orderId
     */

    private void refundGuideOrder(String orderId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        // Same shape as the other guide-order calls. On success it shows a toast and reloads the
        // whole list.
        ApiOne.refundGuideOrder(TAG_ACTIVITY, map, new NetCallback<BaseResponseBean>() {

            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, GuideOrder.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                Log.d("=====", e.getLocalizedMessage());
                ToastUtil.getInstance().showToast("订单退款失败，请稍后重试");
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {
                    ToastUtil.getInstance().showToast("订单已退款");
                    queryOrderInfo(true);
                } else {
                    NetCodeUtils.handleCode(response);
                }

            }
        });
    }

    private void jzylRefundOrder(String id) {
        // Shows the loading indicator, which both callbacks hide. The list reloads only on code 0.
        RefrushUtil.setLoading(getActivity(), true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiOne.JzylrefundOrder("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(getActivity(), false);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                RefrushUtil.setLoading(getActivity(), false);
                if (response.getCode() == 0) {
                    MyToast.showToast("订单已退款");
                    queryOrderInfo(true);
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    private void jzylRemoveOrder(String id) {
        // Same loading indicator and reload pattern as jzylRefundOrder, using the remove endpoint.
        RefrushUtil.setLoading(getActivity(), true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiOne.JzylremoveOrder("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(getActivity(), false);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                RefrushUtil.setLoading(getActivity(), false);
                if (response.getCode() == 0) {
                    MyToast.showToast("订单已删除");
                    queryOrderInfo(true);
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    private void jzylCancelOrder(String id) {
        RefrushUtil.setLoading(getActivity(), true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Cancel for precise orders goes through JzylcancelConsult, with the same loading
        // indicator and reload pattern.
        ApiOne.JzylcancelConsult("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(getActivity(), false);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                RefrushUtil.setLoading(getActivity(), false);
                if (response.getCode() == 0) {
                    MyToast.showToast("订单已取消");
                    queryOrderInfo(true);
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    private void removeMeetingOrder(String finalMeetingId) {
        HashMap<String, Object> map = new HashMap<>();
        // The id sent is the meeting id cut from the order id, not the full order id. Network
        // errors are ignored.
        map.put("id", finalMeetingId);
        ApiOne.removeMeetingOrder("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {
                    MyToast.showToast("已删除");
                    queryOrderInfo(true);
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    private void refundMeetingOrder(String finalMeetingId) {
        HashMap<String, Object> map = new HashMap<>();
        // Sends the meeting id cut from the order id. It reloads on success and ignores network
        // errors.
        map.put("id", finalMeetingId);
        ApiOne.refundMeetingOrder("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {
                    MyToast.showToast("已退款");
                    queryOrderInfo(true);
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    private void removePrizeHistory(String id) {
        HashMap map = new HashMap();
        // Sends the order id under id. Network errors are ignored, and the list reloads only on
        // success.
        map.put("id", id);
        ApiOne.removePrizeHistory("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {
                    MyToast.showToast("已删除");
                    queryOrderInfo(true);
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    private void removeExchangeHistory(String id) {
        HashMap map = new HashMap();
        // Same as removePrizeHistory, but calls the exchange history endpoint.
        map.put("id", id);
        ApiOne.removeExchangeHistory("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {
                    MyToast.showToast("已删除");
                    queryOrderInfo(true);
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    private void deleteMeetingOrder(Long id) {

    }

    private void deleteUnifiedOrder(Long id) {

    }


}
