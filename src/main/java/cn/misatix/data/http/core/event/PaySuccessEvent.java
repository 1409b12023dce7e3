/*
 * An empty marker object: its class is the whole message, with no fields.
 */
package cn.misatix.data.http.core.event;

public class PaySuccessEvent {
}
