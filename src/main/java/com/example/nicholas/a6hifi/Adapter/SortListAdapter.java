/*
 * Displays SortListCell products as rows of image, title, pinpai text and price, and opens
 * ProDefActivity with the tapped product's fields. onCreateViewHolder inflates pro_item3 and
 * caches its views in a ViewHolder. onBindViewHolder fills those views for each position below
 * getItemCount. Every row loads its image through the single ImageLoader made in the constructor.
 * The caller's list is used as is, so its changes take effect when rows are rebound.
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
import com.example.nicholas.a6hifi.ProDefActivity;
import com.example.nicholas.a6hifi.R;

import java.util.List;

public class SortListAdapter extends RecyclerView.Adapter<SortListAdapter.ViewHolder> {
    /**
     * Held without copying; getItemCount on a null list throws NullPointerException.
     */
    private List<SortListCell> mList;
    private LayoutInflater mInflater;
    private ImageLoader mImageLoader;
    private final Context myContext;

    public  SortListAdapter(Context context, List<SortListCell> data) {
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

        // Recycled holders carry the previous row's image, so the placeholder replaces it before
        // this row's load starts.
        holder.ivImg.setImageResource(R.drawable.proloading);
        String url = mList.get(position).proImg;
        // Tagging with this row's URL before the load records which image the view is now meant to
        // show.
        holder.ivImg.setTag(url);
        mImageLoader.showImageByAsyncTask(holder.ivImg, url);
        holder.tvTitle.setText(mList.get(position).proTitle);
        holder.tvPinpai.setText(mList.get(position).proPinpai);
        // Example: proPrice2 3200 displays as "￥ 3200".
        holder.tvPrice2.setText("￥ "+mList.get(position).proPrice2);
        // The clicked item comes from mList at tap time, at the index fixed when the row was
        // bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SortListCell info = mList.get(position);
                Intent intent = new Intent(myContext, ProDefActivity.class);
                Bundle bundle = new Bundle();
                // Each field goes as a Serializable extra, proPrice1 included though only
                // proPrice2 is displayed; the keys must match what the receiving screen reads.
                bundle.putSerializable("proId", info.proId);
                bundle.putSerializable("proTitle", info.proTitle);
                bundle.putSerializable("proPinpai", info.proPinpai);
                bundle.putSerializable("proPrice1", info.proPrice1);
                bundle.putSerializable("proPrice2", info.proPrice2);
                bundle.putSerializable("proImg", info.proImg);
                bundle.putSerializable("proImg2", info.proImg2);
                bundle.putSerializable("proImg3", info.proImg3);
                intent.putExtras(bundle);
                myContext.startActivity(intent);
            }
        });


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView attaches the view, so attach is false and the parent only supplies layout
        // params.
        return new ViewHolder(mInflater.inflate(R.layout.pro_item3, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvPinpai;
        public TextView tvPrice2;
        public ImageView ivImg;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder; pro_item3 needs every one of these ids or a field stays
            // null and binding throws.
            tvTitle = itemView.findViewById(R.id.l_pro_title);
            tvPinpai = itemView.findViewById(R.id.l_pro_pinpai);
            tvPrice2=itemView.findViewById(R.id.l_pro_price2);
            ivImg = itemView.findViewById(R.id.l_pro_img);
        }
    }
}
