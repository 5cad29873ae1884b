package androidx.compose.remote.creation.dsl

import kotlin.jvm.JvmInline

/**
 * Represents a data map in the Remote Compose DSL.
 *
 * This is a value class that wraps the internal ID of a data map. It provides a type-safe way to
 * reference data maps.
 */
@JvmInline public value class RcDataMap internal constructor(private val id: Int)
