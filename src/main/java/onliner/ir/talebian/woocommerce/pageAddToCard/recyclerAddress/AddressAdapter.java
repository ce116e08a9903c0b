/*
 * Shows saved addresses in a RecyclerView and lets the user pick, edit or deactivate one. Each
 * bind reads the selected index from Session, so the radio buttons match the stored choice.
 * Picking a row writes that index back, flags an address as chosen and closes the hosting
 * Activity. Edit opens ActivityAddAddressList with the row's fields, typed billing or shipping by
 * position 0 or 1. Delete asks for confirmation, then runDeActiveAddress posts a form-encoded
 * request to General.HOST_ADDRESS in the background and, on a true JSON status, clears send-type
 * values in Session and finishes the Activity.
 */
package onliner.ir.talebian.woocommerce.pageAddToCard.recyclerAddress;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;

import onliner.ir.talebian.woocommerce.General;
import onliner.ir.talebian.woocommerce.R;
import onliner.ir.talebian.woocommerce.pageAddToCard.ActivityAddAddressList;
import onliner.ir.talebian.woocommerce.widget.sharedprefrence.Session;

import org.json.JSONObject;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Replaced by the constructor's list; every element must be an AddressDataModel, because
     * onBindViewHolder casts each item to that type.
     */
    private List data = Collections.emptyList();
    private Activity context;
    /**
     * Reloaded from Session at the start of every bind, so the values the click handlers write
     * here only last until the next rebind.
     */
    private int lastSelectedPosition;
    /**
     * Assigned in onCreateViewHolder, which RecyclerView always calls before binding, so it is set
     * by the time onBindViewHolder and the click handlers use it.
     */
    private Session session ;

    /**
     * The caller's list object itself is kept, so the caller's later changes show once a notify
     * method is called.
     */
    public AddressAdapter(Activity context , List data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.row_item_address, parent, false);
        // A fresh Session replaces the field each time a holder is created; handlers read
        // whichever instance is current when they run.
        session = new Session(context);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The selected index is stored as a string and must parse as a decimal integer; this parse
        // sits before the try block, so its exception is not caught here. Example: a stored "1"
        // leaves only the row at position 1 checked.
        lastSelectedPosition = Integer.parseInt (session.getCheckedAddress());
        MyHolder myHolder= (MyHolder) holder;
        final AddressDataModel current = (AddressDataModel) data.get(position);
        try{
            // Every row compares its own position with the one stored index, so at most one row
            // shows as checked.
            myHolder.radioButton.setChecked(lastSelectedPosition == position);
            myHolder.tvName.setText(current.getName()+" "+current.getFamily());
            myHolder.tvState.setText(current.getState());
            myHolder.tvCity.setText(current.getCity());
            myHolder.tvAddress.setText(current.getAddress());
            myHolder.tvPostalCode.setText(current.getPostalCode());
            myHolder.tvMobile.setText(current.getMobile());
            myHolder.tvTel.setText(current.getTel());

            // Tapping the radio button stores this row as the choice, marks an address as chosen
            // and closes the list screen.
            myHolder.radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    session.setCheckedAddress(position +"");
                    lastSelectedPosition = position;
                    // Rebinds all rows so the previously checked radio button is cleared.
                    notifyDataSetChanged();
                    session.setAddressValue("true");
                    context.finish();
                    // Shows the stored index string, read back from Session after the write above.
                    Toast.makeText(context, "" + session.getCheckedAddress(), Toast.LENGTH_SHORT).show();
                }
            });

            // Tapping the whole card does the same as the radio button, without the toast.
            myHolder.card_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    session.setCheckedAddress(position +"");
                    lastSelectedPosition = position;
                    notifyDataSetChanged();
                    session.setAddressValue("true");
                    context.finish();
                }
            });

            myHolder.delete_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the positive button starts deactivation; the negative button just
                    // closes the dialog.
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which){
                                case DialogInterface.BUTTON_POSITIVE:
                                    // The row's address type picks which server record is
                                    // deactivated; any other type sends nothing but the screen
                                    // still closes.
                                    if (current.getAddressType().equals("billing")){
                                        // Only the type, token and "deactive" status carry values;
                                        // the ten address fields are sent as empty strings.
                                        new runDeActiveAddress ("edit_address" , "billing" , session.getUserToken() , "deactive" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" ).execute();
                                        // After billing is removed, the selection moves to index
                                        // 1, the position that the edit button treats as shipping.
                                        session.setCheckedAddress("1");
                                    } else  if (current.getAddressType().equals("shipping")){
                                        new runDeActiveAddress ("edit_address" , "shipping" , session.getUserToken() , "deactive" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" ).execute();
                                        // After shipping is removed, the selection moves to index
                                        // 0, the billing position.
                                        session.setCheckedAddress("0");
                                    }
                                    // Runs right after execute, before the reply arrives;
                                    // onPostExecute still runs later and uses the same Activity
                                    // reference.
                                    context.finish();
                                    break;

                                case DialogInterface.BUTTON_NEGATIVE:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    };
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("آیا از حذف آدرس مطمئن هستید ؟").setPositiveButton("بله", dialogClickListener)
                            .setNegativeButton("خیر", dialogClickListener).show();
                }
            });

            // Position 0 is edited as the billing address and position 1 as shipping; rows past
            // index 1 get no edit listener in this method.
            if (position == 0){
                myHolder.edit_address.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // PAGE_STATUS 1 plus the row's current values are passed so the edit
                        // screen opens prefilled for this address type.
                        Intent intent = new Intent(context , ActivityAddAddressList.class);
                        intent.putExtra("PAGE_STATUS" , 1);
                        intent.putExtra("TYPE" , "billing");
                        intent.putExtra("TOKEN" , session.getUserToken());
                        intent.putExtra("STATE" , "active");
                        intent.putExtra("NAME" , current.getName());
                        intent.putExtra("FAMILY" , current.getFamily());
                        intent.putExtra("COMPANY" , current.getCompany());
                        intent.putExtra("ADDRESS" , current.getAddress());
                        intent.putExtra("CITY" , current.getCity());
                        intent.putExtra("STATE" , current.getState());
                        intent.putExtra("POSTCODE" , current.getPostalCode());
                        intent.putExtra("EMAIL" , current.getEmail());
                        intent.putExtra("PHONE" , current.getTel());
                        intent.putExtra("MOBILE" , current.getMobile());
                        context.startActivity(intent);
                        context.overridePendingTransition(0 , 0 );
                        // The list screen closes with no transition animation, so it is not left
                        // under the edit screen.
                        context.finish();
                    }
                });
            }

            if (position == 1){
                myHolder.edit_address.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context , ActivityAddAddressList.class);
                        intent.putExtra("PAGE_STATUS" , 1);
                        intent.putExtra("TYPE" , "shipping");
                        intent.putExtra("TOKEN" , session.getUserToken());
                        intent.putExtra("STATE" , "active");
                        intent.putExtra("NAME" , current.getName());
                        intent.putExtra("FAMILY" , current.getFamily());
                        intent.putExtra("COMPANY" , current.getCompany());
                        intent.putExtra("ADDRESS" , current.getAddress());
                        intent.putExtra("CITY" , current.getCity());
                        intent.putExtra("STATE" , current.getState());
                        intent.putExtra("POSTCODE" , current.getPostalCode());
                        intent.putExtra("EMAIL" , current.getEmail());
                        intent.putExtra("PHONE" , current.getTel());
                        intent.putExtra("MOBILE" , current.getMobile());
                        context.startActivity(intent);
                        context.overridePendingTransition(0 , 0 );
                        context.finish();
                    }
                });
            }



        }catch (Exception e){}

    }

    @Override
    public int getItemCount() {
        // One row per list element; an empty list shows no rows.
        return data.size();
    }

    /**
     * Looks up each row's views once when the holder is created, so binding only sets text and
     * listeners.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvState , tvCity, tvAddress , tvPostalCode, tvMobile;
        TextView tvTel;
        RadioButton radioButton;
        ImageView edit_address , delete_address;
        LinearLayout card_address;

        MyHolder(View itemView) {
            super(itemView);


            tvName = itemView.findViewById(R.id.tv_name);
            tvState = itemView.findViewById(R.id.tv_state);
            tvCity = itemView.findViewById(R.id.tv_city);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvPostalCode = itemView.findViewById(R.id.tv_postalcode);
            tvMobile = itemView.findViewById(R.id.tv_mobile);
            tvTel = itemView.findViewById(R.id.tv_tel);
            card_address = itemView.findViewById(R.id.card_address);
            radioButton = itemView.findViewById(R.id.radio_button);
            edit_address = itemView.findViewById(R.id.edit_address);
            delete_address = itemView.findViewById(R.id.delete_address);
        }
    }


    /**
     * Sends one address update to the server off the main thread. The constructor only stores
     * values; doInBackground builds and posts the form body, and the response text reaches
     * onPostExecute through the result field.
     */
    public class runDeActiveAddress extends AsyncTask {
        private String linkcon = General.HOST_ADDRESS;
        /**
         * Stays null when the request throws, so onPostExecute then does nothing.
         */
        private String result;
        private String nameVET;
        private String familyET;
        private String phoneET;
        private String addressET;
        private String deviceId ;
        private String phoneSabet  ;

        String action , addressType , userToken , status , firstName , lastName , company ,
                address , city , state , postCode , email , phone , mobile;

        runDeActiveAddress(String action, String addressType, String userToken, String status, String firstName, String lastName, String company, String address, String city, String state, String postCode, String email, String phone, String mobile) {
            this.action = action;
            this.addressType = addressType;
            this.userToken = userToken;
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
        }

        @Override
        protected Object doInBackground(Object[] params) {
            try {

                // The action pair is written as the literal "edit_address"; the action field
                // passed to the constructor is not read here.
                String data = URLEncoder.encode("action", "utf8") + "=" + URLEncoder.encode("edit_address", "utf8");
                // The "" + prefix turns a null field into the text "null" rather than throwing
                // inside URLEncoder.
                data += "&" + URLEncoder.encode("addressType", "utf8") + "=" + URLEncoder.encode("" + addressType, "utf8");
                data += "&" + URLEncoder.encode("userToken", "utf8") + "=" + URLEncoder.encode("" + userToken, "utf8");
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
                // The vendor id comes from General, not from the constructor arguments.
                data += "&" + URLEncoder.encode("master_vendor_id", "utf8") + "=" + URLEncoder.encode("" + General.master_vendor_id, "utf8");

                URL url = new URL(linkcon + "");
                URLConnection conn = url.openConnection();
                // Enabling output makes an HTTP connection send the body as a POST.
                conn.setDoOutput(true);
                // Only the connect step is limited, to 12000 ms.
                conn.setConnectTimeout(12000);
                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());

                wr.write(data + "");
                wr.flush();
                // The reply is decoded as ISO-8859-1 with an 8-character buffer; readLine drops
                // line breaks, so the lines are joined with nothing between them.
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(),"iso-8859-1"),8);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null)
                {
                    sb.append(line);
                }
                reader.close();
                // Stored for onPostExecute, which reads this field instead of its parameter.
                result = "" + sb;

                return sb.toString();

            } catch (Exception e) {
                // Any network, encoding or I/O failure ends here and leaves result null.
                return null;
            }

        }
        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try{
                if (result != null) {


                    // Drop anything the server printed before the JSON "status" field
                    String jsonString;
                    try {
                        // Keeps only the text after the first "status": marker and rebuilds the
                        // object start. Example: a reply of noise{"status":true} splits into
                        // noise{ and true}, which becomes {"status":true}. With no marker, index 1
                        // throws, the exception is caught and result is parsed unchanged.
                        jsonString = result.split("\"status\":")[1];
                        jsonString = "{\"status\":" + jsonString;
                        result = jsonString;
                    } catch (Exception e) {}

                    // Invalid JSON or a missing status key throws, and the outer catch ends the
                    // method without feedback.
                    JSONObject jsonObject = new JSONObject(result);

                    // A false status shows nothing and leaves Session as it is.
                    if (jsonObject.getBoolean("status")){
                        Toast.makeText(context, "آدرس با موفقیت حذف شد", Toast.LENGTH_SHORT).show();
                        // Clears the stored send-type position and buy type once the address is
                        // deactivated.
                        session.setSendTypePosition("");
                        session.setSendBuyType("");
                        context.finish();
                    }


                }
            }catch (Exception e){}




        }
    }

}
