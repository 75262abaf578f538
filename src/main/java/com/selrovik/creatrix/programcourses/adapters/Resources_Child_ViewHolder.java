/*
 * Renders one topic row under a unit header in the sectioned resource list: a 1-based number, the
 * topic name and an optional HTML overview. Each bind registers the click handler again, so a tap
 * reports the section and in-section position of the topic currently shown. The report goes to the
 * CallBacks given at construction.
 */
package com.selrovik.creatrix.programcourses.adapters;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.programcourses.model.LMS_Topics;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.ui.stickyheaders.SectioningAdapter;

public class Resources_Child_ViewHolder extends SectioningAdapter.ItemViewHolder {
    private TextView tv_count,tv_topic_name,tv_topic_overview;
    private String TAG = Resources_Child_ViewHolder.class.getSimpleName();
    private ImageView ivStatus;
    /**
     * Stays null when the holder is built with the one-argument constructor. The adapter uses the
     * two-argument constructor.
     */
    private ResourcesListAdapter_LMS.CallBacks callBacks;


    public Resources_Child_ViewHolder(View itemView) {
        super(itemView);
        tv_count = itemView.findViewById(R.id.tv_count);
        tv_topic_name = itemView.findViewById(R.id.tv_topic_name);
        tv_topic_overview = itemView.findViewById(R.id.tv_topic_overview);
    }

    public Resources_Child_ViewHolder(View view, ResourcesListAdapter_LMS.CallBacks callBacks) {
        super(view);
        this.callBacks = callBacks;
        tv_count = view.findViewById(R.id.tv_count);
        tv_topic_name = view.findViewById(R.id.tv_topic_name);
        tv_topic_overview = view.findViewById(R.id.tv_topic_overview);

    }

    public void bindView(LMS_Topics topics,final int sectionIndex, final int pos){
            // Numbering restarts in each section: pos 0 shows "1".
            tv_count.setText(String.format("%d",  pos + 1));
        tv_topic_name.setText(topics.getC_topic_name());
        // A null overview hides the field, while an empty overview stays visible but blank.
        // Setting VISIBLE in the other branch restores the field on recycled rows that were hidden
        // before.
        if(topics.getC_topic_overview() == null){
            tv_topic_overview.setVisibility(View.GONE);
        }else{
            tv_topic_overview.setVisibility(View.VISIBLE);
            // Html.fromHtml turns the markup into styled text, so tags are not shown literally.
            tv_topic_overview.setText(Html.fromHtml(topics.getC_topic_overview()));
        }
        topics.getC_topic_content();

        // The handler is replaced on each bind so that the captured section and position match the
        // row now shown. These are the indices at bind time and are not refreshed if rows shift
        // without a rebind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    callBacks.processResource(sectionIndex,pos);
                    AppLog.info(TAG, "getAdapterPosition : " + sectionIndex + " - getPositionInSection" + pos);
            }
        });
    }

}
