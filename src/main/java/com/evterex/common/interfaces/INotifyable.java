/*
 * Receives a message, with its parameters, from a part that works on another schedule.
 */
package com.evterex.common.interfaces;

public interface INotifyable {

    void Notify(String message, Object... params);
}
