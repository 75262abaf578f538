package com.selrovik.creatrix.userprofile.feeshistory.data.model

/** The answer of the fees payment call: {"feespayment": [{c_user_name, c_enrollment_number, c_invoices}]}. */
class FeesHistoryModel {

    var feespayment: List<Feespayment>? = null
}
