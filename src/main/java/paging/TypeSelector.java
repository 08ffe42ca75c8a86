/*
 * Matches presenters by exact class, not subclass. Plain items match by their own class, and
 * ListRows by the class of the presenter their first item gets.
 */
package paging;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import java.util.HashMap;

// Items by their class; a row by the class of the presenter of its items.
public class TypeSelector extends PresenterSelector {

    private final HashMap<Class<?>, Presenter> presenters = new HashMap<>();
    private final HashMap<Class<?>, Presenter> rowPresenters = new HashMap<>();

    public void addPresenter(Class<?> itemClass, Presenter presenter) { presenters.put(itemClass, presenter); }

    /**
     * Keyed by the item presenter's class, so rows whose items share one presenter class share one
     * row presenter.
     */
    public void addRowPresenter(Presenter rowPresenter, Class<?> itemPresenterClass) { rowPresenters.put(itemPresenterClass, rowPresenter); }

    @Override
    public Presenter getPresenter(Object item) {
        if (!(item instanceof ListRow)) return presenters.get(item.getClass());
        ObjectAdapter adapter = ((ListRow) item).getAdapter();
        // Reads the row's first item, so each row needs one; an unregistered class returns null.
        return rowPresenters.get(adapter.getPresenter(adapter.get(0)).getClass());
    }
}
