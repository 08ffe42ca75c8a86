package setting;

// Which danmaku option a slider edits: 6 offset-y ... 14 stroke width; any other type the offset-x.
public class DanmakuSetting {

    public final int type;

    public DanmakuSetting(int type) { this.type = type; }
}
