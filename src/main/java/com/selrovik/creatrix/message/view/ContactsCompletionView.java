/*
 * Token entry field for contacts. Each chosen contact is drawn as a chip inflated from
 * messages_to_list, showing the name followed by a comma, and defaultObject builds no object from
 * typed completion text.
 */
package com.selrovik.creatrix.message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.message.model.ContactsModel;
import com.tokenautocomplete.TokenCompleteTextView;

public class ContactsCompletionView extends TokenCompleteTextView {

    public ContactsCompletionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View getViewForObject(Object object) {

        // Every token object must be a ContactsModel, or this cast throws ClassCastException.
        ContactsModel contact = (ContactsModel) object;

        LayoutInflater l = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The parent is passed only so layout parameters resolve; the false flag keeps the
        // inflated view unattached.
        LinearLayout view = (LinearLayout)l.inflate(R.layout.messages_to_list, (ViewGroup)getParent(), false);
        ((TextView)view.findViewById(R.id.name)).setText(contact.getName()+",");

        return view;
    }

    @Override
    protected Object defaultObject(String completionText) {
        return null;
    }


}
