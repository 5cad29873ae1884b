package androidx.compose.remote.creation.dsl

import kotlin.jvm.JvmInline

/** Represents a dynamic path in the Remote Compose DSL. */
@JvmInline
public value class RcDynamicPath internal constructor(private val id: Int)
