/*
 * A plain holder for one address: eleven string fields, each read and written by its own getter
 * and setter with no checks or conversion. A field stays null until it is set, and any value, the
 * empty string included, is kept exactly as given.
 */
package onliner.ir.talebian.woocommerce.pageAddToCard.recyclerAddress;

/**
 * One saved address, billing or shipping, as the address list shows it.
 */
public class AddressDataModel {

    /**
     * Given name and family name are kept in separate fields; nothing here joins them into one
     * name.
     */
    private String name;
    private String family;
    private String company;
    private String state;
    private String city;
    private String address;
    /**
     * Postal code, mobile and phone numbers are kept as strings, so leading zeros such as the 0 of
     * 09123456789 survive, which a numeric type would drop.
     */
    private String postalCode;
    private String mobile;
    private String tel;
    private String email;
    private String addressType;

    /**
     * Each getter returns the stored reference unchanged; nothing is trimmed or formatted on the
     * way out.
     */
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFamily() {
        return this.family;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public String getCompany() {
        return this.company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostalCode() {
        return this.postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTel() {
        return this.tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddressType() {
        return this.addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }
}
