/*
 * A plain holder for one wishlisted product, with seven string fields set one by one and no checks
 * or conversion. The wishlist row reads the two titles, the sale price and the regular price.
 */
package onliner.ir.talebian.woocommerce.pageFavoriteProduct;

/**
 * One wishlisted product as its row shows it.
 */
public class FavoriteProductDataModel {

    private String titleProductFA;
    private String titleProductEN;
    private String imgRes;
    private String salePrice;
    /**
     * Null means there is no regular price to show: the wishlist row then hides that view, and
     * otherwise shows the value struck through.
     */
    private String regularPrice;
    private String id;
    private String currency;

    public String getTitleProductFA() {
        return this.titleProductFA;
    }

    public void setTitleProductFA(String titleProductFA) {
        this.titleProductFA = titleProductFA;
    }

    public String getTitleProductEN() {
        return this.titleProductEN;
    }

    public void setTitleProductEN(String titleProductEN) {
        this.titleProductEN = titleProductEN;
    }

    /**
     * Stored as given; only a setter is defined for it here.
     */
    public void setImgRes(String imgRes) {
        this.imgRes = imgRes;
    }

    public String getSalePrice() {
        return this.salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    /**
     * Returns null until set, which the wishlist row treats as "not on sale".
     */
    public String getRegularPrice() {
        return this.regularPrice;
    }

    public void setRegularPrice(String regularPrice) {
        this.regularPrice = regularPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
