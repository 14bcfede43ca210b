/*
 * Hosts a notice screen: a title bar, three clickable rows and a container, R.id.empty_view, that
 * holds a ConversationFragment. The row and title fields are filled by NoticeActivity_ViewBinding.
 * initEvent sets the title text and registers this activity as the rows' click listener, initData
 * places the fragment, and onClick tells the rows apart by view id.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.im.conversation.ConversationFragment;
import cn.com.jalvevex.view.ETitleBar;

public class NoticeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_sys_notice)
    LinearLayout ll_sys_notice;
    @BindView(R.id.ll_shop_notice)
    LinearLayout ll_shop_notice;
    @BindView(R.id.ll_multi_notice)
    LinearLayout ll_multi_notice;
    @BindView(R.id.e_title)
    ETitleBar e_title;

    @Override
    protected void initEvent() {
        initView();
    }

    @Override
    protected void initData() {
        // replace removes any fragment already in the container. commitAllowingStateLoss commits
        // even after the state has been saved instead of throwing IllegalStateException, so the
        // change can be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, new ConversationFragment()).commitAllowingStateLoss();
    }

    private void initView() {
        e_title.setTitle("消息通知");
        ll_multi_notice.setOnClickListener(this);
        ll_shop_notice.setOnClickListener(this);
        ll_sys_notice.setOnClickListener(this);
    }

    @Override
    protected String initTitle() {
        return "消息";
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_notice_activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_multi_notice:

                break;
            case R.id.ll_shop_notice:

                break;
            case R.id.ll_sys_notice:

                break;
        }
    }
}
