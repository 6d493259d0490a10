/*
 * Lists SearchproCell products as rows of image, title, pinpai text and price, opening
 * ProDefActivity with the tapped product's fields. RecyclerView inflates pro_item3 through
 * onCreateViewHolder, which caches its views in a ViewHolder. onBindViewHolder then fills them for
 * each position below getItemCount. One ImageLoader created here loads the images for every row.
 * The list is stored by reference, so whatever the caller puts in it shows up after a rebind.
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

public class SearchproAdapter extends RecyclerView.Adapter<SearchproAdapter.ViewHolder> {
    /**
     * Used directly by getItemCount; a null list there throws NullPointerException.
     */
    private List<SearchproCell> mList;
    private LayoutInflater mInflater;
    private ImageLoader mImageLoader;
    private final Context myContext;

    public  SearchproAdapter(Context context, List<SearchproCell> data) {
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

        // Resetting first stops a recycled holder from showing the previous result's image while
        // this one loads.
        holder.ivImg.setImageResource(R.drawable.proloading);
        String url = mList.get(position).proImg;
        // The tag is set to the current URL before loading starts, marking which row the view now
        // shows.
        holder.ivImg.setTag(url);
        mImageLoader.showImageByAsyncTask(holder.ivImg, url);
        holder.tvTitle.setText(mList.get(position).proTitle);
        holder.tvPinpai.setText(mList.get(position).proPinpai);
        // Example: proPrice2 99 renders "￥ 99".
        holder.tvPrice2.setText("￥ "+mList.get(position).proPrice2);
        // The listener looks up mList at tap time with the bind-time position, not the item bound
        // then.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchproCell info = mList.get(position);
                Intent intent = new Intent(myContext, ProDefActivity.class);
                Bundle bundle = new Bundle();
                // All fields are passed as Serializable extras, including proPrice1, which the row
                // never shows; these key names must match the receiving screen's.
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
        // Inflated unattached because RecyclerView attaches it; the parent only gives layout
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
            // Views are found once per holder; pro_item3 must define each id or the field is null
            // and binding throws.
            tvTitle = itemView.findViewById(R.id.l_pro_title);
            tvPinpai = itemView.findViewById(R.id.l_pro_pinpai);
            tvPrice2=itemView.findViewById(R.id.l_pro_price2);
            ivImg = itemView.findViewById(R.id.l_pro_img);
        }
    }
}
