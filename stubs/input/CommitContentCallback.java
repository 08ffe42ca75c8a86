// Stand-in for AndroidX core's InputConnectionCompat.OnCommitContentListener (outside library).
package input;

import android.os.Bundle;

import support.InputContent;

public interface CommitContentCallback {
    boolean insertContent(InputContent content, int flags, Bundle opts);
}
