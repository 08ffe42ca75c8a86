/*
 * Hosts a category: newInstance packs the site key and the category into arguments, and initView
 * reads them back and adds the first grid into a FrameLayout made in code. The grid gets the
 * category's id, style and folder flag.
 */
package app.ui.vod;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import base.BaseFragment;

import bindings.BindingRoot;

import fragments.Transaction;

import java.util.HashMap;

// Holds a category's grids: the first one, and the folder grids pushed over it.
public class VodHostFragment extends BaseFragment {

    public com.fongmi.android.tv.bean.Class type;

    public static VodHostFragment newInstance(String key, com.fongmi.android.tv.bean.Class type) {
        Bundle args = new Bundle();
        args.putString("key", key);
        args.putParcelable("type", type);
        VodHostFragment fragment = new VodHostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BindingRoot inflateBinding(LayoutInflater inflater, ViewGroup container) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // Fixed id so the child transaction below can find this container by the same number.
        root.setId(2131427561);
        // BindingRoot is satisfied by a lambda whose getRoot returns the new layout.
        return () -> root;
    }

    @Override
    public void initView() {
        type = args.getParcelable("type");
        Transaction ft = new Transaction(childFragments());
        // A fresh empty HashMap goes to each new grid.
        ft.add(2131427561, VodGridFragment.newInstance(args.getString("key"), type.getTypeId(), type.getStyle(), new HashMap<>(), type.isFolder()), null, 1);
        ft.commit(false);
    }
}
