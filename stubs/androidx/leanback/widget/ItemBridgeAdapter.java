// Stand-in for AndroidX leanback's ItemBridgeAdapter (outside library).
package androidx.leanback.widget;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;

public class ItemBridgeAdapter extends RecyclerView.Adapter<ItemBridgeAdapter.Holder> {
    private final ObjectAdapter adapter;
    // A view type is the index of the item's presenter here.
    private final ArrayList<Presenter> presenters = new ArrayList<>();

    public ItemBridgeAdapter(ObjectAdapter adapter) { (this.adapter = adapter).observers.add(this); }

    @Override
    public int getItemCount() { return adapter.size(); }

    @Override
    public int getItemViewType(int position) {
        Presenter presenter = adapter.getPresenter(adapter.get(position));
        if (!presenters.contains(presenter)) presenters.add(presenter);
        return presenters.indexOf(presenter);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Presenter presenter = presenters.get(viewType);
        return new Holder(presenter, presenter.onCreateViewHolder(parent));
    }

    /**
     * Leanback also unbinds through the presenter when a view is recycled; this stub never calls
     * onUnbindViewHolder.
     */
    @Override
    public void onBindViewHolder(Holder holder, int position) { holder.presenter.onBindViewHolder(holder.holder, adapter.get(position)); }

    public static final class Holder extends RecyclerView.ViewHolder {
        final Presenter presenter;
        final Presenter.ViewHolder holder;

        Holder(Presenter presenter, Presenter.ViewHolder holder) {
            super(holder.view);
            this.presenter = presenter;
            this.holder = holder;
        }
    }
}
