/*
 * An empty event class whose type is the whole message.
 */
package cn.misatix.data.chatrecoverlib.core.event;

public class UpdateShowNameEvent {
}
