/*
 * A Supplier that builds the object chosen by the kind fixed at construction, so one class can
 * serve as a factory for many unrelated types. Kinds 0 to 2 return ParsingException objects rather
 * than throwing them, and the caller decides what to do with them. The other kinds hand out empty
 * buffers, arrays, collections or library objects. Most branches construct a new object on every
 * get call.
 */
package app.stream;

import N4.Z_2;
import N4.j0_2;
import N4.l0;

import org.jsoup.nodes.Node;
import org.jsoup.nodes.NodeIterator;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.Elements;
import org.schabi.newpipe.extractor.exceptions.ParsingException;

import com.fongmi.android.tv.bean.Epg;

import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.function.Supplier;

public final class ObjectFactory implements Supplier
{
    /**
     * Selects the branch in get. Kinds 0 to 15 have their own case, and any other value, including
     * a negative one, falls to the default.
     */
    public final int kind;

    public ObjectFactory(int kind)
    {
        this.kind = kind;
    }

    @Override
    public Object get()
    {
        switch (this.kind)
        {
            case 0:
            {
                // The exception is returned, not thrown, so nothing fails until a caller throws
                // the value it receives.
                return new ParsingException("Could not get thumbnailOverlayBadgeViewModel");
            }
            case 1:
            {
                return new ParsingException("Could not get thumbnailBadgeViewModel");
            }
            case 2:
            {
                return new ParsingException("Could not get uploader name");
            }
            case 3:
            {
                return Z_2.j();
            }
            case 4:
            {
                return new j0_2();
            }
            case 5:
            {
                return new l0(4);
            }
            case 6:
            {
                // The empty deque is reachable only through a soft reference, so the garbage
                // collector may clear it when memory runs low.
                return new SoftReference(new ArrayDeque());
            }
            case 7:
            {
                return new StringBuilder(1024);
            }
            case 8:
            {
                // A two-element char array, enough for one character or a surrogate pair.
                return new char[2];
            }
            case 9:
            {
                return new String[512];
            }
            case 10:
            {
                return new char[2048];
            }
            case 11:
            {
                return new Elements();
            }
            case 12:
            {
                return new WeakHashMap();
            }
            case 13:
            {
                // The iterator starts at a fresh empty TextNode and is restricted to Node.class.
                return new NodeIterator(new TextNode(""), Node.class);
            }
            case 14:
            {
                return new Epg();
            }
            case 15:
            {
                return new ArrayList();
            }
            // Unknown kinds return the same uploader-name exception as kind 2.
            default:
            {
                return new ParsingException("Could not get uploader name");
            }
        }
    }
}
