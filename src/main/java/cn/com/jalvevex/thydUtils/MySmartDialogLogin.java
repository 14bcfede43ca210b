/*
 * Static helpers that build and show modal dialogs with the SmartDialog library: a phone login
 * with an SMS code, two confirmation dialogs that lead to MemberCardActivity, a points withdrawal
 * form, and a WebView dialog for a bundled asset page. Login runs from the login button's checks
 * to yanzehngmalogin, which saves the login result and adds a Bearer Authorization header to every
 * later OkGo request. It then calls getUserInfo, which saves the user and closes the dialog. The
 * send-code button calls sendSms, which on success disables the button and starts timeDown's
 * 120-second countdown. The static smartDialog field holds the most recently opened dialog, and
 * every cancel made through it acts on whatever that field holds at that moment.
 */
package cn.com.jalvevex.thydUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.R;
import cn.com.jalvevex.login.ClearEditText;
import cn.com.jalvevex.news.EnterBean;
import cn.com.jalvevex.personal.MemberCardActivity;
import cn.com.jalvevex.personal.bean.LoginParams;
import cn.com.jalvevex.personal.bean.SuccessBean;
import cn.com.jalvevex.personal.bean.UserInfo;

import com.cc.library.BaseSmartDialog;
import com.cc.library.BindViewListener;
import com.cc.library.OutsideClickListener;
import com.cc.library.SmartDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.regex.Pattern;

public class MySmartDialogLogin {

    /**
     * Shared by MiDialog, MiDialogHuiyuan, MiDialogGZ and MiDialogJf, and each of them overwrites
     * it. Button listeners and getUserInfo cancel through this field, so a response that arrives
     * after another dialog has opened closes the newer one. MiDialogXY uses its own local instance
     * and leaves this field unchanged.
     */
    private static SmartDialog smartDialog;
    /**
     * Starts at -100 and is replaced by the server's user id only when getUserInfo receives a
     * non-null result.
     */
    public static Integer USER_ID = -100;
    public static EnterBean enterBean;

    public static void MiDialog(final Context context) {

        // Dialog sizes are fractions of the screen in pixels, truncated by the int cast. On a
        // screen 2000 pixels tall, 0.42 gives a dialog height of 840.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        smartDialog = new SmartDialog();
        smartDialog.init(context).
                layoutRes(R.layout.dis_login).
                backgroundResEnable(true).
                animEnable(false).
                cancelVisible(true).
                cancelableOutside(true).
                gravity(Gravity.CENTER_VERTICAL).
                dialogHeight((int) (dm.heightPixels*0.42)).
                itemOrientation(LinearLayout.VERTICAL).
                bindViewListener(new BindViewListener() {
                    // Runs with the view inflated from dis_login, so every findViewById below must
                    // name an id from that layout.
                    @Override
                    public void bind(View view, final BaseSmartDialog dialog) {

                        final ClearEditText dialog_phone = (ClearEditText) view.findViewById(R.id.dialog_phone);
                        final ClearEditText dialog_phone_code_send = (ClearEditText) view.findViewById(R.id.dialog_phone_code_send);
                        RelativeLayout send_sms_code = (RelativeLayout) view.findViewById(R.id.dialog_send_sms_code);
                        final TextView dialog_getcodes = (TextView) view.findViewById(R.id.dialog_getcodes);

                        Button dialog_but_xyb = (Button) view.findViewById(R.id.dialog_but_xyb);

                        TextView tvUserAgreement=view.findViewById(R.id.dialog_yonghuxieyi);
                        TextView tvPrivacy=view.findViewById(R.id.dialog_yingshi);
                        // Final so the login click listener can read its state at the moment of
                        // the click. The change listener below does nothing, so the box only
                        // matters when the button is pressed.
                        final CheckBox dialog_login_checkbox=view.findViewById(R.id.dialog_login_checkbox);
                        dialog_login_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                            }
                        });

                        dialog_but_xyb.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                    // Trimmed before matching, so spaces around the number do not
                                    // make the pattern fail.
                                    String phone = dialog_phone.getText().toString().trim();
                                    // mobile phone number check
                                    Pattern pattern = Pattern.compile("^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])|(18[0-9])|(19[8|9]))\\d{8}$");
                                    java.util.regex.Matcher matcher = pattern.matcher(phone);
                                    String codeSend = dialog_phone_code_send.getText().toString().trim();
                                    // The phone must be one of the listed three-character prefixes
                                    // followed by eight digits, and the code must be exactly six
                                    // characters after trimming. For example, "13812345678" with
                                    // "123456" passes, while a five-character code goes to the
                                    // else branch.
                                    if (phone != null && !phone.isEmpty() && matcher.matches() && codeSend != null && codeSend.length() == 6) {
                                        // The agreement box is checked only after the format check
                                        // passes. An invalid number with the box unchecked
                                        // therefore still gets the format message.
                                        if(dialog_login_checkbox.isChecked()){

                                            // Only the code is passed through Uri.encode. The
                                            // phone goes in as typed, since the pattern above has
                                            // already limited its form.
                                            String url = "https://www.service.example/auth/phoneLogin?phone=" + phone + "&code=" + Uri.encode(codeSend);
                                            yanzehngmalogin(context, url, phone);
                                        }else{
                                            UTLIS.show("\u67e5\u770b\u5e76\u540c\u610f\u7528\u6237\u534f\u8bae\u53ca\u9690\u79c1\u653f\u7b56\u540e\u624d\u53ef\u767b\u5f55");
                                        }
                                    } else {
                                        UTLIS.show("\u767b\u5f55\u4fe1\u606f\u4e0d\u6b63\u786e\uff0c\u8bf7\u68c0\u67e5");
                                    }

                            }
                        });

                        // Requesting a code checks only the phone number, with the same pattern
                        // the login button uses.
                        send_sms_code.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String phone = dialog_phone.getText().toString().trim();
                                Pattern pattern = Pattern.compile("^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])|(18[0-9])|(19[8|9]))\\d{8}$");
                                java.util.regex.Matcher matcher = pattern.matcher(phone);
                                if (phone != null && !phone.isEmpty() && matcher.matches()) {
                                    // Passes the clicked view, which is the send_sms_code layout,
                                    // so the response callback can disable it and timeDown can
                                    // enable it again.
                                    sendSms(context, phone, dialog_getcodes, v);
                                } else {
                                    UTLIS.show("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
                                }

                            }
                        });

                        tvUserAgreement.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens a second dialog on top of the login dialog. MiDialogXY
                                // does not touch the shared smartDialog field, so later cancels
                                // still reach the login dialog.
                                String penhintent = "file:///android_asset/yhsyxy.html";
                                MiDialogXY(context, penhintent, "\u7528\u6237\u534f\u8bae");
                            }
                        });
                        tvPrivacy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String penhintent = "file:///android_asset/yszc.html";
                                MiDialogXY(context, penhintent, "\u9690\u79c1\u653f\u7b56");
                            }
                        });

                    }
                }).
                display().
                animDuration(400);

    }

    /**
     * Sends the phone-and-code GET asynchronously through OkGoNetRequest, and the listener
     * receives the parsed LoginParams. Only code 200 counts as success, and any other code shows
     * the server's message.
     */
    private static void yanzehngmalogin(final Context context, String url, final String userphone) {
        new OkGoNetRequest<LoginParams>(context).getStringData(url, LoginParams.class,
                new OkGoNetRequest.OnResultListener<LoginParams>() {
                    @Override
                    public void onResult(final LoginParams modelPara) {
                        if (modelPara.getCode() == 200) {
                            // The whole login result is stored before its token is used, so the
                            // saved login info and the header below come from the same response.
                            SharedPreUtils.getSharedPreUtils().setLoginInfo(context, modelPara);

                            // Set as soon as the token arrives, before the user info request, so
                            // it stays true even if getUserInfo later gets a null result.
                            CustomApplication.USERLOGIN = true;
                            String token = modelPara.getData().getToken();
                            // send the token with every following request
                            HttpHeaders headers = new HttpHeaders();
                            headers.put("Authorization", "Bearer " + token);
                            // Initialises OkGo again with cache time -1 and three retries, and
                            // adds the header as a common header. getUserInfo has to run after
                            // this step so its request carries the token.
                            OkGo.getInstance().init(CustomApplication.mApplication)
                                    .setCacheTime(-1)
                                    .setRetryCount(3)
                                    .addCommonHeaders(headers);
                            getUserInfo(context, userphone);
                        } else {
                            // On failure the dialog stays open, so the user can correct the code
                            // and try again.
                            UTLIS.show(modelPara.getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches the current user's profile, which relies on the Authorization header installed by
     * yanzehngmalogin. A null result counts as failure. The shared dialog is cancelled in both
     * cases.
     */
    private static void getUserInfo(final Context context, final String userphone) {
        new OkGoNetRequest<UserInfo>(context).getUserInfoData("https://www.service.example/auth/info", UserInfo.class,
                new OkGoNetRequest.OnResultListener<UserInfo>() {
                    @Override
                    public void onResult(UserInfo modelPara) {
                        if (modelPara != null) {
                            UserInfo userInfo = modelPara;
                            if (userInfo.getName() == null) {
                                // When the server sends no name, one is built from a fixed prefix
                                // and the phone from index 9 on. For "13812345678" that suffix is
                                // "78".
                                userInfo.setName("\u7528\u6237" + userphone.substring(9));
                            }
                            USER_ID = userInfo.getId();
                            SharedPreUtils.getSharedPreUtils().setUserInfo(context, userInfo);
                            // The same UserInfo object is saved in preferences and published on
                            // CustomApplication, so both readers see the same instance.
                            CustomApplication.userInfo = userInfo;
                            UTLIS.show("\u767b\u5f55\u6210\u529f");
                        } else {
                            UTLIS.show("\u767b\u5f55\u5f02\u5e38\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
                        }
                        // Runs on success and on failure, so the login dialog closes even when
                        // loading the profile failed.
                        smartDialog.cancel();
                    }
                });
    }

    private static void sendSms(final Context context, String phone, final TextView dialog_getcodes, final View send_sms_code) {
        String url = "https://www.service.example/auth/sendSms?phone=" + phone;
        new OkGoNetRequest<SuccessBean>(context).getStringData(url, SuccessBean.class,
                new OkGoNetRequest.OnResultListener<SuccessBean>() {
                    @Override
                    public void onResult(SuccessBean modelPara) {
                        if (modelPara.getCode() == 200) {
                            UTLIS.show("\u53d1\u9001\u6210\u529f");
                            // Disabling the layout stops repeat requests during the countdown.
                            // timeDown's onFinish makes it clickable again.
                            send_sms_code.setClickable(false);
                            timeDown(dialog_getcodes, send_sms_code);
                        } else {
                            UTLIS.show(modelPara.getMessage());
                        }
                    }
                });
    }

    /**
     * Holds the countdown started most recently, so TimerCancel can stop it from outside the
     * dialog.
     */
    private static CountDownTimer timer = null;

    /**
     * Counts down 120 seconds before a new code can be requested.
     */
    private static void timeDown(final TextView dialog_getcodes, final View send_sms_code) {
        // 120000 ms in total with a tick every 1000 ms. The label shows whole seconds left by
        // integer division, so 119400 ms left is shown as 119.
        timer = new CountDownTimer(1000 * 120, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                dialog_getcodes.setText(millisUntilFinished / 1000 + "s " + "\u91cd\u65b0\u83b7\u53d6");
            }

            @Override
            public void onFinish() {
                // Clickability is restored only when the countdown finishes on its own.
                send_sms_code.setClickable(true);
                dialog_getcodes.setText("\u53d1\u9001\u9a8c\u8bc1\u7801");
            }
        }.start();
    }

    /**
     * Stops and forgets the running countdown, and does nothing when none is running. A cancelled
     * CountDownTimer does not call onFinish, so the label and clickability stay as the last tick
     * left them.
     */
    public static void TimerCancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Centred dialog at 90% of the screen height. The confirm button opens MemberCardActivity with
     * the extra "code" set to 116 and closes the dialog; the other button only closes it.
     */
    public static void MiDialogHuiyuan(final Context context) {

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        smartDialog = new SmartDialog();
        smartDialog.init(context).
                layoutRes(R.layout.huiyuan_smg).
                backgroundResEnable(true).
                animEnable(false).
                cancelVisible(true).
                cancelableOutside(true).
                gravity(Gravity.CENTER).
                dialogHeight((int) (dm.heightPixels*0.9)).
                itemOrientation(LinearLayout.VERTICAL).
                bindViewListener(new BindViewListener() {
                    @Override
                    public void bind(View view, final BaseSmartDialog dialog) {
                        Button Ye_knows = (Button) view.findViewById(R.id.ye_knows);
                        Button No_knows = (Button) view.findViewById(R.id.no_knows);
                        Ye_knows.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(context, MemberCardActivity.class);
                                intent.putExtra("code",116);
                                context.startActivity(intent);
                                smartDialog.cancel();
                            }
                        });
                        No_knows.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                smartDialog.cancel();
                            }
                        });
                    }
                }).
                onOutsideClick(new OutsideClickListener() {
                    // A tap outside the dialog shows a message pointing the user to the close
                    // button.
                    @Override
                    public void outsideClick(boolean canceledOnTouchOutside, BaseSmartDialog dialog) {

                        UTLIS.show("\u8bf7\u70b9\u51fb\u5173\u95ed\u6309\u94ae\u9000\u51fa");

                    }
                }).
                display().
                animDuration(400);

    }

    /**
     * Same buttons and behaviour as MiDialogHuiyuan, but with the gz_smg layout at 85% of the
     * screen width and 78% of its height.
     */
    public static void MiDialogGZ(final Context context) {

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        smartDialog = new SmartDialog();
        smartDialog.init(context).
                layoutRes(R.layout.gz_smg).
                backgroundResEnable(true).
                animEnable(false).cancelVisible(true).
                cancelableOutside(true).
                gravity(Gravity.CENTER).
                dialogWidth((int) (dm.widthPixels*0.85)).
                dialogHeight((int) (dm.heightPixels*0.78)).
                itemOrientation(LinearLayout.VERTICAL).bindViewListener(new BindViewListener() {
            @Override
            public void bind(View view, final BaseSmartDialog dialog) {
                Button Ye_knows = (Button) view.findViewById(R.id.ye_knows);
                Button No_knows = (Button) view.findViewById(R.id.no_knows);
                Ye_knows.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context,MemberCardActivity.class);
                        intent.putExtra("code",116);
                        context.startActivity(intent);
                        smartDialog.cancel();
                    }
                });
                No_knows.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        smartDialog.cancel();
                    }
                });
            }
        }).
                onOutsideClick(new OutsideClickListener() {
                    @Override
                    public void outsideClick(boolean canceledOnTouchOutside, BaseSmartDialog dialog) {

                        UTLIS.show("\u8bf7\u70b9\u51fb\u5173\u95ed\u6309\u94ae\u9000\u51fa");

                    }
                }).
                display().
                animDuration(400);

    }

    /**
     * count is the upper limit for the amount entered in the withdrawal form.
     */
    public static void MiDialogJf(final Context context, final Integer count) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        smartDialog = new SmartDialog();
        smartDialog.init(context).
                layoutRes(R.layout.dis_jf).
                backgroundResEnable(true).
                animEnable(false).
                cancelVisible(true).
                cancelableOutside(true).
                gravity(Gravity.CENTER_VERTICAL).
                dialogHeight((int) (dm.heightPixels*0.38)).
                itemOrientation(LinearLayout.VERTICAL).
                bindViewListener(new BindViewListener() {
                    @Override
                    public void bind(View view, final BaseSmartDialog dialog) {
                        final ClearEditText dialog_jifenzhanghao = (ClearEditText) view.findViewById(R.id.dialog_jifenzhanghao);
                        final ClearEditText dialog_jifennum = (ClearEditText) view.findViewById(R.id.dialog_jifennum);
                        Button dialog_tijiao = (Button) view.findViewById(R.id.dialog_tijiao);
                        dialog_tijiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The amount field is parsed as a whole number before any other
                                // check.
                                Integer jifen = Integer.parseInt(dialog_jifennum.getText().toString());
                                // Only an amount greater than count is refused. With count 500,
                                // entering 600 shows the error and entering 500 is sent.
                                if (jifen > count) {
                                    UTLIS.show("\u63d0\u73b0\u79ef\u5206\u8d85\u51fa\u4f59\u989d");
                                } else {
                                    String zhifu = dialog_jifenzhanghao.getText().toString();
                                    if (zhifu != null && !zhifu.isEmpty()) {
                                        // The account text is encoded with Uri.encode. The amount
                                        // is an int, and the type is always 1.
                                        String url="https://www.service.example/userExtract/apiAdd?extractPrice="+jifen+"&alipayCode="+Uri.encode(zhifu)+"&extractType=1";
                                        // The request is sent without a result listener. The
                                        // dialog closes and the success message shows at once,
                                        // before any response.
                                        new OkGoNetRequest<>(context).getCommonString(url);
                                        smartDialog.cancel();
                                        UTLIS.show("\u63d0\u4ea4\u5df2\u6210\u529f\uff0c\u8bf7\u7b49\u5f85\u5ba1\u6838\u6253\u6b3e");
                                    } else {
                                        UTLIS.show("\u652f\u4ed8\u5b9d\u4fe1\u606f\u4e0d\u6b63\u786e\uff0c\u8bf7\u68c0\u67e5");
                                    }
                                }
                            }
                        });
                    }
                }).
                display().
                animDuration(400);

    }

    /**
     * Uses a local final SmartDialog, so the login dialog held in the shared field stays reachable
     * while this one is open. title and cont are read inside bind, so they must stay unassigned
     * after the call begins.
     */
    public static void MiDialogXY(Context context, String cont, String title) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        final SmartDialog smartDialog = new SmartDialog();
        smartDialog.init(context)
                .layoutRes(R.layout.dialog_xieyi_yinsi_style)
                .backgroundResEnable(true)
                .animEnable(false)
                .cancelVisible(true)
                .cancelableOutside(true)
                .gravity(Gravity.CENTER)
                .dialogHeight((int) (dm.heightPixels*0.9))
                .itemOrientation(LinearLayout.VERTICAL)
                .bindViewListener(new BindViewListener() {
                    @Override
                    public void bind(View itemView, final BaseSmartDialog itemDialog) {
                        TextView tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                        final FrameLayout tv_content = (FrameLayout) itemView.findViewById(R.id.tv_content);
                        Button tv_cancles = (Button) itemView.findViewById(R.id.tv_cancles);
                        tv_title.setText(title);
                        final WebView mWebView = new WebView(context);
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout
                                .LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        tv_content.addView(mWebView, params);
                        mWebView.loadUrl(cont);
                        tv_cancles.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The WebView is detached from its parent before it is cleared,
                                // pointed at about:blank and destroyed. It is not used after
                                // destroy.
                                if (tv_content != null) {
                                    tv_content.removeView(mWebView);
                                    mWebView.clearHistory();
                                    mWebView.clearFormData();
                                    mWebView.loadUrl("about:blank");
                                    mWebView.freeMemory();
                                    mWebView.destroy();
                                }
                                smartDialog.cancel();
                            }
                        });
                    }
                })
                .onOutsideClick(new OutsideClickListener() {
                    @Override
                    public void outsideClick(boolean canceledOnTouchOutside, BaseSmartDialog dialog) {
                        UTLIS.show("\u8bf7\u70b9\u51fb\u5173\u95ed\u6309\u94ae\u9000\u51fa");
                    }
                })
                .display()
                .animDuration(400);
    }

    private String initAssets(Context context, String strXYYS) {

        String string = null;
        try {
            // Returns null when the asset cannot be opened, because the IOException is only
            // printed.
            string = getString(context.getAssets().open(strXYYS));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return string;
    }

    private String getString(InputStream open) {

        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(open, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        BufferedReader bf = new BufferedReader(inputStreamReader);
        String line;
        StringBuffer stringBuffer = new StringBuffer("");
        try {
            // Appends a newline after every line read, so the result ends with a newline even when
            // the file does not.
            while ((line = bf.readLine()) != null) {
                stringBuffer.append(line);
                stringBuffer.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }


}
