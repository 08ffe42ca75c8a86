// Stand-in for the image library's generated typed request manager (outside library).
package glideapp;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import manager.Lifecycle;
import manager.RequestManagerTreeNode;

public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) { super(glide, lifecycle, treeNode, context); }
}
