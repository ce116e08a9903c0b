/*
 * Wraps one SharedPreferences file named "session" in typed getters and setters, all storing
 * strings. Reads fall back to a per-key default when a key is absent, and writes go through apply.
 * Address screens store the chosen province, city and address positions here as strings, so
 * numbers such as "1" must be parsed by the reader.
 */
package onliner.ir.talebian.woocommerce.widget.sharedprefrence;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import onliner.ir.talebian.woocommerce.pageAddToCard.publics.StateCityValueClass;

/**
 * The user's settings and the address choices, kept in SharedPreferences.
 */
public class Session {

    private SharedPreferences prefs;

    public Session(Context context) {
        // The file name "session" is also what the tests open directly, so the two must stay the
        // same.
        prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    private String get(String key, String defaultValue) {
        // Returns the given default whenever the key has never been written.
        return prefs.getString(key, defaultValue);
    }

    private void set(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after a set sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public String getUserToken() {
        // Empty until a token is stored under "userToken"; the tests sign in by writing that key.
        return get("userToken", "");
    }

    public String getUserEmail() {
        return get("userEmail", "");
    }

    public String getUserName() {
        return get("userName", "");
    }

    public void setUserPhone(String userPhone) {
        set("userPhone", userPhone);
    }

    // Colours are kept as hex without the leading '#'.
    public String getToolbarBg() {
        // Defaults are hex colours with no '#', so a caller must add one before parsing.
        return get("toolbarBg", "3F51B5");
    }

    public String getStatusBarBg() {
        return get("statusBarBg", "303F9F");
    }

    public String getNavigationBg() {
        return get("navigationBg", "303F9F");
    }

    /**
     * The provinces as a JSON array of {"fa", "EN"}, without the prompt at index 0 of
     * StateCityValueClass.
     */
    public String getStates() {
        // Builds the default array on every call, even when a stored "states" value will be
        // returned instead.
        JSONArray states = new JSONArray();
        try {
            // Starts at 1 to skip the prompt entry and reads UNITED_EN with the same index, so
            // that array must be at least as long as UNITED. Any exception leaves the array with
            // the entries added so far.
            for (int i = 1; i < StateCityValueClass.UNITED.length; i++) {
                JSONObject state = new JSONObject();
                state.put("fa", StateCityValueClass.UNITED[i]);
                state.put("EN", StateCityValueClass.UNITED_EN[i]);
                states.put(state);
            }
        } catch (Exception ignored) {
        }
        return get("states", states.toString());
    }

    public String getStatePosition() {
        // "0" is the prompt position, so a fresh session has no province chosen; choosing the
        // first real province stores "1".
        return get("statePosition", "0");
    }

    public void setStatePosition(String statePosition) {
        set("statePosition", statePosition);
    }

    public void setCityPosition(String cityPosition) {
        set("cityPosition", cityPosition);
    }

    public String getCityName() {
        return get("cityName", "");
    }

    public void setCityName(String cityName) {
        set("cityName", cityName);
    }

    public String getCheckedAddress() {
        // A string index that defaults to "0"; the caller must parse it.
        return get("checkedAddress", "0");
    }

    public void setCheckedAddress(String checkedAddress) {
        set("checkedAddress", checkedAddress);
    }

    public String getNumOfAddress() {
        return get("numOfAddress", "0");
    }

    public void setNumOfAddress(String numOfAddress) {
        set("numOfAddress", numOfAddress);
    }

    public void setAddressValue(String addressValue) {
        set("addressValue", addressValue);
    }

    public void setTypeAddress(String typeAddress) {
        set("typeAddress", typeAddress);
    }

    public void setSendTypePosition(String sendTypePosition) {
        set("sendTypePosition", sendTypePosition);
    }

    public void setSendBuyType(String sendBuyType) {
        set("sendBuyType", sendBuyType);
    }
}
