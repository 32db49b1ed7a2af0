/*
 * Exercises TaggedHolder in four roles picked by its constructor. It parses a status line and
 * prints it back, prints an address when built with tag 6, builds a TokenResult with tag 1, and
 * wraps an array for content comparison when given a class, a count and the array. The fields
 * primary, secondary and number change meaning per role. In one role they hold scheme, host and
 * port, and in another token, expiry and response code.
 */
package net.welrolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.net.ProtocolException;

import org.junit.Test;

public class TaggedHolderTest {

    @Test
    public void statusLineParsesAndPrintsBack() throws Exception {
        assertEquals("HTTP/1.1 200 OK", TaggedHolder.parseStatusLine("HTTP/1.1 200 OK").toString());
        assertEquals("HTTP/1.0 404 Not Found", TaggedHolder.parseStatusLine("HTTP/1.0 404 Not Found").toString());
        // An ICY line is read as HTTP/1.0; a line without message keeps an empty one.
        assertEquals("HTTP/1.0 200 OK", TaggedHolder.parseStatusLine("ICY 200 OK").toString());
        assertEquals(200, TaggedHolder.parseStatusLine("HTTP/1.1 200").number);
        // Each rejected line breaks one rule: an unknown HTTP minor version, a two- or four-digit
        // code, an unknown protocol prefix, or a non-numeric code; the line is also the assertion
        // message, so a failure names the culprit.
        for (String bad : new String[] {"HTTP/1.2 200 OK", "HTTP/1.1 20", "HTTP/1.1 2000", "SPDY 200", "HTTP/1.1 abc"}) {
            assertThrows(bad, ProtocolException.class, () -> TaggedHolder.parseStatusLine(bad));
        }
    }

    @Test
    public void hostAddressOmitsDefaultPortAndBracketsIpv6() {
        // Port 80 is dropped for http and -1 means no port, while 8443 is printed; the IPv6 host
        // ::1 is bracketed so its colons are not mistaken for a port separator.
        assertEquals("http://example.org", address("http", "example.org", 80));
        assertEquals("https://example.org", address("https", "example.org", -1));
        assertEquals("https://example.org:8443", address("https", "example.org", 8443));
        assertEquals("http://[::1]:8080", address("http", "::1", 8080));
    }

    private static String address(String scheme, String host, int port) {
        // Tag 6 selects the address form of toString; the fields are then filled directly.
        TaggedHolder holder = new TaggedHolder(6, (byte) 0);
        holder.primary = scheme;
        holder.secondary = host;
        holder.number = port;
        return holder.toString();
    }

    @Test
    public void tokenResultNeedsExpiry() {
        TaggedHolder builder = new TaggedHolder(1, (byte) 0);
        builder.primary = "tok";
        // build() refuses a token without expiry and names the missing tokenExpirationTimestamp in
        // its message.
        IllegalStateException e = assertThrows(IllegalStateException.class, builder::build);
        assertTrue(e.getMessage().contains("tokenExpirationTimestamp"));
        // In this role secondary holds the expiry and number the response code, as the result
        // fields 99 and 2 show.
        builder.secondary = 99L;
        builder.number = 2;
        TokenResult result = builder.build();
        assertEquals("tok", result.token);
        assertEquals(Long.valueOf(99L), result.tokenExpirationTimestamp);
        assertEquals(2, result.responseCode);
    }

    @Test
    public void arrayWrapperComparesContent() {
        // equals here compares against a bare array by elements: the same content matches, while a
        // changed element, a shorter array or an Integer array of equal length do not.
        TaggedHolder wrapper = new TaggedHolder(String.class, 2, new String[] {"a", "b"});
        assertTrue(wrapper.equals(new String[] {"a", "b"}));
        assertFalse(wrapper.equals(new String[] {"a", "c"}));
        assertFalse(wrapper.equals(new String[] {"a"}));
        assertFalse(wrapper.equals(new Integer[] {1, 2}));
    }
}
