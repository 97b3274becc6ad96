/*
 * Casts a value to this KClass, throwing ClassCastException when it is not an instance, null
 * included.
 */
package app.reflect

import kotlin.reflect.KClass

internal fun <T : Any> KClass<T>.cast(value: Any?): T {
    @Suppress("UNCHECKED_CAST")
    if (this.isInstance(value)) return (value as T)
    throw ClassCastException("Value cannot be cast to $qualifiedName")
}
