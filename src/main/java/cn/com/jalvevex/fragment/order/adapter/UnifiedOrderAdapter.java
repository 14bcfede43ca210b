/*
 * Renders a mixed list of order records in a RecyclerView. Each row gets a layout and holder class
 * chosen by its order type, then its text, thumbnail, status label and up to two action buttons
 * are filled in. getItemViewType returns the order type id, onCreateViewHolder turns that id into
 * a layout and holder subclass, and onBindViewHolder dispatches on the same id to one bindUiFor
 * method per type, casting the holder to the class chosen at creation. Each bind method picks
 * button labels, visibility and operation codes from the order status. Every tap goes to the
 * single OnClickListener, which must be set before a row can be tapped.
 */
package cn.com.jalvevex.fragment.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.order.UnifiedOrderInfo;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.enumation.GoodsTypeEnum;
import cn.com.jalvevex.enumation.OrderOpTypeEnum;
import cn.com.jalvevex.enumation.OrderTypeEnum;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;

import java.util.List;

/**
 * Holders are recycled only among rows of the same view type. So each bind method sets the
 * visibility of btn1 and btn2 in every status branch, which stops a button shown for an earlier
 * record of that type from staying visible for the next one.
 */
public class UnifiedOrderAdapter extends RecyclerView.Adapter<UnifiedOrderAdapter.ViewHolder> {

    /**
     * Used both to inflate row layouts and as the context passed to ImageLoader for thumbnails.
     */
    private Context context;

    /**
     * The constructor stores the caller's list reference, not a copy, so the caller owns it and
     * must call the adapter's notify methods after changing it. A null list is allowed and counts
     * as zero rows.
     */
    private List<UnifiedOrderInfo> records;

    /**
     * When true, orders in closed or finished states get a delete button in btn1. When false,
     * those same states hide the delete action, and some branches move another action such as
     * logistics into btn1 instead.
     */
    private boolean showDeleteBtn = true;

    /**
     * Order type ids are read from OrderTypeEnum when the class loads and serve both as
     * RecyclerView view types and as dispatch keys. COMMODITY_TYPE and any id not matched below
     * fall to the default commodity layout and binder. If two ids were equal, the earlier branch
     * of each if-chain would take both.
     */
    private static final int COMMODITY_TYPE = OrderTypeEnum.commodity.getId();  // 商品订单类型
    private static final int EXCHANGE_TYPE = OrderTypeEnum.exchange.getId();
    private static final int PRIZE_TYPE = OrderTypeEnum.prize.getId();
    private static final int MEETING_TYPE = OrderTypeEnum.meeting.getId();
    private static final int LOCAL_HEALTH_TYPE = OrderTypeEnum.service.getId();
    private static final int ARTICLE_TYPE = OrderTypeEnum.article.getId();
    private static final int AUDIO_TYPE = OrderTypeEnum.audio.getId();
    private static final int VIDEO_TYPE = OrderTypeEnum.video.getId();
    private static final int KNOWLEDGE_TYPE = OrderTypeEnum.knowledge.getId();
    private static final int GUIDANCE_TYPE = OrderTypeEnum.guidance.getId();
    private static final int PRECISE_TYPE = OrderTypeEnum.precise.getId();
    private static final int CONSULT_TYPE = OrderTypeEnum.consult.getId();

    /**
     * Receives both row taps and button taps. It has no default value, so it must be assigned
     * through setOnClickListener before rows can be tapped; otherwise the click lambdas throw
     * NullPointerException.
     */
    private OnClickListener onClickListener;

    /**
     * Stores the arguments without copying or notifying; the caller loads data into the list and
     * triggers notify calls itself.
     */
    public UnifiedOrderAdapter(Context context, List<UnifiedOrderInfo> records) {
        this.context = context;
        this.records = records;
    }

    /**
     * Inflates the layout for the order type passed as viewType and wraps it in the holder
     * subclass that onBindViewHolder later casts to. Only consult rows use ConsultViewHolder.
     * Exchange, guidance and prize rows use ExchangeViewHolder, and every other type uses
     * CommodityViewHolder. Changing a holder class here without changing the matching cast below
     * causes a ClassCastException at bind time.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ViewHolder viewHolder = null;
        View view = null;
        if (viewType == CONSULT_TYPE) {
            view = LayoutInflater.from(context).inflate(R.layout.unified_consult_order_item, parent, false);
            viewHolder = new ConsultViewHolder(view);
        } else if (viewType == EXCHANGE_TYPE) {
            view = LayoutInflater.from(context).inflate(R.layout.unified_exchange_order_item, parent, false);
            viewHolder = new ExchangeViewHolder(view);
        } else if (viewType == GUIDANCE_TYPE) {
            view = LayoutInflater.from(context).inflate(R.layout.unified_guidance_order_item, parent, false);
            viewHolder = new ExchangeViewHolder(view);
        } else if (viewType == ARTICLE_TYPE || viewType == AUDIO_TYPE
                || viewType == VIDEO_TYPE || viewType == KNOWLEDGE_TYPE) {
            // Article, audio, video and knowledge rows share this layout but remain separate view
            // types, so a holder built for one of them is never rebound to a row of another.
            view = LayoutInflater.from(context).inflate(R.layout.unified_media_order_item, parent, false);
            viewHolder = new CommodityViewHolder(view);
        } else if (viewType == PRIZE_TYPE) {
            view = LayoutInflater.from(context).inflate(R.layout.unified_prize_order_item, parent, false);
            viewHolder = new ExchangeViewHolder(view);
        } else if (viewType == MEETING_TYPE) {
            view = LayoutInflater.from(context).inflate(R.layout.unified_meeting_order_item, parent, false);
            viewHolder = new CommodityViewHolder(view);
        } else if (viewType == PRECISE_TYPE) {
            view = LayoutInflater.from(context).inflate(R.layout.unified_precise_order_item, parent, false);
            viewHolder = new CommodityViewHolder(view);
        } else if (viewType == LOCAL_HEALTH_TYPE) {
            view = LayoutInflater.from(context).inflate(R.layout.unified_local_health_order_item, parent, false);
            viewHolder = new CommodityViewHolder(view);
        } else {
            // Fallback for COMMODITY_TYPE and any order type id not listed above, such as a newly
            // added enum entry, which would then be bound by bindUiForCommodity.
            view = LayoutInflater.from(context).inflate(R.layout.unified_commodity_order_item, parent, false);
            viewHolder = new CommodityViewHolder(view);
        }

        // The rounded card background, with white fill and stroke and a corner value of 8, is the
        // same for every row and state, so it is applied once per holder here rather than on each
        // bind.
        ViewUtils.setBackground(viewHolder.item, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.white), ThemeHelper.getColor(R.color.white), 8));

        return viewHolder;
    }

    /**
     * Using the raw order type id as the view type ties recycling to order type: a holder created
     * for one type is only rebound to rows of that same type.
     */
    @Override
    public int getItemViewType(int position) {
        return records.get(position).getOrderType();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final UnifiedOrderInfo record = records.get(position);

        // Reads the type from the record again rather than from the holder. The two agree because
        // holders are only bound to rows of the type they were created for, which keeps the casts
        // below valid.
        int type = getItemViewType(position);

        // Button backgrounds are reapplied on every bind. Prize rows skip the btn2 reset because
        // bindUiForPrize sets btn2's background itself in the branches that need it.
        ViewUtils.setBackground(holder.btn1, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_F0F0F0), ThemeHelper.getColor(R.color.color_F0F0F0), 5));

        if (PRIZE_TYPE != type) {
            ViewUtils.setBackground(holder.btn2, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_c3a971), ThemeHelper.getColor(R.color.color_c3a971), 5));
        }

        if (record == null) {
            return;
        }

        // A fresh listener is attached on each bind so that a recycled row reports the record now
        // at its position, not the one it showed before.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.onItemClick(record);
            }
        });

        // 根据不同类型的item分批处理
        if (type == CONSULT_TYPE) {
            // Each cast matches the holder class onCreateViewHolder chose for the same type.
            // Article, audio and video all go through bindUiForMedia, and knowledge has its own
            // binder with the same output.
            bindUiForConsult(record, (ConsultViewHolder) holder);
        } else if (type == EXCHANGE_TYPE) {
            bindUiForExchange(record, (ExchangeViewHolder) holder);
        } else if (type == GUIDANCE_TYPE) {
            bindUiForGuidance(record, (ExchangeViewHolder) holder);
        } else if (type == ARTICLE_TYPE) {
            bindUiForMedia(record, (CommodityViewHolder) holder);
        } else if (type == AUDIO_TYPE) {
            bindUiForMedia(record, (CommodityViewHolder) holder);
        } else if (type == VIDEO_TYPE) {
            bindUiForMedia(record, (CommodityViewHolder) holder);
        } else if (type == KNOWLEDGE_TYPE) {
            bindUiForKnowledge(record, (CommodityViewHolder) holder);
        } else if (type == PRIZE_TYPE) {
            bindUiForPrize(record, (ExchangeViewHolder) holder);
        } else if (type == MEETING_TYPE) {
            bindUiForMeeting(record, (CommodityViewHolder) holder);
        } else if (type == PRECISE_TYPE) {
            bindUiForPrecise(record, (CommodityViewHolder) holder);
        } else if (type == LOCAL_HEALTH_TYPE) {
            bindUiForLocalHealth(record, (CommodityViewHolder) holder);
        } else {
            bindUiForCommodity(record, (CommodityViewHolder) holder);
        }
    }

    /**
     * Fills a physical goods row: thumbnail, title, subtitle from the snapshot, list price and
     * paid price in yuan, and quantity, then chooses buttons by status. getSnapshotMap() is
     * dereferenced without a null check, so records bound here must carry a snapshot.
     */
    private void bindUiForCommodity(UnifiedOrderInfo data, final CommodityViewHolder holder) {
        // The thumbnail URL is the IMAGE_HOME_UR prefix followed by whatever
        // EditTextUtils.setUrlisOk returns for the record's thumbnail path.
        String img = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(data.getThumbImg());
        ImageLoader.loadFillet20(context, img, holder.thumb);
        holder.name.setText(data.getTitle());
        holder.subName.setText(data.getSnapshotMap().getSubName());
        holder.price.setText(getPriceTxt(data.getOriginalPrice()));
        holder.actual_money.setText(getPriceTxt(data.getPayPrice()));
        // Quantity is shown with an x prefix, so a count of 3 displays as x3.
        holder.count.setText("x" + data.getCount());

        String statusTxt = getOrderStatusText(data.getOrderStatus(), data.getOrderType());
        holder.status.setText(statusTxt);
        // Status 0 offers cancel and pay, 1 after-sale only, 2 and 3 logistics plus confirm
        // receipt, 4, 5, 10 and 14 delete or nothing, and 12 details. Any other code hides both
        // buttons.
        switch (data.getOrderStatus()) {
            case 0: // 待付款
                holder.btn1.setText("取消订单");
                ViewUtils.show(holder.btn1);
                holder.btn1.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.CANCEL.getId());
                });

                holder.btn2.setText("立即付款");
                ViewUtils.show(holder.btn2);
                holder.btn2.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.PAY.getId());
                });
                break;
            case 1: // 待发货
                holder.btn1.setText("售后服务");
                ViewUtils.show(holder.btn1);
                holder.btn1.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.AFTER_SERVICE.getId());
                });

                ViewUtils.hide(holder.btn2);
                break;
            case 2: // 待收货
            case 3: // 待收货
                holder.btn1.setText("物流信息");
                ViewUtils.show(holder.btn1);
                holder.btn1.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.EXPRESS_INFO.getId());
                });

                holder.btn2.setText("确认收货");
                holder.btn2.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.CONFIRM_RECEIPT.getId());
                });
                ViewUtils.show(holder.btn2);
                break;
            // These finished or closed states share one branch. Only showDeleteBtn decides whether
            // btn1 offers deletion; btn2 is always hidden.
            case 4: // 待评价
            case 5: // 交易成功
            case 10: // 交易关闭
            case 14: // 退款成功
                // 隐藏其它按钮，显示删除按钮
                if (showDeleteBtn) {
                    holder.btn1.setText("删除订单");
                    ViewUtils.show(holder.btn1);
                    holder.btn1.setOnClickListener(v -> {
                        onClickListener.onBtnClick(data, OrderOpTypeEnum.DELETE.getId());
                    });

                    holder.btn2.setText("");
                    ViewUtils.hide(holder.btn2);
                } else {
                    ViewUtils.hide(holder.btn1);
                    ViewUtils.hide(holder.btn2);
                }

                break;
            case 12: // 退款中
                holder.btn1.setText("查看详情");
                ViewUtils.show(holder.btn1);
                holder.btn1.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.DETAIL.getId());
                });
                holder.btn2.setText("");
                ViewUtils.hide(holder.btn2);
                break;
            default:
                ViewUtils.hide(holder.btn1);
                ViewUtils.hide(holder.btn2);
                break;
        }
    }

    /**
     * Meeting rows do not set a paid price. Only status 6 offers an action other than delete, a
     * refund in btn1. Every other status takes the default branch, which shows delete or no button
     * according to showDeleteBtn.
     */
    private void bindUiForMeeting(UnifiedOrderInfo data, final CommodityViewHolder holder) {
        String img = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(data.getThumbImg());
        ImageLoader.loadFillet20(context, img, holder.thumb);
        holder.name.setText(data.getTitle());
        holder.subName.setText(data.getSnapshotMap().getSubName());
        holder.price.setText(getPriceTxt(data.getOriginalPrice()));
        holder.count.setText("x" + data.getCount());

        String statusTxt = getOrderStatusText(data.getOrderStatus(), data.getOrderType());
        holder.status.setText(statusTxt);

        switch (data.getOrderStatus()) {
            case 6: // 待使用
                holder.btn1.setText("退款");
                ViewUtils.show(holder.btn1);
                holder.btn1.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.REFUND.getId());
                });
                ViewUtils.hide(holder.btn2);
                break;
            default:
                if (showDeleteBtn) {
                    holder.btn1.setText("删除订单");
                    ViewUtils.show(holder.btn1);
                    holder.btn1.setOnClickListener(v -> {
                        onClickListener.onBtnClick(data, OrderOpTypeEnum.DELETE.getId());
                    });

                    ViewUtils.hide(holder.btn2);
                } else {
                    ViewUtils.hide(holder.btn1);
                    ViewUtils.hide(holder.btn2);
                }
                break;
        }
    }

    /**
     * Unlike the other binders, this one checks the snapshot for null. It shows no quantity or
     * paid price, and the subtitle shows the department from the snapshot, hidden when that value
     * is null.
     */
    private void bindUiForPrecise(UnifiedOrderInfo data, final CommodityViewHolder holder) {
        String thumbImg = data.getThumbImg();
        // TextUtils.isEmpty is true for both null and the empty string, so either falls back to
        // the fixed default thumbnail path before the URL is built.
        String thumb = TextUtils.isEmpty(thumbImg) ? "/sys/edbc.png" : data.getThumbImg();
        String img = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(thumb);
        ImageLoader.loadFillet20(context, img, holder.thumb);
        holder.name.setText(data.getTitle());
        if (data.getSnapshotMap() != null) {
            //给精准服务的领取人部门设置具体部门
            String preciseLeaderDepartment = data.getSnapshotMap().getPreciseLeaderDepartment();
            if (preciseLeaderDepartment != null) {
                holder.subName.setText(preciseLeaderDepartment);
                ViewUtils.show(holder.subName);
            } else {
                ViewUtils.hide(holder.subName);
            }
        }
        String price = getPriceTxt(data.getOriginalPrice());
        holder.price.setText(price);
        String statusTxt = getOrderStatusText(data.getOrderStatus(), data.getOrderType());
        holder.status.setText(statusTxt);

        // Statuses 10, 14, 20 and 21 offer delete or nothing, 0 offers cancel and pay, and 15
        // offers a refund. Statuses 17, 18 and 19, and any unknown code, show no buttons.
        switch (data.getOrderStatus()) {
            case 10: // 交易关闭
            case 14: // 退款成功
            case 20: // 订单完成
            case 21: // 超时自动退款
                if (showDeleteBtn) {
                    holder.btn1.setText("删除订单");
                    ViewUtils.show(holder.btn1);
                    holder.btn1.setOnClickListener(v -> {
                        onClickListener.onBtnClick(data, OrderOpTypeEnum.DELETE.getId());
                    });

                    ViewUtils.hide(holder.btn2);
                } else {
                    ViewUtils.hide(holder.btn1);
                    ViewUtils.hide(holder.btn2);
                }
                break;
            case 0: // 待付款
                holder.btn1.setText("取消订单");
                ViewUtils.show(holder.btn1);
                holder.btn1.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.CANCEL.getId());
                });

                holder.btn2.setText("立即付款");
                ViewUtils.show(holder.btn2);
                holder.btn2.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.PAY.getId());
                });
                break;
            case 15: // 待服务
                holder.btn1.setText("退款");
                ViewUtils.show(holder.btn1);
                holder.btn1.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.REFUND.getId());
                });
                holder.btn2.setText("");
                ViewUtils.hide(holder.btn2);
                break;
            case 17: // 处理中
            case 18: // 订单完成
            case 19: // 待评价
                ViewUtils.hide(holder.btn1);
                ViewUtils.hide(holder.btn2);
                break;
            default:
                ViewUtils.hide(holder.btn1);
                ViewUtils.hide(holder.btn2);
                break;
        }
    }

    /**
     * Uses the same fields as commodity rows, including snapshot subtitle, paid price and
     * quantity, so the snapshot must be non-null. The buttons follow service states: 6 gives
     * after-sale, 7 to 9 give details and 4 gives a lone evaluate button.
     */
    private void bindUiForLocalHealth(UnifiedOrderInfo data, final CommodityViewHolder holder) {
        String img = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(data.getThumbImg());
        ImageLoader.loadFillet20(context, img, holder.thumb);
        holder.name.setText(data.getTitle());
        holder.subName.setText(data.getSnapshotMap().getSubName());
        holder.price.setText(getPriceTxt(data.getOriginalPrice()));
        holder.actual_money.setText(getPriceTxt(data.getPayPrice()));
        holder.count.setText("x" + data.getCount());

        String statusTxt = getOrderStatusText(data.getOrderStatus(), data.getOrderType());
        holder.status.setText(statusTxt);

        switch (data.getOrderStatus()) {
            case 0: // 待付款
                holder.btn1.setText("取消订单");
                ViewUtils.show(holder.btn1);
                holder.btn1.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.CANCEL.getId());
                });

                holder.btn2.setText("立即付款");
                ViewUtils.show(holder.btn2);
                holder.btn2.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.PAY.getId());
                });
                break;
            case 5: // 交易成功
            case 10: // 交易关闭
            case 14: // 退款成功
                // 隐藏其它按钮，显示删除按钮
                if (showDeleteBtn) {
                    holder.btn1.setText("删除订单");
                    ViewUtils.show(holder.btn1);
                    holder.btn1.setOnClickListener(v -> {
                        onClickListener.onBtnClick(data, OrderOpTypeEnum.DELETE.getId());
                    });
                    ViewUtils.hide(holder.btn2);
                } else {
                    ViewUtils.hide(holder.btn1);
                    ViewUtils.hide(holder.btn2);
                }
                break;
            case 6: // 待使用
                holder.btn1.setText("售后服务");
                ViewUtils.show(holder.btn1);
                holder.btn1.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.AFTER_SERVICE.getId());
                });
                ViewUtils.hide(holder.btn2);
                break;
            case 7:
            case 8:
            case 9:
                holder.btn1.setText("查看详情");
                ViewUtils.show(holder.btn1);
                holder.btn1.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.DETAIL.getId());
                });
                ViewUtils.hide(holder.btn2);
                break;
            // Evaluation is placed in btn2 with btn1 hidden, so it takes the btn2 background
            // applied in onBindViewHolder rather than btn1's.
            case 4: // 待评价
                // 隐藏其它按钮
                ViewUtils.hide(holder.btn1);
                holder.btn2.setText("去评价");
                ViewUtils.show(holder.btn2);
                holder.btn2.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.EVALUATE.getId());
                });
                break;
            default:
                ViewUtils.hide(holder.btn1);
                ViewUtils.hide(holder.btn2);
                break;
        }
    }

    /**
     * Shows organization name, doctor title and the user's question from the snapshot in place of
     * price and quantity; the snapshot must be non-null. The chat action appears in btn2 for
     * statuses 17, 18, 19 and 20, and btn1 varies by status.
     */
    private void bindUiForConsult(UnifiedOrderInfo data, final ConsultViewHolder holder) {
        String img = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(data.getThumbImg());
        ImageLoader.loadFillet20(context, img, holder.thumb);
        holder.name.setText(data.getTitle());
        holder.hospital_name_tv.setText(data.getSnapshotMap().getOrganizationName());
        holder.title_tv.setText(data.getSnapshotMap().getDoctorTitle());
        holder.ill_info_tv.setText(data.getSnapshotMap().getUserAsk());

        String statusTxt = getOrderStatusText(data.getOrderStatus(), data.getOrderType());
        holder.status.setText(statusTxt);

        switch (data.getOrderStatus()) {
            case 10: // 交易关闭
            case 14: // 退款成功
            case 21: // 超时自动退款
                if (showDeleteBtn) {
                    holder.btn1.setText("删除订单");
                    ViewUtils.show(holder.btn1);
                    holder.btn1.setOnClickListener(v -> {
                        onClickListener.onBtnClick(data, OrderOpTypeEnum.DELETE.getId());
                    });
                    ViewUtils.hide(holder.btn2);
                } else {
                    ViewUtils.hide(holder.btn1);
                    ViewUtils.hide(holder.btn2);
                }
                break;
            case 0: // 待付款
                holder.btn1.setText("取消订单");
                ViewUtils.show(holder.btn1);
                holder.btn1.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.CANCEL.getId());
                });

                holder.btn2.setText("立即付款");
                ViewUtils.show(holder.btn2);
                holder.btn2.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.PAY.getId());
                });
                break;
            case 17: // 处理中
            case 18: // 订单完成
                ViewUtils.hide(holder.btn1);
                holder.btn2.setText("查看消息");
                ViewUtils.show(holder.btn2);
                holder.btn2.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.CHAT.getId());
                });
                break;
            case 19: // 待评价
                holder.btn1.setText("去评价");
                ViewUtils.show(holder.btn1);
                holder.btn1.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.DETAIL.getId());
                });
                holder.btn2.setText("查看消息");
                ViewUtils.show(holder.btn2);
                holder.btn2.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.CHAT.getId());
                });
                break;
            // In status 20 the chat button stays in btn2 in both modes; only the delete button in
            // btn1 depends on showDeleteBtn.
            case 20: // 订单完成
                if (showDeleteBtn) {
                    holder.btn1.setText("删除订单");
                    ViewUtils.show(holder.btn1);
                    holder.btn1.setOnClickListener(v -> {
                        onClickListener.onBtnClick(data, OrderOpTypeEnum.DELETE.getId());
                    });
                    holder.btn2.setText("查看消息");
                    ViewUtils.show(holder.btn2);
                    holder.btn2.setOnClickListener(v -> {
                        onClickListener.onBtnClick(data, OrderOpTypeEnum.CHAT.getId());
                    });
                } else {
                    ViewUtils.hide(holder.btn1);
                    holder.btn2.setText("查看消息");
                    ViewUtils.show(holder.btn2);
                    holder.btn2.setOnClickListener(v -> {
                        onClickListener.onBtnClick(data, OrderOpTypeEnum.CHAT.getId());
                    });
                }
                break;
            case 15: // 待服务
                holder.btn1.setText("退款");
                ViewUtils.show(holder.btn1);
                holder.btn1.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.REFUND.getId());
                });
                ViewUtils.hide(holder.btn2);
                break;
            default:
                ViewUtils.hide(holder.btn1);
                ViewUtils.hide(holder.btn2);
                break;
        }
    }

    /**
     * Redemption rows branch on the goods type in the snapshot. Physical goods follow a shipping
     * flow by status: 0 asks for a delivery address, 1 shows details, and 2 shows logistics. Any
     * other goods type gets only delete or nothing, whatever the status.
     */
    private void bindUiForExchange(UnifiedOrderInfo data, final ExchangeViewHolder holder) {
        String img = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(data.getThumbImg());
        ImageLoader.loadFillet20(context, img, holder.thumb);
        holder.name.setText(data.getTitle());
        holder.price.setText(getPriceTxt(data.getOriginalPrice()));

        // getSnapshotMap() is used without a null check both here and in the branch below, so
        // exchange records need a snapshot.
        String statusTxt = getExchangeOrderStatusText(data.getOrderStatus(), data.getSnapshotMap().getType());
        holder.status.setText(statusTxt);

        if (GoodsTypeEnum.isCommodity(data.getSnapshotMap().getType())) {
            if (data.getOrderStatus() == 0) {
                ViewUtils.hide(holder.btn1);
                holder.btn2.setText("填写收货地址");
                ViewUtils.show(holder.btn2);
                holder.btn2.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.UPDATE_ADDRESS.getId());
                });
            } else if (1 == data.getOrderStatus()) {
                // 隐藏其它按钮
                holder.btn1.setText("查看详情");
                ViewUtils.show(holder.btn1);
                holder.btn1.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.DETAIL.getId());
                });
                ViewUtils.hide(holder.btn2);

            } else if (2 == data.getOrderStatus()) {
                if (showDeleteBtn) {
                    holder.btn1.setText("删除订单");
                    ViewUtils.show(holder.btn1);
                    holder.btn1.setOnClickListener(v -> {
                        onClickListener.onBtnClick(data, OrderOpTypeEnum.DELETE.getId());
                    });
                    holder.btn2.setText("物流信息");
                    ViewUtils.show(holder.btn2);
                    holder.btn2.setOnClickListener(v -> {
                        onClickListener.onBtnClick(data, OrderOpTypeEnum.EXPRESS_INFO.getId());
                    });
                } else {
                    holder.btn1.setText("物流信息");
                    ViewUtils.show(holder.btn1);
                    holder.btn1.setOnClickListener(v -> {
                        onClickListener.onBtnClick(data, OrderOpTypeEnum.EXPRESS_INFO.getId());
                    });
                    ViewUtils.hide(holder.btn2);
                }
            } else {
                ViewUtils.hide(holder.btn1);
                ViewUtils.hide(holder.btn2);
            }
        } else {
            if (showDeleteBtn) {
                holder.btn1.setText("删除订单");
                ViewUtils.show(holder.btn1);
                holder.btn1.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.DELETE.getId());
                });
                ViewUtils.hide(holder.btn2);
            } else {
                // 隐藏其它按钮
                ViewUtils.hide(holder.btn1);
                ViewUtils.hide(holder.btn2);
            }
        }
    }

    /**
     * Article, audio and video rows hide the subtitle and offer one details button whatever the
     * status, while still showing list price, paid price, quantity and the status label.
     */
    private void bindUiForMedia(UnifiedOrderInfo data, final CommodityViewHolder holder) {
        String img = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(data.getThumbImg());
        ImageLoader.loadFillet20(context, img, holder.thumb);
        holder.name.setText(data.getTitle());
        holder.price.setText(getPriceTxt(data.getOriginalPrice()));
        // 隐藏副标题
        ViewUtils.hide(holder.subName);

        holder.actual_money.setText(getPriceTxt(data.getPayPrice()));
        holder.count.setText("x" + data.getCount());

        String statusTxt = getOrderStatusText(data.getOrderStatus(), data.getOrderType());
        holder.status.setText(statusTxt);

        holder.btn1.setText("查看详情");
        ViewUtils.show(holder.btn1);
        holder.btn1.setOnClickListener(v -> {
            onClickListener.onBtnClick(data, OrderOpTypeEnum.DETAIL.getId());
        });
        ViewUtils.hide(holder.btn2);
    }

    /**
     * Reports a DELETE operation for the given record to the listener, using the same op code the
     * delete buttons send.
     */
    private void onMediaDeleteClick(UnifiedOrderInfo data, View v) {
        onClickListener.onBtnClick(data, OrderOpTypeEnum.DELETE.getId());
    }

    /**
     * Produces the same row as bindUiForMedia: subtitle hidden, prices in yuan, quantity, status
     * label, and a lone details button for every status.
     */
    private void bindUiForKnowledge(UnifiedOrderInfo data, final CommodityViewHolder holder) {
        String img = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(data.getThumbImg());
        ImageLoader.loadFillet20(context, img, holder.thumb);
        holder.name.setText(data.getTitle());
        holder.price.setText(getPriceTxt(data.getOriginalPrice()));
        // 隐藏副标题
        ViewUtils.hide(holder.subName);

        holder.actual_money.setText(getPriceTxt(data.getPayPrice()));
        holder.count.setText("x" + data.getCount());

        String statusTxt = getOrderStatusText(data.getOrderStatus(), data.getOrderType());
        holder.status.setText(statusTxt);

        holder.btn1.setText("查看详情");
        ViewUtils.show(holder.btn1);
        holder.btn1.setOnClickListener(v -> {
            onClickListener.onBtnClick(data, OrderOpTypeEnum.DETAIL.getId());
        });
        ViewUtils.hide(holder.btn2);
    }

    /**
     * Reports a DELETE operation for the given record to the listener.
     */
    private void onKnowledgeDeleteClick(UnifiedOrderInfo data, View v) {
        onClickListener.onBtnClick(data, OrderOpTypeEnum.DELETE.getId());
    }

    /**
     * Guidance rows use ExchangeViewHolder, so only thumbnail, title, list price and status are
     * filled. Status 0 offers cancel and pay, 17 to 19 details, 10, 14, 20 and 21 delete or
     * nothing, and 15 a refund; other codes hide both buttons.
     */
    private void bindUiForGuidance(UnifiedOrderInfo data, final ExchangeViewHolder holder) {
        String img = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(data.getThumbImg());
        ImageLoader.loadFillet20(context, img, holder.thumb);
        holder.name.setText(data.getTitle());
        holder.price.setText(getPriceTxt(data.getOriginalPrice()));

        String statusTxt = getOrderStatusText(data.getOrderStatus(), data.getOrderType());
        holder.status.setText(statusTxt);

        switch (data.getOrderStatus()) {
            case 0: // 待付款
                holder.btn1.setText("取消订单");
                ViewUtils.show(holder.btn1);
                holder.btn1.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.CANCEL.getId());
                });

                holder.btn2.setText("立即付款");
                ViewUtils.show(holder.btn2);
                holder.btn2.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.PAY.getId());
                });
                break;
            case 17: // 处理中
            case 18: // 订单完成
            case 19: // 待评价
                holder.btn1.setText("查看详情");
                ViewUtils.show(holder.btn1);
                holder.btn1.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.DETAIL.getId());
                });
                ViewUtils.hide(holder.btn2);

                break;
            case 10: // 交易关闭
            case 14: // 退款成功
                // 隐藏其它按钮，显示删除按钮
                if (showDeleteBtn) {
                    holder.btn1.setText("删除订单");
                    ViewUtils.show(holder.btn1);
                    holder.btn1.setOnClickListener(v -> {
                        onClickListener.onBtnClick(data, OrderOpTypeEnum.DELETE.getId());
                    });

                    ViewUtils.hide(holder.btn2);
                } else {
                    ViewUtils.hide(holder.btn1);
                    ViewUtils.hide(holder.btn2);
                }
                break;
            // Behaves like the 10 and 14 branch above, except that btn2's text is also cleared
            // before it is hidden.
            case 20: // 订单完成
            case 21: // 超时自动退款
                // 隐藏其它按钮，显示删除按钮
                if (showDeleteBtn) {
                    holder.btn1.setText("删除订单");
                    ViewUtils.show(holder.btn1);
                    holder.btn1.setOnClickListener(v -> {
                        onClickListener.onBtnClick(data, OrderOpTypeEnum.DELETE.getId());
                    });

                    holder.btn2.setText("");
                    ViewUtils.hide(holder.btn2);
                } else {
                    ViewUtils.hide(holder.btn1);
                    ViewUtils.hide(holder.btn2);
                }
                break;
            case 15: // 待服务
                holder.btn1.setText("退款");
                ViewUtils.show(holder.btn1);
                holder.btn1.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.REFUND.getId());
                });
                holder.btn2.setText("");
                ViewUtils.hide(holder.btn2);
                break;
            default:
                ViewUtils.hide(holder.btn1);
                ViewUtils.hide(holder.btn2);
                break;
        }
    }

    /**
     * Reports a DELETE operation for the given record to the listener.
     */
    private void onGuidanceDeleteClick(UnifiedOrderInfo data, View v) {
        onClickListener.onBtnClick(data, OrderOpTypeEnum.DELETE.getId());
    }

    /**
     * Reads the goods type once and branches on it. Physical prizes follow the same address,
     * details and logistics flow as exchange rows. Member and coin prizes offer a LOOK action,
     * preceded by delete when enabled, and any other type offers delete or nothing. The physical
     * and member branches set btn2's background here, since onBindViewHolder leaves btn2 alone for
     * prize rows.
     */
    private void bindUiForPrize(UnifiedOrderInfo data, final ExchangeViewHolder holder) {
        int goodsType = data.getSnapshotMap().getType();
        String img = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(data.getThumbImg());
        ImageLoader.loadFillet20(context, img, holder.thumb);
        holder.name.setText(data.getTitle());
        holder.price.setText(getPriceTxt(data.getOriginalPrice()));

        // Non-physical prize types get a fixed redeemed label from getExchangeOrderStatusText, so
        // only physical prizes show a status-dependent label.
        String statusTxt = getExchangeOrderStatusText(data.getOrderStatus(), goodsType);
        holder.status.setText(statusTxt);

        if (GoodsTypeEnum.isCommodity(goodsType)) {

            if (data.getOrderStatus() == 0) {
                ViewUtils.hide(holder.btn1);
                holder.btn2.setText("填写收货地址");
                ViewUtils.show(holder.btn2);
                holder.btn2.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.UPDATE_ADDRESS.getId());
                });
            } else if (1 == data.getOrderStatus()) {
                // 隐藏其它按钮
                holder.btn1.setText("查看详情");
                ViewUtils.show(holder.btn1);
                holder.btn1.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.DETAIL.getId());
                });
                ViewUtils.hide(holder.btn2);

            } else if (2 == data.getOrderStatus()) {
                if (showDeleteBtn) {
                    holder.btn1.setText("删除订单");
                    ViewUtils.show(holder.btn1);
                    holder.btn1.setOnClickListener(v -> {
                        onClickListener.onBtnClick(data, OrderOpTypeEnum.DELETE.getId());
                    });

                    holder.btn2.setText("物流信息");
                    ViewUtils.setBackground(holder.btn2, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_c3a971), ThemeHelper.getColor(R.color.color_c3a971), 5));
                    ViewUtils.show(holder.btn2);
                    holder.btn2.setOnClickListener(v -> {
                        onClickListener.onBtnClick(data, OrderOpTypeEnum.EXPRESS_INFO.getId());
                    });
                } else {
                    holder.btn1.setText("物流信息");
                    ViewUtils.show(holder.btn1);
                    holder.btn1.setOnClickListener(v -> {
                        onClickListener.onBtnClick(data, OrderOpTypeEnum.EXPRESS_INFO.getId());
                    });
                    ViewUtils.hide(holder.btn2);
                }
            } else {
                ViewUtils.hide(holder.btn1);
                ViewUtils.hide(holder.btn2);
            }
        } else if (GoodsTypeEnum.isMemberPrize(goodsType)) {
            //兑换成会员
            if (showDeleteBtn) {

                holder.btn1.setText("删除订单");
                ViewUtils.show(holder.btn1);
                holder.btn1.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.DELETE.getId());
                });

                holder.btn2.setText("查看会员");
                ViewUtils.setBackground(holder.btn2, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_c3a971), ThemeHelper.getColor(R.color.color_c3a971), 5));
                ViewUtils.show(holder.btn2);
                holder.btn2.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.LOOK.getId());
                });
            } else {
                // Without delete, the view-membership action moves to btn1 and btn2 is hidden.
                holder.btn1.setText("查看会员");
                ViewUtils.show(holder.btn1);
                holder.btn1.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.LOOK.getId());
                });
                ViewUtils.hide(holder.btn2);
            }
        } else if (GoodsTypeEnum.isEDCoinPrize(goodsType)) {
            //兑换成e德币
            if (showDeleteBtn) {
                holder.btn1.setText("删除订单");
                ViewUtils.show(holder.btn1);
                holder.btn1.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.DELETE.getId());
                });

                holder.btn2.setText("查看e德币");
                ViewUtils.show(holder.btn2);
                holder.btn2.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.LOOK.getId());
                });
            } else {
                holder.btn1.setText("查看e德币");
                ViewUtils.show(holder.btn1);
                holder.btn1.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.LOOK.getId());
                });
                ViewUtils.hide(holder.btn2);
            }
        } else {
            if (showDeleteBtn) {
                holder.btn1.setText("删除订单");
                ViewUtils.show(holder.btn1);
                holder.btn1.setOnClickListener(v -> {
                    onClickListener.onBtnClick(data, OrderOpTypeEnum.DELETE.getId());
                });

                ViewUtils.hide(holder.btn2);
            } else {
                // 隐藏其它按钮
                ViewUtils.hide(holder.btn1);
                ViewUtils.hide(holder.btn2);
            }
        }
    }

    /**
     * 返回 2位小数点格式的金额字符串
     *
     * @param cent 单位 分
     */
    private String getPriceTxt(int cent) {
        // Amounts arrive as integer cents and are divided by 100.0, then formatted with two
        // decimals: 1999 becomes 19.99, 5 becomes 0.05 and -150 becomes -1.50. String.format uses
        // the device's default locale, so some locales print a comma as the decimal separator.
        double yuan = cent / 100.0;
        String format = "%.2f";
        return String.format(format, yuan);
    }


    /**
     * 根据订单状态显示 文字状态
     */
    private String getOrderStatusText(int orderStatus, int orderType) {
        // The array index is the status code. Index 0 is awaiting payment, 6 awaiting use, 15
        // awaiting service, 20 order completed and 21 automatic refund after timeout. Codes 22 to
        // 30 map to empty strings, so the table has 31 entries.
        String[] statuses = new String[]{
                "待付款",
                "待发货",
                "待收货",
                "待收货",
                "待评价",
                "交易成功",
                "待使用",
                "退货中",
                "商户拒绝退货",
                "售后中",
                "交易关闭",
                "申请退款",
                "退款中",
                "退货中",
                "退款成功",
                "待服务",
                "医生拒绝订单",
                "处理中",
                "订单完成",
                "待评价",
                "订单完成",
                "超时自动退款",
                "", "", "", "", "", "", "", "", ""
        };
        // The bounds check returns an empty string instead of throwing
        // ArrayIndexOutOfBoundsException. For example, status -1 or 35 leaves the label blank.
        if (orderStatus >= 0 && orderStatus < statuses.length) {
            return statuses[orderStatus];
        }
        return "";
    }


    /**
     * 兑换订单用的状态文字
     */
    private String getExchangeOrderStatusText(int orderStatus, int goodsType) {
        // Every goods type that GoodsTypeEnum.isCommodity rejects reads as redeemed, whatever its
        // status; only physical goods use the status table.
        if (!GoodsTypeEnum.isCommodity(goodsType)) {
            return "已兑换";
        }
        // Same table as getOrderStatusText except index 0, which reads as awaiting confirmation of
        // a shipping address instead of awaiting payment, matching the address button exchange and
        // prize binders show for status 0.
        String[] statuses = new String[]{
                "待确认收货地址",
                "待发货",
                "待收货",
                "待收货",
                "待评价",
                "交易成功",
                "待使用",
                "退货中",
                "商户拒绝退货",
                "售后中",
                "交易关闭",
                "申请退款",
                "退款中",
                "退货中",
                "退款成功",
                "待服务",
                "医生拒绝订单",
                "处理中",
                "订单完成",
                "待评价",
                "订单完成",
                "超时自动退款",
                "", "", "", "", "", "", "", "", ""
        };
        if (orderStatus >= 0 && orderStatus < statuses.length) {
            return statuses[orderStatus];
        }
        return "";
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never calls getItemViewType or
        // onBindViewHolder on it.
        return records == null ? 0 : records.size();
    }

    /**
     * onItemClick fires for a tap on the row card, and onBtnClick fires for a button tap with op
     * set to an OrderOpTypeEnum id such as CANCEL, PAY, DELETE, REFUND, CHAT or LOOK.
     */
    public interface OnClickListener {
        void onItemClick(UnifiedOrderInfo data);

        void onBtnClick(UnifiedOrderInfo data, int op);
    }

    /**
     * Replaces the single listener. Lambdas attached during earlier binds read this field at tap
     * time, so taps on rows already on screen also reach the new listener.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Views shared by every order layout. Each layout inflated in onCreateViewHolder must contain
     * order_item, order_tv_1 and order_tv_2, because the card and button backgrounds are applied
     * to them on every row. Thumbnail, name, status and price are also filled by every binder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView thumb;
        TextView status;
        TextView name;
        TextView price;
        RelativeLayout btns_rl;
        TextView btn1;
        TextView btn2;
        LinearLayout item;

        public ViewHolder(View view) {
            super(view);
            thumb = view.findViewById(R.id.thumb_image);
            status = view.findViewById(R.id.status_tv);
            name = view.findViewById(R.id.goods_name_tv);
            price = view.findViewById(R.id.this_money_tv);
            btns_rl = view.findViewById(R.id.btns_rl);
            btn1 = view.findViewById(R.id.order_tv_1);
            btn2 = view.findViewById(R.id.order_tv_2);
            item = view.findViewById(R.id.order_item);
        }
    }

    /**
     * Adds the three text views consult rows fill from the snapshot: organization name, doctor
     * title and the user's question.
     */
    public static class ConsultViewHolder extends ViewHolder {
        TextView hospital_name_tv;
        TextView title_tv;
        TextView ill_info_tv;

        public ConsultViewHolder(View view) {
            super(view);
            hospital_name_tv = view.findViewById(R.id.hospital_name_tv);
            title_tv = view.findViewById(R.id.title_tv);
            ill_info_tv = view.findViewById(R.id.ill_info_tv);
        }
    }

    /**
     * Adds the quantity view looked up at numb_all, for the exchange, guidance and prize layouts.
     */
    public static class ExchangeViewHolder extends ViewHolder {
        TextView count;

        public ExchangeViewHolder(View view) {
            super(view);
            count = view.findViewById(R.id.numb_all);
        }
    }

    /**
     * Adds subtitle, quantity and paid-price views. Media and knowledge binders hide the subtitle,
     * and the meeting and precise binders leave the paid price unset.
     */
    public static class CommodityViewHolder extends ViewHolder {
        TextView subName;
        TextView count;
        TextView actual_money;

        public CommodityViewHolder(View view) {
            super(view);
            subName = view.findViewById(R.id.goods_sub_name_tv);
            count = view.findViewById(R.id.numb_all);
            actual_money = view.findViewById(R.id.actual_money);
        }
    }
}
