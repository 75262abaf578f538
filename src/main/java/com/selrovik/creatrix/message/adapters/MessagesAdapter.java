/*
 * Binds a list of messages to inbox or sent rows and keeps a set of selected row positions. Each
 * row shows sender, subject, teaser and formatted time, plus a two-sided icon: the front has the
 * sender's first letter on the message's colour, and the back uses a colour picked from the theme
 * name. toggleSelection records the position it changes, so the next bind of that row runs the
 * flip animation once and clears the mark, while every other bind sets the icon sides directly.
 * Taps and long presses are passed to the listener with the holder's position at the moment of the
 * event.
 */
package com.selrovik.creatrix.message.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.message.model.MessagesModel;
import com.selrovik.creatrix.support.FormattedDateBuilder;
import com.selrovik.creatrix.support.apputility.DateManager;

import java.util.ArrayList;
import java.util.List;

/** The rows of the inbox and of the sent items; a tap on the icon or a long press selects a row. */
public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.MyViewHolder> {

    private final Context mContext;
    private final MessageAdapterListener listener;
    private final String theme;
    private final FormattedDateBuilder formatShortDateTime;
    /**
     * The adapter owns this list; addList and refreshList copy references into it, so later
     * changes to the caller's list do not show here.
     */
    private final List<MessagesModel> messages = new ArrayList<>();
    /**
     * Keys are row positions at the time of selection; only true values are stored, and
     * deselection deletes the key, so size() is the count of selected rows.
     */
    private final SparseBooleanArray selectedItems = new SparseBooleanArray();
    /**
     * Read in onCreateViewHolder, so setTemplate affects only holders created afterwards, and
     * recycled holders keep the layout they were inflated with.
     */
    private int template = R.layout.message_item_template_02;
    /**
     * -1 means no flip is pending; any other value is the one row whose next bind animates.
     */
    private int currentSelectedIndex = -1;

    public MessagesAdapter(Context context, MessageAdapterListener listener, String theme) {
        this.mContext = context;
        this.listener = listener;
        this.theme = theme;
        formatShortDateTime = new FormattedDateBuilder(context);
    }

    public void setTemplate(int layout) {
        template = layout;
    }

    /**
     * Appends, as for a further page, and redraws every row.
     */
    public void addList(List<MessagesModel> list) {
        messages.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole content; notifyDataChanged below does the same.
     */
    public void refreshList(List<MessagesModel> list) {
        messages.clear();
        messages.addAll(list);
        notifyDataSetChanged();
    }

    public void notifyDataChanged(List<MessagesModel> list) {
        refreshList(list);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MessagesModel message = messages.get(position);
        // A null sender becomes empty, so the trim and the substring below cannot fail; for
        // example, a sender of "  Registrar " shows "Registrar" with icon letter "R".
        String sender = message.getSender() != null ? message.getSender().trim() : "";
        holder.from.setText(sender);
        holder.subject.setText(message.getSubject());
        holder.teaser.setText(message.getContentTeaser());
        // The stored time string is turned into a number by DateManager before it is formatted.
        holder.timestamp.setText(formatShortDateTime.formatFullDateTime(DateManager.dateStringToLong(message.getTime())));
        holder.iconText.setText(sender.isEmpty() ? "" : sender.substring(0, 1));
        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // rows that share the same background resource.
        holder.iconFront.getBackground().mutate().setTint(message.getColor());
        holder.iconBack.getBackground().mutate().setTint(ContextCompat.getColor(mContext, themeColor()));
        // isread is a nullable Boolean, and only an explicit false makes the row bold, so null
        // counts as read.
        boolean unread = message.getIsread() != null && !message.getIsread();
        holder.from.setTypeface(null, unread ? Typeface.BOLD : Typeface.NORMAL);
        holder.subject.setTypeface(null, unread ? Typeface.BOLD : Typeface.NORMAL);
        boolean selected = selectedItems.get(position, false);
        holder.itemView.setActivated(selected);
        // Only the row just toggled animates; resetting to -1 keeps later rebinds, such as
        // scrolling back to it, from replaying the flip.
        if (currentSelectedIndex == position) {
            FlipAnimator.flipView(mContext, holder.iconBack, holder.iconFront, !selected);
            currentSelectedIndex = -1;
        } else {
            // Holders are recycled, so visibility and alpha are set on every bind rather than left
            // over from an earlier row or animation.
            holder.iconBack.setVisibility(selected ? View.VISIBLE : View.GONE);
            holder.iconFront.setVisibility(selected ? View.GONE : View.VISIBLE);
            holder.iconBack.setAlpha(1);
            holder.iconFront.setAlpha(1);
        }
        // The position is read when the event happens, not captured at bind time, because rows can
        // move without being rebound; a detached holder reports RecyclerView.NO_POSITION, which is
        // -1.
        holder.iconContainer.setOnClickListener(v -> listener.onIconClicked(holder.getAdapterPosition()));
        holder.messageContainer.setOnClickListener(v -> listener.onMessageRowClicked(holder.getAdapterPosition()));
        holder.messageContainer.setOnLongClickListener(v -> {
            listener.onRowLongClicked(holder.getAdapterPosition());
            // Returning true consumes the long press, so the row's click listener does not also
            // fire.
            return true;
        });
    }

    private int themeColor() {
        // A null theme goes to the default, and lower-casing lets "PURPLE" match purple; any other
        // name, such as "blue", gets primaryUltraDarkColor.
        switch (theme == null ? "" : theme.toLowerCase()) {
            case "white":
                return R.color.primaryDarkColorWhite;
            case "pink":
                return R.color.primaryDarkColorPink;
            case "purple":
                return R.color.primaryDarkColorPurple;
            default:
                return R.color.primaryUltraDarkColor;
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Flips the row's membership and marks it for the flip animation, and notifyItemChanged
     * rebinds only that row.
     */
    public void toggleSelection(int pos) {
        currentSelectedIndex = pos;
        if (selectedItems.get(pos, false)) {
            selectedItems.delete(pos);
        } else {
            selectedItems.put(pos, true);
        }
        notifyItemChanged(pos);
    }

    /**
     * Redraws every row but leaves currentSelectedIndex as it is.
     */
    public void clearSelections() {
        selectedItems.clear();
        notifyDataSetChanged();
    }

    public int getSelectedItemCount() {
        return selectedItems.size();
    }

    /**
     * SparseBooleanArray keeps its keys in ascending order, so selecting 5 and then 2 returns [2,
     * 5].
     */
    public List<Integer> getSelectedItems() {
        List<Integer> items = new ArrayList<>(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) {
            items.add(selectedItems.keyAt(i));
        }
        return items;
    }

    /**
     * The pending flip index is dropped so the row that moves into this position does not animate;
     * selectedItems keeps its keys unchanged.
     */
    public void removeData(int position) {
        messages.remove(position);
        resetAnimationIndex();
        notifyItemRemoved(position);
    }

    public void resetAnimationIndex() {
        currentSelectedIndex = -1;
    }

    /**
     * Every layout given to setTemplate must contain all nine ids, or findViewById returns null
     * and binding throws.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView from, subject, teaser, timestamp, iconText;
        final View iconBack, iconFront, iconContainer, messageContainer;

        MyViewHolder(View view) {
            super(view);
            from = view.findViewById(R.id.from);
            subject = view.findViewById(R.id.txt_primary);
            teaser = view.findViewById(R.id.txt_secondary);
            timestamp = view.findViewById(R.id.timestamp);
            iconText = view.findViewById(R.id.icon_text);
            iconBack = view.findViewById(R.id.icon_back);
            iconFront = view.findViewById(R.id.icon_front);
            iconContainer = view.findViewById(R.id.icon_container);
            messageContainer = view.findViewById(R.id.message_container);
        }
    }

    public interface MessageAdapterListener {
        void onIconClicked(int position);

        void onMessageRowClicked(int position);

        void onRowLongClicked(int position);
    }
}
