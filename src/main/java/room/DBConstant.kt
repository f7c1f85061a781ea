/*
 * Schema version; HistoryDataBase_Impl also builds its identity hash strings from it.
 */
package room

object DBConstant {
    const val DATABASE_VERSION = 1
}
