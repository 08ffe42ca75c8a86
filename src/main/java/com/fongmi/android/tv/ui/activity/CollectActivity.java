/*
 * Builds the search screen in code: a row of tabs over a pager whose pages are CollectFragments.
 * Tab 0 is a placeholder Collect with no site and an empty list, present before any result
 * arrives; the search observer handles the results. Tapping a tab goes through setPage, which also
 * stores the position in INDEX. The observer is registered with owner, whose state is raised
 * before the search starts and dropped on destroy.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.vod.CollectFragment;
import app.ui.vod.SwitchDispatcher;

import com.fongmi.android.tv.bean.Collect;
import com.fongmi.android.tv.ui.adapter.CollectAdapter;
import com.fongmi.android.tv.ui.custom.CustomViewPager;

import fragments.Transaction;
import fragments.ViewOwner;

import host.BaseActivity;

import java.util.ArrayList;

import model.SiteViewModel;

import pager.PageAdapter;

// Searches every searchable site for the keyword; each site that finds something adds a tab, and all finds go to the first.
public class CollectActivity extends BaseActivity {

    // The tab shown.
    public static int INDEX;
    public Binding binding;
    public CollectAdapter collectAdapter;
    private final ViewOwner owner = new ViewOwner();
    private final SiteViewModel viewModel = new SiteViewModel();

    public static final class Binding {
        public RecyclerView tabs;
        public CustomViewPager pager;
    }

    public static void start(Activity activity, String keyword) { activity.startActivity(new Intent(activity, CollectActivity.class).putExtra("keyword", keyword)); }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        binding = new Binding();
        binding.tabs = new RecyclerView(this, null);
        binding.tabs.list.setOrientation(LinearLayout.HORIZONTAL);
        binding.pager = new CustomViewPager(this, null);
        // Pages add fragments into the container by its id, so the pager needs a unique one.
        binding.pager.setId(View.generateViewId());
        root.addView(binding.tabs);
        // Height 0 with weight 1 lets the pager fill what the tabs leave.
        root.addView(binding.pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        collectAdapter = new CollectAdapter(this::setPage);
        collectAdapter.items.add(new Collect(null, new ArrayList<>()));
        binding.tabs.setAdapter(collectAdapter);
        binding.pager.setAdapter(new Pages());
        viewModel.search.observe(owner, new SwitchDispatcher(this, 1));
        owner.setState(2);
        viewModel.search(getIntent().getStringExtra("keyword"));
    }

    /**
     * INDEX is static, so it is shared by every instance and outlives this one.
     */
    private void setPage(int position) { binding.pager.setCurrentItem(INDEX = position); }

    @Override
    protected void onDestroy() {
        owner.setState(0);
        viewModel.clear();
        super.onDestroy();
    }

    // Tab i's fragment; a site's tab gets that site's finds, the first tab gathers them all through addVideos.
    private final class Pages extends PageAdapter {

        /**
         * Caches fragments by position so a page instantiated again is reused, not added twice.
         */
        private final SparseArray<CollectFragment> pages = new SparseArray<>();

        @Override
        public int getCount() { return collectAdapter.items.size(); }

        @Override
        public Object instantiate(ViewGroup container, int position) {
            CollectFragment page = pages.get(position);
            // A cached page returns without a new transaction.
            if (page != null) return page;
            pages.put(position, page = new CollectFragment());
            // Site tabs get their list once, at creation; tab 0 starts empty.
            if (position > 0) page.addVideos(((Collect) collectAdapter.items.get(position)).list);
            Transaction ft = new Transaction(getManager());
            ft.add(container.getId(), page, null, 1);
            ft.commit(false);
            return page;
        }
    }
}
