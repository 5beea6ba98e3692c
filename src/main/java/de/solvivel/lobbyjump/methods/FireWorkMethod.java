/*
 * Spawns a firework at the player's location with one effect built from the given flicker, trail,
 * type, primary color and fade color, and uses the given power for its flight.
 */
package de.solvivel.lobbyjump.methods;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;

public class FireWorkMethod {

	public void createFireWork(Player player, Color color1, Color color2, boolean flicker, boolean trail, int power,
			FireworkEffect.Type type) {
		Firework fw = player.getWorld().spawn(player.getLocation().subtract(0, 0, 0), Firework.class);
		FireworkMeta fwm = fw.getFireworkMeta();
		fwm.addEffect(
				FireworkEffect.builder().flicker(flicker).trail(trail).with(type).withColor(color1).withFade(color2).build());

		fwm.setPower(power);
		fw.setFireworkMeta(fwm);
	}
}
