package com.mbridge.msdk.video.signal.communication

import com.google.protobuf.nano.CodedOutputByteBufferNano

/**
 * The nano-proto size helpers of CommunicationUtils, kept apart from it so they build on their own,
 * under the names the app.protocol messages call: c, d, e and f (value, field number, running size).
 */
object b {
    /**
     * Adds one field's encoded size to a running total. For example, field 1 with true takes one
     * tag byte and one value byte, so size 10 gives 12. A null value throws at the non-null
     * assertion.
     */
    @JvmStatic
    @JvmName("c")
    fun sizeOfBool(value: Boolean?, fieldNumber: Int, size: Int): Int = CodedOutputByteBufferNano.computeBoolSize(fieldNumber, value!!) + size

    @JvmStatic
    @JvmName("d")
    fun sizeOfFloat(value: Float?, fieldNumber: Int, size: Int): Int = CodedOutputByteBufferNano.computeFloatSize(fieldNumber, value!!) + size

    @JvmStatic
    @JvmName("e")
    fun sizeOfInt32(value: Int?, fieldNumber: Int, size: Int): Int = CodedOutputByteBufferNano.computeInt32Size(fieldNumber, value!!) + size

    @JvmStatic
    @JvmName("f")
    fun sizeOfInt64(value: Long?, fieldNumber: Int, size: Int): Int = CodedOutputByteBufferNano.computeInt64Size(fieldNumber, value!!) + size
}
