/*
 * Wires the me fragment's many layout widgets into its fields. The constructor finds each one by
 * id under the fragment's root view and casts it, and unbind clears them all. Construction must
 * happen after that view exists, and unbind may be called only once. After unbind the fragment's
 * fields are null, so code that reads them then sees null.
 */
package cn.com.jalvevex.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.view.LineGridView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction to the first unbind; the null check in unbind relies on this.
   */
  private MeFragment target;

  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    // listView is bound as the custom LineGridView type, so the view under R.id.list must be of
    // that class or a subclass, or this line fails.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", LineGridView.class);
    target.name_me = Utils.findRequiredViewAsType(source, R.id.name_me, "field 'name_me'", TextView.class);
    target.me_ys_top = Utils.findRequiredViewAsType(source, R.id.me_ys_top, "field 'me_ys_top'", ImageView.class);
    target.img_me_head = Utils.findRequiredViewAsType(source, R.id.img_me_head, "field 'img_me_head'", ImageView.class);
    target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", TextView.class);
    // Several rows are bound as RelativeLayout or LinearLayout containers rather than text views.
    // The class given here must match the layout's element type, or binding fails even though the
    // id exists.
    target.member_rl = Utils.findRequiredViewAsType(source, R.id.member_rl, "field 'member_rl'", RelativeLayout.class);
    target.rl_my_order = Utils.findRequiredViewAsType(source, R.id.rl_my_order, "field 'rl_my_order'", RelativeLayout.class);
    target.add_member = Utils.findRequiredViewAsType(source, R.id.add_member, "field 'add_member'", TextView.class);
    target.add_member_text = Utils.findRequiredViewAsType(source, R.id.add_member_text, "field 'add_member_text'", TextView.class);
    target.open_vip = Utils.findRequiredViewAsType(source, R.id.open_vip, "field 'open_vip'", TextView.class);
    target.vip_qy = Utils.findRequiredViewAsType(source, R.id.vip_qy, "field 'vip_qy'", TextView.class);
    // numb_text_one to numb_text_three are text views; numb_rl_one, numb_rl_two and
    // rl_numb_text_three are separate RelativeLayout ids bound further down.
    target.numb_text_one = Utils.findRequiredViewAsType(source, R.id.numb_text_one, "field 'numb_text_one'", TextView.class);
    target.numb_text_two = Utils.findRequiredViewAsType(source, R.id.numb_text_two, "field 'numb_text_two'", TextView.class);
    target.numb_text_three = Utils.findRequiredViewAsType(source, R.id.numb_text_three, "field 'numb_text_three'", TextView.class);
    target.tongzhi = Utils.findRequiredViewAsType(source, R.id.tongzhi, "field 'tongzhi'", TextView.class);
    target.ll_vip_and_normal = Utils.findRequiredViewAsType(source, R.id.ll_vip_and_normal, "field 'll_vip_and_normal'", LinearLayout.class);
    target.ll_vip_and_normal_two = Utils.findRequiredViewAsType(source, R.id.ll_vip_and_normal_two, "field 'll_vip_and_normal_two'", LinearLayout.class);
    target.attention_disease = Utils.findRequiredViewAsType(source, R.id.attention_disease, "field 'attention_disease'", TextView.class);
    target.inquiry_reservation = Utils.findRequiredViewAsType(source, R.id.inquiry_reservation, "field 'inquiry_reservation'", TextView.class);
    target.rl_numb_text_three = Utils.findRequiredViewAsType(source, R.id.rl_numb_text_three, "field 'rl_numb_text_three'", RelativeLayout.class);
    target.go_activity_score = Utils.findRequiredViewAsType(source, R.id.go_activity_score, "field 'go_activity_score'", TextView.class);
    target.numb_rl_one = Utils.findRequiredViewAsType(source, R.id.numb_rl_one, "field 'numb_rl_one'", RelativeLayout.class);
    target.numb_rl_two = Utils.findRequiredViewAsType(source, R.id.numb_rl_two, "field 'numb_rl_two'", RelativeLayout.class);
    target.ll_doctor = Utils.findRequiredViewAsType(source, R.id.ll_doctor, "field 'll_doctor'", LinearLayout.class);
    // pub_btn is the only Button in this binding.
    target.pub_btn = Utils.findRequiredViewAsType(source, R.id.pub_btn, "field 'pub_btn'", Button.class);
    target.ll_pubed = Utils.findRequiredViewAsType(source, R.id.ll_pubed, "field 'll_pubed'", LinearLayout.class);
    target.ll_wait = Utils.findRequiredViewAsType(source, R.id.ll_wait, "field 'll_wait'", LinearLayout.class);
    target.ll_draftbox = Utils.findRequiredViewAsType(source, R.id.ll_draftbox, "field 'll_draftbox'", LinearLayout.class);
    target.pubed_text = Utils.findRequiredViewAsType(source, R.id.pubed_text, "field 'pubed_text'", TextView.class);
    target.wait_text = Utils.findRequiredViewAsType(source, R.id.wait_text, "field 'wait_text'", TextView.class);
    target.draftbox_text = Utils.findRequiredViewAsType(source, R.id.draftbox_text, "field 'draftbox_text'", TextView.class);
    target.rl_notice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rl_notice'", RelativeLayout.class);
    target.my_tim_tv = Utils.findRequiredViewAsType(source, R.id.my_tim_tv, "field 'my_tim_tv'", TextView.class);
    // recyclerView and listView are two separate list widgets bound from different ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // Calling unbind twice throws IllegalStateException rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a second call fails at the check
    // above.
    this.target = null;

    // Every field set in the constructor is nulled here, so a new binding needs a line in both
    // places.
    target.listView = null;
    target.name_me = null;
    target.me_ys_top = null;
    target.img_me_head = null;
    target.introduction = null;
    target.member_rl = null;
    target.rl_my_order = null;
    target.add_member = null;
    target.add_member_text = null;
    target.open_vip = null;
    target.vip_qy = null;
    target.numb_text_one = null;
    target.numb_text_two = null;
    target.numb_text_three = null;
    target.tongzhi = null;
    target.ll_vip_and_normal = null;
    target.ll_vip_and_normal_two = null;
    target.attention_disease = null;
    target.inquiry_reservation = null;
    target.rl_numb_text_three = null;
    target.go_activity_score = null;
    target.numb_rl_one = null;
    target.numb_rl_two = null;
    target.ll_doctor = null;
    target.pub_btn = null;
    target.ll_pubed = null;
    target.ll_wait = null;
    target.ll_draftbox = null;
    target.pubed_text = null;
    target.wait_text = null;
    target.draftbox_text = null;
    target.rl_notice = null;
    target.my_tim_tv = null;
    target.recyclerView = null;
  }
}
