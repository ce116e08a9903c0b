package onliner.ir.talebian.woocommerce.pageProfile;

import android.support.v7.app.AppCompatActivity;

/**
 * The user's profile pages. Their content is not part of this code; the toolbar's person icon
 * opens it.
 */
public class ActivityProfilePager extends AppCompatActivity {
}
