/*
 * Butter Knife binding that fills the activity's view fields from the inflated layout and sets
 * them back to null on unbind. The constructor must run before those fields are used, and unbind
 * may be called only once.
 */
package cn.com.jalvevex.activity.org;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;
import cn.com.jalvevex.view.FoldTextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrgDocInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrgDocInfoActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public OrgDocInfoActivity_ViewBinding(OrgDocInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The superclass binds its own views first. Each lookup here throws an exception naming the
   * field if its id is absent or the view has a different type.
   */
  public OrgDocInfoActivity_ViewBinding(OrgDocInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.org_logo = Utils.findRequiredViewAsType(source, R.id.org_logo, "field 'org_logo'", ImageView.class);
    target.org_name = Utils.findRequiredViewAsType(source, R.id.org_name, "field 'org_name'", TextView.class);
    target.org_adderss = Utils.findRequiredViewAsType(source, R.id.org_adderss, "field 'org_adderss'", TextView.class);
    target.juli = Utils.findRequiredViewAsType(source, R.id.juli, "field 'juli'", TextView.class);
    target.org_adderss_dh = Utils.findRequiredViewAsType(source, R.id.org_adderss_dh, "field 'org_adderss_dh'", TextView.class);
    target.org_phone = Utils.findRequiredViewAsType(source, R.id.org_phone, "field 'org_phone'", TextView.class);
    target.foldTextView = Utils.findRequiredViewAsType(source, R.id.folder_text, "field 'foldTextView'", FoldTextView.class);
    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
    target.web_url = Utils.findRequiredViewAsType(source, R.id.web_url, "field 'web_url'", TextView.class);
    target.web_url_ll = Utils.findRequiredViewAsType(source, R.id.web_url_ll, "field 'web_url_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrgDocInfoActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the activity's views be collected after unbind; the
    // superclass then clears its own fields.
    target.org_logo = null;
    target.org_name = null;
    target.org_adderss = null;
    target.juli = null;
    target.org_adderss_dh = null;
    target.org_phone = null;
    target.foldTextView = null;
    target.xrecyclerView = null;
    target.web_url = null;
    target.web_url_ll = null;

    super.unbind();
  }
}
