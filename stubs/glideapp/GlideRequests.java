// Stand-in for the image library's generated typed request manager (outside library).
package glideapp;

import android.content.Context;

import com.bumptech.glide.c_2;
import com.bumptech.glide.r_2;

import manager.Lifecycle;
import manager.RequestManagerTreeNode;

public class GlideRequests extends r_2 {
    public GlideRequests(c_2 glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) { super(glide, lifecycle, treeNode, context); }
}
