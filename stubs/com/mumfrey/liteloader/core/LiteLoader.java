/* Stand-in for the LiteLoader mod loader: the loader itself, handed to the mods once the game has started. */
package com.mumfrey.liteloader.core;

public class LiteLoader {
}
