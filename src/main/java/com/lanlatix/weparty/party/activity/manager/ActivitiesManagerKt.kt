/*
 * Creates a single top-level ActivitiesManager the first time it is accessed.
 */
package com.lanlatix.weparty.party.activity.manager

val activitiesManager by lazy { ActivitiesManager() }
