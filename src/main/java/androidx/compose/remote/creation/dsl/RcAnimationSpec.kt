package androidx.compose.remote.creation.dsl

import kotlin.jvm.JvmInline

/**
 * Represents an animation specification in the Remote Compose DSL.
 *
 * This is a value class that wraps the internal ID of an animation specification. It provides a
 * type-safe way to reference and manage animation specs.
 */
@JvmInline public value class RcAnimationSpec internal constructor(private val id: Int)
