/*
 * Fills a RecyclerView with a fixed 15 rows of R.layout.item and binds no data, so every row shows
 * the layout's own content.
 */
package cn.com.jalvevex.shopping.Adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalvevex.R;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.AuthorViewHolder> {

    @Override
    public AuthorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
        return new AuthorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AuthorViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The row count is fixed and does not depend on any data.
        return 15;
    }

    /**
     * An inner class, so its constructor writes the two TextViews into the adapter's fields below;
     * each new holder overwrites them.
     */
    class AuthorViewHolder extends RecyclerView.ViewHolder {
        public AuthorViewHolder(View view) {
            super(view);
            mNickNameView = (TextView) view.findViewById(R.id.tv_nickname);
            mMottoView = (TextView) view.findViewById(R.id.tv_motto);
        }
    }

    /**
     * These point at the views of whichever holder was created last; onBindViewHolder does not use
     * them.
     */
    TextView mNickNameView;
    TextView mMottoView;
}
