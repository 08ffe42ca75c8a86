// Stand-in for the stream-extractor library's stream extractor of one video page (outside library).
package G6;

public class l_2 {
    // Stream type as an unboxed enum: 2 video, 4 live, 6 ended live ...
    public int q;
}
