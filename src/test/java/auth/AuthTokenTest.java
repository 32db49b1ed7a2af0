package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class AuthTokenTest {

    private static AuthToken token(String value) {
        AuthToken t = new AuthToken();
        t.token = value;
        return t;
    }

    @Test
    public void identityIsTheToken() {
        assertEquals(token("a"), token("a"));
        assertEquals(token("a").hashCode(), token("a").hashCode());
        assertEquals(token(null), token(null));
        assertNotEquals(token("a"), token("b"));
        assertNotEquals(token("a"), "a");
        assertEquals("AuthToken{token=a}", token("a").toString());
    }
}
