/*
 * Groups a user name, enrollment number and major with a list of invoices.
 */
package com.selrovik.creatrix.userprofile.feeshistory.data.model

class Feespayment {

    var c_user_name: String? = null

    var c_enrollment_number: String? = null

    var c_major: String? = null

    var c_invoices: List<CInvoice>? = null
}
