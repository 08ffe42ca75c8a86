// Stand-in for Guava's Iterables (outside library).
package collect;

import java.util.Iterator;

public final class Iterables {
    public static <T> T getFirst(Iterable<? extends T> iterable, T defaultValue) {
        Iterator<? extends T> it = iterable.iterator();
        return it.hasNext() ? it.next() : defaultValue;
    }

    // Throws NoSuchElementException when empty.
    public static <T> T getLast(Iterable<T> iterable) {
        Iterator<T> it = iterable.iterator();
        T last = it.next();
        while (it.hasNext()) last = it.next();
        return last;
    }
}
