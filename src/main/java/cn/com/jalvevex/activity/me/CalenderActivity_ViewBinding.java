/*
 * Binding for CalenderActivity. The constructor finds the layout container, the calendar and the
 * count label by id inside the source view and stores them in the activity's fields, and unbind
 * clears them. The superclass binds BaseActivity's own views before these and unbinds them after
 * these are cleared.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.necer.calendar.Miui10Calendar;

public class CalenderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CalenderActivity target;

  public CalenderActivity_ViewBinding(CalenderActivity target) {
    // With no view given, the window's decor view is the search root, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CalenderActivity_ViewBinding(CalenderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ll_Appointer = Utils.findRequiredViewAsType(source, R.id.ll_Appointer, "field 'll_Appointer'", LinearLayout.class);
    target.calenderView = Utils.findRequiredViewAsType(source, R.id.calenderView, "field 'calenderView'", Miui10Calendar.class);
    target.text_appointNum = Utils.findRequiredViewAsType(source, R.id.text_appointNum, "field 'text_appointNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CalenderActivity target = this.target;
    // The target reference is dropped on the first call, so a second unbind throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_Appointer = null;
    target.calenderView = null;
    target.text_appointNum = null;

    super.unbind();
  }
}
