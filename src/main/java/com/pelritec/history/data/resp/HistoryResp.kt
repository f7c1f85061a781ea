package com.pelritec.history.data.resp

import com.pelritec.history.data.HistoryDetailInfo

/**
 * The history API's answer for one dynasty: the dynasty record and its rulers.
 */
data class HistoryResp(val result: List<HistoryDetailInfo>)
