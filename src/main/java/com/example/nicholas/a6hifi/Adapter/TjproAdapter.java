/*
 * Shows TjproCell products as rows of image, title, pinpai text and price laid out by pro_item2,
 * and a tap opens ProDefActivity with that product's fields. onCreateViewHolder inflates the
 * layout and caches its views in a ViewHolder. onBindViewHolder fills them for each position below
 * getItemCount. Images for all rows load through the one ImageLoader built in the constructor. The
 * list is the caller's object, so rebinding shows its current contents.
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

public class TjproAdapter extends RecyclerView.Adapter<TjproAdapter.ViewHolder> {
    /**
     * Not copied; a null list makes getItemCount throw NullPointerException.
     */
    private List<TjproCell> mList;
    private LayoutInflater mInflater;
    private ImageLoader mImageLoader;
    private final Context myContext;

    public TjproAdapter(Context context, List<TjproCell> data) {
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

        // The placeholder goes in first so a recycled holder does not keep showing the previous
        // product's image while this one loads.
        holder.ivImg.setImageResource(R.drawable.proloading);
        String url = mList.get(position).proImg;
        // The view is tagged with the URL it now belongs to before the load is started.
        holder.ivImg.setTag(url);
        mImageLoader.showImageByAsyncTask(holder.ivImg, url);
        holder.tvTitle.setText(mList.get(position).proTitle);
        holder.tvPinpai.setText(mList.get(position).proPinpai);
        // Example: proPrice2 750 shows as "￥ 750". The row never shows proPrice1.
        holder.tvPrice2.setText("￥ "+mList.get(position).proPrice2);
        // The position is fixed at bind time; mList is read only when the row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TjproCell info = mList.get(position);
                Intent intent = new Intent(myContext, ProDefActivity.class);
                Bundle bundle = new Bundle();
                // Both prices and all three image URLs are sent as Serializable extras; each key
                // must match what the receiving screen reads.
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
        // Inflated with attach false, since RecyclerView adds the view; the parent is used only
        // for layout params.
        return new ViewHolder(mInflater.inflate(R.layout.pro_item2, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvPinpai;
        public TextView tvPrice2;
        public ImageView ivImg;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder; pro_item2 must contain each of these ids or the
            // field is null and binding throws NullPointerException.
            tvTitle = itemView.findViewById(R.id.l_pro_title);
            tvPinpai = itemView.findViewById(R.id.l_pro_pinpai);
            tvPrice2 = itemView.findViewById(R.id.l_pro_price2);
            ivImg = itemView.findViewById(R.id.l_pro_img);
        }
    }
}
