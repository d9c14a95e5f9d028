/*
 * Lists PdfItem records in a ListView, with one row per item showing its title and formatted
 * update time. A tap on a row starts PdfActivity with that item's url and title. The constructor
 * keeps the list reference without copying it, and every call reads from it, so the rows show
 * whatever the list holds when getView runs. No view holder is kept, so each bind looks up both
 * TextViews again.
 */
package com.privifen.nanjingair.views.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.act.PdfActivity;
import com.sybevio.data.model.PdfItem;

import java.util.List;

/**
 * One row per document: its title and time. A tap opens the document in PdfActivity, which
 * reads the extras "pdfUrl" and "title".
 */
public class PdfViewAdapter extends BaseAdapter {
    private Context context;
    private List<PdfItem> data;

    public PdfViewAdapter(Context context, List<PdfItem> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an id follows the slot and not the item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Final so the click listener below captures the item this row shows now.
        final PdfItem content = data.get(position);
        if (convertView == null) {
            // Inflated against the parent without attaching, since ListView adds the row itself. A
            // recycled convertView is reused as it is.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pdf_list, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.text_title)).setText(content.getTitle());
        ((TextView) convertView.findViewById(R.id.text_time)).setText(content.getFormatUpadateTime());
        // A new listener replaces the old one on every bind, so a recycled row opens the item it
        // now shows and not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PdfActivity.class);
                // These extra keys must match the ones PdfActivity reads.
                intent.putExtra("pdfUrl", content.getUrl());
                intent.putExtra("title", content.getTitle());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
