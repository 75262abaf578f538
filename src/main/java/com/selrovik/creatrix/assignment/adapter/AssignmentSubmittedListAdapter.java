/*
 * Binds a list of students' assignment submissions into expandable cards, each showing name, ID,
 * photo, marks, an attachment and a nested list of outcome results. Rows are styled by a theme
 * name and by a section header string. The header decides whether rows can be selected (the
 * not-submitted section) and how the grade button is labelled. A tap either expands a row, keeping
 * at most one open, or, once a long press has entered selection mode, reports the position to the
 * host listener; the host then changes selection through toggleSelection, clearSelections and
 * getSelectedItem. The context field is captured when a holder is created and is then used for
 * colours and for starting the file reader, so binding and openDocument rely on onCreateViewHolder
 * having run first.
 */
package com.selrovik.creatrix.assignment.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assignment.model.ExamResultEntry;
import com.selrovik.creatrix.assignment.model.OutcomeData;
import com.selrovik.creatrix.assignment.model.StudentDetails;
import com.selrovik.creatrix.programcourses.view.AssignmentFileReader;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.ui.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

public class AssignmentSubmittedListAdapter extends RecyclerView.Adapter<AssignmentSubmittedListAdapter.ContentViewHolder> {
    /**
     * Selection-mode flag. It stays false until a long press on a selectable row sets it, after
     * which ordinary taps on such rows go to the listener instead of expanding. clearSelections
     * turns it off again.
     */
    boolean isLongClickEnabled = false;
    private String header, evalType, theme;
    private List<StudentDetails> data = new ArrayList<>();
    private ListClickListener listener;
    /**
     * Positions the host has marked as selected, each stored as true; a position with no entry
     * counts as unselected.
     */
    private final SparseBooleanArray selectedItems;
    private Context context;
    private ExamResultEntry examResultEntry;
    /**
     * One expanded flag per row, sized from the list at construction, so flags line up with
     * positions only while the list keeps that size.
     */
    private boolean[] expandedStateBools;
    /**
     * A value of 1 hides the grade button in expanded rows.
     */
    private int isPublished;


    /**
     * The list is stored by reference, not copied. The theme is matched later by name: white, pink
     * and purple are recognised and any other value gets the blue styling.
     */
    public AssignmentSubmittedListAdapter(int isPublished, List<StudentDetails> data, ExamResultEntry examResultEntry,
                                          String header, String evalType, ListClickListener listener, String theme) {
        this.data = data;
        this.header = header;
        this.listener = listener;
        this.evalType = evalType;
        selectedItems = new SparseBooleanArray();
        this.expandedStateBools=new boolean[data.size()];
        this.examResultEntry=examResultEntry;
        this.isPublished=isPublished;
        this.theme = theme;
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for onBindViewHolder and openDocument, which read resources and start activities
        // through this field rather than through a holder's own context.
        context=parent.getContext();
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.assignment_faculty_status_item, parent, false);
        return new ContentViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        StudentDetails student = data.get(position);
        holder.studentName.setText(student.getC_student_name());
        holder.rollNo.setText(student.getC_student_id());
        Context context = holder.studentName.getContext();
        holder.score_txt.setVisibility(View.GONE);

        // Theme colours are applied before the evaluation block below, which may override
        // evaluate_txt to black for graded students, so this order must stay.
        if (theme.toLowerCase().equalsIgnoreCase("white")) {
            holder.studentName.setTextColor(this.context.getResources().getColor(R.color.primaryDarkColorWhite));
            holder.grade_again.setBackground(this.context.getResources().getDrawable(R.drawable.button_gradient_white));
            holder.outcome_scored.setTextColor(this.context.getResources().getColor(R.color.primaryDarkColorWhite));
            holder.tv_mark.setTextColor(this.context.getResources().getColor(R.color.primaryDarkColorWhite));
            holder.tv_outcome_updated_label.setTextColor(this.context.getResources().getColor(R.color.primaryDarkColorWhite));
            holder.evaluate_txt.setTextColor(this.context.getResources().getColor(R.color.primaryColorWhite));
        } else if (theme.toLowerCase().equalsIgnoreCase("pink")) {
            holder.studentName.setTextColor(this.context.getResources().getColor(R.color.primaryDarkColorPink));
            holder.grade_again.setBackground(this.context.getResources().getDrawable(R.drawable.button_gradient_pink));
            holder.outcome_scored.setTextColor(this.context.getResources().getColor(R.color.primaryDarkColorPink));
            holder.tv_mark.setTextColor(this.context.getResources().getColor(R.color.primaryDarkColorPink));
            holder.tv_outcome_updated_label.setTextColor(this.context.getResources().getColor(R.color.primaryDarkColorPink));
            holder.evaluate_txt.setTextColor(this.context.getResources().getColor(R.color.primaryColorPink));
        } else if (theme.toLowerCase().equalsIgnoreCase("purple")) {
            holder.studentName.setTextColor(this.context.getResources().getColor(R.color.primaryDarkColorPurple));
            holder.grade_again.setBackground(this.context.getResources().getDrawable(R.drawable.button_gradient_purple));
            holder.outcome_scored.setTextColor(this.context.getResources().getColor(R.color.primaryDarkColorPurple));
            holder.tv_mark.setTextColor(this.context.getResources().getColor(R.color.primaryDarkColorPurple));
            holder.tv_outcome_updated_label.setTextColor(this.context.getResources().getColor(R.color.primaryDarkColorPurple));
            holder.evaluate_txt.setTextColor(this.context.getResources().getColor(R.color.primaryColorPurple));
        } else {//For Blue
            holder.studentName.setTextColor(this.context.getResources().getColor(R.color.primaryUltraDarkColor));
            holder.grade_again.setBackground(this.context.getResources().getDrawable(R.drawable.button_gradient_blue));
            holder.outcome_scored.setTextColor(this.context.getResources().getColor(R.color.primaryUltraDarkColor));
            holder.tv_mark.setTextColor(this.context.getResources().getColor(R.color.primaryUltraDarkColor));
            holder.tv_outcome_updated_label.setTextColor(this.context.getResources().getColor(R.color.primaryUltraDarkColor));
            holder.evaluate_txt.setTextColor(this.context.getResources().getColor(R.color.primaryColor));
        }

        if (header != null) {
            // A row is selectable only in the section whose header equals the not_submitted
            // string. Holders are recycled, so the flag is reassigned on every bind.
            holder.isClickEnabled = header.equalsIgnoreCase(context.getString(R.string.not_submitted));
            // Only these five evaluation types show the evaluate label. A graded student (nonzero
            // c_graded) also gets the marks shown; for example, 18 marks displays "18" beside
            // "Evaluated".
            if (evalType.equalsIgnoreCase("TYPE1") || evalType.equalsIgnoreCase("TYPE10") || evalType.equalsIgnoreCase("TYPE5") || evalType.equalsIgnoreCase("TYPE3") || evalType.equalsIgnoreCase("TYPE12")) {
                holder.evaluate_txt.setVisibility(View.VISIBLE);
                if (student.getC_graded() != 0) {
                    holder.score_txt.setVisibility(View.VISIBLE);
                    holder.score_txt.setText("" + student.getC_marks_obtained());
                    holder.evaluate_txt.setText("Evaluated");
                    holder.evaluate_txt.setTextColor(ContextCompat.getColor(context, R.color.black));
                } else {
                    holder.evaluate_txt.setText("Evaluate");
                }
            } else {
                holder.evaluate_txt.setVisibility(View.GONE);
            }
        }

        // The selection marker shows only in the not-submitted section and only for positions held
        // in selectedItems. Every other row hides it, so a recycled view never keeps a stale
        // marker.
        if (header.equalsIgnoreCase(context.getString(R.string.not_submitted))) {
            if (selectedItems != null && selectedItems.get(position, false)) {
                holder.iconBack.setVisibility(View.VISIBLE);
            } else {
                holder.iconBack.setVisibility(View.GONE);
            }
        } else {
            holder.iconBack.setVisibility(View.GONE);
        }

        if (student.getC_student_image() != null) {
            // Loads a half-size thumbnail first, then the circle-cropped image, with full disk
            // caching. Both listener callbacks return false, so Glide still applies its default
            // result and error handling to the view.
            Glide.with(holder.profileImage.getContext())
                    .load(student.getC_student_image())
                    .thumbnail(0.5f)
                    .apply(
                            new RequestOptions()
                                    .placeholder(R.drawable.vd_gallery)
                                    .circleCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(holder.profileImage);
        } else {
            // Clearing cancels any request still attached to this recycled view, so an earlier
            // student's photo cannot arrive late; the placeholder is then shown.
            Glide.with(holder.profileImage.getContext()).clear(holder.profileImage);
            holder.profileImage.setImageResource(R.drawable.vd_gallery);
        }

        String c_grade_type = examResultEntry.getC_grade_type();
        OutcomeListAdapter outcomeAdapter = new OutcomeListAdapter();
        List<OutcomeData> fromExamResults;
        List<OutcomeData> fromStudents;
        // Grade type TYPE10 compares course outcomes; every other grade type compares exam
        // outcomes.
        if (c_grade_type.equalsIgnoreCase("TYPE10")) {
            fromExamResults = examResultEntry.getC_course_outcome();
            fromStudents = student.getC_course_outcome();
        } else {
            fromExamResults = examResultEntry.getC_exam_outcome();
            fromStudents = student.getC_exam_outcome();
        }
        // When the student has no outcomes, one placeholder per exam outcome is added carrying
        // only its description, so the two lists line up. For example, three exam outcomes and
        // none for the student give three description-only entries. A list that exists but is
        // empty is filled in place.
        if (fromStudents == null || fromStudents.isEmpty()) {
            if (fromStudents == null) {
                fromStudents = new ArrayList<>();
            }
            for (OutcomeData objects : fromExamResults) {
                OutcomeData addObj = new OutcomeData();
                addObj.setC_description(objects.getC_description());
                fromStudents.add(addObj);
            }
        }
        outcomeAdapter.setDataList(fromExamResults, fromStudents);
        // A fresh nested adapter and layout manager are built on each bind, so the inner list
        // always shows this row's student.
        holder.outcomeUpdated.setLayoutManager(new LinearLayoutManager(this.context));
        holder.outcomeUpdated.setAdapter(outcomeAdapter);

        String c_max_marks = examResultEntry.getC_max_marks();
        holder.tv_max_mark_label.setText(String.format("Scored Out of %s", c_max_marks));
        holder.gradeValue.setText("" + student.getC_marks_obtained());
        // Rows in the graded section offer regrading; all other sections show a plain grade label.
        if (header.equalsIgnoreCase(context.getString(R.string.graded))) {
            holder.grade_again.setText("Grade Again");
        } else {
            holder.grade_again.setText("Grade");
        }

        // An expanded row shows the detail panel and hides the score summary. The grade button
        // appears only when the row is expanded and results are unpublished.
        if (expandedStateBools[position]) {
            holder.bottom_view.setVisibility(View.VISIBLE);
            holder.separator.setVisibility(View.VISIBLE);
            holder.score_and_evaluate_layout.setVisibility(View.GONE);
            if (isPublished == 1) {
                holder.grade_again.setVisibility(View.GONE);
            } else {
                holder.grade_again.setVisibility(View.VISIBLE);
            }
        } else {
            holder.bottom_view.setVisibility(View.GONE);
            holder.separator.setVisibility(View.GONE);
            holder.score_and_evaluate_layout.setVisibility(View.VISIBLE);
            holder.grade_again.setVisibility(View.GONE);
        }

        if (student.getC_files() != null && student.getC_files().getFile() != null) {
            String fileName = "";
            // The display name is the text after the last slash; for example,
            // ".../files/report.pdf" gives "report.pdf". The length check covers a path made only
            // of slashes, which splits to an empty array and leaves the name blank.
            String[] attachDataUrl = student.getC_files().getFile().split("/");
            if (attachDataUrl.length > 0) {
                fileName = attachDataUrl[attachDataUrl.length - 1];
            }
            holder.attachment_data.setText(fileName);
            holder.fileLayout.setVisibility(View.VISIBLE);
            holder.fileLayoutSeparator.setVisibility(View.VISIBLE);
            // Copied into a final local so the click listener below can capture it.
            String finalFileName = fileName;
            holder.fileLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDocument(student.getC_files().getFile(), finalFileName);
                }
            });
        } else {
            holder.fileLayout.setVisibility(View.GONE);
            holder.fileLayoutSeparator.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In selection mode, a tap on a selectable row goes to the listener. Otherwise it
                // toggles expansion, and opening a row first collapses all others. For example,
                // with row 2 open, tapping row 5 closes 2 and opens 5, and tapping 5 again closes
                // everything. The position captured at bind stays current because each toggle
                // calls notifyDataSetChanged, which rebinds every row.
                if (holder.isClickEnabled && isLongClickEnabled) {
                    setIsLongClickEnabled(true);
                    listener.onItemClicked(position);
                    v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                } else {
                    if (expandedStateBools[position]) {
                        expandedStateBools[position] = false;
                        notifyDataSetChanged();
                    } else {
                        resetTheExpandedState();
                        expandedStateBools[position] = true;
                        notifyDataSetChanged();
                    }

                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press enters selection mode only on selectable rows whose header is
                // exactly "Not Submitted". It always returns true, so the long press is consumed
                // and no ordinary click follows it.
                if (holder.isClickEnabled && header.equalsIgnoreCase("Not Submitted")) {
                    setIsLongClickEnabled(true);
                    listener.onItemClicked(position);
                    v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                }
                return true;
            }
        });
        holder.grade_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the bound position to the host, which handles the grading action.
                listener.grade(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Flips the selection for one position by deleting or adding its entry, then rebinds only that
     * row so its marker updates.
     */
    public void toggleSelection(int pos) {
        if (selectedItems.get(pos, false)) {
            selectedItems.delete(pos);
        } else {
            selectedItems.put(pos, true);
        }
        notifyItemChanged(pos);
    }

    /**
     * Drops all selections and leaves selection mode, then rebinds every row so markers disappear
     * and taps expand rows again.
     */
    public void clearSelections() {
        selectedItems.clear();
        setIsLongClickEnabled(false);
        notifyDataSetChanged();
    }

    /**
     * Counts stored entries; since deselection deletes an entry, this equals the number of
     * selected positions.
     */
    public int getSelectedItemCount() {
        return selectedItems.size();
    }


    /**
     * Callbacks to the host. onItemClicked receives the row position on selection gestures, and
     * grade receives it when the grade button is pressed.
     */
    public interface ListClickListener {
        void onEvaluate(String rollNo);

        void onItemClicked(int position);

        void grade(int position);
    }


    /**
     * Looks up the card's views once per inflated layout. isClickEnabled records whether the row
     * currently bound belongs to the selectable section.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView studentName, rollNo, evaluate_txt, attachment_data, tv_max_mark_label,
                gradeValue, score_txt, outcome_scored, tv_mark, tv_outcome_updated_label;
        ImageView iconBack;
        CircleImageView profileImage;
        LinearLayout bottom_view, score_and_evaluate_layout;
        RecyclerView outcomeUpdated;
        /**
         * Set on each bind from the header; when the header is null it keeps whatever value an
         * earlier bind left.
         */
        boolean isClickEnabled = false;
        Button grade_again;
        View separator, fileLayoutSeparator;
        RelativeLayout fileLayout;


        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            studentName = itemView.findViewById(R.id.stuname);
            profileImage = itemView.findViewById(R.id.sts_img);
            rollNo = itemView.findViewById(R.id.rollno);
            iconBack = itemView.findViewById(R.id.iconBack);
            evaluate_txt = itemView.findViewById(R.id.evaluate);
            score_txt = itemView.findViewById(R.id.score_txt);
            attachment_data = itemView.findViewById(R.id.attachment_data);
            bottom_view = itemView.findViewById(R.id.bottom_view);
            outcomeUpdated = itemView.findViewById(R.id.outcomeUpdated);
            tv_max_mark_label = itemView.findViewById(R.id.tv_max_mark_label);
            gradeValue = itemView.findViewById(R.id.max_marks);
            score_and_evaluate_layout = itemView.findViewById(R.id.score_and_evaluate_layout);
            grade_again = itemView.findViewById(R.id.grade_again);
            separator = itemView.findViewById(R.id.separator);
            fileLayout = itemView.findViewById(R.id.file_layout);
            fileLayoutSeparator = itemView.findViewById(R.id.file_layout_separator);
            outcome_scored = itemView.findViewById(R.id.outcome_scored);
            tv_mark = itemView.findViewById(R.id.tv_mark);
            tv_outcome_updated_label = itemView.findViewById(R.id.tv_outcome_updated_label);
        }
    }

    /**
     * PDF, Word, PowerPoint and Excel types are wrapped in the Google Docs embedded viewer
     * address, with backslashes removed from the original URL. Other or unknown types pass the URL
     * through unchanged. The result goes to AssignmentFileReader as the filePath extra, with the
     * display name as fileName.
     */
    public void openDocument(String uri, String fileName) {
        String fileFinalUrl = uri;
        String mimeType = AppUtils.getMimeType(uri);
        // A null type becomes empty because switching on a null String throws
        // NullPointerException; the empty string matches no case and falls to default.
        if (mimeType == null) {
            mimeType = "";
        }

        switch (mimeType) {
            case "application/pdf":
                fileFinalUrl = "http://docs.google.com/gview?embedded=true&url=" + uri.replace("\\", "");
                break;
            case "application/vnd.openxmlformats-officedocument.presentationml.presentation":
                fileFinalUrl = "http://docs.google.com/gview?embedded=true&url=" + uri.replace("\\", "");
                break;
            case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                fileFinalUrl = "http://docs.google.com/gview?embedded=true&url=" + uri.replace("\\", "");
                break;
            case "application/vnd.ms-excel":
                fileFinalUrl = "http://docs.google.com/gview?embedded=true&url=" + uri.replace("\\", "");
                break;
            case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
                fileFinalUrl = "http://docs.google.com/gview?embedded=true&url=" + uri.replace("\\", "");
                break;
            case "application/msword":
                fileFinalUrl = "http://docs.google.com/gview?embedded=true&url=" + uri.replace("\\", "");
                break;
            default: // Other types open the raw file URL
                break;
        }

        // The URL can be empty only when the given uri is empty and no listed type wrapped it. In
        // that case a file-not-found toast is shown instead of opening the reader.
        if (!TextUtils.isEmpty(fileFinalUrl)) {
            Intent pdfIntent = new Intent(context, AssignmentFileReader.class);
            pdfIntent.putExtra("filePath", fileFinalUrl);
            pdfIntent.putExtra("fileName", fileName);
            context.startActivity(pdfIntent);
        } else
            Toast.makeText(context, R.string.file_not_found, Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears every row's expanded flag. It is called just before a row is opened, which keeps
     * expansion exclusive.
     */
    private void resetTheExpandedState() {
        for (int i = 0; i < expandedStateBools.length; i++) {
            expandedStateBools[i] = false;
        }
    }

    public void setIsLongClickEnabled(boolean isLongClickEnabled) {
        this.isLongClickEnabled = isLongClickEnabled;
    }

    /**
     * Walks positions in list order and returns the student IDs of selected rows. For example,
     * selections at 4 and 1 give the IDs of row 1 and then row 4. Selected positions beyond the
     * end of the list are ignored.
     */
    public ArrayList<String> getSelectedItem() {
        ArrayList<String> select = new ArrayList<>();
        if (selectedItems != null && selectedItems.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (selectedItems.get(i, false)) {
                    select.add(data.get(i).getC_student_id());
                    Log.d("Selcted", data.get(i).getC_student_id());
                }
            }
        }
        return select;
    }
}
