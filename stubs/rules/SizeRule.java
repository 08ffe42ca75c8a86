// Stand-in for an image-loading pixel-size rule (outside library).
package rules;

public interface SizeRule {
    boolean matches(int size);
}
