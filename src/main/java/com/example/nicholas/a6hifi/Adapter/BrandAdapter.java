/*
 * Fills a RecyclerView with one row per BrandCell, showing the brand image, Chinese name, English
 * name and letter, and opens BrandlistActivity for the tapped brand. RecyclerView calls
 * onCreateViewHolder to inflate brand_item and cache its views in a ViewHolder. It then calls
 * onBindViewHolder to fill a holder for each position below getItemCount. The list is the caller's
 * own object, so its contents at rebind time are what the rows show.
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

import com.example.nicholas.a6hifi.BrandlistActivity;
import com.example.nicholas.a6hifi.Loader.ImageLoader;
import com.example.nicholas.a6hifi.R;

import java.util.List;

public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.ViewHolder> {
    /**
     * Kept by reference, not copied; a null list makes getItemCount throw NullPointerException.
     */
    private List<BrandCell> mList;
    private LayoutInflater mInflater;
    private ImageLoader mImageLoader;
    private final Context myContext;

    public BrandAdapter(Context context, List<BrandCell> data) {
        this.mList = data;
        // A single loader serves every row this adapter binds.
        this.mImageLoader = new ImageLoader();
        this.mInflater = LayoutInflater.from(context);
        this.myContext = context;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public void onBindViewHolder(ViewHolder holder, final int position) {

        // A recycled holder still shows the previous row's image, so the placeholder goes in first
        // and stays while this row's image loads.
        holder.ivImg.setImageResource(R.drawable.proloading);
        String url = mList.get(position).brandImg;
        // The view is tagged with the URL it should now show before the load starts, so the tag
        // always names the latest bound row.
        holder.ivImg.setTag(url);
        mImageLoader.showImageByAsyncTask(holder.ivImg, url);
        holder.tvCn.setText(mList.get(position).brandCn);
        holder.tvEn.setText(mList.get(position).brandEn);
        holder.tvLetter.setText(mList.get(position).brandLetter);
        // The listener reads mList when tapped, using the position captured at bind time, so it
        // gets whatever item sits at that index then.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrandCell info = mList.get(position);
                Intent intent = new Intent(myContext, BrandlistActivity.class);
                Bundle bundle = new Bundle();
                // The brand id travels under the key "proId" and the Chinese name under
                // "proBrand"; any reader of these extras must use the same keys, and both values
                // must be Serializable.
                bundle.putSerializable("proId", info.brandId);
                bundle.putSerializable("proBrand", info.brandCn);
                intent.putExtras(bundle);
                myContext.startActivity(intent);
            }
        });


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attach is false because RecyclerView adds the
        // view itself.
        return new ViewHolder(mInflater.inflate(R.layout.brand_item, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvCn;
        public TextView tvEn;
        public TextView tvLetter;
        public ImageView ivImg;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder so binding does no lookups; each id must exist
            // in brand_item or the field stays null and binding throws.
            tvCn = itemView.findViewById(R.id.brand_cn);
            tvEn = itemView.findViewById(R.id.brand_en);
            tvLetter=itemView.findViewById(R.id.brand_letter);
            ivImg = itemView.findViewById(R.id.brand_img);
        }
    }
}
