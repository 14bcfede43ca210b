/*
 * Connects DocOnlineActivity's view fields to the views in its layout. Each field is looked up by
 * id in the source view, checked against the expected type and assigned to the activity. unbind
 * reverses this: it sets every field to null and drops the target reference. After one unbind the
 * binding is spent, and a second call throws.
 */
package cn.com.jalvevex.activity.doctorln;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class DocOnlineActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DocOnlineActivity target;

  /**
   * Uses the window's decor view as the root to search, so the activity's content view must
   * already be set.
   */
  public DocOnlineActivity_ViewBinding(DocOnlineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DocOnlineActivity_ViewBinding(DocOnlineActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here, naming the
    // field in the error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_isme, "field 'etContent'", EditText.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.doctorTitle = Utils.findRequiredViewAsType(source, R.id.doctorTitle, "field 'doctorTitle'", TextView.class);
    target.table_text_1 = Utils.findRequiredViewAsType(source, R.id.table_text_1, "field 'table_text_1'", TextView.class);
    target.table_text_2 = Utils.findRequiredViewAsType(source, R.id.table_text_2, "field 'table_text_2'", TextView.class);
    target.table_text_3 = Utils.findRequiredViewAsType(source, R.id.table_text_3, "field 'table_text_3'", TextView.class);
    target.table_text_4 = Utils.findRequiredViewAsType(source, R.id.table_text_4, "field 'table_text_4'", TextView.class);
    target.next_but = Utils.findRequiredViewAsType(source, R.id.next_but, "field 'next_but'", Button.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.yuyue_rl = Utils.findRequiredViewAsType(source, R.id.yuyue_rl, "field 'yuyue_rl'", RelativeLayout.class);
    target.select_time = Utils.findRequiredViewAsType(source, R.id.select_time, "field 'select_time'", TextView.class);
    target.doc_rl = Utils.findRequiredViewAsType(source, R.id.doc_rl, "field 'doc_rl'", RelativeLayout.class);
    target.top_text_tv = Utils.findRequiredViewAsType(source, R.id.top_text_tv, "field 'top_text_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    DocOnlineActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.etContent = null;
    target.head = null;
    target.name = null;
    target.doctorTitle = null;
    target.table_text_1 = null;
    target.table_text_2 = null;
    target.table_text_3 = null;
    target.table_text_4 = null;
    target.next_but = null;
    target.checkbox = null;
    target.yuyue_rl = null;
    target.select_time = null;
    target.doc_rl = null;
    target.top_text_tv = null;

    // The superclass clears its own bindings after this class has cleared the ones it owns.
    super.unbind();
  }
}
