// Stand-in for Guava's ImmutableList, see ImmutableList.
package collect;

public abstract class ImmutableSeq<E> extends ImmutableList<E> {}
