// Stand-in for AndroidX lifecycle's Observer (outside library).
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
