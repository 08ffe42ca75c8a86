package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import fragment.Fragment;

import pager.PageAdapter;

// Shows one page of its adapter at a time; pages are fragments whose views land in this container.
public class CustomViewPager extends FrameLayout {

    // Pages the adapter had when it last told of a change.
    public int count;
    private PageAdapter adapter;
    private Object current;

    public CustomViewPager(Context context, AttributeSet attrs) { super(context, attrs); }

    public PageAdapter getAdapter() { return adapter; }

    public void setAdapter(PageAdapter adapter) {
        this.adapter = adapter;
        adapter.observer = new DataSetObserver() {
            @Override
            public void onChanged() { count = adapter.getCount(); }
        };
        count = adapter.getCount();
        setCurrentItem(0);
    }

    public void setCurrentItem(int position) {
        current = adapter.instantiate(this, position);
        for (int i = 0; i < getChildCount(); i++) onViewAdded(getChildAt(i));
    }

    @Override
    public void onViewAdded(View child) { child.setVisibility(((Fragment) current).getView() == child ? VISIBLE : GONE); }
}
