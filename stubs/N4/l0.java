// Stand-in for an unidentified outside library's lazily made pool of a given size.
package N4;

import java.util.ArrayList;

public class l0 extends ArrayList<Object> {
    public l0(int size) { super(size); }
}
