/*
 * Loads a cart review from the server and shows it. Each time the fragment resumes, it starts a
 * RunReviewJson task that posts action=cartReview, the session's user token and the session's
 * email to General.HOST_ADDRESS, and reads the whole response into one string. Back on the UI
 * thread, onPostExecute removes any text before the JSON, fills the shipping address and shipping
 * method labels, and turns each cart item into a ReviewAddToCardDataModel row for the
 * RecyclerView. The renderColor, renderImage and renderText1 to renderText3 helpers write into the
 * shared dataRow field, so they depend on the item loop having created that row first.
 * General.asyncStatus is cleared when a task is constructed and set again when its result is
 * handled.
 */
package onliner.ir.talebian.woocommerce.pageAddToCard.fragments;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import onliner.ir.talebian.woocommerce.General;
import onliner.ir.talebian.woocommerce.R;
import onliner.ir.talebian.woocommerce.pageAddToCard.recyclerReviewAddToCard.ReviewAddToCardAdapter;
import onliner.ir.talebian.woocommerce.pageAddToCard.recyclerReviewAddToCard.ReviewAddToCardDataModel;
import onliner.ir.talebian.woocommerce.widget.sharedprefrence.Session;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the views, the row list and the row being built, so the nested task can fill them in from
 * onPostExecute.
 */
public class FragmentReviewAddToCard extends Fragment {

    /**
     * Kept after onCreateView because onPostExecute looks up the RecyclerView through it again for
     * each response.
     */
    private View rootView;
    private TextView tv_address_review, tv_post_review;

    //for recycler view and adapter
    private RecyclerView recyclerView;
    /**
     * Shared by every run of RunReviewJson. It is cleared before each rebuild, so resuming the
     * fragment again replaces the rows instead of appending to them.
     */
    private List<ReviewAddToCardDataModel> dataModelList = new ArrayList<>();
    /**
     * The row under construction in onPostExecute. The render helpers write into whatever object
     * this points to when they are called, so a new object is assigned for each cart item before
     * any helper runs.
     */
    private ReviewAddToCardDataModel dataRow;
    private ReviewAddToCardAdapter mAdapter;
    private ProgressBar progressBar;
    /**
     * The length of the items array chosen from the last response. It is 0 when the cart has
     * neither "items" nor "line_items".
     */
    private int productCount;
    /**
     * The variation object at index j of the current item's "variation" array, read once per loop
     * pass.
     */
    private JSONObject vars;
    /**
     * The card that wraps the review content. It is hidden from the background thread once a body
     * has been read, and made visible again in onPostExecute.
     */
    private CardView layout_view_factor;
    /**
     * Supplies the progress tint colour, and the user token and email sent with the request.
     */
    private Session session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        rootView = inflater.inflate(R.layout.fragment_review_add_to_card, container, false);

        //Initialization
        session = new Session(getContext());
        tv_address_review = rootView.findViewById(R.id.tv_address_review);
        tv_post_review = rootView.findViewById(R.id.tv_post_review);
        progressBar = rootView.findViewById(R.id.progressBar);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The progress tint uses the session's status bar colour, stored as hex without the
                // leading '#'. Indeterminate tint lists need API 21 (Lollipop), so older devices
                // and a malformed colour keep the default colour.
                progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor("#" + session.getStatusBarBg())));
            }
        } catch (Exception ignored) {
        }
        // This RecyclerView has no adapter or layout manager until a response is parsed.
        // onPostExecute fetches it again from rootView and sets both.
        recyclerView = rootView.findViewById(R.id.recycler_view);
        layout_view_factor = rootView.findViewById(R.id.layout_view_factor);

        return rootView;

    }

    //فعال کردن  و دادن مقدار به آپشن ها که شامل کد محصول
    //رنگ
    public void renderColor(String color_id,
                            String color_term_id,
                            String color_tax,
                            String color_name,
                            String color_option,
                            String color_type,
                            String color_value) {

        // Each render helper copies its seven values into one fixed group of dataRow fields. A
        // second colour option on the same item therefore overwrites the first. dataRow is
        // non-null here only because onPostExecute assigns a new row before calling any helper.
        dataRow.setColorId(color_id);
        dataRow.setColorTermId(color_term_id);
        dataRow.setColorTax(color_tax);
        dataRow.setColorName(color_name);
        dataRow.setColorOption(color_option);
        dataRow.setColorType(color_type);
        dataRow.setColorValue(color_value);


    }

    //عکس
    public void renderImage(String image_id,
                            String image_term_id,
                            String image_tax,
                            String image_name,
                            String image_option,
                            String image_type,
                            String image_value) {

        // Uses the single image group of dataRow in the same way as renderColor, so a later image
        // option on the same item replaces an earlier one.
        dataRow.setImageId(image_id);
        dataRow.setImageTermId(image_term_id);
        dataRow.setImageTax(image_tax);
        dataRow.setImageName(image_name);
        dataRow.setImageOption(image_option);
        dataRow.setImageType(image_type);
        dataRow.setImageValue(image_value);
    }

    //متن اول
    public void renderText1(String text_id,
                            String text_term_id,
                            String text_tax,
                            String text_name,
                            String text_option,
                            String text_type,
                            String text_value) {

        // onPostExecute calls this only while the row's first text tax is empty. An empty tax is
        // how a text option is routed to the first free of the three text slots.
        dataRow.setTextId1(text_id);
        dataRow.setTextTermId1(text_term_id);
        dataRow.setTextTax1(text_tax);
        dataRow.setTextName1(text_name);
        dataRow.setTextOption1(text_option);
        dataRow.setTextType1(text_type);
        dataRow.setTextValue1(text_value);

    }

    //متن دوم
    public void renderText2(String text_id,
                            String text_term_id,
                            String text_tax,
                            String text_name,
                            String text_option,
                            String text_type,
                            String text_value) {

        // Reached when text slot one already has a tax value and slot two is still empty.
        dataRow.setTextId2(text_id);
        dataRow.setTextTermId2(text_term_id);
        dataRow.setTextTax2(text_tax);
        dataRow.setTextName2(text_name);
        dataRow.setTextOption2(text_option);
        dataRow.setTextType2(text_type);
        dataRow.setTextValue2(text_value);

    }

    //متن سوم
    public void renderText3(String text_id,
                            String text_term_id,
                            String text_tax,
                            String text_name,
                            String text_option,
                            String text_type,
                            String text_value) {

        // The last text slot. A fourth text option on an item finds all three taxes filled and is
        // not stored anywhere.
        dataRow.setTextId3(text_id);
        dataRow.setTextTermId3(text_term_id);
        dataRow.setTextTax3(text_tax);
        dataRow.setTextName3(text_name);
        dataRow.setTextOption3(text_option);
        dataRow.setTextType3(text_type);
        dataRow.setTextValue3(text_value);

    }


    @Override
    public void onAttach(Activity activity) {
        // Adds nothing beyond the framework behaviour. The fragment keeps no reference to the
        // activity and reads the context through getContext and getActivity instead.
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        // Nothing is cancelled here. A task that is still running goes on to onPostExecute, which
        // uses rootView and getContext.
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh task is created on every resume, so coming back to this screen fetches the cart
        // again. AsyncTask instances can run only once, which is why the task is constructed each
        // time.
        new RunReviewJson().execute();
    }


    ////////////////////////////////////////////////////////
    public class RunReviewJson extends AsyncTask {
        /**
         * Every request goes to this one endpoint. The action parameter in the body selects the
         * cart review.
         */
        private String linkcon = General.HOST_ADDRESS;
        /**
         * Set to the raw body in doInBackground. onPostExecute reads this field rather than its
         * own parameter. The field stays null when the request throws.
         */
        private String result;

        RunReviewJson() {
            // The constructor runs on the UI thread in onResume, so the flag is false before any
            // background work starts. onPostExecute sets it back to true.
            General.asyncStatus = false;
        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                String data = URLEncoder.encode("action", "utf8") + "=" + URLEncoder.encode("cartReview", "utf8");
                data += "&" + URLEncoder.encode("userToken", "utf8") + "=" +
                        URLEncoder.encode(session.getUserToken(), "utf8");
                data += "&" + URLEncoder.encode("googleID", "utf8") + "=" +
                        URLEncoder.encode(session.getUserEmail() + "", "utf8");

                // Appending "" gives the string form of HOST_ADDRESS, so a null address becomes
                // the text "null" and the URL constructor throws into the catch below.
                URL url = new URL(linkcon + "");
                URLConnection conn = url.openConnection();
                // Enabling output makes the connection send the body, which for an HTTP URL makes
                // the request a POST. The 12000 ms limit covers only connecting; reading has no
                // timeout set here.
                conn.setDoOutput(true);
                conn.setConnectTimeout(12000);

                // Flushing pushes the whole form body out before the response stream is requested.
                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
                wr.write(data + "");
                wr.flush();

                // The response is decoded as ISO-8859-1, so each byte becomes one char, with an
                // 8-char buffer. readLine strips line breaks, so a multi-line body arrives joined
                // into a single string.
                BufferedReader reader = new BufferedReader(new InputStreamReader((conn.getInputStream()), "iso-8859-1"), 8);
                StringBuilder sb = new StringBuilder();

                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                reader.close();

                // Stored in the field as well as returned, because onPostExecute works from the
                // field.
                result = sb + "";
                // View changes must run on the UI thread, so hiding the card is posted to the view
                // instead of done on this background thread.
                layout_view_factor.post(new Runnable() {
                    public void run() {
                        layout_view_factor.setVisibility(View.INVISIBLE);
                    }
                });
                return sb.toString();

            } catch (Exception ignored) {

            }
            // Any failure, including network, URL or encoding errors, lands here. onPostExecute
            // then finds result null and does nothing except reset General.asyncStatus, so the
            // progress bar keeps showing.
            return null;

        }

        //وقتی دیتا برگشت
        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // All parsing is inside one catch. A missing required key, such as status, data, cart,
            // shipText, shipMethodText or any item field read with getString, stops processing at
            // that point, and the adapter is not replaced.
            try {
                // Reset before the null check, so the flag returns to true whether or not the
                // request succeeded.
                General.asyncStatus = true;
                if (result != null) {
                    // drop any output preceding the JSON body
                    try {
                        // Example: the body noise{"status":true,"data":{...}} splits around the
                        // key. Piece [1] is true,"data":{...}}, and adding the prefix back gives
                        // parseable JSON. When the body has no "status" key, the index access
                        // throws and result keeps its raw text.
                        String[] split_string = result.split("\"status\":");
                        result = "{\"status\":" + split_string[1];
                    } catch (Exception ignored) {

                    }

                    // The spinner is removed and the card is shown before parsing, so both change
                    // even if the JSON later turns out to be invalid.
                    progressBar.setVisibility(View.GONE);
                    layout_view_factor.setVisibility(View.VISIBLE);
                    JSONObject value = new JSONObject(result);
                    // A false status leaves the row list empty. The shipping labels and a new
                    // empty adapter are still applied below.
                    boolean success = value.getBoolean("status");
                    JSONObject data = value.getJSONObject("data");
                    JSONObject cart = data.getJSONObject("cart");
                    JSONArray json_item = new JSONArray();
                    try {
                        // "items" takes precedence and "line_items" is read only when "items" is
                        // absent; with neither, the cart has no rows.
                        if (cart.has("items"))
                            json_item = cart.getJSONArray("items");
                        else if (cart.has("line_items"))
                            json_item = cart.getJSONArray("line_items");
                    } catch (Exception ignored) {

                    }
                    // These labels come from the data object, not the cart, and are filled whether
                    // status is true or false.
                    tv_address_review.setText(data.getString("shipText") + "");
                    tv_post_review.setText(data.getString("shipMethodText") + "");
                    // Taken from whichever array was chosen above. It is 0 when neither key was
                    // present or reading the array failed.
                    productCount = json_item.length();

                    // Cleared before the status check, so a false status also empties any rows
                    // left from an earlier resume.
                    dataModelList.clear();
                    if (success) {
                        for (int i = 0; i < productCount; i++) {
                            final JSONObject item = json_item.getJSONObject(i);

                            // A new row for each item, so the render helpers fill this item's
                            // fields and not the previous item's.
                            dataRow = new ReviewAddToCardDataModel();
                            dataRow.setType(item.getString("type") + "");
                            dataRow.setName(item.getString("name") + "");
                            dataRow.setEnName(item.getString("en_name") + "");
                            dataRow.setId(item.getString("id") + "");
                            // The vendor is optional. A missing vendor object or store_name gives
                            // an empty vendor name, and the item is still added.
                            try {
                                JSONObject vendor = item.getJSONObject("vendor");
                                dataRow.setVendorName(vendor.getString("store_name") + "");
                            } catch (Exception e) {
                                dataRow.setVendorName("");
                                e.printStackTrace();
                            }

                            // Only items whose type is exactly "variable" have their variation_id
                            // and variation array read. Other items go straight to quantity,
                            // thumbnail and price.
                            if (item.getString("type").equals("variable")) {
                                dataRow.setVariationId(item.getString("variation_id") + "");
                                JSONArray json_var = item.getJSONArray("variation");

                                // The variation array must exist for variable items. Without it,
                                // getJSONArray throws and the outer catch ends the whole parse.
                                for (int j = 0; j < json_var.length(); j++) {
                                    vars = json_var.getJSONObject(j);


                                    // Only indices 0 to 3 are handled, and the four branches route
                                    // options in the same way. Entries past index 3 are ignored.
                                    // Within a branch, type is tested by substring for "color",
                                    // then "image", then "text". The first match wins, and a type
                                    // matching none of them is skipped.
                                    if (j == 0) {
                                        if (vars.getString("type").contains("color"))
                                            renderColor(
                                                    vars.getString("id") + "",
                                                    vars.getString("term_id") + "",
                                                    vars.getString("tax") + "",
                                                    vars.getString("name") + "",
                                                    vars.getString("option") + "",
                                                    vars.getString("type") + "",
                                                    vars.getString("value") + ""
                                            );

                                        else if (vars.getString("type").contains("image"))
                                            renderImage(
                                                    vars.getString("id") + "",
                                                    vars.getString("term_id") + "",
                                                    vars.getString("tax") + "",
                                                    vars.getString("name") + "",
                                                    vars.getString("option") + "",
                                                    vars.getString("type") + "",
                                                    vars.getString("value") + ""
                                            );
                                        else if (vars.getString("type").contains("text")) {
                                            // Example: an item with text-typed variations at j=0,
                                            // 1 and 2. The first goes to slot one because its tax
                                            // is empty. The second finds slot one's tax filled and
                                            // goes to slot two. The third goes to slot three. An
                                            // option whose tax is empty leaves its slot looking
                                            // free, so the next text option writes over it.
                                            if (dataRow.getTextTax1().length() < 1)
                                                renderText1(
                                                        vars.getString("id") + "",
                                                        vars.getString("term_id") + "",
                                                        vars.getString("tax") + "",
                                                        vars.getString("name") + "",
                                                        vars.getString("option") + "",
                                                        vars.getString("type") + "",
                                                        vars.getString("value") + ""
                                                );
                                            else if (dataRow.getTextTax2().length() < 1)
                                                renderText2(
                                                        vars.getString("id") + "",
                                                        vars.getString("term_id") + "",
                                                        vars.getString("tax") + "",
                                                        vars.getString("name") + "",
                                                        vars.getString("option") + "",
                                                        vars.getString("type") + "",
                                                        vars.getString("value") + ""
                                                );
                                            else if (dataRow.getTextTax3().length() < 1)
                                                renderText3(
                                                        vars.getString("id") + "",
                                                        vars.getString("term_id") + "",
                                                        vars.getString("tax") + "",
                                                        vars.getString("name") + "",
                                                        vars.getString("option") + "",
                                                        vars.getString("type") + "",
                                                        vars.getString("value") + ""
                                                );
                                        }

                                    } else if (j == 1) {
                                        // Index 1 is routed the same way. A colour here replaces a
                                        // colour stored from index 0 in the same row.
                                        if (vars.getString("type").contains("color"))
                                            renderColor(
                                                    vars.getString("id") + "",
                                                    vars.getString("term_id") + "",
                                                    vars.getString("tax") + "",
                                                    vars.getString("name") + "",
                                                    vars.getString("option") + "",
                                                    vars.getString("type") + "",
                                                    vars.getString("value") + ""
                                            );
                                        else if (vars.getString("type").contains("image"))
                                            renderImage(
                                                    vars.getString("id") + "",
                                                    vars.getString("term_id") + "",
                                                    vars.getString("tax") + "",
                                                    vars.getString("name") + "",
                                                    vars.getString("option") + "",
                                                    vars.getString("type") + "",
                                                    vars.getString("value") + ""
                                            );
                                        else if (vars.getString("type").contains("text")) {
                                            // Text slots already filled by index 0 are skipped, so
                                            // a second text option lands in the next empty slot.
                                            if (dataRow.getTextTax1().length() < 1)
                                                renderText1(
                                                        vars.getString("id") + "",
                                                        vars.getString("term_id") + "",
                                                        vars.getString("tax") + "",
                                                        vars.getString("name") + "",
                                                        vars.getString("option") + "",
                                                        vars.getString("type") + "",
                                                        vars.getString("value") + ""
                                                );
                                            else if (dataRow.getTextTax2().length() < 1)
                                                renderText2(
                                                        vars.getString("id") + "",
                                                        vars.getString("term_id") + "",
                                                        vars.getString("tax") + "",
                                                        vars.getString("name") + "",
                                                        vars.getString("option") + "",
                                                        vars.getString("type") + "",
                                                        vars.getString("value") + ""
                                                );
                                            else if (dataRow.getTextTax3().length() < 1)
                                                renderText3(
                                                        vars.getString("id") + "",
                                                        vars.getString("term_id") + "",
                                                        vars.getString("tax") + "",
                                                        vars.getString("name") + "",
                                                        vars.getString("option") + "",
                                                        vars.getString("type") + "",
                                                        vars.getString("value") + ""
                                                );
                                        }

                                    } else if (j == 2) {
                                        // Index 2 follows the same colour, image and text order as
                                        // the earlier indices.
                                        if (vars.getString("type").contains("color"))
                                            renderColor(
                                                    vars.getString("id") + "",
                                                    vars.getString("term_id") + "",
                                                    vars.getString("tax") + "",
                                                    vars.getString("name") + "",
                                                    vars.getString("option") + "",
                                                    vars.getString("type") + "",
                                                    vars.getString("value") + ""
                                            );
                                        else if (vars.getString("type").contains("image"))
                                            renderImage(
                                                    vars.getString("id") + "",
                                                    vars.getString("term_id") + "",
                                                    vars.getString("tax") + "",
                                                    vars.getString("name") + "",
                                                    vars.getString("option") + "",
                                                    vars.getString("type") + "",
                                                    vars.getString("value") + ""
                                            );

                                        else if (vars.getString("type").contains("text")) {
                                            // After three text options, the third slot is the only
                                            // one this branch can still fill.
                                            if (dataRow.getTextTax1().length() < 1)
                                                renderText1(
                                                        vars.getString("id") + "",
                                                        vars.getString("term_id") + "",
                                                        vars.getString("tax") + "",
                                                        vars.getString("name") + "",
                                                        vars.getString("option") + "",
                                                        vars.getString("type") + "",
                                                        vars.getString("value") + ""
                                                );
                                            else if (dataRow.getTextTax2().length() < 1)
                                                renderText2(
                                                        vars.getString("id") + "",
                                                        vars.getString("term_id") + "",
                                                        vars.getString("tax") + "",
                                                        vars.getString("name") + "",
                                                        vars.getString("option") + "",
                                                        vars.getString("type") + "",
                                                        vars.getString("value") + ""
                                                );
                                            else if (dataRow.getTextTax3().length() < 1)
                                                renderText3(
                                                        vars.getString("id") + "",
                                                        vars.getString("term_id") + "",
                                                        vars.getString("tax") + "",
                                                        vars.getString("name") + "",
                                                        vars.getString("option") + "",
                                                        vars.getString("type") + "",
                                                        vars.getString("value") + ""
                                                );
                                        }

                                    } else if (j == 3) {
                                        // Index 3 is the last one read. No branch exists for later
                                        // variations.
                                        if (vars.getString("type").contains("color"))
                                            renderColor(
                                                    vars.getString("id") + "",
                                                    vars.getString("term_id") + "",
                                                    vars.getString("tax") + "",
                                                    vars.getString("name") + "",
                                                    vars.getString("option") + "",
                                                    vars.getString("type") + "",
                                                    vars.getString("value") + ""
                                            );
                                        else if (vars.getString("type").contains("image"))
                                            renderImage(
                                                    vars.getString("id") + "",
                                                    vars.getString("term_id") + "",
                                                    vars.getString("tax") + "",
                                                    vars.getString("name") + "",
                                                    vars.getString("option") + "",
                                                    vars.getString("type") + "",
                                                    vars.getString("value") + ""
                                            );
                                        else if (vars.getString("type").contains("text")) {
                                            // A text option here can fill a slot only if an
                                            // earlier index was not text or had an empty tax.
                                            if (dataRow.getTextTax1().length() < 1)
                                                renderText1(
                                                        vars.getString("id") + "",
                                                        vars.getString("term_id") + "",
                                                        vars.getString("tax") + "",
                                                        vars.getString("name") + "",
                                                        vars.getString("option") + "",
                                                        vars.getString("type") + "",
                                                        vars.getString("value") + ""
                                                );
                                            else if (dataRow.getTextTax2().length() < 1)
                                                renderText2(
                                                        vars.getString("id") + "",
                                                        vars.getString("term_id") + "",
                                                        vars.getString("tax") + "",
                                                        vars.getString("name") + "",
                                                        vars.getString("option") + "",
                                                        vars.getString("type") + "",
                                                        vars.getString("value") + ""
                                                );
                                            else if (dataRow.getTextTax3().length() < 1)
                                                renderText3(
                                                        vars.getString("id") + "",
                                                        vars.getString("term_id") + "",
                                                        vars.getString("tax") + "",
                                                        vars.getString("name") + "",
                                                        vars.getString("option") + "",
                                                        vars.getString("type") + "",
                                                        vars.getString("value") + ""
                                                );
                                        }
                                    }
                                }


                            }
                            // Quantity and thumbnail are required for every item type. A missing
                            // key aborts the whole parse through the outer catch.
                            dataRow.setQuantity(item.getString("quantity") + "");
                            dataRow.setProductImage(item.getString("thumbnail") + "");
                            // An empty regular_price is shown as a formatted "0". Otherwise the
                            // regular price, not a sale price field, is formatted into the row's
                            // sale price.
                            if (item.getString("regular_price").length() < 1) {
                                dataRow.setSalePrice(General.setFormatNumber("0"));
                            } else dataRow.setSalePrice(General.setFormatNumber(item.getString("regular_price") + ""));

                            // The row is added only after all its fields are set, so a failure
                            // part-way leaves this item out and stops the loop.
                            dataModelList.add(dataRow);
                        }


                    }
                    // A new adapter and layout manager are created for each response. This also
                    // runs when status is false, giving an empty list.
                    recyclerView = rootView.findViewById(R.id.recycler_view);
                    mAdapter = new ReviewAddToCardAdapter(getActivity(), dataModelList);
                    recyclerView.setAdapter(mAdapter);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                    recyclerView.setLayoutManager(mLayoutManager);

                    // Signals the new adapter to draw every row currently in dataModelList.
                    mAdapter.notifyDataSetChanged();

                }
            } catch (Exception ignored) {
            }

        }
    }//end class
}
