// Stand-in for the Bukkit server API: the sounds that the plug-in plays.
package org.bukkit;

public enum Sound {
    BLOCK_NOTE_BLOCK_CHIME,
    BLOCK_NOTE_BLOCK_FLUTE
}
