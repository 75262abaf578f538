/*
 * Shows a list of invoices in a RecyclerView, one row per entry, and reports row taps back through
 * a Listener. onCreateViewHolder inflates a row and the holder looks up its three text views once;
 * onBindViewHolder then fills those views from the invoice at the given position and attaches a
 * click handler that passes that invoice to the listener.
 */
package com.selrovik.creatrix.userprofile.feeshistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selrovik.creatrix.R
import com.selrovik.creatrix.userprofile.feeshistory.data.model.CInvoice

class FeesHistoryAdapter(val invoices: List<CInvoice>, private val listener: Listener) :
    RecyclerView.Adapter<FeesHistoryAdapter.FeesHistoryHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeesHistoryAdapter.FeesHistoryHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_invoice, parent, false)
        return FeesHistoryHolder(view)
    }

    override fun onBindViewHolder(holder: FeesHistoryHolder, position: Int) {

        val model = invoices[position]

        holder.invoice_amount.text = model.c_invoice_amount
        holder.invoice_id.text = model.c_invoice_id
        holder.invoice_number.text = model.c_invoice_number

        // The handler is set again on every bind because recycled rows are rebound to other
        // positions; the lambda captures this position's invoice, so a tap always reports the
        // row's current model.
        holder.itemView.setOnClickListener{
            listener.onItemClick(model)
        }
    }

    override fun getItemCount(): Int {

        return invoices.size
    }
    class FeesHistoryHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        val invoice_id: TextView = itemView.findViewById(R.id.invoice_id)
        val invoice_number: TextView = itemView.findViewById(R.id.invoice_number)
        val invoice_amount: TextView = itemView.findViewById(R.id.invoice_amount)
    }

    interface Listener{
        fun onItemClick(invoice: CInvoice)
    }
}
