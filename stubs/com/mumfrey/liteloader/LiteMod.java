/* Stand-in for the LiteLoader mod loader: the interface that every mod implements. */
package com.mumfrey.liteloader;

public interface LiteMod {

    String getName();

    String getVersion();

    void init();
}
