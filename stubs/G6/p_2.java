// Stand-in for the stream-extractor library's video lockup extractor (outside library).
package G6;

public class p_2 extends s6.b_2 {
    public p_2(U4.c_2 json, d6.S_2 parser) { super(json, "contentId"); }
}
