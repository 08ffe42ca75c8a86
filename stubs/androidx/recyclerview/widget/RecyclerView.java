// Stand-in for AndroidX RecyclerView (outside library): a vertical scrolling list holding one child per adapter position.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import java.util.ArrayList;

/**
 * Unlike RecyclerView, a ScrollView over a vertical LinearLayout that keeps one view per item and
 * recycles none.
 */
public class RecyclerView extends ScrollView {
    public final LinearLayout list;
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(list = new LinearLayout(context));
        list.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * A null adapter throws NullPointerException here, while RecyclerView accepts null to clear
     * the list.
     */
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.view = null;
        (this.adapter = adapter).view = this;
        adapter.notifyDataSetChanged();
    }

    public void addOnScrollListener(OnScrollListener listener) { scrollListeners.add(listener); }

    public void scrollToPosition(int position) { scrollTo(0, position < list.getChildCount() ? list.getChildAt(position).getTop() : 0); }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrolled(this, l - oldl, t - oldt);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView view;
        // The holder of each child, by position.
        private final ArrayList<VH> holders = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) { return 0; }

        /**
         * Creates and binds every inserted item at once, whereas RecyclerView binds only visible
         * ones on layout.
         */
        public final void notifyItemRangeInserted(int start, int count) {
            for (int i = start; view != null && i < start + count; i++) {
                VH holder = onCreateViewHolder(view.list, getItemViewType(i));
                onBindViewHolder(holder, i);
                view.list.addView(holder.itemView, i);
                holders.add(i, holder);
            }
        }

        public final void notifyItemRangeRemoved(int start, int count) {
            if (view == null) return;
            view.list.removeViews(start, count);
            holders.subList(start, start + count).clear();
        }

        public final void notifyItemRangeChanged(int start, int count) {
            for (int i = start; view != null && i < start + count; i++) onBindViewHolder(holders.get(i), i);
        }

        public final void notifyItemInserted(int position) { notifyItemRangeInserted(position, 1); }

        public final void notifyDataSetChanged() {
            if (view != null) view.list.removeAllViews();
            holders.clear();
            notifyItemRangeInserted(0, getItemCount());
        }
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) { this.itemView = itemView; }
    }

    public abstract static class OnScrollListener {
        public abstract void onScrolled(RecyclerView view, int dx, int dy);
    }
}
