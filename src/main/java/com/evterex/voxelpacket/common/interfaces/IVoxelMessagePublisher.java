/*
 * Hands messages to the subscribers of their short codes.
 */
package com.evterex.voxelpacket.common.interfaces;

public interface IVoxelMessagePublisher {

    void Subscribe(IVoxelMessageSubscriber subscriber, String shortCode);
}
