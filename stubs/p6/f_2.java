// Stand-in for the stream-extractor library's ParsingException (outside library).
package p6;

public class f_2 extends Exception {
    public f_2(String message) { super(message); }
}
