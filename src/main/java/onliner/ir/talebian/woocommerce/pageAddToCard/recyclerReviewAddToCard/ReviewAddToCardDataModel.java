/*
 * A mutable record of one cart item for the review step, with every value held as a string. Beyond
 * the product's own fields it carries one colour option, one image option and three numbered text
 * slots, each described by the same seven fields: id, term id, tax, name, option, type and value.
 * The review row reads only the name, vendor, quantity, sale price, the colour's name and option,
 * and each text slot's tax, name and option. Most other fields have only a setter here. No setter
 * validates or converts its argument.
 */
package onliner.ir.talebian.woocommerce.pageAddToCard.recyclerReviewAddToCard;

/**
 * One cart item of the review step, with the colour, image and up to three text options chosen for it.
 * The text taxes start empty, so the parser can tell a free text slot.
 */
public class ReviewAddToCardDataModel {

    private String type;
    private String id;
    private String name;
    private String enName;
    private String vendorName;
    private String variationId;
    /**
     * Kept as a string; the review row prints it after a label, so "2" appears as written, without
     * any parsing.
     */
    private String quantity;
    private String productImage;
    /**
     * Shown unchanged by the review row, so any formatting must be done before it is set.
     */
    private String salePrice;
    private String colorId;
    private String colorTermId;
    private String colorTax;
    /**
     * Left null when the item has no colour option; the review row uses null here as the sign to
     * skip the colour line.
     */
    private String colorName;
    private String colorOption;
    private String colorType;
    private String colorValue;
    private String imageId;
    private String imageTermId;
    private String imageTax;
    private String imageName;
    private String imageOption;
    private String imageType;
    private String imageValue;
    private String textId1;
    private String textTermId1;
    /**
     * The review row lists slot 1 only when this is non-empty, and it calls length() on it, so the
     * value must stay non-null.
     */
    private String textTax1 = "";
    private String textName1;
    private String textOption1;
    private String textType1;
    private String textValue1;
    private String textId2;
    private String textTermId2;
    /**
     * Same rule as slot 1: an empty tax hides slot 2 in the review row.
     */
    private String textTax2 = "";
    private String textName2;
    private String textOption2;
    private String textType2;
    private String textValue2;
    private String textId3;
    private String textTermId3;
    /**
     * Same rule as slot 1: an empty tax hides slot 3 in the review row.
     */
    private String textTax3 = "";
    private String textName3;
    private String textOption3;
    private String textType3;
    private String textValue3;

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getVendorName() {
        return this.vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public void setVariationId(String variationId) {
        this.variationId = variationId;
    }

    public String getQuantity() {
        return this.quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getSalePrice() {
        return this.salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setColorId(String colorId) {
        this.colorId = colorId;
    }

    public void setColorTermId(String colorTermId) {
        this.colorTermId = colorTermId;
    }

    public void setColorTax(String colorTax) {
        this.colorTax = colorTax;
    }

    /**
     * Returns null until set, which the review row reads as "no colour".
     */
    public String getColorName() {
        return this.colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getColorOption() {
        return this.colorOption;
    }

    public void setColorOption(String colorOption) {
        this.colorOption = colorOption;
    }

    public void setColorType(String colorType) {
        this.colorType = colorType;
    }

    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setImageTermId(String imageTermId) {
        this.imageTermId = imageTermId;
    }

    public void setImageTax(String imageTax) {
        this.imageTax = imageTax;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setImageOption(String imageOption) {
        this.imageOption = imageOption;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public void setImageValue(String imageValue) {
        this.imageValue = imageValue;
    }

    public void setTextId1(String textId1) {
        this.textId1 = textId1;
    }

    public void setTextTermId1(String textTermId1) {
        this.textTermId1 = textTermId1;
    }

    /**
     * Returns the empty string until a tax is set, which is what lets the review row tell a free
     * slot.
     */
    public String getTextTax1() {
        return this.textTax1;
    }

    /**
     * Setting any non-empty tax makes slot 1 show in the review row as "name: option"; setting ""
     * hides it again.
     */
    public void setTextTax1(String textTax1) {
        this.textTax1 = textTax1;
    }

    /**
     * Read by the review row only when slot 1's tax is non-empty; if unset, it prints as "null" in
     * that line.
     */
    public String getTextName1() {
        return this.textName1;
    }

    public void setTextName1(String textName1) {
        this.textName1 = textName1;
    }

    public String getTextOption1() {
        return this.textOption1;
    }

    public void setTextOption1(String textOption1) {
        this.textOption1 = textOption1;
    }

    public void setTextType1(String textType1) {
        this.textType1 = textType1;
    }

    public void setTextValue1(String textValue1) {
        this.textValue1 = textValue1;
    }

    public void setTextId2(String textId2) {
        this.textId2 = textId2;
    }

    public void setTextTermId2(String textTermId2) {
        this.textTermId2 = textTermId2;
    }

    public String getTextTax2() {
        return this.textTax2;
    }

    /**
     * Any non-empty value makes slot 2 show; "" hides it again.
     */
    public void setTextTax2(String textTax2) {
        this.textTax2 = textTax2;
    }

    public String getTextName2() {
        return this.textName2;
    }

    public void setTextName2(String textName2) {
        this.textName2 = textName2;
    }

    public String getTextOption2() {
        return this.textOption2;
    }

    public void setTextOption2(String textOption2) {
        this.textOption2 = textOption2;
    }

    public void setTextType2(String textType2) {
        this.textType2 = textType2;
    }

    public void setTextValue2(String textValue2) {
        this.textValue2 = textValue2;
    }

    public void setTextId3(String textId3) {
        this.textId3 = textId3;
    }

    public void setTextTermId3(String textTermId3) {
        this.textTermId3 = textTermId3;
    }

    public String getTextTax3() {
        return this.textTax3;
    }

    /**
     * Any non-empty value makes slot 3 show; "" hides it again.
     */
    public void setTextTax3(String textTax3) {
        this.textTax3 = textTax3;
    }

    public String getTextName3() {
        return this.textName3;
    }

    public void setTextName3(String textName3) {
        this.textName3 = textName3;
    }

    public String getTextOption3() {
        return this.textOption3;
    }

    public void setTextOption3(String textOption3) {
        this.textOption3 = textOption3;
    }

    public void setTextType3(String textType3) {
        this.textType3 = textType3;
    }

    public void setTextValue3(String textValue3) {
        this.textValue3 = textValue3;
    }
}
