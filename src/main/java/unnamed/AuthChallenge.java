/*
 * Immutable value pairing an authentication scheme with a realm. Two instances are equal when both
 * fields match through StringUtils.isEqual. The hash mixes realm and then scheme, treating null as
 * 0, so equal objects hash alike.
 */
package unnamed;

/**
 * An authentication challenge with a scheme and a realm.
 */
public final class AuthChallenge {
  public final String scheme;
  public final String realm;

  public AuthChallenge(String scheme, String realm) {
    this.scheme = scheme;
    this.realm = realm;
  }

  public String getRealm() {
    return realm;
  }

  public String getScheme() {
    return scheme;
  }

  @Override public boolean equals(Object o) {
    return o instanceof AuthChallenge
        && StringUtils.isEqual(scheme, ((AuthChallenge) o).scheme)
        && StringUtils.isEqual(realm, ((AuthChallenge) o).realm);
  }

  @Override public int hashCode() {
    int result = 29;
    result = 31 * result + (realm != null ? realm.hashCode() : 0);
    result = 31 * result + (scheme != null ? scheme.hashCode() : 0);
    return result;
  }

  /**
   * For scheme Basic and realm api this yields Basic realm="api"; a null field prints as null.
   */
  @Override public String toString() {
    return scheme + " realm=\"" + realm + "\"";
  }
}
