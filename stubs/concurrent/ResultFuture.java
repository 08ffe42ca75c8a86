// Stand-in for Guava's ListenableFuture of a bitmap.
package concurrent;

public class ResultFuture<V> extends SettableResult<V> {}
