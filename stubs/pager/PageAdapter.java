// Stand-in for AndroidX viewpager's PagerAdapter (outside library).
package pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.ViewGroup;

public abstract class PageAdapter {
    // The pager's own observer, told first of a change.
    public DataSetObserver observer;
    public final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public abstract Object instantiate(ViewGroup container, int position);
}
