/* Stand-in for the LiteLoader mod loader: called when the player logs in to a server. */
package com.mumfrey.liteloader;

import unnamed.dw;
import unnamed.eg;

public interface LoginListener extends LiteMod {

    void onLogin(eg netHandler, dw loginPacket);
}
