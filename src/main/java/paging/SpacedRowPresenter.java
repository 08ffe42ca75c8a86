package paging;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;
import androidx.recyclerview.widget.RecyclerView;

import screen.Dimens;

// A ListRow as a horizontal list of its items, spacing dp apart. The two flags (focus zoom, shadow) are
// leanback effects this plain row leaves out.
public class SpacedRowPresenter extends Presenter {

    private final int spacing;

    public SpacedRowPresenter(int spacing, int zoom, int shadow) { this.spacing = spacing; }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        RecyclerView row = new RecyclerView(parent.getContext(), null);
        row.list.setOrientation(LinearLayout.HORIZONTAL);
        Dimens.gap(row.list, Dimens.dp(spacing));
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) { ((RecyclerView) holder.view).setAdapter(new ItemBridgeAdapter(((ListRow) item).getAdapter())); }
}
