/*
 * Holds one titled section of a layout page: a header type, title and id, plus the list of item
 * models shown under it. The list is stored by reference, so later changes to it, or to the list
 * returned by getAllItemsInSection, are seen here.
 */
package onliner.ir.talebian.woocommerce.pageAllLayout;

import java.util.ArrayList;

public class SectionDataModel {

    private String headerType;
    private String headerTitle;
    private String headerId;

    private ArrayList<SingleItemModel> allItemsInSection;

    public SectionDataModel() {

    }
    /**
     * Unlike setHeaderTitle, stores the title exactly as given, without clearing titles that
     * contain null.
     */
    public SectionDataModel(String headerType , String headerTitle,String headerId , ArrayList<SingleItemModel> allItemsInSection ) {
        this.headerType=headerType;
        this.headerTitle=headerTitle;
        this.headerId=headerId;

        this.allItemsInSection=allItemsInSection;
    }

    public String getHeaderType() {
        return this.headerType;
    }

    public String getHeaderTitle() {
        return this.headerTitle;
    }


    public String getHeaderId() {
        return this.headerId;
    }

    /**
     * Counts items by the list size; after the no-argument constructor the list is null and this
     * throws NullPointerException.
     */
    public int getcountProduct() {
        return this.allItemsInSection.size();
    }


    public void setHeaderType(String headerType) {
        this.headerType = headerType;
    }

    public void setHeaderTitle(String headerTitle) {
        // Any title containing the text null, such as "null" or "nullable", is stored as an empty
        // string; a null argument throws from contains.
        headerTitle=headerTitle.contains("null") ? "" : headerTitle;
        this.headerTitle = headerTitle;
    }

    public void setHeaderId(String headerId) {
        this.headerId = headerId;
    }

    public ArrayList<SingleItemModel> getAllItemsInSection() {
        return this.allItemsInSection;
    }
    public void setAllItemsInSection(ArrayList<SingleItemModel> allItemsInSection) {
        this.allItemsInSection = allItemsInSection;
    }
}
