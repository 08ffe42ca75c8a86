// Stand-in for media3's SessionPositionInfo.
package session;

public class PositionState {
    public int mediaItemIndex, periodIndex, adGroupIndex, adIndex;
    public long updateTime;

    public PositionState(int mediaItemIndex, int periodIndex, int adGroupIndex, int adIndex, long updateTime) {
        this.mediaItemIndex = mediaItemIndex; this.periodIndex = periodIndex; this.adGroupIndex = adGroupIndex; this.adIndex = adIndex; this.updateTime = updateTime;
    }
}
