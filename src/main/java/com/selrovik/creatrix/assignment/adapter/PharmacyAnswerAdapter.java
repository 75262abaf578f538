/*
 * Shows a grading scale as a list of radio buttons with at most one checked, coloured by theme.
 * The host supplies the scales and theme through setData and registers CallBacks. It may restore a
 * prior choice with setSelectedAnswer or setSelectedPos and lock input with setEditable. The
 * shared selectedPos decides which row is checked on every bind. A tap on an editable list reports
 * the scale's points and position, stores the new position and rebinds all rows so the previous
 * choice is unchecked.
 */
package com.selrovik.creatrix.assignment.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assessment.model.GradingScale;
import com.selrovik.creatrix.support.apputility.AppLog;

import java.util.ArrayList;
import java.util.List;

public class PharmacyAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = PharmacyAnswerAdapter.class.getSimpleName();

    private List<GradingScale> data = new ArrayList<>();
    /**
     * A selectedPos of -1 checks no row; an isEditable of 1 accepts taps and any other value makes
     * the click handler ignore them.
     */
    private int selectedPos = -1, isEditable = 1;
    private String theme, selectedAnswer;
    private PharmacyAnswerAdapter.CallBacks callBacks;

    public interface CallBacks {
        void onClick(String points, int position);
    }

    @Override
    public int getItemViewType(int position) {
        // Only a single view type is used
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both branches inflate the same layout, and getItemViewType always returns 0, so every
        // row is a RadioBtnViewHolder.
        final int FOUR = 0;
        if (viewType == FOUR) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rv_item_ans_radio_btn_type12, parent, false);
            return new PharmacyAnswerAdapter.RadioBtnViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rv_item_ans_radio_btn_type12, parent, false);
            return new PharmacyAnswerAdapter.RadioBtnViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // The cast below holds because onCreateViewHolder only ever builds RadioBtnViewHolder.
        if (viewType == 0) {
            AppLog.info(TAG, "position == selectedPos : " + (position == selectedPos));
            ((PharmacyAnswerAdapter.RadioBtnViewHolder) holder).bindView(data.get(position), position == selectedPos);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private class RadioBtnViewHolder extends RecyclerView.ViewHolder {
        private RadioButton radioButton;

        public RadioBtnViewHolder(@NonNull View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.radioButton);

            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is attached once per holder, so the position is read at tap
                    // time; NO_POSITION occurs while the row is being removed or relaid out.
                    if (callBacks != null && isEditable == 1 && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        AppLog.info(TAG, getAdapterPosition() + "");
                        // The callback gets the points of the scale at the tapped position and
                        // runs before selectedPos changes.
                        callBacks.onClick(data.get(getAdapterPosition()).getC_points(), getAdapterPosition());
                        selectedPos = getAdapterPosition();
                        // Each button sits in its own row rather than in a RadioGroup, so this
                        // full refresh is what unchecks the previously chosen row.
                        notifyDataSetChanged();
                    }
                }
            });

        }

        public void bindView(GradingScale scale, Boolean isSelected) {
            radioButton.setText(String.format("%s", scale.getName()));
            // Theme names match case-insensitively; any other name uses primaryUltraDarkColor for
            // both the label and the button tint.
            if (theme.toLowerCase().equalsIgnoreCase("white")) {
                radioButton.setTextColor(itemView.getContext().getResources().getColor(R.color.primaryDarkColorWhite));
                radioButton.setButtonTintList(ColorStateList.valueOf(itemView.getContext().getResources().getColor(R.color.primaryDarkColorWhite)));
            } else if (theme.toLowerCase().equalsIgnoreCase("pink")) {
                radioButton.setTextColor(itemView.getContext().getResources().getColor(R.color.primaryDarkColorPink));
                radioButton.setButtonTintList(ColorStateList.valueOf(itemView.getContext().getResources().getColor(R.color.primaryDarkColorPink)));
            } else if (theme.toLowerCase().equalsIgnoreCase("purple")) {
                radioButton.setTextColor(itemView.getContext().getResources().getColor(R.color.primaryDarkColorPurple));
                radioButton.setButtonTintList(ColorStateList.valueOf(itemView.getContext().getResources().getColor(R.color.primaryDarkColorPurple)));
            } else {
                radioButton.setTextColor(itemView.getContext().getResources().getColor(R.color.primaryUltraDarkColor));
                radioButton.setButtonTintList(ColorStateList.valueOf(itemView.getContext().getResources().getColor(R.color.primaryUltraDarkColor)));
            }
            // Checked state is set in both cases because a recycled button keeps the state of the
            // row it showed before.
            if (isSelected) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
        }
    }

    public void setData(List<GradingScale> list, String theme) {
        // Data arrives together with the theme, so no row is bound before the theme is assigned.
        this.data = list;
        this.theme = theme;
        notifyDataSetChanged();
    }
    public void setEditable(int isEditable) {
        this.isEditable = isEditable;
    }
    public void setSelectedPos(int pos) {
        // Does not refresh the rows; the new position shows on the next setData, notify or tap.
        this.selectedPos = pos;
    }
    public void setSelectedAnswer(String ans) {
        AppLog.info(TAG, "setSelectedAnswer " + ans);
        // An empty answer leaves the selection unchanged; ans must be non-null.
        if (!ans.equalsIgnoreCase("")) {
            // Relies on GradingScale equality to find the answer's row in data, so this must run
            // after setData. An answer not found in the list leaves selectedPos as it was.
            GradingScale gs = new GradingScale(ans);
            selectedAnswer = ans;
            if (data.contains(gs)) {
                selectedPos = data.indexOf(gs);
                AppLog.info(TAG, "setSelectedAnswer " + ans + " selectedAnswer " + selectedPos);
                notifyDataSetChanged();
            }
        }

    }
    public void setListeners(PharmacyAnswerAdapter.CallBacks callBacks) {
        this.callBacks = callBacks;
    }
}
