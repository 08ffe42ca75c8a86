// Stand-in for AndroidX lifecycle's ViewModel (outside library).
package androidx.lifecycle;

public abstract class ViewModel {
    private boolean cleared;

    public final void clear() {
        if (!cleared) {
            cleared = true;
            onCleared();
        }
    }

    protected void onCleared() {
    }
}
