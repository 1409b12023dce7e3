/*
 * Read-only envelope with no setters; T is the payload type the caller asks for, so the same class
 * wraps any payload.
 */
package cn.misatix.data.http.core.bean;

/** The backend's reply envelope: status 1 is success, msg the server's text, data the payload. */
public class BaseResponse<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
