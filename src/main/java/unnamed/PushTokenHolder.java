/*
 * Stores the TokenResp last passed to setTokenResp in a public field.
 */
package unnamed;

import com.huawei.hms.support.api.entity.push.TokenResp;

public class PushTokenHolder extends StateHolder {

  public TokenResp tokenResp;

  public void setTokenResp(TokenResp tokenResp) {
    this.tokenResp = tokenResp;
  }
}
