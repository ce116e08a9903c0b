/*
 * Robolectric tests for the order review screen. With a signed-in user, each test checks the
 * address and shipping-method texts and one row per cart item, with name, vendor, quantity, price
 * and option lines. The second test repeats this with an empty "statusBarBg" preference, which
 * must not stop the screen from loading.
 */
package onliner.ir.talebian.woocommerce.pageAddToCard;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import onliner.ir.talebian.woocommerce.R;
import onliner.ir.talebian.woocommerce.ShopCase;

public class ActivityInformationTest extends ShopCase {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void reviewShowsTheShippingTextsAndOneRowPerCartItem() throws Exception {
        signIn(SARA);
        showsTheReview(Robolectric.buildActivity(ActivityInformation.class).setup().get());
    }

    @Test
    public void emptyColourSettingsStillShowTheReview() throws Exception {
        signIn(SARA);
        setPref("statusBarBg", "");
        showsTheReview(Robolectric.buildActivity(ActivityInformation.class).setup().get());
    }

    private static void showsTheReview(ActivityInformation activity) throws Exception {
        RecyclerView items = activity.findViewById(R.id.recycler_view);
        // The adapter is set only after the server answers, so this waits until it exists and
        // holds both items.
        waitFor(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 2);

        assertEquals("سارا رضایی، اصفهان، خیابان چهارباغ، کوچه ۱۲، پلاک ۳، کد پستی 8173613111",
                text(activity.getWindow().getDecorView(), R.id.tv_address_review));
        assertEquals("پست پیشتاز، ارسال ۳ تا ۵ روز کاری", text(activity.getWindow().getDecorView(), R.id.tv_post_review));

        View book = row(items, 0);
        assertEquals("کتاب آشپزی ایرانی", text(book, R.id.tv_review_name));
        assertEquals("کتاب‌سرا", text(book, R.id.tv_review_vendor));
        assertEquals("تعداد: 2", text(book, R.id.tv_review_quantity));
        assertEquals("250,000", text(book, R.id.tv_review_price));
        // The first item has no options, so its options view is hidden; the second lists each
        // option on its own line.
        assertEquals(View.GONE, book.findViewById(R.id.tv_review_options).getVisibility());

        View shirt = row(items, 1);
        assertEquals("180,000", text(shirt, R.id.tv_review_price));
        assertEquals("رنگ: آبی\nسایز: L\nچاپ: نام شما", text(shirt, R.id.tv_review_options));
    }
}
