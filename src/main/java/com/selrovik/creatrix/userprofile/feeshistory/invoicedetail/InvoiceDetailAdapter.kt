/*
 * Binds each payment of an invoice to a row_payment row that shows the payment's date, status and
 * amount. The list is supplied once at construction, so the item count is simply its size. Each
 * holder looks up its three TextViews once when it is created, and binding only sets their text.
 */
package com.selrovik.creatrix.userprofile.feeshistory.invoicedetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selrovik.creatrix.R
import com.selrovik.creatrix.userprofile.feeshistory.data.model.CPayment

class InvoiceDetailAdapter(val payments: List<CPayment>) :
    RecyclerView.Adapter<InvoiceDetailAdapter.InvoiceDetailHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceDetailHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_payment, parent, false)
        return InvoiceDetailHolder(view)
    }

    override fun onBindViewHolder(holder: InvoiceDetailHolder, position: Int) {
        // A null field produces empty text, because TextView shows nothing for null.
        val payment = payments[position]
        holder.date.text = payment.c_payment_date
        holder.paymentStatus.text = payment.c_payment_status
        holder.amount.text = payment.c_payment_amount
    }

    override fun getItemCount(): Int {
        return payments.size
    }

    class InvoiceDetailHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val date: TextView = itemView.findViewById(R.id.date)
        val paymentStatus: TextView = itemView.findViewById(R.id.payment_status)
        val amount: TextView = itemView.findViewById(R.id.amount)
    }
}
