// Stand-in for AppCompat's AppCompatEditText (outside library).
package edittext;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import input.EditConnection;

/**
 * This stub has only the Context constructor; AppCompatEditText also has AttributeSet and style
 * variants.
 */
public class ContentEditText extends EditText {
    public ContentEditText(Context context) { super(context); }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo info) { return new EditConnection(this, super.onCreateInputConnection(info)); }
}
