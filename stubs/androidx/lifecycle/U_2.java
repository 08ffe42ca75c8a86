// Stand-in for AndroidX lifecycle's ViewModel under its shrunk name (outside library).
package androidx.lifecycle;

public abstract class U_2 extends ViewModel {
}
