// Stand-in for an HTML parser's NodeVisitor (outside library).
package traversal;

import nodes.DocNode;

public interface NodeWalker {
    void visit(DocNode node, int depth);
}
