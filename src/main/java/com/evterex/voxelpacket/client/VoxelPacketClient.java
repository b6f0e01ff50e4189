/*
 * The client's end of the VoxelPacket channel. It reads each payload as a VoxelMessage and hands it
 * to the subscribers of its short code; a ClassCastException from one of them goes to its
 * ReceiveMessageClassCastFailure. A payload that is not a VoxelMessage is dropped.
 */
package com.evterex.voxelpacket.client;

import com.evterex.voxelpacket.common.VoxelMessage;
import com.evterex.voxelpacket.common.interfaces.IVoxelMessagePublisher;
import com.evterex.voxelpacket.common.interfaces.IVoxelMessageSubscriber;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoxelPacketClient implements IVoxelMessagePublisher {

    public static final String CHANNEL = "VoxelPacket";

    /**
     * Created on the first GetInstance call; after that every caller shares this one instance.
     */
    private static VoxelPacketClient instance;

    /**
     * Keyed by short code. A subscriber may sit under several codes but appears at most once under
     * each.
     */
    private Map<String, List<IVoxelMessageSubscriber>> subscribers = new HashMap<String, List<IVoxelMessageSubscriber>>();

    public static VoxelPacketClient GetInstance() {
        if (instance == null) {
            instance = new VoxelPacketClient();
        }
        return instance;
    }

    @Override
    public void Subscribe(IVoxelMessageSubscriber subscriber, String shortCode) {
        List<IVoxelMessageSubscriber> list = this.subscribers.get(shortCode);
        if (list == null) {
            list = new ArrayList<IVoxelMessageSubscriber>();
            this.subscribers.put(shortCode, list);
        }
        // A repeated Subscribe is ignored, so a subscriber gets each message once per code.
        if (!list.contains(subscriber)) {
            list.add(subscriber);
        }
    }

    public void ReceivePayload(byte[] data) {
        Object message;
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            message = in.readObject();
        }
        catch (Exception ex) {
            // Truncated data, an unknown class or any other read failure drops the payload without
            // a trace.
            return;
        }
        if (message instanceof VoxelMessage) {
            Publish((VoxelMessage) message);
        }
    }

    private void Publish(VoxelMessage message) {
        // Keys are distinct and HasShortCode compares for equality, so only the list of the
        // message's own code receives it.
        for (Map.Entry<String, List<IVoxelMessageSubscriber>> entry : this.subscribers.entrySet()) {
            if (message.HasShortCode(entry.getKey())) {
                for (IVoxelMessageSubscriber subscriber : entry.getValue()) {
                    try {
                        subscriber.ReceiveMessage(this, message);
                    }
                    catch (ClassCastException cce) {
                        subscriber.ReceiveMessageClassCastFailure(this, message, cce);
                    }
                }
            }
        }
    }
}
