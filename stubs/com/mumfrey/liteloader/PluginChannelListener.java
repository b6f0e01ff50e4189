/* Stand-in for the LiteLoader mod loader: receives the server's custom payloads on the channels it names. */
package com.mumfrey.liteloader;

import java.util.List;

public interface PluginChannelListener extends LiteMod {

    List<String> getChannels();

    void onCustomPayload(String channel, int length, byte[] data);
}
