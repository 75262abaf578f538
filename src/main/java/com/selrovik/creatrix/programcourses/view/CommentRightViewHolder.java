/*
 * Binds one comment into a row that shows only its text and time, writing an empty string and
 * logging whenever either field is null.
 */
package com.selrovik.creatrix.programcourses.view;

import android.view.View;
import android.widget.TextView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.programcourses.model.Comment;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.DateManager;
import com.selrovik.creatrix.support.ui.GenericRecyclerAdapterUtills.GenericViewHolder;

public class CommentRightViewHolder extends GenericViewHolder {

    private TextView tv_name,tv_message,tv_time;
private String TAG="CommentRightViewHolder";
    private String timeZone;

    /**
     * Looks up the message and time views once and keeps the time zone used on every bind.
     */
    public CommentRightViewHolder(View itemView,String timeZone) {
        super(itemView);
        this.tv_message=itemView.findViewById(R.id.tv_message);
        this.tv_time=itemView.findViewById(R.id.tv_time);
        this.timeZone=timeZone;
    }

    @Override
    public void bindData(Object obj) {
        Comment current=(Comment)obj;
        // Setting an empty string rather than skipping the call clears text left over from a
        // recycled row.
        if(current.getC_comment()==null)
        {
            AppLog.info(TAG, "Null getC_comment :");
            tv_message.setText("");
        }
        else{
            tv_message.setText(current.getC_comment());
        }
        // A null time is never passed to DateManager; the row shows a blank time instead.
        if(current.getC_created_time()==null)
        {
            AppLog.info(TAG, "Null getC_created_time :");
            tv_time.setText("");
        }
        else{
            tv_time.setText(DateManager.getUITime(current.getC_created_time(), timeZone));
        }

    }
}
