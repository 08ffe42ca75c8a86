// Stand-in for jsoup's Elements (outside library).
package e6;

import java.util.ArrayList;

public class d_2 extends ArrayList<c6.q_2> {
}
