// Stand-in for an HTML parser's CDataNode (outside library).
package nodes;

public class RawLeaf extends DocNode {
    public RawLeaf(String text) { super(text); }
}
