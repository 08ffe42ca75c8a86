// Stand-in for AndroidX core's Pools.SimplePool (outside library).
package pools;

public final class SimplePool<T> {
    public final int maxPoolSize;
    public SimplePool(int maxPoolSize) { this.maxPoolSize = maxPoolSize; }
}
