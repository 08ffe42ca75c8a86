// Stand-in for the image library's request manager (outside library).
package com.bumptech.glide;

import android.content.Context;

import manager.Lifecycle;
import manager.LifecycleListener;
import manager.RequestManagerTreeNode;

public class RequestManager implements LifecycleListener {
    public final Glide glide;
    public final Context context;
    public boolean started;

    /**
     * The treeNode is ignored here, though Glide's RequestManager keeps it.
     */
    public RequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        this.glide = glide;
        this.context = context;
        lifecycle.addListener(this);
    }

    @Override
    public void onStart() { started = true; }
}
