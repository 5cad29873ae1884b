package androidx.compose.remote.creation.dsl

import kotlin.jvm.JvmInline

/** Represents a color value in the Remote Compose DSL. */
@JvmInline
public value class RcColorValue internal constructor(val id: Int)
