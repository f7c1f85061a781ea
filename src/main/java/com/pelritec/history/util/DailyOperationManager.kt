/*
 * Lets callers run work at most once per calendar day. shouldExecuteOperation compares now with
 * the time stored through MMKVUtil, and updateExecutionDate stores now, so callers must record the
 * run after doing the work or the check keeps returning true.
 */
package com.pelritec.history.util

import java.util.Calendar

class DailyOperationManager {
    companion object {

        private const val LAST_EXECUTION_DATE_KEY = "last_execution_date"

        // 判断是否执行业务
        fun shouldExecuteOperation(): Boolean {
            val currentDate = Calendar.getInstance()
            // A value of -1 means never run. It is also returned when MMKV isn't initialised,
            // because getLong falls back to the default.
            val lastExecutionDateMillis = MMKVUtil.getLong(LAST_EXECUTION_DATE_KEY, -1)

            // 如果从未执行过业务
            if (lastExecutionDateMillis == -1L) {
                return true
            }

            // 获取上次执行的日期
            val lastExecutionDate = Calendar.getInstance()
            // The comparison is by year and day-of-year in the default time zone. For example,
            // last run Dec 31 and now Jan 1 gives a different year, so the result is true.
            lastExecutionDate.timeInMillis = lastExecutionDateMillis

            // 比较当前日期与上次执行日期
            return currentDate.get(Calendar.YEAR) != lastExecutionDate.get(Calendar.YEAR) ||
                    currentDate.get(Calendar.DAY_OF_YEAR) != lastExecutionDate.get(Calendar.DAY_OF_YEAR)
        }

        // 更新执行日期
        fun updateExecutionDate() {
            val currentDate = Calendar.getInstance()
            MMKVUtil.putLong(LAST_EXECUTION_DATE_KEY, currentDate.timeInMillis)
        }
    }
}
