/*
 * Read-only values from one reply. accesskey, accesskeysecret and securitytoken are temporary
 * credentials that work only as a set, so take all three from the same reply.
 */
package cn.misatix.data.http.core.bean.oss;

/** Temporary object-storage credentials and where uploads go. */
public class GetStsAccountBean {
    private String endpoint;
    private String accesskey;
    private String accesskeysecret;
    private String securitytoken;
    private String bucketname;
    private String file_dir;
    /**
     * Kept as given; this class builds no URLs from it.
     */
    private String res_base_url;

    public String getEndpoint() {
        return endpoint;
    }

    public String getAccesskey() {
        return accesskey;
    }

    public String getAccesskeysecret() {
        return accesskeysecret;
    }

    public String getSecuritytoken() {
        return securitytoken;
    }

    public String getBucketname() {
        return bucketname;
    }

    public String getFile_dir() {
        return file_dir;
    }

    public String getRes_base_url() {
        return res_base_url;
    }
}
