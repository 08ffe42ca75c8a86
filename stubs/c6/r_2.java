// Stand-in for jsoup's NodeIterator (outside library): depth-first over a node and its descendants.
package c6;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class r_2<T extends q_2> implements Iterator<T> {
    private final ArrayDeque<q_2> stack = new ArrayDeque<>();
    private final Class<T> type;
    private T next;

    public r_2(q_2 start, Class<T> type) {
        this.type = type;
        stack.push(start);
    }

    @Override
    public boolean hasNext() {
        while (next == null && !stack.isEmpty()) {
            q_2 node = stack.pop();
            for (int i = node.children.size() - 1; i >= 0; i--) stack.push(node.children.get(i));
            if (type.isInstance(node)) next = type.cast(node);
        }
        return next != null;
    }

    @Override
    public T next() {
        if (!hasNext()) throw new NoSuchElementException();
        T node = next;
        next = null;
        return node;
    }
}
