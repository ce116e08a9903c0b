/*
 * Shared static lookup data for choosing a state and then a city: a display-name array and a code
 * array kept index-aligned, a one-entry city header, and one city list per state. Everything is
 * static, so all instances and callers see the same arrays and lists. The city lists start empty
 * here and must be filled before anything reads them.
 */
package onliner.ir.talebian.woocommerce.pageAddToCard.publics;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * Holds the state names, their short codes, a city placeholder,
 * and the city lists for each state.
 */
public class StateCityValueClassProfileFragment extends Fragment {

    /**
     * Holds 32 entries: index 0 is a header entry and indexes 1 to 31 are the states. Adding,
     * removing or reordering an entry means changing UNITED_EN at the same index, or names and
     * codes will no longer match.
     */
    public static String[] UNITED = new String[]{"استان ...", "تهران ", "گیلان", "آذربایجان شرقی", "خوزستان", "فارس", "اصفهان",
            "خراسان رضوی", "قزوین", "سمنان", "قم", "مرکزی", "زنجان", "مازندران", "گلستان", "اردبیل", "آذربایجان غربی",
            "همدان", "کردستان", "کرمانشاه", "لرستان", "بوشهر", "کرمان", "هرمزگان", "چهارمحال بختیاری", "یزد", "سیستان و بلوچستان",
            "ایلام", "کهگیلویه و بویراحمد", "خراسان شمالی", "خراسان جنوبی", "البرز"};
    /**
     * Uses the same indexes as UNITED, so a selected position maps straight to a code; for
     * example, index 1 gives the first state name and "THR". Index 0, "STATE", pairs with the
     * header entry.
     */
    public static String[] UNITED_EN = new String[]{"STATE", "THR", "GIL", "EAZ", "KHZ", "FRS", "ESF", "RKH", "GZN", "SMN", "QHM", "MKZ", "ZJN", "MZN", "GLS", "ADL", "WAZ", "HDN", "KRD", "KRH", "LRS", "BHR", "KRN", "HRZ", "CHB", "YZD", "SBN", "ILM", "KBD", "NKH", "SKH", "ABZ"};

    /**
     * Holds a single header entry only; no city names are placed in this array.
     */
    public static String[] CITY = new String[]{" شهر محل سکونت ..."};
    /**
     * The 31 city lists are declared in the same order as UNITED from index 1 onward. They are
     * mutable and shared, so adding to one changes it for every reader.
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
    public static ArrayList<String> ALBORZ = new ArrayList<>();
}
