/*
 * setState stores the state and sets each child's visibility: the spinner for 2, the notice for 1,
 * every other child for 0. Any other value hides all of them. The spinner and notice are added on
 * the first setState call.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

// Shows its content (0), an empty notice (1) or a spinner (2).
public class ProgressLayout extends FrameLayout {

    public int state;
    private View progress, empty;

    public ProgressLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setState(int state) {
        this.state = state;
        // progress marks that both helper views exist, since they are created together once.
        if (progress == null) {
            addView(progress = new ProgressBar(getContext()), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            TextView text = new TextView(getContext());
            text.setText("Nothing here");
            addView(empty = text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility((child == progress ? state == 2 : child == empty ? state == 1 : state == 0) ? VISIBLE : GONE);
        }
    }

    /**
     * A zero size shows the notice only when emptyAllowed is true; showResult(0, false) gives
     * state 0, the content.
     */
    public void showResult(int size, boolean emptyAllowed) { setState(size == 0 && emptyAllowed ? 1 : 0); }
}
