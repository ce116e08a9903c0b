/*
 * Robolectric tests for the saved-address list screen. Each test builds ActivityAddressList from a
 * "json" extra shaped as status/data/addresses, holding any billing and shipping objects it is
 * given. It then clicks the rows' radio, edit and delete buttons, the toolbar icons or the
 * floating add button. It checks the started intents, the stored preferences, the add button's
 * visibility and, for delete, what the shop fixture still holds afterwards.
 */
package onliner.ir.talebian.woocommerce.pageAddToCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import onliner.ir.talebian.woocommerce.R;
import onliner.ir.talebian.woocommerce.ShopCase;
import onliner.ir.talebian.woocommerce.pageMain.ActivityMain;
import onliner.ir.talebian.woocommerce.pageProfile.ActivityProfilePager;

public class ActivityAddressListTest extends ShopCase {

    /**
     * Builds one address with a fixed last name, postcode, mobile and phone; city and street come
     * from the name, e.g. address("سارا", "ESF") gives city "شهر سارا" and street "خیابان سارا".
     * The state stays a code that the screen must show as a province name.
     */
    private static JSONObject address(String name, String state) throws Exception {
        return new JSONObject().put("first_name", name).put("last_name", "رضایی").put("state", state)
                .put("city", "شهر " + name).put("address_1", "خیابان " + name).put("postcode", "1234567890")
                .put("mobile", "09120000000").put("phone", "02100000000");
    }

    /**
     * putOpt skips a null value, so passing null leaves that address type out of "addresses"
     * instead of storing JSON null. setup() drives the activity through create, start and resume,
     * so the list is built before the controller is returned.
     */
    private static ActivityController<ActivityAddressList> start(Object billing, Object shipping) throws Exception {
        JSONObject addresses = new JSONObject().putOpt("billing", billing).putOpt("shipping", shipping);
        String json = new JSONObject().put("status", true).put("data", new JSONObject().put("addresses", addresses)).toString();
        return Robolectric.buildActivity(ActivityAddressList.class, new Intent().putExtra("json", json)).setup();
    }

    /**
     * Drops the controller; tests that need to pause and resume the activity call start instead.
     */
    private static ActivityAddressList open(Object billing, Object shipping) throws Exception {
        return start(billing, shipping).get();
    }

    /**
     * Assumes the id names a TextView inside the row; any other view type fails the cast.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsBillingThenShippingWithPersianProvinces() throws Exception {
        // Billing goes in first and shipping second, so the row asserts below fix the order as
        // billing at 0 and shipping at 1, with state codes turned into Persian province names.
        ActivityAddressList activity = open(address("سارا", "ESF"), address("مریم", "THR"));
        RecyclerView list = activity.findViewById(R.id.recycler_view_address);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("سارا رضایی", text(row(list, 0), R.id.tv_name));
        assertEquals("اصفهان", text(row(list, 0), R.id.tv_state));
        assertEquals("مریم رضایی", text(row(list, 1), R.id.tv_name));
        assertEquals("تهران", text(row(list, 1), R.id.tv_state));
        // With both types present there is nothing left to add, so the button must be hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.add_address_floating_button).getVisibility());
    }

    @Test
    public void addButtonOpensTheFormForTheMissingType() throws Exception {
        // Only billing is given, so the button must show and target the missing shipping type.
        ActivityAddressList activity = open(address("سارا", "GIL"), null);
        View add = activity.findViewById(R.id.add_address_floating_button);
        assertEquals(View.VISIBLE, add.getVisibility());

        add.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityAddAddressList.class.getName(), next.getComponent().getClassName());
        assertEquals("shipping", next.getStringExtra("TYPE"));
        // The default of -1 makes a missing extra fail here instead of reading as 0.
        assertEquals(0, next.getIntExtra("PAGE_STATUS", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shippingOnlyKeepsTheAddButtonForBillingOnEveryResume() throws Exception {
        ActivityController<ActivityAddressList> controller = start(null, address("مریم", "THR"));
        // A second onResume must not lose the add button or switch the type it targets.
        controller.pause().resume();
        View add = controller.get().findViewById(R.id.add_address_floating_button);
        assertEquals(View.VISIBLE, add.getVisibility());

        add.performClick();

        assertEquals("billing", shadowOf(controller.get()).getNextStartedActivity().getStringExtra("TYPE"));
    }

    @Test
    public void choosingAnAddressStoresItAndClosesTheList() throws Exception {
        ActivityAddressList activity = open(address("سارا", "ESF"), address("مریم", "THR"));

        // Row 1 is the shipping address; choosing it should store its position "1" and set
        // "addressValue" before the list finishes.
        row(activity.findViewById(R.id.recycler_view_address), 1).findViewById(R.id.radio_button).performClick();

        assertEquals("1", pref("checkedAddress"));
        assertEquals("true", pref("addressValue"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editIconOpensThePrefilledForm() throws Exception {
        ActivityAddressList activity = open(address("سارا", "ESF"), null);
        row(activity.findViewById(R.id.recycler_view_address), 0).findViewById(R.id.edit_address).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals("billing", edit.getStringExtra("TYPE"));

        // Feeds the edit intent straight into the form, so this checks that the intent carries the
        // row's fields and that the form fills its inputs from them.
        ActivityAddAddressList form = Robolectric.buildActivity(ActivityAddAddressList.class, edit).setup().get();

        assertEquals("سارا", ((TextView) form.findViewById(R.id.submit_address_name)).getText().toString());
        assertEquals("شهر سارا", ((TextView) form.findViewById(R.id.submit_address_city_name)).getText().toString());
        assertEquals("خیابان سارا", ((TextView) form.findViewById(R.id.submit_address_postal_address)).getText().toString());
        assertEquals("09120000000", ((TextView) form.findViewById(R.id.submit_address_mobile)).getText().toString());
    }

    @Test
    public void toolbarIconsOpenMainAndProfile() throws Exception {
        ActivityAddressList activity = open(null, null);

        activity.findViewById(R.id.toolbar_ic_home).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), home.getComponent().getClassName());
        // Masking keeps only the CLEAR_TOP bit, so other flags on the intent do not affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(home.getBooleanExtra("EXIT", false));

        activity.findViewById(R.id.toolbar_ic_person).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityProfilePager.class.getName(), profile.getComponent().getClassName());
        assertEquals("FragmentPanelKarbari", profile.getStringExtra("currentFragment"));
    }

    @Test
    public void deleteAsksFirstThenDropsTheAddressOnTheServer() throws Exception {
        // Delete goes to the server with the signed-in user, so the address row is built from the
        // fixture's stored billing map instead of address().
        signIn(SARA);
        Map<String, Object> billing = shop.address(SARA, "billing");
        ActivityAddressList activity = open(new JSONObject(billing), null);
        View delete = row(activity.findViewById(R.id.recycler_view_address), 0).findViewById(R.id.delete_address);

        delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The cancel button should send nothing; the short sleep leaves room for a stray request
        // before checking the address still exists.
        Thread.sleep(200);
        assertNotNull(shop.address(SARA, "billing"));

        delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls until the success toast appears, and only then checks that the fixture no longer
        // has the billing address and the "sendTypePosition" preference reads empty.
        waitFor(() -> "آدرس با موفقیت حذف شد".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shop.address(SARA, "billing"));
        assertEquals("", pref("sendTypePosition"));
    }
}
