/*
 * Hides or shows a set of activity views depending on whether the vertical scroll offset is zero.
 * Scroll changes, scrollToTop and onShown all funnel into showHeaders. Until setHeaderViews has
 * run, headerViews is null and every toggle does nothing.
 */
package com.fongmi.android.tv.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import screen.Dimens;

// The rows of a grid. Its header views (found in the activity) show only while it is at the top.
public class CustomVerticalGridView extends RecyclerView {

    public List<View> headerViews;

    public CustomVerticalGridView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setHeaderViews(Activity activity, int... ids) {
        headerViews = new ArrayList<>();
        // Ids that resolve to nothing or to this grid itself are skipped, so the grid never hides
        // itself.
        for (int id : ids) if (activity.findViewById(id) != null && activity.findViewById(id) != this) headerViews.add(activity.findViewById(id));
    }

    public void setVerticalSpacing(int px) { Dimens.gap(list, px); }

    public void scrollToTop() {
        scrollToPosition(0);
        showHeaders(true);
    }

    public void onShown() { showHeaders(getScrollY() == 0); }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // t is the new vertical offset; only exactly 0 shows the headers.
        showHeaders(t == 0);
    }

    private void showHeaders(boolean show) {
        if (headerViews != null) for (View view : headerViews) view.setVisibility(show ? VISIBLE : GONE);
    }
}
