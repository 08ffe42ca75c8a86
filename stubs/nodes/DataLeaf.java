// Stand-in for an HTML parser's Comment (outside library).
package nodes;

public class DataLeaf extends DocNode {
    public DataLeaf(String text) { super(text); }
}
