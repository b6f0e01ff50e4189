/*
 * Receives the messages of the short codes it subscribed to. A message whose data was not of the
 * type the subscriber cast it to comes back through ReceiveMessageClassCastFailure.
 */
package com.evterex.voxelpacket.common.interfaces;

import com.evterex.voxelpacket.common.VoxelMessage;

public interface IVoxelMessageSubscriber {

    void ReceiveMessage(IVoxelMessagePublisher publisher, VoxelMessage message);

    void ReceiveMessageClassCastFailure(IVoxelMessagePublisher publisher, VoxelMessage message, ClassCastException cce);
}
