/*
 * Lists the files picked for a message being composed and shows each file's name and extension.
 * MyDataChanged copies a new list of URIs into the adapter's own list and redraws it. Row taps and
 * the remove icon only report the adapter position to the AttachmentListener, which has to change
 * the list and call MyDataChanged again.
 */
package com.selrovik.creatrix.message.adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.support.apputility.NewFileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pick Attachments Adapter class to view and attach file on compose message
 */
public class AttachmentsAdapter extends RecyclerView.Adapter<AttachmentsAdapter.MyViewHolder> {

    /**
     * The adapter owns this list and copies contents into it, so later changes to the caller's
     * list do not show until MyDataChanged is called.
     */
    private List<Uri> fileNames = new ArrayList<>();
    private final AttachmentListener listener;

    public AttachmentsAdapter(AttachmentListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public AttachmentsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_attcach_files, parent, false);

        return new AttachmentsAdapter.MyViewHolder(itemView);
    }

    public void MyDataChanged(List<Uri> files) {
        // A null list is ignored and the current rows stay; an empty list clears them.
        if (files == null) return;
        fileNames.clear();
        fileNames.addAll(files);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AttachmentsAdapter.MyViewHolder holder, int position) {
        Uri uri = fileNames.get(position);
        String path = NewFileUtils.getPath(holder.ivRemove.getContext(), uri);

        if (path != null) {
            // The name is the text after the last '/' and the type is the text after the last '.':
            // "/storage/docs/report.pdf" gives "report.pdf" and "pdf". With no '.', lastIndexOf
            // gives -1 and the whole path is shown as the type.
            String type = path.substring(path.lastIndexOf('.') + 1);
            String name = path.substring(path.lastIndexOf('/') + 1);

            holder.tvFileName.setText(name);
            holder.tvFileType.setText(type);
        } else {
            // When no file path can be resolved, the same split is applied to the URI string
            // itself.
            if (uri != null) {
                String spath = uri.toString();
                String name = spath.substring(spath.lastIndexOf('/') + 1);
                String type = spath.substring(spath.lastIndexOf('.') + 1);

                holder.tvFileName.setText(name);
                holder.tvFileType.setText(type);
            }
        }

    }

    @Override
    public int getItemCount() {
        return fileNames.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvFileName, tvFileType;
        private final ImageView ivRemove;

        public MyViewHolder(View view) {
            super(view);

            tvFileName = view.findViewById(R.id.tvFileName);
            tvFileType = view.findViewById(R.id.tvFileType);
            ivRemove = view.findViewById(R.id.ivRemove);

            ivRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an update is
                    // pending, and that value is passed on unchanged.
                    listener.onRemoveAttachment(getAdapterPosition());
                }
            });

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAttachmentView(getAdapterPosition());
                }
            });

        }

    }

    public interface AttachmentListener {
        void onRemoveAttachment(int position);

        void onAttachmentView(int position);
    }

}
