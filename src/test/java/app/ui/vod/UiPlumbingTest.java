/*
 * Gathers small Robolectric checks of UI helpers: emoji-aware deletion and rich content through
 * ContentEditText's input connection, a hand-built FlatBuffers emoji metadata index, window-insets
 * caching, action-mode wrapping, document text, dialog cancel, dependency ordering and a progress
 * ticker. Most go through LayoutBinding or SwitchDispatcher, whose behaviour follows from the
 * constructor arguments each test passes. fake builds the recording proxies used by the
 * action-mode test, and meta builds the buffer used by the index test.
 */
package app.ui.vod;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.Context;
import android.graphics.*;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.view.inputmethod.*;

import app.dispatch.DispatchRunnable;
import app.ui.binding.LayoutBinding;
import app.util.NativeLibs;
import collection.ArrayMap;
import collection.SimpleArrayMap;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import config.ComponentConfig;
import edittext.ContentEditText;
import emoji.EmojiSpan;
import emojicompat.MetadataNode;
import factory.ComponentFactory;
import fragments.CancelableDialog;
import host.BaseActivity;
import input.EditConnection;
import insets.InsetsDispatcher;
import menu.MenuItemWrapperICS;
import menu.MenuWrapperICS;
import menu.WrappableMenu;
import menuitem.SupportMenuItem;
import metadata.MetadataList;
import nodes.DataLeaf;
import nodes.DocNode;
import nodes.RawLeaf;
import nodes.TextLeaf;
import sizing.ScaledDimension;
import view.SupportActionMode;
import view.SupportActionModeWrapper;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UiPlumbingTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * A no-op EmojiSpan, so the deletion code finds an emoji span over the text without any
     * drawing.
     */
    static class Span extends EmojiSpan {
        public int getSize(Paint p, CharSequence t, int s, int e, Paint.FontMetricsInt f) { return 0; }

        public void draw(Canvas c, CharSequence t, int s, int e, float x, int top, int y, int b, Paint p) {}
    }

    @Test
    public void emojiDeleteAroundCursor() {
        ContentEditText et = new ContentEditText(ctx);
        et.setText("a\uD83D\uDE00b");
        // The span covers both surrogate chars of the emoji, at 1 up to 3.
        et.getText().setSpan(new Span(), 1, 3, 33);
        et.setSelection(3);
        EditConnection ic = (EditConnection) et.onCreateInputConnection(new EditorInfo());
        // Deleting one char before the cursor removes the whole span, both surrogates, leaving the
        // letters on either side.
        assertTrue(ic.deleteSurroundingText(1, 0));
        assertEquals("ab", et.getText().toString());
        et.setText("\uDE00b");
        et.getText().setSpan(new Span(), 0, 1, 33);
        et.setSelection(1);
        // A lone low surrogate under a span is not deleted as an emoji: the call answers false and
        // the text is unchanged.
        assertFalse(NativeLibs.deleteSelectionSpans(ic, et.getText(), 1, 0, true));
        assertEquals("\uDE00b", et.getText().toString());
    }

    // Items {id, code points...}; the list and items share one vtable.
    static MetadataList meta(int[]... items) {
        // FlatBuffers data is little-endian; 512 bytes bounds how many items fit.
        ByteBuffer bb = ByteBuffer.allocate(512).order(ByteOrder.LITTLE_ENDIAN);
        short[] vt = {18, 12, 4, 8, 0, 0, 0, 0, 8};
        // The nine-entry vtable goes at byte 4, just after the root offset at 0.
        for (int i = 0; i < 9; i++) bb.putShort(4 + 2 * i, vt[i]);
        // The root table at 24 points back to the vtable at 4 by its soffset 20, and its field at
        // 32 points 4 bytes on to the item vector at 36, whose length is the item count.
        bb.putInt(0, 24).putInt(24, 20).putInt(32, 4).putInt(36, items.length);
        // Item tables start after the vector's offset slots; each slot holds the distance from
        // itself to its item.
        int p = 40 + 4 * items.length;
        for (int j = 0; j < items.length; j++) {
            int[] it = items[j];
            // At item p, the soffset p - 4 leads back to the shared vtable at 4; then come the id,
            // an offset of 4 to the code-point vector at p + 12, and that vector's length.
            bb.putInt(40 + 4 * j, p - 40 - 4 * j).putInt(p, p - 4).putInt(p + 4, it[0]).putInt(p + 8, 4).putInt(p + 12, it.length - 1);
            for (int k = 1; k < it.length; k++) bb.putInt(p + 12 + 4 * k, it[k]);
            // Each item takes 12 + 4 * it.length bytes: soffset, id, vector offset, vector length
            // and one int per code point.
            p += 12 + 4 * it.length;
        }
        return MetadataList.getRootAsMetadataList(bb);
    }

    @Test
    public void emojiMetadataIndex() {
        LayoutBinding b = new LayoutBinding(Typeface.DEFAULT, meta(new int[] {0x1F600, 0x1F600}, new int[] {7, 0x31, 0x20E3}));
        char[] ids = (char[]) b.reflectNative;
        // The first item's id 0x1F600 is stored as a code point over chars 0 and 1, so the second
        // item's id 7 lands at char 2.
        assertEquals(0x1F600, Character.codePointAt(ids, 0));
        assertEquals(7, ids[2]);
        MetadataNode root = (MetadataNode) b.reflectComponent;
        // The index is a trie keyed by code point: a one-point sequence has data on a root child,
        // a two-point sequence on a grandchild.
        assertNotNull(root.children.get(0x1F600).data);
        assertNotNull(root.children.get(0x31).children.get(0x20E3).data);
        // An item with an id but no code points is rejected.
        assertThrows(IllegalArgumentException.class, () -> new LayoutBinding(Typeface.DEFAULT, meta(new int[] {5})));
    }

    @Test
    public void richContentFromKeyboard() {
        ContentEditText et = new ContentEditText(ctx);
        ContentInfo[] got = new ContentInfo[1];
        et.setOnReceiveContentListener(new String[] {"image/*"}, (v, c) -> { got[0] = c; return null; });
        Uri link = Uri.parse("https://x/y");
        InputContentInfo info = new InputContentInfo(Uri.parse("content://a/b.png"), new ClipDescription("d", new String[] {"image/png"}), link);
        assertTrue(et.onCreateInputConnection(new EditorInfo()).commitContent(info, 1, null));
        // Source 2 is ContentInfo.SOURCE_INPUT_METHOD; the link Uri and the original
        // InputContentInfo, under the androidx extras key, must travel with it.
        assertEquals(2, got[0].getSource());
        assertEquals(link, got[0].getLinkUri());
        assertSame(info, got[0].getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
    }

    @Test
    public void insetsChanges() {
        View v = new View(ctx);
        InsetsDispatcher d = new InsetsDispatcher(v);
        WindowInsets w = new WindowInsets.Builder().setInsets(519, Insets.of(0, 40, 0, 20)).setInsets(64, Insets.of(0, 30, 0, 20)).build();
        // The dispatcher returns the very insets object it was given.
        assertSame(w, v.dispatchApplyWindowInsets(w));
        Object last = d.lastInsets;
        assertEquals(Insets.of(0, 30, 0, 20), d.lastInsets.insets);
        // An equal copy of the same insets leaves the stored record object in place instead of
        // replacing it.
        v.dispatchApplyWindowInsets(new WindowInsets(w));
        assertSame(last, d.lastInsets);
    }

    @SuppressWarnings("unchecked")
    static <T> T fake(Class<T> c, List<Object[]> calls) {
        return (T) Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] {c}, (p, m, a) -> {
            // hashCode answers a fixed 1 without being recorded, so proxies can serve as map keys
            // without adding entries to calls.
            if (m.getName().equals("hashCode")) return 1;
            calls.add(a);
            // Boolean methods answer true when the first argument is the proxy itself, so equals
            // holds only for identity, or when there are two or more arguments, as with the
            // callback methods; all others return null.
            return m.getReturnType() == boolean.class ? (Object) (p == a[0] || a.length > 1) : null;
        });
    }

    @Test
    public void actionModeWrapping() {
        List<Object[]> calls = new ArrayList<>();
        LayoutBinding b = new LayoutBinding(ctx, fake(ActionMode.Callback.class, calls));
        SupportActionMode mode = fake(SupportActionMode.class, calls);
        // The support mode and menu reach the platform callback wrapped, and its two-argument
        // calls answer true.
        assertTrue(b.onCreateActionMode(mode, fake(WrappableMenu.class, calls)));
        assertTrue(b.onActionItemClicked2(mode, fake(SupportMenuItem.class, calls)));
        // Both callback calls receive the same mode wrapper, so it is reused between calls and
        // wraps the original mode.
        assertSame(calls.get(0)[0], calls.get(1)[0]);
        assertSame(mode, ((SupportActionModeWrapper) calls.get(0)[0]).mWrappedObject);
        assertTrue(calls.get(0)[1] instanceof MenuWrapperICS);
        assertTrue(calls.get(1)[1] instanceof MenuItemWrapperICS);
    }

    @Test
    public void documentText() {
        DocNode root = new DocNode(null);
        // DocNode("plain") has no children and adds nothing; the leaves' text is joined in order.
        root.children.addAll(List.of(new TextLeaf("s;"), new DocNode("plain"), new DataLeaf("c"), new RawLeaf("x")));
        assertEquals("s;cx", root.data());
    }

    @Test
    public void dialogCancel() {
        CancelableDialog d = new CancelableDialog(ctx);
        boolean[] cancelled = {false};
        d.setOnCancelListener(x -> cancelled[0] = true);
        // The cancel listener runs through the main looper, so it must be idled before the flag is
        // checked.
        new SwitchDispatcher(d, 0).onCancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled[0]);
        // A null dialog fails with NullPointerException instead of being skipped.
        assertThrows(NullPointerException.class, () -> new SwitchDispatcher(null, 0).onCancel());
    }

    @Test
    public void dependencyOrder() {
        LayoutBinding g = new LayoutBinding(0);
        // reflectNative holds the dependency map: each key maps to the list of keys it needs.
        SimpleArrayMap<Object, Object> deps = (SimpleArrayMap<Object, Object>) g.reflectNative;
        deps.put("A", new ArrayList<>(List.of("B")));
        deps.put("B", new ArrayList<>(List.of("C")));
        ArrayList<Object> out = new ArrayList<>();
        // visit walks depth-first and appends a node after its dependencies, so A -> B -> C yields
        // C, B, A.
        g.visit("A", out, new HashSet<>());
        assertEquals(List.of("C", "B", "A"), out);
        deps.put("C", new ArrayList<>(List.of("A")));
        // Adding C -> A closes a cycle, which visit reports by throwing.
        assertThrows(RuntimeException.class, () -> g.visit("A", new ArrayList<>(), new HashSet<>()));
        HashMap<Object, Object> expiry = new HashMap<>(Map.of("a", 5L, "b", 9L));
        // Entries whose time is at or before 5 are dropped: a (5) goes, b (9) stays.
        LayoutBinding.removeExpired(5, expiry);
        assertEquals(Set.of("b"), expiry.keySet());
        assertEquals(16, LayoutBinding.applyScale(10, new ScaledDimension(2, 1.5f), 3));
        assertTrue(new LayoutBinding(14).reflectVm instanceof ArrayMap);
        assertEquals(List.of(), new LayoutBinding(null, new ComponentConfig() {}, new ComponentFactory() {}, new ComponentConfig() {}).field);
    }

    @Test
    public void progressTicker() throws Exception {
        VideoActivity a = Robolectric.buildActivity(VideoActivity.class).create().get();
        LayoutBinding t = new LayoutBinding(0, false);
        // The ticker works on the activity held in reflectNative.
        t.reflectNative = a;
        t.startTimer();
        // Sleeping lets two scheduled runs happen; idling the main looper then runs the work they
        // posted.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        // The first run, at once, only redraws; the one a second later counts a second.
        assertEquals(1, a.ticks);
        t.cancelTimer();
        // Cancelling also drops the activity reference.
        assertNull(t.reflectNative);
    }
}
