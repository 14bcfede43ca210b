/*
 * Finds the XRecyclerView with id recyclerView in the source view for the fragment's xrecyclerView
 * field; unbind clears that field and drops the fragment.
 */
package cn.com.jalvevex.fragment.meFragment.Inquiry;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class InquiryEvaluateFragment_ViewBinding implements Unbinder {
    private InquiryEvaluateFragment target;

    public InquiryEvaluateFragment_ViewBinding(InquiryEvaluateFragment target, View source) {
        this.target = target;

        target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        InquiryEvaluateFragment target = this.target;
        // A repeated unbind throws, since target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrecyclerView = null;
    }
}
