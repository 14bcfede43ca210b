/*
 * Shows the result of a prize-code lookup: the BindResp passed in the "bind_data" extra fills a
 * goods list, a status line and the bottom buttons, and may open a winning or non-winning dialog.
 * initData hands it to bindTicket, which fills two lists. confirmCommandies feeds the displayed
 * list; allCommandies holds only the entries whose type is 0 or 65536, and the exchange button
 * passes those to the order confirmation screen. Both dialogs scroll a winner list with no end by
 * calling play again on each scroll state change, through the shared layoutManager and currentInt
 * counter.
 */
package prize.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.me.MeUnifiedOrderActivity;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.utils.ToastUtil;
import cn.com.jalvevex.view.dialog.ShoppingDialog;

import java.util.ArrayList;
import java.util.List;

import prize.PrizeOrderConfimActivity;
import prize.StrUtil;
import prize.adapter.ExchangeGoodsAdapter;
import prize.bean.BindResp;
import prize.bean.ConfirmCommandy;
import prize.bean.ExchangeInfo;
import prize.bean.PrizeInfo;
import prize.bean.Winner;

public class QRSearchResultActivity extends BaseActivity {
    @BindView(R.id.goods_list)
    RecyclerView recyclerView;
    @BindView(R.id.note_text_ll)
    LinearLayout note_text_ll;
    @BindView(R.id.note_text)
    TextView note_text;
    @BindView(R.id.prize_statu_text)
    TextView statu;
    @BindView(R.id.prize_to_home_btn)
    TextView toHome;
    @BindView(R.id.prize_servie_btn)
    TextView service;
    @BindView(R.id.to_exchange)
    TextView exchange;
    @BindView(R.id.exchange_statu)
    LinearLayout statuArea;
    @BindView(R.id.get_price_alert) RelativeLayout winPriceAlert;
    @BindView(R.id.bottom_area)
    LinearLayout bottomArea;
    /**
     * Adapter over confirmCommandies, so items added to that list appear only after
     * notifyDataSetChanged.
     */
    ExchangeGoodsAdapter exchangeGoodsAdapter;
      BindResp bindResp=null;
    /**
     * True when the commodity or prize status is -2; the exchange button then opens the order flow
     * instead of closing the screen.
     */
    private boolean needAddress=true;
    /**
     * Set by bindTicket before showPrizeDetail runs; when true, showPrizeDetail leaves the status
     * text that setExchangeData wrote.
     */
    private boolean hasExchangeCommodity=false;
    /**
     * Every exchange entry plus a present winning prize, shown in the goods list.
     */
    ArrayList<ConfirmCommandy> confirmCommandies=new ArrayList<>();
    /**
     * Only entries of type 0 or 65536, sent as the "commandys" extra when exchanging.
     */
    ArrayList<ConfirmCommandy> allCommandies=new ArrayList<>();

    //重写linearlytoutmanage 的scrooll类
    LinearLayoutManager layoutManager=new LinearLayoutManager(this) {
        // Shared by both winner dialogs; its scroller is started after super's and takes over, so
        // every play step uses the speed and alignment below.
        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            super.smoothScrollToPosition(recyclerView, state, position);
            LinearSmoothScroller smoothScroller=
                    new LinearSmoothScroller(QRSearchResultActivity.this) {
                        @Override
                        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                            // Milliseconds per pixel scale with density: at 480 dpi this is
                            // 15000/480 = 31.25 ms per pixel, a slow crawl.
                            return 15000f/displayMetrics.densityDpi;
                        }

                        @Override
                        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                            // Moves the target item's start edge onto the list's start edge, so
                            // each step lines up the next winner at the top.
                            return boxStart-viewStart;
                        }
                    };
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    };
    @Override
    protected void updateTheme() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_qrsearch_result;
    }

    @Override
    protected String initTitle() {
        return "查询结果";
    }

    @Override
    protected void initEvent() {

        Intent intent=getIntent();
        if(intent!=null){
            Bundle bundle=intent.getExtras();
            if(bundle!=null){
                bindResp = (BindResp) bundle.getSerializable("bind_data");
            }
        }

        toHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                constactServer(123);
            }
        });
        // A plain manager, not the slow-scrolling field, which is only used by the dialogs.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        exchangeGoodsAdapter=new ExchangeGoodsAdapter(this,confirmCommandies);
        recyclerView.setAdapter(exchangeGoodsAdapter);
        //全部兑换 没有收货地址 统一兑换流程
        exchange.setOnClickListener(new View.OnClickListener() {
            // Without an address step the button reads "确定" and just closes; otherwise it needs at
            // least one entry in allCommandies, or it shows a toast and stays.
            @Override
            public void onClick(View view) {
                if(!needAddress){
                    finish();
                }else{
                    if(allCommandies.size()==0){
                        ToastUtil.getInstance().showToast("没有实物奖品可兑换");

                        return ;
                    }
                    Intent intent=new Intent(QRSearchResultActivity.this,PrizeOrderConfimActivity.class);
                    intent.putExtra("commandys", allCommandies);
                    // Tells the confirmation screen it was opened from this lookup.
                    intent.putExtra("from",1);
                    startActivity(intent);
                }
            }
        });
    }
    /**
     * Writes the exchange part first, then the prize part, and calls notifyDataSetChanged last so
     * entries added in showPrizeDetail are shown too.
     */
    private void bindTicket(BindResp bindResp){
         //是否含有红包和卡券
        List<ExchangeInfo> exchangeInfo1 = bindResp.getExchangeInfo();
        if(exchangeInfo1==null||exchangeInfo1.size()==0){
            hasExchangeCommodity=false;
        }else {
            setExchangeData(bindResp,exchangeInfo1);
            confirmCommandies.addAll(exchangeInfo1);
            for(ExchangeInfo info:exchangeInfo1){
                  // Two type codes qualify for the exchange flow; other exchange entries are only
                  // listed.
                  if(info.getExchangeInfo().getType()==0
                          ||info.getExchangeInfo().getType()==65536){
                       allCommandies.add(info);
                  }
            }
            hasExchangeCommodity=true;
        }
        // Either status being -2 keeps the address flow; any other pair, such as prize 1 and
        // commodity 0, makes the button a plain close.
        if(bindResp.getCommodityStatus()==-2
                ||bindResp.getPrizeStatus()==-2){
            needAddress=true;
        }else{
            needAddress=false;
            exchange.setText("确定");
        }
        //判断奖品状态
        showPrizeDetail(bindResp);
        exchangeGoodsAdapter.notifyDataSetChanged();
        bottomArea.setVisibility(View.VISIBLE);
        note_text_ll.setVisibility(View.VISIBLE);
    }

    /**
     * Maps prize status to dialog and text. The Integer is unboxed by the switch, so it must be
     * non-null. With status 0 the default "待抽奖" stays.
     */
    private void showPrizeDetail(BindResp bindResp) {
        PrizeInfo prizeInfo = bindResp.getPrizeInfo();
        List<Winner> winner = bindResp.getWinner();

        String statutxt="待抽奖";
        Integer prizeStatus = bindResp.getPrizeStatus();
        switch (prizeStatus) {
            //未中奖
            case -3: {
                // Opens the no-win dialog, whose buttons close this screen as well.
                nowinPrizeShow(prizeInfo,winner);
                statutxt="未中奖";
            }break;
            case -2:
            case 1: {
                // Adds the prize only when it carries details; the winning dialog is shown either
                // way.
                if(prizeInfo.getPrizeInfo()!=null){
                    confirmCommandies.add(prizeInfo);
                    if(prizeInfo.getPrizeInfo().getType()==0
                            ||prizeInfo.getPrizeInfo().getType()==65536){
                        allCommandies.add(prizeInfo);
                    }
                }
                winPrizeShow(prizeInfo, winner);
                if(1==prizeStatus){
                    statutxt="已抽奖";
                }else{
                    statutxt="待填写收货地址";
                }
            }
                break;
            case -1: {
                Log.d("=====", "不可兑换/抽奖");
                statutxt="";
            }
            break;
            case 0: {
                //// 待抽
                ToastUtil.getInstance().showToast("待抽奖");

            }
            break;
            default:
                ToastUtil.getInstance().showToast("抽奖异常");
                // Closes the screen for any unknown status; the text is blanked so it is not
                // written.
                finish();
                statutxt="";
        }
        // Exchange data already set the status line, so the prize text is only used when there is
        // none.
        if(!hasExchangeCommodity&&!TextUtils.isEmpty(statutxt)){
            statu.setText(statutxt);
        }

    }

    private void  nowinPrizeShow(PrizeInfo data,List<Winner> winnerslist) {
        // Full-screen dialog that touches outside cannot close.
        final android.app.AlertDialog dlg = new android.app.AlertDialog.Builder(this,R.style.full_screen).create();
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.no_win_prize_dialog_layout);
        final RecyclerView winnerlist = (RecyclerView) window.findViewById(R.id.winners_list);
        //得到中奖人列表 然后滚动显示中奖人

        winnerlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Each scroll state change, including the end of a scroll, starts the next step,
                // so the list keeps advancing while the dialog is open.
                play(winnerlist);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        winnerlist.setLayoutManager(layoutManager);
        WinnerAdaper winnerAdaper = new WinnerAdaper(winnerslist);
        winnerlist.setAdapter(winnerAdaper);
        // First step that starts the chain.
        play(winnerlist);


        ImageView dissmiss = (ImageView) window.findViewById(R.id.prize_win_page_dissmiss);
        ImageView byeBye = (ImageView) window.findViewById(R.id.bye_bye);
        dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
                finish();
            }
        });
        byeBye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
                finish();
            }
        });

    }

    /**
     * Same scrolling list as the no-win dialog, plus the prize value and name. Its close button
     * dismisses only the dialog and keeps this screen.
     */
    private void winPrizeShow(final PrizeInfo data,List<Winner> winnerslist) {

        final android.app.AlertDialog dlg = new android.app.AlertDialog.Builder(this,R.style.full_screen).create();
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.win_prize_dialog_layout);
        final RecyclerView winnerlist = (RecyclerView) window.findViewById(R.id.winners_list);
        winnerlist.setHasFixedSize(true);
        //得到中奖人列表 然后滚动显示中奖人

        winnerlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                play(winnerlist);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        winnerlist.setLayoutManager(layoutManager);
        WinnerAdaper winnerAdaper = new WinnerAdaper(winnerslist);
        winnerlist.setAdapter(winnerAdaper);
        play(winnerlist);

        TextView prizeValue = (TextView)window.findViewById(R.id.prize_value);
        TextView  prizeName = (TextView) window.findViewById(R.id.prize_commondy_name);
        if(data.getPrizeInfo()!=null){
            // Price is in cents and divided as a float: 1999 shows "价值¥19.99元", 500 shows
            // "价值¥5.0元".
            prizeValue.setText("价值¥"+data.getPrizeInfo().getPrice().intValue()/100f+"元");
            prizeName.setText(data.getPrizeInfo().getCommodityName());
        }
        ImageView gotodinly = (ImageView) window.findViewById(R.id.to_prize_list);
        ImageView dissmiss = (ImageView) window.findViewById(R.id.prize_win_page_dissmiss);
        gotodinly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the orders screen without dismissing the dialog.
                Intent intent=new Intent(QRSearchResultActivity.this,MeUnifiedOrderActivity.class);
                startActivity(intent);
            }
        });
        dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });


    }
    //中奖列表滚动播放
    private class WinnerAdaper  extends RecyclerView.Adapter<WinnerAdaper.Holder>{
        /**
         * Copy of the given winners; a null list would fail in addAll.
         */
        List<Winner> winne = new ArrayList<>();
        public WinnerAdaper(List<Winner> winnerslist){
             winne.addAll(winnerslist);
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View inflate = LayoutInflater.from(QRSearchResultActivity.this).inflate(R.layout.winner_item_layoutt, viewGroup,false);
            return new Holder(inflate);
        }

        @Override
        public void onBindViewHolder(Holder holder, int i) {
            // Wraps the position onto the real list: with 3 winners, position 7 binds winner 1.
            final Winner winner = winne.get(i % winne.size());

            // Shown as a relative time ten seconds before the stored millisecond timestamp.
            CharSequence time = DateUtils.getRelativeTimeSpanString(winner.getTimestamp()-10000L);
            Log.d("=====",winner.getTimestamp()+"----"+ time);
            holder.prizeGoods.setText(winner.getTelephone()+"抽取了"+winner.getPrizeName());
            holder.time.setText(time);
        }

        @Override
        public int getItemCount() {
            // 没有中奖人时不循环显示
            return winne.isEmpty() ? 0 : Integer.MAX_VALUE;
        }
        /**
         * Holds the two text views of one winner row.
         */
        class Holder extends RecyclerView.ViewHolder {
            TextView prizeGoods,time;
            public Holder(View inflate) {
                super(inflate);
                prizeGoods = (TextView)inflate. findViewById(R.id.prize_goods);
                // The time view id comes from the com.necer library's R class, not the app's.
                time = (TextView) inflate.findViewById(com.necer.R.id.time);
            }
        }
    }
    /**
     * Shared by both dialogs and never reset, so a later dialog continues from the count reached
     * before.
     */
    int currentInt=0;
    private void play( RecyclerView recyclerView) {
            currentInt =  currentInt+1;
           // Scrolls one item further each call, and the adapter's wrapping turns it into an
           // endless loop.
           recyclerView.smoothScrollToPosition(currentInt);
    }


    /**
     * Picks the status code to show: -2 if either the prize or commodity status is -2, else the
     * commodity status. Prize -2 with commodity 3 gives -2.
     */
    private void setExchangeData(BindResp bindResp, List<ExchangeInfo> exchangeInfo) {
         Integer commodityStatus = bindResp.getCommodityStatus();
         Integer s;
        if(bindResp.getPrizeStatus()==-2||commodityStatus==-2){
            s=-2;
        }else{
              s=commodityStatus;
        }
        statuArea.setVisibility(View.VISIBLE);
       String  exchangeStatutxt = StrUtil.getExchangeStatutxt(s,null);
        statu.setText(exchangeStatutxt);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Does nothing when the "bind_data" extra was absent, leaving the list and bottom area
        // hidden.
        if(bindResp!=null){
            bindTicket(bindResp);
        }
    }
    /**
     * 联系商家电话
     */
    private void constactServer(final long phone) {

        // Confirm opens the dialer with the number filled in; ACTION_DIAL does not place the call
        // itself.
        ShoppingDialog dialog = new ShoppingDialog(QRSearchResultActivity.this);
        dialog.setCustomTopText("联系商家");
        dialog.setCustomText("电话:" + phone);
        dialog.setConfirmText("拨打电话");
        dialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
            @Override
            public void onConfirm(View view, ShoppingDialog dialog) {

                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                // Starts the dialer in a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }

            @Override
            public void onCancel(View view, ShoppingDialog dialog) {
            }

            @Override
            public void onDismiss(ShoppingDialog dialog) {
            }
        }).show();
    }

}
