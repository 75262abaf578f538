/*
 * Displays course units in a RecyclerView, each row showing the unit name and its topics joined
 * into one line. The held list is replaced wholesale through onDataSetChanged, which redraws every
 * row.
 */
package com.selrovik.creatrix.programcourses.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.programcourses.model.Unit;

import java.util.ArrayList;
import java.util.List;

public class UnitsAdapter extends RecyclerView.Adapter<UnitsAdapter.MyViewHolder> {

    private List<Unit> data = new ArrayList<>();


    public UnitsAdapter(List<Unit> data) {
        this.data = data;

    }

    public void onDataSetChanged(List<Unit> data){
        this.data = data;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.unit_item_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView tvUnitName;
        TextView tvLessons;

        public MyViewHolder(@NonNull final View itemView) {
            super(itemView);

            tvUnitName = itemView.findViewById(R.id.tvUnitName);


            tvLessons = itemView.findViewById(R.id.tvLessons);
        }

        public void bind(Unit unit){

            tvUnitName.setText(unit.getC_unit_name());

            // Builds a comma-separated line: topics ["Loops","Arrays"] give "Loops, Arrays", and
            // an empty list gives an empty line. The first-item test checks whether the text built
            // so far is empty, so a leading empty topic is dropped, and ["","Arrays"] gives
            // "Arrays". An empty topic later on still adds a separator, as in "Loops, , Arrays".
            String topics = "";
            for (String topic:unit.getC_topics()){
                if(TextUtils.isEmpty(topics)){
                    topics=topic;
                }else{
                    topics=topics + ", " + topic;
                }
            }
            tvLessons.setText(topics);
        }
    }
}
