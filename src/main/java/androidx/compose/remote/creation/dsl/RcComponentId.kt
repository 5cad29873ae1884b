package androidx.compose.remote.creation.dsl

/**
 * Represents the ID of a component in the Remote Compose DSL.
 *
 * This is a value class that wraps the internal ID of a component. It is used to reference
 * components within the DSL structure.
 */
@kotlin.jvm.JvmInline
public value class RcComponentId public constructor(public val id: Int)
