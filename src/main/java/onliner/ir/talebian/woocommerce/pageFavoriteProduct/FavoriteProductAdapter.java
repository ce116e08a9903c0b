package onliner.ir.talebian.woocommerce.pageFavoriteProduct;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import onliner.ir.talebian.woocommerce.R;

/**
 * The wishlist rows: Persian and English title, the price, and the regular price struck through
 * when the product is on sale.
 */
public class FavoriteProductAdapter extends RecyclerView.Adapter<FavoriteProductAdapter.MyHolder> {

    /**
     * Only addPosts changes this list and it only appends, so loading a fresh set needs a new
     * adapter.
     */
    private List<FavoriteProductDataModel> posts = new ArrayList<>();

    // The screen hands in its layout manager; the rows need nothing from it.
    public FavoriteProductAdapter(GridLayoutManager layoutManager) {
    }

    /**
     * Appends the posts; the caller tells the list what changed. The rows are bound from the
     * posts; the parallel lists hold the same values and are kept by the caller.
     */
    public void addPosts(List<FavoriteProductDataModel> posts, ArrayList<String> imgResIdS, ArrayList<String> titleFAS,
                         ArrayList<String> titleENS, ArrayList<String> salePriceS, ArrayList<String> regularPriceS,
                         ArrayList<String> idS, ArrayList<String> pishnahadVijeS, ArrayList<String> currencyS,
                         ArrayList<String> typeS, Activity activity) {
        // The items are copied into this list, so later additions to the caller's list are not
        // seen here.
        this.posts.addAll(posts);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_favorite_product, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        FavoriteProductDataModel post = posts.get(position);
        holder.titleFA.setText(post.getTitleProductFA());
        holder.titleEN.setText(post.getTitleProductEN());
        holder.salePrice.setText(post.getSalePrice());
        // Null means no struck price. An empty string would still show an empty view with the
        // strike flag.
        if (post.getRegularPrice() != null) {
            holder.regularPrice.setText(post.getRegularPrice());
            // The flag is OR-ed in so other paint flags survive. A recycled view keeps it, which
            // does no harm because the view is hidden whenever there is no regular price.
            holder.regularPrice.setPaintFlags(holder.regularPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.regularPrice.setVisibility(View.VISIBLE);
        } else
            holder.regularPrice.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView titleFA, titleEN, salePrice, regularPrice;

        MyHolder(View itemView) {
            super(itemView);
            titleFA = itemView.findViewById(R.id.tv_title_fa);
            titleEN = itemView.findViewById(R.id.tv_title_en);
            salePrice = itemView.findViewById(R.id.tv_sale_price);
            regularPrice = itemView.findViewById(R.id.tv_regular_price);
        }
    }
}
