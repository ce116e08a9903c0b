/*
 * Binds a list of cart items to rows of the row_item_review_add_to_card layout. Each bind copies
 * name, vendor, quantity and sale price into the row's text views, then builds one text block from
 * whichever colour and text options the item carries. The list passed to the constructor is held
 * by reference, so changes the caller makes show after it notifies the adapter.
 */
package onliner.ir.talebian.woocommerce.pageAddToCard.recyclerReviewAddToCard;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import onliner.ir.talebian.woocommerce.R;

/**
 * One row per cart item: name, vendor, quantity, price and the options chosen for it.
 */
public class ReviewAddToCardAdapter extends RecyclerView.Adapter<ReviewAddToCardAdapter.MyHolder> {

    private LayoutInflater inflater;
    /**
     * Shared with the caller, not copied; getItemCount and onBindViewHolder read it directly.
     */
    private List<ReviewAddToCardDataModel> data;

    public ReviewAddToCardAdapter(Activity context, List<ReviewAddToCardDataModel> data) {
        inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the RecyclerView attach the row itself; attaching here as well would
        // add the view to the parent twice.
        return new MyHolder(inflater.inflate(R.layout.row_item_review_add_to_card, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        ReviewAddToCardDataModel current = data.get(position);
        holder.tvName.setText(current.getName());
        holder.tvVendor.setText(current.getVendorName());
        holder.tvQuantity.setText("تعداد: " + current.getQuantity());
        // The price is shown exactly as stored; no thousands separators are added here.
        holder.tvPrice.setText(current.getSalePrice());
        // Only the options that the item has are listed, one a line.
        String options = "";
        // The colour has no default, so null marks it absent, while the text taxes default to the
        // empty string, so a length check marks an unused slot.
        if (current.getColorName() != null)
            options += current.getColorName() + ": " + current.getColorOption() + "\n";
        if (current.getTextTax1().length() > 0)
            options += current.getTextName1() + ": " + current.getTextOption1() + "\n";
        if (current.getTextTax2().length() > 0)
            options += current.getTextName2() + ": " + current.getTextOption2() + "\n";
        if (current.getTextTax3().length() > 0)
            options += current.getTextName3() + ": " + current.getTextOption3() + "\n";
        // Trimming drops the last line break, so a colour-only item's "Color: Red\n" shows as
        // "Color: Red".
        holder.tvOptions.setText(options.trim());
        // Visibility is set both ways on every bind because holders are reused, and a row without
        // options must not keep a recycled row's visible block.
        holder.tvOptions.setVisibility(options.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the five text views once per holder, so binds do not search the view tree again.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvVendor, tvQuantity, tvPrice, tvOptions;

        MyHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_review_name);
            tvVendor = itemView.findViewById(R.id.tv_review_vendor);
            tvQuantity = itemView.findViewById(R.id.tv_review_quantity);
            tvPrice = itemView.findViewById(R.id.tv_review_price);
            tvOptions = itemView.findViewById(R.id.tv_review_options);
        }
    }
}
