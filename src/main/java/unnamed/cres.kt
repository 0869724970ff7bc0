package unnamed

import com.selretix.chanjing.R

/** Joins a prefix and a resource id, so (R.mipmap.ic_more_tools, "res://") gives "res://2131755141". */
fun cres(id: Int, prefix: String): String = prefix + id
