// Stand-in for the image library's resource encoder (outside library).
package encoding;

import java.io.File;

public interface ResourceEncoder {
    boolean encode(Object resource, File file, Options options);

    // 1 = store the source data, 2 = the transformed result, 3 = nothing.
    int getEncodeStrategy(Options options);
}
