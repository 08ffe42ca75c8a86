/*
 * Base of the app's fragments: onCreateView asks the subclass for a BindingRoot and returns its
 * root, then onViewCreated calls initView and initEvent in that order, so events can rely on views
 * set up by initView. Hide and show changes reach subclasses through onVisibleChanged.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.util.NativeLibs;

import bindings.BindingRoot;

import viewmodel.ModelExtras;

// The app's screens: the view comes from inflateBinding, then initView runs, then initEvent.
public abstract class BaseFragment extends fragment.Fragment {

    public abstract BindingRoot inflateBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void initView();

    /**
     * Empty by default; override only when listeners are needed.
     */
    public void initEvent() {
    }

    public void onVisibleChanged(boolean visible) {
    }

    public void onFocusRequest(boolean hasFocus) {
    }

    // View models are made by the app's own factory.
    public ViewModelProvider.Factory defaultFactory() { return new NativeLibs(0); }

    /**
     * A new ModelExtras on every call.
     */
    public ModelExtras defaultExtras() { return new ModelExtras(); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) { return inflateBinding(inflater, container).getRoot(); }

    @Override
    public void onViewCreated(View view, Bundle state) {
        initView();
        initEvent();
    }

    @Override
    public void onHiddenChanged(boolean hidden) { onVisibleChanged(!hidden); }
}
