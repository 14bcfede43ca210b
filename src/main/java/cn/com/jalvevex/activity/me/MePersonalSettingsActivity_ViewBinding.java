/*
 * Binds the personal settings layout's rows, labels and switch buttons onto the fields of a
 * MePersonalSettingsActivity, and clears them again on unbind. The one-argument constructor uses
 * the activity window's decor view as the search root and hands off to the two-argument
 * constructor. That constructor lets the base binding run first, keeps the target, then looks up
 * each view by id with a required, type-checked lookup. unbind may run only once per binding,
 * because a second call throws. It nulls every field before handing off to the base unbind.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;
import cn.com.jalvevex.view.SwitchButton;

public class MePersonalSettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind sets it to null and relies on that to detect a
   * repeated call.
   */
  private MePersonalSettingsActivity target;

  public MePersonalSettingsActivity_ViewBinding(MePersonalSettingsActivity target) {
    // The decor view is the window's root, so every id in the activity's content layout can be
    // reached from it.
    this(target, target.getWindow().getDecorView());
  }

  public MePersonalSettingsActivity_ViewBinding(MePersonalSettingsActivity target, View source) {
    // The base binding runs before this class binds its own fields, and it is unbound after them
    // in unbind.
    super(target, source);

    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing under source or the view
    // is not of the given class, so a layout change that drops or retypes a view fails here at
    // bind time.
    target.rl_zh = Utils.findRequiredViewAsType(source, R.id.rl_zh, "field 'rl_zh'", RelativeLayout.class);
    target.rl_zh_pwd = Utils.findRequiredViewAsType(source, R.id.rl_zh_pwd, "field 'rl_zh_pwd'", RelativeLayout.class);
    target.rl_messag = Utils.findRequiredViewAsType(source, R.id.rl_messag, "field 'rl_messag'", RelativeLayout.class);
    target.rl_rz = Utils.findRequiredViewAsType(source, R.id.rl_rz, "field 'rl_rz'", RelativeLayout.class);
    target.rl_hc = Utils.findRequiredViewAsType(source, R.id.rl_hc, "field 'rl_hc'", RelativeLayout.class);
    target.rl_good = Utils.findRequiredViewAsType(source, R.id.rl_good, "field 'rl_good'", RelativeLayout.class);
    target.rl_pengyou = Utils.findRequiredViewAsType(source, R.id.rl_pengyou, "field 'rl_pengyou'", RelativeLayout.class);
    target.rl_yj = Utils.findRequiredViewAsType(source, R.id.rl_yj, "field 'rl_yj'", RelativeLayout.class);
    target.rl_help = Utils.findRequiredViewAsType(source, R.id.rl_help, "field 'rl_help'", RelativeLayout.class);
    target.rl_isme = Utils.findRequiredViewAsType(source, R.id.rl_isme, "field 'rl_isme'", RelativeLayout.class);
    target.txt_hc = Utils.findRequiredViewAsType(source, R.id.txt_hc, "field 'txt_hc'", TextView.class);
    target.rl_gengxin = Utils.findRequiredViewAsType(source, R.id.rl_gengxin, "field 'rl_gengxin'", RelativeLayout.class);
    target.text_is_version = Utils.findRequiredViewAsType(source, R.id.text_is_version, "field 'text_is_version'", TextView.class);
    target.rl_yaoqingma = Utils.findRequiredViewAsType(source, R.id.rl_yaoqingma, "field 'rl_yaoqingma'", RelativeLayout.class);
    target.text_is_yapqingma = Utils.findRequiredViewAsType(source, R.id.text_is_yapqingma, "field 'text_is_yapqingma'", TextView.class);
    target.rl_yinsi = Utils.findRequiredViewAsType(source, R.id.rl_yinsi, "field 'rl_yinsi'", RelativeLayout.class);
    target.sb_button = Utils.findRequiredViewAsType(source, R.id.sb_button, "field 'sb_button'", SwitchButton.class);
    target.sb_tuijian = Utils.findRequiredViewAsType(source, R.id.sb_tuijian, "field 'sb_tuijian'", SwitchButton.class);
    // Field float_toolge is bound to id living_float_button, so the field and the id do not share
    // a name and must be renamed together.
    target.float_toolge = Utils.findRequiredViewAsType(source, R.id.living_float_button, "field 'float_toolge'", SwitchButton.class);
    target.rl_is_version = Utils.findRequiredViewAsType(source, R.id.rl_is_version, "field 'rl_is_version'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before the field is cleared, so the remaining lines can still
    // reach the activity.
    MePersonalSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's fields no longer hold any view from the bound tree.
    target.rl_zh = null;
    target.rl_zh_pwd = null;
    target.rl_messag = null;
    target.rl_rz = null;
    target.rl_hc = null;
    target.rl_good = null;
    target.rl_pengyou = null;
    target.rl_yj = null;
    target.rl_help = null;
    target.rl_isme = null;
    target.txt_hc = null;
    target.rl_gengxin = null;
    target.text_is_version = null;
    target.rl_yaoqingma = null;
    target.text_is_yapqingma = null;
    target.rl_yinsi = null;
    target.sb_button = null;
    target.sb_tuijian = null;
    target.float_toolge = null;
    target.rl_is_version = null;

    super.unbind();
  }
}
