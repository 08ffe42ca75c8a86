// Stand-in for AndroidX leanback's ArrayObjectAdapter (outside library).
package androidx.leanback.widget;

import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Collection;

public class ArrayObjectAdapter extends ObjectAdapter {
    private final ArrayList<Object> items = new ArrayList<>();

    public ArrayObjectAdapter(PresenterSelector selector) { super(selector); }

    public ArrayObjectAdapter(Presenter presenter) {
        super(new PresenterSelector() {
            @Override
            public Presenter getPresenter(Object item) { return presenter; }
        });
    }

    @Override
    public int size() { return items.size(); }

    @Override
    public Object get(int position) { return items.get(position); }

    public void addAll(int index, Collection items) {
        this.items.addAll(index, items);
        for (RecyclerView.Adapter<?> observer : observers) observer.notifyItemRangeInserted(index, items.size());
    }

    public void notifyArrayItemRangeChanged(int positionStart, int itemCount) {
        for (RecyclerView.Adapter<?> observer : observers) observer.notifyItemRangeChanged(positionStart, itemCount);
    }

    /**
     * Leanback clamps count to the items left and returns how many it removed; this stub returns
     * nothing and throws past the end.
     */
    public void removeItems(int position, int count) {
        items.subList(position, position + count).clear();
        for (RecyclerView.Adapter<?> observer : observers) observer.notifyItemRangeRemoved(position, count);
    }
}
