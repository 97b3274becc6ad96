package app.reflect

import kotlin.reflect.KCallable

/**
 * Modifier flags shared by the property interfaces; V is covariant because it only appears as a
 * result.
 */
public interface KProperty<out V> : KCallable<V> {
    /**
     * Returns `true` if this property is marked with the `const` modifier, `false` otherwise.
     */
    public val isConst: Boolean

    /**
     * Returns `true` if this property is marked with the `lateinit` modifier, `false` otherwise.
     */
    public val isLateinit: Boolean

    /**
     * Represents the getter of a property.
     */
    public interface Accessor<V> : KFunction<V>
}
