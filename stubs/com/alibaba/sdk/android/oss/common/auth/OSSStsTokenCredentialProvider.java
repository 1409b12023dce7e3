// Stands in for the object-storage SDK's temporary-token credentials (not served); the local store checks none.
package com.alibaba.sdk.android.oss.common.auth;

public class OSSStsTokenCredentialProvider implements OSSCredentialProvider {
    /**
     * Drops all three values, which the SDK's provider keeps to sign requests.
     */
    public OSSStsTokenCredentialProvider(String accessKeyId, String secretKeyId, String securityToken) {
    }
}
