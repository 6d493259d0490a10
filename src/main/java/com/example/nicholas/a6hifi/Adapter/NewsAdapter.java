/*
 * Shows NewsCell items as rows of image, title, hit count and time, and on tap opens
 * NewsDefActivity for that item. onCreateViewHolder inflates newlist_item and caches its views in
 * a ViewHolder. onBindViewHolder fills one for each position below getItemCount, with images
 * fetched through this adapter's one ImageLoader. A tap forwards only the news id, unlike the
 * product rows that send every field.
 */
package com.example.nicholas.a6hifi.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.nicholas.a6hifi.Loader.ImageLoader;
import com.example.nicholas.a6hifi.NewsDefActivity;
import com.example.nicholas.a6hifi.R;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    /**
     * The caller's list, not a copy; a null list makes getItemCount throw NullPointerException.
     */
    private List<NewsCell> mList;
    private LayoutInflater mInflater;
    private ImageLoader mImageLoader;
    private final Context myContext;

    public NewsAdapter(Context context, List<NewsCell> data) {
        this.mList = data;
        this.mImageLoader = new ImageLoader();
        this.mInflater = LayoutInflater.from(context);
        this.myContext = context;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public void onBindViewHolder(ViewHolder holder, final int position) {

        // A recycled holder keeps its old image, so the placeholder covers it while this row's
        // image loads.
        holder.ivImg.setImageResource(R.drawable.proloading);
        String url = mList.get(position).newsImg;
        // The view is tagged with this row's URL before the load begins.
        holder.ivImg.setTag(url);
        mImageLoader.showImageByAsyncTask(holder.ivImg, url);
        holder.tvTitle.setText(mList.get(position).newsTitle);
        // String.valueOf turns the count into text, so 57 becomes "57"; if newsHit is an int,
        // passing it straight to setText would pick the resource-id overload instead.
        holder.tvHit.setText(String.valueOf(mList.get(position).newsHit));
        // A newsTime of "09:30" displays as "TIME: 09:30".
        holder.tvTime.setText("TIME: "+mList.get(position).newsTime);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read when tapped, at the position captured during binding.
                NewsCell info = mList.get(position);
                Intent intent = new Intent(myContext, NewsDefActivity.class);
                Bundle bundle = new Bundle();
                // Only the id is sent, under the key "newsId", which any reader of these extras
                // must use.
                bundle.putSerializable("newsId", info.newsId);
                intent.putExtras(bundle);
                myContext.startActivity(intent);
            }
        });


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attach is false because RecyclerView adds the view itself.
        return new ViewHolder(mInflater.inflate(R.layout.newlist_item, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvHit;
        public ImageView ivImg;
        public TextView tvTime;
        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder; each id must exist in newlist_item or binding throws
            // NullPointerException.
            tvTitle = itemView.findViewById(R.id.news_title);
            tvHit = itemView.findViewById(R.id.news_hit);
            ivImg = itemView.findViewById(R.id.news_img);
            tvTime=itemView.findViewById(R.id.news_time);
        }
    }
}
