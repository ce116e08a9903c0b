/*
 * Drives the address form through Robolectric against the shop server started by ShopCase. The
 * tests check that validation stops at the first problem without sending; that adding a billing
 * address stores it on the server and in the session and opens the next order step; and that
 * adding a shipping address stores only that address and closes. A last test opens the form from
 * the address list's edit button and checks that only the changed fields differ on the server.
 */
package onliner.ir.talebian.woocommerce.pageAddToCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import onliner.ir.talebian.woocommerce.R;
import onliner.ir.talebian.woocommerce.ShopCase;

public class ActivityAddAddressListTest extends ShopCase {

    private static ActivityAddAddressList open(Intent intent) {
        // setup() runs create, start and resume, so the form's views exist and are filled from the
        // intent.
        return Robolectric.buildActivity(ActivityAddAddressList.class, intent).setup().get();
    }

    private static Intent add(String type) {
        // PAGE_STATUS 0 together with TYPE "billing" or "shipping" opens an empty form for a new
        // address of that type.
        return new Intent().putExtra("PAGE_STATUS", 0).putExtra("TYPE", type);
    }

    private static TextView field(ActivityAddAddressList form, int id) {
        return form.findViewById(id);
    }

    /**
     * Family, phone, postal address, postal code and email are fixed; only name, mobile and city
     * vary between tests.
     */
    private static void fill(ActivityAddAddressList form, String name, String mobile, String city) {
        field(form, R.id.submit_address_name).setText(name);
        field(form, R.id.submit_address_family).setText("احمدی");
        field(form, R.id.submit_address_mobile).setText(mobile);
        field(form, R.id.submit_address_tel).setText("02188776655");
        field(form, R.id.submit_address_postal_address).setText("خیابان ولیعصر، پلاک ۱۰");
        field(form, R.id.submit_address_postal_code).setText("1415913111");
        field(form, R.id.submit_address_email).setText("reza@example.com");
        field(form, R.id.submit_address_city_name).setText(city);
    }

    private static void chooseProvince(ActivityAddAddressList form, int position) {
        ((Spinner) form.findViewById(R.id.submit_address_united_name)).setSelection(position);
        // The spinner's selection callback is posted to the main looper; idling delivers it before
        // the test submits.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reportsTheFirstProblemWithoutSending() {
        ActivityAddAddressList form = open(add("billing"));
        View submit = form.findViewById(R.id.finnish_your_buy_btn);

        submit.performClick();
        assertEquals("نام نباید خالی باشد", field(form, R.id.submit_address_name).getError().toString());
        assertNull(field(form, R.id.submit_address_family).getError());

        fill(form, "رضا", "0912345", "تهران");
        submit.performClick();
        assertEquals("شماره تلفن همراه باید کامل نوشته شود", field(form, R.id.submit_address_mobile).getError().toString());

        field(form, R.id.submit_address_mobile).setText("09123456789");
        submit.performClick();
        assertEquals("لطفا استان خود را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        // The progress bar staying hidden shows that no request was started.
        assertEquals(View.INVISIBLE, form.findViewById(R.id.progress_bar_submit_address).getVisibility());
    }

    @Test
    public void addingABillingAddressStoresItAndOpensTheNextStep() throws Exception {
        signIn(REZA);
        ActivityAddAddressList form = open(add("billing"));
        fill(form, "رضا", "09123456789", "تهران");
        // Position 1 is sent as the state code "THR" and saved as statePosition "1".
        chooseProvince(form, 1);

        form.findViewById(R.id.finnish_your_buy_btn).performClick();
        // The form finishes only after the server's reply, so the wait also covers the request.
        waitFor(form::isFinishing);

        Map<String, Object> billing = shop.address(REZA, "billing");
        assertEquals("رضا", billing.get("first_name"));
        assertEquals("THR", billing.get("state"));
        assertEquals("09123456789", billing.get("mobile"));
        assertEquals("تهران", pref("cityName"));
        assertEquals("1", pref("statePosition"));
        // userPhone holds the phone field's value, not the mobile field's.
        assertEquals("02188776655", pref("userPhone"));
        // A billing address leads on to ActivityInformation.
        assertEquals(ActivityInformation.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addingAShippingAddressStoresItAndCloses() throws Exception {
        signIn(REZA);
        ActivityAddAddressList form = open(add("shipping"));
        fill(form, "مینا", "09351112233", "شیراز");
        // Position 5 is sent as "FRS".
        chooseProvince(form, 5);

        form.findViewById(R.id.finnish_your_buy_btn).performClick();
        waitFor(form::isFinishing);

        assertEquals("FRS", shop.address(REZA, "shipping").get("state"));
        assertEquals("مینا", shop.address(REZA, "shipping").get("first_name"));
        // A shipping address leaves the billing address unset and starts no next screen.
        assertNull(shop.address(REZA, "billing"));
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void editingAnAddressFromTheListChangesItOnTheServer() throws Exception {
        signIn(SARA);
        // Builds the list screen's input from SARA's stored billing address, nested as {"status":
        // true, "data": {"addresses": {"billing": {...}}}}.
        JSONObject addresses = new JSONObject().put("billing", new JSONObject(shop.address(SARA, "billing")));
        String json = new JSONObject().put("status", true).put("data", new JSONObject().put("addresses", addresses)).toString();
        ActivityAddressList list = Robolectric.buildActivity(ActivityAddressList.class, new Intent().putExtra("json", json)).setup().get();
        row(list.findViewById(R.id.recycler_view_address), 0).findViewById(R.id.edit_address).performClick();
        // The edit button starts the form with an intent; opening that intent gives the form
        // prefilled from the row.
        ActivityAddAddressList form = open(shadowOf(list).getNextStartedActivity());

        field(form, R.id.submit_address_city_name).setText("کاشان");
        // Position 6 is sent as "ESF".
        chooseProvince(form, 6);
        form.findViewById(R.id.finnish_your_buy_btn).performClick();
        waitFor(form::isFinishing);

        Map<String, Object> billing = shop.address(SARA, "billing");
        assertEquals("کاشان", billing.get("city"));
        assertEquals("ESF", billing.get("state"));
        // Name and mobile were never touched, so their unchanged values show that the form was
        // prefilled and resent in full.
        assertEquals("سارا", billing.get("first_name"));
        assertEquals("09131234567", billing.get("mobile"));
    }
}
