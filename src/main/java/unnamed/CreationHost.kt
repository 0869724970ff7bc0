package unnamed

/** Where a generation is started from, passed on to the cost confirmation. */
interface CreationHost
