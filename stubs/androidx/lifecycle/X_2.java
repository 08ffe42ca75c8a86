// Stand-in for AndroidX lifecycle's ViewModelStore under its shrunk name (outside library).
package androidx.lifecycle;

public class X_2 extends ViewModelStore {
}
