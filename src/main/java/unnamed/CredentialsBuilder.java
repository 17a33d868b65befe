/*
 * Holds a set of temporary access credentials (key id, key secret, security token, expiration)
 * together with bucket, directory and endpoint settings that start with defaults.
 */
package unnamed;

public class CredentialsBuilder {
    public String accessKeySecret;
    public String accessKeyId;
    public String securityToken;
    public String expiration;
    /**
     * bucketName, directory and endpoint have no setters here, so they change only through direct
     * writes to these public fields.
     */
    public String bucketName = "media-bucket";
    public String directory = "";
    public String endpoint = "oss-cn-shanghai";

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setAccessKeySecret(String secret) {
        accessKeySecret = secret;
    }

    public void setAccessKeyId(String keyId) {
        accessKeyId = keyId;
    }

    public void setSecurityToken(String token) {
        securityToken = token;
    }

    public void setExpiration(String expir) {
        expiration = expir;
    }
}
