/*
 * Shows a list of Setting titles in a RecyclerView, one inflated row per entry, and forwards row
 * clicks to an AppSettingsContract. refreshList replaces the backing list and redraws every row.
 * Each view holder reads that same list by position when clicked, so setContract has to be called
 * before any row can be tapped.
 */
package com.selrovik.creatrix.main.modules.logout.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selrovik.creatrix.R
import com.selrovik.creatrix.main.modules.logout.model.Setting
import com.selrovik.creatrix.main.modules.logout.presenter.AppSettingsContract

class SettingsAdapter : RecyclerView.Adapter<SettingsAdapter.CAViewHolder>() {
    val data = ArrayList<Setting>()
    private val template = R.layout.settings_item_template_01

    internal var contract: AppSettingsContract? = null

    fun setContract(listener: AppSettingsContract){
        this.contract = listener
    }

    /**
     * Clears the list and then copies the new items in, so the caller's list is not kept. An empty
     * list leaves no rows.
     */
    fun refreshList(data: List<Setting>){
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CAViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(template, parent, false)
        return CAViewHolder(view)
    }

    override fun onBindViewHolder(holder: CAViewHolder, position: Int) {
        holder.setControl.text = data[position].title
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class CAViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val setControl: TextView = itemView.findViewById(R.id.setControl)

        init {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The position is read when the click happens, so the title matches what the
                    // row shows after a refresh.
                    contract!!.onClickItem(view, data[adapterPosition].title)
                }
            })
        }
    }
}
