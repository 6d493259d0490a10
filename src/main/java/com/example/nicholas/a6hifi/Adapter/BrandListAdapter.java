/*
 * Renders BrandListCell products as rows of image, title, pinpai text and price, and on tap opens
 * ProDefActivity with that product's fields. RecyclerView inflates pro_item3 in
 * onCreateViewHolder, caching its four views in a ViewHolder. onBindViewHolder fills them for each
 * position below getItemCount. Every row's image goes through the one ImageLoader this adapter
 * creates. The list is the caller's own, so later changes to it appear once rows are rebound.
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

public class BrandListAdapter extends RecyclerView.Adapter<BrandListAdapter.ViewHolder> {
    /**
     * getItemCount and every bind read this list directly; a null list throws
     * NullPointerException.
     */
    private List<BrandListCell> mList;
    private LayoutInflater mInflater;
    private ImageLoader mImageLoader;
    private final Context myContext;

    public BrandListAdapter(Context context, List<BrandListCell> data) {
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

        // Without this reset a recycled holder would keep showing the previous product's image
        // while this row's image loads.
        holder.ivImg.setImageResource(R.drawable.proloading);
        String url = mList.get(position).proImg;
        // Tagging with the current URL before the load starts leaves the view marked with the row
        // it now belongs to, even after recycling.
        holder.ivImg.setTag(url);
        mImageLoader.showImageByAsyncTask(holder.ivImg, url);
        holder.tvTitle.setText(mList.get(position).proTitle);
        holder.tvPinpai.setText(mList.get(position).proPinpai);
        // Example: proPrice2 1280 shows as "￥ 1280".
        holder.tvPrice2.setText("￥ "+mList.get(position).proPrice2);
        // The click reads mList at tap time with the position fixed at bind time, not the item
        // that was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrandListCell info = mList.get(position);
                Intent intent = new Intent(myContext, ProDefActivity.class);
                Bundle bundle = new Bundle();
                // All eight fields go as Serializable extras, proPrice1 included even though the
                // row shows only proPrice2; each key must match what the receiving screen reads.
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
        // attach is false because RecyclerView attaches the view itself; the parent only supplies
        // layout params.
        return new ViewHolder(mInflater.inflate(R.layout.pro_item3, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvPinpai;
        public TextView tvPrice2;
        public ImageView ivImg;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder; pro_item3 must hold all four ids or a field is null and
            // binding throws NullPointerException.
            tvTitle = itemView.findViewById(R.id.l_pro_title);
            tvPinpai = itemView.findViewById(R.id.l_pro_pinpai);
            tvPrice2=itemView.findViewById(R.id.l_pro_price2);
            ivImg = itemView.findViewById(R.id.l_pro_img);
        }
    }
}
