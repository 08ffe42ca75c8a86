// Stand-in for jsoup's TextNode (outside library).
package c6;

public class x_2 extends q_2 {
    public final String text;

    public x_2(String text) { this.text = text; }
}
