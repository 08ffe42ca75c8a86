// Stand-in for an unidentified outside library's lazily made default.
package N4;

public class j0_2 {
}
