/*
 * Binds each Collect in items to a focusable, padded TextView. An entry with no site reads "All",
 * and any other reads as its site's name and list size, e.g. "Movies (12)". A click reports the
 * entry's index to the IntConsumer.
 */
package com.fongmi.android.tv.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fongmi.android.tv.bean.Collect;

import java.util.ArrayList;
import java.util.function.IntConsumer;

import screen.Dimens;

// The tabs of the collect screen: "All", then one per site that answered.
public class CollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Untyped, so every element must be a Collect or binding throws ClassCastException; nothing
     * here adds to it or notifies the adapter.
     */
    public final ArrayList items = new ArrayList();
    private final IntConsumer listener;

    public CollectAdapter(IntConsumer listener) { this.listener = listener; }

    @Override
    public int getItemCount() { return items.size(); }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(Dimens.dp(8), Dimens.dp(8), Dimens.dp(8), Dimens.dp(8));
        view.setFocusable(true);
        return new RecyclerView.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Collect item = (Collect) items.get(position);
        ((TextView) holder.itemView).setText(item.site == null ? "All" : item.site.getName() + " (" + item.list.size() + ")");
        // The index is looked up at click time, not captured from position, so it follows later
        // moves; indexOf returns the first equal entry.
        holder.itemView.setOnClickListener(view -> listener.accept(items.indexOf(item)));
    }
}
