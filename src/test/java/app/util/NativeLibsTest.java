/*
 * Checks how NativeLibs finds packaged native libraries in an app's APKs. apk writes a zip holding
 * lib/<abi>/libfoo.so for two ABIs, and context exposes a base and a split APK through
 * ApplicationInfo. findLibraryEntry picks by the caller's ABI order and opens the chosen zip
 * entry, and listAbis reports the ABIs that ship the library.
 */
package app.util;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;

import java.io.*;
import java.util.Arrays;
import java.util.zip.*;

import nativeloader.LibraryEntry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeLibsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String apk() throws IOException {
        File file = tmp.newFile();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (String abi : new String[]{"arm64-v8a", "x86"}) {
                zip.putNextEntry(new ZipEntry("lib/" + abi + "/libfoo.so"));
                // Writing the ABI name as the content lets a test tell which entry was opened.
                zip.write(abi.getBytes());
            }
        }
        return file.getPath();
    }

    // A base APK and one split, both shipping libfoo.so for arm64-v8a and x86.
    private Context context() throws IOException {
        ApplicationInfo info = new ApplicationInfo();
        info.sourceDir = apk();
        info.splitSourceDirs = new String[]{apk()};
        // The wrapper has no base context, so getApplicationInfo is the only call it can answer.
        return new ContextWrapper(null) {
            @Override
            public ApplicationInfo getApplicationInfo() { return info; }
        };
    }

    @Test
    public void findsTheFirstListedAbiThatShipsTheLibrary() throws IOException {
        // x86_64 is listed first but not shipped, so the next listed ABI, arm64-v8a, is chosen;
        // x86 is shipped but not asked for.
        LibraryEntry entry = NativeLibs.findLibraryEntry(context(), new String[]{"x86_64", "arm64-v8a"}, "libfoo.so");
        assertEquals("lib/arm64-v8a/libfoo.so", entry.zipEntry.getName());
        assertEquals("arm64-v8a", new String(entry.zipFile.getInputStream(entry.zipEntry).readAllBytes()));
        // closeQuietly swallows the IOException from a closer that fails.
        NativeLibs.closeQuietly(entry.zipFile);
        NativeLibs.closeQuietly(() -> { throw new IOException("closed twice"); });
        // A library shipped under no ABI gives null.
        assertNull(NativeLibs.findLibraryEntry(context(), new String[]{"arm64-v8a"}, "libbar.so"));
    }

    @Test
    public void listsEachAbiOnce() throws IOException {
        // Both APKs ship both ABIs, yet each appears once; sorting makes the check independent of
        // order.
        String[] abis = NativeLibs.listAbis(context(), "libfoo.so");
        Arrays.sort(abis);
        assertArrayEquals(new String[]{"arm64-v8a", "x86"}, abis);
    }
}
