// Stand-in for the image library's lifecycle listener (outside library).
package manager;

public interface LifecycleListener {
    void onStart();
}
