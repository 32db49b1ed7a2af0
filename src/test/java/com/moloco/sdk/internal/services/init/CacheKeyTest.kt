/*
 * Checks that a cache id joins the app key and mediation name with three underscores and ends in a
 * v0 suffix, so two mediations for one app get different ids.
 */
package com.moloco.sdk.internal.services.init

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class CacheKeyTest {
    @Test
    fun cacheIdJoinsAppKeyAndMediation() {
        assertEquals("app___MAX___v0", CacheKey("app", "MAX").toCacheId())
        assertNotEquals(CacheKey("app", "MAX").toCacheId(), CacheKey("app", "LevelPlay").toCacheId())
    }
}
