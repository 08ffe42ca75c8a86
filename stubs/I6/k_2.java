// Stand-in for the stream-extractor library's StreamInfoItemsCollector (outside library).
package I6;

public class k_2 extends m6.g_2 {
    public m6.b_2 l(s6.b_2 extractor) throws p6.f_2 { return j(extractor); }
}
