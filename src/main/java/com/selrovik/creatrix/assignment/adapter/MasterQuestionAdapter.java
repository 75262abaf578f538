/*
 * Shows a row of question tabs for T3 answer statuses. Each tab is tinted by theme and answer
 * state, and one selected tab is highlighted. The host passes the list and theme through setData,
 * registers a Callback, and may preselect a tab with setSelectedItem. A tap reports the tapped
 * position and item to the Callback and then moves the highlight there. The single selectedPos
 * field is shared by every ViewHolder, and each change triggers a full rebind so the old tab loses
 * its highlight.
 */
package com.selrovik.creatrix.assignment.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assignment.model.T3AnswerStatus;

import java.util.ArrayList;
import java.util.List;

public class MasterQuestionAdapter extends RecyclerView.Adapter<MasterQuestionAdapter.ViewHolder> {

    /**
     * Starts empty, so no row is bound until setData supplies a list; the theme is assigned in
     * that same call.
     */
    private List<T3AnswerStatus> ansStatusListT3 = new ArrayList<>();
    private String theme;
    /**
     * Adapter position of the highlighted tab; -1 matches no row, so nothing is highlighted until
     * setSelectedItem or a tap sets it.
     */
    private int selectedPos = -1;
    private Callback callBack;
    public interface Callback{
        void onClick(int Pos, T3AnswerStatus t3AnswerStatus);
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.assign_tabitem_user_master, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindView(ansStatusListT3.get(position), position);
    }

    @Override
    public int getItemCount() {
        return ansStatusListT3.size();
    }

    public void setData(List<T3AnswerStatus> ansStatusListT3, String theme){
        // Keeps the caller's list reference; later changes to that list show only after another
        // notify.
        this.ansStatusListT3 = ansStatusListT3;
        this.theme = theme;
        notifyDataSetChanged();
    }
    public void setCallBack(Callback callBack){
        this.callBack = callBack;
    }
    public void setSelectedItem(int pos){
        selectedPos = pos;
        // A full refresh is used because both the previously selected row and the new one must be
        // redrawn.
        notifyDataSetChanged();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        private Context mContext;
        private TextView tv_title;
        private View view_selector;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            view_selector = itemView.findViewById(R.id.view_selector_assignment);
            mContext = itemView.getContext();

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    // The holder has no position while it is being removed or during a pending
                    // layout change; returning here keeps -1 out of the list lookup.
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The highlight moves only when a Callback is registered. It moves after the
                    // Callback returns, so a setSelectedItem call made inside the Callback is
                    // replaced by the tapped position.
                    if (callBack!=null){
                        callBack.onClick(pos, ansStatusListT3.get(pos));
                        setSelectedItem(pos);
                    }
                }
            });
        }
        public void bindView(T3AnswerStatus t3AnswerStatus, int pos){
            // Both flags are unboxed by the if tests below, so each must be non-null; remark is
            // checked first and wins over allAnswered.
            Boolean remark = t3AnswerStatus.getRemark();
            Boolean allAnswered = t3AnswerStatus.getAllAnswered();

            // Theme names are matched case-insensitively; any other value falls through to the
            // default primaryColor.
            if (theme.toLowerCase().equalsIgnoreCase("white")){
                view_selector.setBackground(ContextCompat
                        .getDrawable(mContext, R.color.primaryColorWhite));
            }
            else if (theme.toLowerCase().equalsIgnoreCase("pink")){
                view_selector.setBackground(ContextCompat
                        .getDrawable(mContext, R.color.primaryColorPink));
            }
            else if (theme.toLowerCase().equalsIgnoreCase("purple")){
                view_selector.setBackground(ContextCompat
                        .getDrawable(mContext, R.color.primaryColorPurple));
            }
            else{
                view_selector.setBackground(ContextCompat
                        .getDrawable(mContext, R.color.primaryColor));
            }
            // A remark row shows the R string in the secondary colour. An all-answered row uses
            // the theme's dark colour, and any other row uses the secondary colour.
            if(remark){
                tv_title.setText(mContext.getString(R.string.r));
                tv_title.
                        setTextColor(ContextCompat.getColor(mContext, R.color.secondaryDarkColor));
            }
            else if (allAnswered){
                if (theme.toLowerCase().equalsIgnoreCase("white")){

                    tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.primaryDarkColorWhite));
                }
                else if (theme.toLowerCase().equalsIgnoreCase("pink")){

                    tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.primaryDarkColorPink));
                }
                else if (theme.toLowerCase().equalsIgnoreCase("purple")){

                    tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.primaryDarkColorPurple));
                }
                else{
                    tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.primaryUltraDarkColor));
                }
            }
            else{

                tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.secondaryDarkColor));
            }
            if (!remark){
                // Labels are one-based and come from the item's own getPos, not the adapter
                // position; getPos 0 gives the Q string followed by " - 1".
                tv_title.setText(String.valueOf(mContext.getString(R.string.q) + " - " + (t3AnswerStatus.getPos() + 1)));
            }
            // Both branches set visibility and typeface because a recycled holder still carries
            // the state of the row it last showed.
            if (pos==selectedPos){
                // Show the selector and bold the title of the selected item
                view_selector.setVisibility(View.VISIBLE);
                // Passing the current typeface keeps its family while adding bold; the unselected
                // branch passes null to return to the default typeface.
                tv_title.setTypeface(tv_title.getTypeface(), Typeface.BOLD);
            }
            else{
                // Clear the highlight of items that are not selected
                tv_title.setTypeface(null, Typeface.NORMAL);
                view_selector.setVisibility(View.INVISIBLE);
            }
        }
    }
}
