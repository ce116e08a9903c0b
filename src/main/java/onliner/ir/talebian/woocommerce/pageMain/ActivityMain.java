package onliner.ir.talebian.woocommerce.pageMain;

import android.support.v7.app.AppCompatActivity;

/**
 * The shop's main screen. Its content is not part of this code; the toolbar's home icon returns
 * here.
 */
public class ActivityMain extends AppCompatActivity {
}
