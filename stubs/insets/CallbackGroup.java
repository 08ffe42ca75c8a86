// Stand-in for AndroidX core's group of inset callbacks (outside library).
package insets;

import java.util.ArrayList;

public final class CallbackGroup {
    public final ArrayList<Object> entries = new ArrayList<>();
}
