/*
 * Shows a list of Scale options as radio buttons, one row per scale, and keeps the checked row in
 * selectedPos. setData supplies the list and the color theme. setSelectedAnswer or setSelectedPos
 * choose the checked row from outside. A tap on a row reports that scale's value and position
 * through CallBacks, then moves the check to that row. Each bind redraws the check from
 * selectedPos, so at most one row shows as checked.
 */
package com.selrovik.creatrix.assignment.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assignment.model.Scale;
import com.selrovik.creatrix.support.apputility.AppLog;

import java.util.ArrayList;
import java.util.List;

public class GradingAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = GradingAnswerAdapter.class.getSimpleName();
    private CallBacks callBacks;
    private List<Scale> data = new ArrayList<Scale>();
    /**
     * -1 means no row is checked, because no adapter position equals it.
     */
    private int selectedPos = -1;
    private String selectedAnswer;
    private String theme;
    /**
     * 1 lets taps change the selection; any other value makes every row ignore taps.
     */
    private int isEditable = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.rv_item_ans_radio_btn, parent, false);
                return new RadioBtnViewHolder(v);
            default:
                View v1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.rv_item_ans_radio_btn, parent, false);
                return new RadioBtnViewHolder(v1);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemViewType returns 0 for every position, so each row reaches the case 0 bind.
        switch (getItemViewType(position)) {
            case 0:
                AppLog.info(TAG, "position == selectedPos : " + (position == selectedPos));
                ((RadioBtnViewHolder) holder).bindView(data.get(position), position == selectedPos);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    /**
     * Stores the given list itself, not a copy, and redraws every row. Call this before the first
     * bind, because bindView reads theme.
     */
    public void setData(List<Scale> scales, String theme) {
        data = scales;
        this.theme = theme;
        notifyDataSetChanged();
    }

    public void setEditable(int editable) {
        isEditable = editable;
    }

    /**
     * Does not redraw; rows show the new position only at their next bind.
     */
    public void setSelectedPos(int position) {
        selectedPos = position;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    // Selects the scale matching the given answer, if present
    public void setSelectedAnswer(String selectedAnswer) {
        AppLog.info(TAG, "setSelectedAnswer " + selectedAnswer);

        // selectedAnswer must be non-null. An empty answer leaves both the stored answer and the
        // checked row unchanged. Matching relies on how Scale defines equality for a Scale built
        // from the answer. With no match, the answer is stored but the checked row stays where it
        // was.
        if (!selectedAnswer.equalsIgnoreCase("")) {
            Scale scale = new Scale(selectedAnswer);
            this.selectedAnswer = selectedAnswer;
            if (data.contains(scale)) {
                selectedPos = data.indexOf(scale);
                AppLog.info(TAG, "setSelectedAnswer " + selectedAnswer + " selectedAnswer " + selectedPos);
                notifyDataSetChanged();
            }
        }
    }

    public void setListeners(CallBacks callBacks) {
        this.callBacks = callBacks;
    }

    private class RadioBtnViewHolder extends RecyclerView.ViewHolder {
        private RadioButton radioButton;

        public RadioBtnViewHolder(View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.radioButton);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing until setListeners has supplied callbacks and isEditable is
                    // 1.
                    if (callBacks != null) {
                        if (isEditable == 1) {
                            AppLog.info(TAG, getAdapterPosition() + "");
                            // NO_POSITION (-1) is returned while the row has no current adapter
                            // position, and using it would index outside data.
                            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                                return;
                            }
                            callBacks.onClick(data.get(getAdapterPosition()).getValue(), getAdapterPosition());
                            // Redrawing all rows after updating selectedPos unchecks the row that
                            // was checked before.
                            selectedPos = getAdapterPosition();
                            notifyDataSetChanged();
                        }
                    }
                }
            });
        }

        public void bindView(Scale scale, Boolean isSelected) {
            // The theme is compared without regard to case, so "Pink" and "PINK" both pick the
            // pink color. Any other theme uses primaryUltraDarkColor for both the text and the
            // button tint.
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


            // For example, a scale with value 3 and name Good reads "3 - Good".
            radioButton.setText(String.format("%s - %s", scale.getValue(), scale.getName()));
            // Both states are set because a recycled row keeps the checked state of the item it
            // showed before.
            if (isSelected) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
        }
    }

    /**
     * Receives the tapped scale's value and its adapter position.
     */
    public interface CallBacks {
        void onClick(String value, int possition);
    }
}
