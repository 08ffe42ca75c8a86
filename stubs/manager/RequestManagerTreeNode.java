// Stand-in for the image library's request-manager tree node (outside library).
package manager;

// No line here asks a node for its descendants, so the type only marks the node.
public interface RequestManagerTreeNode {
}
