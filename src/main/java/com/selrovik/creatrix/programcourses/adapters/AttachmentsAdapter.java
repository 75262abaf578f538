/*
 * Shows attachments as one sequence: the string paths set through setAPIFiles come first, then the
 * file URIs, and each row shows a file name and its extension. String rows hide the remove button
 * and URI rows show it. A row tap reports the position in the combined sequence, while a remove
 * tap reports an index into the URI list. Both lists are held by reference, and each setter
 * rebinds every row.
 */
package com.selrovik.creatrix.programcourses.adapters;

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

public class AttachmentsAdapter extends RecyclerView.Adapter<AttachmentsAdapter.MyViewHolder> {
    /**
     * Positions 0 to fileNamesAPI.size()-1 read from this list; every later position reads from
     * fileNamesURI.
     */
    private List<String> fileNamesAPI = new ArrayList<>();
    private List<Uri> fileNamesURI = new ArrayList<>();
    private AttachmentListener listener;

    public AttachmentsAdapter(List<Uri> fileNamesURI, AttachmentListener listener) {
        this.fileNamesURI = fileNamesURI;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_attcach_files, parent, false);
        return new MyViewHolder(view);
    }

    public void MyDataChanged(List<Uri> list) {
        this.fileNamesURI = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String filePath;
        // Position split example: with 2 strings and 3 URIs there are 5 rows, and position 3 reads
        // fileNamesURI.get(1).
        if (position < fileNamesAPI.size()) {
            filePath = fileNamesAPI.get(position);
            // INVISIBLE, not GONE, so the button keeps its space in the row layout.
            holder.ivRemove.setVisibility(View.INVISIBLE);
        } else {
            int posi = position - fileNamesAPI.size();
            filePath = NewFileUtils.getPath(holder.ivRemove.getContext(), fileNamesURI.get(posi));
            if (filePath == null) filePath = fileNamesURI.get(posi).toString(); // a web address (a student's uploaded work)
            holder.ivRemove.setVisibility(View.VISIBLE);
        }

        // Both parts are cut after the last separator; with no '.' lastIndexOf returns -1, so the
        // type becomes the whole path. For "/files/report.pdf" the type is "pdf" and the name is
        // "report.pdf".
        String fileType = filePath.substring(filePath.lastIndexOf('.') + 1);
        String fileName = filePath.substring(filePath.lastIndexOf('/') + 1);

        holder.tvFileName.setText(fileName);
        holder.tvFileType.setText(fileType);
    }

    @Override
    public int getItemViewType(int position) {
        // The type records which list a row comes from, though onCreateViewHolder inflates the
        // same layout for both.
        if (position < fileNamesAPI.size()) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        return fileNamesAPI.size() + fileNamesURI.size();
    }

    public interface AttachmentListener {
        void onAttachmentView(int position);

        void onRemoveAttachment(int position);
    }

    public void setAPIFiles(List<String> data) {
        this.fileNamesAPI = data;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvFileName, tvFileType;
        private ImageView ivRemove;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvFileName = itemView.findViewById(R.id.tvFileName);
            tvFileType = itemView.findViewById(R.id.tvFileType);
            ivRemove = itemView.findViewById(R.id.ivRemove);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAttachmentView(getAdapterPosition());
                }
            });

            ivRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Subtracting the string count turns the adapter position into a URI-list
                    // index, e.g. position 3 with 2 strings gives 1; the button is visible only on
                    // URI rows.
                    listener.onRemoveAttachment(getAdapterPosition() - fileNamesAPI.size());
                }
            });


        }
    }
}
