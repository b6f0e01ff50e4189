/* Stand-in for the LiteLoader mod loader: adds a mod's key binding to the game's key list. */
package com.mumfrey.liteloader.util;

import net.minecraft.client.Minecraft;

import unnamed.arv;

public class ModUtilities {

    public static void registerKey(arv binding) {
        Minecraft.x().y.K.add(binding);
    }
}
