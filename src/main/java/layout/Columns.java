package layout;

import com.fongmi.android.tv.bean.Style;

// Vods in one grid row for a style.
public class Columns {

    public static int count(Style style) { return style.isList() ? 1 : style.isOval() ? 5 : 4; }
}
