// Stand-in for AndroidX collection's SimpleArrayMap (outside library).
package collection;

import java.util.HashMap;

public class SimpleArrayMap<K, V> extends HashMap<K, V> {
    public SimpleArrayMap(int capacity) { super(capacity); }
}
