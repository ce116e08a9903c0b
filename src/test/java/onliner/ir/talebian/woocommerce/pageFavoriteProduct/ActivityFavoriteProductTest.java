/*
 * Robolectric tests for the wishlist screen. With a signed-in user, showsTheWishlist waits for
 * three rows and checks the Persian and English titles, sale and regular prices with their
 * currency, and the strike-through on the regular price. A product without a regular price must
 * have it hidden. After pause and resume, the list must be reloaded as one insert of three rows.
 * Empty colour preferences must change nothing, REZA's empty wishlist shows its message, and the
 * list-to-grid menu item closes the screen.
 */
package onliner.ir.talebian.woocommerce.pageFavoriteProduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import onliner.ir.talebian.woocommerce.R;
import onliner.ir.talebian.woocommerce.ShopCase;

public class ActivityFavoriteProductTest extends ShopCase {

    /**
     * The return type lets findViewById infer TextView, so callers can read text and paint flags
     * directly.
     */
    private static TextView text(View view, int id) {
        return view.findViewById(id);
    }

    private static void showsTheWishlist(ActivityFavoriteProduct activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Rows arrive only after the server answers, so this waits for all three.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.title_action_bar).getVisibility());

        View shirt = row(list, 0);
        assertEquals("تی‌شرت نخی", text(shirt, R.id.tv_title_fa).getText().toString());
        assertEquals("Cotton T-shirt", text(shirt, R.id.tv_title_en).getText().toString());
        assertEquals("150,000 تومان", text(shirt, R.id.tv_sale_price).getText().toString());
        TextView regular = text(shirt, R.id.tv_regular_price);
        assertEquals("180,000 تومان", regular.getText().toString());
        // The regular price is shown struck through by setting STRIKE_THRU_TEXT_FLAG on its paint.
        assertTrue((regular.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        View cup = row(list, 1);
        assertEquals("95,000 تومان", text(cup, R.id.tv_sale_price).getText().toString());
        // This product has no regular price, so the view is hidden instead of showing an empty
        // price.
        assertEquals(View.GONE, cup.findViewById(R.id.tv_regular_price).getVisibility());

        View bracelet = row(list, 2);
        // Each row uses its product's own currency word, here "دلار" instead of "تومان".
        assertEquals("39 دلار", text(bracelet, R.id.tv_sale_price).getText().toString());
        assertEquals("45 دلار", text(bracelet, R.id.tv_regular_price).getText().toString());
        // The activity's parallel id and sale-price lists must hold one entry per product after
        // each load, so a reload must not grow them to 6.
        assertEquals(3, activity.idS.size());
        assertEquals(3, activity.salePriceS.size());
    }

    @Test
    public void showsOneRowPerWishlistedProductOnEveryResume() throws Exception {
        signIn(SARA);
        ActivityController<ActivityFavoriteProduct> controller = Robolectric.buildActivity(ActivityFavoriteProduct.class).setup();
        showsTheWishlist(controller.get());

        // The observer is registered only after resume, so it sees only the reload. A reload that
        // appended to the old rows would report 3+3, and one that notified each row separately
        // would record three entries.
        controller.pause().resume();
        List<String> inserted = new ArrayList<>();
        ((RecyclerView) controller.get().findViewById(R.id.recycler_view)).getAdapter()
                .registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onItemRangeInserted(int positionStart, int itemCount) {
                        inserted.add(positionStart + "+" + itemCount);
                    }
                });

        showsTheWishlist(controller.get());
        assertEquals(Collections.singletonList("0+3"), inserted);
    }

    @Test
    public void emptyColourSettingsKeepTheDefaultColours() throws Exception {
        signIn(SARA);
        setPref("toolbarBg", "");
        setPref("statusBarBg", "");

        showsTheWishlist(Robolectric.buildActivity(ActivityFavoriteProduct.class).setup().get());
    }

    @Test
    public void emptyWishlistShowsItsMessage() throws Exception {
        // REZA is the user whose wishlist is expected to be empty.
        signIn(REZA);
        ActivityFavoriteProduct activity = Robolectric.buildActivity(ActivityFavoriteProduct.class).setup().get();
        TextView empty = activity.findViewById(R.id.tv_empty_list_category_2);

        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        assertEquals("لیست مورد علاقه های شما خالی است", empty.getText().toString());
    }

    @Test
    public void menuItemClosesTheScreen() {
        // No sign-in is needed, since only the menu handling is checked.
        ActivityFavoriteProduct activity = Robolectric.buildActivity(ActivityFavoriteProduct.class).setup().get();

        shadowOf(activity).clickMenuItem(R.id.action_list_to_grid);

        assertTrue(activity.isFinishing());
    }
}
