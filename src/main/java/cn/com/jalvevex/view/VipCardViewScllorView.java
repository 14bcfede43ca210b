/*
 * Shows a stack of membership cards in a RelativeLayout, where tapping the back card swaps it with
 * the other card using a slide animation. The host calls initView with a Handler to inflate the
 * card layout and bind its views. The first measure then records the top margin of the card at
 * child index 1, and every layout pass re-attaches the click listener to whichever cards sit at
 * indices 0 and 1. A tap on the card at index 0 swaps the two children, slides both by the
 * recorded margin, and posts a Runnable that shows or hides each card's detail sections. Vertical
 * drags are taken from the children once the finger moves.
 */
package cn.com.jalvevex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.utils.ViewUtils;

/**
 *@文件名   : VipCardViewScllorView
 *@类说明   : 会员卡切换
 */
public class VipCardViewScllorView extends RelativeLayout implements OnClickListener{

    private RelativeLayout card_content;
    
    public RelativeLayout card_view_company;
    
    public RelativeLayout card_view_company_1;
    
    public RelativeLayout card_view_company_2;
    
    public RelativeLayout individual_layout;
    
    public TextView is_bangding_tv;
    
    public TextView jifen_tv,jifen_xiaofei_tv,jifen_mingxi_tv,jifen_jiben_tv;
    
    public RelativeLayout card_view_personal;
    
    public RelativeLayout card_view_personal_1;
    
    public RelativeLayout card_view_personal_2;
    
    public RelativeLayout bangding_rl;
    
    public TextView yue_tv,yue_tixian_tv,yue_mingxi_tv,yue_xiangxi_tv;
    

    private Handler handler;


    private Context context;

    private int movedY;
    /**
     * Raw screen Y at ACTION_DOWN, compared with movedY in onInterceptTouchEvent to detect
     * vertical movement.
     */
    private int startY;
    private int offsetY;
    private boolean isSwitch = true;
    private boolean isScroll = true;
    private boolean isOpen = false;
    
    /**
     * isFirst makes onMeasure capture startMargeTop once, because later measures would read the
     * margin after a swap has rewritten it.
     */
    private boolean isFirst = true;
    private int startMargeTop = 0;
    
    /**
     * Time of the last click that onClick accepted, in milliseconds.
     */
    private long mLastClickTime = 0;
    /**
     * Minimum gap in milliseconds between accepted clicks, equal to the 500 ms animation duration
     * onClick passes to setSwitchAnimation.
     */
    public static final  long TIME_INTERVAL = 500L;
    
    /**
     * Every constructor keeps the Context for LayoutInflater in initView, and none of them
     * inflate, so the view stays empty until initView is called.
     */
    public VipCardViewScllorView(Context context) {
        super(context);
        this.context = context;
    }
    
    public VipCardViewScllorView(Context context, AttributeSet attrs) {    
        super(context, attrs);    
        this.context = context;
    }  
    
    public VipCardViewScllorView(Context context, AttributeSet attrs,int defStyleRes) {    
        super(context, attrs,defStyleRes);    
        this.context = context;
    } 
 
    
    /**
     * Must run before the first measure and layout, because onMeasure and onLayout read
     * card_content. The handler is used only in onClick, to post the section visibility changes.
     */
    public void initView(Handler handler){
        this.handler = handler;
        
        // Removing existing children first means a repeated call replaces the inflated layout
        // instead of adding a second copy.
        VipCardViewScllorView.this.removeAllViews();
        
        // Inflated without a parent, and then attached by the addView below with MATCH_PARENT
        // params so it fills this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_vipcard_layout, null,false);

        card_content = view.findViewById(R.id.card_content);
        card_view_company = view.findViewById(R.id.card_view_company);
        card_view_company_1 = view.findViewById(R.id.card_view_company_1);
        card_view_company_2 = view.findViewById(R.id.card_view_company_2);
        jifen_tv = view.findViewById(R.id.jifen_tv);
        jifen_xiaofei_tv = view.findViewById(R.id.jifen_xiaofei_tv);
        jifen_mingxi_tv = view.findViewById(R.id.jifen_mingxi_tv);
        jifen_jiben_tv = view.findViewById(R.id.jifen_jiben_tv);
        card_view_personal_1 = view.findViewById(R.id.card_view_personal_1);
        card_view_personal_2 = view.findViewById(R.id.card_view_personal_2);
        yue_tv = view.findViewById(R.id.yue_tv);
        yue_tixian_tv = view.findViewById(R.id.yue_tixian_tv);
        yue_mingxi_tv = view.findViewById(R.id.yue_mingxi_tv);
        yue_xiangxi_tv = view.findViewById(R.id.yue_xiangxi_tv);
        individual_layout = view.findViewById(R.id.individual_layout);
        is_bangding_tv = view.findViewById(R.id.is_bangding_tv);
        bangding_rl = view.findViewById(R.id.bangding_rl);
        card_view_personal = view.findViewById(R.id.card_view_personal);

        
        LayoutParams mLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(view,mLayoutParams);
        
    }
    
    
    /**
     * card_content needs at least two children here. onClick acts only when the tapped view is
     * child 0, and because onLayout calls this after each reorder, the card moved into index 0
     * picks up the listener.
     */
    public void cardViewOnClick(){
        card_content.getChildAt(0).setOnClickListener(this);
        card_content.getChildAt(1).setOnClickListener(this);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.d("VipCardViewScllorView", "onMeasureY====");
        // Example: if child 1 has a topMargin of 60 px at the first measure, startMargeTop stays
        // 60 for the life of this view, and each swap slides the cards 60 px.
        if(isFirst){
            RelativeLayout.LayoutParams mParams_Up = (LayoutParams) card_content.getChildAt(1).getLayoutParams();
            startMargeTop = mParams_Up.topMargin;
            isFirst = false;
        }
        
    }
    

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        Log.d("VipCardViewScllorView", "onLayout====");
        // Runs on every layout pass, so the listener binding follows the child reorder that
        // onClick performs.
        cardViewOnClick();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.d("VipCardViewScllorView", "onDraw====");
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // DOWN returns false so the children still get the press and can report clicks. On MOVE
        // the gesture is intercepted only if the raw Y differs from the DOWN value: after a down
        // at 400, a move at 400 returns false and a move at 395 returns true. Both isOpen branches
        // give the same result, and other actions return false.
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                startY = (int) ev.getRawY();
                
                return false;
            case MotionEvent.ACTION_MOVE:
                movedY = (int) ev.getRawY();
                
                if(isOpen){
                    if(startY - movedY==0){
                        return false;
                    }
                }else if(startY - movedY==0 && !isOpen){
                    Log.d("zgcACTION", "ACTION_MOVE===" + (startY - movedY));
                    return false;
                }
                return true;
        }
        return false;
    }


    /**
     * 切换卡片的动画
     * 
     * @param view 需要动画的布局
     * @param layoutParams_up 动画结束后设置给布局的参数
     * @param from 起始Y偏移
     * @param to 结束Y偏移
     * @param top 动画结束后的上边距
     * @param duration 动画时长
     */
    public void setSwitchAnimation(final View view,
            final LayoutParams layoutParams_up,float from, float to,
            final int top,final int duration) {

        // The Y offsets are relative to the view's current layout position, and the animation
        // moves only the drawn image. onAnimationEnd therefore writes the final position into the
        // layout params as a real top margin and clears the animation.
        final TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, from, to);
        translateAnimation.setDuration(duration);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {

            }

            public void onAnimationRepeat(Animation animation) {

            }

            public void onAnimationEnd(Animation animation) {
                translateAnimation.cancel();
                
                // Left, right and bottom margins are set to 0 here as well, not only the top
                // margin.
                layoutParams_up.setMargins(0, top, 0, 0);
                view.setLayoutParams(layoutParams_up);
                view.clearAnimation();
            }
        });
        view.startAnimation(translateAnimation);
    }

    @Override
    public void onClick(View v) {
        // Example: after an accepted click at 1000 ms, a click at 1300 ms is ignored because 300
        // is less than 500, and a click at 1500 ms is accepted.
        long currentTime =  System.currentTimeMillis();
        if(currentTime - mLastClickTime <  TIME_INTERVAL)  
                return;  

        mLastClickTime = currentTime; 
        
        // These references are taken before the reorder: index 1 is named up, index 0 center, and
        // index 2 down. card_content must hold at least three children.
        View card_content_child_up = card_content.getChildAt(1);
        View card_content_child_center = card_content.getChildAt(0);
        View card_content_child_down = card_content.getChildAt(2);
        // The third child's translation is saved here and reapplied after the children are
        // re-added.
        float oldX = card_content_child_down.getTranslationX();
        float oldY = card_content_child_down.getTranslationY();
        if(v.getId() == card_content.getChildAt(0).getId() && !isOpen && isSwitch && isScroll){
            isSwitch = false;
            // Re-adding in this order swaps indices 0 and 1 and leaves the third child at index 2,
            // so the tapped card ends up at index 1.
            card_content.removeAllViews();

            card_content.addView(card_content_child_up,0);
            card_content.addView(card_content_child_center,1);
            card_content.addView(card_content_child_down,2);
            View card_content_child_up_1 = card_content.getChildAt(0);
            View card_content_child_centrer_1 = card_content.getChildAt(1);
            View card_content_child_down_1 = card_content.getChildAt(2);

            card_content_child_down_1.setTranslationY(oldY);
            card_content_child_down_1.setTranslationX(oldX);
            // After the swap, mParams_Center belongs to the card now at index 0 (formerly index
            // 1), and mParams_Up belongs to the tapped card now at index 1.
            RelativeLayout.LayoutParams mParams_Center = (LayoutParams) card_content_child_up_1.getLayoutParams();
            RelativeLayout.LayoutParams mParams_Up = (LayoutParams) card_content_child_centrer_1.getLayoutParams();

            //Center移动到最上面，Up移动到center
            setSwitchAnimation(card_content_child_centrer_1, mParams_Up, 0, startMargeTop, startMargeTop,500);
            // With startMargeTop at 60, the tapped card slides down 60 px and ends with a
            // topMargin of 60, while the other card slides up 60 px to a topMargin of 0, so the
            // two cards trade positions.
            setSwitchAnimation(card_content_child_up_1, mParams_Center, 0, -startMargeTop,0,500);
            // Posted to run after onClick returns. It checks v's id rather than child indices, so
            // it still finds the tapped card after the reorder. If the tapped card is company or
            // personal, the third child gets a BELOW rule for it, its _1 section is shown, its _2
            // section is hidden and it gets bank_btn_bg. The other card gets the opposite sections
            // and bg_miui10.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if(v.getId() == R.id.card_view_company){
                        RelativeLayout.LayoutParams mlayoutParams = (LayoutParams) card_content_child_down.getLayoutParams();
                        mlayoutParams.addRule(RelativeLayout.BELOW,R.id.card_view_company);
                        ViewUtils.show(card_view_company_1);
                        ViewUtils.hide(card_view_company_2);
                        card_view_company.setBackgroundResource(R.drawable.bank_btn_bg);
                    }else{
                        ViewUtils.hide(card_view_company_1);
                        ViewUtils.show(card_view_company_2);
                        card_view_company.setBackgroundResource(R.drawable.bg_miui10);
                    }
                    if(v.getId() == R.id.card_view_personal){
                        RelativeLayout.LayoutParams mlayoutParams = (LayoutParams) card_content_child_down.getLayoutParams();
                        mlayoutParams.addRule(RelativeLayout.BELOW,R.id.card_view_personal);
                        ViewUtils.show(card_view_personal_1);
                        ViewUtils.hide(card_view_personal_2);
                        card_view_personal.setBackgroundResource(R.drawable.bank_btn_bg);
                    }else{
                        ViewUtils.hide(card_view_personal_1);
                        ViewUtils.show(card_view_personal_2);
                        card_view_personal.setBackgroundResource(R.drawable.bg_miui10);
                    }

                }
            });
            // isSwitch is reset before the animations finish, so only the TIME_INTERVAL check
            // spaces out swaps.
            isSwitch = true;
        }
        
    }

    /**
     * The getters return the views bound in initView, and each one returns null until initView has
     * run.
     */
    public RelativeLayout getCard_content() {
        return card_content;
    }

    public RelativeLayout getIndividual_layout() {
        return individual_layout;
    }


    public TextView getIs_bangding_tv() {
        return is_bangding_tv;
    }

    public RelativeLayout getCard_view_company() {
        return card_view_company;
    }

    public RelativeLayout getCard_view_company_1() {
        return card_view_company_1;
    }

    public TextView getJifen_tv() {
        return jifen_tv;
    }

    public TextView getJifen_xiaofei_tv() {
        return jifen_xiaofei_tv;
    }

    public TextView getJifen_mingxi_tv() {
        return jifen_mingxi_tv;
    }

    public TextView getJifen_jiben_tv() {
        return jifen_jiben_tv;
    }

    public RelativeLayout getCard_view_company_2() {
        return card_view_company_2;
    }

    public RelativeLayout getCard_view_personal() {
        return card_view_personal;
    }

    public RelativeLayout getCard_view_personal_1() {
        return card_view_personal_1;
    }

    public TextView getYue_tv() {
        return yue_tv;
    }

    public TextView getYue_tixian_tv() {
        return yue_tixian_tv;
    }

    public TextView getYue_mingxi_tv() {
        return yue_mingxi_tv;
    }

    public TextView getYue_xiangxi_tv() {
        return yue_xiangxi_tv;
    }

    public RelativeLayout getCard_view_personal_2() {
        return card_view_personal_2;
    }

    public RelativeLayout getBangding_rl() {
        return bangding_rl;
    }

}
