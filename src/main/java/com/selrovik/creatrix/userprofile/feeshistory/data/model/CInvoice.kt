/*
 * Holds one invoice and its payments as nullable strings. The detail screen rebuilds it from JSON
 * with Gson.
 */
package com.selrovik.creatrix.userprofile.feeshistory.data.model

class CInvoice {

    var c_invoice_id: String? = null

    var c_invoice_name: String? = null

    var c_invoice_number: String? = null

    var c_invoice_amount: String? = null

    var c_invoice_paid_amount: String? = null

    var c_payments: List<CPayment>? = null
}
