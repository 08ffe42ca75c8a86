// Stand-in for Guava's ImmutableList, see ImmutableList.
package collect;

public final class ItemList<E> extends FixedList<E> {
    ItemList(Object[] items) { this.items = items; }
}
