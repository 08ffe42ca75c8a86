package screen;

import android.content.res.Resources;
import android.graphics.drawable.ShapeDrawable;
import android.widget.LinearLayout;

public class Dimens {

    public static int dp(int dp) { return Math.round(dp * Resources.getSystem().getDisplayMetrics().density); }

    // Puts an empty gap of px between the children of a list.
    public static void gap(LinearLayout list, int px) {
        ShapeDrawable gap = new ShapeDrawable();
        gap.setIntrinsicWidth(px);
        gap.setIntrinsicHeight(px);
        gap.setAlpha(0);
        list.setDividerDrawable(gap);
        list.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }
}
