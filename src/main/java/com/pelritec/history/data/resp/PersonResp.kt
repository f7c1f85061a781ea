package com.pelritec.history.data.resp

import com.pelritec.history.data.PersonDetailInfo

/**
 * The history API's answer for one person name.
 */
data class PersonResp(val data: List<PersonDetailInfo>)
