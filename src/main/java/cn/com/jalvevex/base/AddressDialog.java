/*
 * Builds a bottom-anchored dialog for choosing a product quantity and one of three types. The
 * constructor only stores its arguments. onCreate then inflates the layout, looks up the views,
 * fills in the image, the location text and the window layout, and wires the listeners, in that
 * order, since each later step reads views the earlier step found. The minus and plus buttons
 * parse the quantity field and rewrite it. The three checkboxes clear each other so at most one
 * stays checked.
 */
package cn.com.jalvevex.Base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.jalvevex.R;

public class AddressDialog extends Dialog {

    private String strings[] = new String[3];

    private Context mContext;
    private ImageView mImg_dialog;
    private TextView mTextjg_dialog, mTextkc_dialog, mTextxz_dialog, mHome_text_loc;
    private Button mButqx_dialog;
    /**
     * Background resource id for the dialog image; it keeps the int default of 0 unless setBackImg
     * is called before onCreate runs.
     */
    private int Drawables;
    private EditText mHome_edit_sl;
    private Button mBut_sljian, mBut_sljia, mBut_addshop;
    private CheckBox mType1, mType2, mType3;
    private RelativeLayout mLayout;

    public AddressDialog(Context context, String[] strings) {
        // The dialog theme comes from the AddressDialog style resource.
        super(context, R.style.AddressDialog);
        this.mContext = context;
        this.strings = strings;
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById searches only the content
        // set here.
        setContentView(R.layout.view_home_dialog);
        initView();
        setDatas();
        initLinster();
    }

    private void initView() {
        mImg_dialog = findViewById(R.id.home_img_dialog);
        mTextjg_dialog = findViewById(R.id.home_textjg_dialog);
        mTextkc_dialog = findViewById(R.id.home_textkc_dialog);
        mTextxz_dialog = findViewById(R.id.home_textxz_dialog);

        mHome_text_loc = findViewById(R.id.home_text_loc);
        mButqx_dialog = findViewById(R.id.home_butqx_dialog);
        mHome_edit_sl = findViewById(R.id.home_edit_sl);
        mBut_sljian = findViewById(R.id.home_but_sljian);
        mBut_sljia = findViewById(R.id.home_but_sljia);
        mBut_addshop = findViewById(R.id.home_but_shop);
        mType1 = findViewById(R.id.home_cb_type1);
        mType2 = findViewById(R.id.home_cb_type2);
        mType3 = findViewById(R.id.home_cb_type3);
        mLayout = findViewById(R.id.view_loc_relat);

        initSetType();
    }

    private void initSetType() {
        TextView mHome_text_shuoming = findViewById(R.id.home_text_shuoming);
        TextView mHome_text_shuoming1 = findViewById(R.id.home_text_shuoming1);
        TextView mHome_text_shuoming02 = findViewById(R.id.home_text_shuoming02);
        TextView mHome_text_shuoming3 = findViewById(R.id.home_text_shuoming3);
    }


    @SuppressLint("SetTextI18n")
    private void setDatas() {
        // setBackImg stores and returns the same value, so this passes the current Drawables id
        // straight through; with the default 0, Android clears the background rather than loading
        // a drawable.
        mImg_dialog.setBackgroundResource(setBackImg(Drawables));
        mHome_text_loc.setText("广东省-广州市-黄埔区-双岗");
        Window dialogWindow = getWindow();
        // Sets full width, content height and bottom-centre gravity on the attribute object
        // returned by the window.
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = LinearLayout.LayoutParams.MATCH_PARENT;
        p.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.BOTTOM | Gravity.CENTER;

    }

    private void initLinster() {
        mBut_sljian.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // Decrement keeps the quantity at 1 or more: "3" becomes "2", "1" stays "1", an
                // empty field is reset to "1", and text that does not parse as an int is left
                // unchanged.
                String s = mHome_edit_sl.getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    Integer aInt;
                    try {
                        aInt = Integer.valueOf(s);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (aInt > 1) {
                        Integer newCount = aInt - 1;
                        mHome_edit_sl.setText(newCount + "");
                    }
                } else {
                    mHome_edit_sl.setText("1");
                }
            }
        });

        mBut_sljia.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                String s = mHome_edit_sl.getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    Integer current;
                    try {
                        current = Integer.valueOf(s);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Increment has no upper bound: "5" becomes "6"; empty input is reset to "1"
                    // and unparsable text is left as is.
                    Integer newCount = current + 1;
                    mHome_edit_sl.setText(newCount + "");
                } else {
                    mHome_edit_sl.setText("1");
                }
            }
        });
        mButqx_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button closes the dialog; no result is passed back.
                dismiss();
            }
        });

        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        mBut_addshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //商品类型单选
        mType1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each checkbox, when checked, unchecks the other two. Those setChecked(false)
                // calls fire the other listeners with isChecked false, which do nothing, so the
                // updates do not cascade; unchecking the current box leaves none selected.
                if (isChecked) {
                    mType2.setChecked(false);
                    mType3.setChecked(false);

                }
            }
        });
        mType2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mType1.setChecked(false);
                    mType3.setChecked(false);

                }
            }
        });
        mType3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mType1.setChecked(false);
                    mType2.setChecked(false);
                }
            }
        });

    }


    /**
     * Records the given drawable id in Drawables and returns it unchanged; calling it after
     * onCreate does not repaint the image, since setDatas reads the id only once.
     */
    public int setBackImg(int drawable) {
        Drawables = drawable;
        return Drawables;
    }
}
