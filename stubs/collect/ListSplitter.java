// Stand-in for Guava's Lists.partition (outside library).
package collect;

import java.util.ArrayList;
import java.util.List;

public final class ListSplitter {
    // Consecutive views of size items, the last one shorter.
    public static List<List> partition(int size, List list) {
        ArrayList<List> parts = new ArrayList<>();
        for (int i = 0; i < list.size(); i += size) parts.add(list.subList(i, Math.min(i + size, list.size())));
        return parts;
    }
}
