/*
 * Puts three unrelated mappings behind one NullableFunction, chosen by an integer. They read a
 * module's DI registry, map a parse error through WrapperResolver, or call a default
 * NullableFunction helper.
 */
package ad.mapping;

import com.smaato.sdk.core.framework.BaseModuleInterface;
import com.smaato.sdk.core.util.fi.NullableFunction;
import com.smaato.sdk.video.vast.buildlight.WrapperResolver;
import com.smaato.sdk.video.vast.parser.ParseError;

// The selector picks which mapping is applied.
public final class MappingFunction implements NullableFunction {

    public final int selector;

    public MappingFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.selector) {
            case 0:
                return ((BaseModuleInterface) obj).moduleDiRegistry();
            case 1:
                return WrapperResolver.c((ParseError) obj);
            default:
                // Every selector other than 0 and 1, negative ones included, ends here.
                return NullableFunction.a(obj);
        }
    }
}
