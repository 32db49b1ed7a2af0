/*
 * Static helpers that hold no state and may be called in any order. Several map small integer
 * codes to a code, a final flag or a name, and most of them throw NullPointerException on an
 * unknown value. Others join strings for logging, merge or wrap library values, or add errors to a
 * list. The null-parameter check names the calling method from the current stack trace before it
 * throws.
 */
package com.mbridge.msdk.video.signal.communication

import com.explorestack.protobuf.StringValue
import com.mbridge.msdk.foundation.tools.o0_2
import com.mobilefuse.sdk.exception.ErrorResult
import com.mobilefuse.sdk.rx.FlowCollector
import com.my.target.fb_2
import com.smaato.sdk.video.vast.parser.ParseError

import io.bidmachine.media3.common.util.Log

import java.util.Collections

import kotlin.jvm.internal.ReflectionFactory
import kotlin.jvm.internal.n_2
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

import kotlinx.serialization.descriptors.SerialDescriptor

object CommunicationUtils {
    /**
     * Returns 1 to 4 unchanged; any other value, including 0 and 5, throws NullPointerException.
     */
    @JvmStatic
    fun normalizeCode(code: Int): Int = when (code) {
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        else -> throw NullPointerException()
    }

    /**
     * Codes 4 and 5 are final and 1 to 3 are not; any other value throws, so 5 passes here
     * although normalizeCode rejects it.
     */
    @JvmStatic
    fun isFinalCode(code: Int): Boolean = when (code) {
        1, 2, 3 -> false
        4, 5 -> true
        else -> throw NullPointerException()
    }

    /**
     * Copies base into a builder and merges other over it, so under proto3 rules a non-empty value
     * in other replaces base's. buildPartial skips the initialization check.
     */
    @JvmStatic
    fun mergeStringValues(
        base: StringValue,
        other: StringValue,
    ): StringValue = StringValue.newBuilder(base).mergeFrom(other).buildPartial()

    /**
     * Returns prefix followed by the builder's current text and leaves the builder unchanged.
     */
    @JvmStatic
    fun appendBuilder(
        prefix: String,
        builder: StringBuilder,
    ): String = StringBuilder(prefix)
        .append(builder)
        .toString()

    /**
     * Appends to the caller's builder, so the returned string also holds anything already in it.
     */
    @JvmStatic
    fun appendKotlinClassName(factory: ReflectionFactory,
    type: Class<*>,
    builder: StringBuilder): String {
        builder.append(factory.getOrCreateKotlinClass(type))
        return builder.toString()
    }

    /**
     * Returns a mutable HashMap with exactly one entry.
     */
    @JvmStatic
    fun singletonHashMap(type: Class<*>, value: u8.a_2) = hashMapOf(type to value)

    /**
     * Copying first means later changes to map do not show through the returned read-only view.
     */
    @JvmStatic
    fun unmodifiableCopy(map: HashMap<Any?, Any?>): Map<Any?, Any?> = Collections.unmodifiableMap(HashMap(map))

    /**
     * Builds the identifier Name and passes it with message to n_2.f before adding it to parent as
     * a child segment.
     */
    @JvmStatic
    fun childFqName(identifier: String, message: String, parent: FqName): FqName {
        val name = Name.identifier(identifier)
        n_2.f(name, message)
        return parent.child(name)
    }

    /**
     * Only 0 throws; a null message becomes the text "null" through the nullable toString().
     */
    @JvmStatic
    fun checkNotNullOrThrow(value: Int, message: String?) {
        if (value == 0) throw NullPointerException(message.toString())
    }

    @JvmStatic
    fun emitError(collector: FlowCollector<Any?>, error: Throwable) {
        collector.emit(ErrorResult(error))
    }

    /**
     * The original exception becomes the cause of a new Exception carrying message, which
     * ParseError.buildFrom pairs with description before it is appended to errors.
     */
    @JvmStatic
    fun addParseError(cause: Exception,
    message: String,
    description: String,
    errors: MutableList<Any?>) {
        errors.add(ParseError.buildFrom(description, Exception(message, cause)))
    }

    @JvmStatic
    fun logConcat(prefix: String, suffix: String) {
        fb_2.a(StringBuilder(prefix).append(suffix).toString())
    }

    @JvmStatic
    fun logWarning(prefix: String, suffix: String, tag: String) {
        Log.w(tag, StringBuilder(prefix).append(suffix).toString())
    }

    /**
     * The error is appended through its toString, so the text gets the exception class as well as
     * its message.
     */
    @JvmStatic
    fun logError(
        prefix: String,
        tag: String,
        error: Throwable,
    ) {
        o0_2.b(tag, StringBuilder(prefix).append(error).toString())
    }

    /**
     * Changes the caller's builder; a null error message is appended as the text "null".
     */
    @JvmStatic
    fun appendErrorMessage(
        error: Throwable,
        builder: StringBuilder,
    ) {
        builder.append(error.message)
        fb_2.a(builder.toString())
    }

    /**
     * n_2.g receives both nullable arguments first; target!! then throws if target is still null,
     * and the result is whatever target.A(element) returns.
     */
    @JvmStatic
    fun checkElementPresent(
        target: uo.b?,
        targetName: String,
        descriptor: SerialDescriptor?,
        descriptorName: String,
        element: SerialDescriptor,
    ): Boolean {
        n_2.g(target, targetName)
        n_2.g(descriptor, descriptorName)
        return target!!.A(element)
    }

    /**
     * Example: with frames [getStackTrace, n_2.x, n_2.y, Caller.run], the first loop stops at
     * index 1, the second moves to 3, and the message names Caller.run.
     */
    @JvmStatic
    fun throwParameterNull(value: Int, parameterName: String?) {
        if (value == 0) {
            val stackTrace = Thread.currentThread().stackTrace
            val className = n_2::class.java.name
            var index = 0
            // Skip up to the first frame of the check class, then past all of its frames
            while (index < stackTrace.size && stackTrace[index].className != className) {
                index++
            }
            // If no frame of that class exists, the search restarts from the top frame.
            if (index == stackTrace.size) index = 0
            // The size - 1 bound keeps index on a real frame even when every remaining frame
            // belongs to that class.
            while (index < stackTrace.size - 1 && stackTrace[index].className == className) {
                index++
            }
            val element = stackTrace[index]
            val message = StringBuilder("Parameter specified as non-null is null: method ")
                .append(element.className)
                .append(".")
                .append(element.methodName)
                .append(", parameter ")
                .append(parameterName)
                .toString()
            val exception = NullPointerException(message)
            n_2.j(exception, n_2::class.java.name)
            throw exception
        }
    }

    /**
     * Only 1 and 2 have names; any other value throws.
     */
    @JvmStatic
    fun typeName(value: Int) = when (value) {
        1 -> "TIMER"
        2 -> "COUNT"
        else -> throw NullPointerException()
    }

    /**
     * Unlike the other mappers, an unknown value returns the string "null" and does not throw.
     */
    @JvmStatic
    fun jsonTokenName(value: Int) = when (value) {
        1 -> "BEGIN_ARRAY"
        2 -> "END_ARRAY"
        3 -> "BEGIN_OBJECT"
        4 -> "END_OBJECT"
        5 -> "NAME"
        6 -> "STRING"
        7 -> "NUMBER"
        8 -> "BOOLEAN"
        9 -> "NULL"
        10 -> "END_DOCUMENT"
        else -> "null"
    }
}
