// Stand-in for AndroidX leanback's ObjectAdapter (outside library).
package androidx.leanback.widget;

import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;

public abstract class ObjectAdapter {
    public final PresenterSelector selector;
    // Told of every inserted or removed range.
    public final ArrayList<RecyclerView.Adapter<?>> observers = new ArrayList<>();

    protected ObjectAdapter(PresenterSelector selector) { this.selector = selector; }

    public abstract int size();

    public abstract Object get(int position);

    public Presenter getPresenter(Object item) { return selector.getPresenter(item); }
}
