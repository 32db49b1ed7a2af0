// Stand-in for an R8-merged helper class that the bundler placed in Glide's package (it is not part of Glide):
// the countdown source used by the Moloco countdown timer.
package com.bumptech.glide

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object f_2 {
    /** Emits seconds, seconds - 1, ... 0, one value a second. */
    @JvmStatic
    fun b(seconds: Int, scope: CoroutineScope): Flow<Int> = flow {
        for (left in seconds downTo 0) {
            emit(left)
            if (left > 0) delay(1000)
        }
    }
}
