// Stand-in for AndroidX SwipeRefreshLayout (outside library).
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import refresh.RefreshListener;

public class SwipeRefreshLayout extends FrameLayout {
    private RefreshListener listener;
    private boolean refreshing;
    private float downY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOnRefreshListener(RefreshListener listener) { this.listener = listener; }

    public void setRefreshing(boolean refreshing) { this.refreshing = refreshing; }

    public boolean isRefreshing() { return refreshing; }

    // A pull down by a fifth of the height while no content is scrolled away from its top refreshes.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downY = event.getY();
        if (refreshing || listener == null || event.getY() - downY < getHeight() / 5f || scrolled(this)) return false;
        setRefreshing(true);
        listener.refresh();
        return true;
    }

    // A child's request not to intercept holds only once some content is scrolled away from its top.
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) { if (!disallow || scrolled(this)) super.requestDisallowInterceptTouchEvent(disallow); }

    private static boolean scrolled(View view) {
        boolean up = view.canScrollVertically(-1);
        for (int i = 0; !up && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) up = scrolled(((ViewGroup) view).getChildAt(i));
        return up;
    }
}
