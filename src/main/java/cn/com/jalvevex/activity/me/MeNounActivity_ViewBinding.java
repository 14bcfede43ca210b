/*
 * Binds the four views of the feedback screen to MeNounActivity's fields and clears those fields
 * again on unbind.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class MeNounActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeNounActivity target;

  @UiThread
  public MeNounActivity_ViewBinding(MeNounActivity target) {
    // Looks the views up under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeNounActivity_ViewBinding(MeNounActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or refers to another
    // view type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.login_reg_but = Utils.findRequiredViewAsType(source, R.id.login_reg_but, "field 'login_reg_but'", Button.class);
    target.et_noun = Utils.findRequiredViewAsType(source, R.id.et_noun, "field 'et_noun'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
  }

  @Override
  public void unbind() {
    MeNounActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.login_reg_but = null;
    target.et_noun = null;
    target.et_phone = null;

    // The subclass fields are cleared before the base class unbinds its own views.
    super.unbind();
  }
}
