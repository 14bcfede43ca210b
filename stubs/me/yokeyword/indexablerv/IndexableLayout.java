/* Stand-in for IndexableRecyclerView's IndexableLayout (me.yokeyword.indexablerv, not served): the header
 * sections and the A-Z sections of the adapter in one RecyclerView (title rows span a grid's width), an
 * index bar down the right side that scrolls to a section, and, with setOverlayStyle_Center, the touched
 * letter shown large in the middle. */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class IndexableLayout extends FrameLayout {

    private static final int TYPE_TITLE = 1;
    private static final int TYPE_CONTENT = 2;

    private final RecyclerView recyclerView;
    private final LinearLayout indexBar;
    private final TextView overlay;
    private final List<SimpleHeaderAdapter> headers = new ArrayList<>();
    private final List<EntityWrapper> rows = new ArrayList<>();
    private final RowAdapter rowAdapter = new RowAdapter();
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            rebuild();
        }
    };
    private IndexableAdapter adapter;
    private boolean fullSort;
    private boolean showOverlay;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        // Only the FrameLayout attributes are read; the library's own XML attributes for the index
        // bar's text size, colors and background have no effect here.
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new LinearLayout(context);
        indexBar.setOrientation(LinearLayout.VERTICAL);
        indexBar.setGravity(Gravity.CENTER);
        addView(indexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        overlay = new TextView(context);
        overlay.setTextSize(36);
        overlay.setTextColor(Color.WHITE);
        overlay.setBackgroundColor(Color.parseColor("#99000000"));
        overlay.setGravity(Gravity.CENTER);
        overlay.setVisibility(GONE);
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        addView(overlay, new LayoutParams(size, size, Gravity.CENTER));
        indexBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onIndexTouch(event);
                return true;
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return rowAdapter.getItemViewType(position) == TYPE_TITLE ? grid.getSpanCount() : 1;
                }
            });
        }
        recyclerView.setLayoutManager(layoutManager);
    }

    /** 0: items sorted by their index letter only (given order kept inside a letter); else also by text. */
    public void setCompareMode(int mode) {
        fullSort = mode != 0;
        if (adapter != null) {
            adapter.fullSort = fullSort;
        }
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.fullSort = fullSort;
        adapter.setChangeObserver(refresh);
        recyclerView.setAdapter(rowAdapter);
        rebuild();
    }

    public <T extends IndexableEntity> void addHeaderAdapter(SimpleHeaderAdapter<T> header) {
        headers.add(header);
        header.setChangeObserver(refresh);
        rebuild();
    }

    public void setOverlayStyle_Center() {
        showOverlay = true;
    }

    // Title rows scroll away with the list; the library also keeps the current section's title
    // pinned at the top, which this stub never draws.
    private void rebuild() {
        rows.clear();
        for (SimpleHeaderAdapter header : headers) {
            rows.add(new EntityWrapper(header.index, header.indexTitle, null, -1));
            for (int i = 0; i < header.datas.size(); i++) {
                rows.add(new EntityWrapper(header.index, header.indexTitle, header.datas.get(i), i));
            }
        }
        if (adapter != null) {
            rows.addAll(adapter.rows());
        }
        rowAdapter.notifyDataSetChanged();
        indexBar.removeAllViews();
        for (EntityWrapper row : rows) {
            if (row.isTitle()) {
                TextView letter = new TextView(getContext());
                letter.setText(row.getIndex());
                letter.setTextSize(11);
                letter.setPadding(8, 1, 8, 1);
                letter.setGravity(Gravity.CENTER);
                indexBar.addView(letter);
            }
        }
    }

    private void onIndexTouch(MotionEvent event) {
        int count = indexBar.getChildCount();
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL || count == 0) {
            overlay.setVisibility(GONE);
            return;
        }
        int top = indexBar.getChildAt(0).getTop();
        int bottom = indexBar.getChildAt(count - 1).getBottom();
        int slot = bottom > top ? (int) ((event.getY() - top) * count / (bottom - top)) : 0;
        slot = Math.max(0, Math.min(count - 1, slot));
        String letter = ((TextView) indexBar.getChildAt(slot)).getText().toString();
        int seen = -1;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).isTitle() && ++seen == slot) {
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) lm).scrollToPositionWithOffset(i, 0);
                } else {
                    recyclerView.scrollToPosition(i);
                }
                break;
            }
        }
        if (showOverlay) {
            overlay.setText(letter);
            overlay.setVisibility(VISIBLE);
        }
    }

    private final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).isTitle() ? TYPE_TITLE : TYPE_CONTENT;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final RecyclerView.ViewHolder holder = viewType == TYPE_TITLE
                    ? adapter.onCreateTitleViewHolder(parent) : adapter.onCreateContentViewHolder(parent);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    EntityWrapper row = rows.get(position);
                    if (row.isTitle()) {
                        if (adapter.titleClickListener() != null) {
                            adapter.titleClickListener().onItemClick(v, position, row.getIndexTitle());
                        }
                    } else if (adapter.contentClickListener() != null) {
                        adapter.contentClickListener().onItemClick(v, row.getOriginalPosition(), position, row.getData());
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            EntityWrapper row = rows.get(position);
            if (row.isTitle()) {
                adapter.onBindTitleViewHolder(holder, row.getIndexTitle());
            } else {
                adapter.onBindContentViewHolder(holder, (IndexableEntity) row.getData());
            }
        }

        @Override
        public int getItemCount() {
            return adapter == null ? 0 : rows.size();
        }
    }
}
