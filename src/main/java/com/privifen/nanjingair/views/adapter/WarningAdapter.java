/*
 * Binds a list of WarningInfo to rows that show the warning text, its time and a class icon. Each
 * inflated row keeps a ViewHolder as its tag, so recycled rows skip findViewById. The icon is
 * resolved on each bind by FileUtils.getResId from the item's resource string. A tap starts
 * PDFReaderActivity with the Intent that class builds from the item's path.
 */
package com.privifen.nanjingair.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.utils.FileUtils;
import com.privifen.nanjingair.views.activities.PDFReaderActivity;
import com.sybevio.domain.model.product.WarningInfo;

import java.util.List;

/**
 * 气象预警列表: each row shows the warning's text, time and class icon; a tap opens its PDF.
 */
public class WarningAdapter extends BaseAdapter {

    private Context context;
    private List<WarningInfo> warningInfos;

    public WarningAdapter(Context context, List<WarningInfo> warningInfos) {
        this.context = context;
        this.warningInfos = warningInfos;
    }

    @Override
    public int getCount() {
        return warningInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return warningInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Final so the click listener captures this row's warning.
        final WarningInfo content = warningInfos.get(position);
        ViewHolder holder;
        // Only a freshly inflated row gets a new holder with its three views found once. A
        // recycled row always carries the holder set here, which the else branch casts back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_warning_info, parent, false);
            holder = new ViewHolder();
            holder.imgClass = (ImageView) convertView.findViewById(R.id.img_warning_class);
            holder.textInfo = (TextView) convertView.findViewById(R.id.text_warning_info);
            holder.textTime = (TextView) convertView.findViewById(R.id.text_warning_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textInfo.setText(content.getWarninginfo());
        holder.textTime.setText(content.getTime());
        // The icon id is looked up by name on every bind and not stored in the holder, so a
        // recycled row always shows the icon of its current item.
        holder.imgClass.setImageResource(FileUtils.getResId(context, content.getResString()));
        // The listener is replaced per bind, so a recycled row opens its current item's PDF.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(PDFReaderActivity.getCallingIntent(context, content.getPath()));
            }
        });
        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter. It only caches the three child views of one
     * row.
     */
    static class ViewHolder {
        ImageView imgClass;
        TextView textInfo;
        TextView textTime;
    }
}
