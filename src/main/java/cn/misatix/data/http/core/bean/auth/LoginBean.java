/*
 * Read-only; both values are strings, the user id included, kept exactly as the reply held them.
 */
package cn.misatix.data.http.core.bean.auth;

/** A sign-in's session: the token later requests carry and the user's id. */
public class LoginBean {
    private String token;
    private String user_id;

    public String getToken() {
        return token;
    }

    public String getUser_id() {
        return user_id;
    }
}
