// Stand-in for emoji2's EmojiSpan (outside library).
package emoji;

import android.text.style.ReplacementSpan;

public abstract class EmojiSpan extends ReplacementSpan {
}
