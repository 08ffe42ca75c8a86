// Stand-in for media3's MediaUtils position helpers.
package session;

public final class Positions {
    public static boolean sameMedia(PositionState a, PositionState b) {
        return a.mediaItemIndex == b.mediaItemIndex && a.periodIndex == b.periodIndex && a.adGroupIndex == b.adGroupIndex && a.adIndex == b.adIndex;
    }
}
