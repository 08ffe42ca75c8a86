package presenter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.fongmi.android.tv.bean.Value;

// One value of a filter row; the selected one is marked.
public class FilterPresenter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) { return new ViewHolder(new TextView(parent.getContext())); }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {
        Value value = (Value) item;
        ((TextView) holder.view).setText(value.selected ? "[" + value.n + "]" : value.n);
    }
}
