/*
 * Runs an Alipay payment for a membership and reacts to its outcome on the main thread. The
 * constructor stores the host Activity and an order string that has already been prepared.
 * startZfbPay calls PayTask.payV2 on a new thread and posts the result map to mHandler as an
 * SDK_PAY_FLAG message. The handler wraps the map in PayResult. On status "9000" it adds 99.0 to
 * the cached user's integral price, marks the user as VIP and saves the user through
 * SharedPreUtils. Every outcome ends by opening MemberCardRecordActivity.
 */
package cn.com.jalvevex.personal.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.personal.MemberCardRecordActivity;
import cn.com.jalvevex.personal.bean.UserInfo;
import cn.com.jalvevex.shopping.Bean.PayResult;
import cn.com.jalvevex.thydUtils.SharedPreUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class MemberPayActivity {
    private Activity mActivity;
    /**
     * Only message code the handler acts on; a message with any other what value falls through the
     * switch and is ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    private String mOrderInfo;

    public MemberPayActivity(Activity activity, String orderInfo) {
        mActivity = activity;
        mOrderInfo = orderInfo;
    }

    /**
     * 支付宝支付业务
     */
    public void startZfbPay() {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(mActivity);
                // 调用支付接口，获取支付结果
                Log.e("TAG",mOrderInfo);
                Map<String, String> result = alipay.payV2(mOrderInfo, true);
                Log.e("TAG",result.toString());

                // The result map travels as msg.obj, so the handler must cast it back to the same
                // Map type.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * the object must be created on the main thread for the Toast and startActivity calls below to
     * be allowed.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case SDK_PAY_FLAG:
                    // The cast holds because run() is the only place that sends SDK_PAY_FLAG to
                    // this private handler, and it always puts the result Map there.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();
                    // A single Intent serves all three branches, and each one targets the same
                    // screen, so the record screen opens whatever the status.
                    Intent intent = new Intent();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(mActivity, "支付成功",Toast.LENGTH_SHORT).show();
                        // The shared in-memory user is changed first and then written through
                        // SharedPreUtils, so both copies match; for example an integral price of
                        // 10.0 becomes 109.0 and isvip becomes 1.
                        UserInfo userInfo = CustomApplication.userInfo;
                        userInfo.setIntegralPrice(userInfo.getIntegralPrice()+99.0);
                        userInfo.setIsvip(1);
                        CustomApplication.userInfo = userInfo;
                        SharedPreUtils.getSharedPreUtils().setUserInfo(mActivity,userInfo);

                        intent.setClass(mActivity, MemberCardRecordActivity.class);
                        mActivity.startActivity(intent);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(mActivity, "支付结果确认中",Toast.LENGTH_SHORT).show();
                            intent.setClass(mActivity, MemberCardRecordActivity.class);
                            mActivity.startActivity(intent);

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(mActivity, "支付失败",Toast.LENGTH_SHORT).show();
                            intent.setClass(mActivity, MemberCardRecordActivity.class);
                            mActivity.startActivity(intent);
                        }
                    }
                    break;
            }
        }
    };

}
