// Stand-in for an unidentified outside library's lazily made default.
package N4;

public class Z_2 {
    public static Object j() { return new Z_2(); }
}
