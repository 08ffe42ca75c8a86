// Stand-in for emoji2's EmojiInputConnection with AndroidX core's commit-content hook (outside library).
package input;

import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;
import android.widget.TextView;

import app.ui.vod.SwitchDispatcher;
import app.util.NativeLibs;
import inputinfo.ContentInfoImpl;
import support.InputContent;

public class EditConnection extends InputConnectionWrapper {
    private final TextView view;

    public EditConnection(TextView view, InputConnection target) {
        super(target, false);
        this.view = view;
    }

    @Override
    public boolean deleteSurroundingText(int before, int after) {
        return NativeLibs.deleteSelectionSpans(this, view.getEditableText(), before, after, false) || super.deleteSurroundingText(before, after);
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(int before, int after) {
        return NativeLibs.deleteSelectionSpans(this, view.getEditableText(), before, after, true) || super.deleteSurroundingTextInCodePoints(before, after);
    }

    @Override
    public boolean commitContent(InputContentInfo info, int flags, Bundle opts) {
        // This stub returns the callback's answer as is; AndroidX core's wrapper passes declined
        // content on to the wrapped connection.
        return new SwitchDispatcher(view, 0).insertContent(new InputContent(new ContentInfoImpl(info)), flags, opts);
    }
}
