/*
 * Checks that the kind numbers of FiveWayClickListener, BooleanCallbackAdapter,
 * TripleClickListener and RunnableDelegate choose which target method is called. Each stub target
 * appends a marker to the shared calls list, so every assertion compares the call order against
 * the kinds that were used.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.my.target.c9_2;
import com.my.target.q7_2;
import com.my.target.r9_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ClickListenersTest {
    private final List<String> calls = new ArrayList<>();

    @Test
    public void kindsPickTheTargetMethod() {
        q7_2 target = new q7_2() {
            @Override public void a(View v) { calls.add("a"); }
            @Override public void b(View v) { calls.add("b"); }
            @Override public void c(View v) { calls.add("c"); }
            @Override public void d(View v) { calls.add("d"); }
            @Override public void e(View v) { calls.add("e"); }
            @Override public void b(boolean value) { calls.add("b" + value); }
            @Override public void c(boolean value) { calls.add("c" + value); }
        };
        // Kinds 0 to 4 call b, c, a, d and e in that order, so the kind-to-method mapping is not
        // alphabetical.
        for (int kind = 0; kind < 5; kind++) {
            new FiveWayClickListener(target, kind).onClick(null);
        }
        // Kind 0 passes the boolean to b and kind 1 passes it to c, which produces the markers
        // "btrue" and "cfalse".
        new BooleanCallbackAdapter(target, 0).a(true);
        new BooleanCallbackAdapter(target, 1).a(false);
        assertEquals(Arrays.asList("b", "c", "a", "d", "e", "btrue", "cfalse"), calls);

        // The list is cleared so the second group of listeners is checked on its own.
        calls.clear();
        c9_2 triple = new c9_2() {
            @Override public void a(View v) { calls.add("a"); }
            @Override public void b(View v) { calls.add("b"); }
            @Override public void c(View v) { calls.add("c"); }
        };
        r9_2 runnable = new r9_2() {
            @Override public void a() { calls.add("run-a"); }
            @Override public void b() { calls.add("run-b"); }
        };
        // Triple kinds 0, 1 and 2 call a, b and c in order.
        for (int kind = 0; kind < 3; kind++) {
            new TripleClickListener(triple, kind).onClick(null);
        }
        new RunnableDelegate(runnable, 0).run();
        // Kind 0 runs a and kind 5 runs b, so a kind other than 0 still reaches b here.
        new RunnableDelegate(runnable, 5).run();
        assertEquals(Arrays.asList("a", "b", "c", "run-a", "run-b"), calls);
    }
}
