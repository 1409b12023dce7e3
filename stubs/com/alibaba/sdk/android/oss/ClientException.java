// Stands in for the object-storage SDK's client-side error (not served).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(Throwable cause) {
        super(cause);
    }
}
