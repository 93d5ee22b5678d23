package com.lanlatix.weparty.module.message.dot

import com.lanlatix.frame.dot.Dot

/** The count of join requests waiting for the family owner's review. */
val familyRequestDot: Dot by lazy { Dot(arrayListOf(), "FamilyRequestDot") }
