// Stand-in for an HTML parser's DataNode (script or style data) (outside library).
package nodes;

public class TextLeaf extends DocNode {
    public TextLeaf(String text) { super(text); }
}
