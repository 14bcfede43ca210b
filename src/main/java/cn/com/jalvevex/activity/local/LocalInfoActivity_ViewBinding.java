/*
 * Wires LocalInfoActivity's detail views by id: address and title text, banner, web view, three
 * price fields, store title and address, the evaluation list, the all-evaluations row, the button
 * and the phone text. The constructor fills the fields after the base binding runs, and unbind
 * nulls them before handing back to the base. Calls must follow that order: construct once, then
 * unbind at most once.
 */
package cn.com.jalvevex.activity.local;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.youth.banner.Banner;

public class LocalInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LocalInfoActivity target;

    public LocalInfoActivity_ViewBinding(LocalInfoActivity target) {
        // The single-argument form uses the window's decor view, so the layout must already be set
        // on the activity.
        this(target, target.getWindow().getDecorView());
    }

    public LocalInfoActivity_ViewBinding(LocalInfoActivity target, View source) {
        // The base binding runs first, so the fields it binds exist before these are filled.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the layout or its view is not of
        // the given class, so a layout edit that drops or retypes one of these ids fails here.
        target.adderss = Utils.findRequiredViewAsType(source, R.id.adderss, "field 'adderss'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.yj_money = Utils.findRequiredViewAsType(source, R.id.yj_money, "field 'yj_money'", TextView.class);
        target.hy_money = Utils.findRequiredViewAsType(source, R.id.hy_money, "field 'hy_money'", TextView.class);
        target.xj_money = Utils.findRequiredViewAsType(source, R.id.xj_money, "field 'xj_money'", TextView.class);
        target.md_title = Utils.findRequiredViewAsType(source, R.id.md_title, "field 'md_title'", TextView.class);
        target.md_address = Utils.findRequiredViewAsType(source, R.id.md_address, "field 'md_address'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.all_evaluate = Utils.findRequiredViewAsType(source, R.id.all_evaluate, "field 'all_evaluate'", RelativeLayout.class);
        target.lreg_but = Utils.findRequiredViewAsType(source, R.id.lreg_but, "field 'lreg_but'", Button.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    }

    @Override
    public void unbind() {
        LocalInfoActivity target = this.target;
        // Guards against a double unbind, since target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field lets the activity drop its view references after unbinding.
        target.adderss = null;
        target.title = null;
        target.banner = null;
        target.webview = null;
        target.yj_money = null;
        target.hy_money = null;
        target.xj_money = null;
        target.md_title = null;
        target.md_address = null;
        target.recyclerView = null;
        target.all_evaluate = null;
        target.lreg_but = null;
        target.phone = null;

        // The base class is unbound last, after this class's own fields are cleared.
        super.unbind();
    }
}
