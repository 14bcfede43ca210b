/*
 * Runs the redeem screen for a scanned prize QR code. The scanned URL is split into a batch id
 * and, when present, a ticket code; when only the batch id is found, the user must type the code
 * as a password. On start, queryTicket loads the batch's goods list or prize image together with
 * usage notes. The button sends batchId and ticketCode to bindTicket, whose reply either opens
 * QRSearchResultActivity or shows a status message, and then closes the screen. The two ids and
 * the goods list are shared between the click listener and the network callbacks.
 */
package prize.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.QRCodeUtils;
import cn.com.jalvevex.utils.ToastUtil;
import cn.com.jalvevex.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import prize.adapter.ExchangeGoodsAdapter;
import prize.bean.BindResp;
import prize.bean.ConfirmCommandy;
import prize.bean.ExchangeInfo;
import prize.bean.ExchangeInfoEntity;
import prize.bean.QueryTicketResp;

/**
 * 扫码兑奖二维码页面
 * 兑奖页面
 */
public class BindTicketActivity extends BaseActivity {

    /**
     * Batch id taken from the scanned URL; it is sent as "batchId" when binding and as "id" when
     * querying the batch.
     */
    private String batchId = "";
    /**
     * Ticket code from the URL or, when the URL had none, the typed password from the first click
     * that gives a non-empty value. While it is empty, the screen uses the password variant of the
     * notes and the shorter image height.
     */
    private String ticketCode = "";
    @BindView(R.id.goods_list)
    RecyclerView recyclerView;

    @BindView(R.id.query_prize_result)
    Button prizeResult;

    @BindView(R.id.prize_note_ll)
    LinearLayout prize_note_ll;

    @BindView(R.id.password_ll)
    LinearLayout password_ll;

    @BindView(R.id.password_et)
    EditText password_et;

    @BindView(R.id.password_note)
    LinearLayout password_note;

    @BindView(R.id.prize_pool_img)
    ImageView prize_pool_img;

    @BindView(R.id.note_text_1)
    TextView note_text_1;

    @BindView(R.id.prize_note_text_2)
    TextView prize_note_text_2;


    private boolean hasCommodity = true;

    /**
     * Backing list handed to the adapter. Each network response clears it and only queryTicket
     * refills it, so notifyDataSetChanged has to follow any change for the list view to match.
     */
    ArrayList<ConfirmCommandy> confirmCommandies = new ArrayList<>();
    ArrayList<ConfirmCommandy> allCommandies = new ArrayList<>();
    ExchangeGoodsAdapter exchangeGoodsAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_bind_ticket;
    }

    @Override
    protected String initTitle() {
        return "抽奖兑换";
    }


    /**
     * Parses the launch intent and wires up the button and the list. The adapter built here must
     * exist before queryTicket's response arrives, because that callback notifies it.
     */
    @Override
    protected void initEvent() {

        Intent intent = getIntent();
        if (intent != null) {
            String url = intent.getStringExtra("url");
            Log.d("=====", "url:" + url);
            // A two-element result carries batch and ticket. A one-element result carries only the
            // batch, so the password row and its note are shown. Any other length leaves both ids
            // empty.
            String[] result = QRCodeUtils.getBatchAndTicket(url);
            int length = result.length;
            for (int i = 0; i < length; i++) {
                Log.d("=====", result[i] + "\n");
            }
            if (result.length == 2) {
                batchId = result[0];
                ticketCode = result[1];
                Log.d("=====", "batchId:" + result[0] + "--ticketCode:" + result[1]);
            } else if (result.length == 1) {
                batchId = result[0];
                password_ll.setVisibility(View.VISIBLE);
                password_note.setVisibility(View.VISIBLE);
                Log.d("=====", "batchId:" + result[0] + "--无密码");
            }
        }


        prizeResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Spaces are stripped from the typed password, so "12 34" is sent as "1234". The
                // code is stored in ticketCode, so later clicks reuse it without reading the field
                // again.
                if (TextUtils.isEmpty(ticketCode)) {
                    ticketCode = password_et.getText().toString().replace(" ", "");
                    if (TextUtils.isEmpty(ticketCode)) {
                        MyToast.showToast("请输入密码");
                        return;
                    }
                }
                bindTicket();//绑定兑奖卷

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        exchangeGoodsAdapter = new ExchangeGoodsAdapter(this, confirmCommandies);
        recyclerView.setAdapter(exchangeGoodsAdapter);
    }


    /**
     * Binds the ticket to the current account through ApiOne.bindTicket. Every outcome, success or
     * error, ends by closing this screen. A ticketStatus of 1 also opens QRSearchResultActivity
     * with the BindResp under the key "bind_data".
     */
    private void bindTicket() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("batchId", batchId);
        params.put("ticketCode", ticketCode);
        ApiOne.bindTicket(TAG_ACTIVITY, params, new NetCallback<BaseResponseBean<BindResp>>() {
            @Override
            public BaseResponseBean<BindResp> parseNetworkResponse(String s) throws Exception {
                BaseResponseBean<BindResp> baseResponseBean = null;
                // If the data part does not parse as BindResp, the body is parsed again with a
                // String data type, so the code and message can still be read.
                try {
                    baseResponseBean = GsonUtils.GsonToNetObject(s, BindResp.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    baseResponseBean = GsonUtils.GsonToNetObject(s, String.class);
                }
                return baseResponseBean;
            }

            @Override
            public void onError(Call call, Exception e) {
                ToastUtil.getInstance().showToast("绑定失败");
                finish();
            }

            @Override
            public void onResponse(BaseResponseBean<BindResp> response) {
                confirmCommandies.clear();
                if (response.getCode() == 0) {
                    BindResp resp = response.getData();
                    Integer ticketStatus = resp.getTicketStatus();
                    // Status 1 means the ticket can be redeemed and -1 means this user already
                    // redeemed it. Other values map to the messages in the switch below, and
                    // unknown ones are shown as an abnormal ticket state.
                    if (ticketStatus == 1) {
                        //正常兑奖
                        GsonUtils.GsonString(resp);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bind_data", resp);
                        toOtherActivity(QRSearchResultActivity.class, bundle);
                    } else if (ticketStatus == -1) {
                        ToastUtil.getInstance().showToast("您已兑换该奖券");
                        Integer commodityStatus = resp.getCommodityStatus();
                        Integer integerPrizeStatus = resp.getPrizeStatus();
                        if (commodityStatus != null && -2 == commodityStatus) {
                            if (resp.getExchangeInfo() != null && resp.getExchangeInfo().size() > 0) {
                                for (ExchangeInfo exchangeInfo : resp.getExchangeInfo()) {
                                    if (exchangeInfo != null && exchangeInfo.getSendStatus() != null) {
                                        int sendStatus = exchangeInfo.getSendStatus();
                                    }
                                }
                            }
                        }
                    } else {
                        String content = "";
                        switch (ticketStatus) {
                            case 0:
                                content = "券码无效";
                                break;
                            case -1:
                                content = "您已兑换该奖券";
                                break;
                            case -2:
                                content = "兑换券已被使用";
                                break;
                            case -3:
                                content = "兑换券暂未启用";
                                break;
                            default:
                                content = "券码状态异常";
                                break;
                        }
                        ToastUtil.getInstance().showToast(content);
                    }

                } else if (response.getCode() == 10048) {
                    MyToast.showToast("您今日扫码次数已超出限制，扫码功能被冻结一天，请明天再试！");
                } else {
                    MyToast.showToast(response.getMsg());
                }
                // Reached for every server code, so the screen closes after any reply.
                finish();
            }
        });
    }


    /**
     * Loads the batch's prize image into prize_pool_img. The view is made visible even on a
     * network error or when the data is empty.
     */
    private void queryImgOfBatch() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", batchId);
        ApiOne.queryImgOfBatch(TAG_ACTIVITY, params, new NetCallback<BaseResponseBean<String>>() {
            @Override
            public BaseResponseBean<String> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, String.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                prize_pool_img.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(BaseResponseBean<String> response) {
                confirmCommandies.clear();
                if (response.getCode() == 0) {
                    String data = response.getData();
                    if (!TextUtils.isEmpty(data)) {
                        String url = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(data);
                        int width = ViewUtils.getScreenWidth(BindTicketActivity.this);
                        int height = ViewUtils.getScreenHeight(BindTicketActivity.this);
                        // Height is 60% of the screen without a ticket code and 70% with one,
                        // leaving room for the password row. For example, a 1080x2000 screen gives
                        // a target of 972x1200 or 972x1400, the width being 90% of the screen.
                        if (TextUtils.isEmpty(ticketCode)) {
                            height = height * 6 / 10;
                        } else {
                            height = height * 7 / 10;
                        }
                        ImageLoader.load(BindTicketActivity.this, url, prize_pool_img, width * 9 / 10, height);
                    }
                }
                prize_pool_img.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Fetches the batch by id and picks one of three layouts. A non-empty exchangeInfo gives a
     * goods list with notes. No goods but a non-zero hasPrize gives a scaled prize image with
     * notes. Otherwise the screen shows a toast and closes.
     */
    private void queryTicket() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", batchId);
        ApiOne.queryTicket(TAG_ACTIVITY, params, new NetCallback<BaseResponseBean<QueryTicketResp>>() {
            @Override
            public BaseResponseBean<QueryTicketResp> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, QueryTicketResp.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast("网络错误，请稍后重试！");
                finish();

            }

            @Override
            public void onResponse(BaseResponseBean<QueryTicketResp> response) {
                confirmCommandies.clear();
                // A non-zero code or null data leaves the screen as it is, with nothing shown or
                // closed.
                if (response.getCode() == 0) {
                    QueryTicketResp data = response.getData();
                    if (null != data) {
                        List<ExchangeInfoEntity> exchangeInfo = data.getExchangeInfo();
                        String thumbImg = data.getThumbImg();
                        Integer hasPrize = data.getHasPrize();
                        if (exchangeInfo != null && exchangeInfo.size() > 0) {
                            for (ExchangeInfoEntity info : exchangeInfo) {
                                // Each goods entry is wrapped with its ticket id, send status and
                                // status all set to zero.
                                ExchangeInfo exchangeInfo1 = new ExchangeInfo();
                                exchangeInfo1.setExchangeInfo(info);
                                exchangeInfo1.setTicketId(0l);
                                exchangeInfo1.setSendStatus(0);
                                exchangeInfo1.setStatus(0);
                                confirmCommandies.add(exchangeInfo1);
                            }
                            exchangeGoodsAdapter.notifyDataSetChanged();
                            recyclerView.setVisibility(View.VISIBLE);

                            String note = "1、点击“立即兑换”，将绑定本兑换券到当前账号。\n" +
                                    "2、兑换券一经绑定，不可解绑或更换绑定账号。\n" +
                                    "3、兑换物品可在”健康“-”我的订单“-”我的兑换“页面内查看。\n" +
                                    "4、中奖信息可在”健康“-”我的奖品“页面内查看。\n" +
                                    "5、不要兑换已被别人绑定的兑换券，否则绑定兑换券的功能会被冻结。\n";
                            // Without a ticket code, two password rules are added at the top of
                            // the notes, so the numbering runs to seven instead of five.
                            if (TextUtils.isEmpty(ticketCode)) {
                                note = "1、密码不包含空格。\n" +
                                        "2、密码输入错误超过一定次数，扫码兑换功能将被冻结，请谨慎操作。\n" +
                                        "3、点击“立即兑换”，将绑定本兑换券到当前账号。\n" +
                                        "4、兑换券一经绑定，不可解绑或更换绑定账号。\n" +
                                        "5、兑换物品可在”健康“-”我的订单“-”我的兑换“页面内查看。\n" +
                                        "6、中奖信息可在”健康“-”我的奖品“页面内查看。\n" +
                                        "7、不要兑换已被别人绑定的兑换券，否则绑定兑换券的功能会被冻结。\n";
                            }
                            note_text_1.setText(note);

                            // The prize note is shown only when the batch also has a prize.
                            if (hasPrize != 0) {
                                prize_note_text_2.setVisibility(View.VISIBLE);
                            }
                            password_note.setVisibility(View.VISIBLE);
                            return;
                        }
                        // Reached only when the batch has no goods to list; the notes here leave
                        // out the order and prize page hints.
                        if (hasPrize != 0) {
                            String url = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(thumbImg);
                            int width = ViewUtils.getScreenWidth(BindTicketActivity.this);
                            int height = ViewUtils.getScreenHeight(BindTicketActivity.this);
                            if (TextUtils.isEmpty(ticketCode)) {
                                height = height * 6 / 10;
                            } else {
                                height = height * 7 / 10;
                            }
                            ImageLoader.load(BindTicketActivity.this, url, prize_pool_img, width * 9 / 10, height);
                            prize_pool_img.setVisibility(View.VISIBLE);
                            if (TextUtils.isEmpty(ticketCode)) {
                                note_text_1.setText("1、密码不包含空格。\n" +
                                        "2、密码输入错误超过一定次数，扫码兑换功能将被冻结，请谨慎操作。\n" +
                                        "3、点击“立即兑换”，将绑定本兑换券到当前账号。\n" +
                                        "4、兑换券一经绑定，不可解绑或更换绑定账号。\n" +
                                        "5、不要兑换已被别人绑定的兑换券，否则绑定兑换券的功能会被冻结。\n");
                            } else {
                                note_text_1.setText("1、点击“立即兑换”，将绑定本兑换券到当前账号。\n" +
                                        "2、兑换券一经绑定，不可解绑或更换绑定账号。\n" +
                                        "3、不要兑换已被别人绑定的兑换券，否则绑定兑换券的功能会被冻结。\n");
                            }
                            if (hasPrize != 0) {
                                prize_note_text_2.setVisibility(View.VISIBLE);
                            }
                            password_note.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            // With neither goods nor a prize there is nothing to show, so a
                            // network error toast appears and the screen closes.
                            MyToast.showToast("网络错误，请稍后重试！");
                            finish();
                        }
                    }
                }
            }
        });
    }

    /**
     * Starts the batch query once the screen is set up; binding waits for the button.
     */
    @Override
    protected void initData() {
        queryTicket();
    }


    @Override
    protected void updateTheme() {

    }
}
