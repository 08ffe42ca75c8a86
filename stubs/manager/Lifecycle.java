// Stand-in for the image library's lifecycle source (outside library).
package manager;

public interface Lifecycle {
    void addListener(LifecycleListener listener);

    void removeListener(LifecycleListener listener);
}
