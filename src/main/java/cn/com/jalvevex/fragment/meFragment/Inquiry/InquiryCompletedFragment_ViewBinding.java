/*
 * Looks up the XRecyclerView with id recyclerView in the given view for the fragment's
 * xrecyclerView field; unbind sets that field and the kept fragment back to null.
 */
package cn.com.jalvevex.fragment.meFragment.Inquiry;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class InquiryCompletedFragment_ViewBinding implements Unbinder {
    private InquiryCompletedFragment target;

    public InquiryCompletedFragment_ViewBinding(InquiryCompletedFragment target, View source) {
        this.target = target;

        target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        InquiryCompletedFragment target = this.target;
        // Throws on a second call, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrecyclerView = null;
    }
}
