// Stand-in of the Bukkit server API for running LobbyJump, not the real Minecraft server.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;

public class FireworkMeta {

    private final List<FireworkEffect> effects = new ArrayList<>();
    private int power;

    public void addEffect(FireworkEffect effect) {
        effects.add(effect);
    }

    public void setPower(int power) {
        this.power = power;
    }

    @Override
    public String toString() {
        return effects + " power " + power;
    }
}
