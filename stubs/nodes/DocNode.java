// Stand-in for an HTML parser's Node; with no text it is an element (outside library).
package nodes;

import java.util.ArrayList;

import app.ui.vod.SwitchDispatcher;
import traversal.NodeWalker;

public class DocNode {
    public final ArrayList<DocNode> children = new ArrayList<>();
    private final String text;
    public DocNode(String text) { this.text = text; }
    public String getText() { return text; }

    public void traverse(NodeWalker walker, int depth) {
        walker.visit(this, depth);
        for (DocNode child : children) {
            child.traverse(walker, depth + 1);
        }
    }

    // The script, style, comment and CDATA text below this node, in document order.
    public String data() {
        StringBuilder sb = new StringBuilder();
        traverse(new SwitchDispatcher(sb, 0), 0);
        return sb.toString();
    }
}
