// Stand-in for the stream-extractor library's stream item extractor of a conference-talk service (outside library).
package u6;

public class c_2 extends s6.b_2 {
    public c_2(U4.c_2 json) { super(json, "url"); }
}
