// Stand-in for the image library's request-manager factory (outside library).
package manager;

import android.content.Context;

import com.bumptech.glide.c_2;
import com.bumptech.glide.r_2;

public interface RequestManagerFactory {
    r_2 build(c_2 glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context);
}
