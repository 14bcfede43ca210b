/*
 * Finds the XRecyclerView with id recyclerView in the given view and stores it in the fragment's
 * xrecyclerView field; unbind clears that field and the held fragment.
 */
package cn.com.jalvevex.fragment.meFragment.Inquiry;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class InquiryAllFragment_ViewBinding implements Unbinder {
    private InquiryAllFragment target;

    public InquiryAllFragment_ViewBinding(InquiryAllFragment target, View source) {
        this.target = target;

        target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        InquiryAllFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrecyclerView = null;
    }
}
