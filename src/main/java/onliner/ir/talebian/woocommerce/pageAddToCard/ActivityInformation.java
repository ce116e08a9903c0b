package onliner.ir.talebian.woocommerce.pageAddToCard;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import onliner.ir.talebian.woocommerce.pageAddToCard.fragments.FragmentReviewAddToCard;

/**
 * The order step that follows a saved billing address: shows the cart review.
 */
public class ActivityInformation extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreate the fragment manager restores the review fragment itself. Adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new FragmentReviewAddToCard())
                    .commit();
        }
    }
}
