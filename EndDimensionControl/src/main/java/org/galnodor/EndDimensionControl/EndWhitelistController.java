/*
 * Keeps Whitelists.txt in the data folder, creating it empty on construction, and answers whether
 * a given name matches any one of its lines.
 */
package org.galnodor.EndDimensionControl;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

public class EndWhitelistController {
    private final File whitelistFile;

    public EndWhitelistController(File dataFolder) {
        whitelistFile = new File(dataFolder, "Whitelists.txt");
        ensureWhitelistFile();
    }

    private void ensureWhitelistFile() {
        try {
            if (!whitelistFile.exists()) {
                whitelistFile.getParentFile().mkdirs();
                whitelistFile.createNewFile();
            }
        } catch (IOException e) {
        }
    }

    public boolean isWhitelisted(String playerName) {
        try {
            List<String> lines = Files.readAllLines(whitelistFile.toPath());
            // Matching ignores letter case, so Alex matches a line alex; spaces around a name on a
            // line are not trimmed.
            return lines.stream().anyMatch(name -> name.equalsIgnoreCase(playerName));
        } catch (IOException e) {
            // An unreadable or missing file counts as no match.
            return false;
        }
    }
}
