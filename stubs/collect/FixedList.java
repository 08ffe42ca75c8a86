// Stand-in for Guava's ImmutableList, see ImmutableList.
package collect;

public abstract class FixedList<E> extends ImmutableSeq<E> {}
