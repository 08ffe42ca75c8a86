// Stand-in for the stream-extractor library's description run (outside library).
package F6;

public class d_2 {
    public int c;
}
