/* Stand-in for the LiteLoader mod loader: called after the world's entities, and after the whole frame, are drawn. */
package com.mumfrey.liteloader;

public interface PostRenderListener extends LiteMod {

    void onPostRenderEntities(float partialTicks);

    void onPostRender(float partialTicks);
}
