package com.lanlatix.frame.aab

/** A feature module of the app, by the name its BaseDynamicModule registers under. */
data class FeatureModule(val name: String)
