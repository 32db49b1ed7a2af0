/*
 * Checks that MappingFunction's number picks the mapping: 0 returns the registry supplied by a
 * module, 1 turns a ParseError into its message, and 5 returns its input unchanged.
 */
package ad.mapping

import com.smaato.sdk.core.di.DiRegistry
import com.smaato.sdk.core.framework.BaseModuleInterface
import com.smaato.sdk.video.vast.parser.ParseError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class MappingFunctionTest {
    @Test
    fun selectorPicksTheMapping() {
        val registry = DiRegistry()
        assertSame(registry, MappingFunction(0).apply(BaseModuleInterface { registry }))
        assertEquals("no ad", MappingFunction(1).apply(ParseError("no ad")))
        val value = Any()
        assertSame(value, MappingFunction(5).apply(value))
    }
}
