// Stand-in for Guava's ImmutableList; ItemList is the one concrete form.
package collect;

import java.util.*;

public abstract class ImmutableList<E> extends AbstractList<E> {
    public static final ItemList<Object> EMPTY = new ItemList<>(new Object[0]);
    Object[] items;

    /**
     * Accepts null elements, where Guava's copyOf throws NullPointerException.
     */
    public static <E> ItemList<E> copyOf(Collection<? extends E> c) { return new ItemList<>(c.toArray()); }

    public static SeqBuilder builder() { return new SeqBuilder(); }

    @SuppressWarnings("unchecked") public E get(int i) { return (E) items[i]; }

    public int size() { return items.length; }
}
