/*
 * Shows NewproCell products as rows of image, title, pinpai text and price, and a tap opens
 * ProDefActivity with that product's details. onCreateViewHolder inflates pro_item and caches its
 * views in a ViewHolder. onBindViewHolder fills them for each position below getItemCount, with
 * images fetched through this adapter's one ImageLoader. The list is held by reference, so its
 * changes show only after the RecyclerView rebinds rows.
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

public class NewproAdapter extends RecyclerView.Adapter<NewproAdapter.ViewHolder> {
    /**
     * Not copied from the caller; a null list makes getItemCount throw NullPointerException.
     */
    private List<NewproCell> mList;
    private LayoutInflater mInflater;
    private ImageLoader mImageLoader;
    private final Context myContext;

    public NewproAdapter(Context context, List<NewproCell> data) {
        this.mList = data;
        this.mImageLoader = new ImageLoader();
        this.mInflater = LayoutInflater.from(context);
        this.myContext = context;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // A recycled holder arrives with the last row's image, so the placeholder replaces it
        // before the new load begins.
        holder.ivImg.setImageResource(R.drawable.proloading);
        String url = mList.get(position).proImg;
        // The tag records which URL the view is now bound to and is set before the load is
        // started.
        holder.ivImg.setTag(url);
        mImageLoader.showImageByAsyncTask(holder.ivImg, url);
        holder.tvTitle.setText(mList.get(position).proTitle);
        holder.tvPinpai.setText(mList.get(position).proPinpai);
        // Example: proPrice2 560 is shown as "￥ 560".
        holder.tvPrice2.setText("￥ "+mList.get(position).proPrice2);
        // Position is captured at bind time, but the item is read from mList only when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewproCell info = mList.get(position);
                Intent intent = new Intent(myContext, ProDefActivity.class);
                Bundle bundle = new Bundle();
                // Every field travels as a Serializable extra, proPrice1 too although the row
                // shows only proPrice2; renaming a key here breaks any reader still using the old
                // name.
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
        // Inflated without attaching, since RecyclerView adds the view; the parent is passed for
        // its layout params.
        return new ViewHolder(mInflater.inflate(R.layout.pro_item, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public ImageView ivImg;
        public TextView tvPinpai;
        public TextView tvPrice2;
        public ViewHolder(View itemView) {
            super(itemView);
            // Views are found once per holder; pro_item must contain each of these ids or the
            // field is null and binding throws.
            tvTitle = itemView.findViewById(R.id.l_pro_title);
            tvPinpai = itemView.findViewById(R.id.l_pro_pinpai);
            tvPrice2=itemView.findViewById(R.id.l_pro_price2);
            ivImg = itemView.findViewById(R.id.l_pro_img);
        }
    }
}
