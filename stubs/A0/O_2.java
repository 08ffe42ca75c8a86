// Stand-in for an unidentified outside library's event payload, opaque here.
package A0;

public class O_2 {
}
