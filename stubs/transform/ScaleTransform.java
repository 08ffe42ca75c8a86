// Stand-in for an image-loading rescale transform (outside library).
package transform;

import rules.SizeRule;

public final class ScaleTransform {
    public final SizeRule rule;

    public ScaleTransform(SizeRule rule) { this.rule = rule; }
}
