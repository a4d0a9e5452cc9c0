/** Bukkit API stand-in. */
package org.bukkit.entity;

import java.util.*;

public class Player {
    private boolean sneaking;
    /** (S) What was sent to this player, in order. */
    public final List<String> messages = new ArrayList<>();
    public boolean isSneaking() { return sneaking; }
    public void setSneaking(boolean sneak) { sneaking = sneak; }
    public void sendMessage(String message) { messages.add(message); }
}
