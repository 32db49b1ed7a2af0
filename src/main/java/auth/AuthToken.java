/*
 * Holds one mutable token string and bases equality, hashing and the debug string on it alone, so
 * two tokens with equal or both-null values compare equal.
 */
package auth;

import com.google.android.gms.common.internal.Objects;

public final class AuthToken {
    public String token;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AuthToken)) {
            return false;
        }
        AuthToken other = (AuthToken) obj;
        return Objects.equal(token, other.token);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(token);
    }

    @Override
    public final String toString() {
        return Objects.toStringHelper(this).add("token", token).toString();
    }
}
