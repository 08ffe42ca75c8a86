// Stand-in for the image library's request-manager factory (outside library).
package manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public interface RequestManagerFactory {
    RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context);
}
