/*
 * page starts at 1, the page already shown. loadMore bumps it and sets loading until update clears
 * it, so a page is not asked for twice.
 */
package paging;

import androidx.recyclerview.widget.RecyclerView;

import com.fongmi.android.tv.bean.Result;

// Asks the loader for the next page when the list is scrolled to its end.
public class ScrollPager extends RecyclerView.OnScrollListener {

    private final PageLoader loader;
    public boolean loading;
    public boolean hasMore = true;
    public int page = 1;

    public ScrollPager(PageLoader loader) { this.loader = loader; }

    public boolean loadMore() {
        if (loading || !hasMore) return false;
        loading = true;
        return loader.loadPage(String.valueOf(++page));
    }

    public void update(Result result) {
        loading = false;
        // More remain while the answer is non-empty and it gives no page count or page is below
        // it; page 3 of 3 stops.
        hasMore = !result.getList().isEmpty() && (result.getPageCount() <= 0 || page < result.getPageCount());
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        // Only a downward scroll that cannot go further asks for more.
        if (dy > 0 && !view.canScrollVertically(1)) loadMore();
    }
}
