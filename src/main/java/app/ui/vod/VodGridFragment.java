/*
 * Shows one category of a site as a paged grid, with one row of selectable values per filter above
 * the items. initView builds rowAdapter with the filter rows first, obtains the SiteViewModel, has
 * SwitchDispatcher kind 0 route each result back into pager, rowAdapter and appendRows, and starts
 * the first load. refresh keeps the filter rows, drops the item rows, resets the pager to page 1
 * and requests it; later pages come through loadPage with the same extras. Filter clicks change
 * extras and refresh, while item clicks run an action, open a folder as a nested grid, or start
 * another screen.
 */
package app.ui.vod;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.stream.SwitchConsumer;
import app.ui.binding.LayoutBinding;

import base.BaseFragment;

import bindings.BindingRoot;

import collect.ListSplitter;

import com.fongmi.android.tv.bean.Cache;
import com.fongmi.android.tv.bean.Filter;
import com.fongmi.android.tv.bean.Style;
import com.fongmi.android.tv.bean.Value;
import com.fongmi.android.tv.bean.Vod;
import com.fongmi.android.tv.ui.activity.CollectActivity;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.fongmi.android.tv.ui.activity.VodActivity;
import com.fongmi.android.tv.ui.custom.CustomVerticalGridView;
import com.fongmi.android.tv.ui.custom.ProgressLayout;

import config.VodConfig;

import fragments.ChildFragments;
import fragments.Transaction;
import fragments.ViewOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import jvm.Checks;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import layout.Columns;

import model.ActionTask;
import model.ActivityConsumer;
import model.CategoryTask;
import model.SiteViewModel;
import model.TaskType;

import observers.SwitchObserver;

import paging.PageLoader;
import paging.ScrollPager;
import paging.SpacedRowPresenter;
import paging.TypeSelector;

import presenter.FilterPresenter;
import presenter.VodClickListener;
import presenter.VodPresenter;

import refresh.RefreshListener;

import screen.Dimens;

import viewmodel.ModelExtras;

public class VodGridFragment
        extends BaseFragment
        implements PageLoader,
                    VodClickListener,
                    RefreshListener {

    public SiteViewModel viewModel;
    public LayoutBinding binding;
    /**
     * Filter rows sit at indices 0 to filters.size() − 1 in filter order, followed by item rows
     * or, in list style, the items themselves.
     */
    public ArrayObjectAdapter rowAdapter;
    /**
     * Adapter of the most recently created item row, which appendRows tops up before it starts new
     * rows; null after refresh, so a new result begins a fresh row.
     */
    public ArrayObjectAdapter gridAdapter;
    public ScrollPager pager;
    public boolean hasFilters;
    /**
     * Filter key to selected value, starting from the "extend" argument and sent with every
     * category request.
     */
    public HashMap extras;
    public List filters;
    /**
     * Set when a folder is opened if a header view is visible; decides whether losing focus
     * scrolls to top or hides the headers.
     */
    public boolean focusedOnTop;

    /**
     * The arguments stored here are read back by key elsewhere; "folder" forces list style and
     * makes VideoActivity receive the item name as an extra.
     */
    public static VodGridFragment newInstance(String homeId, String typeId, Style style, HashMap extend, boolean useTitle) {
        Bundle args = new Bundle();
        args.putString("key", homeId);
        args.putString("typeId", typeId);
        args.putBoolean("folder", useTitle);
        args.putParcelable("style", style);
        args.putSerializable("extend", extend);
        VodGridFragment fragment = new VodGridFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final BindingRoot inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Kept in the field because every other method reaches the views through this.binding.
        return this.binding = LayoutBinding.inflate(inflater, container);
    }

    @Override
    public final void initEvent() {
        ((SwipeRefreshLayout) this.binding.refresh)
                .setOnRefreshListener(this);
        ((CustomVerticalGridView) this.binding.grid)
                .addOnScrollListener(this.pager);
    }

    /**
     * Fills the free slots of the last row, then splits the rest into new rows of
     * Columns.count(style); with 5 columns, a last row of 3 and 9 new items, 2 fill that row and
     * the recursive call makes rows of 5 and 2, leaving gridAdapter on the 2-item row.
     */
    public final void appendRows(List list, Style style) {
        int spanCount;
        if (this.gridAdapter == null || list.isEmpty() ||
                (spanCount = Columns.count(style)
                        - this.gridAdapter.size()) == 0) {
            ArrayList rowList = new ArrayList();
            VodPresenter vodPresenter = new VodPresenter(this, style);
            List chunk = ListSplitter.partition(Columns.count(style), list);
            Iterator it = chunk.iterator();
            while (it.hasNext()) {
                List rowItems = (List) it.next();
                this.gridAdapter = new ArrayObjectAdapter(vodPresenter);
                this.gridAdapter.addAll(0, rowItems);
                rowList.add(new ListRow(this.gridAdapter));
            }
            this.rowAdapter.addAll(this.rowAdapter.size(), rowList);
        } else {
            int min = Math.min(spanCount, list.size());
            this.gridAdapter.addAll(this.gridAdapter.size(), list.subList(0, min));
            appendRows(list.subList(min, list.size()), style);
        }
    }

    @Override
    public final void initView() {
        // The pager's loading, hasMore and page are reset by refresh and read again by the result
        // observer.
        this.pager = new ScrollPager(this);
        this.extras = (HashMap) this.args.getSerializable("extend");
        this.filters = Cache.copy(this.args.getString("typeId"));
        // A Vod added directly gets the list-style presenter, and each row picks its spacing by
        // the presenter class of its items.
        TypeSelector presenter = new TypeSelector();
        presenter.addPresenter(Vod.class, new VodPresenter(this, Style.list()));
        presenter.addRowPresenter(new SpacedRowPresenter(16, 1, 1), VodPresenter.class);
        presenter.addRowPresenter(new SpacedRowPresenter(8, 0, 0), FilterPresenter.class);
        this.rowAdapter = new ArrayObjectAdapter(presenter);
        ((CustomVerticalGridView) this.binding.grid).setAdapter(new ItemBridgeAdapter(this.rowAdapter));
        ((CustomVerticalGridView) this.binding.grid).setHeaderViews(activity(), 2131428150);
        ((CustomVerticalGridView) this.binding.grid).setVerticalSpacing(Dimens.dp(16));
        // The view model is fetched under the default key built from its qualified class name, so
        // the same store always hands back the same instance.
        ViewModelStore store = this.viewModelStore();
        ViewModelProvider.Factory factory = this.defaultFactory();
        ModelExtras creationExtras = this.defaultExtras();
        Checks.notNullParam(factory, "factory");
        LayoutBinding provider = new LayoutBinding(store, factory, creationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(SiteViewModel.class);
        String name = modelClass.getQualifiedName();
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.viewModel = (SiteViewModel) provider.getOrCreateViewModel(
                modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
        MutableLiveData result = this.viewModel.result;
        ViewOwner resultOwner = this.viewOwner;
        if (resultOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner for " + this
                    + " when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // Results land in SwitchDispatcher kind 0, which updates the progress view, the pager and
        // the rows of this fragment.
        result.observe(
                resultOwner,
                new SwitchDispatcher(this, 0));
        MutableLiveData action = this.viewModel.action;
        ViewOwner actionOwner = this.viewOwner;
        if (actionOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner for " + this
                    + " when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        action.observe(
                actionOwner,
                new SwitchObserver(26));
        Iterator it = this.filters.iterator();
        while (it.hasNext()) {
            Filter filter = (Filter) it.next();
            // A value already present in extras is preselected, so a nested grid shows the choices
            // it inherited.
            if (this.extras.containsKey(filter.getKey())) {
                filter.setSelected((String) this.extras.get(filter.getKey()));
            }
            // Each filter shows as a row of its values in front of the items.
            ArrayObjectAdapter values = new ArrayObjectAdapter(new FilterPresenter(filter, this::onFilterClick));
            values.addAll(0, filter.value);
            this.rowAdapter.addAll(this.rowAdapter.size(), List.of(new ListRow(values)));
        }
        // Computed after the filter rows are added; refresh uses it to know how many leading rows
        // to keep.
        this.hasFilters = !this.filters.isEmpty();
        refresh();
    }

    // The clicked value is selected and sent under its filter's key (an empty value sends none); page 1 is asked again.
    public final void onFilterClick(Filter filter, Value value) {
        filter.setSelected(value.v);
        if (value.v.isEmpty()) this.extras.remove(filter.getKey());
        else this.extras.put(filter.getKey(), value.v);
        ((ArrayObjectAdapter) ((ListRow) this.rowAdapter.get(this.filters.indexOf(filter))).getAdapter()).notifyArrayItemRangeChanged(0, filter.value.size());
        refresh();
    }

    public final void refresh() {
        // Dropping the partial row makes the next result start new rows instead of topping up a
        // removed one.
        this.gridAdapter = null;
        int beforeSize = this.rowAdapter.size();
        // Only item rows go; with 2 filters and 7 rows, 5 rows are removed starting at index 2.
        int removeFrom = this.hasFilters ? this.filters.size() : 0;
        if (beforeSize > removeFrom) {
            this.rowAdapter.removeItems(removeFrom, this.rowAdapter.size() - removeFrom);
        }
        // An empty adapter at the start, meaning no filters and no items, shows the progress
        // layout; otherwise the pull-to-refresh spinner runs.
        if (beforeSize == 0) {
            ((ProgressLayout) this.binding.progress).setState(2);
        } else {
            ((SwipeRefreshLayout) this.binding.refresh).setRefreshing(true);
        }
        // The pager goes back to page 1 with more assumed, matching the "1" sent in the request
        // below.
        this.pager.loading = false;
        this.pager.hasMore = true;
        this.pager.page = 1;
        String typeId = this.args.getString("typeId");
        SiteViewModel vm = this.viewModel;
        String key = this.args.getString("key");
        HashMap extend = this.extras;
        MutableLiveData liveData = vm.result;
        CategoryTask reqParams = new CategoryTask(key, typeId, "1", extend);
        vm.execute(TaskType.RESULT, liveData, reqParams);
    }

    @Override
    public final void onItemClick(Vod vod) {
        // Action items run through the view model, folders open a nested grid, and anything else
        // starts another screen.
        if (vod.isAction()) {
            SiteViewModel vm = this.viewModel;
            String key = this.args.getString("key");
            String action = vod.getAction();
            vm.execute(TaskType.ACTION, vm.action, new ActionTask(key, action, 0));
        } else if (vod.isFolder()) {
            // The nested grid inherits this grid's extras together with the parent's type style
            // and folder flag.
            VodHostFragment
                    parent = (VodHostFragment) this.parentFragment;
            String id = vod.getId();
            HashMap extend = this.extras;
            VodGridFragment fragment = newInstance(
                    parent.args.getString("key"),
                    id,
                    parent.type.getStyle(),
                    extend,
                    parent.type.isFolder());
            ChildFragments childManager = parent.childFragments();
            Transaction ft = new Transaction(childManager);
            Optional.ofNullable(parent.activity() instanceof VodActivity ? (VodActivity) parent.activity() : null)
                    .ifPresent(
                            new ActivityConsumer(23));
            Optional.ofNullable(
                    (VodGridFragment) parent.childFragments().findById(2131427561))
                    .ifPresent(
                            new SwitchConsumer(
                                    ft, 9));
            // The new grid is added into the same container the existing grid is looked up in.
            ft.add(2131427561, fragment, null, 1);
            // Adding to the back stack requires an allowed transaction, so Back returns to this
            // grid.
            if (!ft.allowBackStack) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            ft.addToBackStack = true;
            ft.backStackName = null;
            ft.commit(false);
            // True when either of the two header views is visible at the moment the folder opens.
            boolean onTop = false;
            List list = ((CustomVerticalGridView) this.binding.grid).headerViews;
            if (list != null) {
                for (View view : (List<View>) list) {
                    if (view.getId() != 2131428150 && view.getId() != 2131428151 || view.getVisibility() != View.VISIBLE) {
                        continue;
                    }
                    onTop = true;
                    break;
                }
            }
            this.focusedOnTop = onTop;
        } else {
            // Sites flagged as index send the item name to the collect screen; others open the
            // video screen, with the name as an extra only in folder mode.
            if (VodConfig.instance.getSite(this.args.getString("key")).isIndex())
                CollectActivity.start(
                        this.requireActivity(), vod.getName());
            else
                VideoActivity.start(
                        this.requireActivity(),
                        this.args.getString("key"),
                        vod.getId(),
                        vod.getName(),
                        vod.getPic(),
                        this.args.getBoolean("folder")
                                ? vod.getName()
                                : null);
        }
    }

    @Override
    public final boolean onLongClick(Vod vod) {
        // Only plain items are handled, opening the collect screen by name; action and folder
        // items return false and are left unhandled.
        if (!vod.isAction() && !vod.isFolder()) {
            CollectActivity.start(
                    this.requireActivity(), vod.getName());
            return true;
        }
        return false;
    }

    @Override
    public final void onFocusRequest(boolean hasFocus) {
        if (hasFocus) {
            ((CustomVerticalGridView) this.binding.grid).scrollToTop();
        } else {
            // Without the top flag every header view is hidden before the grid takes focus.
            if (this.focusedOnTop) {
                ((CustomVerticalGridView) this.binding.grid).scrollToTop();
            } else {
                View view;
                List list = ((CustomVerticalGridView) this.binding.grid).headerViews;
                if (list != null) {
                    // Visibility is set at the end of each pass, so each fetched view is hidden in
                    // turn.
                    for (Iterator itr = list.iterator(); itr.hasNext(); view.setVisibility(View.GONE)) {
                        view = (View) itr.next();
                    }
                }
            }
            ((CustomVerticalGridView) this.binding.grid).requestFocus();
        }
    }

    @Override
    public final void onVisibleChanged(boolean visible) {
        super.onVisibleChanged(visible);
        // The binding is null until inflateBinding runs, so an early visibility change skips the
        // grid.
        if (this.binding != null) {
            ((CustomVerticalGridView) this.binding.grid).onShown();
        }
    }

    @Override
    public final boolean loadPage(String keyword) {
        String typeId = this.args.getString("typeId");
        SiteViewModel vm = this.viewModel;
        String key = this.args.getString("key");
        HashMap extend = this.extras;
        MutableLiveData liveData = vm.result;
        CategoryTask reqParams = new CategoryTask(key, typeId, keyword, extend);
        vm.execute(TaskType.RESULT, liveData, reqParams);
        return true;
    }
}
