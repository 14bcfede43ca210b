/*
 * Connects SignatureActivity's signature panel and four buttons by id, using the decor view when
 * no source is given, and sets them to null on unbind. Each lookup throws if the view is missing
 * or has another type, naming the field. unbind clears the target reference first, so a second
 * call throws IllegalStateException. The super class then releases its own bindings.
 */
package cn.com.jalvevex.activity;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;
import cn.com.jalvevex.view.SignatureView;

public class SignatureActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SignatureActivity target;

  public SignatureActivity_ViewBinding(SignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignatureActivity_ViewBinding(SignatureActivity target, View source) {
    super(target, source);

    this.target = target;

    target.signatureView = Utils.findRequiredViewAsType(source, R.id.ll_sign_panel, "field 'signatureView'", SignatureView.class);
    target.btn_sign_confirm = Utils.findRequiredViewAsType(source, R.id.btn_sign_confirm, "field 'btn_sign_confirm'", Button.class);
    target.btn_redo = Utils.findRequiredViewAsType(source, R.id.btn_redo, "field 'btn_redo'", Button.class);
    target.btn_undo = Utils.findRequiredViewAsType(source, R.id.btn_undo, "field 'btn_undo'", Button.class);
    target.btn_sign_cancel = Utils.findRequiredViewAsType(source, R.id.btn_sign_cancel, "field 'btn_sign_cancel'", Button.class);
  }

  @Override
  public void unbind() {
    SignatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signatureView = null;
    target.btn_sign_confirm = null;
    target.btn_redo = null;
    target.btn_undo = null;
    target.btn_sign_cancel = null;

    super.unbind();
  }
}
