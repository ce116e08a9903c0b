/*
 * Robolectric tests for the comment dialog, opened with a product id under "idd" and a product
 * name under "name_mahsool". Each test types a comment and presses submit. When signed out, the
 * login screen must open and nothing is stored. When signed in, the product, trimmed text, tapped
 * star rating and user email must reach the shop fixture and the dialog closes. Server error
 * messages must appear in text_error while the dialog stays open.
 */
package onliner.ir.talebian.woocommerce.pageComments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import onliner.ir.talebian.woocommerce.R;
import onliner.ir.talebian.woocommerce.ShopCase;
import onliner.ir.talebian.woocommerce.pageLoginAndSignup.ActivityLogin;

public class DialogSubmitCommentTest extends ShopCase {

    /**
     * The comment text is set after setup() so that the dialog's views already exist.
     */
    private static DialogSubmitComment open(String productId, String comment) {
        Intent intent = new Intent().putExtra("idd", productId).putExtra("name_mahsool", "فنجان سرامیکی");
        DialogSubmitComment dialog = Robolectric.buildActivity(DialogSubmitComment.class, intent).setup().get();
        ((TextView) dialog.findViewById(R.id.comment_content)).setText(comment);
        return dialog;
    }

    @Test
    public void signedOutCommentOpensLogin() {
        DialogSubmitComment dialog = open("103", "خوب است");

        dialog.findViewById(R.id.comment_submit_btn).performClick();

        Intent login = shadowOf(dialog).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), login.getComponent().getClassName());
        assertTrue(shop.comments().isEmpty());
    }

    @Test
    public void chosenStarsAndTextReachTheServer() throws Exception {
        signIn(SARA);
        DialogSubmitComment dialog = open("103", "کیفیت عالی");
        View stars = dialog.findViewById(R.id.starRating);
        // A tap released at 70% of the bar's width: with five stars, (int)(0.7 × 5) + 1 = 3 + 1 =
        // 4, which is the rating expected below.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, stars.getWidth() * 0.7f, 5, 0));

        dialog.findViewById(R.id.comment_submit_btn).performClick();
        // The dialog finishes only after a successful answer, so waiting for that also waits for
        // the request.
        waitFor(dialog::isFinishing);

        Map<String, Object> comment = shop.comments().get(0);
        assertEquals("103", comment.get("product"));
        assertEquals("کیفیت عالی", comment.get("comment"));
        // The rating arrives as the string "4", as it was posted in the form.
        assertEquals("4", comment.get("rating"));
        assertEquals("sara@example.com", comment.get("email"));
    }

    @Test
    public void emptyColourSettingsStillPostTheComment() throws Exception {
        signIn(SARA);
        setPref("toolbarBg", "");
        setPref("statusBarBg", "");
        DialogSubmitComment dialog = open("101", "عالی");

        dialog.findViewById(R.id.comment_submit_btn).performClick();
        waitFor(dialog::isFinishing);

        assertEquals("عالی", shop.comments().get(0).get("comment"));
    }

    @Test
    public void serverErrorsShowAndTheDialogStays() throws Exception {
        signIn(SARA);
        // Two failures: a single-space comment on an existing product and a valid comment on
        // product "999"; each pair ends with the message the server returns.
        for (String[] wrong : new String[][]{{"103", " ", "متن نظر نباید خالی باشد"}, {"999", "خوب", "محصول یافت نشد"}}) {
            DialogSubmitComment dialog = open(wrong[0], wrong[1]);
            TextView error = dialog.findViewById(R.id.text_error);

            dialog.findViewById(R.id.comment_submit_btn).performClick();
            waitFor(() -> error.getText().length() > 0);

            assertEquals(wrong[2], error.getText().toString());
            assertFalse(dialog.isFinishing());
        }
        // Neither failing request may store a comment.
        assertTrue(shop.comments().isEmpty());
    }
}
