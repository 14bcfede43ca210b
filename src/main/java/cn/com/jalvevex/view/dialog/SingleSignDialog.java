/*
 * Collects a list of tag strings. Text typed into edit_inputsign is added with the add button,
 * both as a tappable view in a FlowLayout and as an entry in signs, and tapping a tag view removes
 * both. The save button hands signs to the OnOkButtonClickLitsener and dismisses. A TextWatcher
 * enables the add button only while the field holds text.
 */
package cn.com.jalvevex.view.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.net.DensityUtils;

import com.google.android.material.internal.FlowLayout;

import java.util.ArrayList;

public class SingleSignDialog extends BaseDialog {
    private EditText edit_inputsign;
    /**
     * Holds one entry per tag view in flow_signs; duplicates are allowed.
     */
    ArrayList<String> signs = new ArrayList<>();
    private OnOkButtonClickLitsener myokButtonClickLitsener;
    private Activity mactivity;
    private FlowLayout flow_signs;
    public interface OnOkButtonClickLitsener {
        void Onclick(ArrayList<String> signs);
    }

    /**
     * This constructor does not call initView, so no content or listeners are set up.
     */
    public SingleSignDialog(Activity context, int themeResId) {
        super(context, themeResId);
    }

    public SingleSignDialog(Activity mactivity, OnOkButtonClickLitsener myokButtonClickLitsener) {
        super(mactivity);
        this.mactivity = mactivity;
        this.myokButtonClickLitsener = myokButtonClickLitsener;
        initView();
    }

    public void initView() {
        View view = LayoutInflater.from(mactivity).inflate(R.layout.sign_dailog_layout, null);
        Button save_btn = (Button) view.findViewById(R.id.save_btn);
        edit_inputsign = view.findViewById(R.id.edit_inputsign);
        ImageView img_close = view.findViewById(R.id.img_close);
        Button add_btn = view.findViewById(R.id.add_btn);
        flow_signs = view.findViewById(R.id.flow_signs);
        paddingLeft(DensityUtils.dp2px(30.0F));
        paddingRight(DensityUtils.dp2px(30.0F));
        setContentView(view);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingleSignDialog.this.dismiss();
            }
        });
        edit_inputsign.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only text changes fire this; the button's state before any typing comes from the
                // layout.
                if (s.length() != 0) {
                    add_btn.setEnabled(true);
                } else {
                    add_btn.setEnabled(false);
                }
            }
        });
        add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSign(edit_inputsign.getText().toString());
                // Clearing the field fires afterTextChanged with length 0, which disables the add
                // button until more text is typed. For example, typing red and tapping add leaves
                // signs as [red] and the button disabled.
                edit_inputsign.setText("");
            }
        });
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the signs field itself, not a copy.
                myokButtonClickLitsener.Onclick(signs);
                SingleSignDialog.this.dismiss();
            }
        });
    }

    private void addSign(String text) {
        signs.add(text);
        View view = LayoutInflater.from(mactivity).inflate(R.layout.sign_input_layout, null);
        TextView text_title = view.findViewById(R.id.text_title);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ArrayList.remove(Object) drops the first equal string. With two tags reading
                // red, tapping either one removes one red from signs along with the tapped view,
                // so the counts stay equal.
                signs.remove(text);
                flow_signs.removeView(v);
            }
        });
        text_title.setText(text);
        flow_signs.addView(view);
    }

    /**
     * Replaces the listener given to the constructor.
     */
    public void Click(OnOkButtonClickLitsener myokButtonClickLitsener) {
        this.myokButtonClickLitsener = myokButtonClickLitsener;
    }
}
