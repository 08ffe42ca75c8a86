// Stand-in for AndroidX fragment's Fragment (outside library).
package fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.ViewModelStore;
import fragments.ChildFragments;
import fragments.ViewOwner;
import java.util.UUID;

public class Fragment {
    public String mWho = UUID.randomUUID().toString();
    public boolean mAdded, mRetainInstance, mHidden;
    public int mContainerId;
    public Bundle args;
    public Fragment parentFragment;
    public FragmentManager mFragmentManager;
    public final ChildFragments mChildFragmentManager = new ChildFragments(null, this);
    public ViewOwner viewOwner;
    public View mView;
    // 0 none or destroyed, 1 created with its view, 2 started.
    public int state;
    private final ViewModelStore store = new ViewModelStore();

    public void setArguments(Bundle args) { this.args = args; }

    public Activity activity() { return mFragmentManager == null ? null : mFragmentManager.activity(); }

    public Activity requireActivity() {
        if (activity() == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return activity();
    }

    public ChildFragments childFragments() { return mChildFragmentManager; }

    public ViewModelStore viewModelStore() { return store; }

    public View getView() { return mView; }

    /**
     * This stub always returns null; AndroidX inflates the layout id given to the Fragment
     * constructor when there is one.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) { return null; }

    public void onViewCreated(View view, Bundle state) {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void setHidden(boolean hidden) {
        if (mHidden == hidden) return;
        mHidden = hidden;
        if (mView != null) mView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        onHiddenChanged(hidden);
    }

    // Children go down before their parent and up after it.
    public void moveTo(int target) {
        if (target < state) mChildFragmentManager.moveTo(target);
        if (state == 0 && target > 0) createView();
        if (viewOwner != null) viewOwner.setState(target);
        if (state > 0 && target == 0) {
            if (mView != null && mView.getParent() != null) ((ViewGroup) mView.getParent()).removeView(mView);
            mView = null;
            viewOwner = null;
            // This stub clears the store on every move to 0, even with mRetainInstance set;
            // AndroidX keeps a retained fragment's store.
            store.clear();
        }
        state = target;
        mChildFragmentManager.moveTo(target);
    }

    // The container is found in the parent fragment's view, or in the activity's.
    private void createView() {
        View root = mFragmentManager.parent != null ? mFragmentManager.parent.mView : activity().getWindow().getDecorView();
        ViewGroup container = mContainerId == 0 ? null : root.findViewById(mContainerId);
        if (mContainerId != 0 && container == null) throw new IllegalArgumentException("No view found for id " + mContainerId + " for " + this);
        viewOwner = new ViewOwner();
        mView = onCreateView(LayoutInflater.from(activity()), container, null);
        if (mView != null && container != null) container.addView(mView);
        if (mView != null && mHidden) mView.setVisibility(View.GONE);
        // This stub calls onViewCreated even when the view is null, where AndroidX skips it;
        // BaseDialog, whose view is null, opens its dialog only through this call.
        onViewCreated(mView, null);
    }

    @Override
    public String toString() { return getClass().getSimpleName() + "{" + mWho + "}"; }
}
