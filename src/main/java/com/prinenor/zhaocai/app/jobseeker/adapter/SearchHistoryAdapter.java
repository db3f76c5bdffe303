/*
 * Lists saved search keywords, one text row per Keyword, and reports row taps through
 * HistoryClickListener with the tapped adapter position. Each holder stores the listener it
 * receives at creation, so setHistoryClickListener must be called before the list builds its first
 * rows; rebinding only refreshes the keyword text.
 */
package com.prinenor.zhaocai.app.jobseeker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.Keyword;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.MyViewHolder> {
    private List<Keyword> list;
    Context context;

    HistoryClickListener historyClickListener;
    public SearchHistoryAdapter(List<Keyword> list,Context context){
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_history,viewGroup,false);
        // The holder keeps this listener for its lifetime; a later setter call does not update
        // existing holders.
        MyViewHolder myViewHolder = new MyViewHolder(view,historyClickListener);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        myViewHolder.history_name.setText(list.get(i).getKeyword());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setHistoryClickListener(HistoryClickListener historyClickListener){
        this.historyClickListener = historyClickListener;
    }
    class MyViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {
        TextView history_name;
         HistoryClickListener historyClickListener;
        public MyViewHolder(View view,HistoryClickListener historyClickListener){
            super(view);
            this.historyClickListener = historyClickListener;
            history_name = view.findViewById(R.id.history_name);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes the row's current adapter position so the owner can look up the keyword in
            // its own list.
            historyClickListener.historyClickListener(v,getAdapterPosition());

        }
    }

    public interface  HistoryClickListener{
        void historyClickListener(View view, int position);
    }
}
