/*
 * An empty object posted purely as a signal, with no payload.
 */
package cn.misatix.data.http.core.event.other;

public class InitAppEvent {
}
