/*
 * Shows a dialog-styled screen where a signed-in user rates a product with a star bar, writes a
 * comment and posts both to the shop server. onCreate applies the font, locale and session colors,
 * reads the product id from the intent extras, and wires the close and submit buttons. A token
 * under eight characters sends the user to login; otherwise SubmitComment posts a form-encoded
 * request in the background. onPostExecute restores the button and parses the JSON reply. It then
 * shows the server's error message, or shows a toast and closes the screen.
 */
package onliner.ir.talebian.woocommerce.pageComments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Locale;

import onliner.ir.talebian.woocommerce.General;
import onliner.ir.talebian.woocommerce.R;
import onliner.ir.talebian.woocommerce.fonts.ButtonSansBold;
import onliner.ir.talebian.woocommerce.fonts.TextViewSansBold;
import onliner.ir.talebian.woocommerce.fonts.TypeFaceUtil;
import onliner.ir.talebian.woocommerce.pageLoginAndSignup.ActivityLogin;
import onliner.ir.talebian.woocommerce.widget.sharedprefrence.Session;

import org.json.JSONObject;

public class DialogSubmitComment extends Activity {
    private TextInputEditText commentContent;
    private ButtonSansBold comment_submit_btn;
    private Session session;
    private ProgressBar progressBar;
    private String idd;
    private TextView text_error;
    private ImageView close_dialog;
    private String namefa;
    private SimpleRatingBar myRatingBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TypeFaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/IRANsanslight.ttf");
        // Forces an English locale on the base resources before the layout is inflated; any
        // failure is ignored and the device locale stays.
        try {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        } catch (Exception ignored) {

        }
        setContentView(R.layout.activity_dialog_submit_comment);

        session = new Session(getApplicationContext());

        // Session colors are stored without the leading #, so one is prefixed; any exception
        // leaves the window's current bar colors.
        try {
            General.changeStatusBarColor("#" + session.getStatusBarBg(), getWindow());
            General.setNavigationColor("#" + session.getNavigationBg(), getWindow());
        } catch (Exception ignored) {

        }

        myRatingBar = findViewById(R.id.starRating);
        // Plays a one-second bounce animation on the star bar when the screen opens.
        myRatingBar.getAnimationBuilder()
                .setDuration(1000)
                .setInterpolator(new BounceInterpolator())
                .start();

        try {
            // A missing extras bundle throws and is ignored, leaving idd null, which is later
            // posted as the text null.
            namefa = getIntent().getExtras().getString("name_mahsool");
            idd = getIntent().getExtras().getString("idd");
        } catch (Exception ignored) {

        }
        commentContent = findViewById(R.id.comment_content);
        close_dialog = findViewById(R.id.close_dialog);
        close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextViewSansBold commentName = findViewById(R.id.comment_name);
        commentName.setText(session.getUserName());

        comment_submit_btn = findViewById(R.id.comment_submit_btn);
        comment_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = session.getUserToken();
                // Appending an empty string turns the Editable into a plain String.
                String comment = commentContent.getText() + "";
                // Tokens shorter than eight characters count as signed out; for example, an empty
                // token of length 0 opens login and the comment is not sent.
                if (token.length() < 8) {
                    Intent intent = new Intent(DialogSubmitComment.this, ActivityLogin.class);
                    intent.putExtra("nameActivity", "null");
                    startActivity(intent);
                } else {
                    // The task turns the button off until its reply, so a second tap posts nothing.
                    new SubmitComment(token, comment, idd).execute();
                }
            }
        });
        progressBar = findViewById(R.id.progress_bar);
        // Stays hidden until a SubmitComment is created.
        progressBar.setVisibility(View.INVISIBLE);
        text_error = findViewById(R.id.text_error);

        LinearLayout header_comment = findViewById(R.id.header_comment);
        // Like the colors above, a malformed toolbar color leaves the default.
        try {
            header_comment.setBackgroundColor(Color.parseColor("#" + session.getToolbarBg()));
        } catch (Exception ignored) {
        }
    }

    /**
     * doInBackground returns the reply text or null, but onPostExecute parses the result field
     * rather than its argument.
     */
    public class SubmitComment extends AsyncTask {

        private String token, comment;
        /**
         * Every request goes to General.HOST_ADDRESS; the action field in the body names the
         * operation.
         */
        private String linkcon = General.HOST_ADDRESS;
        private String result;
        private String phoneET;
        private String familyET, addressET, nameVET, phoneSabet, deviceId;
        private String postId;


        /**
         * Runs on the UI thread before execution, so it clears the button label, turns the button
         * off and shows progress while the request is pending.
         */
        SubmitComment(String token, String comment, String postId) {
            this.token = token;
            this.comment = comment;
            this.postId = postId;
            comment_submit_btn.setText("");
            comment_submit_btn.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
        }


        @Override
        protected String doInBackground(Object[] params) {
            try {
                // Reads the chosen rating from the background thread when the request starts.
                int rating = (int) myRatingBar.getRating();
                // Builds a form-urlencoded body by hand, encoding each name and value as UTF-8;
                // for example, the comment "a b" becomes comment=a+b.
                String data = URLEncoder.encode("action", "utf8") + "=" + URLEncoder.encode("insertComment", "utf8");//نظر جدید
                data += ("&" + URLEncoder.encode("userToken", "utf8") + "=" + URLEncoder.encode(token + "", "utf8"));
                data += ("&" + URLEncoder.encode("comment", "utf8") + "=" + URLEncoder.encode(comment + "", "utf8"));
                data += ("&" + URLEncoder.encode("post_ID", "utf8") + "=" + URLEncoder.encode(postId + "", "utf8"));
                // The rating was cast to int, so 4.5 stars is sent as 4.
                data += ("&" + URLEncoder.encode("rating", "utf8") + "=" + URLEncoder.encode(rating + "", "utf8"));
                // googleID carries the session e-mail; a null e-mail is sent as the text null.
                data += ("&" + URLEncoder.encode("googleID", "utf8") + "=" + URLEncoder.encode(session.getUserEmail() + "", "utf8"));
                data += ("&" + URLEncoder.encode("master_vendor_id", "utf8") + "=" + URLEncoder.encode(General.master_vendor_id + "", "utf8"));
                URL url = new URL(linkcon + "");
                URLConnection connection = url.openConnection();
                // Lets the connection send a body; for HTTP, writing to the output stream turns
                // the request into a POST.
                connection.setDoOutput(true);
                // Bounds only the connect phase, at 12000 ms; reading uses the connection's
                // default read timeout.
                connection.setConnectTimeout(12000);
                // After encoding the body is all ASCII, so the writer's default charset does not
                // change its bytes.
                OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
                wr.write(data);
                wr.flush();

                // Decodes each byte as one char (ISO-8859-1) with an 8-char buffer, and joins
                // lines without separators.
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "iso-8859-1"), 8);
                StringBuilder sb = new StringBuilder();
                String line;

                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                reader.close();
                // Kept in the field because onPostExecute parses result, not the returned value.
                result = "" + sb;

                return sb.toString();
            } catch (Exception ee) {
                // Any network or IO failure yields null; result stays null and onPostExecute only
                // hides the progress bar and restores the button.
                return null;
            }
        }


        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // onPostExecute already runs on the UI thread, so runOnUiThread runs this at once.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                });
            } catch (Exception ignored) {
            }


            // Re-enables the button and restores its label before any parsing, so after a failed
            // or unparsable reply the user can submit again.
            comment_submit_btn.setEnabled(true);
            comment_submit_btn.setText("ثبت");
            try {
                // Uses the status bar color, prefixed with #, as the button text color; a bad
                // value keeps the current color.
                comment_submit_btn.setTextColor(Color.parseColor("#" + session.getStatusBarBg()));
            } catch (Exception ignored) {
            }
            try {
                if (result != null) {
                    try {
                        // Drops everything before the first "status": key; for example,
                        // x{"status":true} splits into x{ and true}, which are rebuilt as
                        // {"status":true}. With no such key, parts[1] throws and result is parsed
                        // unchanged.
                        String[] parts = result.split("\"status\":");
                        result = "{\"status\":" + parts[1];
                    } catch (Exception ignored) {
                    }

                    JSONObject jObject = new JSONObject(result);
                    // getBoolean also accepts the strings true and false; a missing or other-typed
                    // status throws, and the outer catch drops the reply without a message.
                    boolean status = jObject.getBoolean("status");
                    if (!status) {
                        // A false status must come with error.message, which is shown in
                        // text_error while the screen stays open; without it the reply is dropped.
                        JSONObject error = jObject.getJSONObject("error");
                        String message = error.getString("message");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                text_error.setText("" + message);
                            }
                        });
                    } else {

                        // On success a toast confirms the comment and finish closes the dialog.
                        Toast.makeText(getApplicationContext(), "نظر شما با موفقیت ثبت شد", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }


}
