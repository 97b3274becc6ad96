package app.reflect

/**
 * Property read from a receiver of type T; invoking it with that receiver has the same role as
 * get.
 */
public interface KProperty1<T, V> : KProperty<V>, (T) -> V {
    public operator fun get(receiver: T): V

    /**
     * Returns the getter of this property.
     */
    public val getter: Getter<T, V>

    /**
     * Represents the getter of a property. Instances of this interface are obtained by calling [getter].
     *
     * You can call this function just like any other function, or using the [invoke] operator.
     */
    public interface Getter<T, V> : KProperty.Accessor<V>, (T) -> V
}
