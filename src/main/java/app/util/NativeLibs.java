/*
 * Static helpers find a native library inside the app's base and split APKs, list which ABI
 * folders contain it, and delete emoji spans around the cursor. The APK helpers share getApkPaths,
 * which gives the base APK first and then the splits. findLibraryEntry returns the first
 * `lib/<abi>/<name>` match with its ZipFile still open inside the LibraryEntry. The instance side
 * implements several Glide, lifecycle and ViewModel callbacks. Most of them do nothing or delegate
 * at once, and none reads kind.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import emoji.EmojiSpan;
import encoding.Options;
import encoding.ResourceEncoder;
import engine.Resource;
import gif.GifDrawable;
import gif.GifFrameLoader;
import glideapp.GlideRequests;
import handlers.MessageHandler;
import images.BitmapHolder;
import input.EditConnection;
import manager.Lifecycle;
import manager.LifecycleListener;
import manager.ManagerCallback;
import manager.RequestManagerFactory;
import manager.RequestManagerTreeNode;
import messages.Message;
import nativeloader.LibraryEntry;
import nativeloader.LoaderLog;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import support.BufferFiles;
import viewmodel.CreationExtras;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLibs
implements BitmapSink,
ViewModelProvider.Factory,
MessageHandler,
RequestManagerFactory,
ResourceEncoder,
Lifecycle,
ManagerCallback,
RequestManagerTreeNode {
    public static NativeLibs instance;
    public final int kind;

    public NativeLibs(int n) {
        this.kind = n;
    }

    /**
     * A null argument is ignored and an IOException from close is swallowed, so cleanup paths need
     * no try block of their own.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
                return;
            }
            catch (IOException iOException) {
                return;
            }
        }
    }

    /**
     * The base APK always comes first, then the splits in their given order; with two splits the
     * result has three paths.
     */
    public static String[] getApkPaths(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] splitDirs = applicationInfo.splitSourceDirs;
        if (splitDirs == null || splitDirs.length == 0) {
            return new String[]{applicationInfo.sourceDir};
        }
        String[] paths = new String[splitDirs.length + 1];
        paths[0] = applicationInfo.sourceDir;
        System.arraycopy(splitDirs, 0, paths, 1, splitDirs.length);
        return paths;
    }

    /**
     * Searches each APK in order, and within an APK each ABI in the given order, so earlier ABIs
     * take priority. It returns null when no APK holds `lib/<abi>/<libraryName>`. On success the
     * open ZipFile is handed to the returned entry, and closing it is the caller's job.
     */
    public static LibraryEntry findLibraryEntry(Context context, String[] abis, String libraryName) {
        String[] apkPaths = NativeLibs.getApkPaths(context);
        int count = apkPaths.length;
        for (int index = 0; index < count; ++index) {
            String apkPath = apkPaths[index];
            ZipFile zipFile = null;
            // Opening is tried up to five times; an APK that never opens is skipped.
            for (int attempt = 0; attempt < 5; ++attempt) {
                try {
                    zipFile = new ZipFile(new File(apkPath), 1);
                    break;
                }
                catch (IOException iOException) {
                    // opening failed, try again
                }
            }
            if (zipFile == null) continue;
            for (int attempt = 0; attempt < 5; ++attempt) {
                int abiCount = abis.length;
                for (int abiIndex = 0; abiIndex < abiCount; ++abiIndex) {
                    // With ABI "x86" and name "libfoo.so" on a '/' separator system this looks up
                    // "lib/x86/libfoo.so".
                    String entryPath = "lib" + File.separatorChar + abis[abiIndex] + File.separatorChar + libraryName;
                    LoaderLog.log("Looking for %s in APK %s...", new Object[]{entryPath, apkPath});
                    ZipEntry zipEntry = zipFile.getEntry(entryPath);
                    if (zipEntry == null) continue;
                    // The ZipFile is deliberately left open here because the entry is only
                    // readable through it.
                    LibraryEntry libraryEntry = new LibraryEntry(0, false);
                    libraryEntry.zipFile = zipFile;
                    libraryEntry.zipEntry = zipEntry;
                    return libraryEntry;
                }
            }
            // Reached only when no ABI matched in this APK, so the file is closed before moving to
            // the next one.
            try {
                zipFile.close();
            }
            catch (IOException iOException) {}
        }
        return null;
    }

    public static String[] listAbis(Context context, String libraryName) {
        // Group 1 captures the single path segment between "lib/" and the library name, e.g.
        // "arm64-v8a" from "lib/arm64-v8a/libfoo.so".
        Pattern pattern = Pattern.compile("lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + libraryName);
        // A set, so an ABI present in several APKs is reported once; the array order is not
        // defined.
        HashSet<String> abis = new HashSet<>();
        String[] apkPaths = NativeLibs.getApkPaths(context);
        int count = apkPaths.length;
        for (int index = 0; index < count; ++index) {
            ZipFile zipFile;
            try {
                zipFile = new ZipFile(new File(apkPaths[index]), 1);
            }
            catch (IOException iOException) {
                // Unlike findLibraryEntry, an APK that fails to open is skipped without retrying.
                continue;
            }
            Enumeration<? extends ZipEntry> enumeration = zipFile.entries();
            while (enumeration.hasMoreElements()) {
                Matcher matcher = pattern.matcher(enumeration.nextElement().getName());
                if (!matcher.matches()) continue;
                abis.add(matcher.group(1));
            }
            NativeLibs.closeQuietly(zipFile);
        }
        return abis.toArray(new String[abis.size()]);
    }

    /**
     * Handles a delete-around-cursor request when emoji spans are involved. It builds the range
     * beforeLength units before and afterLength units after the cursor, counted in chars or code
     * points. If that range touches any EmojiSpan, it widens the range to cover whole spans and
     * deletes it inside a batch edit. It returns false, leaving the text untouched, when the input
     * is invalid, the selection is not a collapsed cursor, a surrogate pair would be split, or no
     * span is found.
     */
    public static boolean deleteSelectionSpans(EditConnection connection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        if (editable == null || beforeLength < 0 || afterLength < 0) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        // Only a plain cursor qualifies; a missing or non-empty selection is left to other
        // handling.
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }
        int start;
        int end;
        if (inCodePoints) {
            // step back by code points; a broken surrogate pair gives -1
            start = selectionStart;
            // A low surrogate followed, going backwards, by its high surrogate counts as one code
            // point. Example: text "a" + pair at 1..2, cursor 3, beforeLength 1: index 2 is low,
            // index 1 is high, so start becomes 1.
            int remaining = Math.max(beforeLength, 0);
            int length = editable.length();
            if (start >= 0 && length >= start && remaining >= 0) {
                boolean waitingForHigh = false;
                while (remaining != 0) {
                    if (--start < 0) {
                        // Running off the front clamps to 0 unless a low surrogate is still
                        // waiting for its high half, which marks a broken pair.
                        start = waitingForHigh ? -1 : 0;
                        break;
                    }
                    char c = editable.charAt(start);
                    if (waitingForHigh) {
                        if (!Character.isHighSurrogate(c)) {
                            start = -1;
                            break;
                        }
                        --remaining;
                        waitingForHigh = false;
                        continue;
                    }
                    if (!Character.isSurrogate(c)) {
                        --remaining;
                        continue;
                    }
                    // Going backwards, a high surrogate seen first has no low half after it inside
                    // the range.
                    if (Character.isHighSurrogate(c)) {
                        start = -1;
                        break;
                    }
                    waitingForHigh = true;
                }
            } else {
                start = -1;
            }
            // step forward by code points; a broken surrogate pair gives -1
            end = selectionEnd;
            remaining = Math.max(afterLength, 0);
            length = editable.length();
            if (end >= 0 && length >= end && remaining >= 0) {
                boolean waitingForLow = false;
                while (remaining != 0) {
                    if (end >= length) {
                        // Hitting the end clamps to the text length, e.g. cursor 4 in a 5-char
                        // text with afterLength 3 gives end 5, unless a pair is half-consumed.
                        end = waitingForLow ? -1 : length;
                        break;
                    }
                    char c = editable.charAt(end);
                    if (waitingForLow) {
                        if (!Character.isLowSurrogate(c)) {
                            end = -1;
                            break;
                        }
                        --remaining;
                        ++end;
                        waitingForLow = false;
                        continue;
                    }
                    if (!Character.isSurrogate(c)) {
                        --remaining;
                        ++end;
                        continue;
                    }
                    // Going forwards, a low surrogate seen first has no high half before it.
                    if (Character.isLowSurrogate(c)) {
                        end = -1;
                        break;
                    }
                    ++end;
                    waitingForLow = true;
                }
            } else {
                end = -1;
            }
            // Either side breaking a surrogate pair rejects the whole request.
            if (start == -1 || end == -1) {
                return false;
            }
        } else {
            // Char mode just clamps to the text bounds, e.g. cursor 2 with beforeLength 5 gives
            // start 0.
            start = Math.max(selectionStart - beforeLength, 0);
            end = Math.min(selectionEnd + afterLength, editable.length());
        }
        EmojiSpan[] spans = editable.getSpans(start, end, EmojiSpan.class);
        if (spans == null || spans.length <= 0) {
            // No emoji in range means returning false, so the caller can fall back to its normal
            // deletion.
            return false;
        }
        // Widening to every overlapping span's full extent keeps a partially covered emoji from
        // being left behind.
        for (EmojiSpan span : spans) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            start = Math.min(spanStart, start);
            end = Math.max(spanEnd, end);
        }
        int from = Math.max(start, 0);
        int to = Math.min(end, editable.length());
        // The batch edit groups the deletion into a single update for the input connection.
        connection.beginBatchEdit();
        editable.delete(from, to);
        connection.endBatchEdit();
        return true;
    }

    @Override
    public boolean encode(Object object, File file, Options options) {
        // Writes the GIF decoder's buffered bytes to the file through a read-only view, so the
        // view's position moves and the decoder buffer's own position stays as it was.
        GifDrawable drawable = (GifDrawable)((Resource)object).get();
        try {
            BufferFiles.writeToFile(((GifFrameLoader)drawable.state.loader).decoder.buffer.asReadOnlyBuffer(), file);
            return true;
        }
        catch (IOException iOException) {
            // A write failure is reported by returning false; the warning is logged only when that
            // log level is enabled for the tag.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", iOException);
            }
            return false;
        }
    }

    @Override
    public int getEncodeStrategy(Options options) {
        return 1;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // The other create overloads all end here, so any CreationExtras are dropped.
        return androidx.lifecycle.viewmodel.internal.JvmViewModelProviders.createViewModel(modelClass);
    }

    @Override
    public ViewModel create(KClass classReference, CreationExtras extras) {
        // Converts the Kotlin class to its Java class and goes through the extras overload, which
        // in turn ignores the extras.
        return create(JvmClassMappingKt.getJavaClass(classReference), extras);
    }

    @Override
    public void onMessage(Message message) {
    }

    @Override
    public void removeListener(LifecycleListener listener) {
    }

    @Override
    public com.bumptech.glide.RequestManager build(com.bumptech.glide.Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        // Each call builds a new GlideRequests for the given lifecycle and tree node.
        return new GlideRequests(glide, lifecycle, treeNode, context);
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        return create(modelClass);
    }

    @Override
    public void addListener(LifecycleListener listener) {
        // Nothing is stored; each listener is started immediately, which is why removeListener has
        // nothing to undo.
        listener.onStart();
    }

    @Override
    public void onBitmapLoaded(BitmapHolder holder, Bitmap bitmap) {
    }

    @Override
    public void onFinished() {
    }

}
