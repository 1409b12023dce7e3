/*
 * Has no state; delivering it is the only information passed.
 */
package cn.misatix.data.http.core.event.auth;

public class LogoutEvent {
}
