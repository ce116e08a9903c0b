/*
 * Loads the signed-in user's wishlist from General.HOST_ADDRESS and shows it as a one-column list
 * with a toolbar that collapses on scroll and a floating button that scrolls back to the top.
 * RunWishlistJson posts a form-encoded request off the main thread and trims the reply to start at
 * its "status" field. initRowJson then turns each wishlist entry into a FavoriteProductDataModel
 * plus one entry in each of eight parallel string lists, and hands all of them to
 * FavoriteProductAdapter. The task clears those lists before each request and initRowJson refills
 * them. onResume must look up the views before starting the task, because the task's callbacks use
 * the progress bar, empty-list text and floating button.
 */
package onliner.ir.talebian.woocommerce.pageFavoriteProduct;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import onliner.ir.talebian.woocommerce.General;
import onliner.ir.talebian.woocommerce.R;
import onliner.ir.talebian.woocommerce.fonts.TypeFaceUtil;
import onliner.ir.talebian.woocommerce.widget.sharedprefrence.Session;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows the user's wishlist. Each onResume builds a new adapter and sends a new "Wishlist" request
 * through RunWishlistJson, and the result is rendered by initRowJson.
 */
public class ActivityFavoriteProduct extends AppCompatActivity {

    /**
     * Static, so it is shared by every instance of this activity and reassigned on each onResume;
     * the scroll listener reads it to keep the floating button hidden while the empty-list message
     * shows.
     */
    public static TextView tv_empty_list_category_2;
    private FavoriteProductAdapter itemAdapter;
    private RecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    private FloatingActionButton up_floating_button;
    private Toolbar toolbar;
    private String id_category = "-1";
    private String title_category = "مورد علاقه ها";
    private List<FavoriteProductDataModel> items = new ArrayList<>();
    /**
     * Set on the first non-empty render and never reset, so every later render in the same
     * activity instance takes initRowJson's append branch.
     */
    private boolean adapterInstalled;
    private int page = 1;
    private int postPerPage = 8;
    private ProgressBar progressBar;
    /**
     * Parallel lists: for each rendered product initRowJson adds one value to each of them, in
     * wishlist order, and the whole set is passed to the adapter together with the data models.
     */
    public ArrayList<String> imgResIdS = new ArrayList<>();
    public ArrayList<String> titleFAS = new ArrayList<>();
    public ArrayList<String> titleENS = new ArrayList<>();
    public ArrayList<String> salePriceS = new ArrayList<>();
    public ArrayList<String> regularPriceS = new ArrayList<>();
    public ArrayList<String> idS = new ArrayList<>();
    public ArrayList<String> pishnahadVijeS = new ArrayList<>();
    public ArrayList<String> currencyS = new ArrayList<>();
    private boolean layoutStatus;
    /**
     * Height the toolbar grows back to, minus the 40 px that onScrollStateChanged adds; computed
     * in onResume.
     */
    private int actionBarHeight;
    private Session session;
    private LinearLayout category_sort_btn_layout;
    private LinearLayout title_action_bar;
    /**
     * False until the first onResume finishes, so only later resumes redraw the adapter and play
     * the bounce animation.
     */
    private boolean statusOnResume;

    /**
     * Scroll direction is recorded in onScrolled and only acted on in onScrollStateChanged, so the
     * toolbar and button animate when the scroll state changes, not on every scrolled frame.
     */
    public RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        // Keeps its last value when a scroll step moves 10 px or less in either direction, so
        // small jitters do not flip the toolbar.
        boolean hideToolBar = false;

        // Collapses the toolbar to 0 and pushes the button 80 px below its own height, or restores
        // the toolbar to actionBarHeight + 40 over 300 ms and lifts the button 80 px, unless the
        // empty-list text is showing.
        @SuppressLint("RestrictedApi")
        @Override
        public void onScrollStateChanged(RecyclerView view, int scrollState) {
            super.onScrollStateChanged(view, scrollState);
            if (hideToolBar) {
                animateHeight(toolbar, toolbar.getHeight(), 0, 300);
                up_floating_button.animate().translationY(up_floating_button.getHeight() + 80)
                        .setInterpolator(new LinearInterpolator())
                        .start();
            } else {
                animateHeight(toolbar, toolbar.getHeight(), actionBarHeight + 40, 300);
                if (tv_empty_list_category_2.getVisibility() != View.VISIBLE)
                    up_floating_button.animate().translationY(-80)
                            .setInterpolator(new LinearInterpolator())
                            .start();
            }
            // Runs after the branch above, so at the very top of the list this later translation
            // takes over and the button stays hidden even when scrolling up.
            if (gridLayoutManager.findFirstCompletelyVisibleItemPosition() == 0)
                up_floating_button.animate().translationY(up_floating_button.getHeight() + 80)
                        .setInterpolator(new LinearInterpolator())
                        .start();
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // dy is positive when content moves up (user scrolls down the list), which hides the
            // toolbar; a negative dy past -10 shows it again.
            if (dy > 10) {
                hideToolBar = true;
            } else if (dy < -10) {
                hideToolBar = false;
            }

        }
    };

    private int productPage = 1;
    private int maxItemsPerRequest = 8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the "SERIF" typeface with a bundled font; it runs before setContentView so the
        // inflated views pick it up.
        TypeFaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/IRANsanslight.ttf");
        // Forces the default locale and this context's resource configuration to English; any
        // failure is ignored and the device locale stays.
        try {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        } catch (Exception e) {
        }
        setContentView(R.layout.activity_favorite_layout);
        session = new Session(ActivityFavoriteProduct.this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main_category3, menu);
        return true;
    }

    /**
     * The action_list_to_grid menu item closes this screen instead of switching layouts.
     */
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
     * Animates a view's height in pixels from initialHeight to finalHeight over duration
     * milliseconds by rewriting its layout params on every frame; the view must already have
     * layout params.
     */
    public void animateHeight(final View view, int initialHeight, int finalHeight, int duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(initialHeight, finalHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ValueAnimator.ofInt yields Integer values, so the cast is to int; e.g. 160 to 0
                // over 300 ms passes through intermediate heights each frame.
                int val = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = val;
                view.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    /**
     * Called from onPostExecute, so it runs on the main thread; a null json, a malformed document
     * or any missing key in any entry throws into the empty catch and leaves the list unchanged.
     */
    public void initRowJson(String json) {
        if (json != null) {
            try {
                JSONObject obj = new JSONObject(json);
                // The value is discarded, but getBoolean throws if "status" is missing or not a
                // boolean, which stops parsing.
                obj.getBoolean("status");

                JSONObject data = obj.getJSONObject("data");

                JSONArray wishlist = data.getJSONArray("wishlist");

                // An empty array hides the floating button 140 px below its height and shows the
                // empty-list text instead of rows.
                if (wishlist.length() < 1) {
                    up_floating_button.animate().translationY(up_floating_button.getHeight() + 140)
                            .setInterpolator(new LinearInterpolator())
                            .start();
                    tv_empty_list_category_2.setVisibility(View.VISIBLE);
                    tv_empty_list_category_2.setText("لیست مورد علاقه های شما خالی است");
                } else {
                    tv_empty_list_category_2.setVisibility(View.GONE);
                    List<FavoriteProductDataModel> posts = new ArrayList<>();
                    // Each entry must have title, thumbnail, regular_price, id, EN_title and
                    // currency; sale_price is optional and treated as "" when absent.
                    for (int i = 0; i < wishlist.length(); i++) {
                        FavoriteProductDataModel post = new FavoriteProductDataModel();
                        JSONObject jsonObject = wishlist.getJSONObject(i);
                        post.setTitleProductFA(jsonObject.getString("title") + "");
                        titleFAS.add(jsonObject.getString("title") + "");
                        post.setImgRes(jsonObject.getString("thumbnail") + "");
                        imgResIdS.add(jsonObject.getString("thumbnail") + "");
                        // Only the regular price is formatted here; the sale test below uses the
                        // raw string, so a sale_price of "0" (length 1) counts as no sale.
                        String regularPrice = General.setFormatNumber(jsonObject.getString("regular_price") + "");
                        String salePrice = "";
                        if (jsonObject.has("sale_price")) {
                            salePrice = jsonObject.getString("sale_price") + "";
                        }
                        String formattedSalePrice = General.setFormatNumber(salePrice);
                        // No sale: the regular price, with currency appended, or
                        // General.noPriceString if its formatted text is under 2 characters, goes
                        // into the sale-price slot, and the regular and label lists get "" so all
                        // lists stay the same length.
                        if (salePrice.length() < 2) {
                            if (regularPrice.length() < 2) {
                                regularPrice = General.noPriceString;
                            } else {
                                regularPrice += " " + jsonObject.getString("currency");
                            }
                            post.setSalePrice(regularPrice);
                            regularPriceS.add("");
                            salePriceS.add(regularPrice);
                            pishnahadVijeS.add("");
                        } else {
                            // This branch is a real sale. It adds the special-offer label. The
                            // sale and regular strings are added only when their formatted text is
                            // at least 2 characters long, as in the no-sale test above.
                            pishnahadVijeS.add("  " + "پیشنهاد ویژه" + "  ");
                            if (formattedSalePrice.length() > 1) {
                                post.setSalePrice(formattedSalePrice + " " + jsonObject.getString("currency"));
                                salePriceS.add(formattedSalePrice + " " + jsonObject.getString("currency"));
                            }
                            if (regularPrice.length() > 1) {
                                post.setRegularPrice(regularPrice + " " + jsonObject.getString("currency"));
                                regularPriceS.add(regularPrice + " " + jsonObject.getString("currency"));
                            }
                        }
                        post.setId(jsonObject.getString("id") + "");
                        idS.add(jsonObject.getString("id") + "");
                        post.setTitleProductEN(jsonObject.getString("EN_title") + "");
                        titleENS.add(jsonObject.getString("EN_title") + "");
                        post.setCurrency(jsonObject.getString("currency") + "");
                        currencyS.add(jsonObject.getString("currency") + "");
                        posts.add(post);
                    }
                    // onPostExecute already runs on the main thread, so runOnUiThread executes
                    // this Runnable immediately.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // First render: the adapter gets the batch, the title bar is made
                            // visible and the adapter is set on the RecyclerView.
                            if (adapterInstalled == false) {
                                adapterInstalled = true;
                                itemAdapter.addPosts(posts, imgResIdS, titleFAS, titleENS, salePriceS, regularPriceS, idS, pishnahadVijeS, currencyS, null, ActivityFavoriteProduct.this);
                                if (posts.size() > 0) {
                                    if (title_action_bar.getVisibility() == View.GONE)
                                        title_action_bar.setVisibility(View.VISIBLE);
                                } else
                                    finish();
                                recyclerView.setAdapter(itemAdapter);
                            } else {
                                // Later renders append: the count before addPosts is the start of
                                // the inserted range, e.g. 8 existing rows plus 3 new gives an
                                // insert at 8 of length 3.
                                int curSize = itemAdapter.getItemCount();
                                itemAdapter.addPosts(posts, imgResIdS, titleFAS, titleENS, salePriceS, regularPriceS, idS, pishnahadVijeS, currencyS, null, ActivityFavoriteProduct.this);
                                // The insert notification is posted to run after the current frame
                                // rather than inside this callback.
                                recyclerView.post(new Runnable() {
                                    public void run() {
                                        itemAdapter.notifyItemRangeInserted(curSize, posts.size());
                                    }
                                });
                            }
                        }
                    });
                }

            } catch (Exception ignored) {
            }
        }
    }

    protected boolean canLoadMoreItems() {
        int visibleItemCount = gridLayoutManager.getChildCount();
        int totalItemCount = gridLayoutManager.getItemCount();
        int pastVisibleItems = gridLayoutManager.findFirstVisibleItemPosition();
        boolean loadMore = visibleItemCount + pastVisibleItems >= totalItemCount;
        return (loadMore && (totalItemCount >= maxItemsPerRequest));
    }

    /**
     * Rebuilds everything on each resume: toolbar colours from Session, title, layout manager, a
     * new adapter and listeners, then starts a fresh wishlist request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        toolbar = findViewById(R.id.toolbar);
        TextView title = findViewById(R.id.toolbar_title);

        try {
            // Session colours are stored without "#"; a value Color.parseColor rejects throws, and
            // the default colours stay.
            toolbar.setBackgroundColor(Color.parseColor("#" + session.getToolbarBg()));
            General.changeStatusBarColor("#" + session.getStatusBarBg(), getWindow());
            General.setNavigationColor("#" + session.getNavigationBg(), getWindow());
        } catch (Exception ignored) {
        }

        setSupportActionBar(toolbar);
        tv_empty_list_category_2 = findViewById(R.id.tv_empty_list_category_2);
        title_action_bar = findViewById(R.id.title_action_bar);
        // getStringExtra returns null rather than throwing when the extra is absent, so
        // id_category can be null here; the title is always set to the fixed wishlist heading.
        try {
            title_category = "لیست مورد علاقه های شما";
            id_category = getIntent().getStringExtra("id");
        } catch (Exception e) {
            id_category = "-1";
        }
        toolbar.setTitle(title_category + "");
        title.setText(title_category + "");

        // One sixteenth of the screen height, e.g. 1920 px gives 120 and an expanded toolbar of
        // 160 px.
        actionBarHeight = getResources().getDisplayMetrics().heightPixels / 16;

        // Span count 1, so the grid shows a single column.
        gridLayoutManager = new GridLayoutManager(ActivityFavoriteProduct.this, 1);
        itemAdapter = new FavoriteProductAdapter(gridLayoutManager);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.getItemAnimator().setChangeDuration(700);
        recyclerView.setAdapter(itemAdapter);
        recyclerView.setLayoutManager(gridLayoutManager);

        progressBar = findViewById(R.id.progress_bar);

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor("#" + session.getStatusBarBg())));
            }
        } catch (Exception ignored) {
        }

        up_floating_button = findViewById(R.id.up_floating_button);
        // Before the first layout pass getHeight() is 0, so on a fresh start the button is moved
        // only 140 px down.
        up_floating_button.animate().translationY(up_floating_button.getHeight() + 140)
                .setInterpolator(new LinearInterpolator())
                .start();
        try {
            up_floating_button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + session.getToolbarBg())));
        } catch (Exception ignored) {
        }
        up_floating_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerView.smoothScrollToPosition(0);
            }
        });
        recyclerView.setOnScrollListener(onScrollListener);

        progressBar = findViewById(R.id.progress_bar);

        try {
            new RunWishlistJson().execute();
            // The task runs asynchronously, so this notify and the 800 ms bounce act on the new,
            // still-empty adapter before the response arrives.
            if (statusOnResume) {
                itemAdapter.notifyDataSetChanged();
                recyclerView.setAdapter(itemAdapter);
                YoYo.with(Techniques.BounceIn)
                        .duration(800)
                        .playOn(recyclerView);
            } else
                statusOnResume = true;
        } catch (Exception e) {
        }
    }

    /**
     * Each instance runs once; onResume creates a new one each time, so result starts null for
     * every request.
     */
    public class RunWishlistJson extends AsyncTask {

        private String result;
        String id, level;
        private String familyET;
        private String nameVET;
        private String phoneET;
        private String addressET;
        private String phoneSabet;
        private String deviceId;
        private String linkcon = General.HOST_ADDRESS;

        RunWishlistJson() {
        }

        /**
         * Runs on a background thread; only the progress bar change is posted to the main thread,
         * while the parallel lists are cleared here so a new response does not add to the previous
         * one.
         */
        @Override
        protected String doInBackground(Object[] params) {

            try {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                });
                imgResIdS.clear();
                titleFAS.clear();
                titleENS.clear();
                salePriceS.clear();
                regularPriceS.clear();
                idS.clear();
                pishnahadVijeS.clear();
                currencyS.clear();
            } catch (Exception ignored) {
            }

            try {
                // Body fields: action "Wishlist", the session's user token and
                // General.master_vendor_id, each URL-encoded as UTF-8.
                String data = URLEncoder.encode("action", "utf8") + "=" + URLEncoder.encode("Wishlist", "utf8");
                data += "&" + URLEncoder.encode("userToken", "utf8") + "=" + URLEncoder.encode(session.getUserToken(), "utf8");
                data += "&" + URLEncoder.encode("master_vendor_id", "utf8") + "=" + URLEncoder.encode(General.master_vendor_id + "", "utf8");

                URL url = new URL(linkcon + "");
                URLConnection urlConnection = url.openConnection();
                urlConnection.setDoOutput(true);
                // Only the connect timeout is set to 12 seconds; writing the body opens the
                // request as a POST because output is enabled.
                urlConnection.setConnectTimeout(12000);
                OutputStreamWriter wr = new OutputStreamWriter(urlConnection.getOutputStream());

                wr.write(data);
                wr.flush();
                // Decodes as ISO-8859-1, which maps each byte to one char; readLine drops line
                // breaks, so the lines are joined with nothing between them.
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(
                                urlConnection.getInputStream(), "iso-8859-1"),
                        8);
                StringBuilder sb = new StringBuilder();
                String line = null;

                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                reader.close();
                result = sb + "";
            } catch (Exception ignored) {
            }
            // Any network or I/O error is swallowed and result stays null, which initRowJson
            // ignores.
            return result;
        }

        /**
         * Runs on the main thread after doInBackground: hides the spinner, trims the reply, then
         * renders it.
         */
        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            progressBar.setVisibility(View.INVISIBLE);

            try {
                // Only the text between the first and any second "status": survives, e.g.
                // 'Notice{"status":true,"data":{...}}' becomes '{"status":true,"data":{...}}';
                // without the marker out has one element, out[1] throws and result is passed on
                // untrimmed.
                if (result != null) {
                    // drop anything the server printed before the JSON "status" field
                    String[] out = result.split("\"status\":");
                    result = "{" + "\"status\":" + out[1];
                }
            } catch (Exception e) {
            }

            initRowJson(result);

        }
    }
}
