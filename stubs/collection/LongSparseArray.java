// Stand-in for AndroidX collection's LongSparseArray (outside library).
package collection;

public class LongSparseArray<E> extends android.util.LongSparseArray<E> {
}
