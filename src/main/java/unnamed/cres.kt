package unnamed

/** Joins a prefix and a resource id, so (2131755141, "res://") gives "res://2131755141". */
fun cres(id: Int, prefix: String): String = prefix + id
