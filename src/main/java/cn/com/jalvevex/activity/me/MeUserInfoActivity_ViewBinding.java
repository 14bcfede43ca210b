/*
 * Connects each view field of MeUserInfoActivity to its view by resource id within a root view,
 * and clears those fields again on unbind. The txt_sex, txt_birth and txt_org_name ids are bound
 * to fields named spinner, mTvMyBirthday and mTvOrgName.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class MeUserInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MeUserInfoActivity target;

    public MeUserInfoActivity_ViewBinding(MeUserInfoActivity target) {
        // Uses the window's decor view as the root, so every id below must exist somewhere in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    public MeUserInfoActivity_ViewBinding(MeUserInfoActivity target, View source) {
        // The base binding runs first, before this class's fields are looked up.
        super(target, source);

        this.target = target;

        // The description string names the field in the error raised when a required view is
        // missing or of another type.
        target.rl_zh = Utils.findRequiredViewAsType(source, R.id.rl_zh, "field 'rl_zh'", RelativeLayout.class);
        target.img_me_head = Utils.findRequiredViewAsType(source, R.id.img_me_head, "field 'img_me_head'", ImageView.class);
        target.rl_name = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rl_name'", RelativeLayout.class);
        target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", EditText.class);
        target.txt_sign = Utils.findRequiredViewAsType(source, R.id.txt_sign, "field 'txt_sign'", EditText.class);
        target.rl_sex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rl_sex'", RelativeLayout.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'spinner'", TextView.class);
        target.rl_birth = Utils.findRequiredViewAsType(source, R.id.rl_birth, "field 'rl_birth'", RelativeLayout.class);
        target.mTvMyBirthday = Utils.findRequiredViewAsType(source, R.id.txt_birth, "field 'mTvMyBirthday'", TextView.class);
        target.rl_org_info = Utils.findRequiredViewAsType(source, R.id.rl_org_info, "field 'rl_org_info'", RelativeLayout.class);
        target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.txt_org_name, "field 'mTvOrgName'", TextView.class);
        target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
        target.login_reg_but = Utils.findRequiredViewAsType(source, R.id.login_reg_but, "field 'login_reg_but'", Button.class);
    }

    @Override
    public void unbind() {
        MeUserInfoActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of repeating the
        // work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_zh = null;
        target.img_me_head = null;
        target.rl_name = null;
        target.txt_name = null;
        target.txt_sign = null;
        target.rl_sex = null;
        target.spinner = null;
        target.rl_birth = null;
        target.mTvMyBirthday = null;
        target.rl_org_info = null;
        target.mTvOrgName = null;
        target.rl_address = null;
        target.login_reg_but = null;

        // The base bindings are released last, after this class's own fields are nulled.
        super.unbind();
    }
}
