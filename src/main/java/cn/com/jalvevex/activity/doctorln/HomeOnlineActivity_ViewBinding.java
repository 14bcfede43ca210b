/*
 * Looks up the eleven views HomeOnlineActivity marks with @BindView by id under a root view and
 * assigns each to its field. unbind nulls all of them before the base binding releases its own
 * views.
 */
package cn.com.jalvevex.activity.doctorln;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class HomeOnlineActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HomeOnlineActivity target;

  public HomeOnlineActivity_ViewBinding(HomeOnlineActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeOnlineActivity_ViewBinding(HomeOnlineActivity target, View source) {
    // The base class binds its own views first; this class's fields follow.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws at bind time if the layout lacks the id or the view has
    // another type, and the quoted field name appears in that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_isme, "field 'etContent'", EditText.class);
    target.tvLeftNum = Utils.findRequiredViewAsType(source, R.id.tv_left_num, "field 'tvLeftNum'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.doctorTitle = Utils.findRequiredViewAsType(source, R.id.doctorTitle, "field 'doctorTitle'", TextView.class);
    target.maney = Utils.findRequiredViewAsType(source, R.id.maney, "field 'maney'", TextView.class);
    target.goto_pay = Utils.findRequiredViewAsType(source, R.id.goto_pay, "field 'goto_pay'", Button.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.select_time = Utils.findRequiredViewAsType(source, R.id.select_time, "field 'select_time'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", EditText.class);
  }

  @Override
  public void unbind() {
    HomeOnlineActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.etContent = null;
    target.tvLeftNum = null;
    target.head = null;
    target.name = null;
    target.doctorTitle = null;
    target.maney = null;
    target.goto_pay = null;
    target.checkbox = null;
    target.select_time = null;
    target.user_name = null;

    // The base bindings are released only after this class's fields have been cleared.
    super.unbind();
  }
}
