// Stand-in for the stream-extractor library's InfoItem (outside library).
package m6;

public class b_2 {
    public final String name, id;

    public b_2(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
