/*
 * Binds the seven text views of the account detail layout to AccountInfoActivity's fields and
 * nulls them again on unbind. With one argument, the activity's window decor view is the search
 * root. Either way the base binding gets the same target and root first. unbind drops the target,
 * clears the fields, then delegates to the base.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class AccountInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountInfoActivity target;

  public AccountInfoActivity_ViewBinding(AccountInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountInfoActivity_ViewBinding(AccountInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The field name differs from the id: money_tv is found under R.id.money, so renaming either
    // side means updating this line.
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money, "field 'money_tv'", TextView.class);
    target.oder_status_tv = Utils.findRequiredViewAsType(source, R.id.oder_status_tv, "field 'oder_status_tv'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.payType, "field 'payType'", TextView.class);
    target.oder_tv = Utils.findRequiredViewAsType(source, R.id.oder_tv, "field 'oder_tv'", TextView.class);
    target.oder_zfs_tv = Utils.findRequiredViewAsType(source, R.id.oder_zfs_tv, "field 'oder_zfs_tv'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountInfoActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.money_tv = null;
    target.oder_status_tv = null;
    target.payType = null;
    target.oder_tv = null;
    target.oder_zfs_tv = null;
    target.time = null;

    super.unbind();
  }
}
