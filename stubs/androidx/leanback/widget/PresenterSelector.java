// Stand-in for AndroidX leanback's PresenterSelector (outside library).
package androidx.leanback.widget;

public abstract class PresenterSelector {
    public abstract Presenter getPresenter(Object item);
}
