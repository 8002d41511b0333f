package com.obtetro.coloringbynumber.room

/**
 * Schema version of the user database (DBUserManager).
 */
object DBConfig {
    const val DATABASE_USER_VERSION = 1
}
