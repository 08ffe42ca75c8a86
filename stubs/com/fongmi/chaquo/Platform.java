// Stand-in for the app's Python-bridge module (its runtime is unavailable): keeps copies of the platform's files.
package com.fongmi.chaquo;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class Platform {
    public final File dir;

    public Platform(File dir) { this.dir = dir; }

    public static void onFile(Platform platform, File file) {
        try {
            Files.copy(file.toPath(), new File(platform.dir, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
