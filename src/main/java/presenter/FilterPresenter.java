/*
 * Each instance is bound to one Filter, so every filter row needs its own presenter. Values are
 * focusable TextViews, and the selected one is wrapped in brackets, e.g. "[Action]".
 */
package presenter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.fongmi.android.tv.bean.Filter;
import com.fongmi.android.tv.bean.Value;

import java.util.function.BiConsumer;

// One value of a filter row; the selected one is marked, a click hands the filter and the value on.
public class FilterPresenter extends Presenter {

    private final Filter filter;
    private final BiConsumer<Filter, Value> listener;

    public FilterPresenter(Filter filter, BiConsumer<Filter, Value> listener) {
        this.filter = filter;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setFocusable(true);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {
        Value value = (Value) item;
        ((TextView) holder.view).setText(value.selected ? "[" + value.n + "]" : value.n);
        // The listener gets the filter and the bound value object; this presenter never changes
        // selected itself.
        holder.view.setOnClickListener(view -> listener.accept(filter, value));
    }
}
