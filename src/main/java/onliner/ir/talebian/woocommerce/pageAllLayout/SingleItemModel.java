/*
 * Holds one product entry of a section: id, title, thumbnail, stock flag, regular and sale prices
 * and currency, with prices kept as the strings given. Fields are set only through the
 * constructors and read through getters.
 */
package onliner.ir.talebian.woocommerce.pageAllLayout;

public class SingleItemModel {

    private String id;
    private String title;
    private String thumbnail;
    private boolean in_stock;
    private String regular_price;
    private String sale_price;
    private String currency;

    private String type;

    /**
     * Leaves every field at its default: the strings null and in_stock false.
     */
    public SingleItemModel() {

    }


    /**
     * Leaves type null, so gettype returns null for items built this way.
     */
    public SingleItemModel(String id, String title, String thumbnail, boolean in_stock,String regular_price,String sale_price,String currency) {

        this.id=id;
        this.title=title;
        this.thumbnail=thumbnail;
        this.in_stock=in_stock;
        this.regular_price=regular_price;
        this.sale_price=sale_price;
        this.currency=currency;
    }

    /**
     * Same as the seven-argument constructor, plus the item type read back by gettype.
     */
    public SingleItemModel(String id, String title, String thumbnail, boolean in_stock,String regular_price,String sale_price,String currency,String type) {

        this.id=id;
        this.title=title;
        this.thumbnail=thumbnail;
        this.in_stock=in_stock;
        this.regular_price=regular_price;
        this.sale_price=sale_price;
        this.currency=currency;
        this.type=type;
    }


    public String getId() {
        return this.id;
    }


    public String getTitle() {
        return this.title;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }
    public boolean getIn_stock() {
        return this.in_stock;
    }

    public String getRegular_price() {
        return this.regular_price;
    }
    public String getSale_price() {
        return this.sale_price;
    }

    public String getcurrency() {
        return this.currency;
    }

    public String gettype() {
        return this.type;
    }

}
