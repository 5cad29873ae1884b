package androidx.compose.remote.creation.dsl

import kotlin.jvm.JvmInline

/** Represents a color in the Remote Compose DSL, referenced by its ID. */
@JvmInline public value class RcColor(val id: Int)
