/*
 * Checks the transaction entry point of a binder base class through Echo, a subclass that records
 * the last code it handled and replies with twice the int it reads. The first test sends a parcel
 * with the matching interface token and then one with another token. The second test sends a
 * system code and a first user code. Together they cover the token check, the dispatch to Echo and
 * the codes that never reach it.
 */
package com.google.vr.sdk.common.deps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderBaseTest {
    /**
     * Must equal the descriptor passed to super and the token written into every parcel these
     * tests build; the token check compares against it, so changing one side alone makes the calls
     * throw.
     */
    static final String DESCRIPTOR = "com.google.vr.ITest";

    static class Echo extends b {
        /**
         * Starts at -1 so a test can tell that dispatchTransaction never ran; any dispatched code
         * overwrites it.
         */
        int lastCode = -1;

        Echo() {
            super(DESCRIPTOR);
        }

        @Override
        public boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
            lastCode = code;
            // Reads the int that follows the interface token, so the token has already been read
            // by the time this runs: 21 in, 42 out.
            out.writeInt(in.readInt() * 2);
            return true;
        }
    }

    @Test
    public void onTransactChecksTheTokenThenDispatches() throws Exception {
        Echo echo = new Echo();
        assertEquals(echo, echo.queryLocalInterface(DESCRIPTOR));

        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        in.writeInterfaceToken(DESCRIPTOR);
        in.writeInt(21);
        // Rewinds to the start so the receiver reads the token first; without it reading would
        // begin past the written data.
        in.setDataPosition(0);
        assertTrue(echo.onTransact(5, in, out, 0));
        out.setDataPosition(0);
        assertEquals(5, echo.lastCode);
        assertEquals(42, out.readInt());

        Parcel wrong = Parcel.obtain();
        wrong.writeInterfaceToken("other.IFace");
        wrong.setDataPosition(0);
        try {
            // A foreign token must throw SecurityException before dispatch, which the unchanged
            // lastCode of 5 in the catch confirms.
            echo.onTransact(6, wrong, Parcel.obtain(), 0);
            fail("a foreign interface token must be refused");
        } catch (SecurityException expected) {
            assertEquals(5, echo.lastCode);
        }
    }

    @Test
    public void codesAboveTheUserRangeGoToBinder() throws Exception {
        Echo echo = new Echo();
        Parcel out = Parcel.obtain();
        // INTERFACE_TRANSACTION lies outside the user code range, so the reply is the descriptor
        // string and Echo's dispatch is skipped, leaving lastCode at -1.
        assertTrue(echo.onTransact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), out, 0));
        out.setDataPosition(0);
        assertEquals(DESCRIPTOR, out.readString());
        assertEquals(-1, echo.lastCode);
        // With the right token and the first user-range code, routeToSuperOrEnforceInterface
        // returns false, unlike the system code above, which onTransact answered with true.
        assertFalse(echo.routeToSuperOrEnforceInterface(IBinder.FIRST_CALL_TRANSACTION, tokenParcel(), out, 0));
    }

    /**
     * Builds a parcel holding only the interface token, rewound to position zero so it is ready to
     * be read.
     */
    private static Parcel tokenParcel() {
        Parcel p = Parcel.obtain();
        p.writeInterfaceToken(DESCRIPTOR);
        p.setDataPosition(0);
        return p;
    }
}
