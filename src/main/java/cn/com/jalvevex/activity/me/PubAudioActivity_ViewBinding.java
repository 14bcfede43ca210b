/*
 * Binds the layout views of PubAudioActivity to its annotated fields and clears them again. The
 * constructor looks up each id under a root view, by default the window's decor view.
 * Utils.findRequiredViewAsType fails if a view is missing or has another type. unbind nulls every
 * field and rejects a second call.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class PubAudioActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PubAudioActivity target;

  /**
   * Uses the whole window as the search root, so the activity's content view must already be set
   * when this runs.
   */
  public PubAudioActivity_ViewBinding(PubAudioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PubAudioActivity_ViewBinding(PubAudioActivity target, View source) {
    super(target, source);

    this.target = target;

    target.edit_title = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'edit_title'", EditText.class);
    target.add_img = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'add_img'", LinearLayout.class);
    target.img_cover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'img_cover'", ImageView.class);
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    target.select_column = Utils.findRequiredViewAsType(source, R.id.select_column, "field 'select_column'", LinearLayout.class);
    target.ll_balance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'll_balance'", LinearLayout.class);
    target.edit_balance = Utils.findRequiredViewAsType(source, R.id.edit_balance, "field 'edit_balance'", EditText.class);
    target.free_text = Utils.findRequiredViewAsType(source, R.id.free_text, "field 'free_text'", TextView.class);
    target.vipfree_text = Utils.findRequiredViewAsType(source, R.id.vipfree_text, "field 'vipfree_text'", TextView.class);
    target.balance_text = Utils.findRequiredViewAsType(source, R.id.balance_text, "field 'balance_text'", TextView.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
    target.save_draftBox = Utils.findRequiredViewAsType(source, R.id.save_draftBox, "field 'save_draftBox'", Button.class);
    target.btn_uploadAudio = Utils.findRequiredViewAsType(source, R.id.btn_uploadAudio, "field 'btn_uploadAudio'", TextView.class);
    target.type_text = Utils.findRequiredViewAsType(source, R.id.type_text, "field 'type_text'", TextView.class);
    target.play_btn = Utils.findRequiredViewAsType(source, R.id.play_btn, "field 'play_btn'", ImageButton.class);
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", SeekBar.class);
    target.play_time_text = Utils.findRequiredViewAsType(source, R.id.play_time_text, "field 'play_time_text'", TextView.class);
    target.ll_audio_play = Utils.findRequiredViewAsType(source, R.id.ll_audio_play, "field 'll_audio_play'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PubAudioActivity target = this.target;
    // A second call finds target already null and throws, so the bindings are released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views when the screen is torn
    // down.
    target.edit_title = null;
    target.add_img = null;
    target.img_cover = null;
    target.edit_content = null;
    target.select_column = null;
    target.ll_balance = null;
    target.edit_balance = null;
    target.free_text = null;
    target.vipfree_text = null;
    target.balance_text = null;
    target.btn_commit = null;
    target.save_draftBox = null;
    target.btn_uploadAudio = null;
    target.type_text = null;
    target.play_btn = null;
    target.slider = null;
    target.play_time_text = null;
    target.ll_audio_play = null;

    // The base class's bindings are cleared after this class's own.
    super.unbind();
  }
}
