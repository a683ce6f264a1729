/*
 * Caches the title text, content text and row layout views of one inflated activity_apply_item
 * row, so ApplyListAdapter can rebind them without looking them up again.
 */
package theme.drumdestroyer.blackbeard.launcher.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import theme.drumdestroyer.blackbeard.launcher.R;

public final class ApplyViewHolder extends RecyclerView.ViewHolder {

    TextView title;
    TextView content;
    LinearLayout row;

    public ApplyViewHolder(View itemView) {
        super(itemView);
        this.title = (TextView) itemView.findViewById(R.id.txtTitle);
        this.content = (TextView) itemView.findViewById(R.id.txtContent);
        this.row = (LinearLayout) itemView.findViewById(R.id.rowView);
    }


}
