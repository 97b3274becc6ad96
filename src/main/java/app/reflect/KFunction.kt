package app.reflect

import kotlin.reflect.KCallable

/**
 * A callable that is also a plain Function value, so it can be passed where a function is
 * expected; each flag reports one declaration modifier.
 */
public interface KFunction<out R> : KCallable<R>, Function<R> {
    /**
     * Returns `true` if this function is marked with the `inline` modifier, `false` otherwise
     */
    public val isInline: Boolean

    /**
     * Returns `true` if this function is marked with the `external` modifier, `false` otherwise
     */
    public val isExternal: Boolean

    /**
     * Returns `true` if this function is marked with the `suspend` modifier, `false` otherwise
     */
    public override val isSuspend: Boolean

    /**
     * Returns `true` if this function is marked with the `operator` modifier, `false` otherwise
     */
    public val isOperator: Boolean

    /**
     * Returns `true` if this function is marked with the `infix` modifier, `false` otherwise
     */
    public val isInfix: Boolean
}
