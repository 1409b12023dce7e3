/*
 * Empty marker: receivers respond to its type, since it carries nothing else.
 */
package cn.misatix.data.http.core.event.adevent;

public class PersonalityRecommendAdUpdataEvent {
}
