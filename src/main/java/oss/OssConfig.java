/*
 * Builds the two parts an OSS client needs: a credential provider made from the server's temporary
 * key id, secret and security token, and a default client configuration. Each call returns new
 * objects.
 */
package oss;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;

/** Object-storage set-up for uploads with the server's temporary credentials. */
public class OssConfig {
    public static OSSCredentialProvider createCredentials(String accessKeyId, String accessKeySecret, String securityToken) {
        return new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
    }

    public static ClientConfiguration getConfig() {
        return new ClientConfiguration();
    }
}
