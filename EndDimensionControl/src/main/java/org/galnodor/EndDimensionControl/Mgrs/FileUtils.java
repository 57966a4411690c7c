package org.galnodor.EndDimensionControl.Mgrs;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes Whitelists.txt, one name per line. A missing file reads as an empty list, and
 * writing creates it.
 */
public class FileUtils {
    public static List<String> readLines(File file) {
        List<String> lines = new ArrayList<>();
        if (file.exists()) {
            try {
                lines.addAll(Files.readAllLines(file.toPath()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return lines;
    }

    public static void writeLines(File file, List<String> lines) {
        try {
            Files.write(file.toPath(), lines);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
