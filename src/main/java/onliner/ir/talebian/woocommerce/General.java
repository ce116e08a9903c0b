package onliner.ir.talebian.woocommerce;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * The application: holds the values that every screen shares.
 */
public class General extends Application {

    /**
     * Set once in onCreate to the application context, so keeping it in a static field holds no
     * activity alive.
     */
    public static Context context;
    // Every request is a form POST to this address; it is read from the host_address setting.
    public static String HOST_ADDRESS;
    public static String master_vendor_id = "1";
    // False while the cart review request is in flight.
    public static boolean asyncStatus = true;
    public static String noPriceString = "ناموجود";

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        HOST_ADDRESS = getString(R.string.host_address);
    }

    public static void changeStatusBarColor(String color, Window window) {
        // setStatusBarColor only exists from API 21. Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the
        // colour is not drawn. Color.parseColor needs a leading '#' and throws
        // IllegalArgumentException on an unknown colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(color));
        }
    }

    public static void setNavigationColor(String color, Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setNavigationBarColor(Color.parseColor(color));
        }
    }

    /**
     * Adds thousands separators, so "1250000" becomes "1,250,000". An empty price stays empty.
     */
    public static String setFormatNumber(String number) {
        if (number.length() < 1)
            return number;
        // Locale.US keeps ',' separators and Latin digits on any device. "#,###" drops decimals,
        // so "1250.6" gives "1,251". Text that is not a number, such as noPriceString, throws
        // NumberFormatException.
        return new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(number));
    }
}
