/*
 * Shows greeting sentences, each with an icon marking whether it is selected, and forwards row
 * taps to MyGreetClickListener. The selected state is read from each GreetWord's isSelected and is
 * never changed here. The caller updates the flags itself and then notifies the adapter to redraw
 * the icons. As in the other adapters, holders capture the listener when they are created, so
 * setMyGreetClickListener must come first.
 */
package com.prinenor.zhaocai.app.jobseeker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.GreetWord;

import java.util.List;

public class GreetWordsAdapter extends RecyclerView.Adapter<GreetWordsAdapter.MyViewHolder> {
    Context context;

    private List<GreetWord> list;
    MyGreetClickListener myGreetClickListener;

    public GreetWordsAdapter(List<GreetWord> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public GreetWordsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_greet_words, parent, false);
        return new GreetWordsAdapter.MyViewHolder(view, myGreetClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull GreetWordsAdapter.MyViewHolder holder, final int position) {
        holder.greet_text.setText(list.get(position).getSentence());
        // The icon is set on both branches so a recycled row never keeps the icon of the sentence
        // it showed before.
        if (list.get(position).isSelected()) {
            holder.select_img.setImageDrawable(context.getResources().getDrawable(R.drawable.greet_select_icon));
        } else {
            holder.select_img.setImageDrawable(context.getResources().getDrawable(R.drawable.greet_unselect_icon));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holders already created keep the listener they were built with, so set this before the list
     * is first shown.
     */
    public void setMyGreetClickListener(MyGreetClickListener myGreetClickListener) {
        this.myGreetClickListener = myGreetClickListener;
    }

    /**
     * Attaches the click handler to the whole row, not just the icon, so tapping the sentence text
     * also counts.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MyGreetClickListener myGreetClickListener;
        TextView greet_text;
        ImageView select_img;

        public MyViewHolder(@NonNull View itemView, MyGreetClickListener myGreetClickListener) {
            super(itemView);
            this.myGreetClickListener = myGreetClickListener;
            select_img = itemView.findViewById(R.id.select_img);
            greet_text = itemView.findViewById(R.id.greet_text);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the row's current adapter position, which indexes the same list passed to
            // the constructor.
            myGreetClickListener.myGreetClickListener(v, getAdapterPosition());
        }
    }

    public interface MyGreetClickListener {
        void myGreetClickListener(View v, int i);
    }
}
