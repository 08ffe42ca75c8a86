// Stand-in for Media3's track-selector Parameters (outside library).
package tracks;

public final class SelectionParams {
    public boolean exceedRendererCapabilitiesIfNecessary = true;
}
