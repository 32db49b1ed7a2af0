// Stand-in for the Firebase Installations token result (renamed by the bundler): token, expiry timestamp and response code.
package net.welrolor;

public final class TokenResult {
    public final String token;
    public final Long tokenExpirationTimestamp;
    public final int responseCode;

    public TokenResult(String token, Long tokenExpirationTimestamp, int responseCode) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }
}
