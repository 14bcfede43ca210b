/*
 * Wires the daozhen fragment's layout views into its fields and clears them again. The constructor
 * finds each widget under the given root view, so it must run after that view exists. unbind is
 * the matching teardown and may run only once per binding. Between the two calls, the fragment's
 * fields point at live views.
 */
package cn.com.jalvevex.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.view.ETitleBar;

/**
 * Holds the fragment only from construction to the first unbind; a null target marks the binding
 * as already released.
 */
public class DaozhenFragment_ViewBinding implements Unbinder {
  private DaozhenFragment target;

  public DaozhenFragment_ViewBinding(DaozhenFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. A missing id
    // or a view of another type fails here, and the quoted field description is what the error
    // names.
    target.title = Utils.findRequiredViewAsType(source, R.id.e_title, "field 'title'", ETitleBar.class);
    target.top_ll = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'top_ll'", LinearLayout.class);
    target.age_tv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'age_tv'", TextView.class);
    target.gender_tv = Utils.findRequiredViewAsType(source, R.id.gender_tv, "field 'gender_tv'", TextView.class);
    target.gender_im = Utils.findRequiredViewAsType(source, R.id.gender_im, "field 'gender_im'", ImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.phonum_tv = Utils.findRequiredViewAsType(source, R.id.phonum_tv, "field 'phonum_tv'", TextView.class);
    target.patient_ll = Utils.findRequiredViewAsType(source, R.id.patient_ll, "field 'patient_ll'", LinearLayout.class);
    // The field name and the layout id differ for pay, etContent and price, so searching the
    // layout by field name will not find these three.
    target.pay = Utils.findRequiredViewAsType(source, R.id.next_but, "field 'pay'", Button.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_isme, "field 'etContent'", EditText.class);
    target.table_text_1 = Utils.findRequiredViewAsType(source, R.id.table_text_1, "field 'table_text_1'", TextView.class);
    target.table_text_2 = Utils.findRequiredViewAsType(source, R.id.table_text_2, "field 'table_text_2'", TextView.class);
    target.table_text_3 = Utils.findRequiredViewAsType(source, R.id.table_text_3, "field 'table_text_3'", TextView.class);
    target.table_text_4 = Utils.findRequiredViewAsType(source, R.id.table_text_4, "field 'table_text_4'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.prize_guide, "field 'price'", TextView.class);
  }

  @Override
  public void unbind() {
    DaozhenFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any later call hits the check above.
    this.target = null;

    target.title = null;
    target.top_ll = null;
    target.age_tv = null;
    target.gender_tv = null;
    target.gender_im = null;
    target.name_tv = null;
    target.phonum_tv = null;
    target.patient_ll = null;
    target.pay = null;
    target.etContent = null;
    target.table_text_1 = null;
    target.table_text_2 = null;
    target.table_text_3 = null;
    target.table_text_4 = null;
    target.mRecyclerView = null;
    target.checkbox = null;
    target.price = null;
  }
}
