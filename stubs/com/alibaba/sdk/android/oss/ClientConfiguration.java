// Stands in for the object-storage SDK's client settings (not served); the local store needs none.
package com.alibaba.sdk.android.oss;

public class ClientConfiguration {
}
