// Stand-in for a UI library's cancelable dialog (outside library).
package fragments;

import android.app.Dialog;
import android.content.Context;

public class CancelableDialog extends Dialog {
    public CancelableDialog(Context context) { super(context); }
}
