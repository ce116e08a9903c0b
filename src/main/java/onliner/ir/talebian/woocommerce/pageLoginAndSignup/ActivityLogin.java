package onliner.ir.talebian.woocommerce.pageLoginAndSignup;

import android.support.v7.app.AppCompatActivity;

/**
 * Sign-in. Its content is not part of this code; a signed-out comment opens it.
 */
public class ActivityLogin extends AppCompatActivity {
}
