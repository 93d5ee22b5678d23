package com.lanlatix.weparty.module.party.data

/** How "/party/edit_party" opens (its "extra_edit_type"): a new activity, or the user's own to change. */
enum class PartyEditType(val type: Int) {
    Create(0),
    Update(1);

    companion object {
        fun of(type: Int) = values().firstOrNull { it.type == type } ?: Create
    }
}
