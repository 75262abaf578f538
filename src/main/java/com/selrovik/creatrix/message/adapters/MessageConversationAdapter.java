/*
 * Shows a conversation thread as a list of messages, each with sender, time, read styling, an
 * avatar, an HTML body and attachment rows. onBindViewHolder fills the row, then calls helpers in
 * turn for read status, avatar, attachment rows and which parts start expanded. Only the last
 * message starts with its body and attachments visible, and tapping a row flips them. Reply,
 * forward, attachment view and download actions go out through MessageConversationAdapterListener.
 */
package com.selrovik.creatrix.message.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.message.model.MessagesModel;
import com.selrovik.creatrix.support.FormattedDateBuilder;
import com.selrovik.creatrix.support.apputility.DateManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class MessageConversationAdapter extends RecyclerView.Adapter<MessageConversationAdapter.MyViewHolder> {

    private List<MessagesModel> messages = new ArrayList<>();
    private final MessageConversationAdapterListener listener;
    private final Context mContext;
    private final FormattedDateBuilder formatShortDateTime;

    public MessageConversationAdapter(Context context, List<MessagesModel> messageList, MessageConversationAdapterListener listener) {
        // The caller's list object is kept, not copied, so changes to it show here after a notify
        // call; updateMessages swaps in a different list.
        this.messages = messageList;
        this.listener = listener;
        this.mContext = context;
        formatShortDateTime = new FormattedDateBuilder(context);
    }

    public void updateMessages(List<MessagesModel> newMessages) {
        this.messages = newMessages;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_detail_template_01, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        MessagesModel message = messages.get(position);
        // The sender text is trimmed for display, but the avatar letter below takes its first
        // character untrimmed.
        holder.from.setText(message.getSender().trim());

        holder.hasAttachment.setVisibility(message.isHasAttachment() ? View.VISIBLE : View.GONE);

        // JavaScript is switched off before the HTML body is loaded, so script in the message
        // content does not run.
        holder.wvMessageDetail.getSettings().setJavaScriptEnabled(false);
        String mimeType = "text/html";
        String encoding = "UTF-8";
        String HTMLcontent = "<html><body>" + message.getContent() + "</body></html>";
        // The body is wrapped in html and body tags and loaded with an empty base URL and an empty
        // history URL.
        holder.wvMessageDetail.loadDataWithBaseURL("", HTMLcontent, mimeType, encoding, "");

        // The stored time string is parsed to milliseconds and then formatted as a full date and
        // time.
        String date_formatted = formatShortDateTime.formatFullDateTime(DateManager.dateStringToLong(message.getTime()));

        holder.timestamp.setText(date_formatted);

        // First character of the sender's name, shown in the circle when the message has no image.
        holder.iconText.setText(message.getSender().substring(0, 1));

        applyReadStatus(holder, message);
        applyProfilePicture(holder, message);
        addAttachments(holder, message);
        // Runs last so the expanded or collapsed state is set after the content, replacing
        // whatever a recycled holder had.
        setVisibility(holder, position);
    }

    private void setVisibility(@NonNull MyViewHolder holder, int position) {
        // Only the last row (position count−1) is expanded: with 3 messages, rows 0 and 1 hide the
        // body and attachments and row 2 shows both. Both lines use the same split, so the body
        // and attachments start in the same state.
        holder.wvMessageDetail.setVisibility(position < (getItemCount() - 1) ? View.GONE : View.VISIBLE);
        holder.llAttachmentView.setVisibility(position >= (getItemCount() - 1) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    private void applyReadStatus(@NonNull MyViewHolder holder, @NonNull MessagesModel message) {
        // change the font style depending on message read status
        if (message.getIsread()) {
            holder.from.setTypeface(null, Typeface.NORMAL);
            holder.from.setTextColor(ContextCompat.getColor(mContext, R.color.subject));

            holder.timestamp.setTypeface(null, Typeface.NORMAL);
            holder.timestamp.setTextColor(ContextCompat.getColor(mContext, R.color.message));
        } else {
            //Unread message
            holder.from.setTypeface(null, Typeface.BOLD);
            holder.from.setTextColor(ContextCompat.getColor(mContext, R.color.from));

            holder.timestamp.setTypeface(null, Typeface.BOLD);
            holder.timestamp.setTextColor(ContextCompat.getColor(mContext, R.color.timestamp));
        }
    }

    private void applyProfilePicture(@NonNull MyViewHolder holder, @NonNull MessagesModel message) {
        if (!TextUtils.isEmpty(message.getImage())) {
            // A half-size thumbnail loads first, then the full image, circle-cropped and cached on
            // disk.
            Glide.with(mContext).load(message.getImage())
                    .thumbnail(0.5f)
                    .apply(new RequestOptions().circleCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(holder.imgProfile);
            // Clears any tint left from the placeholder branch on a recycled holder, which would
            // otherwise color the photo.
            holder.imgProfile.setColorFilter(null);
            holder.iconText.setVisibility(View.GONE);
        } else {
            holder.imgProfile.setImageResource(R.drawable.bg_circle);
            // Placeholder circle tinted with the message's own color, with the sender's letter
            // shown over it.
            holder.imgProfile.setColorFilter(message.getColor());
            holder.iconText.setVisibility(View.VISIBLE);
        }
    }

    private void addAttachments(MyViewHolder holder, MessagesModel message) {
        // Recycled holders still carry rows from an earlier message, so those are removed before
        // this message's rows are added.
        holder.llAttachmentView.removeAllViews();
        if (message.getAttachment() != null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            for (String path : message.getAttachment()) {
                final View mLinearLayout;
                mLinearLayout = inflater.inflate(R.layout.file_attach_item, null);

                TextView fName = mLinearLayout.findViewById(R.id.tvFileName);
                TextView ftype = mLinearLayout.findViewById(R.id.tvFileType);
                ImageView download = mLinearLayout.findViewById(R.id.ivDownload);

                // Uses the same split as for composed attachments: the text after the last '.' is
                // the type and the text after the last '/' is the name.
                String type = path.substring(path.lastIndexOf('.') + 1);
                String name = path.substring(path.lastIndexOf('/') + 1);

                mLinearLayout.setTag("" + name);
                // The download icon's tag holds only the file name, and that is what
                // onAttachmentDownload receives; a tap on the row itself passes the full path
                // instead.
                download.setTag("" + name);

                fName.setText(String.format("%s", name));
                ftype.setText(String.format("%s", type));

                mLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("Original Path: ", path);
                        listener.onAttachmentView(path);
                    }
                });

                download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onAttachmentDownload(view.getTag().toString());
                    }
                });

                // The row is added before its margins are set because it was inflated without a
                // parent and has no layout params until addView gives it the container's defaults.
                holder.llAttachmentView.addView(mLinearLayout);

                int left = 4;
                int top = 4;
                int right = 4;
                int bottom = 0;
                // These margins are in pixels, not density-independent units.
                setMargins(mLinearLayout, left, top, right, bottom);
            }
        }
    }

    private void setMargins(View v, int l, int t, int r, int b) {
        // Views with any other kind of layout params are left as they are.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView from;
        final TextView iconText;
        final TextView timestamp;
        final RelativeLayout iconFront;
        final ImageView imgProfile;
        final ImageView hasAttachment;
        final ImageView imgOptions;
        final WebView wvMessageDetail;
        final LinearLayout messageContainer;
        final LinearLayout llAttachmentView;
        final RelativeLayout iconContainer;

        MyViewHolder(View view) {
            super(view);
            from = view.findViewById(R.id.from);
            iconText = view.findViewById(R.id.icon_text);
            timestamp = view.findViewById(R.id.timestamp);
            iconFront = view.findViewById(R.id.icon_front);
            imgProfile = view.findViewById(R.id.icon_profile);
            hasAttachment = view.findViewById(R.id.ic_attachment);
            imgOptions = view.findViewById(R.id.ic_options);
            wvMessageDetail = view.findViewById(R.id.wvMessageDetail);
            messageContainer = view.findViewById(R.id.message_container);
            llAttachmentView = view.findViewById(R.id.llAttachmentView);
            iconContainer = view.findViewById(R.id.icon_container);

            imgOptions.setOnClickListener(this);
            messageContainer.setOnClickListener(this);
            iconContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            // The options icon opens the reply/forward menu; taps on the message or icon
            // containers toggle the body and the attachments.
            if (id == R.id.ic_options) {
                showPopupMenu();
            } else {
                // Each view flips its own current state, so the two stay in step only while they
                // start in the same state, as setVisibility arranges at bind time.
                wvMessageDetail.setVisibility(wvMessageDetail.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                llAttachmentView.setVisibility(llAttachmentView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        }

        private void showPopupMenu() {
            // inflate menu
            PopupMenu popup = new PopupMenu(mContext, imgOptions);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.menu_message_content, popup.getMenu());
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {
                    int id = item.getItemId();
                    if (id == R.id.mc_reply) {
                        // The position is read at click time, so it reflects moves since binding
                        // and can be NO_POSITION.
                        listener.onReply(getAdapterPosition());
                    } else if (id == R.id.mc_forward) {
                        listener.onForward(getAdapterPosition());
                    }
                    return false;
                }
            });
            popup.show();
        }
    }

    public interface MessageConversationAdapterListener {
        void onReply(int position);

        void onForward(int position);

        /**
         * Receives the file name from the download icon's tag, while onAttachmentView receives the
         * full path.
         */
        void onAttachmentDownload(String name);

        void onAttachmentView(String filePath);
    }

}
