package androidx.compose.remote.creation.dsl

import kotlin.jvm.JvmInline

/** Represents a bitmap font in the Remote Compose DSL. */
@JvmInline
public value class RcBitmapFont internal constructor(private val id: Int)
