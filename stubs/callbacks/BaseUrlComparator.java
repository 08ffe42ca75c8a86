// Stand-in for Media3's DASH base-URL ordering (outside library): by priority, then service location.
package callbacks;

import java.util.Comparator;

import dash.BaseUrl;

public final class BaseUrlComparator implements Comparator<BaseUrl> {
    // kind 1 is the only ordering used.
    public BaseUrlComparator(int kind) {
    }

    @Override
    public int compare(BaseUrl a, BaseUrl b) {
        int byPriority = Integer.compare(a.priority, b.priority);
        return byPriority != 0 ? byPriority : a.serviceLocation.compareTo(b.serviceLocation);
    }
}
