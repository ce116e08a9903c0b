/*
 * Collects a billing or shipping address from a form and sends it to the shop server, either as a
 * new address or as an edit of an existing one. onCreate fills the form from intent extras in edit
 * mode and builds a state spinner from JSON kept in Session. The spinner listener writes
 * stateValue and statePosition, which the submit handler and the upload task read later. On submit
 * the fields are checked in a fixed order, and a runInsertAndUpdateAddress task posts them with
 * action edit_address. A successful reply is saved into Session, and then the activity either
 * opens ActivityInformation (billing) or just finishes (shipping).
 */
package onliner.ir.talebian.woocommerce.pageAddToCard;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import onliner.ir.talebian.woocommerce.General;
import onliner.ir.talebian.woocommerce.R;
import onliner.ir.talebian.woocommerce.fonts.TypeFaceUtil;
import onliner.ir.talebian.woocommerce.pageMain.ActivityMain;
import onliner.ir.talebian.woocommerce.pageProfile.ActivityProfilePager;
import onliner.ir.talebian.woocommerce.widget.sharedprefrence.Session;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityAddAddressList extends AppCompatActivity {


    private Bundle bundle;
    private Session session;


    private ProgressBar progress_bar_submit_address;
    private LinearLayout layout_button_submit_address;


    private RelativeLayout buttonSubmitForm;
    /**
     * Text inputs filled by onCreate in edit mode and read by the submit handler when it builds
     * the upload task.
     */
    private AutoCompleteTextView name, family, company, postalAddress, postalCode, email, telNumber, mobileNumber;
    private Spinner unitedName, submit_address_united_name;
    private AutoCompleteTextView cityName;
    /**
     * stateValue holds the English state name sent to the server, or "" when the placeholder row
     * is selected.
     */
    private String cityValue, stateValue = "";
    private int cityPosition, statePosition;
    /**
     * Parallel lists for the state spinner, where index 0 is a placeholder in both and index i of
     * one matches index i of the other.
     */
    private ArrayList<String> STATES_FA = new ArrayList<>();
    private ArrayList<String> STATES_EN = new ArrayList<>();
    private Toolbar mToolbar;
    private TextView toolbarTitle;

    public static boolean isEmailValid(String email) {
        boolean isValid = false;

        String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        CharSequence inputStr = email;

        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TypeFaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/IRANsanslight.ttf");
        // Forces the "en" locale on the base context's resources before setContentView, so the
        // layout inflates with that configuration. Locale.setDefault also changes the default for
        // the whole process. Any failure is ignored and the current locale is kept.
        try {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        } catch (Exception e) {
        }
        setContentView(R.layout.activity_add_address);

        session = new Session(getApplicationContext());
        cityValue = session.getCityName();
        // Extras carry PAGE_STATUS (0 to add, 1 to edit), TYPE ("billing" or "shipping") and, when
        // editing, the current field values.
        bundle = getIntent().getExtras();
//        ------------------------------------------------------------
//        ---------------------------------------Toolbar--------------
        progress_bar_submit_address = findViewById(R.id.progress_bar_submit_address);
        layout_button_submit_address = findViewById(R.id.layout_button_submit_address);
        mToolbar = findViewById(R.id.toolbar);
        toolbarTitle = mToolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("     افزودن آدرس جدید     ");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mToolbar.findViewById(R.id.toolbar_ic_arrow_back).setVisibility(View.GONE);
        // Plays a short pulse on the home icon and returns to ActivityMain with an EXIT extra.
        mToolbar.findViewById(R.id.toolbar_ic_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        YoYo.with(Techniques.Pulse).duration(200).repeat(1).playOn(mToolbar.findViewById(R.id.toolbar_ic_home));
                    }
                });
                Intent intent = new Intent(getApplicationContext(), ActivityMain.class);
                // Clears the activities above ActivityMain from the back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("EXIT", true);
                startActivity(intent);
            }
        });
        // Plays a pulse on the person icon and opens ActivityProfilePager on the
        // "FragmentPanelKarbari" page.
        mToolbar.findViewById(R.id.toolbar_ic_person).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        YoYo.with(Techniques.Pulse).duration(200).repeat(1).playOn(mToolbar.findViewById(R.id.toolbar_ic_person));
                    }
                });
                Intent intent = new Intent(General.context, ActivityProfilePager.class);
                intent.putExtra("currentFragment", "FragmentPanelKarbari");
                ActivityAddAddressList.this.startActivity(intent);
            }
        });
        // Session stores colours as hex digits without the leading '#'. If parsing fails, the
        // exception is swallowed and the default theme colours stay.
        try {
            mToolbar.setBackgroundColor(Color.parseColor("#" + session.getToolbarBg()));
            General.changeStatusBarColor("#" + session.getStatusBarBg(), getWindow());
            General.setNavigationColor("#" + session.getNavigationBg(), getWindow());
        } catch (Exception e) {
        }
//        ------------------------------------------------------------
//        ---------------------------------------Toolbar--------------

        buttonSubmitForm = findViewById(R.id.finnish_your_buy_btn);
        name = findViewById(R.id.submit_address_name);
        name.requestFocus();
        family = findViewById(R.id.submit_address_family);
        mobileNumber = findViewById(R.id.submit_address_mobile);
        telNumber = findViewById(R.id.submit_address_tel);
        unitedName = findViewById(R.id.submit_address_united_name);
        cityName = findViewById(R.id.submit_address_city_name);
        postalCode = findViewById(R.id.submit_address_postal_code);
        postalAddress = findViewById(R.id.submit_address_postal_address);
        email = findViewById(R.id.submit_address_email);
        company = findViewById(R.id.submit_address_company);
        family.clearFocus();

//        -------------------set existing address------------------------
        try {
            // Bundle.getInt returns 0 for a missing key, so a missing PAGE_STATUS is treated as
            // add mode. Only status 1 prefills the fields.
            if (bundle.getInt("PAGE_STATUS") != 0) {//Page Status 1=> Edit an existing address
                if (bundle.getInt("PAGE_STATUS") == 1) {
                    name.setText(bundle.getString("NAME"));
                    family.setText(bundle.getString("FAMILY"));
                    // Has its own try block so that a failure on company cannot skip the fields
                    // set after it.
                    try {
                        company.setText(bundle.getString("COMPANY"));
                    } catch (Exception e) {
                    }
                    mobileNumber.setText(bundle.getString("MOBILE"));
                    telNumber.setText(bundle.getString("PHONE"));
                    postalCode.setText(bundle.getString("POSTCODE"));
                    postalAddress.setText(bundle.getString("ADDRESS"));
                    email.setText(bundle.getString("EMAIL"));
                    cityName.setText(bundle.getString("CITY"));
                }
            }
        } catch (Exception ignored) {
        }
//        -----------------------------------------States------------------
        try {
            // session.getStates() must be a JSON array of objects with "fa" and "EN" keys. If the
            // parse fails before the lists are cleared, both lists stay empty, and submit later
            // refuses with the choose-state toast because the size is below 2.
            JSONArray array = new JSONArray(session.getStates());
            STATES_FA.clear();
            STATES_EN.clear();
            // The placeholder pair goes in first so that a spinner position indexes both lists
            // directly.
            STATES_FA.add("انتخاب استان ...");
            STATES_EN.add("Selected State...");
            for (int i = 0; i < array.length(); i++) {
                JSONObject stateObject = array.getJSONObject(i);
                STATES_FA.add(stateObject.getString("fa"));
                STATES_EN.add(stateObject.getString("EN"));
            }
            try {
                // Starts out as the placeholder's Persian text. The listener below replaces it
                // with "" whenever position 0 is selected, and that empty value is what submit
                // treats as no state chosen.
                stateValue = "" + STATES_FA.get(0);
                statePosition = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayAdapter<String> adapterV = new ArrayAdapter<>(this, R.layout.row_item_spinner_add_to_card, STATES_FA);
        adapterV.setDropDownViewResource(R.layout.row_item_spinner_add_to_card);
        unitedName.setAdapter(adapterV);
        try {
            unitedName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        stateValue = "";
                    } else {
                        stateValue = "" + STATES_EN.get(position);
                    }
                    statePosition = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch (Exception ignored) {
        }
        try {
            // Edit mode restores the state from the position Session saved after the last
            // successful upload, not from the extras. setSelection also fires the listener above,
            // which updates stateValue. A missing or non-numeric position is ignored.
            if (bundle.getInt("PAGE_STATUS") == 1) {
                unitedName.setSelection(Integer.parseInt(session.getStatePosition()), true);
            }
        } catch (Exception ignored) {
        }
//        -----------------------------------------States------------------
        buttonSubmitForm.setOnClickListener(new View.OnClickListener() {
            // Checks run in a fixed order: name, family, mobile and postal address must be
            // non-empty, then mobile needs at least 11 characters, then a real state, then a city.
            // Only the first failing check shows an error or toast. For example, "0912345678" has
            // 10 characters and is rejected. Postal code, email, phone and company are sent as
            // typed, even when empty.
            public void onClick(View v) {
                if (name.getText().toString().equals("")) {
                    name.setError("نام نباید خالی باشد");
                    name.requestFocus();
                } else if (family.getText().toString().equals("")) {
                    family.setError("نام خانوادگی نباید خالی باشد");
                    family.requestFocus();
                } else if (mobileNumber.getText().toString().equals("")) {
                    mobileNumber.setError("شماره تلفن همراه نباید خالی باشد");
                    mobileNumber.requestFocus();
                } else if (postalAddress.getText().toString().equals("")) {
                    postalAddress.setError("نشانی پستی نباید خالی باشد");
                    postalAddress.requestFocus();
                } else {
                    if (mobileNumber.getText().toString().length() < 11) {
                        mobileNumber.setError("شماره تلفن همراه باید کامل نوشته شود");
                        mobileNumber.requestFocus();
                    } else if (STATES_FA.size() >= 2 && !stateValue.equals("")) {
                        if (cityName.getText().toString().length() < 1) {
                            Toast.makeText(ActivityAddAddressList.this, "لطفا شهر خود را انتخاب کنید", Toast.LENGTH_SHORT).show();
                        } else {
                            // The add and edit branches build identical tasks, and the server
                            // tells them apart only by its own data, since the action is always
                            // edit_address. TYPE selects the address kind. Any TYPE other than
                            // billing or shipping sends nothing.
                            if (bundle.getInt("PAGE_STATUS") == 0) {/*****Add Page=> Insert address*****/
                                if (bundle.getString("TYPE").equals("billing")) {
                                    new runInsertAndUpdateAddress(
                                            "billing", "active",
                                            "" + name.getText(),
                                            "" + family.getText(),
                                            "" + company.getText(),
                                            "" + postalAddress.getText(),
                                            "" + cityName.getText().toString(),
                                            "" + stateValue,
                                            "" + postalCode.getText(),
                                            "" + email.getText(),
                                            "" + telNumber.getText(),
                                            "" + mobileNumber.getText()
                                    ).execute();
                                    // Records the chosen address kind in Session: "0" for billing
                                    // and "1" for shipping.
                                    session.setCheckedAddress("0");
                                } else if (bundle.getString("TYPE").equals("shipping")) {
                                    new runInsertAndUpdateAddress(
                                            "shipping", "active",
                                            "" + name.getText(),
                                            "" + family.getText(),
                                            "" + company.getText(),
                                            "" + postalAddress.getText(),
                                            "" + cityName.getText().toString(),
                                            "" + stateValue,
                                            "" + postalCode.getText(),
                                            "" + email.getText(),
                                            "" + telNumber.getText(),
                                            "" + mobileNumber.getText()
                                    ).execute();
                                    session.setCheckedAddress("1");
                                }
                            } else if (bundle.getInt("PAGE_STATUS") == 1) {/****Edit Page=> Update address*****/
                                if (bundle.getString("TYPE").equals("billing")) {
                                    new runInsertAndUpdateAddress(
                                            "billing", "active",
                                            "" + name.getText(),
                                            "" + family.getText(),
                                            "" + company.getText(),
                                            "" + postalAddress.getText(),
                                            "" + cityName.getText().toString(),
                                            "" + stateValue,
                                            "" + postalCode.getText(),
                                            "" + email.getText(),
                                            "" + telNumber.getText(),
                                            "" + mobileNumber.getText()
                                    ).execute();
                                    session.setCheckedAddress("0");
                                } else if (bundle.getString("TYPE").equals("shipping")) {
                                    new runInsertAndUpdateAddress(
                                            "shipping", "active",
                                            "" + name.getText(),
                                            "" + family.getText(),
                                            "" + company.getText(),
                                            "" + postalAddress.getText(),
                                            "" + cityName.getText().toString(),
                                            "" + stateValue,
                                            "" + postalCode.getText(),
                                            "" + email.getText(),
                                            "" + telNumber.getText(),
                                            "" + mobileNumber.getText()
                                    ).execute();
                                    session.setCheckedAddress("1");
                                }
                            }
                        }
                    } else {
                        Toast.makeText(ActivityAddAddressList.this, "لطفا استان خود را انتخاب کنید", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }//end of onCreate

    /**
     * Shows a long-duration snackbar anchored to the given view.
     */
    public void showSnackbar(View v, String str) {
        Snackbar.make(v, str, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super, and passing 0 for both animations removes the exit transition.
        overridePendingTransition(0, 0);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only action_list_to_grid is handled in onOptionsItemSelected, and it simply closes this
        // screen.
        getMenuInflater().inflate(R.menu.menu_main_category3, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_list_to_grid) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inner task, so it can reach the activity's views and session. The constructor runs on the UI
     * thread, doInBackground posts the form, and onPostExecute restores the button and applies a
     * successful reply. It is started with no parameters, because all its data arrives through the
     * constructor.
     */
    public class runInsertAndUpdateAddress extends AsyncTask {
        private String linkcon = General.HOST_ADDRESS, phoneSabet, deviceId, nameVET, familyET, phoneET, addressET, result;
        String action, userToken;
        String addressType;
        String status;
        String firstName;
        String lastName;
        String company;
        String address;
        String city;
        String state;
        String postCode;
        String email;
        String phone;
        String mobile;

        runInsertAndUpdateAddress(String addressType, String status, String firstName, String lastName, String company, String address, String city, String state, String postCode, String email, String phone, String mobile) {
            this.addressType = addressType;
            this.status = status;
            this.firstName = firstName;
            this.lastName = lastName;
            this.company = company;
            this.address = address;
            this.city = city;
            this.state = state;
            this.postCode = postCode;
            this.email = email;
            this.phone = phone;
            this.mobile = mobile;

            // Hides the submit button while the progress bar shows, so the form cannot be
            // submitted again until onPostExecute swaps them back. This touches views, so the task
            // must be created on the UI thread.
            progress_bar_submit_address.setVisibility(View.VISIBLE);
            layout_button_submit_address.setVisibility(View.INVISIBLE);
        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                // Builds an application/x-www-form-urlencoded body in which each key and value is
                // UTF-8 encoded. The "" + prefix turns a null field into the text "null" rather
                // than failing.
                String data = URLEncoder.encode("action", "utf8") + "=" + URLEncoder.encode("edit_address", "utf8");
                data += "&" + URLEncoder.encode("addressType", "utf8") + "=" + URLEncoder.encode("" + addressType, "utf8");
                data += "&" + URLEncoder.encode("userToken", "utf8") + "=" + URLEncoder.encode(session.getUserToken(), "utf8");
                data += "&" + URLEncoder.encode("status", "utf8") + "=" + URLEncoder.encode("" + status, "utf8");
                data += "&" + URLEncoder.encode("first_name", "utf8") + "=" + URLEncoder.encode("" + firstName, "utf8");
                data += "&" + URLEncoder.encode("last_name", "utf8") + "=" + URLEncoder.encode("" + lastName, "utf8");
                data += "&" + URLEncoder.encode("company", "utf8") + "=" + URLEncoder.encode("" + company, "utf8");
                data += "&" + URLEncoder.encode("address_1", "utf8") + "=" + URLEncoder.encode("" + address, "utf8");
                data += "&" + URLEncoder.encode("city", "utf8") + "=" + URLEncoder.encode("" + city, "utf8");
                data += "&" + URLEncoder.encode("state", "utf8") + "=" + URLEncoder.encode("" + state, "utf8");
                data += "&" + URLEncoder.encode("postcode", "utf8") + "=" + URLEncoder.encode("" + postCode, "utf8");
                data += "&" + URLEncoder.encode("email", "utf8") + "=" + URLEncoder.encode("" + email, "utf8");
                data += "&" + URLEncoder.encode("phone", "utf8") + "=" + URLEncoder.encode("" + phone, "utf8");
                data += "&" + URLEncoder.encode("mobile", "utf8") + "=" + URLEncoder.encode("" + mobile, "utf8");
                data += "&" + URLEncoder.encode("master_vendor_id", "utf8") + "=" + URLEncoder.encode("" + General.master_vendor_id, "utf8");

                // Setting doOutput makes an HTTP connection send a POST. The connect timeout is 12
                // seconds.
                URLConnection conn = new URL(linkcon + "").openConnection();
                conn.setDoOutput(true);
                conn.setConnectTimeout(12 * 1000);

                // After URL encoding the body is plain ASCII, so the writer's platform default
                // charset does not change the bytes sent.
                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
                wr.write(data + "");
                wr.flush();

                // Response lines are joined without separators, with a read buffer of 8 chars. The
                // text is kept in result as well as returned, and onPostExecute reads the field.
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "iso-8859-1"), 8);
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                reader.close();
                result = "" + sb;
                return sb.toString();
            } catch (Exception ignored) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                progress_bar_submit_address.setVisibility(View.INVISIBLE);
                layout_button_submit_address.setVisibility(View.VISIBLE);
            } catch (Exception ignored) {
            }
            try {
                // A null result means the request failed. The form stays open with the user's
                // input intact.
                if (result != null) {
                    // Drop anything the server prints before the JSON "status" field
                    try {
                        // Keeps only the part starting at the first "status" key. For example,
                        // Notice...{"status":true,"m":"x"} splits into a prefix and true,"m":"x"},
                        // which is rebuilt as {"status":true,"m":"x"}. If the key is absent, index
                        // 1 throws and result is left unchanged.
                        result = "{\"status\":" + (result.split("\"status\":"))[1];
                    } catch (Exception ignored) {
                    }
                    JSONObject jsonObject = new JSONObject(result);
                    // A status of false, or JSON that cannot be parsed, skips everything below and
                    // leaves the activity open.
                    if (jsonObject.getBoolean("status")) {
                        // Saves values that later screens read. The stored state position is what
                        // edit mode uses to reselect the spinner, and the send type position is
                        // reset to 0.
                        session.setCityPosition("" + cityPosition);
                        session.setStatePosition("" + statePosition);
                        session.setCityName(city);
                        session.setUserPhone(phone);
                        session.setAddressValue("true");
                        session.setSendTypePosition("0");
                        Toast.makeText(getApplicationContext(), "آدرس با موفقیت اضافه شد", Toast.LENGTH_SHORT).show();
                        // Billing goes on to ActivityInformation and closes this screen. Shipping
                        // only records the type before closing.
                        if (addressType.equals("billing")) {
                            session.setTypeAddress("billing");
                            Intent intent = new Intent(getApplicationContext(), ActivityInformation.class);
                            startActivity(intent);
                            finish();
                        } else if (addressType.equals("shipping")) {
                            session.setTypeAddress("shipping");
                        }
                        finish();
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }
}
