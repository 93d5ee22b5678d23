package penalty

/** What the signed-in super admin may do: penalize a user at once, or else only report one. */
data class SuperAdminPenalty(val canPenalize: Boolean)
