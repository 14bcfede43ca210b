/*
 * Shows a bottom-sliding popup where the user picks one of eight return or refund reasons from a
 * radio group and confirms with a save button. The radio listener records the chosen reason as a
 * code from 1 to 8, along with that button's label. The save handler passes both to the caller's
 * OnItemClickListener, or shows a toast if no reason has been picked yet. The constructor calls
 * initview, which wires both listeners, so radio and save_btn must already have been found by
 * onViewCreated by then.
 */
package cn.com.jalvevex.view.popu;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import cn.com.jalvevex.R;
import cn.com.jalvevex.utils.MyToast;

import razerdp.basepopup.BasePopupWindow;

public class PopuCancelOrder extends BasePopupWindow {
    private RadioGroup radio;
    /**
     * Reason code sent to the listener; 0 means nothing has been chosen, and 1 to 8 match
     * radio_but1 to radio_but8.
     */
    private int typeTk = 0;
    private Button save_btn;
    /**
     * Label of the checked radio button, passed to the listener together with typeTk; stays null
     * until a button is checked.
     */
    private String selectedText;

    public PopuCancelOrder(Context context) {
        super(context);
        initview(context);
    }

    private void initview(Context context) {
        radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the id of the newly checked button, so this lookup yields that
                // button. When the group is cleared, checkedId is -1, no case below matches and
                // the last choice is kept.
                RadioButton childAt = (RadioButton) findViewById(checkedId);
                switch (checkedId) {
                    case R.id.radio_but1:
                        if (childAt.isChecked()) {
                            typeTk = 1;
                            selectedText = childAt.getText().toString();
                        }
                        break;
                    case R.id.radio_but2:
                        if (childAt.isChecked()) {
                            typeTk = 2;
                            selectedText = childAt.getText().toString();
                        }
                        break;
                    case R.id.radio_but3:
                        if (childAt.isChecked()) {
                            typeTk = 3;
                            selectedText = childAt.getText().toString();
                        }
                        break;
                    case R.id.radio_but4:
                        if (childAt.isChecked()) {
                            typeTk = 4;
                            selectedText = childAt.getText().toString();
                        }
                        break;
                    case R.id.radio_but5:
                        if (childAt.isChecked()) {
                            typeTk = 5;
                            selectedText = childAt.getText().toString();
                        }
                        break;
                    case R.id.radio_but6:
                        if (childAt.isChecked()) {
                            typeTk = 6;
                            selectedText = childAt.getText().toString();
                        }
                        break;
                    case R.id.radio_but7:
                        if (childAt.isChecked()) {
                            typeTk = 7;
                            selectedText = childAt.getText().toString();
                        }
                        break;
                    case R.id.radio_but8:
                        if (childAt.isChecked()) {
                            typeTk = 8;
                            selectedText = childAt.getText().toString();
                        }
                        break;
                }

            }
        });
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 0 is the starting value, so this guard blocks saving until a radio button has
                // been checked at least once.
                if (typeTk == 0) {
                    MyToast.showToast("请选择退货/退款原因");
                    return;
                }
                // The listener is called without a null check, so setOnItemClickListener must run
                // before the save button can be tapped. The popup is not dismissed here; that is
                // left to the caller.
                onItemClickListener.onItemClick(typeTk, selectedText);
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popu_pub_cancel_order);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Moves the popup from one full height of itself below its place (Y from 1 to 0 of its own
        // size) up into view over 500 ms.
        TranslateAnimation showAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0F, Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 1F, Animation.RELATIVE_TO_SELF, 0F);
        showAnim.setDuration(500);
        return showAnim;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Reverse of the show animation: slides down by the popup's own height over 500 ms.
        TranslateAnimation dismissAnim =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                        0F, Animation.RELATIVE_TO_SELF, 0F,
                        Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 1F);
        dismissAnim.setDuration(500);
        return dismissAnim;
    }

    @Override
    public void onViewCreated(View contentView) {
        // radio and save_btn are found by id here and must be set before initview runs in the
        // constructor.
        ButterKnife.bind(this, contentView);
        radio = (RadioGroup) findViewById(R.id.radio);
        save_btn = (Button) findViewById(R.id.save_btn);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Callback for the confirmed reason; vipType receives the code from 1 to 8 and content the
     * button's label.
     */
    public interface OnItemClickListener {
        void onItemClick(int vipType, String content);
    }

}
