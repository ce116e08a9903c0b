/*
 * An AppCompatActivity subclass that adds no behaviour of its own.
 */
package onliner.ir.talebian.woocommerce.pageAddToCard.cropImage;

import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
