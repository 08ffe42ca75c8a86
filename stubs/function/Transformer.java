// Stand-in for Guava's Function.
package function;

public interface Transformer {
    Object apply(Object input);
}
