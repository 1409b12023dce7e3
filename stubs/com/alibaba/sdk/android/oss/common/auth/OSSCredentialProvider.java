// Stands in for the object-storage SDK's credential source (not served).
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
