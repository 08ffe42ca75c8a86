// Stand-in for AndroidX appcompat's LinearLayoutCompat (outside library).
package androidx.appcompat.widget;

public class LinearLayoutCompat extends android.widget.LinearLayout {
    public LinearLayoutCompat(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
}
