// Stand-in for the native-library loader's "APK zip plus library entry" holder (outside library).
package nativeloader;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class LibraryEntry {
    public ZipFile zipFile;
    public ZipEntry zipEntry;

    // (0, false) picks the zip-entry form, the only one used here.
    public LibraryEntry(int kind, boolean flag) {}
}
