/*
 * Holds one payment made against an invoice. The detail adapter shows its date, status and amount
 * exactly as given.
 */
package com.selrovik.creatrix.userprofile.feeshistory.data.model

class CPayment {

    var c_payment_id: String? = null

    var c_payment_date: String? = null

    var c_payment_reference: String? = null

    var c_payment_status: String? = null

    var c_payment_mode: String? = null

    var c_payment_amount: String? = null
}
