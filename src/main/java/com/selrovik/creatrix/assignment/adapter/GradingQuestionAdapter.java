/*
 * Serves a list of GradingQuestion fragments as pager pages, and builds small custom views for a
 * tab strip over those pages. Page order and count come straight from fragList. The tab builders
 * read shared state: answerStatuses gives each numbered tab its status styling, pharmacySubList
 * gives the labels for getViewType12, and theme picks the palette. Both lists are read by index at
 * call time. So answerStatuses needs an entry for every position passed to getView or
 * getViewType3, and setPharmacyTabData must run before getViewType12 is called.
 */
package com.selrovik.creatrix.assignment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assessment.model.CPharmacyServicesData;
import com.selrovik.creatrix.assignment.model.AnswerStatus;
import com.selrovik.creatrix.assignment.model.AnswerStausEnum;
import com.selrovik.creatrix.assignment.view.GradingQuestion;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GradingQuestionAdapter extends FragmentStatePagerAdapter {
    //Context
    private Context mContext;

    //FragList
    private List<GradingQuestion> fragList;
    /**
     * Indexed in step with the tabs: entry i styles tab i. The constructor and setTabData replace
     * this list with the caller's list itself, so later edits to that list show up in tabs built
     * afterwards.
     */
    private List<AnswerStatus> answerStatuses = new ArrayList<>();
    /**
     * Starts empty, so getViewType12 has no labels to read until setPharmacyTabData supplies a
     * list.
     */
    private List<CPharmacyServicesData> pharmacySubList = new ArrayList<>();
    /**
     * Must be non-null. It is matched without regard to case against white, pink and purple, and
     * any other value falls through to the default palette.
     */
    private String theme;

    /**
     * Keeps references to the caller's lists rather than copies, so the pages and the tab statuses
     * follow whatever those lists hold when they are read.
     */
    public GradingQuestionAdapter(FragmentManager fm, Context mContext, List<GradingQuestion> fragList, List<AnswerStatus> answerStatuses , String theme) {
        super(fm);
        this.mContext = mContext;
        this.fragList = fragList;
        this.answerStatuses = answerStatuses;
        this.theme = theme;

    }

    @Override
    public Fragment getItem(int position) {
        return fragList.get(position);
    }

    @Override
    public int getCount() {
        // Page count follows fragList alone. The length of answerStatuses is not checked against
        // it, and only the tab builders index that list.
        return fragList.size();
    }


    /**
     * Does not touch tab views already built. New statuses appear only when getView or
     * getViewType3 is called again for a position.
     */
    public void setTabData(List<AnswerStatus> answerStatus) {
        answerStatuses = answerStatus;
    }

    /**
     * Stores the caller's list; getViewType12 reads it at call time.
     */
    public void setPharmacyTabData(List<CPharmacyServicesData> pharmacySubList) {
        this.pharmacySubList = pharmacySubList;
    }

    /**
     * Builds a fresh view on each call, inflated without a parent, so the caller must attach it.
     * Labels are 1-based, except the last status entry, which reads R. With five statuses,
     * positions 0 to 4 show 1, 2, 3, 4 and R.
     */
    public View getView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.assign_tabitem_user, null);
        ImageView img = view.findViewById(R.id.iv_content_main);
        TextView tv_title = view.findViewById(R.id.tv_title);
        // The status is read before any styling, so a position past the end of answerStatuses
        // throws IndexOutOfBoundsException before the view is returned.
        AnswerStatus answerStatus = answerStatuses.get(position);
        // The R test compares against the size of answerStatuses, not fragList. A status list one
        // entry longer or shorter moves the R label with it.
        if (position == answerStatuses.size() - 1) {
            tv_title.setText("R");
        } else {
            tv_title.setText(String.valueOf(position + 1));
        }

        // Each theme uses the same mapping. A null status, NOTANSWERED and SKIPPED all show the
        // unanswered drawable with the theme's dark text. ANSWERED shows the answered drawable
        // with white text. REMARK uses one remarks drawable and secondaryDarkColor whatever the
        // theme. A status matching none of these keeps the layout's own image and text color.
        if (theme.toLowerCase().equalsIgnoreCase("white")) {
            // Null is tested first because the later branches call equals on the status.
            if (answerStatus.getStaus() == null) {
                img.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.un_answered_selector_new_white));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.primaryDarkColorWhite));

            } else if (answerStatus.getStaus().equals(AnswerStausEnum.ANSWERED)) {
                img.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.answered_selector_new_white));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.white));

            } else if (answerStatus.getStaus().equals(AnswerStausEnum.NOTANSWERED)) {
                img.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.un_answered_selector_new_white));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.primaryDarkColorWhite));

            } else if (answerStatus.getStaus().equals(AnswerStausEnum.SKIPPED)) {
                img.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.un_answered_selector_new_white));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.primaryDarkColorWhite));

            } else if (answerStatus.getStaus().equals(AnswerStausEnum.REMARK)) {
                // The remarks drawable and its text color do not vary with theme.
                img.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.remarks_selector_new));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.secondaryDarkColor));

            }
        } else if (theme.toLowerCase().equalsIgnoreCase("pink")) {
            // Same mapping as the white branch, using the pink unanswered and answered drawables
            // and primaryDarkColorPink.
            if (answerStatus.getStaus() == null) {
                img.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.un_answered_selector_new_pink));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.primaryDarkColorPink));

            } else if (answerStatus.getStaus().equals(AnswerStausEnum.ANSWERED)) {
                img.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.answered_selector_new_pink));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.white));

            } else if (answerStatus.getStaus().equals(AnswerStausEnum.NOTANSWERED)) {
                img.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.un_answered_selector_new_pink));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.primaryDarkColorPink));

            } else if (answerStatus.getStaus().equals(AnswerStausEnum.SKIPPED)) {
                img.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.un_answered_selector_new_pink));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.primaryDarkColorPink));

            } else if (answerStatus.getStaus().equals(AnswerStausEnum.REMARK)) {
                img.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.remarks_selector_new));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.secondaryDarkColor));
            }
        } else if (theme.toLowerCase().equalsIgnoreCase("purple")) {
            // Same mapping again, using the purple drawables and primaryDarkColorPurple.
            if (answerStatus.getStaus() == null) {
                img.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.un_answered_selector_new_purple));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.primaryDarkColorPurple));

            } else if (answerStatus.getStaus().equals(AnswerStausEnum.ANSWERED)) {
                img.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.answered_selector_new_purple));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.white));

            } else if (answerStatus.getStaus().equals(AnswerStausEnum.NOTANSWERED)) {
                img.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.un_answered_selector_new_purple));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.primaryDarkColorPurple));

            } else if (answerStatus.getStaus().equals(AnswerStausEnum.SKIPPED)) {
                img.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.un_answered_selector_new_purple));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.primaryDarkColorPurple));

            } else if (answerStatus.getStaus().equals(AnswerStausEnum.REMARK)) {
                img.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.remarks_selector_new));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.secondaryDarkColor));
            }
        } else {
            // Default palette, reached by any theme other than white, pink or purple, such as
            // "blue".
            if (answerStatus.getStaus() == null) {
                img.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.un_answered_selector_new));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.primaryUltraDarkColor));

            } else if (answerStatus.getStaus().equals(AnswerStausEnum.ANSWERED)) {
                img.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.answered_selector_new));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.white));

            } else if (answerStatus.getStaus().equals(AnswerStausEnum.NOTANSWERED)) {
                img.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.un_answered_selector_new));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.primaryUltraDarkColor));

            } else if (answerStatus.getStaus().equals(AnswerStausEnum.SKIPPED)) {
                img.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.un_answered_selector_new));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.primaryUltraDarkColor));

            } else if (answerStatus.getStaus().equals(AnswerStausEnum.REMARK)) {
                img.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.remarks_selector_new));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.secondaryDarkColor));
            }
        }

        // Padding is in pixels: 5 above and 5 below, none at the sides.
        view.setPadding(0, 5, 0, 5);
        return view;
    }

    /**
     * Applies the same status styling as getView, but on the type3 layout and with every tab
     * numbered position + 1. There is no R label, so three statuses give tabs 1, 2 and 3. The same
     * bounds rule on answerStatuses applies.
     */
    public View getViewType3(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.assign_tabitem_user_type3, null);
        ImageView img = view.findViewById(R.id.iv_content_main);
        TextView tv_title = view.findViewById(R.id.tv_title);
        AnswerStatus answerStatus = answerStatuses.get(position);
        tv_title.setText(String.valueOf(position + 1));

        // Mirrors the theme and status branches of getView as a separate copy, so a color or
        // drawable change in one method does not reach the other.
        if (theme.toLowerCase().equalsIgnoreCase("white")) {
            if (answerStatus.getStaus() == null) {
                img.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.un_answered_selector_new_white));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.primaryDarkColorWhite));

            } else if (answerStatus.getStaus().equals(AnswerStausEnum.ANSWERED)) {
                img.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.answered_selector_new_white));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.white));

            } else if (answerStatus.getStaus().equals(AnswerStausEnum.NOTANSWERED)) {
                img.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.un_answered_selector_new_white));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.primaryDarkColorWhite));

            } else if (answerStatus.getStaus().equals(AnswerStausEnum.SKIPPED)) {
                img.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.un_answered_selector_new_white));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.primaryDarkColorWhite));

            } else if (answerStatus.getStaus().equals(AnswerStausEnum.REMARK)) {
                img.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.remarks_selector_new));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.secondaryDarkColor));

            }
        } else if (theme.toLowerCase().equalsIgnoreCase("pink")) {
            if (answerStatus.getStaus() == null) {
                img.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.un_answered_selector_new_pink));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.primaryDarkColorPink));

            } else if (answerStatus.getStaus().equals(AnswerStausEnum.ANSWERED)) {
                img.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.answered_selector_new_pink));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.white));

            } else if (answerStatus.getStaus().equals(AnswerStausEnum.NOTANSWERED)) {
                img.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.un_answered_selector_new_pink));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.primaryDarkColorPink));

            } else if (answerStatus.getStaus().equals(AnswerStausEnum.SKIPPED)) {
                img.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.un_answered_selector_new_pink));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.primaryDarkColorPink));

            } else if (answerStatus.getStaus().equals(AnswerStausEnum.REMARK)) {
                img.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.remarks_selector_new));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.secondaryDarkColor));
            }
        } else if (theme.toLowerCase().equalsIgnoreCase("purple")) {
            if (answerStatus.getStaus() == null) {
                img.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.un_answered_selector_new_purple));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.primaryDarkColorPurple));

            } else if (answerStatus.getStaus().equals(AnswerStausEnum.ANSWERED)) {
                img.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.answered_selector_new_purple));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.white));

            } else if (answerStatus.getStaus().equals(AnswerStausEnum.NOTANSWERED)) {
                img.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.un_answered_selector_new_purple));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.primaryDarkColorPurple));

            } else if (answerStatus.getStaus().equals(AnswerStausEnum.SKIPPED)) {
                img.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.un_answered_selector_new_purple));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.primaryDarkColorPurple));

            } else if (answerStatus.getStaus().equals(AnswerStausEnum.REMARK)) {
                img.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.remarks_selector_new));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.secondaryDarkColor));
            }
        } else {
            if (answerStatus.getStaus() == null) {
                img.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.un_answered_selector_new));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.primaryUltraDarkColor));

            } else if (answerStatus.getStaus().equals(AnswerStausEnum.ANSWERED)) {
                img.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.answered_selector_new));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.white));

            } else if (answerStatus.getStaus().equals(AnswerStausEnum.NOTANSWERED)) {
                img.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.un_answered_selector_new));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.primaryUltraDarkColor));

            } else if (answerStatus.getStaus().equals(AnswerStausEnum.SKIPPED)) {
                img.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.un_answered_selector_new));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.primaryUltraDarkColor));

            } else if (answerStatus.getStaus().equals(AnswerStausEnum.REMARK)) {
                img.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.remarks_selector_new));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.secondaryDarkColor));
            }
        }

        view.setPadding(0, 5, 0, 5);
        return view;
    }

    /**
     * Labels each tab with the getEpaCode value of the pharmacySubList entry at that position,
     * instead of a number. The position must be within pharmacySubList, which stays empty until
     * setPharmacyTabData is called.
     */
    public View getViewType12(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.assign_tabitem_user_type3, null);
        ImageView img = view.findViewById(R.id.iv_content_main);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(pharmacySubList.get(position).getEpaCode());

        // Only the text color follows the theme here. No status is read, so the image keeps
        // whatever the type3 layout sets.
        if (theme.toLowerCase().equalsIgnoreCase("white")) {
            tv_title.setTextColor(mContext.getResources().getColor(R.color.primaryDarkColorWhite));
        } else if (theme.toLowerCase().equalsIgnoreCase("pink")) {
            tv_title.setTextColor(mContext.getResources().getColor(R.color.primaryDarkColorPink));
        } else if (theme.toLowerCase().equalsIgnoreCase("purple")) {
            tv_title.setTextColor(mContext.getResources().getColor(R.color.primaryDarkColorPurple));
        } else {
            tv_title.setTextColor(mContext.getResources().getColor(R.color.primaryUltraDarkColor));
        }

        // Same 5-pixel vertical padding as the other tab builders, so every tab type lines up.
        view.setPadding(0, 5, 0, 5);
        return view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

}
