/*
 * Shows the user's profile tab: the avatar, the name, the follow, fan and points counts and a
 * membership status label, and sends taps on each row to other screens. getSmallView binds the
 * views and requests the counts. GetData reloads the user from the app-wide login flag and
 * userInfo in CustomApplication, then requests the counts again. The status label's text is also
 * the state that the status-click handler branches on, so the strings set in getUserInfo and those
 * compared in initListener must stay identical. Most navigation goes through intentStartActivity
 * or toOrder, and every launch here that expects a result uses request code 400.
 */
package cn.com.jalvevex.personal;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.me.PubImageTextActivity;
import cn.com.jalvevex.personal.bean.UserInfo;
import cn.com.jalvevex.shopping.OrderActivity;
import cn.com.jalvevex.thydBaseActivity.BaseFragment;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;
import cn.com.jalvevex.thydUtils.UTLIS;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;

/**
 * Fills in the BaseFragment hooks: getLayoutID, getSmallView, GetData, initListener and
 * onDestroyFragment.
 */
public class PersonalFragment extends BaseFragment {
    private SelectableRoundedImageView user_phone;
    private TextView username, guanzhu_count, mi_fensi_count, mi_jifen_count,mi_zhuangtai;
    private RelativeLayout mi_huiyuanchongzhi, mi_shezhi, mi_liulanjilu, mi_newsfubuinfo,
            mi_videofubuinfo, mi_fabu,mi_renzhen,mi_shouhuo;
    private LinearLayout mi_renzhenclick,mi_daifukuan,daifahuo,daishouhuo,daipingjia,tuikuan,order_all,mi_send_guanzhu,mi_send_fensi,mi_jifen;
    /**
     * Cached copy of CustomApplication.userInfo, assigned by setUserData and set to null when
     * logged out. intentStartActivity reads it for the physician check, so it reflects the last
     * setUserData call, not live state.
     */
    private UserInfo userInfo = null;

    @Override
    public int getLayoutID() {
        // This layout supplies every view id that getSmallView looks up.
        return R.layout.activity_personal;
    }

    @Override
    public void getSmallView() {
        // 个人资料
        user_phone = (SelectableRoundedImageView) findView(R.id.user_photo);
        username = (TextView) findView(R.id.user_name);
        // 关注
        guanzhu_count = (TextView) findView(R.id.guanzhu_count);
        // 粉丝
        mi_fensi_count = (TextView) findView(R.id.mi_fensi_count);
        // 积分
        mi_jifen_count = (TextView) findView(R.id.mi_jifen_count);
        // 会员状态
        mi_zhuangtai = (TextView) findView(R.id.mi_zhuangtai);
        //全部
        order_all=(LinearLayout)findView(R.id.order_alls);
        // 会员状态点击
        mi_renzhenclick = (LinearLayout) findView(R.id.mi_renzhenclick);
        // 待评价
        daipingjia = (LinearLayout) findView(R.id.daipingjia);
        // 退款
        tuikuan = (LinearLayout) findView(R.id.tuikuan);
        // 待收货
        daishouhuo = (LinearLayout) findView(R.id.daishouhuo);
        // 待发货
        daifahuo = (LinearLayout) findView(R.id.daifahuo);
        // 待付款
        mi_daifukuan = (LinearLayout) findView(R.id.mi_daifukuan);
        //收货地址
        mi_shouhuo = (RelativeLayout) findView(R.id.mi_shouhuo);
        // 认证
        mi_renzhen= (RelativeLayout) findView(R.id.mi_renzhen);
        // 积分
        mi_jifen = (LinearLayout) findView(R.id.mi_jifen);
        // 发布内容
        mi_fabu = (RelativeLayout) findView(R.id.mi_fabu);
        // 视频发布信息
        mi_videofubuinfo = (RelativeLayout) findView(R.id.mi_videofubuinfo);
        // 文章发布信息
        mi_newsfubuinfo = (RelativeLayout) findView(R.id.mi_newsfubuinfo);
        // 会员充值
        mi_huiyuanchongzhi = (RelativeLayout) findView(R.id.mi_huiyuanchongzhi);
        // 浏览记录
        mi_liulanjilu = (RelativeLayout) findView(R.id.mi_liulanjilu);
        // 设置
        mi_shezhi = (RelativeLayout) findView(R.id.mi_shezhi);
        //   关注
        mi_send_guanzhu = (LinearLayout) findView(R.id.mi_send_guanzhu);
        // 粉丝
        mi_send_fensi = (LinearLayout) findView(R.id.mi_send_fensi);
        // The views must already be assigned here, because both branches of getUserInfo write into
        // them. Requesting right after binding fills the counts, or the guest zeros, as soon as
        // the views exist.
        getUserInfo();
    }

    private void getUserInfo() {
        // The logged-out branch sets its placeholders synchronously and makes no network request.
        if (CustomApplication.USERLOGIN) {
            // getUserFG requests the fans endpoint, and the callback receives the response body as
            // a string.
            new OkGoNetRequest<>(mContext).getUserFG("http://www.host.example/videoMeter/getFans", new OkGoNetRequest.OnResulObjListener() {
                @Override
                public void onResultObj(String otherObj) {
                    // The response is expected to carry the keys gznum (follow count) and fans
                    // (fan count), which are shown as text without parsing them as numbers.
                    JSONObject object= JSON.parseObject(otherObj);
                    String gznum=object.getString("gznum");
                    String fans=object.getString("fans");

                    guanzhu_count.setText(gznum);
                    mi_fensi_count.setText(fans);
                    // Points come from the app-wide cached userInfo, not from this response.
                    // Appending the empty string turns the number into text.
                    mi_jifen_count.setText(CustomApplication.userInfo.getIntegralPrice()+"");
                    int isphysician = CustomApplication.userInfo.getIsphysician();//{0：不是医生#1：是医生}
                    int isvip=CustomApplication.userInfo.getIsvip();//(0：不是VIP会员    1：是VIP会员)
                    // Physician status takes precedence over VIP. For example, isphysician=1 and
                    // isvip=1 gives "认证医师"; isphysician=0 and isvip=1 gives "VIP会员"; both 0 gives
                    // "普通用户".
                    if(isphysician==1){
                        mi_zhuangtai.setText("认证医师");
                    }else{
                        if(isvip==1){
                            mi_zhuangtai.setText("VIP会员");
                        }else{
                            mi_zhuangtai.setText("普通用户");
                        }
                    }
                }
            });
        } else {

            // "游客" (guest) is also the exact label that the status click handler checks before
            // opening login.
            guanzhu_count.setText("0");
            mi_fensi_count.setText("0");
            mi_jifen_count.setText("0");
            mi_zhuangtai.setText("游客");
        }
    }

    @Override
    public void GetData() {
        // setUserData runs first, so the cached userInfo, avatar and name match the current login
        // state before the counts are fetched again.
        setUserData();
        getUserInfo();
    }

    @Override
    public void initListener() {
        mi_renzhenclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch depends on the label text last written by getUserInfo. Any text other
                // than the first three strings falls into the final branch and is treated as a
                // certified physician.
                String txt_vip=mi_zhuangtai.getText().toString();
                if(txt_vip.equals("游客")){//游客
                    Intent intent=new Intent(getActivity(),LoginActivity.class);
                    // Guests go straight to login. The other branches first confirm the login
                    // flag, because the label can be stale while the fans request is still
                    // pending.
                    startActivityForResult(intent,400);
                }else if(txt_vip.equals("普通用户")){//普通用户
                    if(CustomApplication.USERLOGIN) {
                        Intent intent = new Intent(getActivity(), MemberCardActivity.class);
                        intent.putExtra("code", 101);
                        startActivityForResult(intent, 400);
                    }else{
                        UTLIS.show("请登录后再使用！");
                    }
                }else if(txt_vip.equals("VIP会员")){//VIP会员
                    if(CustomApplication.USERLOGIN) {
                        Intent intent = new Intent(getActivity(), MemberCardRecordActivity.class);
                        startActivity(intent);
                    }else{
                        UTLIS.show("登录过期请返回重新登录");
                    }
                }else{//认证医师
                    if(CustomApplication.USERLOGIN) {
                        Intent intent = new Intent(getActivity(), UserEnterActivity.class);
                        startActivity(intent);
                    }else{
                        UTLIS.show("登录过期请返回重新登录");
                    }
                }
            }
        });

        // Tapping the avatar opens profile editing when logged in and login otherwise, which
        // matches the "点击头像登录" prompt set in setUserData.
        user_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CustomApplication.USERLOGIN) {
                    Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                    startActivityForResult(intent, 400);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, 400);
                }
            }
        });

        order_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CustomApplication.USERLOGIN) {
                    // Order filter codes used by these rows: -9 all, 3 awaiting review, -3 refund,
                    // 1 awaiting shipment or receipt, 0 awaiting payment, as listed on toOrder.
                    toOrder(-9);
                } else {
                    Toast.makeText(getActivity(), "请登录后再操作", Toast.LENGTH_LONG).show();
                }
            }
        });
        daipingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CustomApplication.USERLOGIN) {
                    toOrder(3);
                }else{
                    Toast.makeText(getActivity(), "请登录后再操作", Toast.LENGTH_LONG).show();
                }
            }
        });
        tuikuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CustomApplication.USERLOGIN) {
                    toOrder(-3);
                }else{
                    Toast.makeText(getActivity(), "请登录后再操作", Toast.LENGTH_LONG).show();
                }
            }
        });
        mi_send_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-null vipType of 1 with a non-null type means login is required but
                // physician status is not.
                intentStartActivity(MyGuangzhuActivity.class,1,2);
            }
        });
        mi_send_fensi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentStartActivity(MyFenshiActivity.class,1,2);
            }
        });
        daishouhuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CustomApplication.USERLOGIN) {
                    toOrder(1);
                } else {
                    Toast.makeText(getActivity(), "请登录后再操作", Toast.LENGTH_LONG).show();
                }
            }
        });
        daifahuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CustomApplication.USERLOGIN) {
                    // Both the awaiting-shipment and the awaiting-receipt rows pass 1, the single
                    // code that toOrder's doc gives for the two states.
                    toOrder(1);
                } else {
                    Toast.makeText(getActivity(), "请登录后再操作", Toast.LENGTH_LONG).show();
                }
            }
        });
        mi_daifukuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CustomApplication.USERLOGIN) {
                    toOrder(0);
                } else {
                    Toast.makeText(getActivity(), "请登录后再操作", Toast.LENGTH_LONG).show();
                }
            }
        });
        mi_huiyuanchongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CustomApplication.USERLOGIN) {
                    Intent intent = new Intent(getActivity(), MemberCardActivity.class);
                    intent.putExtra("code", 101);
                    // This does the same as the status label's "普通用户" branch: it opens the member
                    // card screen with code 101.
                    startActivityForResult(intent, 400);
                }else{
                    UTLIS.show("请登录后再使用！");
                }
            }
        });
        mi_shouhuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CustomApplication.USERLOGIN) {
                    Intent intent = new Intent(getActivity(), ShouHuoAddresActivity.class);
                    // Code 0 and an empty id are passed to the address screen as extras.
                    intent.putExtra("code", 0);
                    intent.putExtra("id", "");
                    startActivityForResult(intent, 400);
                }else{
                    UTLIS.show("请登录后再使用！");
                }
            }
        });
        mi_renzhen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentStartActivity(UserEnterActivity.class,1,2);
            }
        });
        mi_jifen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    intentStartActivity(JfenTxActivity.class,1,2);
            }
        });
        mi_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CustomApplication.USERLOGIN) {
                    // Reads the app-wide userInfo directly rather than the cached field, so it
                    // does not depend on setUserData having run.
                    if(CustomApplication.userInfo.getIsphysician()==0){
                        UTLIS.show("请认证为医师");
                    }else{
                        // Null arguments skip intentStartActivity's own checks, because login and
                        // physician status were already checked above.
                        intentStartActivity(MyFaBuActivity.class,null,null);
                    }
                }else{
                    UTLIS.show("请登录！");
                }
            }
        });
        mi_videofubuinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // vipType 2 takes the physician branch in intentStartActivity: the user must be
                // logged in and have isphysician equal to 1.
                intentStartActivity(VideosActivity.class, 2, 2);
            }
        });
        mi_newsfubuinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentStartActivity(PubImageTextActivity.class,2,2);
            }
        });
        mi_shezhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings opens without any login check because both arguments are null.
                intentStartActivity(ShezhiActivity.class,null,null);
            }
        });
        mi_liulanjilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentStartActivity(BrowsingActivity.class,1,2);
                //浏览记录
            }
        });
    }

    /**
     *
     * @param className 跳转到哪个Activity
     * @param vipType   1：登录即可，其它：需认证为医师
     * @param type  与 vipType 均不为空时检查登录
     */
    private void intentStartActivity(Class className, Integer vipType, Integer type) {
        // Traced cases: (X, null, null) always launches. (X, 1, 2) launches only when logged in.
        // (X, 2, 2) when logged in with isphysician 0 shows "请认证为医师". Any call while logged out
        // shows the login prompt.
        if(type==null||vipType==null){
            Intent intent=new Intent(getActivity(),className);
            startActivityForResult(intent, 400);
        }else{
            if(CustomApplication.USERLOGIN){
                if(vipType==1){//普通用户
                    Intent intent=new Intent(getActivity(),className);
                    startActivityForResult(intent, 400);
                }else{//认证医师
                    // Uses the fragment's cached userInfo, which is populated only by setUserData.
                    if(userInfo.getIsphysician()==1){
                        Intent intent=new Intent(getActivity(),className);
                        startActivityForResult(intent, 400);
                    }else{
                        UTLIS.show("请认证为医师");
                    }
                }
            }else{
                UTLIS.show("请登录后再使用！");
            }
        }
    }

    /**
     * @param type {0:待付款#1：待发货/待收货#3:待评价 {-3:退款 -9:全部}}
     */
    private void toOrder(Integer type) {
        Intent intent=new Intent(getActivity(), OrderActivity.class);
        // isType carries the filter code to OrderActivity, and code is a fixed extra of 139 on
        // every order launch.
        intent.putExtra("isType",type);
        intent.putExtra("code",139);
        startActivityForResult(intent, 400);
    }

    /**
     * Empty hook; view references are released in onDestroy instead.
     */
    @Override
    public void onDestroyFragment() {

    }

    /**
     * 设置用户信息
     */
    private void setUserData() {
        try {

            // When logged in but the app-wide userInfo is null, the previously cached value is
            // kept rather than cleared.
            if (CustomApplication.USERLOGIN) {
                if (CustomApplication.userInfo != null) {
                    userInfo = CustomApplication.userInfo;
                }
            } else {
                userInfo = null;
            }
            // 头像设置
            if (userInfo != null) {
                // An empty picture string shows the default avatar; otherwise Glide loads the
                // picture value into the image view. Both paths set the name.
                if (userInfo.getPicture().isEmpty()) {
                    username.setText(userInfo.getName());
                    user_phone.setImageDrawable(getResources().getDrawable(R.drawable.putongtou));
                } else {
                    Glide.with(mContext).load(userInfo.getPicture()).into(user_phone);
                    username.setText(userInfo.getName());
                }
            } else {
                user_phone.setImageDrawable(getResources().getDrawable(R.drawable.putongtou));
                // Guests get the default avatar and a prompt to tap it, which the avatar click
                // handler turns into a login launch.
                username.setText("点击头像登录");
            }
        } catch (Exception ex) {
            // Any exception from the block above, for example from a null picture, is only
            // printed, and the views keep whatever they showed before.
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Drops the image view and cached user references before the base class finishes
        // destruction.
        user_phone = null;
        userInfo = null;
        super.onDestroy();
    }
}
