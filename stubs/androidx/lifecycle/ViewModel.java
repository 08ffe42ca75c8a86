// Stand-in for AndroidX lifecycle's ViewModel (outside library).
package androidx.lifecycle;

public abstract class ViewModel {
    private boolean cleared;

    // clear(): runs onCleared once.
    public final void a() {
        if (!cleared) {
            cleared = true;
            onCleared();
        }
    }

    protected void onCleared() {
    }
}
