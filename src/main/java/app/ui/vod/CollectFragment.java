/*
 * Shows one tab's vods in a list-style grid backed by adapter, which is made with the fragment so
 * addVideos can fill it before the view exists. When the view is made, initView attaches the
 * adapter and sets the progress state from what has already arrived; later additions update
 * progress directly. Clicking a vod opens it in VideoActivity.
 */
package app.ui.vod;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;

import app.ui.binding.LayoutBinding;

import base.BaseFragment;

import bindings.BindingRoot;

import com.fongmi.android.tv.bean.Style;
import com.fongmi.android.tv.bean.Vod;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.fongmi.android.tv.ui.custom.CustomVerticalGridView;
import com.fongmi.android.tv.ui.custom.ProgressLayout;

import java.util.List;

import presenter.VodClickListener;
import presenter.VodPresenter;

// One tab of search results as a list; results may arrive before its view exists.
public class CollectFragment extends BaseFragment implements VodClickListener {

    public final ArrayObjectAdapter adapter = new ArrayObjectAdapter(new VodPresenter(this, Style.list()));
    public LayoutBinding binding;

    @Override
    public BindingRoot inflateBinding(LayoutInflater inflater, ViewGroup container) { return binding = LayoutBinding.inflate(inflater, container); }

    @Override
    public void initView() {
        ((CustomVerticalGridView) binding.grid).setAdapter(new ItemBridgeAdapter(adapter));
        ((ProgressLayout) binding.progress).setState(adapter.size() > 0 ? 0 : 2);
    }

    public void addVideos(List<Vod> vods) {
        // Appends at the current end, so batches keep their arrival order.
        adapter.addAll(adapter.size(), vods);
        // binding is null until inflateBinding runs; in that case initView takes the count from
        // the adapter later.
        if (binding != null) ((ProgressLayout) binding.progress).showResult(adapter.size(), true);
    }

    @Override
    public void onItemClick(Vod vod) { VideoActivity.start(requireActivity(), vod.getSite().getKey(), vod.getId(), vod.getName(), vod.getPic(), null); }

    @Override
    public boolean onLongClick(Vod vod) { return false; }
}
