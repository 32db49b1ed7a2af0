/*
 * Tests top-level helpers in SdkUtilsKt one at a time: index ordering of Firestore values, double
 * comparison, targeting conditions, query decoding, impression data, version JSON parsing and
 * supplier wrapping. Each test asserts on a helper's return value or, for the encoder, on the list
 * it wrote.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.appodeal.ads.modules.common.internal.adunit.ImpressionLevelData;
import com.appodeal.ads.utils.Version;
import com.google.firestore.v1.Value;

import core.Element;
import http.ParameterMapImpl;
import http.QueryParameters;
import io.bidmachine.models.AuctionResult;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import model.ValueConstants;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import suppliers.CachingSupplier;
import suppliers.NonSerializableCachingSupplier;
import suppliers.ValueSupplier;
import targeting.Condition;

@RunWith(RobolectricTestRunner.class)
public class SdkUtilsTest {

    /**
     * Runs the value through encodeValue with an Element as the sink and returns everything
     * written, in order, so whole encodings compare as lists.
     */
    private static List<Object> encode(Value value) {
        Element encoder = new Element();
        SdkUtilsKt.encodeValue(value, encoder);
        return encoder.written;
    }

    @Test
    public void indexValuesGetOrderingTags() {
        assertEquals(Arrays.asList(5L), encode(Value.ofNull()));
        assertEquals(Arrays.asList(10L, 1L), encode(Value.ofBoolean(true)));
        // Integers and doubles share a tag; NaN orders first; -0.0 is written as 0.0.
        assertEquals(encode(Value.ofInteger(1)), encode(Value.ofDouble(1.0)));
        assertEquals(Arrays.asList(13L), encode(Value.ofDouble(Double.NaN)));
        assertEquals(Arrays.asList(15L, 0.0), encode(Value.ofDouble(-0.0)));
        // A string is written as its tag, its text and then 2; the same 2 also closes arrays and
        // maps below.
        assertEquals(Arrays.asList(25L, "ab", 2L), encode(Value.ofString("ab")));
        // Only the path after documents is written: each segment gets 60 and its text, so users/u1
        // follows the 37 tag as 60, users, 60, u1.
        assertEquals(Arrays.asList(37L, 60L, "users", 60L, "u1"),
                encode(Value.ofReference("projects/p/databases/d/documents/users/u1")));
        // Elements are encoded in turn, false as 10 then 0 and the string as 25, x, 2, with a
        // final 2 ending the array.
        assertEquals(Arrays.asList(50L, 10L, 0L, 25L, "x", 2L, 2L),
                encode(Value.ofArray(Arrays.asList(Value.ofBoolean(false), Value.ofString("x")))));
        Map<String, Value> map = new LinkedHashMap<>();
        map.put("k", Value.ofNull());
        assertEquals(Arrays.asList(55L, 25L, "k", 5L, 2L), encode(Value.ofMap(map)));
        // A map whose __type__ is the max value type becomes a single Integer.MAX_VALUE rather
        // than a map encoding.
        assertEquals(Arrays.asList((long) Integer.MAX_VALUE),
                encode(Value.ofMap(Collections.singletonMap("__type__", ValueConstants.maxValueType))));
    }

    @Test
    public void doublesCompareWithNaNFirst() {
        assertEquals(-1, SdkUtilsKt.compareDoubles(Double.NaN, 1.0));
        assertEquals(1, SdkUtilsKt.compareDoubles(1.0, Double.NaN));
        assertEquals(0, SdkUtilsKt.compareDoubles(Double.NaN, Double.NaN));
        // Unlike Double.compare, which puts -0.0 before 0.0, the two zeros count as equal here.
        assertEquals(0, SdkUtilsKt.compareDoubles(-0.0, 0.0));
    }

    @Test
    public void targetingConditionsCompareByType() {
        assertTrue(SdkUtilsKt.checkGreaterThan(new Condition(5, 3), 2));
        // Versions compare part by part as numbers: 1.2 is below 1.10, the reverse of a plain
        // string compare.
        assertTrue(SdkUtilsKt.checkLessThan(new Condition(1, new Version("1.2")), new Version("1.10")));
        assertTrue(SdkUtilsKt.checkEquals(new Condition(8, "x"), "x"));
        // Types 3 and 8 only support equality.
        assertFalse(SdkUtilsKt.checkGreaterThan(new Condition(3, "b"), "a"));
    }

    @Test
    public void queryParamsDecodePlusOnlyInValues() {
        Map<String, List<String>> raw = new LinkedHashMap<>();
        raw.put("a+b", Arrays.asList("c+d", "e%20f"));
        raw.put("empty", null);
        ParameterMapImpl params = (ParameterMapImpl) SdkUtilsKt.buildQueryParams(new QueryParameters(raw));
        // The key a+b stays as it is, while both values are decoded, + and %20 alike becoming a
        // space.
        assertEquals(Arrays.asList("c d", "e f"), params.values.get("a+b"));
        // A null value list comes back as an empty list.
        assertEquals(Collections.emptyList(), params.values.get("empty"));
    }

    @Test
    public void impressionDataFromAuction() {
        ImpressionLevelData data = SdkUtilsKt.createImpressionLevelData(
                new AuctionResult(Collections.singletonMap("appodeal_id", "cr1"), 2.5, "net"));
        // The price is divided by 1000: a bid of 2.5 gives 0.0025.
        assertEquals(0.0025, data.getPriceUsd(), 1e-12);
        assertEquals("cr1", data.getCreativeId());
        assertNull(SdkUtilsKt.createImpressionLevelData(
                new AuctionResult(Collections.singletonMap("appodeal_id", 7), 2.5, "net")));
        assertNull(SdkUtilsKt.createImpressionLevelData(null));
    }

    @Test
    public void igniteVersionScansFeatures() throws Exception {
        com.appodeal.ads.u5_2 parsed = SdkUtilsKt.parseIgniteVersion(new JSONObject(
                "{\"data\":{\"igniteVersion\":\"3.1\",\"features\":[{\"type\":\"x\"},{\"type\":\"get_property\"}]}}"));
        assertTrue(parsed.a);
        assertEquals("3.1", parsed.b);
        assertFalse(SdkUtilsKt.parseIgniteVersion(new JSONObject("{}")).a);
    }

    @Test
    public void cachingSuppliersAreNotWrappedTwice() {
        ValueSupplier plain = () -> "v";
        ValueSupplier wrapped = SdkUtilsKt.toSerializable(plain);
        assertTrue(wrapped instanceof NonSerializableCachingSupplier);
        // A supplier that already caches comes back unchanged, so a second call adds no further
        // layer.
        assertSame(wrapped, SdkUtilsKt.toSerializable(wrapped));
        CachingSupplier caching = new CachingSupplier(plain);
        assertSame(caching, SdkUtilsKt.toSerializable(caching));
        assertEquals("v", wrapped.get());
    }
}
