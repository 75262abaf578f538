/*
 * Shows a list of invoices in a RecyclerView, with one cl_item_invoice row per InvoiceData. The
 * adapter keeps the list reference and a time zone string given at construction. onBindViewHolder
 * passes the item at each position to the inner holder, which formats the due date with that time
 * zone and fills the name, total and amount fields. setDataChanged swaps in a new list and redraws
 * every row.
 */
package com.selrovik.creatrix.main.modules.userprofile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.main.modules.userprofile.model.InvoiceData;
import com.selrovik.creatrix.support.apputility.DateManager;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

public class ProfileInvoiceAdapter extends RecyclerView.Adapter<ProfileInvoiceAdapter.SIAViewHolder> {

    List<InvoiceData> invoiceDataList = new ArrayList<>();
    /**
     * Time zone handed to DateManager for every due date, so all rows format their dates the same
     * way.
     */
    private String timeZone;

    public ProfileInvoiceAdapter(List<InvoiceData> invoiceDataList, String timeZone) {
        this.invoiceDataList = invoiceDataList;
        this.timeZone = timeZone;
    }

    @Override
    public SIAViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cl_item_invoice, parent, false);

        return new SIAViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SIAViewHolder holder, int position) {

        holder.bindView(invoiceDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return invoiceDataList.size();
    }


    /**
     * Keeps the caller's list itself rather than a copy, then calls notifyDataSetChanged so every
     * visible row is rebound; the item count follows the new list's size.
     */
    public void setDataChanged(List<InvoiceData> invoiceDataList) {
        this.invoiceDataList = invoiceDataList;
        notifyDataSetChanged();
    }


    class SIAViewHolder extends RecyclerView.ViewHolder {

        TextView tv_invoice_date;
        TextView tv_invoice_name;
        TextInputEditText tie_total;
        TextInputEditText tie_amount;


        public SIAViewHolder(View itemView) {
            super(itemView);
            tv_invoice_date = itemView.findViewById(R.id.tv_invoice_date);
            tv_invoice_name = itemView.findViewById(R.id.tv_invoice_name);
            tie_total = itemView.findViewById(R.id.tie_total);
            tie_amount = itemView.findViewById(R.id.tie_amount);
        }

        public void bindView(InvoiceData invoiceData) {
            String uiDate = DateManager.getUIDate(invoiceData.getDuedate(), timeZone);
            tv_invoice_date.setText(uiDate);
            tv_invoice_name.setText(invoiceData.getInvoice());
            tie_total.setText(invoiceData.getTotal());
            tie_amount.setText(invoiceData.getAmount());
            // The invoice status goes in as the hint of the amount field, not as its text.
            tie_amount.setHint(invoiceData.getStatus());
        }
    }
}
