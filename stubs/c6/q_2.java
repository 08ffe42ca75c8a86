// Stand-in for jsoup's Node (outside library).
package c6;

import java.util.ArrayList;
import java.util.List;

public abstract class q_2 {
    public final List<q_2> children = new ArrayList<>();
}
