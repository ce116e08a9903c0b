/*
 * Holds static, shared lookup data for picking a province and a city: parallel arrays of province
 * display names and short English codes, a one-item city placeholder array, and one city list per
 * province. Every member is static, so an array index or list chosen from one screen means the
 * same thing anywhere else in the app. An index into one province array picks the matching entry
 * in the other array and, by declaration order, the matching city list.
 */
package onliner.ir.talebian.woocommerce.pageAddToCard.publics;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;

// Static lookup tables of province names, their short English codes, a city placeholder,
// and the per-province city lists.
public class StateCityValueClass extends AppCompatActivity {

    /**
     * Index 0 is a prompt placeholder, not a province, and indexes 1 to 31 are provinces. Code
     * that maps a selection should skip index 0. Exact-text matches must keep the trailing space
     * in the Tehran entry.
     */
    public static String[] UNITED = {"استان ...",
            "تهران ",
            "گیلان",
            "آذربایجان شرقی",
            "خوزستان",
            "فارس",
            "اصفهان",
            "خراسان رضوی",
            "قزوین",
            "سمنان",
            "قم",
            "مرکزی",
            "زنجان",
            "مازندران",
            "گلستان",
            "اردبیل",
            "آذربایجان غربی",
            "همدان",
            "کردستان",
            "کرمانشاه",
            "لرستان",
            "بوشهر",
            "کرمان",
            "هرمزگان",
            "چهارمحال بختیاری",
            "یزد",
            "سیستان و بلوچستان",
            "ایلام",
            "کهگیلویه و بویراحمد",
            "خراسان شمالی",
            "خراسان جنوبی",
            "البرز"};

    /**
     * Runs parallel to UNITED, with 32 entries each, so a name and its code share an index. For
     * example, index 1 pairs the Tehran name with THR, and index 31 pairs Alborz with ABZ. Index 0
     * holds STATE, which matches the placeholder. Reordering or inserting in one array without the
     * other breaks every lookup by index.
     */
    public static String[] UNITED_EN = {"STATE",
            "THR",
            "GIL",
            "EAZ",
            "KHZ",
            "FRS",
            "ESF",
            "RKH",
            "GZN",
            "SMN",
            "QHM",
            "MKZ",
            "ZJN",
            "MZN",
            "GLS",
            "ADL",
            "WAZ",
            "HDN",
            "KRD",
            "KRH",
            "LRS",
            "BHR",
            "KRN",
            "HRZ",
            "CHB",
            "YZD",
            "SBN",
            "ILM",
            "KBD",
            "NKH",
            "SKH",
            "ABZ"};

    /**
     * A one-element array that holds only a prompt placeholder. No city names are in it.
     */
    public static String[] CITY = {" شهر محل سکونت ..."};

    /**
     * The 31 lists follow UNITED's order from index 1, from Tehran through to Alborz. They start
     * empty, and nothing in this class adds to them. Being static and mutable, they are shared by
     * all users, so repeated filling without clearing leaves duplicates.
     */
    public static ArrayList<String> TEHRAN = new ArrayList<>();
    public static ArrayList<String> GILAN = new ArrayList<>();
    public static ArrayList<String> AZAR_BAIJAN_SHARGHI = new ArrayList<>();
    public static ArrayList<String> KHOZESTAN = new ArrayList<>();
    public static ArrayList<String> FARS = new ArrayList<>();
    public static ArrayList<String> ESFAHAN = new ArrayList<>();
    public static ArrayList<String> KHORASAN_RAZAVI = new ArrayList<>();
    public static ArrayList<String> GHAZVIN = new ArrayList<>();
    public static ArrayList<String> SEMNAN = new ArrayList<>();
    public static ArrayList<String> GHOM = new ArrayList<>();
    public static ArrayList<String> MARKAZI = new ArrayList<>();
    public static ArrayList<String> ZANJAN = new ArrayList<>();
    public static ArrayList<String> MAZANDARAN = new ArrayList<>();
    public static ArrayList<String> GOLESTAN = new ArrayList<>();
    public static ArrayList<String> ARDEBIL = new ArrayList<>();
    public static ArrayList<String> AZAR_BAIJAN_GHARBI = new ArrayList<>();
    public static ArrayList<String> HAMEDAN = new ArrayList<>();
    public static ArrayList<String> KORDESTAN = new ArrayList<>();
    public static ArrayList<String> KERMANSHAH = new ArrayList<>();
    public static ArrayList<String> LORESTAN = new ArrayList<>();
    public static ArrayList<String> BUSHEHR = new ArrayList<>();
    public static ArrayList<String> KERMAN = new ArrayList<>();
    public static ArrayList<String> HORMOZGAN = new ArrayList<>();
    public static ArrayList<String> CHAHAR_MAHAL_BAKHTIARI = new ArrayList<>();
    public static ArrayList<String> YAZD = new ArrayList<>();
    public static ArrayList<String> SISTAN_BALOCHESTAN = new ArrayList<>();
    public static ArrayList<String> ILAM = new ArrayList<>();
    public static ArrayList<String> KOHKELUIE_BUYERAHMAD = new ArrayList<>();
    public static ArrayList<String> KHORASAN_SHOMALI = new ArrayList<>();
    public static ArrayList<String> KHORASAN_JONUBI = new ArrayList<>();
    /**
     * Last list; it matches UNITED index 31 and UNITED_EN code ABZ.
     */
    public static ArrayList<String> ALBORZ = new ArrayList<>();


}
