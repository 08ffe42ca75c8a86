// Stand-in for AndroidX collection's ArrayMap (outside library).
package collection;

public class ArrayMap<K, V> extends SimpleArrayMap<K, V> {
    public ArrayMap(int capacity) { super(capacity); }
}
