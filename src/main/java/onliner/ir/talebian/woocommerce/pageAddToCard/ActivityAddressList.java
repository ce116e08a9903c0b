/*
 * Shows a user's saved delivery addresses in a list and offers a button for adding another one.
 * onCreate styles the screen, wires the toolbar buttons and keeps the launching intent's extras.
 * onResume then passes the "json" extra to ShowAddress, which turns its billing and shipping
 * objects into AddressDataModel rows for an AddressAdapter. ShowAddress also writes the number of
 * addresses it found to Session and sets the type field, and onResume reads both afterwards: the
 * count decides whether the add button shows, and the type is handed on when that button opens
 * ActivityAddAddressList. The parse must therefore run before the button logic, and the order
 * inside onResume keeps that.
 */
package onliner.ir.talebian.woocommerce.pageAddToCard;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import onliner.ir.talebian.woocommerce.General;
import onliner.ir.talebian.woocommerce.R;
import onliner.ir.talebian.woocommerce.fonts.TypeFaceUtil;
import onliner.ir.talebian.woocommerce.pageAddToCard.recyclerAddress.AddressAdapter;
import onliner.ir.talebian.woocommerce.pageAddToCard.recyclerAddress.AddressDataModel;
import onliner.ir.talebian.woocommerce.pageMain.ActivityMain;
import onliner.ir.talebian.woocommerce.pageProfile.ActivityProfilePager;
import onliner.ir.talebian.woocommerce.widget.sharedprefrence.Session;

import org.json.JSONObject;

/**
 * ShowAddress is public and touches views through findViewById and setAdapter, so any caller other
 * than onResume must also invoke it on the UI thread.
 */
public class ActivityAddressList extends AppCompatActivity {

    private TextView toolbarTitle;
    private Toolbar mToolbar;
    private RecyclerView recyclerView;
    private AddressAdapter mAdapter;
    /**
     * Shown when the stored count is "1" and hidden when it is "2"; for any other stored value its
     * visibility is left as the layout or an earlier check set it.
     */
    private ImageView add_address_floating_button;
    /**
     * Preference wrapper that supplies the toolbar, status bar and navigation colours, and carries
     * the address count that ShowAddress writes and both visibility checks read.
     */
    private Session session;
    /**
     * Backing list for the adapter, created once and then cleared and refilled on each ShowAddress
     * run. It holds at most two rows, with billing first when both exist.
     */
    private List<AddressDataModel> dataModelList = new ArrayList<>();
    /**
     * Scratch row shared by both parsing passes; each pass assigns a fresh object before filling
     * it, so rows already added to the list are not altered by the next pass.
     */
    private AddressDataModel dataRow;
    /**
     * Address kind handed to ActivityAddAddressList. It starts empty, and each pass that finds an
     * address sets it to the opposite kind: billing only leaves "shipping", and any result with
     * shipping present ends as "billing" because that pass runs last.
     */
    private String type = "";
    /**
     * Extras of the launching intent, read once in onCreate; null when the intent carried none, in
     * which case the lookup in onResume throws and is caught there.
     */
    private Bundle bundle;


    /**
     * Sets up the font, locale, layout, toolbar actions and colours, but does not load any
     * addresses. Loading happens in onResume, which runs after this and again each time the screen
     * returns to the foreground.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called with the application context, the name "SERIF" and a bundled font path, before
        // setContentView inflates the layout.
        TypeFaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/IRANsanslight.ttf");
        // Forces the English locale on the JVM default and on the base context's resources before
        // inflation; any failure is swallowed and the device locale stays in effect.
        try {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        } catch (Exception e) {}
        setContentView(R.layout.activity_address_list);
        session = new Session(getApplicationContext());
        // Kept for onResume, which parses the "json" extra from it on every resume.
        bundle = getIntent().getExtras();
        mToolbar = findViewById(R.id.toolbar);
        // The title view is looked up inside the toolbar rather than the activity root, because it
        // is a custom view within the toolbar layout.
        toolbarTitle = mToolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("لیست آدرس های تحویل گیرنده");
        setSupportActionBar(mToolbar);
        // Valid only after setSupportActionBar above has made the toolbar the action bar; called
        // earlier, getSupportActionBar would return null.
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The back arrow goes through onBackPressed, so it behaves exactly like the system back
        // key.
        mToolbar.findViewById(R.id.toolbar_ic_arrow_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mToolbar.findViewById(R.id.toolbar_ic_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click listener already runs on the UI thread, so runOnUiThread executes the
                // pulse at once; the animation then plays on the icon while the new activity is
                // being started.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        YoYo.with(Techniques.Pulse).duration(200).repeat(1).playOn(mToolbar.findViewById(R.id.toolbar_ic_home));
                    }
                });
                Intent intent = new Intent(getApplicationContext(), ActivityMain.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if ActivityMain is already in the task, every
                // activity above it, this one included, is finished instead of a new ActivityMain
                // being stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // This screen sets the EXIT extra but never reads it itself.
                intent.putExtra("EXIT", true);
                startActivity(intent);
            }
        });
        mToolbar.findViewById(R.id.toolbar_ic_person).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        YoYo.with(Techniques.Pulse).duration(200).repeat(1).playOn(mToolbar.findViewById(R.id.toolbar_ic_person));
                    }
                });
                // Built from the static General.context rather than this activity, with
                // FragmentPanelKarbari passed as the currentFragment extra.
                Intent intent = new Intent(General.context, ActivityProfilePager.class);
                intent.putExtra("currentFragment", "FragmentPanelKarbari");
                startActivity(intent);
            }
        });
        // The stored colours lack the leading '#', which is prefixed here. A malformed value makes
        // Color.parseColor throw, and since all three calls share one try, a failure skips the
        // later calls and leaves their default colours in place.
        try {
            mToolbar.setBackgroundColor(Color.parseColor("#" + session.getToolbarBg()));
            General.changeStatusBarColor("#" + session.getStatusBarBg(), getWindow());
            General.setNavigationColor("#" + session.getNavigationBg(), getWindow());
        } catch (Exception e) {
        }
        add_address_floating_button = findViewById(R.id.add_address_floating_button);
        // Same count check as in onResume, but here it reflects the value stored on an earlier
        // visit, because this visit's addresses are not parsed until onResume. Any exception from
        // the session read is ignored.
        try {
            if (session.getNumOfAddress().equals("1"))
                add_address_floating_button.setVisibility(View.VISIBLE);
            else if (session.getNumOfAddress().equals("2"))
                add_address_floating_button.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    /**
     * Expects the shape {status, data: {addresses: {billing?, shipping?}}}; when status is false
     * nothing changes. A JSONException from any required key drops the rest of the method
     * silently. The list keeps only the rows built so far, and if the failure comes before the
     * end, the adapter is never attached.
     */
    public void ShowAddress(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getBoolean throws if status is missing or not a boolean, and the outer catch then
            // skips everything, leaving the list and adapter untouched.
            if (jsonObject.getBoolean("status")) {
                JSONObject response_data = jsonObject.getJSONObject("data");
                JSONObject addresses = response_data.getJSONObject("addresses");
                // Cleared before refilling so repeated resumes do not duplicate rows. The session
                // count is not reset here, so when neither key is present it keeps its earlier
                // value.
                dataModelList.clear();
                // Two fixed passes: i == 0 reads billing and i == 1 reads shipping, which is why
                // billing always comes first in the list when both exist.
                for (int i = 0; i < 2; i++) {
                    if (i == 0) {
                        if (addresses.has("billing")) {
                            // Billing found, so the kind offered for a new address becomes
                            // shipping; the shipping pass may still overwrite it.
                            type = "shipping";
                            JSONObject addressObject = addresses.getJSONObject("billing");
                            dataRow = new AddressDataModel();
                            dataRow.setName(addressObject.getString("first_name"));
                            dataRow.setFamily(addressObject.getString("last_name"));
                            // Company is optional: when absent, getString throws, the row's
                            // company is simply left unset, and parsing continues.
                            try {
                                dataRow.setCompany(addressObject.getString("company"));
                            } catch (Exception e) {
                            }
                            // Two-step lookup: the code string is first mapped to an index from 0
                            // to 29, then the index to a display name. Example: "ESF" gives 4,
                            // which picks the name under case 4; a code not listed leaves -1 and
                            // falls to the default name.
                            int state = -1;
                            // A missing state key throws here and aborts the whole parse, unlike
                            // company and the billing email, which are optional.
                            switch (addressObject.getString("state")) {
                                case "GIL":
                                    state = 0;
                                    break;
                                case "EAZ":
                                    state = 1;
                                    break;
                                case "KHZ":
                                    state = 2;
                                    break;
                                case "FRS":
                                    state = 3;
                                    break;
                                case "ESF":
                                    state = 4;
                                    break;
                                case "RKH":
                                    state = 5;
                                    break;
                                case "GZN":
                                    state = 6;
                                    break;
                                case "SMN":
                                    state = 7;
                                    break;
                                case "QHM":
                                    state = 8;
                                    break;
                                case "MKZ":
                                    state = 9;
                                    break;
                                case "ZJN":
                                    state = 10;
                                    break;
                                case "MZN":
                                    state = 11;
                                    break;
                                case "GLS":
                                    state = 12;
                                    break;
                                case "ADL":
                                    state = 13;
                                    break;
                                case "WAZ":
                                    state = 14;
                                    break;
                                case "HDN":
                                    state = 15;
                                    break;
                                case "KRD":
                                    state = 16;
                                    break;
                                case "KRH":
                                    state = 17;
                                    break;
                                case "LRS":
                                    state = 18;
                                    break;
                                case "BHR":
                                    state = 19;
                                    break;
                                case "KRN":
                                    state = 20;
                                    break;
                                case "HRZ":
                                    state = 21;
                                    break;
                                case "CHB":
                                    state = 22;
                                    break;
                                case "YZD":
                                    state = 23;
                                    break;
                                case "SBN":
                                    state = 24;
                                    break;
                                case "ILM":
                                    state = 25;
                                    break;
                                case "KBD":
                                    state = 26;
                                    break;
                                case "NKH":
                                    state = 27;
                                    break;
                                case "SKH":
                                    state = 28;
                                    break;
                                case "ABZ":
                                    state = 29;
                                    break;
                            }
                            switch (state) {
                                case 0:
                                    dataRow.setState("گیلان");
                                    break;
                                case 1:
                                    dataRow.setState("آذربایجان شرقی");
                                    break;
                                case 2:
                                    dataRow.setState("خوزستان");
                                    break;
                                case 3:
                                    dataRow.setState("فارس");
                                    break;
                                case 4:
                                    dataRow.setState("اصفهان");
                                    break;
                                case 5:
                                    dataRow.setState("خراسان رضوی");
                                    break;
                                case 6:
                                    dataRow.setState("قزوین");
                                    break;
                                case 7:
                                    dataRow.setState("سمنان");
                                    break;
                                case 8:
                                    dataRow.setState("قم");
                                    break;
                                case 9:
                                    dataRow.setState("مرکزی");
                                    break;
                                case 10:
                                    dataRow.setState("زنجان");
                                    break;
                                case 11:
                                    dataRow.setState("مازندران");
                                    break;
                                case 12:
                                    dataRow.setState("گلستان");
                                    break;
                                case 13:
                                    dataRow.setState("اردبیل");
                                    break;
                                case 14:
                                    dataRow.setState("آذربایجان غربی");
                                    break;
                                case 15:
                                    dataRow.setState("همدان");
                                    break;
                                case 16:
                                    dataRow.setState("کردستان");
                                    break;
                                case 17:
                                    dataRow.setState("کرمانشاه");
                                    break;
                                case 18:
                                    dataRow.setState("لرستان");
                                    break;
                                case 19:
                                    dataRow.setState("بوشهر");
                                    break;
                                case 20:
                                    dataRow.setState("کرمان");
                                    break;
                                case 21:
                                    dataRow.setState("هرمزگان");
                                    break;
                                case 22:
                                    dataRow.setState("چهارمحال بختیاری");
                                    break;
                                case 23:
                                    dataRow.setState("یزد");
                                    break;
                                case 24:
                                    dataRow.setState("سیستان و بلوچستان");
                                    break;
                                case 25:
                                    dataRow.setState("ایلام");
                                    break;
                                case 26:
                                    dataRow.setState("کهگیلویه و بویراحمد");
                                    break;
                                case 27:
                                    dataRow.setState("خراسان شمالی");
                                    break;
                                case 28:
                                    dataRow.setState("خراسان جنوبی");
                                    break;
                                case 29:
                                    dataRow.setState("البرز");
                                    break;
                                // Reached for -1, that is, for any state code not matched in the
                                // first switch.
                                default:
                                    dataRow.setState("تهران");
                            }
                            // These five fields are required. A missing key throws JSONException,
                            // and the outer catch abandons this row, the shipping pass and the
                            // adapter setup.
                            dataRow.setCity(addressObject.getString("city"));
                            dataRow.setAddress(addressObject.getString("address_1"));
                            dataRow.setPostalCode(addressObject.getString("postcode"));
                            dataRow.setMobile(addressObject.getString("mobile"));
                            dataRow.setTel(addressObject.getString("phone"));
                            // Email is optional for billing and becomes an empty string when
                            // absent.
                            try {
                                dataRow.setEmail(addressObject.getString("email"));
                            } catch (Exception e) {
                                dataRow.setEmail("");
                            }
                            // Tags the row with the key it was read from, whereas the type field
                            // above holds the opposite kind.
                            dataRow.setAddressType("billing");

                            dataModelList.add(dataRow);
                            // This records that one address exists. The shipping pass below
                            // raises it to two when it finds a shipping entry too.
                            session.setNumOfAddress("1");
                        }
                    } else if (i == 1) {
                        // Runs even when billing was absent, in which case this becomes the only
                        // row and the stored count is "1".
                        if (addresses.has("shipping")) {
                            // Shipping found, so the kind offered for a new address is billing;
                            // being the last pass, this overrides the value set in the billing
                            // pass.
                            type = "billing";
                            JSONObject addressObject = addresses.getJSONObject("shipping");
                            dataRow = new AddressDataModel();
                            dataRow.setName(addressObject.getString("first_name"));
                            dataRow.setFamily(addressObject.getString("last_name"));
                            try {
                                dataRow.setCompany(addressObject.getString("company"));
                            } catch (Exception e) {
                            }
                            // Same code-to-index-to-name mapping as the billing pass; any change
                            // to one table needs the same change in the other.
                            int state = -1;
                            switch (addressObject.getString("state")) {
                                case "GIL":
                                    state = 0;
                                    break;
                                case "EAZ":
                                    state = 1;
                                    break;
                                case "KHZ":
                                    state = 2;
                                    break;
                                case "FRS":
                                    state = 3;
                                    break;
                                case "ESF":
                                    state = 4;
                                    break;
                                case "RKH":
                                    state = 5;
                                    break;
                                case "GZN":
                                    state = 6;
                                    break;
                                case "SMN":
                                    state = 7;
                                    break;
                                case "QHM":
                                    state = 8;
                                    break;
                                case "MKZ":
                                    state = 9;
                                    break;
                                case "ZJN":
                                    state = 10;
                                    break;
                                case "MZN":
                                    state = 11;
                                    break;
                                case "GLS":
                                    state = 12;
                                    break;
                                case "ADL":
                                    state = 13;
                                    break;
                                case "WAZ":
                                    state = 14;
                                    break;
                                case "HDN":
                                    state = 15;
                                    break;
                                case "KRD":
                                    state = 16;
                                    break;
                                case "KRH":
                                    state = 17;
                                    break;
                                case "LRS":
                                    state = 18;
                                    break;
                                case "BHR":
                                    state = 19;
                                    break;
                                case "KRN":
                                    state = 20;
                                    break;
                                case "HRZ":
                                    state = 21;
                                    break;
                                case "CHB":
                                    state = 22;
                                    break;
                                case "YZD":
                                    state = 23;
                                    break;
                                case "SBN":
                                    state = 24;
                                    break;
                                case "ILM":
                                    state = 25;
                                    break;
                                case "KBD":
                                    state = 26;
                                    break;
                                case "NKH":
                                    state = 27;
                                    break;
                                case "SKH":
                                    state = 28;
                                    break;
                                case "ABZ":
                                    state = 29;
                                    break;
                            }
                            switch (state) {
                                case 0:
                                    dataRow.setState("گیلان");
                                    break;
                                case 1:
                                    dataRow.setState("آذربایجان شرقی");
                                    break;
                                case 2:
                                    dataRow.setState("خوزستان");
                                    break;
                                case 3:
                                    dataRow.setState("فارس");
                                    break;
                                case 4:
                                    dataRow.setState("اصفهان");
                                    break;
                                case 5:
                                    dataRow.setState("خراسان رضوی");
                                    break;
                                case 6:
                                    dataRow.setState("قزوین");
                                    break;
                                case 7:
                                    dataRow.setState("سمنان");
                                    break;
                                case 8:
                                    dataRow.setState("قم");
                                    break;
                                case 9:
                                    dataRow.setState("مرکزی");
                                    break;
                                case 10:
                                    dataRow.setState("زنجان");
                                    break;
                                case 11:
                                    dataRow.setState("مازندران");
                                    break;
                                case 12:
                                    dataRow.setState("گلستان");
                                    break;
                                case 13:
                                    dataRow.setState("اردبیل");
                                    break;
                                case 14:
                                    dataRow.setState("آذربایجان غربی");
                                    break;
                                case 15:
                                    dataRow.setState("همدان");
                                    break;
                                case 16:
                                    dataRow.setState("کردستان");
                                    break;
                                case 17:
                                    dataRow.setState("کرمانشاه");
                                    break;
                                case 18:
                                    dataRow.setState("لرستان");
                                    break;
                                case 19:
                                    dataRow.setState("بوشهر");
                                    break;
                                case 20:
                                    dataRow.setState("کرمان");
                                    break;
                                case 21:
                                    dataRow.setState("هرمزگان");
                                    break;
                                case 22:
                                    dataRow.setState("چهارمحال بختیاری");
                                    break;
                                case 23:
                                    dataRow.setState("یزد");
                                    break;
                                case 24:
                                    dataRow.setState("سیستان و بلوچستان");
                                    break;
                                case 25:
                                    dataRow.setState("ایلام");
                                    break;
                                case 26:
                                    dataRow.setState("کهگیلویه و بویراحمد");
                                    break;
                                case 27:
                                    dataRow.setState("خراسان شمالی");
                                    break;
                                case 28:
                                    dataRow.setState("خراسان جنوبی");
                                    break;
                                case 29:
                                    dataRow.setState("البرز");
                                    break;
                                default:
                                    dataRow.setState("تهران");
                            }
                            // Same required fields as billing: a missing one aborts before this
                            // row is added or the count is updated.
                            dataRow.setCity(addressObject.getString("city"));
                            dataRow.setAddress(addressObject.getString("address_1"));
                            dataRow.setPostalCode(addressObject.getString("postcode"));
                            dataRow.setMobile(addressObject.getString("mobile"));
                            dataRow.setTel(addressObject.getString("phone"));
                            // Shipping rows never carry an email, even when the JSON contains one.
                            dataRow.setEmail("");
                            dataRow.setAddressType("shipping");
                            dataModelList.add(dataRow);

                            // The count is the entries read so far: billing, if present, and this
                            // one.
                            session.setNumOfAddress("" + dataModelList.size());
                        }
                    }
                }
                // The adapter and layout manager are created fresh on every successful parse, each
                // time wrapping the same dataModelList instance.
                recyclerView = findViewById(R.id.recycler_view_address);
                mAdapter = new AddressAdapter(ActivityAddressList.this, dataModelList);
                recyclerView.setAdapter(mAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(ActivityAddressList.this));
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only defers to the default behaviour, which finishes this activity; the toolbar back arrow
     * ends up here too.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Reparses the same extras each time the screen resumes, then applies the count that the parse
     * just stored. Reading the count before ShowAddress would use the value from the previous
     * visit.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A null bundle throws here and is logged. A missing json extra reaches ShowAddress as
        // null and is swallowed there. Either way, the button logic below still runs with the
        // count stored earlier.
        try {
            ShowAddress(bundle.getString("json"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: billing only stores "1" and shows the button; billing plus shipping stores "2"
        // and hides it; shipping only stores "1" and shows it. Any other value leaves the
        // visibility unchanged.
        if (session.getNumOfAddress().equals("1"))
            add_address_floating_button.setVisibility(View.VISIBLE);
        else if (session.getNumOfAddress().equals("2"))
            add_address_floating_button.setVisibility(View.GONE);
        // Re-attached on every resume. It reads type only when clicked, so it uses the value from
        // the latest parse.
        add_address_floating_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityAddressList.this, ActivityAddAddressList.class);
                intent.putExtra("PAGE_STATUS", 0);
                // TYPE is the type field: "shipping" or "billing" after a parse that found an
                // address, otherwise the initial empty string.
                intent.putExtra("TYPE", "" + type);
                startActivity(intent);
                // finish() removes this list from the back stack, so leaving the add screen does
                // not return to this instance.
                finish();
            }
        });
    }
}
