/*
 * Holds static dynasty reference data. It has an ordered list of dynasty names and a map from
 * names and attempt keys to drawable resources. It also has a comma-separated string of names and
 * a mutable detail map that other code fills in.
 */
package com.pelritec.history.data

import com.pelritec.history.R

object Dynasty {

    /**
     * Twenty names; 民国 and 当代 have no entry in dynastyImages, so looking them up returns null.
     */
    val dynasty = arrayOf(
        "夏", "商", "周", "春秋", "战国",
        "秦", "汉", "三国", "晋", "南北朝", "隋",
        "唐", "五代", "宋", "元", "明", "清",
        "南明", "民国", "当代"
    )

    /**
     * Sub-period names such as 西周 or 南宋 share their parent period's drawable, and the four attempt
     * keys reuse the drawables of 元, 明, 南明 and 清.
     */
    val dynastyImages = mapOf(
        "夏" to R.drawable.xia,
        "商" to R.drawable.shang,
        "周" to R.drawable.zhou,
        "西周" to R.drawable.zhou,
        "东周" to R.drawable.zhou,
        "秦" to R.drawable.qin,
        "汉" to R.drawable.han,
        "西汉" to R.drawable.han,
        "东汉" to R.drawable.han,
        "三国" to R.drawable.sanguo,
        "晋" to R.drawable.jin,
        "东晋" to R.drawable.jin,
        "西晋" to R.drawable.jin,
        "南北朝" to R.drawable.nanbei,
        "隋" to R.drawable.sui,
        "唐" to R.drawable.tang,
        "五代" to R.drawable.wudai,
        "宋" to R.drawable.song,
        "北宋" to R.drawable.song,
        "南宋" to R.drawable.song,
        "元" to R.drawable.yuan,
        "明" to R.drawable.ming,
        "南明" to R.drawable.nanming,
        "清" to R.drawable.qing,
        "ATTEMPTS_30" to R.drawable.yuan,
        "ATTEMPTS_90" to R.drawable.ming,
        "ATTEMPTS_365" to R.drawable.nanming,
        "ATTEMPTS_100" to R.drawable.qing
    )

    /**
     * One comma-separated string rather than a collection, and it includes sub-period names that
     * are absent from dynasty.
     */
    val needGetDataFromThree = "夏,商,西周,东周,三国,南北朝,五代"

    /**
     * Starts null and stays null until code outside this object assigns it.
     */
    var dynastyDetail: Map<String, String>? = null

    /**
     * These values match the attempt keys used in dynastyImages.
     */
    val ATTEMPTS_30 = "ATTEMPTS_30"
    val ATTEMPTS_90 = "ATTEMPTS_90"
    val ATTEMPTS_365 = "ATTEMPTS_365"
    val ATTEMPTS_100 = "ATTEMPTS_100"

}
