// Stand-in for the stream-extractor library's FoundAdException (outside library).
package p6;

public class e_2 extends f_2 {
    public e_2(String message) { super(message); }
}
